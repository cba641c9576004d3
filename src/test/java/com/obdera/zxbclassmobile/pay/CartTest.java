/*
 * Tests the cart activity with courses 302 and 304 already in the buyer's cart. Before each test,
 * the buyer is signed in through PayFlow, and both courses are added on the store's side before
 * the activity is built, so its first load returns both. The tests find views by the text they
 * show, tap them, and then check the total, the confirm-order intent that is started, the toast
 * shown for an empty selection, and the store's cart after a delete.
 */
package com.obdera.zxbclassmobile.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.obdera.backend.Store;
import com.obdera.zxbclassmobile.TestBackend;
import com.obdera.zxbclassmobile.course.shoppingcar.CourseShoppingCarActivity;
import com.obdera.zxbclassmobile.pay.ui.ConfirmOrderActivity;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The cart (CourseShoppingCarActivity, CourseShoppingCarViewModel) with courses 302 and 304 in it. */
@RunWith(RobolectricTestRunner.class)
public class CartTest {

    @Rule
    public final TestBackend.StandIn backend = new TestBackend.StandIn();
    private Store.User buyer;
    private CourseShoppingCarActivity cart;

    @Before
    public void openCart() throws Exception {
        // Returns the store's user object, whose cart list the delete test checks directly.
        buyer = PayFlow.signIn(backend.store());
        backend.store().addToCart(buyer, 302);
        backend.store().addToCart(buyer, 304);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseShoppingCarActivity.class).putExtra("from", "home");
        cart = Robolectric.buildActivity(CourseShoppingCarActivity.class, intent).setup().get();
        // Waits for one "选择课程" view per course, so the list has loaded before any test taps.
        TestBackend.idleUntil(() -> PayFlow.findAll(cart, "选择课程").size() == 2);
    }

    @Test
    public void theChosenCoursesAreTotalledAndCheckedOut() throws Exception {
        // PayFlow.tap taps each matching view, so both courses are chosen and the total becomes
        // ￥378.00.
        PayFlow.tap(cart, "选择课程");
        PayFlow.waitFor(cart, "￥378.00");

        // The checkout label carries the number of chosen courses, here 2.
        PayFlow.tap(cart, "结算(2)");
        Intent next = PayFlow.started(cart);
        assertEquals(ConfirmOrderActivity.class.getName(), next.getComponent().getClassName());
        // The course ids are passed in cart order, 302 then 304.
        assertEquals(Arrays.asList(302, 304), next.getIntegerArrayListExtra("course_ids"));
    }

    @Test
    public void checkoutWithNothingChosenStays() throws Exception {
        // With nothing chosen, the checkout label reads "去结算" with no count, and tapping it only
        // shows a toast.
        PayFlow.tap(cart, "去结算");

        assertEquals("未选择课程", ShadowToast.getTextOfLatestToast());
        // No page is started, neither by the activity nor by the app.
        assertNull(PayFlow.started(cart));
    }

    @Test
    public void editModeDeletesTheMarkedCourses() throws Exception {
        // In edit mode, select all and delete remove both courses, and the list falls back to its
        // empty text.
        PayFlow.tap(cart, "编辑");
        PayFlow.tap(cart, "全选");
        PayFlow.tap(cart, "删除");
        PayFlow.waitFor(cart, "暂无数据");

        // The delete reaches the store: the buyer's cart is emptied there too.
        assertTrue(buyer.cart.isEmpty());
    }
}
