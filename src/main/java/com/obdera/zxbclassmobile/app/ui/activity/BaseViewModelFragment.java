/*
 * Data-binding and ViewModel base fragment. onCreateView inflates the layout from getLayoutId.
 * onViewCreated obtains the ViewModel, binds it under getVariableId, makes it a lifecycle
 * observer, subscribes observers to its UI events, runs the initData, initListeners and
 * initRequests hooks, and finally notifies the ViewModel. The observers turn events into a loading
 * dialog, toasts, activity or container-fragment navigation, finish or back press on the host, and
 * the draft display. onDestroyView removes the ViewModel from ViewModelManager, releases it,
 * unbinds the layout and dismisses the dialog.
 */
package com.obdera.zxbclassmobile.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.obdera.zxbclassmobile.app.utils.UiExtensionsKt;
import com.obdera.zxbclassmobile.app.utils.WebNavigator;
import com.pritaren.commonlib.manager.ViewModelManager;
import com.pritaren.commonlib.base.BaseViewModel;
import com.pritaren.commonlib.base.ContainerActivity;
import com.pritaren.commonlib.utils.ToastUtils;
import com.pritaren.commonlib.view.dialog.AppLoadingDialog;
import com.trello.rxlifecycle2.components.support.RxFragment;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;

public abstract class BaseViewModelFragment<V extends ViewDataBinding, VM extends BaseViewModel> extends RxFragment implements LifecycleOwner {

    /**
     * Set once by createViewModel and not cleared in onDestroyView, so a recreated view gets the
     * same instance back.
     */
    protected VM viewModel;
    protected V binding;
    protected int variableId;
    /**
     * Created lazily by showLoading and cleared in onDestroyView, so the next view builds a fresh
     * dialog.
     */
    private AppLoadingDialog loadingDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding =  createBinding(inflater, container, savedInstanceState);
        return binding.getRoot();
    }

    public V createBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater,
                getLayoutId(inflater, container, savedInstanceState), container, false);
        return binding;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ViewModelManager.getInstance().remove(viewModel);
        // Both the ViewModel and the binding can still be null if the view is torn down before
        // onViewCreated or inflation completed.
        if (viewModel != null) {
            viewModel.release();
        }
        if (binding != null) {
            binding.unbind();
        }
        dismissLoading();
        loadingDialog = null;
    }

    /**
     * 初始化视图
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The ViewModel must be set up first because the observers and hooks use it. The ViewModel
        // is told last, so every observer is registered before it starts work.
        initViewModel();
        observeViewModel();
        initData();
        initListeners();
        initRequests();
        viewModel.onViewCreated();
    }

    public void initViewModel() {
        variableId = getVariableId();
        viewModel = createViewModel();
        // Relies on the binding created in onCreateView.
        binding.setVariable(variableId, viewModel);
        getLifecycle().addObserver(viewModel);
        viewModel.getUiEvents().getOpenUrlEvent().observe(this, toastObserver);
    }

    private Observer<String> toastObserver = new Observer<String>() {
        @Override
        public void onChanged(String s) {
            showToast(s);
        }
    };

    /**
     * Receives open-URL event values and opens them with WebNavigator against the host activity.
     */
    protected void showToast(String s) {
        WebNavigator.openUrl(getActivity(), s);
    }

    /**
     * 监听ViewModel中的事件
     */
    protected void observeViewModel() {
        // The fragment is the owner of every event observer, so each one follows the fragment's
        // lifecycle rather than the view's.
        viewModel.getUiEvents().getShowLoadingEvent().observe(this,
                showLoadingObserver);
        viewModel.getUiEvents().getDismissLoadingEvent().observe(this,
                dismissLoadingObserver);
        viewModel.getUiEvents().getStartActivityEvent().observe(this,
                navigateToObserver);
        viewModel.getUiEvents().getStartContainerActivityEvent().observe(this,
                navigateToFragmentObserver);
        viewModel.getUiEvents().getFinishEvent().observe(this,
                finishObserver);
        viewModel.getUiEvents().getBackPressedEvent().observe(this,
                onBackPressedObserver);
        viewModel.getUiEvents().getNetworkErrorEvent().observe(this,
                onNetworkUnstableObserver);
        viewModel.getUiEvents().getToastEvent().observe(this,
                showToastObserver);
        viewModel.getUiEvents().getShowDraftEvent().observe(this,
                showDraftObserver);
    }

    private Observer<String> showLoadingObserver = new Observer<String>() {
        @Override
        public void onChanged(String msg) {
            BaseViewModelFragment.this.showLoading(msg);
        }
    };

    private Observer<Void> dismissLoadingObserver = new Observer<Void>() {
        @Override
        public void onChanged(Void aVoid) {
            BaseViewModelFragment.this.dismissLoading();
        }
    };

    private Observer<Map<String, Object>> navigateToObserver = new Observer<Map<String, Object>>() {
        @Override
        public void onChanged(Map<String, Object> params) {
            // The payload map must hold a Class under "CLASS" and a Bundle or null under "BUNDLE".
            // Values of other types throw ClassCastException here.
            Class<?> target = (Class<?>) params.get("CLASS");
            Bundle bundle = (Bundle) params.get("BUNDLE");
            BaseViewModelFragment.this.navigateTo(target, bundle);
        }
    };

    private Observer<Map<String, Object>> navigateToFragmentObserver = new Observer<Map<String, Object>>() {
        @Override
        public void onChanged(Map<String, Object> params) {
            // Expects the fragment name under "CANONICAL_NAME" and an optional Bundle under
            // "BUNDLE".
            String canonicalName = (String) params.get("CANONICAL_NAME");
            Bundle bundle = (Bundle) params.get("BUNDLE");
            BaseViewModelFragment.this.navigateToFragment(canonicalName, bundle);
        }
    };

    private Observer<Void> finishObserver = new Observer<Void>() {
        @Override
        public void onChanged(Void aVoid) {
            getActivity().finish();
        }
    };

    private Observer<Void> onBackPressedObserver = new Observer<Void>() {
        @Override
        public void onChanged(Void aVoid) {
            getActivity().onBackPressed();
        }
    };

    private Observer<Object> onNetworkUnstableObserver = new Observer<Object>() {
        @Override
        public void onChanged(Object aVoid) {
            // The event payload is ignored, and a fixed message is shown.
            ToastUtils.show("当前网络不稳定，请检查网络设置");
        }
    };

    private Observer<String> showToastObserver = new Observer<String>() {
        @Override
        public void onChanged(String msg) {
            ToastUtils.show(msg);
        }
    };

    private Observer<Void> showDraftObserver = new Observer<Void>() {
        @Override
        public void onChanged(Void aVoid) {
            UiExtensionsKt.showDraft(BaseViewModelFragment.this);
        }
    };

    /**
     * Reuses one dialog, updating its message and showing it again, and creates it from the host
     * activity on the first call.
     */
    public void showLoading(String msg) {
        if (loadingDialog != null) {
            loadingDialog.setMessage(msg);
            loadingDialog.show();
        } else {
            loadingDialog = new AppLoadingDialog(getActivity());
            loadingDialog.setMessage(msg);
            loadingDialog.show();
        }
    }

    /**
     * Does nothing when there is no dialog or it is already hidden, so repeated calls have no
     * effect.
     */
    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void navigateTo(Class<?> activityClass, Bundle bundle) {
        Intent intent = new Intent(getContext(), activityClass);
        if (bundle != null) {
            // putExtras merges the bundle's keys straight into the intent, whereas
            // navigateToFragment nests them under "bundle".
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void navigateToFragment(String canonicalName, Bundle bundle) {
        // The target activity comes from getContainerClass, so subclasses can point this at
        // another container.
        Intent intent = new Intent(getContext(), getContainerClass());
        intent.putExtra("fragment", canonicalName);
        if (bundle != null) {
            intent.putExtra("bundle", bundle);
        }
        startActivity(intent);
    }

    public Class getContainerClass() {
        return ContainerActivity.class;
    }

    /**
     * 暴露一些钩子方法
     */
    public abstract int getLayoutId(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    public void initData() {}

    public abstract int getVariableId();

    public void initListeners() {}

    public void initRequests() {}

    /**
     * Reads the second type argument of the direct superclass. For example, LoginFragment extends
     * BaseViewModelFragment<LoginBinding, LoginViewModel> yields LoginViewModel. A further
     * subclass that declares no type arguments has an unparameterized superclass and falls back to
     * BaseViewModel. An argument that is a type variable rather than a class throws
     * ClassCastException on the cast.
     */
    public VM createViewModel() {
        if (viewModel == null) {
            Class<VM> modelClass;
            Type type = getClass().getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                modelClass = (Class<VM>) ((ParameterizedType) type).getActualTypeArguments()[1];
            } else {
                modelClass = (Class<VM>) BaseViewModel.class;
            }
            // ViewModelProviders.of(fragment) scopes the instance to this fragment's
            // ViewModelStore, so the same object is returned across configuration changes.
            viewModel = (VM) obtainViewModel(this, modelClass);
            // Runs only when the ViewModel is first created, handing it this RxFragment as its
            // lifecycle provider.
            viewModel.injectLifecycleProvider(this);
        }
        return viewModel;
    }

    /**
     * Overridable hook that lets a subclass obtain the ViewModel from another scope, such as the
     * host activity.
     */
    public <T extends ViewModel> T obtainViewModel(Fragment fragment, Class<T> modelClass) {
        return ViewModelProviders.of(fragment).get(modelClass);
    }
}
