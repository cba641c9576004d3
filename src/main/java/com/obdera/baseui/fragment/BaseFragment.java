/*
 * Builds fragment content through a subclass hook: onCreateView stores the inflater and container,
 * then calls the abstract onCreateView(Bundle), where the subclass is expected to call a
 * setContentView variant. Whatever contentView holds afterwards is returned; if it is still null,
 * the superclass default is returned. setContentView(int) inflates a shell layout with title and
 * content frames, and initBaseView fills them with the subclass's title bar, the given layout, and
 * hidden error and loading overlays. setContentView(View) takes a ready view and only creates and
 * hides the overlays, which showLoadingView and showErrorView attach on demand. onDestroyView
 * clears the stored view references.
 */
package com.obdera.baseui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.obdera.baseui.R;
import com.obdera.baseui.activity.views.BaseErrorView;
import com.obdera.baseui.activity.views.BaseLoadingView;
import com.obdera.baseui.activity.views.BaseTitleBar;
import com.obdera.framework.BaseVolleyApplication;
import com.obdera.framework.utils.ToastUtils;

import java.lang.reflect.Field;

/**
 * 基础fragment继承于fragment
 */
public abstract class BaseFragment extends Fragment {
	protected String TAG = "BaseFragment";
	/**
	 * Application context captured in onCreate and used only by showToast; it is null until
	 * onCreate runs.
	 */
	private Context context;
	/**
	 * 主布局文件
	 */
	protected FrameLayout baseTitle;
	protected FrameLayout base_content;

	/** 标题栏 **/
	protected BaseTitleBar mTitleBar;
	/** 加载动画 **/
	protected BaseLoadingView mLoadingView;
	/** 加载失败界面 **/
	protected BaseErrorView mErrorView;

	/**
	 * Set by either setContentView and cleared in onDestroyView, so findViewById returns null
	 * outside that window.
	 */
	protected View contentView;
	protected ViewGroup container;
	protected LayoutInflater inflater;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Keeps the application context rather than the activity, so the toasts use a context that
		// outlives the activity.
		context = this.getActivity().getApplicationContext();
	}

	@Override
	public View onCreateView(LayoutInflater _inflater, ViewGroup _container,
			Bundle savedInstanceState) {
		this.inflater = _inflater;
		this.container = _container;
		// The subclass hook must call setContentView here for contentView to become non-null.
		onCreateView(savedInstanceState);
		if(null == contentView){
			return super.onCreateView(_inflater, _container, savedInstanceState);
		}
		return contentView;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		this.contentView = null;
		this.container = null;
		this.inflater = null;
	}
	
	/**
	 * Returns the static context held by BaseVolleyApplication, not the one stored in onCreate.
	 */
	public Context getApplicationContext() {
		return BaseVolleyApplication.mContext;
	}

	protected abstract void onCreateView(Bundle savedInstanceState);

	/**
	 * 设置内容视图
	 * 
	 * @param layoutResID
	 */
	public void setContentView(int layoutResID) {
		// Makes sure an inflater exists when this is called after onDestroyView has cleared it, or
		// outside onCreateView.
		this.initLayoutInflater();
		// attachToRoot is false, so the shell is only returned and the fragment host attaches it
		// to the container.
		contentView = inflater
				.inflate(R.layout.activity_base, container, false);
		baseTitle = (FrameLayout) findViewById(R.id.base_title);
		base_content = (FrameLayout) findViewById(R.id.base_content);
		initBaseView(layoutResID);
	}

	protected void initLayoutInflater() {
		if (this.inflater == null) {
			this.inflater = LayoutInflater.from(getApplicationContext());
		}
	}

	public abstract BaseTitleBar createTitleBar();

	public abstract BaseErrorView createErrorView();

	public abstract BaseLoadingView createLoadingView();

	/**
	 * The subclass factories run first and may return null; each piece is added only when both it
	 * and its frame exist.
	 */
	protected void initBaseView(int layoutResID) {
		mTitleBar = createTitleBar();
		mErrorView = createErrorView();
		mLoadingView = createLoadingView();
		if (baseTitle != null && mTitleBar != null) {
			baseTitle.addView(mTitleBar.get_view());
		}

		if (base_content != null) {
			initLayoutInflater();
			// Inflated with a null parent and then added, so the root layout_* attributes of the
			// given layout are not applied.
			View view = inflater.inflate(layoutResID, null);
			base_content.addView(view);
			if (mErrorView != null) {
				mErrorView.hideView();
				// In a FrameLayout, later children draw on top, so the loading view overlays the
				// error view, which overlays the content.
				base_content.addView(mErrorView.get_view());
			}
			if (mLoadingView != null) {
				mLoadingView.hideView();
				base_content.addView(mLoadingView.get_view());
			}
		}
	}

	/**
	 * 设置内容视图
	 * 
	 * @param view
	 */
	public void setContentView(View view) {
		this.contentView = view;
		// Reuses the parameter to look up the title frame inside the view that was just set.
		view = findViewById(R.id.base_title);
		if (view != null && view instanceof FrameLayout) {
			baseTitle = (FrameLayout) view;
		}
		FrameLayout frameLayout = (FrameLayout) findViewById(R.id.base_content);
		if (frameLayout != null && frameLayout instanceof FrameLayout) {
			base_content = frameLayout;
		}
		// The no-argument initBaseView creates no title bar and does not attach the overlays;
		// addErrorView and addLoadingView attach them later.
		initBaseView();
	}

	public View getContentView() {
		return contentView;
	}

	/**
	 * 查找视图
	 * 
	 * @param id
	 * @return View
	 */
	public View findViewById(int id) {
		if (contentView != null) {
			return contentView.findViewById(id);
		}
		return null;
	}
	
	@Override
	public void onDetach() {
		super.onDetach();
		try {
			// Uses reflection to null Fragment's private mChildFragmentManager after detach; if
			// the field is missing or inaccessible, detach fails with a RuntimeException.
			Field childFragmentManager = Fragment.class
					.getDeclaredField("mChildFragmentManager");
			childFragmentManager.setAccessible(true);
			childFragmentManager.set(this, null);
		} catch (NoSuchFieldException e) {
			throw new RuntimeException(e);
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}

	}


	/**
	 * 显示加载视图
	 */
	public void showLoadingView() {
		// Attaches the overlay first, then shows it and hides the error view, so only one overlay
		// is visible at a time.
		addLoadingView();
		if (mLoadingView != null) {
			mLoadingView.showView();
		}
		if (mErrorView != null) {
			mErrorView.hideView();
		}
	}

	/**
	 * 隐藏加载视图
	 */
	public void hideLoadingView() {
		if (mLoadingView != null) {
			mLoadingView.hideView();
		}
	}

	/**
	 * 显示错误视图
	 */
	public void showErrorView() {
		// Mirror of showLoadingView: attach, hide loading, then show the error view.
		addErrorView();
		if (mLoadingView != null) {
			mLoadingView.hideView();
		}
		if (mErrorView != null) {
			mErrorView.showView();
		}
	}

	/**
	 * 隐藏错误视图
	 */
	public void hideErrorView() {
		if (mErrorView != null) {
			mErrorView.hideView();
		}
	}

	/**
	 * 显示短提示
	 * 
	 * @param text
	 */
	protected void showToast(int text) {
		// Depends on the context captured in onCreate.
		ToastUtils.show(context, text);
	}
	
	/**
	 * 显示短提示
	 * 
	 * @param text
	 */
	protected void showToast(String text) {
		ToastUtils.show(context, text);
	}


	protected void initBaseView() {
		mErrorView = createErrorView();
		mLoadingView = createLoadingView();
		if (mErrorView != null) {
			mErrorView.hideView();
		}

		if (mLoadingView != null) {
			mLoadingView.hideView();
		}
	}

	/**
	 * 添加错误视图
	 */
	protected void addErrorView() {
		// Does nothing when mErrorView is null, otherwise requires contentView a ViewGroup; the
		// parent check keeps repeated calls from adding the same child twice.
		if (mErrorView != null && mErrorView.get_view().getParent() == null) {
			((ViewGroup) getContentView()).addView(mErrorView.get_view());
		}
	}


	/**
	 * 添加加载视图
	 */
	protected void addLoadingView() {
		// Same rules as addErrorView: nothing when mLoadingView is null, else contentView a ViewGroup.
		if (mLoadingView != null && mLoadingView.get_view().getParent() == null) {
			((ViewGroup) getContentView()).addView(mLoadingView.get_view());
		}
	}


}
