package com.obdera.zxbclassmobile.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.obdera.zxbclassmobile.TestBackend;
import com.obdera.zxbclassmobile.app.ui.activity.WebActivity;
import com.obdera.zxbclassmobile.mine.news.ui.NewsActivity;
import com.obdera.zxbclassmobile.mine.news.ui.NoticeMessageActivity;
import com.obdera.zxbclassmobile.mine.news.ui.StudyRemindActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The news centre (NewsActivity), its notice messages and study reminders against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class NewsTest {

    @Rule
    public final TestBackend.StandIn backend = new TestBackend.StandIn();

    @Before
    public void setUp() {
        // Signed in before any screen is built, because each list loads when it is created.
        MineScreens.signIn(backend.store(), 10001);
    }

    /** The web page the app opened last, from its application context. */
    private static String openedPage() {
        // Read from the application's shadow, because a start made through the application context
        // does not show on an activity's shadow.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
        // The page address travels in the "Url" extra.
        return intent.getStringExtra("Url");
    }

    @Test
    public void eachUnreadMarkGoesOnceItsListIsRead() throws Exception {
        ActivityController<NewsActivity> news = Robolectric.buildActivity(NewsActivity.class).setup();
        // The test waits until at least one 未读 mark is showing before it opens any list.
        TestBackend.idleUntil(() -> MineScreens.find(news.get().getWindow().getDecorView(), "未读") != null);

        MineScreens.tap(news.get(), "通知消息");
        Intent notices = shadowOf(news.get()).getNextStartedActivity();
        // The notice screen is built from the intent the centre started, so it receives the extras
        // the centre passed.
        Activity list = Robolectric.buildActivity(NoticeMessageActivity.class, notices).setup().get();
        TestBackend.idleUntil(() -> MineScreens.shows(list, "春季班开学通知"));
        // Pausing and resuming the centre brings its unread marks up to date after the notices
        // were read; the fixed 500 ms idle gives that reply time to arrive.
        news.pause().resume();
        TestBackend.idleFor(500);

        MineScreens.tap(news.get(), "学习提醒");
        assertEquals(StudyRemindActivity.class.getName(), shadowOf(news.get()).getNextStartedActivity().getComponent().getClassName());
        // After only the notices were read, exactly one unread mark remains, the one on the study
        // reminders, whose screen was started but never built.
        assertEquals(1, MineScreens.count(news.get().getWindow().getDecorView(), "未读"));
    }

    @Test
    public void aNoticeOpensItsPageAndLoadingPastTheLastPageAddsNothing() throws Exception {
        Activity list = Robolectric.buildActivity(NoticeMessageActivity.class).setup().get();
        TestBackend.idleUntil(() -> MineScreens.shows(list, "App 新版本上线"));
        RecyclerView rows = MineScreens.first(list.getWindow().getDecorView(), RecyclerView.class);

        // A pull-up past the two notices asks for a page beyond the last one, and the row count
        // must stay at two.
        MineScreens.drag(MineScreens.first(list.getWindow().getDecorView(), SmartRefreshLayout.class), -400);
        TestBackend.idleFor(500);
        assertEquals(2, rows.getAdapter().getItemCount());
        MineScreens.tap(list, "春季班开学通知");
        assertTrue(openedPage().endsWith("/push/701.html"));
    }

    @Test
    public void studyRemindersNameTheirCourseAndChapter() throws Exception {
        Activity list = Robolectric.buildActivity(StudyRemindActivity.class).setup().get();
        // The full reminder title joins the course name and the chapter, which is what the test
        // name promises.
        TestBackend.idleUntil(() -> MineScreens.shows(list, "《三年级语文阅读提升课》读懂人物的心情即将开课"));

        assertTrue(MineScreens.shows(list, "作业提醒"));
        assertTrue(MineScreens.shows(list, "课程内容：完成《找准文章中心句》课后练习"));
        MineScreens.tap(list, "《三年级语文阅读提升课》找准文章中心句的作业已布置");
        assertTrue(openedPage().endsWith("/push/802.html"));
    }
}
