/*
 * Base fragment that inflates a data-binding layout, attaches a lazily obtained view model and
 * turns the view model's UI events into a loading dialog, toasts, navigation, finishing and
 * integer event codes. onCreateView calls createBinding. onViewCreated then runs bindViewModel,
 * observeLiveData, initParams, initView and initData in that order, followed by onViewReady. The
 * binding, view model and loading dialog live in fields shared by these steps. onDestroyView hides
 * the dialog, releases the view model and unbinds the layout. createBinding, getViewModel and
 * getContainerClass are open hooks that change how the binding, view model and container activity
 * are obtained.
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

import com.pritaren.commonlib.manager.ViewModelManager;
import com.pritaren.commonlib.view.dialog.AppLoadingDialog;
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
public abstract class BaseFragment<V extends ViewDataBinding, VM extends BaseViewModel> extends RxFragment {
    /**
     * Protected, so subclasses can read the variable id that bindViewModel stored.
     */
    protected int viewModelVariableId;  //绑定ViewModel的布局Id
    protected V binding; //继承ViewBinding的布局
    protected VM viewModel;  //viewModel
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
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //DataBingding创建view
        this.binding = createBinding(inflater, container, savedInstanceState);
        // createBinding both assigns the field and returns it, so this line assigns the same
        // object again.
        return this.binding.getRoot();
    }

    /**
     * Override this to build the binding another way. The result must not be null, because
     * onCreateView calls getRoot on it and bindViewModel calls setVariable on it.
     */
    public V createBinding(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(inflater, container, savedInstanceState), container, false);
        return binding;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The dialog is hidden together with the view, before the view model is released.
        dismissLoading();
        //从管理器中移除viewModel
        ViewModelManager.getInstance().remove(viewModel);
        //通知viewModel释放
        if (viewModel != null) {
            // viewModel is only assigned from onViewCreated onward, hence the null check.
            viewModel.release();
        }
        if (null != binding) {
            binding.unbind();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //注册ViewModel与View的契约UI回调事件
        bindViewModel();
        // Observers are registered before initParams, initView and initData, so the handlers are
        // already in place for anything those hooks post. onViewReady is called last.
        observeLiveData();
        //页面数据初始化方法
        initParams();
        initView();
        initData();
        //通知ViewModel页面已就绪
        viewModel.onViewReady();
    }


    public void bindViewModel() {
        viewModelVariableId = getVariableId();
        // getViewModel returns the cached field when it is set, so a recreated view reuses the
        // instance this fragment already holds.
        viewModel = getViewModel();
        binding.setVariable(viewModelVariableId, viewModel);
        // Observes the fragment lifecycle, not the view lifecycle, so the view model receives the
        // fragment's lifecycle events.
        getLifecycle().addObserver(viewModel);
    }

    protected void observeLiveData() {
        viewModel.getUiChange().getShowLoadingEvent().observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                showLoading((String) o);
            }
        });
        viewModel.getUiChange().getDismissLoadingEvent().observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                dismissLoading();
            }
        });
        viewModel.getUiChange().getStartActivityEvent().observe(getViewLifecycleOwner(), new Observer<Map<String, Object>>() {
            @Override
            public void onChanged(@Nullable Map<String, Object> stringObjectMap) {
                // Expects a non-null map with CLASS holding the target activity class and BUNDLE
                // holding optional extras; a null payload would fail at get.
                Class targetClass = (Class) stringObjectMap.get("CLASS");
                Bundle bundle = (Bundle) stringObjectMap.get("BUNDLE");
                startTargetActivity(targetClass, bundle);
            }
        });
        viewModel.getUiChange().getStartContainerActivityEvent().observe(getViewLifecycleOwner(), new Observer<Map<String, Object>>() {
            @Override
            public void onChanged(@Nullable Map<String, Object> stringObjectMap) {
                // CANONICAL_NAME carries the fragment class name passed on to
                // startContainerActivity.
                String fragment = (String) stringObjectMap.get("CANONICAL_NAME");
                Bundle bundle = (Bundle) stringObjectMap.get("BUNDLE");
                startContainerActivity(fragment, bundle);
            }
        });
        viewModel.getUiChange().getFinishEvent().observe(getViewLifecycleOwner(), new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void aVoid) {
                //关闭界面
                getActivity().finish();
            }
        });
        viewModel.getUiChange().getBackPressedEvent().observe(getViewLifecycleOwner(), new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void aVoid) {
                getActivity().onBackPressed();
            }
        });
        // The payload is ignored, so the same fixed message is shown each time.
        viewModel.getUiChange().getNetErrorEvent().observe(getViewLifecycleOwner(), new Observer<Object>() {
            @Override
            public void onChanged(@Nullable Object o) {
                //显示网络出错
                ToastUtils.show("当前网络不稳定，请检查网络设置");
            }
        });
        viewModel.getUiChange().getToastEvent().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                //显示吐司
                ToastUtils.show(s);
            }
        });
        viewModel.getUiChange().getCodeEvent().observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer integer) {
                // Codes reach a subclass only if it implements EventReceiver; otherwise they are
                // dropped. A null code is passed on as it is.
                if (BaseFragment.this instanceof EventReceiver) {
                    ((EventReceiver) BaseFragment.this).onEvent(integer);
                }
            }
        });
    }


    /**
     * 显示等待框
     */
    public void showLoading(String message) {
        // One dialog instance is reused: later calls only change its message and show it again.
        if (loadingDialog != null) {
            loadingDialog.setMessage(message);
            loadingDialog.show();
        } else {
            // Created from the host activity on first use.
            loadingDialog = new AppLoadingDialog(getActivity());
            loadingDialog.setMessage(message);
            loadingDialog.show();
        }
    }


    /**
     * 隐藏等待框
     */
    public void dismissLoading() {
        // Does nothing if no dialog was created or the dialog is already hidden.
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
            // Extras are merged flat into the intent rather than nested.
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
        // The container class comes from getContainerClass, so a subclass can route to its own
        // container activity. The fragment name and the nested bundle go under the keys fragment
        // and bundle.
        Intent intent = new Intent(getContext(), getContainerClass());
        intent.putExtra("fragment", canonicalName);
        if (bundle != null) {
            intent.putExtra("bundle", bundle);
        }
        startActivity(intent);
    }

    /**
     * 获取加载的ContainerActivity
     *
     * @return ContainerActivity 或其子类
     */
    public Class getContainerClass() {
        // Overriding this changes the target of every startContainerActivity call made from this
        // fragment.
        return ContainerActivity.class;
    }

    /**
     * 初始化ViewModel
     */
    public VM getViewModel() {
        // Lazy: reflection, creation and bindLifecycleProvider run only while no view model is
        // held.
        if (viewModel == null) {
            Type type = getClass().getGenericSuperclass();
            Class modelClass;
            if (type instanceof ParameterizedType) {
                // For class HomeFragment extends BaseFragment<HomeBinding, HomeViewModel>, index 1
                // is HomeViewModel. A superclass that is not parameterized falls back to
                // BaseViewModel. A type variable at index 1 would fail the Class cast.
                modelClass = (Class) ((ParameterizedType) type).getActualTypeArguments()[1];
            } else {
                modelClass = BaseViewModel.class;
            }
            viewModel = (VM) obtainViewModel(this, modelClass);
            // The fragment is passed as lifecycle provider once, right after creation, before the
            // field is returned to bindViewModel.
            viewModel.bindLifecycleProvider(this);
        }
        return viewModel;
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
        // Scoped to this fragment's view-model store, so the same instance is returned for a class
        // while that store lives.
        return ViewModelProviders.of(fragment).get(modelClass);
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
