/*
 * Placeholder for a list item that switches between a loading spinner and a block of image,
 * message and refresh button, inflated from item_empty_tip_layout. The constructor reads XML
 * attributes, initViews applies them, and bindClicks sends taps to onClick, which forwards them to
 * the ItemEmptyViewClickListener. setEmptyType fills in a no-network or no-data state; unlike
 * EmptyTipView it has no button text attribute, and setOtherRefreshOnclickListener binds its
 * listener at once in refresh-only mode.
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
 * item 空页面提示文字
 */
public class ItemEmptyTipView extends LinearLayout implements View.OnClickListener {
    private ImageView tipImage;
    private TextView tipText;
    private RelativeLayout tipLayout;
    private ItemEmptyViewClickListener emptyViewListener;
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

    public ItemEmptyTipView(Context context, AttributeSet attr) {
        super(context, attr);
        // With no attributes every flag stays false and contentTopMargin is 0, so the button and
        // image start hidden and a top margin of 0 is still applied; tipImageRes keeps -1.
        if (attr != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attr, R.styleable.EmptyTipView);
            if (typedArray != null) {
                emptyText = typedArray.getString(7);
                // Reads the EmptyTipView styleable, so this view accepts the same XML attributes;
                // -1 marks the image and the margin as unset.
                tipImageRes = typedArray.getResourceId(2, -1);
                contentTopMargin = typedArray.getDimensionPixelOffset(3, -1);
                showRefreshButton = typedArray.getBoolean(4, true);
                showTipImage = typedArray.getBoolean(5, true);
                showLoading = typedArray.getBoolean(6, false);
                centerLayout= typedArray.getBoolean(1, false);
                typedArray.recycle();
            }
        }
        // initViews must run first because bindClicks uses the views it finds.
        initViews(context);
        bindClicks();
    }

    public ItemEmptyTipView(Context context) {
        this(context, null);
    }

    private void initViews(Context context) {
        // Inflation must precede the lookups; an overriding inflateLayout has to provide every id
        // found below.
        inflateLayout(context);
        tipLayout = findViewById(R.id.tip_layout);
        tipImage = findViewById(R.id.tip_img);
        tipText = findViewById(R.id.tip_tv);
        refreshButton = findViewById(R.id.tv_reset_refresh);
        contentHolder = findViewById(R.id.content_holder_ll);
        //是否显示刷新按钮
        refreshButton.setVisibility(showRefreshButton ? VISIBLE : GONE);
        // Without an attribute text the layout's own message is kept.
        if (!TextUtils.isEmpty(emptyText)) {
            tipText.setText(emptyText);
        }
        loadingLayout = findViewById(R.id.rl_loading);
        loadingText = findViewById(R.id.phone_loading_textview);
        refreshCircle = findViewById(R.id.iv_refresh_circle);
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
            // Centering swaps in new layout params, so contentTopMargin has no effect in this
            // mode.
            setLayoutCenter(RelativeLayout.CENTER_IN_PARENT);
        }else {
            if (contentTopMargin!=-1) {
                setContentHolderTopMargin(contentTopMargin);
            }
        }
        // Subclass hook run after every view and attribute is in place.
        afterInit();
    }

    /**
     * Exactly one of the content holder and the loading block is visible; turning loading on
     * restarts the spinner.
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
     * Fresh wrap-content params discard the holder's XML margins and rules before the given rule
     * verb is added.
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
        LayoutInflater.from(context).inflate(R.layout.item_empty_tip_layout, this, true);
    }

    public void setContentHolderTopMargin(int topMargin){
        // The cast needs a RelativeLayout parent; only the top margin is set, the others become 0.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) contentHolder.getLayoutParams();
        params.setMargins(0,topMargin,0,0);
        contentHolder.setLayoutParams(params);
    }

    /**
     * Runs only from the constructor. Changing onlyRefreshBtn afterwards does not rebind clicks;
     * setOtherRefreshOnclickListener attaches its listener when refresh-only mode is on.
     */
    private void bindClicks() {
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
     * @param onlyRefreshBtn true:显示重新刷新
     */
    public void setOnlyRefreshBtn(boolean onlyRefreshBtn) {
        // Stores the flag only; it takes effect when setOtherRefreshOnclickListener is called
        // afterwards.
        this.onlyRefreshBtn = onlyRefreshBtn;
    }

    /**
     * NO_DATA_STATUS also hides the refresh button, NO_NET_STATUS keeps its visibility, HAS_DATA
     * does nothing, and a null type throws from the switch.
     */
    public void setEmptyType(ItemEmptyStatus type) {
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
        // HTML in the message is rendered; the tip layout stops taking clicks, leaving the
        // message, button and holder as targets.
        tipText.setText(Html.fromHtml(emptyTip));
        tipText.setVisibility(VISIBLE);
        tipText.setOnClickListener(listener);
        setmTipImageView(resId);
        tipLayout.setOnClickListener(null);
    }

    public void setmTipImageView(int resId) {
        tipImage.setImageResource(resId);
    }

    public void setEmptyInfo(String info){
        tipText.setText(Html.fromHtml(info));
    }

    /**
     * Takes a string resource id, unlike the String overload, which parses HTML.
     */
    public void setEmptyInfo(int hintStingId){
        tipText.setText(hintStingId);
    }

    public enum ItemEmptyStatus {
        NO_NET_STATUS, NO_DATA_STATUS, HAS_DATA
    }

    @Override
    public void onClick(View v) {
        // Both branches run the same callback, so a tap on any bound view notifies the listener
        // when one is set.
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

    public interface ItemEmptyViewClickListener {
        void onEmptyViewClick();
    }


    public void setOnEmptyViewClickListener(ItemEmptyViewClickListener listener) {
        this.emptyViewListener = listener;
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
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        // New LinearLayout params replace the image's own, requiring a LinearLayout parent; the
        // float is truncated, so 8.9 gives an 8-pixel margin.
        params.topMargin = (int) height;
        imageView.setLayoutParams(params);
    }

    /**
     * 刷新
     */
    public void setOtherRefreshOnclickListener(OnClickListener listener) {
        this.otherRefreshListener = listener;
        // Replaces the refresh button's constructor-time onClick binding only if
        // setOnlyRefreshBtn(true) was called first; otherwise the listener is just stored.
        if (onlyRefreshBtn) {
            refreshButton.setOnClickListener(listener);
        }
    }

}
