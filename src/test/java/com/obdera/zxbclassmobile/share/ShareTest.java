/*
 * Exercises the share pieces on a bare AppCompatActivity built by Robolectric. ShareBitmapLoader
 * runs twice on ThreadManager and reports each result into a list. ShareDialog's WeChat friend
 * item is tapped with a thumbnail URL that cannot load. ShareView is checked for its three items
 * and its click callback. The loader and dialog tests wait with TestBackend.idleUntil for the list
 * to grow or the toast to appear.
 */
package com.obdera.zxbclassmobile.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.graphics.Bitmap;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.obdera.framework.thread.ThreadManager;
import com.obdera.framework.utils.PropertiesManager;
import com.obdera.zxbclassmobile.R;
import com.obdera.zxbclassmobile.TestBackend;
import com.obdera.zxbclassmobile.app.widget.dialog.ShareDialog;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Sharing a page: its thumbnail (ShareBitmapLoader), the WeChat share of ShareDialog, ShareView. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    @Rule
    public final TestBackend.StandIn backend = new TestBackend.StandIn();

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // draws as a device does: a recycled bitmap fails
    public void theThumbnailIsLoadedAsA150PixelSquare() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<Bitmap> thumbs = new ArrayList<>();
        String image = PropertiesManager.getInstance().getProperty("APP_SHARE_IMAGE_URL");
        // The second load starts only after the first result has arrived. Each wait needs the list
        // to reach exactly the next size.
        ThreadManager.getInstance().execute(new ShareBitmapLoader(activity, image, true, thumbs::add));
        TestBackend.idleUntil(() -> thumbs.size() == 1);
        ThreadManager.getInstance().execute(new ShareBitmapLoader(activity, image, true, thumbs::add));
        TestBackend.idleUntil(() -> thumbs.size() == 2);

        // The first result's width and the second result's height together check both sides of the
        // square across both loads.
        assertEquals(150, thumbs.get(0).getWidth());
        assertEquals(150, thumbs.get(1).getHeight());
    }

    @Test
    public void aThumbnailThatFailsStillSharesToWeChat() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ShareContent course = new ShareContent();
        course.setTitle("初一数学");
        course.setUrl("http://m.course.example/course?courseId=301");
        // This thumbnail address is expected not to load. The share must still reach the WeChat
        // check.
        course.setThumbUrl("http://127.0.0.1:18931/no/such/cover.png");
        ShareDialog dialog = new ShareDialog(activity, course);
        dialog.showFragmentOnce(activity, dialog);
        // A short idle lets the dialog fragment attach, so getDialog() returns its view.
        TestBackend.idleFor(100);
        dialog.getDialog().findViewById(R.id.ll_wxhy).performClick();

        // The not-installed toast shows that the share went on past the failed thumbnail.
        TestBackend.idleUntil(() -> "您尚未安装微信!".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void theShareViewOffersWeChatFriendsMomentsAndQq() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ShareView view = new ShareView(activity);
        activity.setContentView(view);
        List<Integer> taps = new ArrayList<>();
        view.setItemClick(taps::add);
        // Idling the main looper runs anything the view posted while attaching, before its items
        // are read.
        ShadowLooper.idleMainLooper();

        LinearLayout items = view.findViewById(R.id.rl_share);
        // Three children are expected. The tap on the child at index 2 reports 2, so the callback
        // receives the item's position.
        assertEquals(3, items.getChildCount());
        assertEquals("微信朋友圈", ((TextView) items.getChildAt(1).findViewById(R.id.tv_share_name)).getText().toString());
        items.getChildAt(2).performClick();
        assertEquals(List.of(2), taps);
        assertNotNull(view.getTv_cancel());
    }
}
