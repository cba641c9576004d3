/*
 * Base activity that fixes screen orientation from a resource flag, wraps each subclass layout in
 * a shared frame with title, error and loading views, and measures how long each screen is
 * visible. onCreate registers the activity with ActivityManager2 and then runs the subclass hooks
 * in a fixed order. setContentView builds the frame and calls inflateContent, which uses the
 * create* factories. onResume stamps startTime, and onPause adds the elapsed seconds to
 * StudyDurationStore. A touch-down outside a focused EditText hides the soft keyboard.
 */
package com.obdera.zxbclassmobile.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.IBinder;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.stats.agent.SessionTracker;
import com.obdera.baseui.activity.views.BaseErrorView;
import com.obdera.baseui.activity.views.BaseLoadingView;
import com.obdera.baseui.activity.views.BaseTitleBar;
import com.obdera.baseui.qqshare.QQShareUtil;
import com.obdera.framework.ActivityManager2;
import com.obdera.dlconfig.app.StudyDurationStore;
import com.obdera.framework.log.Logger;
import com.obdera.zxbclassmobile.R;
import com.obdera.zxbclassmobile.app.ui.OrientationDetector;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

public abstract class BaseFragmentActivity extends RxAppCompatActivity {

    protected Context context;

    /**
     * Stays null when portrait_only is true, which is why onResume and onPause check it before
     * enabling or disabling it.
     */
    protected OrientationDetector orientationDetector;

    /**
     * 日志标识
     */
    protected String tag = "BaseFragmentActivity";
    /**
     * 统计界面显示时长
     */
    protected long startTime = 0L;

    // 标题栏框架
    protected BaseTitleBar titleBar;

    /**
     * Filled by setContentView from activity_base. It is null until a subclass calls
     * setContentView.
     */
    private FrameLayout titleBarContainer;

    /**
     * Receives the subclass layout, followed by the error and loading views.
     */
    private FrameLayout contentContainer;

    protected BaseErrorView errorView;

    protected BaseLoadingView loadingView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A true portrait_only resource pins portrait. Otherwise the activity starts in landscape
        // with a detector that may later request sensor landscape.
        if (getResources().getBoolean(R.bool.portrait_only)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            orientationDetector = new OrientationDetector(this,SensorManager.SENSOR_DELAY_NORMAL);
        }
        // context and tag are still unset when initWindow runs, so initWindow sees a null context
        // and the default tag.
        initWindow();
        tag = getClass().getName();
        context = this;
        // Registered on every creation, but removed only in finish.
        ActivityManager2.getInstance().pushActivity(this);
        initStatusBar();
        initData();
        initListener();
        initExtra();
    }

    @Override
    public void setContentView(int layoutResID) {
        // Any layout id passed here ends up inside the activity_base frame rather than becoming
        // the window content itself.
        super.setContentView(R.layout.activity_base);
        titleBarContainer = (FrameLayout) findViewById(R.id.base_title);
        contentContainer = (FrameLayout) findViewById(R.id.base_content);
        inflateContent(layoutResID);
    }

    /**
     * Children are added in the order content, error, loading. Because later FrameLayout children
     * draw on top, the loading view covers the error view, which covers the content. A factory
     * returning null just skips that view.
     */
    protected void inflateContent(int layoutResID) {
        titleBar = createTitleBar();
        errorView = createErrorView();
        loadingView = createLoadingView();
        if (titleBar != null) {
            titleBarContainer.addView(titleBar.get_view());
        }
        // With a null parent, the root's layout attributes are not turned into FrameLayout params.
        View inflateView = getLayoutInflater().inflate(layoutResID, null);
        contentContainer.addView(inflateView);
        if (errorView != null) {
            errorView.hideView();
            contentContainer.addView(errorView.get_view());
        }
        if (loadingView != null) {
            loadingView.hideView();
            contentContainer.addView(loadingView.get_view());
        }
    }

    /**
     * 初始化状态栏
     */
    protected abstract void initStatusBar();

    /**
     * 初始化重写数据
     */
    protected abstract void initData();

    /**
     * 初始化监听器
     */
    protected abstract void initListener();

    /**
     * 创建标题栏
     */
    public abstract BaseTitleBar createTitleBar();

    /**
     * 创建错误页面
     */
    public abstract BaseErrorView createErrorView();

    /**
     * 创建加载页面
     */
    public abstract BaseLoadingView createLoadingView();

    /**
     * 初始化其他内容
     */
    protected abstract void initExtra();

    /**
     * 释放持有引用的资源
     */
    protected abstract void releaseResources();

    /**
     * 初始化窗口参数
     */
    protected abstract void initWindow();


    @Override
    protected void onResume() {
        super.onResume();
        if (null != orientationDetector){
            orientationDetector.enable();
        }
        Logger.log(tag, "重新显示");
        SessionTracker.onResume(context);
        // Reset on every resume, so each pause counts only the time since the last resume.
        startTime = System.currentTimeMillis();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Logger.log(tag, "暂停");
        //禁用方向监听
        if (orientationDetector != null){
            orientationDetector.disable();
        }
        SessionTracker.onPause(context);
        long preTime = StudyDurationStore.getInstance().getDuration();
        // For example, a resume at 10,000 ms and a pause at 75,500 ms give 65 seconds, since
        // integer division drops the half second. A stored 120 then becomes 185.
        long itemTime = (System.currentTimeMillis() - startTime) / 1000;
        long time = preTime + itemTime;
        StudyDurationStore.getInstance().setDuration(time);
        Logger.log(tag, "界面显示时长：" + String.valueOf(itemTime) + "秒");
    }

    @Override
    public void finish() {
        super.finish();
        // Removal from ActivityManager2 happens only here, not in onDestroy.
        ActivityManager2.getInstance().destroyActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after the framework teardown in super.onDestroy.
        releaseResources();
        Logger.log(tag, "销毁");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to QQShareUtil regardless of requestCode.
        QQShareUtil.qqShareCallBack(requestCode, resultCode, data);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isTouchOutsideEditText(v, ev)) {
                // The touch is consumed only when the keyboard was actually hidden. Otherwise it
                // is dispatched normally, so a tap that closes the keyboard does not reach the
                // view under it.
                if (hideKeyboard(v.getWindowToken())) {
                    return true;
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Compares the event's window coordinates with the focused EditText's window bounds, using
     * strict inequalities. For a field at (20,100) sized 200x50, a touch at (220,120) lies on the
     * edge and counts as outside. It returns false when nothing is focused or the focused view is
     * not an EditText.
     */
    private boolean isTouchOutsideEditText(View v, MotionEvent event) {
        if ((v != null) && (v instanceof EditText)) {
            int[] coordinates = {0, 0};
            v.getLocationInWindow(coordinates);
            int left = coordinates[0];
            int top = coordinates[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            boolean result = !((event.getX() > left) && (event.getX() < right) && (event.getY() > top) && (event.getY() < bottom));
            return result;
        }
        return false;
    }

    /**
     * Returns false for a null token without asking the input method service.
     */
    private boolean hideKeyboard(IBinder token) {
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            return im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
        return false;
    }
}
