/*
 * Drives FeedbackActivity with photos returned as from the PictureSelector album. pickPhotos taps
 * the add entry, chooses the album in the dialog, checks that the album activity started, and
 * answers it with temp files of four known bytes. Tests check the photo grid's count, the preview
 * and delete taps, that a photo with no real path survives a later pick, and that submit validates
 * the phone before sending. The last test routes the idea endpoint to record requests, then
 * downloads the photo URL it carries to compare bytes.
 */
package com.obdera.zxbclassmobile.mine;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonPrimitive;
import com.luck.picture.lib.PictureExternalPreviewActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.entity.LocalMedia;
import com.obdera.backend.BackendRequest;
import com.obdera.backend.Reply;
import com.obdera.zxbclassmobile.TestBackend;
import com.obdera.zxbclassmobile.feedback.ui.FeedbackActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Feedback (FeedbackActivity, FeedbackViewModel, FeedbackPicViewModel) with photos picked in the album. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    @Rule
    public final TestBackend.StandIn backend = new TestBackend.StandIn();
    /**
     * The feedback screen built in setUp, shared by the helpers below.
     */
    private Activity feedback;
    /** Whether the album hands back the photos' real paths (a photo it has none for gives null). */
    private boolean realPaths = true;

    @Before
    public void setUp() throws Exception {
        // The picker's tap guard is static and outlives earlier tests in the process, so it is
        // reset before any album tap.
        MineScreens.freshPicker();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
    }

    /** Adds photos as the album hands them back: a content path and the file's real path. */
    private void pickPhotos(int count) throws Exception {
        MineScreens.tap(feedback, "添加图片");
        MineScreens.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从相册选择");
        // The intent is kept so receiveResult can answer exactly this request.
        Intent album = shadowOf(feedback).getNextStartedActivity();
        assertEquals(PictureSelectorActivity.class.getName(), album.getComponent().getClassName());
        ArrayList<LocalMedia> picked = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            File photo = File.createTempFile("photo", ".jpg");
            Files.write(photo.toPath(), new byte[]{1, 2, 3, 4});
            LocalMedia media = new LocalMedia();
            // The file name makes each content path distinct.
            media.setPath("content://media/external/images/media/" + photo.getName());
            media.setRealPath(realPaths ? photo.getPath() : null);
            picked.add(media);
        }
        // putIntentResult packs the list as the album's result, and receiveResult delivers it to
        // the feedback screen.
        shadowOf(feedback).receiveResult(album, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
        TestBackend.idleFor(200);
    }

    private RecyclerView photos() {
        // The first RecyclerView in the window, searched depth first, is the photo grid.
        return MineScreens.first(feedback.getWindow().getDecorView(), RecyclerView.class);
    }

    @Test
    public void aPickedPhotoIsPreviewedAndDeleted() throws Exception {
        pickPhotos(3);
        assertEquals(3, photos().getAdapter().getItemCount());
        // With three photos the add entry is hidden; after one is deleted it shows again.
        assertFalse(MineScreens.shows(feedback, "添加图片"));

        // The picker drops a tap within 800 ms of the last one it took (the album's).
        TestBackend.idleFor(800);
        // Child index 1 is the second photo, so the preview intent must carry position 1.
        ViewGroup second = (ViewGroup) photos().getChildAt(1);
        MineScreens.tapDescribed(second, "预览图片");
        Intent preview = shadowOf(feedback).getNextStartedActivity();
        assertEquals(PictureExternalPreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(1, preview.getIntExtra("position", -1));
        MineScreens.tapDescribed(second, "删除图片");
        TestBackend.idleFor(200);

        assertEquals(2, photos().getAdapter().getItemCount());
        assertTrue(MineScreens.shows(feedback, "添加图片"));
    }

    @Test
    public void aPhotoWithoutARealPathStaysWhenMoreArePicked() throws Exception {
        realPaths = false;
        pickPhotos(1);
        realPaths = true;
        // Waits out the 800 ms guard so the second album tap is not dropped.
        TestBackend.idleFor(800);
        pickPhotos(1);

        // The first photo, picked without a real path, is kept alongside the new one, giving 2.
        assertEquals(2, photos().getAdapter().getItemCount());
    }

    @Test
    public void theFormIsCheckedThenTheIdeaGoesWithItsUploadedPhoto() throws Exception {
        List<BackendRequest> ideas = Collections.synchronizedList(new ArrayList<>());
        // Records each idea request and replies ok with "success".
        backend.route("/learn/idea/acceptidea", request -> {
            ideas.add(request);
            return Reply.ok(new JsonPrimitive("success"));
        });
        MineScreens.type(feedback.getWindow().getDecorView(), "请填写问题描述", "上课时视频有时会卡住");
        // Seven digits, so the phone check must refuse the first submit.
        MineScreens.type(feedback.getWindow().getDecorView(), "请填写您的手机号", "1380000");
        pickPhotos(1);
        MineScreens.tap(feedback, "提交");
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());

        MineScreens.type(feedback.getWindow().getDecorView(), "请填写您的手机号", "13800000001");
        MineScreens.tap(feedback, "提交");
        TestBackend.idleUntil(feedback::isFinishing);

        assertEquals("提交反馈成功", ShadowToast.getTextOfLatestToast());
        // Only one request arrived, so the refused submit sent nothing.
        assertEquals(1, ideas.size());
        assertEquals("上课时视频有时会卡住", ideas.get(0).text("idea"));
        assertEquals("13800000001", ideas.get(0).text("mobile"));
        try (Response served = new OkHttpClient().newCall(new Request.Builder().url(ideas.get(0).text("picurl")).build()).execute()) {
            assertArrayEquals(new byte[]{1, 2, 3, 4}, served.body().bytes());
        }
    }
}
