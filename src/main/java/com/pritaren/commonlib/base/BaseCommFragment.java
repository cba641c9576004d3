/*
 * Base fragment that inflates a data-binding layout, attaches a view model to it and turns the
 * view model's UI events into a loading dialog, toasts, navigation and finishing of the host
 * activity. initParams runs in onCreate and the binding is inflated in onCreateView. onViewCreated
 * then wires the view model, registers the event observers, runs initView and initData, and
 * finally calls onViewReady. The binding, view model and loading dialog are fields shared by these
 * steps: the view model exists from onViewCreated on and is released again in onDestroyView.
 * Subclasses supply the layout id and the binding variable id.
 */
package com.pritaren.commonlib.base;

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
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.afollestad.materialdialogs.MaterialDialog;
import com.pritaren.commonlib.manager.ViewModelManager;
import com.pritaren.commonlib.utils.MaterialDialogUtils;
import com.pritaren.commonlib.utils.ToastUtils;
import com.trello.rxlifecycle2.components.support.RxFragment;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;

/**
 * Fragment基类 V为Databinding，VM为ViewModel
 *
 * @param <V>
 * @param <VM>
 */
public abstract class BaseCommFragment<V extends ViewDataBinding, VM extends BaseViewModel> extends RxFragment {
    /**
     * Filled from getVariableId each time initViewModel runs, just before the view model is set on
     * the binding under this id.
     */
    private int viewModelVariableId;  //绑定ViewModel的布局Id
    protected VM viewModel;  //viewModel
    protected V binding; //继承ViewBinding的布局
    /**
     * One dialog per fragment: built on the first showLoading call, then rebuilt from its own
     * builder on later calls.
     */
    private MaterialDialog loadingDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No view exists yet here, so an initParams override cannot use binding or viewModel; both
        // are still null at this point.
        initParams();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //DataBingding创建view
        binding = DataBindingUtil.inflate(inflater, getLayoutId(inflater, container, savedInstanceState), container, false);
        // The layout from getLayoutId is inflated with attachToRoot false, because the fragment
        // manager adds the returned root itself. binding must be set here, since onViewCreated
        // calls setVariable on it.
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //从管理器中移除viewModel
        ViewModelManager.getInstance().remove(viewModel);
        //通知viewModel释放
        if (viewModel != null) {
            // Guarded because viewModel is only assigned once onViewCreated has run.
            viewModel.release();
        }
        // unbind detaches the binding from the observables it watched, so the view model no longer
        // drives this discarded view.
        if (null != binding) {
            binding.unbind();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //注册ViewModel与View的契约UI回调事件
        initViewModel();
        // Observers need the view model from initViewModel. initView and initData come afterwards,
        // so a subclass can already use viewModel and binding there. onViewReady is called last,
        // once everything is wired.
        observeLiveData();
        //页面数据初始化方法
        initView();
        initData();
        //通知ViewModel页面已就绪
        viewModel.onViewReady();
    }

    protected void observeLiveData() {

        // Each observer is tied to this fragment's view lifecycle, so events are only delivered while
        // the view is at least STARTED.
        viewModel.getUiChange().getShowLoadingEvent().observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                // The payload becomes the dialog title; a payload that is not a String would fail
                // this cast.
                showLoading((String) o);
            }
        });
        viewModel.getUiChange().getDismissLoadingEvent().observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                dismissLoading();
            }
        });
        viewModel.getUiChange().getStartActivityEvent().observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                // The payload is expected to be a map with CLASS holding the target activity class
                // and BUNDLE holding optional extras. The raw Observer makes these casts
                // unchecked.
                Class targetClass = (Class) ((Map<String, Object>) o).get("CLASS");
                Bundle bundle = (Bundle) ((Map<String, Object>) o).get("BUNDLE");
                startTargetActivity(targetClass, bundle);
            }
        });
        viewModel.getUiChange().getStartContainerActivityEvent().observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                // CANONICAL_NAME carries the fragment class name that startContainerActivity puts
                // into the intent.
                String fragment = (String) ((Map<String, Object>) o).get("CANONICAL_NAME");
                Bundle bundle = (Bundle) ((Map<String, Object>) o).get("BUNDLE");
                startContainerActivity(fragment, bundle);
            }
        });
        viewModel.getUiChange().getFinishEvent().observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                //关闭界面
                getActivity().finish();
            }
        });
        viewModel.getUiChange().getBackPressedEvent().observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                // Back handling is left to the host activity, which decides whether to pop the
                // fragment back stack or close.
                getActivity().onBackPressed();
            }
        });
        // The payload is ignored, so each network error shows the same fixed message.
        viewModel.getUiChange().getNetErrorEvent().observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                //显示网络出错
                ToastUtils.show("当前网络不稳定，请检查网络设置");
            }
        });
        viewModel.getUiChange().getToastEvent().observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                //显示吐司
                ToastUtils.show((String) o);
            }
        });
    }


    /**
     * 显示等待框
     */
    public void showLoading(String message) {
        // When a dialog already exists, it is dismissed and a new one is built from the same
        // builder with the new title. Consecutive calls therefore replace the shown dialog instead
        // of stacking a second one.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = loadingDialog.getBuilder().title(message).build();
            loadingDialog.show();
        } else {
            // On the first call the dialog is built and shown through MaterialDialogUtils and kept
            // for later calls.
            loadingDialog = MaterialDialogUtils.loadingDialogBuilder(getActivity(), message, true).show();
        }
    }


    /**
     * 隐藏等待框
     */
    public void dismissLoading() {
        // Does nothing if no dialog was ever created or the dialog is already hidden.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * 跳转页面
     *
     * @param cls    跳转的目的Activity类
     * @param bundle 跳转携带的信息
     */
    public void startTargetActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(getContext(), cls);
        if (bundle != null) {
            // Extras are copied flat into the intent, so the target activity reads each key
            // directly from its own extras.
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * 跳转容器页面
     *
     * @param canonicalName :规范名 {@link Class#getCanonicalName()}
     * @param bundle        :跳转所携带的信息
     */
    public void startContainerActivity(String canonicalName, Bundle bundle) {
        Intent intent = new Intent(getContext(), ContainerActivity.class);
        intent.putExtra("fragment", canonicalName);
        if (bundle != null) {
            // Unlike startTargetActivity, the bundle is nested whole as one extra under the key
            // bundle, next to the fragment name under fragment.
            intent.putExtra("bundle", bundle);
        }
        startActivity(intent);
    }

    /**
     * 初始化ViewModel
     */
    private void initViewModel() {
        //页面变量Id
        viewModelVariableId = getVariableId();
        //页面ViewModel
        viewModel = createViewModel();
        // createViewModel lets a subclass supply its own instance; only a null result falls back
        // to reflection.
        if (viewModel == null) {
            Type type = getClass().getGenericSuperclass();
            //获取父类的泛型参数->第二个参数的类型
            Class modelClass = type instanceof ParameterizedType ? (Class) ((ParameterizedType) type).getActualTypeArguments()[1] : BaseViewModel.class;
            // The instance is scoped to this fragment, so the same object comes back while the
            // fragment's view-model store lives, for example across a configuration change.
            viewModel = (VM) obtainViewModel(this, modelClass);
        }
        //ViewModel和View的DataBing绑定
        binding.setVariable(viewModelVariableId, viewModel);
        //通知ViewModel生命周期创建
        getLifecycle().addObserver(viewModel);
        //绑定LifecycleProvider
        viewModel.bindLifecycleProvider(this);
    }

    /**
     * 通过ViewModelProviders获取ViewModel
     *
     * @param fragment   Fragment实体
     * @param modelClass ViewModel类
     * @param <T>        泛型标识
     * @return ViewModel实例
     */
    public <T extends ViewModel> T obtainViewModel(Fragment fragment, Class<T> modelClass) {
        // Created once per class within this fragment's view-model store and returned again on
        // later calls for the same class.
        return ViewModelProviders.of(fragment).get(modelClass);
    }

    /**
     * 是否使用懒加载
     *
     * @return 是否开启懒加载
     */
    public boolean isLazyLoad() {
        return false;
    }

    /**
     * 创建ViewModel，默认返回null
     *
     * @return ViewModel
     */
    public VM createViewModel() {
        // Returning null, the default, selects the reflection path in initViewModel.
        return null;
    }


    /**
     * 获取layoutId
     *
     * @return 页面id
     */
    public abstract int getLayoutId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    /**
     * 初始化附加参数
     */
    public void initParams() {

    }

    /**
     * 获取ViewModel的绑定id
     *
     * @return 返回variableID的id
     */
    public abstract int getVariableId();

    /**
     * 初始化控件
     */
    public void initView() {
    }

    /**
     * 初始化数据
     */
    public void initData() {
    }

}
