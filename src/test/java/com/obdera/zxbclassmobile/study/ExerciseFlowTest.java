/*
 * Runs the exercise screens against the test backend. One test follows the chain from the study
 * centre to the preview, its video and its questions. Answers are given by tapping a choice and by
 * filling a blank through a popup, and the test continues to the result and analysis pages after
 * submit. Other tests open ExerciseActivity directly with a TransExerciseParamEntity passed as
 * trans_param. The timed test swaps RxJava's computation scheduler for a TestScheduler to move the
 * exam clock by hand. @After resets RxJavaPlugins and destroys the opened pages, so later tests
 * get the normal scheduler and no leftover timers.
 */
package com.obdera.zxbclassmobile.study;

import static com.obdera.zxbclassmobile.study.StudyTests.next;
import static com.obdera.zxbclassmobile.study.StudyTests.settle;
import static com.obdera.zxbclassmobile.study.StudyTests.tap;
import static com.obdera.zxbclassmobile.study.StudyTests.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.appcompat.app.AppCompatActivity;

import com.obdera.zxbclassmobile.R;
import com.obdera.zxbclassmobile.TestBackend;
import com.obdera.zxbclassmobile.app.auth.UserPrefs;
import com.obdera.zxbclassmobile.app.widget.dialog.ExamTimeoutDialog;
import com.obdera.zxbclassmobile.app.widget.dialog.LeaveExamPlaceDialog;
import com.obdera.zxbclassmobile.app.widget.dialog.UnansweredDialog;
import com.obdera.zxbclassmobile.study.des.placementtestresult.DesPlacementResultActivity;
import com.obdera.zxbclassmobile.study.des.previewstudy.DesPreviewStudyActivity;
import com.obdera.zxbclassmobile.study.studycenter.StudyCenterFragment;
import com.obdera.zxbclassmobile.study.studysdk.entites.TransExerciseParamEntity;
import com.obdera.zxbclassmobile.study.studysdk.ui.ExerciseActivity;
import com.obdera.zxbclassmobile.study.studysdk.ui.ExerciseAnswerActivity;
import com.obdera.zxbclassmobile.study.studytab.play.VideoPlayActivity;
import com.obdera.dlbizplayer.video.BizVideoPlayerView;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.simple.eventbus.EventBus;

/** Doing exercises: the preview page and its video, choice and fill-in answers, submit, result and analysis. */
@RunWith(RobolectricTestRunner.class)
public class ExerciseFlowTest {

    @Rule
    public final TestBackend.StandIn backend = new TestBackend.StandIn();

    @After
    public void close() {
        StudyTests.closeAll();
        RxJavaPlugins.reset();
    }

    /**
     * Builds the parameter the activity reads. Callers pass 1 with link 701 for the questions or 5
     * with paper 601 for the timed test, with -1 for the id they leave out. Course 301 and a
     * duration of 20 are fixed.
     */
    private static ExerciseActivity exercise(int localType, int linkId, int paperId) throws Exception {
        TransExerciseParamEntity param = new TransExerciseParamEntity();
        param.setLocalType(localType);
        param.setLinkID(linkId);
        param.setPaperId(paperId);
        param.setCourseID(301);
        param.setPDuration(20);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExerciseActivity.class)
                .putExtra("trans_param", param);
        return StudyTests.open(ExerciseActivity.class, intent);
    }

    private static void fillIn(ExerciseActivity activity, String answer) throws Exception {
        // The blank shows as ____. Tapping it opens a PopupWindow, found as the application's
        // latest popup, whose field takes the answer and whose button confirms it.
        tap(activity.getWindow().getDecorView(), "____");
        PopupWindow popup = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((EditText) popup.getContentView().findViewById(R.id.et_answer)).setText(answer);
        popup.getContentView().findViewById(R.id.btn_fill_blank).performClick();
        settle();
    }

    /** The live threads of java.util.Timer, which are named Timer-n. */
    private static Set<Thread> timerThreads() {
        // Copying the key set into a new HashSet lets removeIf filter the copy without touching
        // the map returned by getAllStackTraces.
        Set<Thread> threads = new HashSet<>(Thread.getAllStackTraces().keySet());
        threads.removeIf(thread -> !thread.getName().startsWith("Timer-"));
        return threads;
    }

    @Test
    public void aPreviewIsAnsweredScoredRewardedAndAnalysed() throws Exception {
        StudyTests.signIn();
        AppCompatActivity main = StudyTests.host(new StudyCenterFragment());
        tap(main.getWindow().getDecorView(), "去预习");
        DesPreviewStudyActivity preview = next(main, DesPreviewStudyActivity.class);
        tap(preview.getWindow().getDecorView(), "预习视频");
        VideoPlayActivity video = next(preview, VideoPlayActivity.class);
        // The player is reached as the parent of its back button. A null here fails on the next
        // line.
        BizVideoPlayerView player = video.findViewById(R.id.dlplayer_video_top_back).getParent() instanceof BizVideoPlayerView
                ? (BizVideoPlayerView) video.findViewById(R.id.dlplayer_video_top_back).getParent() : null;
        assertTrue(player.getUrl(), player.isPlaying() && player.getUrl().endsWith("/k12video/hls/yuxi/701.m3u8"));
        assertTrue(texts(video.getWindow().getDecorView()), !texts(video.getWindow().getDecorView()).contains("暂无数据"));
        // Timer threads already alive before the exercise opens. After submit, every live timer
        // thread must be one of these.
        Set<Thread> timersBefore = timerThreads();
        tap(preview.getWindow().getDecorView(), "预习题");
        ExerciseActivity exercise = next(preview, ExerciseActivity.class);

        // B and 开头 are the answers that the analysis later marks correct, giving 2 of 2.
        tap(exercise.getWindow().getDecorView(), "B");
        fillIn(exercise, "开头");
        tap(exercise.getWindow().getDecorView(), "提交");
        DesPlacementResultActivity result = next(exercise, DesPlacementResultActivity.class);
        // The answer timer's thread ends with the submit.
        TestBackend.idleUntil(() -> timersBefore.containsAll(timerThreads()));

        // The result shows a reward of 5. The stored energy must then match the backend's value
        // for the user.
        assertTrue(texts(result), texts(result).contains("课前预习完成|欧耶，课前预习完成啦!|5|"));
        assertEquals(String.valueOf(backend.store().energy(backend.store().userByUid(10001))), UserPrefs.getEnergy());
        // texts reads a showing dialog in preference to the page, so dismissing the dialog lets
        // the page's count be read.
        ShadowDialog.getLatestDialog().dismiss();
        assertTrue(texts(result), texts(result).contains("答对2题共2题"));
        tap(result.getWindow().getDecorView(), "查看解析");
        ExerciseAnswerActivity analysis = next(result, ExerciseAnswerActivity.class);
        assertTrue(texts(analysis), texts(analysis).matches(".*回答正确\\|B\\|.*回答正确\\|开头\\|.*"));
        // The next click skips tap, which clears the guard itself, so the guard is cleared here by
        // hand.
        TestBackend.clearTapGuard();
        // The first child of the content's first child is clicked as the page's back control, and
        // the page must finish.
        ViewGroup page = (ViewGroup) ((ViewGroup) analysis.findViewById(android.R.id.content)).getChildAt(0);
        ((ViewGroup) page.getChildAt(0)).getChildAt(0).performClick();
        settle();
        assertTrue(analysis.isFinishing());
    }

    @Test
    public void aRewardBeforeTheEnergyHasLoadedCountsFromZero() throws Exception {
        StudyTests.signIn();
        StudyTests.host(new StudyCenterFragment());
        // Clears the stored energy before the event. A posted add_user_energy of 5 must then leave
        // exactly "5".
        UserPrefs.setEnergy("");

        EventBus.getDefault().post(5, "add_user_energy");
        assertEquals("5", UserPrefs.getEnergy());
    }

    @Test
    public void anUnansweredQuestionStopsTheSubmit() throws Exception {
        StudyTests.signIn();
        // Only one of the questions gets an answer, so submit stops with the unanswered dialog and
        // a count of 1.
        ExerciseActivity exercise = exercise(1, 701, -1);
        tap(exercise.getWindow().getDecorView(), "B");
        tap(exercise.getWindow().getDecorView(), "提交");

        assertTrue(ShadowDialog.getLatestDialog() instanceof UnansweredDialog);
        assertTrue(texts(exercise), texts(exercise).contains("1题未答"));
    }

    @Test
    public void aTimedTestOffersToSubmitWhenTimeRunsOutAndWarnsOnLeaving() throws Exception {
        TestScheduler clock = new TestScheduler();
        // Must be set before the exercise opens, so its countdown runs on this clock. The clock
        // moves only when advanced.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        StudyTests.signIn();
        ExerciseActivity exercise = exercise(5, -1, 601);

        exercise.onBackPressed();
        settle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof LeaveExamPlaceDialog);
        ShadowDialog.getLatestDialog().dismiss();
        // 20 * 60 - 6 = 1194 seconds, six seconds short of the 20-minute duration set in
        // exercise(). The timeout dialog must already be showing at that point.
        clock.advanceTimeBy(20 * 60 - 6, TimeUnit.SECONDS);
        settle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ExamTimeoutDialog);
    }
}
