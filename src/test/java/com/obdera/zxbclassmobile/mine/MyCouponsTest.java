package com.obdera.zxbclassmobile.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.obdera.backend.Store;
import com.obdera.zxbclassmobile.TestBackend;
import com.obdera.zxbclassmobile.mine.coupon.MineCouponOrOrderActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** My coupons (MineCouponOrOrderActivity from 1, MineCouponFragment, MineCouponViewModel, CouponItemViewModel). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class MyCouponsTest {

    @Rule
    public final TestBackend.StandIn backend = new TestBackend.StandIn();

    @Test
    public void eachTabListsTheClaimedCouponsOfItsStatus() throws Exception {
        Store.User user = MineScreens.signIn(backend.store(), 10001);
        // Claimed on course pages: the 30 off, the 50 off, and a discount claimed before it expired.
        user.coupons.add(501);
        user.coupons.add(503);
        user.coupons.add(502);

        // The value 1 in the "from" extra selects the coupon pages, and MyOrdersTest opens the
        // same activity with 2 for orders.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MineCouponOrOrderActivity.class).putExtra("from", 1);
        FragmentActivity lists = Robolectric.buildActivity(MineCouponOrOrderActivity.class, intent).setup().get();
        // Source "0" is the tab of all coupons; tab finds the page by its source argument, not by
        // its position.
        View all = MyOrdersTest.tab(lists, "0");
        // Rows load asynchronously, so the test waits for the discount coupon's title before
        // checking the fields of the other coupons.
        TestBackend.idleUntil(() -> MineScreens.find(all, "语文课折扣券") != null);
        assertNotNull(MineScreens.find(all, "30.00"));
        assertNotNull(MineScreens.find(all, "满299元可用"));
        assertNotNull(MineScreens.find(all, "有效期至2030年12月31日"));
        assertNotNull(MineScreens.find(all, "8.5"));
        // Source "3" is the expired tab, and a single 有效期至 there means it lists just the one
        // expired coupon.
        View expired = MyOrdersTest.tab(lists, "3");
        TestBackend.idleUntil(() -> MineScreens.find(expired, "语文课折扣券") != null);
        assertEquals(1, MineScreens.count(expired, "有效期至"));
    }
}
