package com.obdera.zxbclassmobile.mine;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.EditText;
import android.widget.ImageView;

import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.PictureSelectorCameraEmptyActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.obdera.backend.Store;
import com.obdera.zxbclassmobile.R;
import com.obdera.zxbclassmobile.TestBackend;
import com.obdera.zxbclassmobile.mine.userinfo.ui.EditUserInfoItemActivity;
import com.obdera.zxbclassmobile.mine.userinfo.ui.UserInfoActivity;
import com.obdera.zxbclassmobile.study.studysdk.dao.GradeInfoManager;
import com.pritaren.commonlib.base.ContainerActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;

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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The profile (UserInfoActivity, UserInfoViewModel, UserInfoModel2) and its edits against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoTest {

    @Rule
    public final TestBackend.StandIn backend = new TestBackend.StandIn();
    private Store.User user;
    /**
     * Built in setUp; tests that need a controller, for recreate, build a separate profile of
     * their own.
     */
    private Activity profile;

    @Before
    public void setUp() throws Exception {
        user = MineScreens.signIn(backend.store(), 10001);
        MineScreens.freshPicker();
        // Storage was allowed when the app asked for it at its start.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        profile = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        // The test waits for the fetched name, so every test starts on a loaded profile.
        TestBackend.idleUntil(() -> MineScreens.shows(profile, "张小明"));
    }

    private static Dialog dialogShowing(String text) throws Exception {
        // The text check matters because an older dialog can still be the latest one, and waiting
        // only for a non-null dialog could return that one.
        TestBackend.idleUntil(() -> ShadowDialog.getLatestDialog() != null
                && MineScreens.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text) != null);
        return ShadowDialog.getLatestDialog();
    }

    private Activity editName(String name) {
        MineScreens.tap(profile, "姓名");
        Intent intent = shadowOf(profile).getNextStartedActivity();
        // The edit screen is built from the intent the 姓名 row started, so it receives the extras
        // that row passed.
        Activity edit = Robolectric.buildActivity(EditUserInfoItemActivity.class, intent).setup().get();
        MineScreens.first(edit.getWindow().getDecorView(), EditText.class).setText(name);
        MineScreens.tap(edit, "保存");
        return edit;
    }

    @Test
    public void theProfileShowsTheUsersNameGenderAndGrade() {
        assertTrue(MineScreens.shows(profile, "男"));
        assertTrue(MineScreens.shows(profile, "三年级"));
    }

    @Test
    public void aNewNameIsSavedAndShownOnTheProfile() throws Exception {
        Activity edit = editName("张明明");
        // The test waits for the edit screen to finish before checking the store and the profile.
        TestBackend.idleUntil(edit::isFinishing);

        assertEquals("张明明", user.fullName);
        // The profile built in setUp, still open behind the edit screen, shows the new name
        // without being rebuilt.
        assertTrue(MineScreens.shows(profile, "张明明"));
    }

    @Test
    public void anEmptyNameIsNotSent() throws Exception {
        Activity edit = editName("");

        // An empty name stops at a toast: the edit screen stays open and the store keeps the old
        // name.
        assertEquals("请输入您的姓名", ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());
        assertEquals("张小明", user.fullName);
    }

    @Test
    public void thePickedGenderIsSaved() throws Exception {
        MineScreens.tap(profile, "性别");
        MineScreens.tap(dialogShowing("女").getWindow().getDecorView(), "女");
        // The store changes before the screen does, so the two are waited on separately.
        TestBackend.idleUntil(() -> "女".equals(user.sex));

        TestBackend.idleUntil(() -> MineScreens.shows(profile, "女"));
    }

    @Test
    public void theGradeDialogStaysOpenWhenTheScreenTurns() throws Exception {
        // A separate controller is needed because recreate works on a controller, and setUp keeps
        // only the activity.
        ActivityController<UserInfoActivity> turned = Robolectric.buildActivity(UserInfoActivity.class).setup();
        TestBackend.idleUntil(() -> MineScreens.shows(turned.get(), "张小明"));
        MineScreens.tap(turned.get(), "年级");
        Dialog before = dialogShowing("五年级");

        // recreate destroys the activity and builds a new one, as a configuration change such as a
        // screen rotation would.
        turned.recreate();

        // A different latest dialog shows that the new activity showed the grade dialog again,
        // rather than the old one still being reported.
        TestBackend.idleUntil(() -> ShadowDialog.getLatestDialog() != before);
        assertTrue(dialogShowing("五年级").isShowing());
    }

    @Test
    public void thePickedGradeIsSavedAndTheGradesAreCached() throws Exception {
        // The mine tab is opened alongside the profile, so it can be checked for the grade change
        // too; it is destroyed by hand at the end, since no tearDown does it here.
        ActivityController<ContainerActivity> mine = MineTabTest.showMineTab();
        Activity tab = mine.get();
        MineScreens.tap(profile, "年级");
        MineScreens.tap(dialogShowing("五年级").getWindow().getDecorView(), "五年级");
        TestBackend.idleUntil(() -> "五年级".equals(user.grade));

        TestBackend.idleUntil(() -> MineScreens.shows(profile, "五年级"));
        assertTrue(MineScreens.shows(tab, "五年级"));
        // After the grade list was fetched, GradeInfoManager holds seven grades.
        assertEquals(7, GradeInfoManager.getInstance().findAll().size());
        mine.pause().stop().destroy();
    }

    @Test
    public void theCameraOpensThroughThePicker() throws Exception {
        // The avatar choices open from the view with id qr_code_image.
        profile.findViewById(R.id.qr_code_image).performClick();
        MineScreens.tap(dialogShowing("拍照").getWindow().getDecorView(), "拍照");

        // Taking a photo goes through the picker's camera activity rather than a camera intent.
        assertEquals(PictureSelectorCameraEmptyActivity.class.getName(),
                shadowOf(profile).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theAvatarPickedInTheAlbumIsUploadedServedBackAndShown() throws Exception {
        profile.findViewById(R.id.qr_code_image).performClick();
        MineScreens.tap(dialogShowing("从相册选择").getWindow().getDecorView(), "从相册选择");
        // allow is called before the started intent is read, since the album starts only after
        // this step.
        MineScreens.allow(profile);
        Intent album = shadowOf(profile).getNextStartedActivity();
        assertEquals(PictureSelectorActivity.class.getName(), album.getComponent().getClassName());

        // The album hands back the photo the user picked and cropped: a small picture.
        byte[] photo = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAIAAAACCAIAAAD91JpzAAAAEElEQVR4nGOQXLsDiBggFAAnWgX5Y5jPlgAAAABJRU5ErkJggg==");
        // The bytes go to a temp file whose path is set as the cut path, as the picker does for a
        // cropped image.
        File cropped = File.createTempFile("avatar", ".png");
        Files.write(cropped.toPath(), photo);
        LocalMedia picked = new LocalMedia();
        picked.setCutPath(cropped.getPath());
        // receiveResult hands the profile the album's reply, as if the picker returned RESULT_OK
        // with this one item.
        shadowOf(profile).receiveResult(album, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(picked))));
        // The icon URL stays empty until the upload is recorded in the store.
        TestBackend.idleUntil(() -> !user.iconUrl.isEmpty());

        // Fetching the stored icon URL must return the very bytes that were uploaded.
        try (Response served = new OkHttpClient().newCall(new Request.Builder().url(user.iconUrl).build()).execute()) {
            assertArrayEquals(photo, served.body().bytes());
        }
        ImageView avatar = profile.findViewById(R.id.avatar_image);
        // A BitmapDrawable on the avatar view means the served image was loaded and set.
        TestBackend.idleUntil(() -> avatar.getDrawable() instanceof BitmapDrawable);
    }
}
