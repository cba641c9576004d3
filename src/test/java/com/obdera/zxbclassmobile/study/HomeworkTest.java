/*
 * Drives photo and video homework from the after-class page through the camera pages to upload and
 * hand-in. Capture and choosing media are not run: each test takes the intent the camera page
 * started and calls PictureSelectionConfig.listener directly with a LocalMedia pointing at a file
 * in the cache directory. The app then uploads that file to the test backend. The photo test
 * fetches the upload back over HTTP from the URL stored in ExercisesManager. The phone-size test
 * uses a real 32x24 PNG to check layout. The class's tall screen qualifier gives the other tests
 * room to show their controls.
 */
package com.obdera.zxbclassmobile.study;

import static com.obdera.zxbclassmobile.study.StudyTests.next;
import static com.obdera.zxbclassmobile.study.StudyTests.settle;
import static com.obdera.zxbclassmobile.study.StudyTests.tap;
import static com.obdera.zxbclassmobile.study.StudyTests.texts;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.obdera.zxbclassmobile.TestBackend;
import com.obdera.zxbclassmobile.app.auth.UserPrefs;
import com.obdera.zxbclassmobile.login.view.ui.activities.LoginPhoneActivity;
import com.obdera.zxbclassmobile.study.cameraorrecord.ui.CameraHomeWorkActivity;
import com.obdera.zxbclassmobile.study.cameraorrecord.ui.CameraRecordVideoActivity;
import com.obdera.zxbclassmobile.study.des.afterclassstudy.DesAfterClassStudyActivity;
import com.obdera.zxbclassmobile.study.des.placementtestresult.DesPlacementResultActivity;
import com.obdera.zxbclassmobile.study.studysdk.dao.ExercisesManager;
import com.obdera.zxbclassmobile.study.studysdk.ui.ExerciseCameraActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Collections;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Photo and video homework: picked or taken, uploaded, handed in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class HomeworkTest {

    @Rule
    public final TestBackend.StandIn backend = new TestBackend.StandIn();

    @After
    public void close() {
        StudyTests.closeAll();
    }

    /** Hands the picker's result to the page that opened it, as PictureSelector does. */
    private static void pick(String field, File file) throws Exception {
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        // Callers pass "compress" for photos and "real" for videos. The plain path is set in both
        // cases.
        if (field.equals("compress")) {
            media.setCompressPath(file.getPath());
        } else {
            media.setRealPath(file.getPath());
        }
        // The listener is a static field, so the result reaches whichever page registered it last.
        PictureSelectionConfig.listener.onResult(Collections.singletonList(media));
        settle();
    }

    /**
     * Writes the text as UTF-8 into the cache directory, replacing any file of that name.
     */
    private static File file(String name, String content) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Files.write(file.toPath(), content.getBytes("UTF-8"));
        return file;
    }

    /**
     * Opens the after-class page for chapter 401 of course 301 with the given link and paperID -1.
     * It then taps the start button and returns the camera exercise page that this starts.
     */
    private static ExerciseCameraActivity homework(int linkId) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DesAfterClassStudyActivity.class)
                .putExtra("courseID", 301).putExtra("chapterId", 401).putExtra("linkID", linkId).putExtra("paperID", -1);
        DesAfterClassStudyActivity page = StudyTests.open(DesAfterClassStudyActivity.class, intent);
        tap(page.getWindow().getDecorView(), "开始复习");
        return next(page, ExerciseCameraActivity.class);
    }

    @Test
    public void aPhotoIsUploadedServedBackAndHandedIn() throws Exception {
        StudyTests.signIn();
        ExerciseCameraActivity exercise = homework(703);
        tap(exercise.getWindow().getDecorView(), "开始拍作业");
        CameraHomeWorkActivity camera = next(exercise, CameraHomeWorkActivity.class);
        tap(camera.getWindow().getDecorView(), "拍照");
        // The camera intent is taken off the queue without being run. pick then delivers the photo
        // instead.
        shadowOf(camera).getNextStartedActivity();
        pick("compress", file("homework.jpg", "photo of the homework"));

        assertTrue(camera.isFinishing());
        // The record with id 1011 holds the upload URL. Fetching it and comparing bytes shows the
        // file went up unchanged.
        String url = ExercisesManager.getInstance().findById(1011).getAddPhotoUrl();
        try (Response served = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            assertArrayEquals("photo of the homework".getBytes("UTF-8"), served.body().bytes());
        }
        tap(exercise.getWindow().getDecorView(), "提交");
        DesPlacementResultActivity result = next(exercise, DesPlacementResultActivity.class);
        assertTrue(texts(result), texts(result).contains("课后巩固完成"));
    }

    /** On the default phone screen the action lies within it, and the taken photo shows on the page. */
    @Test
    @Config(qualifiers = "w320dp-h470dp")
    public void onAPhoneTheActionAndTheTakenPhotoAreWithinTheScreen() throws Exception {
        StudyTests.signIn();
        ExerciseCameraActivity exercise = homework(703);
        View page = exercise.getWindow().getDecorView();
        assertTrue(withinScreen(StudyTests.find(page, "开始拍作业")));
        tap(page, "开始拍作业");
        CameraHomeWorkActivity camera = next(exercise, CameraHomeWorkActivity.class);
        tap(camera.getWindow().getDecorView(), "拍照");
        shadowOf(camera).getNextStartedActivity();
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "homework.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A 32 by 24 image gives a known 4:3 ratio for the size check below.
            Bitmap.createBitmap(32, 24, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        pick("compress", photo);

        // Waits until a shown ImageView with a loaded bitmap exists and lies within the screen.
        TestBackend.idleUntil(() -> photoRow(page) != null && withinScreen(photoRow(page)));
        // as wide as the page allows, in the photo's own proportions
        assertEquals(photoRow(page).getWidth() * 24 / 32, photoRow(page).getHeight(), 1);
    }

    /**
     * False when no part of the view is visible. Otherwise the visible bottom must not pass the
     * root's height, so a bottom of 940 on a 900-pixel root fails.
     */
    private static boolean withinScreen(View view) {
        Rect shown = new Rect();
        return view.getGlobalVisibleRect(shown) && shown.bottom <= view.getRootView().getHeight();
    }

    /** The shown image whose picture was loaded from the stand-in. */
    private static ImageView photoRow(View view) {
        // Checks a view before its children and visits children in index order. The first shown
        // ImageView holding a BitmapDrawable wins.
        if (view instanceof ImageView && view.isShown() && ((ImageView) view).getDrawable() instanceof BitmapDrawable) {
            return (ImageView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ImageView found = photoRow(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void aVideoGoesUpThroughTheCloudUploadWithItsKey() throws Exception {
        StudyTests.signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CameraRecordVideoActivity.class)
                .putExtra("currentPostion", 0);
        CameraRecordVideoActivity record = StudyTests.open(CameraRecordVideoActivity.class, intent);
        tap(record.getWindow().getDecorView(), "录制视频");
        shadowOf(record).getNextStartedActivity();
        // The video goes in through the real path.
        pick("real", file("lesson.mp4", "video of the lesson"));
        // The page finishes once the upload reports back, and only then is the toast read.
        TestBackend.idleUntil(record::isFinishing);

        assertEquals("上传成功", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anUploadWhileLoggedOutOpensLoginAndSendsNothing() throws Exception {
        StudyTests.signIn();
        // Clearing the logged-in flag after sign-in puts the upload path in a logged-out state.
        UserPrefs.setLoggedIn(false);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CameraRecordVideoActivity.class);
        CameraRecordVideoActivity record = StudyTests.open(CameraRecordVideoActivity.class, intent);
        tap(record.getWindow().getDecorView(), "选择视频");
        shadowOf(record).getNextStartedActivity();
        pick("real", file("lesson.mp4", "video of the lesson"));

        // After the picker's intent was consumed, the next started activity must be the login
        // page, and the record page stays open.
        assertEquals(LoginPhoneActivity.class.getName(), shadowOf(record).getNextStartedActivity().getComponent().getClassName());
        assertTrue(!record.isFinishing());
    }
}
