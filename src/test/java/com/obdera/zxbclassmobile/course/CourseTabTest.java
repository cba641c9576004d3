/*
 * Signs in, builds MainActivity, and drives the course tab. The tests cover picking a grade in
 * GradeDialog, a subject's CourseItemFragment with its banner and grouped course rows, a retry
 * after a failed load against a server started afresh, and the header's cart badge and buttons.
 * The backend rule serves data and records choices; openMain and clearStartedActivities make sure
 * a test sees only the intents its own taps start.
 */
package com.obdera.zxbclassmobile.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.obdera.backend.BackendServer;
import com.obdera.framework.utils.PropertiesManager;
import com.obdera.zxbclassmobile.R;
import com.obdera.zxbclassmobile.TestBackend;
import com.obdera.zxbclassmobile.app.auth.UserManager;
import com.obdera.zxbclassmobile.app.ui.activity.MainActivity;
import com.obdera.zxbclassmobile.app.ui.activity.WebActivity;
import com.obdera.zxbclassmobile.course.coursedetail.CourseDetailActivity;
import com.obdera.zxbclassmobile.course.courseitem.CourseItemFragment;
import com.obdera.zxbclassmobile.course.courseitem.adapters.CourseItemArrayAdapter;
import com.obdera.zxbclassmobile.course.entities.CourseBean;
import com.obdera.zxbclassmobile.course.entities.SubjectBean;
import com.obdera.zxbclassmobile.course.shoppingcar.CourseShoppingCarActivity;
import com.obdera.zxbclassmobile.course.widget.GradeDialog;
import com.obdera.zxbclassmobile.feedback.ui.FeedbackActivity;
import com.obdera.zxbclassmobile.onlineservice.ChatWebActivity;
import com.youth.banner.Banner;

import java.net.URI;
import java.util.ArrayList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The course tab (CourseMainFragment, GradeDialog, CourseItemFragment) of a signed-in user. */
@RunWith(RobolectricTestRunner.class)
public class CourseTabTest {

    @Rule
    public final TestBackend.StandIn backend = new TestBackend.StandIn();

    /** Signs 13800000001 in, with the grade already chosen or not, and opens the main screen. */
    private MainActivity openMain(boolean gradeChosen) throws Exception {
        // The grade is put on UserManager before MainActivity is built, so the page starts with
        // grade 3 already set when gradeChosen is true.
        TestBackend.signIn("13800000001", "abc12345");
        if (gradeChosen) {
            UserManager.getInstance().setGradeId(3);
            UserManager.getInstance().setGradeName("三年级");
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Intents started while MainActivity set up are dropped here.
        clearStartedActivities();
        return main;
    }

    private static void clearStartedActivities() {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // only the screens a test's own tap starts are looked at
        }
    }

    private static Intent nextStarted() throws Exception {
        TestBackend.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Looks at top-level fragments and one level of their child fragments, returning the first
     * match; anything nested deeper is not found and gives null.
     */
    private static <T extends Fragment> T fragment(MainActivity main, Class<T> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
            for (Fragment child : f.getChildFragmentManager().getFragments()) {
                if (type.isInstance(child)) {
                    return type.cast(child);
                }
            }
        }
        return null;
    }

    @Test
    public void aUserWithoutGradeMustPickOneThenSeesItsSubjects() throws Exception {
        MainActivity main = openMain(false);
        // The dialog's grade options come from the backend, so the wait holds until the "三年级"
        // option shows.
        TestBackend.idleUntil(() -> fragment(main, GradeDialog.class) != null
                && TestBackend.textView(fragment(main, GradeDialog.class).getView(), "三年级") != null);
        View dialog = fragment(main, GradeDialog.class).getView();

        // Closing without a pick toasts the no-grade message and leaves the dialog in place.
        dialog.findViewById(R.id.iv_close_dialog).performClick();
        assertEquals(main.getString(R.string.cousre_no_grade), ShadowToast.getTextOfLatestToast());
        assertNotNull(fragment(main, GradeDialog.class));

        // Picking the grade loads three subject tabs and saves the grade on the server;
        // UserManager then holds grade id 3.
        TestBackend.tap(dialog, "三年级");
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        TestBackend.idleUntil(() -> tabs.getTabCount() == 3 && "三年级".equals(backend.store().userByUid(10001).grade));
        assertEquals(3, UserManager.getInstance().getGradeId());
        assertNotNull(TestBackend.textView(main.getWindow().getDecorView(), "三年级"));
    }

    @Test
    public void aSubjectListsTheGradesCoursesByTitleWithItsAdsAndOpensThem() throws Exception {
        MainActivity main = openMain(true);
        TestBackend.idleUntil(() -> fragment(main, CourseItemFragment.class) != null
                && fragment(main, CourseItemFragment.class).getView() != null);
        View page = fragment(main, CourseItemFragment.class).getView();
        RecyclerView list = page.findViewById(R.id.recyclerView);
        // The list holds three items once the subject's courses and banner have loaded.
        TestBackend.idleUntil(() -> list.getAdapter().getItemCount() == 3);
        // the banner row, then 三年级语文阅读提升课 (春季班) and 三年级语文写作启蒙 (暑期班) under two headers
        CourseItemArrayAdapter adapter = (CourseItemArrayAdapter) list.getAdapter();
        // Positions 1 and 2 are the two courses, and their header ids must differ.
        assertTrue(adapter.getHeaderId(1) != adapter.getHeaderId(2));
        Banner<?, ?> banner = findBanner(page);
        // The banner has one real page; its item view is the ImageView, clicked only once a
        // drawable is set so the click reaches a loaded picture.
        TestBackend.idleUntil(() -> banner.getAdapter() != null && banner.getRealCount() == 1);
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        TestBackend.idleUntil(() -> pages.findViewHolderForAdapterPosition(banner.getViewPager2().getCurrentItem()) != null);
        ImageView picture = (ImageView) pages.findViewHolderForAdapterPosition(banner.getViewPager2().getCurrentItem()).itemView;
        TestBackend.idleUntil(() -> picture.getDrawable() != null);
        picture.performClick();
        Intent ad = nextStarted();
        assertEquals(WebActivity.class.getName(), ad.getComponent().getClassName());
        assertTrue(ad.getStringExtra("Url").endsWith("/ads/601.html"));

        // Position 2 may be below the fold, so it is scrolled into view before its text is
        // searched.
        list.scrollToPosition(2);
        TestBackend.idleUntil(() -> TestBackend.textView(page, "三年级语文写作启蒙") != null);

        TestBackend.tap(page, "三年级语文写作启蒙");
        Intent detail = nextStarted();
        assertEquals(CourseDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(305, ((CourseBean) detail.getSerializableExtra("courseBean")).getCourse_id());
    }

    @Test
    public void aSubjectThatFailedToLoadLoadsItsCoursesOnRetry() throws Exception {
        // The grade name is set and the backend stopped before the fragment exists, so its first
        // course request fails; the subject is built by hand and the fragment is hosted in a bare
        // AppCompatActivity.
        UserManager.getInstance().setGradeName("三年级");
        backend.stop();
        SubjectBean chinese = new SubjectBean();
        chinese.setId(1);
        chinese.setDict_id(101);
        chinese.setName("语文");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        CourseItemFragment page = CourseItemFragment.newInstance(chinese);
        // commitNow adds the fragment at once, so getView() is non-null on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        View retry = page.getView().findViewById(R.id.tv_reset_refresh);
        TextView tip = page.getView().findViewById(R.id.tip_tv);
        // the failed request's message in place of the empty view's 暂无数据
        TestBackend.idleUntil(() -> retry.isShown() && !"暂无数据".contentEquals(tip.getText()));

        // A new server is started on the port of the DOMAIN property, which is where the app sends
        // requests, so the retry reaches it.
        BackendServer again = new BackendServer();
        again.start(URI.create(PropertiesManager.getInstance().getProperty("DOMAIN")).getPort());
        try {
            retry.performClick();
            RecyclerView list = page.getView().findViewById(R.id.recyclerView);
            // Success means three items loaded and the retry view hidden; the finally stops the
            // server even if the wait fails, freeing the port.
            TestBackend.idleUntil(() -> list.getAdapter().getItemCount() == 3 && !retry.isShown());
        } finally {
            again.stop();
        }
    }

    /**
     * Depth-first search in child order; returns the first Banner found, or null.
     */
    private static Banner<?, ?> findBanner(View view) {
        if (view instanceof Banner) {
            return (Banner<?, ?>) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                Banner<?, ?> found = findBanner(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void theHeaderShowsTheCartCountAndOpensCartChatAndFeedback() throws Exception {
        // Course 302 is put in the cart before MainActivity loads, so the header badge shows "1".
        backend.store().addToCart(backend.store().userByUid(10001), 302);
        MainActivity main = openMain(true);
        View root = main.getWindow().getDecorView();
        TestBackend.idleUntil(() -> TestBackend.textView(root, "1") != null);

        TestBackend.tap(root, main.getString(R.string.course_chat));
        assertEquals(ChatWebActivity.class.getName(), nextStarted().getComponent().getClassName());
        TestBackend.tap(root, main.getString(R.string.course_feedback));
        assertEquals(FeedbackActivity.class.getName(), nextStarted().getComponent().getClassName());
        // The cart icon has no text of its own, so it is found by its content description; it
        // passes from "home".
        ArrayList<View> cartIcon = new ArrayList<>();
        root.findViewsWithText(cartIcon, main.getString(R.string.course_cart), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        cartIcon.get(0).performClick();
        Intent cart = nextStarted();
        assertEquals(CourseShoppingCarActivity.class.getName(), cart.getComponent().getClassName());
        assertEquals("home", cart.getStringExtra("from"));
    }
}
