/*
 * Base activity over the library BaseActivity that adds the same orientation handling as the app's
 * other bases, an optional immersive white status bar and the app's title, error and loading
 * widgets. It also keeps a CompositeDisposable that subclasses fill with RxJava subscriptions and
 * that is disposed in onDestroy. A touch-down outside the focused EditText hides the soft
 * keyboard, and that touch is consumed only when the keyboard was actually hidden.
 */
package com.obdera.zxbclassmobile.app.ui.activity;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.IBinder;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.obdera.baseui.activity.BaseActivity;
import com.obdera.baseui.activity.views.BaseErrorView;
import com.obdera.baseui.activity.views.BaseLoadingView;
import com.obdera.baseui.activity.views.BaseTitleBar;
import com.obdera.framework.utils.DeviceUtils;
import com.obdera.zxbclassmobile.R;
import com.obdera.zxbclassmobile.app.ui.OrientationDetector;
import com.obdera.zxbclassmobile.app.widget.EmptyErrorView;
import com.obdera.zxbclassmobile.app.widget.LoadingView;
import com.obdera.zxbclassmobile.app.widget.TitleBar;
import com.gyf.immersionbar.ImmersionBar;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class BaseModelActivity extends BaseActivity {

    /**
     * Read by setupImmersionBar during onCreate, so a subclass must set it before calling
     * super.onCreate, for example in a field initializer.
     */
    protected boolean immersionEnabled = true;

    protected OrientationDetector orientationDetector;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getResources().getBoolean(R.bool.portrait_only)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            // The detector is only built for landscape builds. onResume enables it and onPause
            // disables it, so the sensor is used only while the activity is in the foreground.
            orientationDetector = new OrientationDetector(this,SensorManager.SENSOR_DELAY_NORMAL);
        }
        setupImmersionBar();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (null != orientationDetector){
            orientationDetector.enable();
        }

    }

    /**
     * Left empty, so this class releases nothing through the base class's release hook.
     */
    @Override
    protected void release() {

    }

    //禁用方向监听
    @Override
    protected void onPause() {
        super.onPause();
        if (null != orientationDetector){
            orientationDetector.disable();
        }
    }


    protected void setupImmersionBar() {
        // Both the device check and the flag must pass. Otherwise the status bar keeps its default
        // appearance.
        if (DeviceUtils.supportsImmersion() && immersionEnabled) {
            ImmersionBar.with(this)
                    .transparentStatusBar()
                    .statusBarColor(R.color.white_ffffff)
                    .fitsSystemWindows(true)
                    .statusBarDarkFont(true, 0.1f)
                    .init();
        }
    }


    /**
     * Each call builds a new widget bound to this activity.
     */
    @Override
    public BaseTitleBar createTitleBar() {
        return new TitleBar(this);
    }

    @Override
    public BaseErrorView createErrorView() {
        return new EmptyErrorView(this);
    }

    @Override
    public BaseLoadingView createLoadingView() {
        return new LoadingView(this);
    }

    /**
     * Created with the instance, so addDisposable can be called before onCreate finishes.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Everything added is disposed together in onDestroy, and anything added after that is
     * disposed at once.
     */
    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // ImmersionBar 3.x releases itself when the activity is destroyed.
        disposables.dispose();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isTouchOutsideEditText(v, ev)) {
                // The touch is swallowed only when the keyboard was hidden, so the tap that closes
                // it does not reach the view below.
                if (hideKeyboard(v.getWindowToken())) {
                    return true;
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Uses strict bounds against the EditText's window location, so a touch exactly on an edge
     * counts as outside. It returns false when nothing is focused or the focused view is not an
     * EditText.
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
     * A null token returns false without touching the input method service.
     */
    private boolean hideKeyboard(IBinder token) {
        if (token != null) {
            InputMethodManager im = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
            return im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
        return false;
    }
}
