/*
 * Opens CourseDetailActivity for a few course ids served by the backend rule and waits for each
 * page's data to render. It then taps rows by their text and checks what reaches the backend's
 * store: the cart, claimed coupons. It also checks the intents and dialogs each tap produces:
 * order, cart, video, ad and web pages, chapters, the teacher page and the share dialog. The open,
 * nextStarted, shown and find helpers share one order: build a page and wait for its text, drain
 * the intents it started while loading, then take only the intent a test's own tap starts.
 */
package com.obdera.zxbclassmobile.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.obdera.zxbclassmobile.R;
import com.obdera.zxbclassmobile.TestBackend;
import com.obdera.zxbclassmobile.app.ui.activity.WebActivity;
import com.obdera.zxbclassmobile.app.widget.dialog.ShareDialog;
import com.obdera.zxbclassmobile.course.coursedetail.CourseDetailActivity;
import com.obdera.zxbclassmobile.course.coursedetail.itemviewmodels.coursechapter.CourseChapterActivity;
import com.obdera.zxbclassmobile.course.coursedetail.itemviewmodels.courseteacher.CourseTeacherActivity;
import com.obdera.zxbclassmobile.course.entities.CourseBean;
import com.obdera.zxbclassmobile.course.shoppingcar.CourseShoppingCarActivity;
import com.obdera.zxbclassmobile.course.widget.CouponDialog;
import com.obdera.zxbclassmobile.pay.ui.ConfirmOrderActivity;
import com.obdera.zxbclassmobile.study.studytab.play.VideoPlayActivity;
import com.youth.banner.Banner;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The course detail page (CourseDetailActivity and its rows) and the pages it opens, for a
 * signed-in user, on a screen tall enough to show every row.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class CourseDetailTest {

    /**
     * Gives each test a running backend, and its store() is read to check what the app sent.
     */
    @Rule
    public final TestBackend.StandIn backend = new TestBackend.StandIn();

    @Before
    public void signIn() throws Exception {
        // Runs before each test, so every page loads as this signed-in user; the tests read the
        // cart and coupons of uid 10001 as this user's.
        TestBackend.signIn("13800000001", "abc12345");
    }

    /** Opens the detail of the course as the course list does, once its name shows. */
    private static <T extends Activity> T open(Class<T> page, Intent intent, String shows) throws Exception {
        // setup() takes the activity through create, start and resume; the page fills in only
        // after its requests answer, so the wait for the given text marks its data as shown.
        T activity = Robolectric.buildActivity(page, intent).setup().get();
        TestBackend.idleUntil(() -> TestBackend.textView(activity.getWindow().getDecorView(), shows) != null);
        // Drains every intent started while the page loaded, so the next nextStarted() returns the
        // one a tap starts.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // only what the test's own taps start is looked at
        }
        return activity;
    }

    /**
     * Only the course id is set on the CourseBean passed as "courseBean"; the page loads the rest
     * from the backend, and the name it waits for must be the one the backend serves for that id.
     */
    private static CourseDetailActivity detail(int courseId, String name) throws Exception {
        CourseBean course = new CourseBean();
        course.setCourse_id(courseId);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseDetailActivity.class).putExtra("courseBean", course);
        return open(CourseDetailActivity.class, intent, name);
    }

    private static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    private static Intent nextStarted() throws Exception {
        // peek leaves the intent queued, so the wait does not consume it; the get that follows
        // then removes it, returning intents in the order they were started.
        TestBackend.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static <T extends Fragment> T shown(FragmentActivity activity, Class<T> type) throws Exception {
        // A fragment's view stays null until its view is created, so both conditions are awaited
        // before the fragment is returned.
        TestBackend.idleUntil(() -> find(activity, type) != null && find(activity, type).getView() != null);
        return find(activity, type);
    }

    private static <T extends Fragment> T find(FragmentActivity activity, Class<T> type) {
        // Searches only the activity's top-level fragments and returns the first instance of the
        // type, or null when there is none.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    @Test
    public void addingToTheCartCountsItAndBuyingOrTheCartOpenTheirPages() throws Exception {
        CourseDetailActivity page = detail(302, "三年级数学思维训练营");
        assertNotNull(TestBackend.textView(root(page), "共2个章节"));
        assertNotNull(TestBackend.textView(root(page), "刘强"));

        // Adding waits for the button's label to change, then checks that the server's cart holds
        // course 302 first and that a "1" badge shows.
        TestBackend.tap(root(page), "加入选课单");
        TestBackend.idleUntil(() -> TestBackend.textView(root(page), "已加入选课单") != null);
        assertEquals(302, backend.store().userByUid(10001).cart.get(0).courseId);
        assertNotNull(TestBackend.textView(root(page), "1"));

        // Buying at once passes course_ids as a one-element list holding this course's id.
        TestBackend.tap(root(page), "立即报名");
        Intent order = nextStarted();
        assertEquals(ConfirmOrderActivity.class.getName(), order.getComponent().getClassName());
        assertEquals(Arrays.asList(302), order.getIntegerArrayListExtra("course_ids"));

        // from is "detail" here; the course tab's cart icon passes "home" instead.
        TestBackend.tap(root(page), page.getString(R.string.course_cart));
        Intent cart = nextStarted();
        assertEquals(CourseShoppingCarActivity.class.getName(), cart.getComponent().getClassName());
        assertEquals("detail", cart.getStringExtra("from"));
    }

    @Test
    public void aBoughtCourseOrNoNetworkAddsNothingToTheCart() throws Exception {
        // Course 301 is already bought by this user, so adding it only toasts a refusal.
        CourseDetailActivity page = detail(301, "三年级语文阅读提升课");
        assertNotNull(TestBackend.textView(root(page), "已报名"));
        TestBackend.tap(root(page), "加入选课单");
        TestBackend.idleUntil(() -> "该课程已经购买，无法加入选课单".equals(ShadowToast.getTextOfLatestToast()));

        CourseDetailActivity other = detail(302, "三年级数学思维训练营");
        // With no active network the app toasts before sending anything; the 500 ms idle gives any
        // request time to reach the backend, so an empty cart is not checked too early.
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(network).setActiveNetworkInfo(null);
        TestBackend.tap(root(other), "加入选课单");
        TestBackend.idleUntil(() -> "请检查网络".equals(ShadowToast.getTextOfLatestToast()));
        TestBackend.idleFor(500);
        assertTrue(backend.store().userByUid(10001).cart.isEmpty());
    }

    @Test
    public void theCouponIsClaimedOnceAndAnExpiredOneNot() throws Exception {
        CourseDetailActivity page = detail(301, "三年级语文阅读提升课");
        // The coupon starts unclaimed; claiming is confirmed by the backend recording coupon 501,
        // not by the dialog.
        TestBackend.tap(root(page), "新人立减券");
        View dialog = shown(page, CouponDialog.class).getView();
        assertEquals("未领取", ((android.widget.TextView) dialog.findViewById(R.id.tv_status)).getText().toString());
        dialog.findViewById(R.id.tv_right_now_get).performClick();
        TestBackend.idleUntil(() -> backend.store().userByUid(10001).coupons.contains(501));
        // The dialog is dismissed and left 200 ms to go, so the wait after the next tap finds the
        // dialog built from the new server state, showing "已领取".
        find(page, CouponDialog.class).dismissAllowingStateLoss();
        TestBackend.idleFor(200);

        TestBackend.tap(root(page), "新人立减券");
        TestBackend.idleUntil(() -> find(page, CouponDialog.class) != null && find(page, CouponDialog.class).getView() != null
                && "已领取".contentEquals(((android.widget.TextView) find(page, CouponDialog.class).getView().findViewById(R.id.tv_status)).getText()));

        // Course 305 carries an expired coupon; tapping claim on it must leave coupon 502 out of
        // the user's coupons after a 500 ms idle.
        CourseDetailActivity expired = detail(305, "三年级语文写作启蒙");
        TestBackend.tap(root(expired), "语文课折扣券");
        View old = shown(expired, CouponDialog.class).getView();
        assertEquals("已失效", ((android.widget.TextView) old.findViewById(R.id.tv_status)).getText().toString());
        old.findViewById(R.id.tv_right_now_get).performClick();
        TestBackend.idleFor(500);
        assertFalse(backend.store().userByUid(10001).coupons.contains(502));
    }

    @Test
    public void theAuditionTheAdAndShareOpenTheirPages() throws Exception {
        CourseDetailActivity page = detail(302, "三年级数学思维训练营");

        // The audition row starts VideoPlayActivity in URL_PLAY mode with a url ending in this
        // course's audition file.
        TestBackend.tap(root(page), "试听");
        Intent video = nextStarted();
        assertEquals(VideoPlayActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("URL_PLAY", video.getStringExtra("type"));
        assertTrue(video.getStringExtra("url").endsWith("/video/audition-302.mp4"));

        // The ad row loads on its own, so its text is awaited before tapping it; the ad opens
        // WebActivity with extra "Url".
        TestBackend.idleUntil(() -> TestBackend.textView(root(page), "报名即送学习礼包") != null);
        TestBackend.tap(root(page), "报名即送学习礼包");
        Intent ad = nextStarted();
        assertEquals(WebActivity.class.getName(), ad.getComponent().getClassName());
        assertTrue(ad.getStringExtra("Url").endsWith("/ads/603.html"));

        // Without the chat app installed, tapping the friend target in the share dialog only
        // toasts.
        TestBackend.tap(root(page), "分享");
        DialogFragment share = shown(page, ShareDialog.class);
        TestBackend.tap(share.getView(), "微信好友");
        assertEquals("您尚未安装微信!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theHeaderPicturesOpenTheirPagesAndDetailShowsTheDetailPictures() throws Exception {
        CourseDetailActivity page = detail(302, "三年级数学思维训练营");
        Banner<?, ?> banner = page.findViewById(R.id.banner);
        // The header banner must hold two real pages, and the "1/2" indicator must be laid out
        // before the current page is clicked.
        TestBackend.idleUntil(() -> banner.getAdapter() != null && banner.getRealCount() == 2);
        TextView indicator = page.findViewById(R.id.tv_indicatior);
        TestBackend.idleUntil(() -> "1/2".contentEquals(indicator.getText()) && indicator.getWidth() > 0);
        // ViewPager2's first child is its internal RecyclerView; the holder at the current item is
        // the visible page, and clicking it opens the first top picture's web page.
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        TestBackend.idleUntil(() -> pages.findViewHolderForAdapterPosition(banner.getViewPager2().getCurrentItem()) != null);
        pages.findViewHolderForAdapterPosition(banner.getViewPager2().getCurrentItem()).itemView.performClick();
        assertTrue(nextStarted().getStringExtra("Url").endsWith("/course/detail/302_top_1.html"));

        ((AppBarLayout) page.findViewById(R.id.appbar)).setExpanded(false, false);
        TestBackend.idleUntil(() -> TestBackend.textView(root(page), "详情") != null);
        TestBackend.tap(root(page), "详情");
        TestBackend.idleUntil(() -> TestBackend.textView(root(page), page.getString(R.string.course_detail)) != null);
        // The detail title's parent row holds the picture as child 1; the wait passes once a
        // bitmap is loaded and the picture is as wide as the row.
        ViewGroup row = (ViewGroup) TestBackend.textView(root(page), page.getString(R.string.course_detail)).getParent();
        ImageView picture = (ImageView) row.getChildAt(1);
        TestBackend.idleUntil(() -> picture.getDrawable() instanceof BitmapDrawable && picture.getWidth() == row.getWidth());
    }

    @Test
    public void theChaptersAndTheTeacherPagesListTheirs() throws Exception {
        // The chapter page is built from the captured intent and awaited by one chapter title,
        // then checked for another.
        CourseDetailActivity page = detail(305, "三年级语文写作启蒙");
        TestBackend.tap(root(page), "查看全部章节");
        Intent chapters = nextStarted();
        assertEquals(CourseChapterActivity.class.getName(), chapters.getComponent().getClassName());
        CourseChapterActivity list = open(CourseChapterActivity.class, chapters, "写好一句话");
        assertNotNull(TestBackend.textView(root(list), "我的小作文"));

        // The detail page is still live, so its teacher row can be tapped after the chapter page;
        // it passes teacher_id 201.
        TestBackend.tap(root(page), "陈静");
        Intent teacherIntent = nextStarted();
        assertEquals(201, teacherIntent.getIntExtra("teacher_id", 0));
        CourseTeacherActivity teacher = open(CourseTeacherActivity.class, teacherIntent, "区级优秀教师");
        ViewPager pager = teacher.findViewById(R.id.viewpager);
        // Page 1 of the teacher's pager lists the teacher's courses; tapping one opens the detail
        // of course 301 through the same "courseBean" extra.
        pager.setCurrentItem(1);
        TestBackend.idleUntil(() -> TestBackend.textView(root(teacher), "三年级语文阅读提升课") != null);
        TestBackend.tap(root(teacher), "三年级语文阅读提升课");
        Intent course = nextStarted();
        assertEquals(CourseDetailActivity.class.getName(), course.getComponent().getClassName());
        assertEquals(301, ((CourseBean) course.getSerializableExtra("courseBean")).getCourse_id());
    }
}
