/*
 * One test applies for an invoice from the confirm-order page for course 304. It opens the invoice
 * page from the invoice row, picks a type, fills in a unit name and submits. Then it checks both
 * the new row label and the invoice the store keeps on the order.
 */
package com.obdera.zxbclassmobile.pay;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.obdera.backend.Store;
import com.obdera.zxbclassmobile.TestBackend;
import com.obdera.zxbclassmobile.course.invoice.InvoiceActivity;
import com.obdera.zxbclassmobile.pay.ui.ConfirmOrderActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Applying for an invoice from the confirm-order page (InvoiceActivity, InvoiceViewModel, InvoiceVatTipDialog). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class InvoiceTest {

    @Rule
    public final TestBackend.StandIn backend = new TestBackend.StandIn();

    @Test
    public void anElectronicInvoiceIsKeptOnTheOrder() throws Exception {
        Store.User buyer = PayFlow.signIn(backend.store());
        ConfirmOrderActivity page = PayFlow.confirmOrder(304);
        // The label ends in a space, and the match is exact, so the space is needed.
        PayFlow.tap(page, "不开发票 ");
        InvoiceActivity invoice = PayFlow.next(page, InvoiceActivity.class);

        // Choosing the VAT special invoice shows a tip dialog, which "我知道了" closes before the
        // electronic type is chosen.
        PayFlow.tap(invoice, "增值税专用发票");
        PayFlow.tap(invoice, "我知道了");
        PayFlow.tap(invoice, "电子发票");
        // The field is found by its hint text.
        PayFlow.type(invoice, "请填写单位名称", "张小明");
        PayFlow.tap(invoice, "提交");

        // After the submit, the row label changes to the electronic invoice, again with a trailing
        // space.
        PayFlow.waitFor(page, "电子发票 ");
        JsonObject kept = backend.store().orders.order(buyer, page.getViewModel().getOrder().get().getOrder_id()).invoice;
        // The store keeps the electronic type as "1", along with the unit name that was typed.
        assertEquals("1", kept.get("type").getAsString());
        assertEquals("张小明", kept.get("name").getAsString());
    }
}
