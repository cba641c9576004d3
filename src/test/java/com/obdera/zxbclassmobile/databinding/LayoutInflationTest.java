/*
 * Inflates every app layout that has a file under src/main/res/layout, using an AppCompatActivity
 * as context. Where the root's tag marks a data-binding layout, it binds the root and checks the
 * binding class name against the one derived from the tag. Each test counts the bound layouts of
 * one variant: the default folder, or the sw600dp folder under that qualifier.
 */
package com.obdera.zxbclassmobile.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdera.zxbclassmobile.R;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Every layout inflates; each data-binding layout gets the binding class the mapper names for its
 * root tag, so a missing view, id or tag fails here.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutInflationTest {

    /**
     * For a tag such as "layout/item_course_0": the text after '/' loses its last two characters,
     * giving "item_course". Split on '_' and capitalised, that becomes "ItemCourse", and then
     * "ItemCourseBindingImpl". A "layout-sw600dp/" tag gets "BindingSw600dpImpl" instead.
     */
    private static String bindingClass(String tag) {
        String name = tag.substring(tag.indexOf('/') + 1, tag.length() - 2);
        StringBuilder camel = new StringBuilder();
        for (String part : name.split("_")) {
            camel.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
        return camel + (tag.startsWith("layout-sw600dp/") ? "BindingSw600dpImpl" : "BindingImpl");
    }

    private static List<String> inflateAll(String variant) throws Exception {
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<String> bound = new ArrayList<>();
        for (Field field : R.layout.class.getFields()) {
            // The file path is relative to the working directory, so this works only when the
            // tests run from the module folder; layouts without a file here are skipped.
            if (!new File("src/main/res/layout/" + field.getName() + ".xml").exists()) {
                continue; // a library's layout
            }
            // The R.layout fields are static, so no instance is needed to read the id.
            int layoutId = field.getInt(null);
            FrameLayout parent = new FrameLayout(activity);
            // Inflating against a parent without attaching lets the root's layout params resolve
            // while keeping the root free to bind.
            View root = LayoutInflater.from(activity).inflate(layoutId, parent, false);
            Object tag = root.getTag();
            // Only data-binding roots carry a tag starting with "layout"; other layouts are only
            // inflated.
            if (tag instanceof String && ((String) tag).startsWith("layout")) {
                ViewDataBinding binding = DataBindingUtil.bind(root, layoutId);
                // The layout name is the assertion message, so a failure names the layout.
                assertEquals(field.getName(), bindingClass((String) tag), binding.getClass().getSimpleName());
                if (((String) tag).startsWith(variant)) {
                    bound.add(field.getName());
                }
            }
        }
        return bound;
    }

    @Test
    public void everyLayoutInflatesAndBinds() throws Exception {
        // At least 90 layouts bind with the default folder's variant.
        assertTrue(inflateAll("layout/").size() >= 90);
    }

    @Test
    @Config(qualifiers = "sw600dp")
    public void tabletLayoutsBindTheirVariant() throws Exception {
        // Under sw600dp, resources resolve to the tablet variants, and exactly 15 layouts bind
        // with those.
        assertEquals(15, inflateAll("layout-sw600dp/").size());
    }
}
