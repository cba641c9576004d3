package com.obdera.zxbclassmobile.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.obdera.zxbclassmobile.R;
import com.obdera.zxbclassmobile.TestBackend;
import com.obdera.zxbclassmobile.app.auth.UserManager;
import com.obdera.zxbclassmobile.app.auth.UserPrefs;
import com.obdera.zxbclassmobile.login.view.ui.activities.LoginPhoneActivity;
import com.obdera.zxbclassmobile.mine.coupon.MineCouponFragment;
import com.obdera.zxbclassmobile.mine.coupon.MineCouponOrOrderActivity;
import com.obdera.zxbclassmobile.mine.minehome.ui.MineFragment;
import com.obdera.zxbclassmobile.mine.order.ui.MineOrderFragment;
import com.pritaren.commonlib.base.ContainerActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The 我的 tab (MineFragment, MineViewModel): its header from getUser and its shortcuts. */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {

    @Rule
    public final TestBackend.StandIn backend = new TestBackend.StandIn();

    /**
     * Assigned by mineTab and ended by tearDown, so each test hosts exactly one tab.
     */
    private ActivityController<ContainerActivity> host;

    /** The tab in an activity of its own; it is to be destroyed, as it listens to the app's events. */
    static ActivityController<ContainerActivity> showMineTab() {
        // The tab's fragment is named by its class name under the "fragment" extra, and setup runs
        // the activity through create, start and resume so the fragment is attached when the
        // controller is returned.
        Intent intent = new Intent().putExtra("fragment", MineFragment.class.getName());
        return Robolectric.buildActivity(ContainerActivity.class, intent).setup();
    }

    @After
    public void tearDown() {
        // Ending the lifecycle here stops the tab before the next test builds another one.
        host.pause().stop().destroy();
    }

    private Activity mineTab() {
        host = showMineTab();
        return host.get();
    }

    @Test
    public void theHeaderShowsTheSignedInUsersNameAndGrade() throws Exception {
        // Sign-in comes before mineTab, so the header's first request already carries a user.
        MineScreens.signIn(backend.store(), 10001);
        Activity tab = mineTab();
        // The user's name arrives asynchronously, so the test waits for it before checking the
        // grade and the stored account data.
        TestBackend.idleUntil(() -> MineScreens.shows(tab, "张小明"));

        assertTrue(MineScreens.shows(tab, "三年级"));
        // The user code in UserPrefs and the phone number in UserManager show that the fetched
        // user was stored as well as displayed.
        assertEquals("张小明", UserPrefs.getUserCode());
        assertEquals("13800000001", UserManager.getInstance().getPhone());
    }

    /** The list pages (their contents come from the pay area's paths) the shortcut's screen is built with. */
    private static PagerAdapter listOpenedBy(Activity tab, String shortcut) {
        MineScreens.tap(tab, shortcut);
        // getNextStartedActivity removes the intent it returns, so each call sees the activity
        // started by the shortcut just tapped.
        Intent intent = shadowOf(tab).getNextStartedActivity();
        // Only create is run, because reading the ViewPager's adapter needs the views but not a
        // resumed screen.
        Activity lists = Robolectric.buildActivity(MineCouponOrOrderActivity.class, intent).create().get();
        return ((ViewPager) lists.findViewById(R.id.viewpager)).getAdapter();
    }

    @Test
    public void theCouponAndOrderShortcutsOpenTheirOwnLists() throws Exception {
        MineScreens.signIn(backend.store(), 10001);
        Activity tab = mineTab();

        PagerAdapter coupons = listOpenedBy(tab, "我的优惠券");
        // Page 1 of the coupon screen is a coupon list titled 未使用, and page 2 of the order screen
        // is an order list titled 待支付. The same activity therefore builds a different pager for
        // each shortcut.
        assertTrue(((FragmentPagerAdapter) coupons).getItem(1) instanceof MineCouponFragment);
        assertEquals("未使用", coupons.getPageTitle(1));
        PagerAdapter orders = listOpenedBy(tab, "我的订单");
        assertTrue(((FragmentPagerAdapter) orders).getItem(2) instanceof MineOrderFragment);
        assertEquals("待支付", orders.getPageTitle(2));
    }

    @Test
    public void loggedOutTheHeaderAsksToLogInAndTheShortcutsOpenTheLogin() throws Exception {
        Activity tab = mineTab();

        assertTrue(MineScreens.shows(tab, "登录/注册"));
        // Each guarded shortcut is tapped in turn, and because the started intent is consumed on
        // each pass, every assertion sees only its own tap.
        for (String shortcut : new String[]{"正能量", "我的订单", "我的优惠券"}) {
            MineScreens.tap(tab, shortcut);
            assertEquals(LoginPhoneActivity.class.getName(), shadowOf(tab).getNextStartedActivity().getComponent().getClassName());
        }
        // Settings opens without a login, and its target is compared by class name string.
        MineScreens.tap(tab, "设置");
        assertEquals("com.obdera.zxbclassmobile.mine.setting.SettingActivity", shadowOf(tab).getNextStartedActivity().getComponent().getClassName());
    }
}
