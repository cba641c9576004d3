/*
 * Builds a bare FrameLayout with a generated id as its only view and, on first creation, adds a
 * reflectively created fragment into it.
 */
package com.pritaren.commonlib.base;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

/**
 * Shows one fragment, named by its canonical class name in the extra "fragment", with the
 * extra "bundle" as its arguments.
 */
public class ContainerActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout content = new FrameLayout(this);
        content.setId(View.generateViewId());
        setContentView(content);
        // After recreation the fragment manager restores the earlier fragment, so adding one again
        // would stack a duplicate.
        if (savedInstanceState != null) {
            return;
        }
        String name = getIntent().getStringExtra("fragment");
        try {
            // Needs an accessible no-argument constructor; a missing class or a class that is not
            // a Fragment ends in the IllegalArgumentException below.
            Fragment fragment = (Fragment) Class.forName(name).getDeclaredConstructor().newInstance();
            fragment.setArguments(getIntent().getBundleExtra("bundle"));
            getSupportFragmentManager().beginTransaction().add(content.getId(), fragment).commit();
        } catch (ReflectiveOperationException | ClassCastException e) {
            throw new IllegalArgumentException("No fragment " + name, e);
        }
    }
}
