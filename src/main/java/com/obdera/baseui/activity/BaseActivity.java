package com.obdera.baseui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.obdera.baseui.R;
import com.obdera.baseui.activity.views.BaseErrorView;
import com.obdera.baseui.activity.views.BaseLoadingView;
import com.obdera.baseui.activity.views.BaseTitleBar;

/**
 * 模板 Activity：setContentView(int) 把布局放进 activity_base 的内容区，并加上标题栏、错误视图和
 * 加载视图；onCreate 依次调用 setContentView() → init() → findViews() → setListeners() →
 * handleMessage()。
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected Context mContext;

    protected String TAG = getClass().getSimpleName();

    /** 标题栏 **/
    protected BaseTitleBar mTitleBar;
    /** 加载失败界面 **/
    protected BaseErrorView mErrorView;
    /** 加载动画 **/
    protected BaseLoadingView mLoadingView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView();
        init();
        findViews();
        setListeners();
        handleMessage();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(R.layout.activity_base);
        FrameLayout titleContainer = (FrameLayout) findViewById(R.id.base_title);
        FrameLayout contentContainer = (FrameLayout) findViewById(R.id.base_content);
        mTitleBar = createTitleBar();
        mErrorView = createErrorView();
        mLoadingView = createLoadingView();
        if (mTitleBar != null) {
            titleContainer.addView(mTitleBar.get_view());
        }
        View content = getLayoutInflater().inflate(layoutResID, contentContainer, false);
        contentContainer.addView(content);
        // Added after the content so they draw above it; both start hidden.
        if (mErrorView != null) {
            mErrorView.hideView();
            contentContainer.addView(mErrorView.get_view());
        }
        if (mLoadingView != null) {
            mLoadingView.hideView();
            contentContainer.addView(mLoadingView.get_view());
        }
    }

    /**
     * 设置布局，一般调用 setContentView(int)
     */
    protected abstract void setContentView();

    /**
     * 初始化数据
     */
    protected abstract void init();

    /**
     * 查找视图
     */
    protected abstract void findViews();

    /**
     * 设置监听器
     */
    protected abstract void setListeners();

    /**
     * 创建后处理业务逻辑，如发起请求
     */
    protected void handleMessage() {
    }

    /**
     * 刷新界面
     */
    protected void updateUI() {
    }

    /**
     * 释放资源，在 onDestroy 中调用
     */
    protected void release() {
    }

    /**
     * 创建标题栏，返回 null 则没有标题栏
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
     * 显示短提示
     */
    protected void showToast(String text) {
        Toast.makeText(mContext, text, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        release();
    }
}
