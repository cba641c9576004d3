/*
 * One test runs the whole flow from confirm order to logistics. It saves an address, submits an
 * order for course 302, marks that order paid directly in the store, and then checks that the
 * logistics page shows the address, the gift and the carrier line.
 */
package com.obdera.zxbclassmobile.pay;

import android.content.Intent;

import com.obdera.zxbclassmobile.TestBackend;
import com.obdera.zxbclassmobile.course.express.ExpressInfoActivity;
import com.obdera.zxbclassmobile.mine.userinfo.ui.AddressNewActivity;
import com.obdera.zxbclassmobile.pay.ui.ConfirmOrderActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The logistics page (ExpressInfoActivity, ExpressInfoViewModel) of a paid order with a gift. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ExpressInfoTest {

    @Rule
    public final TestBackend.StandIn backend = new TestBackend.StandIn();

    @Test
    public void aPaidOrdersGiftIsSentToItsAddress() throws Exception {
        PayFlow.signIn(backend.store());
        // The address is saved before the order is made, so submitting goes straight to payment
        // instead of asking for an address.
        PayFlow.newAddress(Robolectric.buildActivity(AddressNewActivity.class).setup().get());
        ConfirmOrderActivity page = PayFlow.confirmOrder(302);
        PayFlow.tap(page, "提交订单");
        PayFlow.waitFor(page, "立即支付");
        // The order id is read from the confirm page's view model once the pay button shows.
        String orderId = page.getViewModel().getOrder().get().getOrder_id();
        // The order is marked paid in the store, so the logistics page sees a paid order without
        // going through any payment screen.
        backend.store().orders.markPaid(orderId);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExpressInfoActivity.class).putExtra("order_id", orderId);
        ExpressInfoActivity express = Robolectric.buildActivity(ExpressInfoActivity.class, intent).setup().get();
        // Province, city, district and street are shown joined into one line.
        PayFlow.waitFor(express, "江南省青石市东湖区湖滨路8号");
        PayFlow.waitFor(express, "数学思维练习册");
        PayFlow.waitFor(express, "快递");
    }
}
