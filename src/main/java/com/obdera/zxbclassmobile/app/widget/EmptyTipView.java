/*
 * Full-page placeholder that switches between a loading spinner and a content block of image,
 * message and refresh button. The constructor reads XML attributes into fields, initViews inflates
 * the layout and applies them, and bindClicks routes taps to onClick, which forwards them to the
 * OnEmptyViewClickListener. setEmptyType and the static bindEmptyView pick the image and message
 * for a no-network or no-data state, and the other setters change single parts afterwards.
 */
package com.obdera.zxbclassmobile.app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdera.zxbclassmobile.R;
import com.pritaren.commonlib.utils.LoadingAnimUtils;

/**
 * 空页面提示文字
 */
public class EmptyTipView extends LinearLayout implements View.OnClickListener {
    private ImageView tipImage;
    private TextView tipText;
    private RelativeLayout tipLayout;
    private OnEmptyViewClickListener emptyViewListener;
    /**
     * 是否显示刷新按钮
     */
    private boolean showRefreshButton;
    /**
     * 刷新按钮
     */
    private TextView refreshButton;
    private RelativeLayout loadingLayout;
    private ImageView refreshCircle;
    /**
     * 展示文字
     */
    private String emptyText;
    private String buttonText;
    /**
     * 自定义图片资源
     */
    private int tipImageRes = -1;
    private LinearLayout contentHolder;
    /**
     * 内容的TopMargin值
     */
    private int contentTopMargin;

    /**
     * 只显示刷新重载按钮
     */
    private boolean onlyRefreshBtn = false;

    /**
     * 单独的刷新重载操作
     */
    private OnClickListener otherRefreshListener;
    /**
     * 显示或隐藏补图
     */
    private boolean showTipImage;

    private boolean showLoading;

    protected TextView loadingText;
    /**
     * 是否设置内容居中
     */
    private boolean centerLayout;

    public EmptyTipView(Context context, AttributeSet attr) {
        super(context, attr);
        // Without attributes, as from the one-argument constructor, every flag stays false and
        // contentTopMargin is 0, so the refresh button and tip image start hidden and initViews
        // still applies a top margin of 0; tipImageRes keeps its -1 initializer.
        if (attr != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attr, R.styleable.EmptyTipView);
            if (typedArray != null) {
                emptyText = typedArray.getString(7);
                buttonText = typedArray.getString(0);
                // -1 marks the image and the top margin as unset; initViews checks for it before
                // applying either.
                tipImageRes = typedArray.getResourceId(2, -1);
                contentTopMargin = typedArray.getDimensionPixelOffset(3, -1);
                showRefreshButton = typedArray.getBoolean(4, true);
                showTipImage = typedArray.getBoolean(5, true);
                showLoading = typedArray.getBoolean(6, false);
                centerLayout = typedArray.getBoolean(1, false);
                typedArray.recycle();
            }
        }
        // initViews must run before bindClicks, which uses the views it finds.
        initViews(context);
        bindClicks();
    }

    public EmptyTipView(Context context) {
        this(context, null);
    }

    private void initViews(Context context) {
        // Inflation comes first because every findViewById below reads from the inflated layout; a
        // subclass overriding inflateLayout must supply all of these ids.
        inflateLayout(context);
        tipLayout = (RelativeLayout) findViewById(R.id.tip_layout);
        tipImage = (ImageView) findViewById(R.id.tip_img);
        tipText = (TextView) findViewById(R.id.tip_tv);
        refreshButton = (TextView) findViewById(R.id.tv_reset_refresh);
        contentHolder = (LinearLayout) findViewById(R.id.content_holder_ll);
        //是否显示刷新按钮
        refreshButton.setVisibility(showRefreshButton ? VISIBLE : GONE);
        if (!TextUtils.isEmpty(emptyText)) {
            tipText.setText(emptyText);
        }
        loadingLayout = (RelativeLayout) findViewById(R.id.rl_loading);
        loadingText = (TextView) findViewById(R.id.phone_loading_textview);
        refreshCircle = (ImageView) findViewById(R.id.iv_refresh_circle);
        LoadingAnimUtils.startLoadingAnim(context, refreshCircle);
        setLoading(showLoading);
        //显示或隐藏图片
        if (showTipImage) {
            tipImage.setVisibility(VISIBLE);
        } else {
            tipImage.setVisibility(GONE);
        }

        if (tipImageRes != -1) {
            tipImage.setImageResource(tipImageRes);
        }
        //是否布局居中
        if(centerLayout) {
            // Centering replaces the holder's layout params, so contentTopMargin is ignored in
            // this mode.
            setLayoutCenter(RelativeLayout.CENTER_IN_PARENT);
        }else {
            if (contentTopMargin != -1) {
                setContentHolderTopMargin(contentTopMargin);
            }
        }
        if (!TextUtils.isEmpty(buttonText)) {
            refreshButton.setText(buttonText);
        }
        // Hook for subclasses, called once all views and attributes are applied.
        afterInit();
    }

    /**
     * Shows exactly one of the content holder and the loading block; the spinner is restarted each
     * time loading is turned on.
     */
    public void setLoading(boolean showLoading) {
        if(showLoading) {
            contentHolder.setVisibility(GONE);
            loadingLayout.setVisibility(VISIBLE);
            LoadingAnimUtils.startLoadingAnim(getContext(), refreshCircle);
        }else {
            contentHolder.setVisibility(VISIBLE);
            loadingLayout.setVisibility(GONE);
        }
    }

    /**
     * Builds fresh wrap-content params, dropping any margins or rules set in XML, and adds the
     * given RelativeLayout rule verb.
     */
    public void setLayoutCenter(int position) {
        RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        param.setMargins(0, 0, 0, 0);
        param.addRule(position);
        contentHolder.setLayoutParams(param);
    }

    protected void afterInit() {

    }

    protected void inflateLayout(Context context) {
        LayoutInflater.from(context).inflate(R.layout.empty_tip_layout, this, true);
    }

    public void setContentHolderTopMargin(int topMargin) {
        // The cast requires contentHolder's parent to be a RelativeLayout; left, right and bottom
        // margins are reset to 0.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) contentHolder.getLayoutParams();
        params.setMargins(0, topMargin, 0, 0);
        contentHolder.setLayoutParams(params);
    }

    private void bindClicks() {
        // Runs only from the constructor, when onlyRefreshBtn still holds its false initializer,
        // so the else branch binds the tip layout, button and holder to onClick.
        if (onlyRefreshBtn) {
            if (otherRefreshListener != null) {
                refreshButton.setOnClickListener(otherRefreshListener);
            }
        } else {
            tipLayout.setOnClickListener(this);
            refreshButton.setOnClickListener(this);
            contentHolder.setOnClickListener(this);
        }
    }

    /**
     * 当只显示刷新按钮的时候，需要将按钮点击事件提供进去
     *
     * @param onlyRefreshBtn 是否显示重新刷新
     */
    public void setOnlyRefreshBtn(boolean onlyRefreshBtn) {
        // Only the flag is stored; click bindings made in the constructor stay as they are.
        this.onlyRefreshBtn = onlyRefreshBtn;
    }

    /**
     * NO_DATA_STATUS also hides the refresh button, NO_NET_STATUS leaves its visibility as it was,
     * and HAS_DATA changes nothing; a null type throws from the switch.
     */
    public void setEmptyType(EmptyStatus type) {
        switch (type) {
            case NO_NET_STATUS:
                showEmpty(R.mipmap.icon_net_error, "网络不给力，稍后再试试吧 ～", this);
                break;
            case NO_DATA_STATUS:
                showEmpty(R.mipmap.icon_no_data, "抱歉,暂无数据", this);
                setShowButton(false);
                break;
            default:
                break;
        }
    }

    public void showEmpty(int resId, String emptyTip, OnClickListener listener) {
        // The message is parsed as HTML, so markup in it is rendered rather than shown literally.
        tipText.setText(Html.fromHtml(emptyTip));
        tipText.setVisibility(VISIBLE);
        tipText.setOnClickListener(listener);
        setmTipImageView(resId);
        // Clearing the tip layout's listener leaves the message, the refresh button and the
        // content holder as the tap targets.
        tipLayout.setOnClickListener(null);
    }

    public void setmTipImageView(int resId) {
        tipImage.setImageResource(resId);
    }

    public void setEmptyInfo(String info) {
        tipText.setText(Html.fromHtml(info));
    }

    public void setEmptyInfo(int hintStingId) {
        tipText.setText(hintStingId);
    }

    public enum EmptyStatus {
        NO_NET_STATUS, NO_DATA_STATUS, HAS_DATA
    }

    @Override
    public void onClick(View v) {
        // Both branches call the same callback, so a tap on any bound view reaches
        // onEmptyViewClick when a listener is set.
        if (v.getId() == R.id.content_holder_ll) {
            if (null != emptyViewListener) {
                emptyViewListener.onEmptyViewClick();
            }
        } else {
            if (null != emptyViewListener) {
                emptyViewListener.onEmptyViewClick();
            }
        }
    }

    public interface OnEmptyViewClickListener {
        void onEmptyViewClick();
    }

    public void setOnEmptyViewClickListener(OnEmptyViewClickListener listener) {
        this.emptyViewListener = listener;
    }

    public void setRefreshButton(boolean showButton, String buttonText) {
        if (showButton) {
            // Text is updated only when showing; hiding keeps the previous label.
            refreshButton.setText(buttonText);
            refreshButton.setVisibility(VISIBLE);
        } else {
            refreshButton.setVisibility(GONE);
        }
    }

    public void setShowButton(boolean showButton) {
        if (showButton) {
            refreshButton.setVisibility(VISIBLE);
        } else {
            refreshButton.setVisibility(GONE);
        }
    }

    public ImageView getEmptyImage() {
        return tipImage;
    }

    public void setEmptyViewTopEmptyMargin(float height) {
        ImageView imageView = getEmptyImage();
        // New LinearLayout params replace the image's own, so its parent must be a LinearLayout; a
        // height of 12.8 becomes a 12-pixel top margin.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.topMargin = (int) height;
        imageView.setLayoutParams(params);
    }

    /**
     * 刷新
     */
    public void setOtherRefreshOnclickListener(OnClickListener listener) {
        this.otherRefreshListener = listener;
    }

    public static void setViewLoading(EmptyTipView view, boolean loading) {
        view.setLoading(loading);
    }

    /**
     * Hides the view for HAS_DATA and shows it otherwise before setEmptyType fills in the state; a
     * null status leaves visibility and content untouched, while the listener is replaced in every
     * case, even with null.
     */
    public static void bindEmptyView(EmptyTipView emptyTipView,
                                     OnEmptyViewClickListener listener,
                                     EmptyStatus emptyStatus) {
        if (listener == null) {
            new IllegalArgumentException("请设置OnEmptyViewClickListener");
        }
        if (emptyStatus != null) {
            switch (emptyStatus) {
                case HAS_DATA:
                    emptyTipView.setVisibility(GONE);
                    break;
                default:
                    emptyTipView.setVisibility(VISIBLE);
                    break;
            }
            emptyTipView.setEmptyType(emptyStatus);
        }
        emptyTipView.setOnEmptyViewClickListener(listener);
    }


}
