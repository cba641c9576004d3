package com.obdera.zxbclassmobile.pay;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obdera.backend.Store;
import com.obdera.zxbclassmobile.TestBackend;
import com.obdera.zxbclassmobile.mine.MineScreens;
import com.obdera.zxbclassmobile.mine.userinfo.ui.AddressNewActivity;
import com.obdera.zxbclassmobile.pay.ui.ConfirmOrderActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Test helper of the cart-to-payment tests: the buyer 13800000001 signed in, the pages as the app
 * opens them, and views found and tapped by what they show.
 */
public final class PayFlow {

    static final int BUYER = 10001;

    private PayFlow() {
    }

    /** Signs the buyer in as a login does. */
    static Store.User signIn(Store store) {
        return MineScreens.signIn(store, BUYER);
    }

    /** The confirm-order page of these courses, once its rows are shown. */
    public static ConfirmOrderActivity confirmOrder(Integer... courseIds) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConfirmOrderActivity.class)
                .putIntegerArrayListExtra("course_ids", new ArrayList<>(Arrays.asList(courseIds)));
        ConfirmOrderActivity page = Robolectric.buildActivity(ConfirmOrderActivity.class, intent).setup().get();
        waitFor(page, "课程信息");
        return page;
    }

    /** The page the activity (or, for a page started with a new task, the app) started last; null when none. */
    static Intent started(Activity from) {
        for (Intent intent : new Intent[]{shadowOf(from).getNextStartedActivity(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()}) {
            if (intent != null && intent.getComponent() != null) {
                return intent;
            }
        }
        return null;
    }

    /** Opens the page of that type that the activity (or the app) starts. */
    public static <T extends Activity> T next(Activity from, Class<T> type) throws Exception {
        Intent[] intent = new Intent[1];
        TestBackend.idleUntil(() -> (intent[0] = started(from)) != null);
        assertEquals(type.getName(), intent[0].getComponent().getClassName());
        return Robolectric.buildActivity(type, intent[0]).setup().get();
    }

    /** Waits until the page (or its dialog on top) shows the text. */
    public static void waitFor(Activity page, String text) throws Exception {
        TestBackend.idleUntil(() -> find(page, text) != null);
    }

    /** Types into the field that shows the hint. */
    public static void type(Activity page, String hint, String text) {
        ((TextView) find(page, hint)).setText(text);
    }

    /** Enters a delivery address on the new-address page and saves it. */
    public static void newAddress(AddressNewActivity page) throws Exception {
        type(page, "收货人", "王小明");
        type(page, "手机号码", "13900000009");
        type(page, "详细地址", "湖滨路8号");
        TestBackend.idleUntil(() -> !page.getViewModel().getProvinceList().get().isEmpty());
        tap(page, "请选择省市区");
        tap(page, "江南省");
        tap(page, "青石市");
        tap(page, "东湖区");
        tap(page, "保存");
        TestBackend.idleUntil(page::isFinishing);
    }

    /** Taps each view that shows the text or hint (or has it as description), on the page or its dialog on top. */
    public static void tap(Activity page, String text) throws Exception {
        waitFor(page, text);
        for (View view : findAll(page, text)) {
            while (!view.isClickable()) {
                view = (View) view.getParent();
            }
            view.performClick();
            TestBackend.idleFor(100);
        }
    }

    /** The first shown view with the text or description, or null. */
    public static View find(Activity page, String text) {
        List<View> found = findAll(page, text);
        return found.isEmpty() ? null : found.get(0);
    }

    /** The shown views with the text or description, in the dialog on top if it has any, else on the page. */
    static List<View> findAll(Activity page, String text) {
        List<View> found = new ArrayList<>();
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            collect(dialog.getWindow().getDecorView(), text, found);
        }
        if (found.isEmpty()) {
            collect(page.getWindow().getDecorView(), text, found);
        }
        return found;
    }

    private static void collect(View view, String text, List<View> found) {
        if (!view.isShown()) {
            return;
        }
        if (text.contentEquals(String.valueOf(view.getContentDescription())) || view instanceof TextView
                && (text.contentEquals(((TextView) view).getText()) || text.equals(String.valueOf(((TextView) view).getHint())))) {
            found.add(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), text, found);
        }
    }
}
