/*
 * Static binding helpers that apply values to Android views: RecyclerView layout managers and
 * spacing, text and visibility, Glide image loading, SmartRefreshLayout callbacks, and the
 * empty-tip view. Each method works only on the view passed in. The image loaders share one rule:
 * a path without "http" is a relative path and gets the DOMAIN property prepended. Placeholders
 * fall back to a default resource when the given id is 0.
 */
package com.obdera.zxbclassmobile.app.binding;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.obdera.framework.utils.PropertiesManager;
import com.obdera.zxbclassmobile.R;
import com.obdera.zxbclassmobile.app.widget.CustomTextView;
import com.obdera.zxbclassmobile.app.widget.EmptyTipView;
import com.pritaren.commonlib.app.AppContext;
import com.pritaren.commonlib.binding.GuardedAction;
import com.pritaren.commonlib.divider.CommonDividerDecoration;
import com.pritaren.commonlib.utils.DensityUtils;
import com.pritaren.commonlib.view.SwitchView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.yalantis.ucrop.util.ScreenUtils;

import java.io.File;

public class ViewBindings {
    /**
     * Read once at class load. Relative paths are joined with no separator, so DOMAIN "D" and
     * "/img/a.png" give "D/img/a.png".
     */
    private static final String domain = PropertiesManager.getInstance().getProperty("DOMAIN");

    /**
     * 垂直布局
     */
    public static void setVerticalLayout(RecyclerView recyclerView, int orientation) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(recyclerView.getContext());
        layoutManager.setOrientation(orientation);
        recyclerView.setLayoutManager(layoutManager);
    }

    /**
     * 水平布局
     */
    public static void setHorizontalLayout(RecyclerView recyclerView, int orientation) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(recyclerView.getContext());
        layoutManager.setOrientation(orientation);
        recyclerView.setLayoutManager(layoutManager);
    }

    /**
     * grid布局
     */
    public static void setGridLayout(RecyclerView recyclerView, int spanCount, int spacing) {
        GridLayoutManager layoutManager = new GridLayoutManager(recyclerView.getContext(), spanCount);
        layoutManager.setAutoMeasureEnabled(true);
        recyclerView.setLayoutManager(layoutManager);

        // spacing 为 -1 时使用默认间距
        int newSpacing = spacing;
        // -1 selects dp_5 as the spacing. Any other value, including 0, is used as pixels.
        if (spacing == -1) {
            newSpacing = DensityUtils.getDimensionPixelSize(R.dimen.dp_5);
        }
        recyclerView.addItemDecoration(new CommonDividerDecoration(spanCount, newSpacing, false,
                CommonDividerDecoration.LineType.LINE_HORIZONTAL, null));
    }

    /**
     * 通过int type类型休闲text
     */
    public static void setIntText(TextView textView, int num) {
        // Converting to String first stops setText(int) from treating the number as a string
        // resource id.
        textView.setText(String.valueOf(num));
    }

    /**
     * 设置SpannableString
     */
    public static void setSpannableText(TextView textView, SpannableString text) {
        textView.setText(text);
    }

    /**
     * 设置Builder
     */
    public static void setBuilderText(TextView textView, SpannableStringBuilder stringBuilder) {
        textView.setText(stringBuilder);
    }

    /**
     * 共用字段
     */
    public static void setText(TextView textView, String text) {
        textView.setText(text);
    }

    /**
     * Html文本
     */
    public static void setHtmlText(TextView textView, String text) {
        // A null or empty text becomes "", so an empty view is shown.
        textView.setText(Html.fromHtml(TextUtils.isEmpty(text) ? "" : text));
    }

    /**
     * TextView Gone或者Visible
     */
    public static void setTextVisible(TextView textView, boolean isVisibley) {
        if (isVisibley) {
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    /**
     * View Gone或者Visible
     */
    public static void setViewVisible(View view, boolean isVisibley) {
        if (isVisibley) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * TextView字体颜色
     */
    public static void setTextColor(TextView textView, int color) {
        textView.setTextColor(color);
    }

    /**
     * View背景
     */
    public static void setBackground(View view, int resId) {
        view.setBackgroundResource(resId);
    }

    /**
     * 非空可见
     */
    public static void setVisibleIfNotEmpty(View view, String text) {
        if (!TextUtils.isEmpty(text)) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * 圆形图片绑定
     */
    public static void loadCircleImage(ImageView imageView, String avatar) {
        // The path is used as given, with no DOMAIN prefix. An empty path shows the placeholder
        // directly.
        if (!TextUtils.isEmpty(avatar)) {
            Glide.with(AppContext.context)
                    .load(avatar)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop())
                            .placeholder(R.mipmap.icon_photo_center))
                    .into(imageView);
        } else {
            imageView.setImageResource(R.mipmap.icon_photo_center);
        }
    }

    /**
     * 绑定SmartRefreshLayout
     */
    public static void setRefreshListeners(SmartRefreshLayout smartRefreshLayout, GuardedAction refreshAction,
                                           GuardedAction loadMoreAction) {
        // One listener serves both gestures. A null action makes that gesture do nothing, and the
        // layout is not told to finish.
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (loadMoreAction != null) {
                    loadMoreAction.perform();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (refreshAction != null) {
                    refreshAction.perform();
                }
            }
        });
    }

    /**
     * 是否完成刷新
     */
    public static void finishRefresh(SmartRefreshLayout smartRefreshLayout, boolean finishRefresh) {
        if (finishRefresh) {
            smartRefreshLayout.finishRefresh();
        }
    }

    /**
     * 是否延时完成刷新
     */
    public static void finishRefreshDelay(SmartRefreshLayout smartRefreshLayout, int finishRefresh) {
        // 0 means do nothing. Any other value is passed as the delay to finishRefresh(int).
        if (finishRefresh != 0) {
            smartRefreshLayout.finishRefresh(finishRefresh);
        }
    }

    /**
     * 是否完成加载
     */
    public static void finishLoadMore(SmartRefreshLayout smartRefreshLayout, boolean finishLoadMore) {
        if (finishLoadMore) {
            smartRefreshLayout.finishLoadMore();
        }
    }

    /**
     * 绑定SwitchClickListener
     */
    public static void setSwitchClickListener(SwitchView switchView, View.OnClickListener onClickListener) {
        switchView.setOnClickListener(onClickListener);
    }


    /**
     * 图片加载，相对路径拼接域名
     */
    public static void loadImage(ImageView imageView, String avatar, int error, int width, int height) {
        // An empty path does nothing, so the view keeps its previous image. The "http" test also
        // matches https and any URL containing "http" elsewhere.
        if (!TextUtils.isEmpty(avatar)) {
            if (!avatar.contains("http")) {
                avatar = domain.concat(avatar);
            }
            RequestOptions options = new RequestOptions();
            // The error argument is used as the placeholder, not as an error drawable. 0 selects
            // icon_default_bg.
            if (error == 0) {
                options.placeholder(R.mipmap.icon_default_bg);
            } else {
                options.placeholder(error);
            }
            Glide.with(imageView.getContext())
                    .load(avatar)
                    .apply(options)
                    .into(imageView);
        }
    }

    /**
     * 以Bitmap方式加载图片
     */
    public static void loadBitmapImage(ImageView imageView, String avatar, int error, int w, int h) {
        if (!TextUtils.isEmpty(avatar)) {
            if (!avatar.contains("http")) {
                avatar = domain.concat(avatar);
            }
            RequestOptions options = new RequestOptions();
            if (error == 0) {
                options.placeholder(R.mipmap.icon_default_bg);
            } else {
                options.placeholder(error);
            }
            Glide.with(imageView.getContext())
                    .asBitmap()
                    .load(avatar)
                    .apply(options.override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL))
                    .into(new BitmapImageViewTarget(imageView) {

                        /**
                         * 当资源被加载的时候回调
                         *
                         * @param resource 被加载的资源
                         */
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            setBitmap(resource, transition);
                        }

                        // Sets the bitmap at once, without running the transition.
                        public void setBitmap(Bitmap resource, Transition<? super Bitmap> transition) {
                            imageView.setImageBitmap(resource);
                        }

                    });
        }
    }

    /**
     * 绑定头像图片加载
     */
    public static void loadAvatar(ImageView imageView, String avatar, int error, boolean isCircle) {
        if (!TextUtils.isEmpty(avatar)) {
            if (!avatar.contains("http")) {
                avatar = domain.concat(avatar);
            }
            RequestOptions options;
            // The circle branch ignores the error argument and always uses icon_teacher as its
            // placeholder.
            if (isCircle) {
                options = RequestOptions.bitmapTransform(new CircleCrop())
                        .placeholder(R.mipmap.icon_teacher);
            } else {
                options = new RequestOptions();
                if (error == 0) {
                    options.placeholder(R.mipmap.icon_teacher);
                } else {
                    options.placeholder(error);
                }
            }
            Glide.with(imageView.getContext())
                    .load(avatar)
                    .apply(options)
                    .into(imageView);
        }
    }

    /**
     * 加载全屏中间图片
     */
    public static void loadFullWidthImage(ImageView imageView, String img) {
        if (!TextUtils.isEmpty(img)) {
            if (!img.contains("http")) {
                img = domain.concat(img);
            }
            Glide.with(imageView.getContext())
                    .asBitmap()
                    .load(img)
                    //得到空间尺寸，调整图片宽高
                    .listener(new RequestListener<Bitmap>() {
                        @Override
                        public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                            // Width is the screen width minus two px_15 margins, and the height
                            // keeps the image's aspect ratio. Example: screen 1080 and margin 30
                            // give 1020; a 500x250 bitmap gives a scale of 2.04 and a height of
                            // 510.
                            int bitmapWidth = resource.getWidth();
                            int bitmapHeight = resource.getHeight();
                            // 控件可以显示的区域大小
                            int viewWidth = (int) (ScreenUtils.getScreenWidth(imageView.getContext()) - imageView.getResources().getDimension(R.dimen.px_15) * 2);
                            // 根据图片的实际情况和imageview显示区域进行宽或者高度的等比例缩放
                            int vH = (int) (bitmapHeight * ((float)viewWidth / bitmapWidth));
                            ViewGroup.LayoutParams params = imageView.getLayoutParams();
                            // Views without layout params get new ones; otherwise the existing
                            // ones are resized in place.
                            if (params == null) {
                                params = new ViewGroup.LayoutParams(viewWidth, vH);
                            }
                            params.width = viewWidth;
                            params.height = vH;
                            imageView.setLayoutParams(params);
                            // Returning false lets Glide still put the bitmap into the view after
                            // the resize.
                            return false;
                        }

                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                            // Returning false leaves failure handling to Glide's default.
                            return false;
                        }

                    })
                    .into(imageView);
        }
    }


    /**
     * 绑定TextViewSelected
     */
    public static void setTextSelected(TextView textView, boolean isSelect) {
        textView.setSelected(isSelect);
    }

    /**
     * 绑定SwitchOpened
     */
    public static void setSwitchOpened(SwitchView switchView, boolean isOpened) {
        switchView.setOpened(isOpened);
    }

    /**
     * 自定义TextView绑定
     */
    public static void setCustomText(CustomTextView customText, String left, String right) {
        customText.setContent(left, right);
    }

    /**
     * 空视图 绑定
     */
    public static void setEmptyTip(EmptyTipView emptyTipView, String title, String btnText, int imgRes,
                                   boolean isShow, EmptyTipView.OnEmptyViewClickListener listener) {
        // A hidden tip only changes visibility; its title, button and listener keep their last
        // values.
        if (isShow){
            emptyTipView.setEmptyInfo(title);
            // The refresh button appears only for non-empty button text.
            if (!TextUtils.isEmpty(btnText)) {
                emptyTipView.setRefreshButton(true,btnText);
            }else {
                emptyTipView.setRefreshButton(false,btnText);
            }
            emptyTipView.setmTipImageView(imgRes);
            emptyTipView.setVisibility(View.VISIBLE);
            emptyTipView.getEmptyImage().setVisibility(View.VISIBLE);
            emptyTipView.setOnEmptyViewClickListener(listener);
        }else {
            emptyTipView.setVisibility(View.GONE);
        }

    }


    /**
     * 加载File路径的资源--用于加载本地图片，照片
     */
    public static void loadFileImage(ImageView imageView, String path, int w) {

        // A null path makes the File constructor throw. The w argument is the placeholder resource
        // id, with 0 meaning icon_default_bg.
        File file = new File(path);
        RequestOptions options = new RequestOptions();
        if (w == 0) {
            options.placeholder(R.mipmap.icon_default_bg);
        } else {
            options.placeholder(w);
        }
        Glide.with(imageView.getContext())
                .load(file)
                .apply(options)
                .centerCrop()
                .into(imageView);
    }

    public static void checkTextResources(TextView textView, int value) {
        // A null view or context returns at once, with nothing changed.
        if (textView == null) {
            return;
        }

        Context context = textView.getContext();
        if (context == null) {
            return;
        }

        Resources resources = context.getResources();
        if (resources == null) {

        }
    }

}
