/*
 * Drives the chat activity through the JS bridge object it registers as "app", in the way the chat
 * page script would call it, while a TestBackend rule answers its uploads and downloads. Each test
 * first calls open(), which builds the activity with a fromPage extra and keeps both the activity
 * and its bridge. Helpers then record a voice clip, read the last thing the WebView loaded, and
 * decode the appSendMsg payload. The WebView's last loaded URL covers page loads and "javascript:"
 * calls alike, so tests check the page address and the scripts handed to the page through the one
 * value.
 */
package com.obdera.zxbclassmobile.onlineservice;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.obdera.framework.utils.PropertiesManager;
import com.obdera.zxbclassmobile.R;
import com.obdera.zxbclassmobile.TestBackend;
import com.obdera.zxbclassmobile.app.widget.dialog.PhotoFragmentDialog;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * The online-service chat page (ChatWebActivity) and its JS bridge, driven as the page drives it,
 * with the chat host's uploads answered by the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatWebActivityTest {

    /**
     * One backend per test; aFailedUploadSendsThePageNothing stops it to make the upload fail.
     */
    @Rule
    public final TestBackend.StandIn backend = new TestBackend.StandIn();
    /**
     * Both fields stay null until open() runs, so every test calls open() before using them.
     */
    private ChatWebActivity chat;
    private ChatWebActivity.JavaScriptInterface page;

    /**
     * Runs before each test, so these four permissions are already held when open() builds the
     * activity.
     */
    @Before
    public void grantPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CALL_PHONE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Opens the chat as the course tab does. */
    private void open() {
        // The fromPage value is what opensTheChatPageOfTheChatHost later expects to find inside
        // the page URL.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatWebActivity.class)
                .putExtra("fromPage", "com.obdera.zxbclassmobile.course.coursemain.CourseMainFragment");
        // setup() takes the activity through create, start and resume, so the first page load has
        // already happened when get() returns.
        chat = Robolectric.buildActivity(ChatWebActivity.class, intent).setup().get();
        // The bridge is cast to the activity's own inner type so the tests can call its methods
        // directly.
        page = (ChatWebActivity.JavaScriptInterface) shadowOf(chat.webView).getJavascriptInterface("app");
    }

    private String lastScript() {
        // Null when nothing has been loaded, as in the offline test; otherwise the latest page
        // address or "javascript:" call.
        return shadowOf(chat.webView).getLastLoadedUrl();
    }

    /** Records a voice message of the given length, the test writing what the microphone would. */
    private File record(String seconds) throws Exception {
        // startRecord must come first: it creates the recorder whose path is read next.
        page.startRecord();
        // The recorder is a private field, so it is read by reflection.
        Field recorder = ChatWebActivity.class.getDeclaredField("recorder");
        recorder.setAccessible(true);
        File recording = new File(((ChatRecorder) recorder.get(chat)).getRecordPath());
        // Three known bytes are written so the uploaded file can later be compared byte for byte
        // with what its URL serves.
        Files.write(recording.toPath(), new byte[]{1, 2, 3});
        // The duration goes in as a string; "3" leads to a sent message and "1" to a dropped one.
        page.stopRecord(seconds);
        return recording;
    }

    /** The result of the chat host's answer that the app handed to the page's appSendMsg. */
    private JsonObject sentMessage() throws Exception {
        // Waits until the app has handed an upload answer to the page.
        TestBackend.idleUntil(() -> lastScript().startsWith("javascript:appSendMsg('"));
        // Index 23 is the length of "javascript:appSendMsg('" (11 + 11 + 1), and the last two
        // characters are the closing "')", so the substring below keeps only the escaped literal.
        String script = lastScript();
        // The app escapes the answer for a JS string literal; read as a JSON string it is the answer again.
        String answer = new Gson().fromJson("\"" + script.substring(23, script.length() - 2) + "\"", String.class);
        // The fields the tests read (duration, url, type) sit under the answer's "result" member.
        return new Gson().fromJson(answer, JsonObject.class).getAsJsonObject("result");
    }

    /**
     * Reads the whole body of a URL, used to compare what the backend serves with the bytes the
     * test wrote.
     */
    private static byte[] fetch(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    @Test
    public void opensTheChatPageOfTheChatHost() {
        open();

        String url = lastScript();
        // The address is the chat domain followed directly by "?from=ydkt&sid=", with no slash in
        // between.
        assertTrue(url, url.startsWith(PropertiesManager.getInstance().getProperty("WEB_CHAT_DOMAIN") + "?from=ydkt&sid="));
        // The trailing "&" shows that fromPage sits mid-query, with another parameter after it.
        assertTrue(url, url.contains("&fromPage=com.obdera.zxbclassmobile.course.coursemain.CourseMainFragment&"));
    }

    @Test
    public void withoutNetworkTheErrorViewRetriesThePage() {
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so the connection can be restored before the retry.
        NetworkInfo connected = network.getActiveNetworkInfo();
        // A null active network makes the activity see no connection.
        shadowOf(network).setActiveNetworkInfo(null);
        open();
        assertEquals(View.VISIBLE, chat.findViewById(R.id.web_error_layout).getVisibility());
        // While offline, nothing is loaded into the WebView.
        assertNull(lastScript());

        shadowOf(network).setActiveNetworkInfo(connected);
        chat.findViewById(R.id.web_error_retry).performClick();
        // The retry hides the error view and loads the page again.
        assertEquals(View.GONE, chat.findViewById(R.id.web_error_layout).getVisibility());
        assertTrue(lastScript().contains("?from=ydkt&"));
    }

    @Test
    public void aVoiceMessageIsUploadedAndSentToThePage() throws Exception {
        open();
        File recording = record("3");

        JsonObject message = sentMessage();
        // The duration in the message is the one passed to stopRecord, 3.
        assertEquals(3, message.get("duration").getAsInt());
        assertArrayEquals(new byte[]{1, 2, 3}, fetch(message.get("url").getAsString()));
        // The local recording is deleted once it has been sent.
        assertFalse(recording.exists());
    }

    @Test
    public void aRecordingOfOneSecondIsDroppedUnsent() throws Exception {
        open();
        File recording = record("1");
        // The 500 ms idle gives any upload time to happen, so the check below shows that none did.
        TestBackend.idleFor(500);

        // Only the timing reset reaches the page, with no appSendMsg, and the clip is deleted as
        // well.
        assertEquals("javascript:startRecordTiming(false)", lastScript());
        assertFalse(recording.exists());
    }

    @Test
    public void aFailedUploadSendsThePageNothing() throws Exception {
        open();
        // Stopping the backend before recording makes the upload fail; after 1500 ms only the
        // timing reset has reached the page.
        backend.stop();
        record("3");
        TestBackend.idleFor(1500);

        assertEquals("javascript:startRecordTiming(false)", lastScript());
    }

    @Test
    public void aPickedPictureIsUploadedAndSentToThePage() throws Exception {
        open();
        page.openImg();
        // The 100 ms idle lets the picker dialog fragment show before it is looked up by its
        // "dialog" tag.
        TestBackend.idleFor(100);
        PhotoFragmentDialog picker = (PhotoFragmentDialog) chat.getSupportFragmentManager().findFragmentByTag("dialog");
        // Choosing the photo option starts the gallery for a result, which is picked up below.
        picker.getDialog().findViewById(R.id.tv_select_photo).performClick();

        File photo = new File(chat.getCacheDir(), "photo.jpg");
        Files.write(photo.toPath(), new byte[]{7, 8, 9});
        LocalMedia media = new LocalMedia();
        media.setRealPath(photo.getPath());
        ShadowActivity.IntentForResult gallery = shadowOf(chat).getNextStartedActivityForResult();
        // The gallery result is built with PictureSelector's own helper and holds one LocalMedia
        // whose real path is the cache file.
        shadowOf(chat).receiveResult(gallery.intent, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));

        JsonObject message = sentMessage();
        assertEquals("image", message.get("type").getAsString());
        assertArrayEquals(new byte[]{7, 8, 9}, fetch(message.get("url").getAsString()));
    }

    @Test
    public void anImageIsSavedToTheAlbum() throws Exception {
        open();
        page.mobile_downloadImg(PropertiesManager.getInstance().getProperty("APP_SHARE_IMAGE_URL"));
        // Waits for the toast that reports the save, since the download runs off the main thread.
        TestBackend.idleUntil(() -> "已保存至相册".equals(ShadowToast.getTextOfLatestToast()));

        File album = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "zxbkt/chatweb");
        File[] saved = album.listFiles();
        // Exactly one file in the album folder, with the bytes the URL serves.
        assertEquals(1, saved.length);
        assertArrayEquals(fetch(PropertiesManager.getInstance().getProperty("APP_SHARE_IMAGE_URL")), Files.readAllBytes(saved[0].toPath()));
    }

    @Test
    public void aBigImageOpensInTheImagePage() {
        open();
        page.bigImg("http://127.0.0.1:18931/chat/file?name=1.jpg");

        Intent next = shadowOf(chat).getNextStartedActivity();
        ChatWebImgActivity image = Robolectric.buildActivity(ChatWebImgActivity.class, next).setup().get();
        ViewGroup root = (ViewGroup) ((ViewGroup) image.findViewById(android.R.id.content)).getChildAt(0);
        // The image WebView is the last child of the layout root under android.R.id.content.
        WebView imageView = (WebView) root.getChildAt(root.getChildCount() - 1);
        assertEquals("http://127.0.0.1:18931/chat/file?name=1.jpg", shadowOf(imageView).getLastLoadedUrl());
        image.findViewById(R.id.iv_back).performClick();
        // The back button finishes the image page.
        assertTrue(image.isFinishing());
    }

    @Test
    public void telAndOuturlLinksLeaveTheApp() {
        open();
        WebViewClient client = shadowOf(chat.webView).getWebViewClient();

        // A tel: link starts an activity with that same URI.
        client.shouldOverrideUrlLoading(chat.webView, "tel:4001234567");
        assertEquals(Uri.parse("tel:4001234567"), shadowOf(chat).getNextStartedActivity().getData());
        // The "outurl:" prefix is stripped, and the http address that remains is started outside
        // the app.
        client.shouldOverrideUrlLoading(chat.webView, "outurl:http://www.example.com/a");
        assertEquals(Uri.parse("http://www.example.com/a"), shadowOf(chat).getNextStartedActivity().getData());
        // Any other address stays in the chat WebView and is loaded there.
        client.shouldOverrideUrlLoading(chat.webView, "http://chat.example/next");
        assertEquals("http://chat.example/next", lastScript());
    }
}
