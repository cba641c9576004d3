/*
 * Tests the confirm-order page for the signed-in buyer. Before each test, the buyer signs in; each
 * test then sets the coupons held on the store's user and opens the page through
 * PayFlow.confirmOrder, which waits until "课程信息" shows. The tests cover how coupons are applied,
 * picked in CouponListActivity or refused when posted on the EventBus, the gift picture page, and
 * the address a gift order needs before it can be submitted. Native graphics mode lets the image
 * views draw.
 */
package com.obdera.zxbclassmobile.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.obdera.backend.Store;
import com.obdera.zxbclassmobile.TestBackend;
import com.obdera.zxbclassmobile.mine.userinfo.ui.AddressManagerActivity;
import com.obdera.zxbclassmobile.mine.userinfo.ui.AddressNewActivity;
import com.obdera.zxbclassmobile.pay.entities.ConfirmOrderEntity;
import com.obdera.zxbclassmobile.pay.ui.ConfirmOrderActivity;
import com.obdera.zxbclassmobile.pay.ui.CouponListActivity;
import com.obdera.zxbclassmobile.pay.ui.GiftImageActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import org.simple.eventbus.EventBus;

/** The confirm-order page (ConfirmOrderActivity, ConfirmOderViewModel and its rows) of the buyer. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ConfirmOrderTest {

    @Rule
    public final TestBackend.StandIn backend = new TestBackend.StandIn();
    private Store.User buyer;

    @Before
    public void signIn() {
        // The store user object is where the coupon tests add coupon ids before the page opens.
        buyer = PayFlow.signIn(backend.store());
    }

    @Test
    public void theBestCouponIsAppliedAndAnotherOneRepricesTheOrder() throws Exception {
        // Coupons are added on the store before the page opens, so its first load offers both of
        // them.
        buyer.coupons.add(501);
        buyer.coupons.add(503);
        ConfirmOrderActivity page = PayFlow.confirmOrder(302, 304);
        // The larger discount is applied first: 378.00 - 50.00 = 328.00.
        PayFlow.waitFor(page, "-¥50.00");
        PayFlow.waitFor(page, "¥328.00");

        // The coupon row shows how many coupons can be used; tapping it opens the coupon list.
        PayFlow.tap(page, "2张可用");
        CouponListActivity coupons = PayFlow.next(page, CouponListActivity.class);
        PayFlow.tap(coupons, "新人立减券");
        // Picking the other coupon reprices the order: 378.00 - 30.00 = 348.00.
        PayFlow.waitFor(page, "¥348.00");
        PayFlow.waitFor(page, "-¥30.00");

        PayFlow.tap(page, "2张可用");
        // The list is now opened with the picked coupon's id, 501, showing that the 30.00 coupon
        // is the selected one.
        assertEquals(501, PayFlow.started(page).getIntExtra("coupon_id", 0));
    }

    @Test
    public void aCouponThatDoesNotApplyIsRefused() throws Exception {
        buyer.coupons.add(503);
        ConfirmOrderActivity page = PayFlow.confirmOrder(302);
        // For course 302 alone with coupon 503, no coupon row is shown.
        assertNull(PayFlow.find(page, "优惠券"));

        ConfirmOrderEntity.CouponsBean coupon = new ConfirmOrderEntity.CouponsBean();
        coupon.setCoupon_id(503);
        // Posting under the tag "on_coupon_select" makes the page try coupon 503 anyway, and the
        // page answers with the retry message.
        EventBus.getDefault().post(coupon, "on_coupon_select");

        PayFlow.waitFor(page, "修改优惠卷，请重试");
    }

    @Test
    public void giftsShowTheirPictures() throws Exception {
        ConfirmOrderActivity page = PayFlow.confirmOrder(302);
        // Tapping the gift's name opens its picture page.
        PayFlow.tap(page, "数学思维练习册");

        GiftImageActivity gifts = PayFlow.next(page, GiftImageActivity.class);
        // That page shows exactly one view described as the gift picture.
        TestBackend.idleUntil(() -> PayFlow.findAll(gifts, "赠品图片").size() == 1);
    }

    @Test
    public void anOrderWithGiftsAsksForAnAddressAndTakesTheOnePicked() throws Exception {
        ConfirmOrderActivity page = PayFlow.confirmOrder(302);
        // Course 302 carries a gift, so submitting with no saved address shows a toast and opens
        // the address list.
        PayFlow.tap(page, "提交订单");
        assertEquals("请先添加收货地址", ShadowToast.getTextOfLatestToast());
        AddressManagerActivity addresses = PayFlow.next(page, AddressManagerActivity.class);

        PayFlow.tap(addresses, "新增收货地址");
        // The new address is saved and its page finishes, which returns to the address list.
        PayFlow.newAddress(PayFlow.next(addresses, AddressNewActivity.class));
        // Tapping the recipient's name picks that address for the order.
        PayFlow.tap(addresses, "王小明");

        PayFlow.waitFor(page, "湖滨路8号");
        // The page shows the picked street and stays open.
        assertFalse(page.isFinishing());
    }
}
