package com.obdera.zxbclassmobile;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.obdera.backend.BackendServer;
import com.obdera.zxbclassmobile.mine.MineScreens;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The start command's program (tools/start.sh): starts the backend stand-in, launches the app
 * from its launcher intent under Robolectric, and reads one action per line from standard input:
 * {@code tap <text or id>} ({@code tap <text> #2}: the second of several; only an enabled view within the screen, scrolled
 * into it where it can be), {@code type <id or hint> <text>}, {@code back}, {@code show},
 * {@code allow} / {@code deny} to answer the system's permission request, {@code camera} to take the photo the
 * app asked the camera for, and {@code pull up} / {@code pull down} to drag the list on the screen (next page / refresh). A screen started for a result hands it back to the screen below when it closes. After
 * each action it prints the foreground screen (activity or dialog) with its texts and hints, and
 * saves a picture of it under target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppConsole {

    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private int shot;
    private ShadowActivity.PermissionsRequest answered;
    private android.widget.Toast lastToast;
    /** The intents of screens started for a result, which they hand back to the screen below them. */
    private final List<Intent> forResult = new ArrayList<>();
    private boolean exactText;

    @Test
    public void run() throws Exception {
        BackendServer backend = TestBackend.startStandIn();
        try {
            // The device has a camera app, which the camera action answers for.
            ResolveInfo camera = new ResolveInfo();
            camera.activityInfo = new ActivityInfo();
            camera.activityInfo.packageName = "com.android.camera";
            camera.activityInfo.name = "com.android.camera.Camera";
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                    .addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
            if (Boolean.getBoolean("console.pad")) {
                // tools/start.sh pad: a tablet in landscape, which takes the app's pad layouts and branch.
                RuntimeEnvironment.setQualifiers("sw600dp-w960dp-h600dp-land");
            }
            Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            launch(launcher);
            settle();
            show();
            BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
            for (String line; (line = in.readLine()) != null; ) {
                line = line.trim();
                if (line.isEmpty()) {
                    continue;
                }
                System.out.println("> " + line);
                try {
                    act(line);
                } catch (Exception e) {
                    System.out.println("! " + e);
                }
                settle();
                show();
            }
        } finally {
            backend.stop();
        }
    }

    private void act(String line) throws Exception {
        String[] parts = line.split("\\s+", 3);
        switch (parts[0]) {
            case "tap":
                tap(line.substring(4).trim());
                break;
            case "type":
                View field = find(root(), parts[1], true);
                if (!(field instanceof EditText)) {
                    throw new IllegalArgumentException("no field " + parts[1]);
                }
                ((EditText) field).setText(parts.length > 2 ? parts[2] : "");
                break;
            case "back":
                Dialog dialog = dialog();
                if (popup() != null) {
                    popup().dismiss();
                } else if (dialog != null) {
                    dialog.onBackPressed();
                } else if (!stack.isEmpty()) {
                    stack.peek().get().onBackPressed();
                }
                break;
            case "show":
                break;
            case "allow":
            case "deny":
                answerPermissions(parts[0].equals("allow"));
                break;
            case "camera":
                takePhoto();
                break;
            case "pull":
                View list = refreshLayout(root());
                if (list == null) {
                    throw new IllegalArgumentException("no list to pull");
                }
                // up: the list is scrolled to its end and dragged on (next page); down: to its top and dragged (refresh)
                int direction = line.endsWith("up") ? 1 : -1;
                scrollToEdge(list, direction);
                if (list.getParent() instanceof CoordinatorLayout) {
                    // a header that collapses as its list scrolls (the course detail's banner) goes with it
                    ViewGroup page = (ViewGroup) list.getParent();
                    for (int i = 0; i < page.getChildCount(); i++) {
                        if (page.getChildAt(i) instanceof AppBarLayout) {
                            ((AppBarLayout) page.getChildAt(i)).setExpanded(direction < 0, false);
                        }
                    }
                }
                settle();
                MineScreens.drag(list, direction * -400);
                break;
            default:
                throw new IllegalArgumentException("actions: tap <text|id>, type <id|hint> <text>, back, show, allow, deny, camera, pull up|down");
        }
    }

    private static void scrollToEdge(View view, int direction) {
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null) {
            ((RecyclerView) view).scrollToPosition(direction > 0 ? ((RecyclerView) view).getAdapter().getItemCount() - 1 : 0);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            scrollToEdge(((ViewGroup) view).getChildAt(i), direction);
        }
    }

    /** The pullable list (SmartRefreshLayout) that is on the screen, or null. */
    private static View refreshLayout(View view) {
        if (view instanceof SmartRefreshLayout && view.isShown() && view.getGlobalVisibleRect(new Rect())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = refreshLayout(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The system's permission request that the person has not answered yet, or null. */
    private ShadowActivity.PermissionsRequest pendingPermissions() {
        if (stack.isEmpty()) {
            return null;
        }
        ShadowActivity.PermissionsRequest request = shadowOf(stack.peek().get()).getLastRequestedPermission();
        return request == answered ? null : request;
    }

    private void answerPermissions(boolean allow) {
        ShadowActivity.PermissionsRequest request = pendingPermissions();
        if (request == null) {
            throw new IllegalArgumentException("no permission is asked for");
        }
        answered = request;
        Activity activity = stack.peek().get();
        if (allow) {
            shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
        }
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    /**
     * The camera app takes the photo the app asked for (MediaStore.ACTION_IMAGE_CAPTURE): a plain small
     * picture saved where the request's EXTRA_OUTPUT says, and RESULT_OK handed back to the screen
     * that asked. A media-store URI is written through the file the media store gave it, which this
     * host's ParcelFileDescriptor can't open.
     */
    private void takePhoto() throws IOException {
        Intent capture = null;
        for (Intent request : forResult) {
            if (MediaStore.ACTION_IMAGE_CAPTURE.equals(request.getAction())) {
                capture = request;
            }
        }
        if (capture == null) {
            throw new IllegalArgumentException("the camera is not open");
        }
        forResult.remove(capture);
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        File file = new File(output.getPath());
        if (ContentResolver.SCHEME_CONTENT.equals(output.getScheme())) {
            try (Cursor row = RuntimeEnvironment.getApplication().getContentResolver()
                    .query(output, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
                row.moveToFirst();
                file = new File(row.getString(0));
            }
        }
        file.getParentFile().mkdirs();
        Bitmap photo = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
        photo.eraseColor(0xFF19ADB8);
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(stack.peek().get()).receiveResult(capture, Activity.RESULT_OK, new Intent());
    }

    private void tap(String target) {
        // "<target> #<n>" taps the n-th of several shown views with that target, in screen order.
        java.util.regex.Matcher nth = java.util.regex.Pattern.compile("(.+) #(\\d+)").matcher(target);
        View view;
        if (nth.matches()) {
            target = nth.group(1);
            List<View> all = new ArrayList<>();
            find(root(), target, false, all);
            int n = Integer.parseInt(nth.group(2));
            view = n >= 1 && n <= all.size() ? all.get(all.size() - n) : null;
        } else {
            // A view showing just that text goes before one whose text only contains it (选课单, 加入选课单),
            // and one within the screen before one outside it (on a pager's page beside the shown one).
            List<View> all = new ArrayList<>();
            exactText = true;
            find(root(), target, false, all);
            exactText = false;
            find(root(), target, false, all);
            view = all.isEmpty() ? null : all.get(0);
            for (View candidate : all) {
                if (candidate.getGlobalVisibleRect(new Rect())) {
                    view = candidate;
                    break;
                }
            }
        }
        if (view == null) {
            throw new IllegalArgumentException("nothing shows " + target);
        }
        bringOnScreen(view, target);
        if (view instanceof TextView && ((TextView) view).getText() instanceof Spanned) {
            Spanned text = (Spanned) ((TextView) view).getText();
            for (ClickableSpan span : text.getSpans(0, text.length(), ClickableSpan.class)) {
                if (text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString().contains(target)) {
                    span.onClick(view);
                    return;
                }
            }
        }
        Rect shown = new Rect();
        if (!view.isClickable() && view.getGlobalVisibleRect(shown)) {
            // as a finger on its middle: the view shown there within it (a picture of a banner)
            View inner = clickableAt(view, shown.centerX(), shown.centerY());
            view = inner != null ? inner : view;
        }
        while (view != null && !view.isClickable()) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        if (view == null) {
            throw new IllegalArgumentException(target + " can't be tapped");
        }
        if (!view.isEnabled()) {
            throw new IllegalArgumentException(target + " is disabled");
        }
        view.performClick();
    }

    /**
     * Scrolls a view that is not wholly on the screen into it, as far as its scrolling parents can
     * bring it (as a person scrolls); a view of which no part then lies within the screen can't be tapped.
     */
    private static void bringOnScreen(View view, String target) {
        Rect shown = new Rect();
        if (!view.getGlobalVisibleRect(shown) || shown.width() < view.getWidth() || shown.height() < view.getHeight()) {
            view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
            shadowOf(Looper.getMainLooper()).idle();
        }
        if (!view.getGlobalVisibleRect(shown)) {
            throw new IllegalArgumentException(target + " lies outside the screen");
        }
    }

    /** The innermost shown clickable view within the view at the screen point, or null. */
    private static View clickableAt(View view, int x, int y) {
        Rect shown = new Rect();
        if (!view.isShown() || !view.getGlobalVisibleRect(shown) || !shown.contains(x, y)) {
            return null;
        }
        if (view instanceof ViewGroup) {
            for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                View inner = clickableAt(((ViewGroup) view).getChildAt(i), x, y);
                if (inner != null) {
                    return inner;
                }
            }
        }
        return view.isClickable() ? view : null;
    }

    /** A shown view whose id name, text or hint is the target (for fields, id or hint only). */
    private View find(View view, String target, boolean field) {
        return find(view, target, field, null);
    }

    /** As above; with a list, every such view is added to it, last on screen first. */
    private View find(View view, String target, boolean field, List<View> all) {
        if (view == null || !view.isShown()) {
            return null;
        }
        if ((view.getId() > 0xffffff && target.equals(idName(view))) || target.contentEquals(String.valueOf(view.getContentDescription()))) {
            return found(view, all);
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            boolean hint = text.getHint() != null && target.contentEquals(text.getHint());
            boolean shows = text.getText() != null && (exactText ? text.getText().toString().trim().equals(target)
                    : text.getText().toString().contains(target));
            if (hint || (!field && shows)) {
                return found(view, all);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View found = find(group.getChildAt(i), target, field, all);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View found(View view, List<View> all) {
        if (all == null) {
            return view;
        }
        all.add(view);
        return null;
    }

    private static String idName(View view) {
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return "";
        }
    }

    /** The pop-up window on top (such as a fill-in field), or null. */
    private PopupWindow popup() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup != null && popup.isShowing() ? popup : null;
    }

    private Dialog dialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing()) {
                return shown.get(i);
            }
        }
        return null;
    }

    private View root() {
        PopupWindow popup = popup();
        if (popup != null) {
            return popup.getContentView();
        }
        Dialog dialog = dialog();
        if (dialog != null) {
            return dialog.getWindow().getDecorView();
        }
        return stack.isEmpty() ? null : stack.peek().get().getWindow().getDecorView();
    }

    private void launch(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        if (!stack.isEmpty()) {
            stack.peek().pause().stop();
        }
        System.out.println("   (" + type.getSimpleName() + " opens)");
        stack.push(Robolectric.buildActivity(type, intent).setup());
    }

    /** Lets the main looper and the request threads run, then follows started and finished activities. */
    private void settle() throws Exception {
        for (int round = 0; round < 30; round++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            boolean changed = false;
            for (ShadowActivity.IntentForResult started; !stack.isEmpty()
                    && (started = shadowOf(stack.peek().get()).getNextStartedActivityForResult()) != null; ) {
                forResult.add(started.intent);
            }
            for (ActivityController<? extends Activity> top : new ArrayList<>(stack)) {
                Intent next = shadowOf(top.get()).getNextStartedActivity();
                if (next != null && next.getComponent() != null) {
                    launch(next);
                    changed = true;
                }
            }
            Intent fromApp = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (fromApp != null && fromApp.getComponent() != null) {
                launch(fromApp);
                changed = true;
            }
            while (!stack.isEmpty() && stack.peek().get().isFinishing()) {
                Activity closed = stack.peek().get();
                System.out.println("   (" + closed.getClass().getSimpleName() + " closes)");
                stack.pop().pause().stop().destroy();
                if (!stack.isEmpty()) {
                    handBack(closed, stack.peek().restart().get());
                    stack.peek().resume();
                }
                changed = true;
            }
            if (changed) {
                round = 0;
            }
        }
    }

    /** Hands the closed screen's result to the screen below, when it was started for a result. */
    private void handBack(Activity closed, Activity below) {
        for (Intent request : forResult) {
            if (request.filterEquals(closed.getIntent())) {
                forResult.remove(request);
                shadowOf(below).receiveResult(request, shadowOf(closed).getResultCode(), shadowOf(closed).getResultIntent());
                return;
            }
        }
    }

    private void show() throws Exception {
        View root = root();
        Dialog dialog = dialog();
        String screen = stack.isEmpty() ? "(no activity)" : stack.peek().get().getClass().getSimpleName();
        System.out.println("== " + screen + (dialog != null ? " / dialog" : ""));
        if (ShadowToast.getLatestToast() != null && ShadowToast.getLatestToast() != lastToast) {
            lastToast = ShadowToast.getLatestToast();
            String text = ShadowToast.getTextOfLatestToast();
            if (text == null && lastToast.getView() != null) {
                // A toast with a view of its own (LoginToast) shows the texts of that view.
                List<String> lines = new ArrayList<>();
                texts(lastToast.getView(), lines, false);
                text = String.join(" ", lines);
            }
            System.out.println("   (toast) " + text);
        }
        ShadowActivity.PermissionsRequest request = pendingPermissions();
        if (request != null) {
            System.out.println("   (the system asks for " + String.join(", ", request.requestedPermissions) + ": allow / deny)");
        }
        if (root == null) {
            return;
        }
        List<String> lines = new ArrayList<>();
        texts(root, lines, true);
        for (String text : lines) {
            System.out.println("   " + text);
        }
        File dir = new File("target/screens");
        dir.mkdirs();
        int width = Math.max(1, root.getWidth());
        int height = Math.max(1, root.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File(dir, String.format("%02d-%s.png", ++shot, screen));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   [" + file.getPath() + "]");
    }

    private void texts(View view, List<String> lines, boolean shownOnly) {
        if (shownOnly ? !view.isShown() : view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            String id = view.getId() > 0xffffff ? idName(view) : "";
            if (text.getText() != null && text.getText().length() > 0) {
                lines.add((id.isEmpty() ? "" : "#" + id + " ") + text.getText().toString().replace('\n', ' '));
            } else if (text.getHint() != null) {
                lines.add((id.isEmpty() ? "" : "#" + id + " ") + "[" + text.getHint() + "]");
            }
        }
        if (!(view instanceof TextView) && view.getContentDescription() != null) {
            lines.add("<" + view.getContentDescription() + ">");
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts(group.getChildAt(i), lines, shownOnly);
            }
        }
    }
}
