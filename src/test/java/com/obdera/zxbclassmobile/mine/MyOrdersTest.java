package com.obdera.zxbclassmobile.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.obdera.backend.Orders;
import com.obdera.backend.Reply;
import com.obdera.backend.Store;
import com.obdera.zxbclassmobile.TestBackend;
import com.obdera.zxbclassmobile.course.express.ExpressInfoActivity;
import com.obdera.zxbclassmobile.course.invoice.InvoiceActivity;
import com.obdera.zxbclassmobile.mine.coupon.MineCouponOrOrderActivity;
import com.obdera.zxbclassmobile.mine.order.ui.MineOrderDetailActivity;
import com.obdera.zxbclassmobile.mine.userinfo.ui.AddressNewActivity;
import com.obdera.zxbclassmobile.pay.PayFlow;
import com.obdera.zxbclassmobile.pay.ui.ConfirmOrderActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** My orders (MineCouponOrOrderActivity, MineOrderFragment, OrderAdapter) and an order's detail (MineOrderDetailActivity). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class MyOrdersTest {

    @Rule
    public final TestBackend.StandIn backend = new TestBackend.StandIn();
    /**
     * Signed in before every test; submit and the store's order lookups are keyed on this user.
     */
    private Store.User user;

    @Before
    public void setUp() {
        user = MineScreens.signIn(backend.store(), 10001);
    }

    /** Submits an order of the course on the confirm page, as a buyer does, and gives its id. */
    private String submit(int courseId) throws Exception {
        ConfirmOrderActivity page = PayFlow.confirmOrder(courseId);
        // The confirm page already holds an order id before submission, and that id is read here
        // so the wait below can look the order up.
        String orderId = page.getViewModel().getOrder().get().getOrder_id();
        // Cleared before each tap, because submit runs several times in a row within one test.
        TestBackend.clearTapGuard();
        PayFlow.tap(page, "提交订单");
        // The wait is on the store rather than the screen, so the id is returned only once the
        // backend holds the order as unpaid.
        TestBackend.idleUntil(() -> backend.store().orders.order(user, orderId).order_status == Orders.UNPAID);
        return orderId;
    }

    /** The order lists as the 我的订单 shortcut opens them. */
    private static FragmentActivity orderLists() {
        // The value 2 in the "from" extra opens the order pages of the shared coupon-or-order
        // activity.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MineCouponOrOrderActivity.class).putExtra("from", 2);
        return Robolectric.buildActivity(MineCouponOrOrderActivity.class, intent).setup().get();
    }

    /** The list of the tab (its source: 0 all, 1 paid, 2 waiting for payment, 3 cancelled). */
    static View tab(FragmentActivity lists, String source) {
        // Pages are matched on their "source" argument, so this serves coupon and order lists
        // alike. A fragment without arguments is skipped, and if no page matches the test fails
        // with the missing source.
        for (Fragment page : lists.getSupportFragmentManager().getFragments()) {
            if (page.getArguments() != null && source.equals(page.getArguments().getString("source"))) {
                return page.getView();
            }
        }
        throw new AssertionError("no tab " + source);
    }

    /** The order's row in the list: the item that shows its number. */
    private static View row(View list, String orderId) {
        View view = MineScreens.find(list, orderId);
        // Climbs from the view showing the order id to the child directly under the RecyclerView,
        // which is the whole row, so later lookups stay inside that one order.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    @Test
    public void eachTabListsItsOrdersEachWithItsOwnCourses() throws Exception {
        // Course ids 303 and 304 give two different courses, so each row is checked for its own
        // course title and for the absence of the other.
        String paid = submit(303);
        String unpaid = submit(304);
        String expired = submit(304);
        backend.store().orders.markPaid(paid);
        // Moving the creation time six minutes back makes this order show as 已取消 and keeps it out
        // of the waiting-for-payment tab, as the assertions below expect.
        backend.store().orders.order(user, expired).create_time =
                LocalDateTime.now().minusMinutes(6).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));

        FragmentActivity lists = orderLists();
        View all = tab(lists, "0");
        // The test waits for both the paid and the expired rows; the unpaid row is checked in the
        // same loaded list.
        TestBackend.idleUntil(() -> MineScreens.find(all, paid) != null && MineScreens.find(all, expired) != null);
        assertNotNull(MineScreens.find(row(all, paid), "五年级英语口语入门"));
        assertNull(MineScreens.find(row(all, paid), "三年级英语自然拼读"));
        assertNotNull(MineScreens.find(row(all, unpaid), "三年级英语自然拼读"));
        assertNotNull(MineScreens.find(row(all, expired), "已取消"));
        View paidTab = tab(lists, "1");
        TestBackend.idleUntil(() -> MineScreens.find(paidTab, paid) != null);
        assertNull(MineScreens.find(paidTab, unpaid));
        View unpaidTab = tab(lists, "2");
        TestBackend.idleUntil(() -> MineScreens.find(unpaidTab, unpaid) != null);
        // The waiting-for-payment row carries a 剩余 remaining-time label.
        assertNotNull(MineScreens.find(row(unpaidTab, unpaid), "剩余"));
        assertNull(MineScreens.find(unpaidTab, expired));
        View cancelledTab = tab(lists, "3");
        TestBackend.idleUntil(() -> MineScreens.find(cancelledTab, expired) != null);
        // A single 订单号 in the cancelled tab means the expired order is that tab's only row.
        assertEquals(1, MineScreens.count(cancelledTab, "订单号"));
    }

    /** Eleven unpaid orders, the list of all orders showing its first page of ten. */
    private View firstPageOfElevenOrders() throws Exception {
        // Eleven orders, one more than the first page of ten, so the second page holds exactly
        // one.
        for (int i = 0; i < 11; i++) {
            submit(304);
        }
        View all = tab(orderLists(), "0");
        RecyclerView list = MineScreens.first(all, RecyclerView.class);
        // The adapter holds ten items before any pull-up, which is the first page.
        TestBackend.idleUntil(() -> list.getAdapter().getItemCount() == 10);
        return all;
    }

    @Test
    public void pullingUpLoadsTheNextPageAndAPagePastTheEndKeepsTheList() throws Exception {
        View all = firstPageOfElevenOrders();
        RecyclerView list = MineScreens.first(all, RecyclerView.class);

        SmartRefreshLayout refresh = MineScreens.first(all, SmartRefreshLayout.class);
        // A negative drag pulls up to load more, and this second page adds the eleventh order.
        MineScreens.drag(refresh, -400);
        TestBackend.idleUntil(() -> list.getAdapter().getItemCount() == 11);
        // A second pull-up asks for a page past the end, and the list must keep its eleven rows
        // and stay visible.
        MineScreens.drag(refresh, -400);
        // There is no change to wait for here, so the looper is idled for a fixed 500 ms instead.
        TestBackend.idleFor(500);

        assertEquals(11, list.getAdapter().getItemCount());
        assertTrue(list.isShown());
    }

    @Test
    public void aNextPageThatFailsKeepsTheListShown() throws Exception {
        View all = firstPageOfElevenOrders();
        RecyclerView list = MineScreens.first(all, RecyclerView.class);

        // From this point every getMyOrder request answers with a 500 error, so the next page
        // fails after the first page has already loaded.
        backend.route("/course/view_order/getMyOrder", request -> Reply.error(500, "服务器错误"));
        MineScreens.drag(MineScreens.first(all, SmartRefreshLayout.class), -400);
        TestBackend.idleFor(500);

        // The ten loaded rows survive the failed page, and the list is not replaced by an error
        // view.
        assertEquals(10, list.getAdapter().getItemCount());
        assertTrue(list.isShown());
    }

    /** The order's detail, opened from its row in the list of all orders. */
    private static MineOrderDetailActivity detail(String orderId) throws Exception {
        FragmentActivity lists = orderLists();
        View all = tab(lists, "0");
        TestBackend.idleUntil(() -> MineScreens.find(all, orderId) != null);
        // The click goes to the whole row rather than the id text; PayFlow.next then builds the
        // activity that lists started.
        row(all, orderId).performClick();
        return PayFlow.next(lists, MineOrderDetailActivity.class);
    }

    @Test
    public void anUnpaidOrdersDetailOpensThePayDialog() throws Exception {
        String orderId = submit(303);
        MineOrderDetailActivity page = detail(orderId);
        assertTrue(MineScreens.shows(page, "待支付"));

        // The latest dialog is remembered before the tap, so the wait below demands a new dialog
        // that is showing and offers 微信.
        Dialog submitted = ShadowDialog.getLatestDialog();
        MineScreens.tap(page, "立即支付");
        TestBackend.idleUntil(() -> ShadowDialog.getLatestDialog() != submitted && ShadowDialog.getLatestDialog().isShowing()
                && MineScreens.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "微信") != null);
    }

    @Test
    public void aPaidOrdersDetailShowsItsLogisticsAndTakesAnInvoice() throws Exception {
        PayFlow.newAddress(Robolectric.buildActivity(AddressNewActivity.class).setup().get());
        String orderId = submit(302);
        // The order is marked paid directly in the store, skipping the pay flow, so the detail
        // opens in its paid state.
        backend.store().orders.markPaid(orderId);
        MineOrderDetailActivity page = detail(orderId);
        assertTrue(MineScreens.shows(page, "支付成功"));

        MineScreens.tap(page, "查看物流");
        Intent express = shadowOf(page).getNextStartedActivity();
        assertEquals(ExpressInfoActivity.class.getName(), express.getComponent().getClassName());
        // The logistics screen and the invoice screen each receive the order through the same
        // "order_id" extra.
        assertEquals(orderId, express.getStringExtra("order_id"));
        MineScreens.tap(page, "开具发票");
        Intent invoice = shadowOf(page).getNextStartedActivity();
        assertEquals(InvoiceActivity.class.getName(), invoice.getComponent().getClassName());
        assertEquals(orderId, invoice.getStringExtra("order_id"));
    }
}
