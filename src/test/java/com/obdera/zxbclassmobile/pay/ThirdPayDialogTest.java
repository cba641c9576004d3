/*
 * Submits an order for item 304 before each test and then checks what happens on the confirm-order
 * page: the five-minute payment window, reopening the dialog after closing it, the WeChat path and
 * the Alipay path. The @Before step signs in, fills the cart, opens the page, submits, and reads
 * orderId from the page's view model. WeChat's reply is simulated by building WXPayEntryActivity
 * with a PayResp bundle. The server check succeeds only after the test calls markPaid on the
 * backend's store.
 */
package com.obdera.zxbclassmobile.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.obdera.backend.Orders;
import com.obdera.backend.Store;
import com.obdera.zxbclassmobile.TestBackend;
import com.obdera.zxbclassmobile.pay.ui.ConfirmOrderActivity;
import com.obdera.zxbclassmobile.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.time.Duration;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Submitting an order and paying it through the pay dialog (ThirdPayDialog, WxPayChannel,
 * WXPayEntryActivity, AliPayer with AlipayChannel). Payment is not rebuilt: the order stays unpaid
 * until the test marks it paid.
 */
@RunWith(RobolectricTestRunner.class)
public class ThirdPayDialogTest {

    @Rule
    public final TestBackend.StandIn backend = new TestBackend.StandIn();
    /**
     * Set in submitAnOrder and shared by every test. orderId is the id the view model received
     * from the submit, and it is used to read or change the order in the store.
     */
    private Store.User buyer;
    private ConfirmOrderActivity page;
    private String orderId;

    @Before
    public void submitAnOrder() throws Exception {
        buyer = PayFlow.signIn(backend.store());
        // Putting 304 in the cart first lets the expiry test check that submitting emptied the
        // cart.
        backend.store().addToCart(buyer, 304);
        page = PayFlow.confirmOrder(304);
        PayFlow.tap(page, "提交订单");
        // Waiting for the pay button means the submit reply has arrived before the view model's
        // order is read.
        PayFlow.waitFor(page, "立即支付");
        orderId = page.getViewModel().getOrder().get().getOrder_id();
    }

    @Test
    public void theSubmittedOrderWaitsForPaymentForFiveMinutes() throws Exception {
        // Waits for the price and for 04 to show in the countdown before the status is checked.
        PayFlow.waitFor(page, "¥129.00");
        PayFlow.waitFor(page, "04");
        assertEquals(Orders.UNPAID, backend.store().orders.order(buyer, orderId).order_status);
        assertTrue(buyer.cart.isEmpty());

        // Moving the main looper's clock by the full five minutes runs the expiry. The page then
        // toasts and finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        assertEquals("订单失效，请重新购买", ShadowToast.getTextOfLatestToast());
        assertTrue(page.isFinishing());
    }

    @Test
    public void aClosedDialogOpensAgainOnlyWithinFiveMinutes() throws Exception {
        // Close, let five minutes pass, then submit again. The toast expected here differs by one
        // character from the expiry toast above, and each string is matched exactly as its path
        // shows it.
        PayFlow.tap(page, "关闭");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        PayFlow.tap(page, "提交订单");

        assertEquals("订单失效，请从新购买", ShadowToast.getTextOfLatestToast());
        assertTrue(page.isFinishing());
    }

    @Test
    public void weChatPayNeedsTheWeChatApp() throws Exception {
        // No channel is tapped, so the pay tap goes through the WeChat check. That check ends in
        // the not-installed toast in this environment.
        payNow();

        assertEquals("您还没有安装微信", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void weChatsAnswerIsCheckedWithTheServer() throws Exception {
        // An ERR_OK answer alone does not finish the page. The app asks the server, the store
        // still has the order unpaid, and the page stays open.
        weChatAnswers(BaseResp.ErrCode.ERR_OK);
        TestBackend.idleUntil(() -> "订单未支付".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(page.isFinishing());

        // Once the store marks the order paid, the same answer ends in success and the page
        // finishes.
        backend.store().orders.markPaid(orderId);
        weChatAnswers(BaseResp.ErrCode.ERR_OK);
        TestBackend.idleUntil(() -> "支付成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(page.isFinishing());
    }

    @Test
    public void alipayReportsTheLeftCheckout() throws Exception {
        // Alipay has to be chosen before paying. Otherwise the tap would take the WeChat path.
        PayFlow.tap(page, "支付宝支付");
        payNow();

        TestBackend.idleUntil(() -> "支付已取消".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(page.isFinishing());
    }

    /** Taps 立即支付 once the app's guard against double taps (a second since submitting) has passed. */
    private void payNow() throws Exception {
        TestBackend.idleFor(1000);
        PayFlow.tap(page, "立即支付");
    }

    /** WeChat opens the app's WXPayEntryActivity with its answer, in the form the opensdk's handleIntent accepts. */
    private static void weChatAnswers(int errCode) {
        // Only errCode is set. toBundle writes the response into the extras that travel with the
        // intent.
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WXPayEntryActivity.class).putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_sdkVersion", Build.SDK_INT)
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(null, Build.SDK_INT, "com.tencent.mm"));
        // setup() takes the entry activity through create, start and resume. Callers then idle
        // until the resulting toast appears.
        Robolectric.buildActivity(WXPayEntryActivity.class, intent).setup();
    }
}
