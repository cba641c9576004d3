/*
 * Data-binding and ViewModel base activity over CommActivity. It requests orientation before the
 * base onCreate, toggles the orientation listener with resume and pause, binds the ViewModel into
 * the layout and routes its open-URL events to WebNavigator. setupBinding fills its own binding,
 * variable id and ViewModel in the fields ending in 2. Container navigation starts
 * ContainerActivity with a fragment name and an optional nested bundle.
 */
package com.obdera.zxbclassmobile.app.ui.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.hardware.SensorManager;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;

import com.obdera.zxbclassmobile.R;
import com.obdera.zxbclassmobile.app.ui.OrientationDetector;
import com.obdera.zxbclassmobile.app.utils.UiExtensionsKt;
import com.obdera.zxbclassmobile.app.utils.WebNavigator;
import com.pritaren.commonlib.base.BaseViewModel;
import com.pritaren.commonlib.base.CommActivity;
import com.pritaren.commonlib.base.ContainerActivity;

public abstract class BaseViewModelActivity<V extends ViewDataBinding, VM extends BaseViewModel> extends CommActivity<V, VM> {

    protected VM viewModel2;
    protected V binding2;
    private int variableId2;

    protected OrientationDetector orientationDetector;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Orientation is requested before super.onCreate, unlike the other bases, so it is already
        // set when the base creation steps run.
        if (getResources().getBoolean(R.bool.portrait_only)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            orientationDetector = new OrientationDetector(this,SensorManager.SENSOR_DELAY_NORMAL);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (null != orientationDetector){
            orientationDetector.enable();
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        if (null != orientationDetector){
            orientationDetector.disable();
        }
    }

    @Override
    protected void setupBinding(@Nullable Bundle savedInstanceState) {
        // The binding must exist before setVariable. Registering the ViewModel as a lifecycle
        // observer lets it receive this activity's lifecycle callbacks.
        binding2 = initBinding(savedInstanceState);
        variableId2 = getVariableId();
        viewModel2 = getViewModel();
        binding2.setVariable(variableId2, viewModel2);
        getLifecycle().addObserver(viewModel2);

        // The activity is the owner, so the observer follows the activity's lifecycle.
        viewModel2.getUiEvents().getOpenUrlEvent().observe(this, toastObserver);
    }

    private Observer<String> toastObserver = new Observer<String>() {
        @Override
        public void onChanged(String s) {
            showToast(s);
        }
    };

    /**
     * Receives each open-URL event value and opens it with WebNavigator. Subclasses can override
     * this to handle the URL another way.
     */
    protected void showToast(String s) {
        WebNavigator.openUrl(this, s);
    }

    /**
     * 跳转到指定的Fragment,启动容器上下文
     *
     * @param canonicalName Fragment的规范名称
     */
    @Override
    public void startContainerActivity(String canonicalName, Bundle bundle) {
        Intent intent = new Intent(this, ContainerActivity.class);
        intent.putExtra("fragment", canonicalName);
        if (bundle != null) {
            // The bundle travels as one nested extra under "bundle" and is not merged into the
            // intent's own extras.
            intent.putExtra("bundle", bundle);
        }
        startActivity(intent);
    }

    @Override
    protected void onPermissionDenied() {
        UiExtensionsKt.showDraft(this);
    }
}
