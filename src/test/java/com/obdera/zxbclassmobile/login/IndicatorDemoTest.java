/*
 * Builds IndicatorDemoActivity and checks that its tab strip and ViewPager stay in step. It
 * expects 17 tabs, with no divider line on the last tab and the first tab selected. Clicking the
 * second tab and then idling the main looper must move the pager to page 1, select that tab, show
 * its one-based label and resume a LoginVerFragment page.
 */
package com.obdera.zxbclassmobile.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.obdera.zxbclassmobile.R;
import com.obdera.zxbclassmobile.login.view.ui.activities.IndicatorDemoActivity;
import com.obdera.zxbclassmobile.login.view.ui.fragments.LoginVerFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The tab indicator demo (the pad mine page's picture opens it): tabs over pages, kept in step. */
@RunWith(RobolectricTestRunner.class)
public class IndicatorDemoTest {

    @Test
    public void aTappedTabShowsItsPageAndIsSelected() {
        IndicatorDemoActivity demo = Robolectric.buildActivity(IndicatorDemoActivity.class).setup().get();
        // The tab views are children of the indicator's first child, not of the indicator itself.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) demo.findViewById(R.id.tabmain_indicator)).getChildAt(0);
        ViewPager pager = demo.findViewById(R.id.tabmain_viewPager);
        assertEquals(17, tabs.getChildCount());
        // Index 16 is the last of the 17 tabs, and only its divider line is expected to be gone.
        assertEquals(View.GONE, tabs.getChildAt(16).findViewById(R.id.line).getVisibility());
        assertTrue(tabs.getChildAt(0).isSelected());

        tabs.getChildAt(1).performClick();
        // The pager change and the selection update are posted, so the looper must run before
        // anything is checked.
        ShadowLooper.idleMainLooper();
        assertEquals(1, pager.getCurrentItem());
        assertTrue(tabs.getChildAt(1).isSelected());
        // The label is one-based: the tab at position 1 shows "2".
        assertEquals("2", ((TextView) tabs.getChildAt(1).findViewById(R.id.tv_index)).getText().toString());
        assertTrue(demo.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof LoginVerFragment && f.isResumed()));
    }
}
