/*
 * Hosts StudyCenterFragment for the seeded user after a password sign-in and checks the course
 * cards and chapter links through what the screen shows. texts joins the shown labels with "|", so
 * the assertions match ordered label sequences or regexes over them. tap finds a shown label,
 * clicks it and settles. One test replaces the course info reply through backend.route. The tall
 * h1600dp qualifier gives more of the list room to be laid out and shown, which matters because
 * find and texts skip views that are not shown. @After destroys the opened pages.
 */
package com.obdera.zxbclassmobile.study;

import static com.obdera.zxbclassmobile.study.StudyTests.next;
import static com.obdera.zxbclassmobile.study.StudyTests.tap;
import static com.obdera.zxbclassmobile.study.StudyTests.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.obdera.backend.Reply;
import com.obdera.zxbclassmobile.TestBackend;
import com.obdera.zxbclassmobile.study.des.placementtest.DesPlacementActivity;
import com.obdera.zxbclassmobile.study.studycenter.StudyCenterFragment;
import com.obdera.zxbclassmobile.study.studytab.chapterprelean.AddTeacherWechatActivity;
import com.obdera.zxbclassmobile.study.studytab.chapterprelean.FollowOfficialAccountActivity;
import com.obdera.zxbclassmobile.study.studytab.courseware.CourseWareActivity;
import com.talkcloud.room.TKRoomManager;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The study centre's course, its chapter pages and where their links lead. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class ChapterLinksTest {

    @Rule
    public final TestBackend.StandIn backend = new TestBackend.StandIn();

    /**
     * Decor view of the hosted activity, set by studyCentre and searched by tap and texts.
     */
    private View page;

    /**
     * signIn has to run before the fragment is added, so the page loads as the logged-in user.
     */
    private AppCompatActivity studyCentre() throws Exception {
        StudyTests.signIn();
        AppCompatActivity main = StudyTests.host(new StudyCenterFragment());
        page = main.getWindow().getDecorView();
        return main;
    }

    /**
     * Depth-first search that checks a view before its children and visits children in index
     * order. It returns the first RecyclerView found, or null if there is none.
     */
    private static RecyclerView list(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        // The instanceof check in the loop condition ends the loop at once for a view that is not
        // a group.
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = list(((android.view.ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @After
    public void close() {
        StudyTests.closeAll();
    }

    @Test
    public void theOwnedCourseShowsItsCurrentChapterAndMovesACardToTheTop() throws Exception {
        // Adding course 302 to user 10001 puts a second card below the first. 置顶 should then move
        // that card up.
        backend.store().userByUid(10001).courses.add(302);
        studyCentre();
        // The regex fixes the order: the store's energy value, the header labels, the first course
        // card with its chapter tabs and current chapter title, the three study steps with their
        // buttons, and later the second course.
        assertTrue(texts(page), texts(page).matches(backend.store().energy(backend.store().userByUid(10001)) + "\\|客服\\|反馈\\|精品 三年级语文阅读提升课\\|.*第1讲\\|第2讲\\|1\\|找准文章中心句\\|.*"
                + "课前预习\\|去预习\\|直播课堂\\|进入课堂\\|课后巩固\\|去练习\\|.*热门 三年级数学思维训练营.*"));

        tap(page, "置顶");
        // Comparing positions in the joined text checks the order, so the moved card must now come
        // before the other.
        assertTrue(texts(page), texts(page).indexOf("热门 三年级数学思维训练营") < texts(page).indexOf("精品 三年级语文阅读提升课"));
    }

    @Test
    public void aCourseWithoutChaptersMovedToTheTopShowsNoChapterOfTheCourseBefore() throws Exception {
        // The replaced reply gives course 301 two chapters and a chapterInfo with cid 401, and
        // gives course 302 an empty chapterIds list.
        backend.route("/learn/course/info", request -> Reply.ok(JsonParser.parseString("["
                + "{\"courseId\":\"301\",\"courseName\":\"三年级语文阅读提升课\",\"courseLabel\":\"精品\",\"chapterIds\":[\"401\",\"402\"],\"chapterInfo\":{\"cid\":401}},"
                + "{\"courseId\":\"302\",\"courseName\":\"三年级数学思维训练营\",\"courseLabel\":\"热门\",\"chapterIds\":[]}]")));
        studyCentre();
        assertTrue(texts(page), texts(page).contains("第2讲"));

        tap(page, "置顶");
        // After 302 moves up, it follows the header directly, and no chapter tab from course 301
        // is still shown.
        assertTrue(texts(page), texts(page).startsWith(backend.store().energy(backend.store().userByUid(10001)) + "|客服|反馈|热门 三年级数学思维训练营|"));
        assertFalse(texts(page), texts(page).contains("第2讲"));
    }

    @Test
    public void aLockedLinkSaysWhyAndOpensNothing() throws Exception {
        AppCompatActivity main = studyCentre();
        // The practice step comes after steps not yet done, so tapping it only toasts.
        tap(page, "去练习");

        assertEquals("请先完成上一个学习环节", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void theClassIsJoinedLiveThenWatchedBackWhereARecordingExists() throws Exception {
        studyCentre();
        // The first tap joins room-401. A second tap on the same button opens record/401, read
        // from the room manager's joined-room map.
        tap(page, "进入课堂");
        assertEquals("room-401", TKRoomManager.getInstance().getJoinedRoom().get("serial"));
        tap(page, "进入课堂");
        assertEquals("record/401", TKRoomManager.getInstance().getJoinedRoom().get("path"));

        // Chapter 2 has no recording path, so its second tap ends in the toast instead.
        tap(page, "第2讲");
        tap(page, "进入课堂");
        tap(page, "进入课堂");
        assertEquals("尚未生成录播路径", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void coursewareOpensItsPagesAndTheReportWaitsForTheClass() throws Exception {
        AppCompatActivity main = studyCentre();
        tap(page, "课堂报告");
        assertEquals("上完课后才能查看课堂报告", ShadowToast.getTextOfLatestToast());

        tap(page, "课件");
        CourseWareActivity courseware = next(main, CourseWareActivity.class);
        // The courseware page's list is found by the depth-first search and must hold three items.
        assertEquals(3, list(courseware.getWindow().getDecorView()).getAdapter().getItemCount());
    }

    @Test
    public void thePreLearningPageLeadsToTheTeacherTheAccountAndThePlacementTest() throws Exception {
        AppCompatActivity main = studyCentre();
        tap(page, "课前学习");

        // With activity checks on, starting an activity that cannot be resolved fails the test
        // instead of passing silently.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        tap(page, "添加老师微信");
        AddTeacherWechatActivity teacher = next(main, AddTeacherWechatActivity.class);
        // Tapping the account name copies it to the clipboard. The missing WeChat app is then
        // reported by a toast.
        tap(teacher.getWindow().getDecorView(), "zxbkt_zhou");
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("zxbkt_zhou", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertTrue(ShadowToast.showedToast("检查到您手机没有安装微信，请安装后使用该功能"));

        tap(page, "关注公众号");
        FollowOfficialAccountActivity account = next(main, FollowOfficialAccountActivity.class);
        tap(account.getWindow().getDecorView(), "复制公众号并打开微信");
        assertEquals("正小保课堂", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        tap(page, "摸底测试");
        DesPlacementActivity placement = next(main, DesPlacementActivity.class);
        assertTrue(texts(placement), texts(placement).contains("20"));
    }
}
