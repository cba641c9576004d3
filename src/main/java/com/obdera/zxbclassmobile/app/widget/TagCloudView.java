/*
 * A ViewGroup that places tag TextViews itself during onMeasure, since onLayout is empty. setTags
 * or setCustomTags replace all children with inflated tags, each tagged with the Integer 1, and
 * wire their clicks. When not expandable, onMeasure flows the tags over as many rows as needed.
 * When expandable, addExtras first adds an untagged arrow image and "more" text, and
 * layoutWithArrow fits tags on one row before them. Unless the height spec is EXACTLY, the
 * measured height is the bottom edge the helper returns. Clicks from setTags and from the more
 * view reach OnTagClickListener, and clicks from setCustomTags reach OnTagCustomClickListener.
 */
package com.obdera.zxbclassmobile.app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obdera.zxbclassmobile.R;

import java.util.List;

/**
 * @ClassName TagCloudView
 * @Description 自定义标签
 */
public class TagCloudView extends ViewGroup {

    private static final String TAG = TagCloudView.class.getSimpleName();
    private List<String> tags;//标签列表
    private OnTagClickListener onTagClickListener;//标签的监听器
    private OnSetTagContentListener onSetTagContentListener;
    private OnTagCustomClickListener customClickListener;

    /**
     * Copied from the latest measure specs and read by the layout helpers as the row limit.
     */
    private int width, height; // 当前空间的宽高
    private ImageView arrowView = null;// 展开收起按钮
    private int arrowWidth, arrowHeight;    // 展开收起按钮width,height

    /**
     * Stays 0 unless a more view was measured, and is reset to 0 when all tags fit, so it drops
     * out of the row-width check.
     */
    private int moreWidth = 0, moreHeight = 0;  // 更多按钮width,height
    private TextView moreView = null;   // 更多按钮

    //xml属性
    private LayoutInflater inflater;// 布局Inflater，用来LayoutInflater.from(getContext()).inflate(R.layout)
    private float textSize;
    private int textColor;
    private int tagBackground;
    private int padding;
    private int horizontalGap;
    private int verticalGap;
    private boolean scrollable;
    private int arrowIcon;//展开收起按钮的图标
    private boolean expandable;
    private boolean showArrow;//是否展示展开收起按钮，默认true
    private boolean showMore;
    private String moreText;    // 更多按钮的文字
    private int itemLayout;

    public TagCloudView(Context context) {
        this(context, null);
    }

    public TagCloudView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * @param context  应用环境上下文
     * @param attrs    The attributes of the XML tag that is inflating the view.
     * @param defStyle An attribute in the current theme that contains a reference to a style resource
     *                 that supplies default values for the view. Can be 0 to not look for defaults.
     */
    public TagCloudView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inflater = LayoutInflater.from(context);

        // Attributes are read by their position in the styleable array, and defStyle is passed as
        // both the attribute and the resource default.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, com.obdera.zxbclassmobile.resource.EmptyTipStyleable.TagCloudView, defStyle, defStyle);
        //内容字体大小 默认12sp
        // The tags set it in sp, so a size given in the XML is turned back from pixels into sp.
        textSize = a.hasValue(13) ? a.getDimension(13, 0) / context.getResources().getDisplayMetrics().scaledDensity : 12;
        //内容字体颜色 默认#FF999999
        textColor = a.getColor(12, context.getResources().getColor(R.color.color_FF999999));
        //内容背景
        tagBackground = a.getResourceId(0, R.drawable.bg_home_tag_background);
        // 内容间的间距，默认6
        padding = a.getDimensionPixelSize(1, 6);
        // 子View间的水平间距
        horizontalGap = a.getDimensionPixelSize(5, 8);
        // The defaults given to getDimensionPixelSize are raw pixels, not dp.
        verticalGap = a.getDimensionPixelSize(6, 5);
        //是否可以滚动，默认true
        scrollable = a.getBoolean(3, true);
        //展开收起箭头状态
        arrowIcon = a.getResourceId(7, R.drawable.icon_arrow);
        //是否可以展开收起，默认false
        expandable = a.getBoolean(10, false);
        showArrow = a.getBoolean(9, true);
        showMore = a.getBoolean(8, true);
        // May be null, in which case the more view falls back to an ellipsis.
        moreText = a.getString(4);
        // The background, size and color attributes are applied only when this stays the default
        // item_tag layout.
        itemLayout = a.getResourceId(11, R.layout.item_tag);
        a.recycle();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With expandable set and scrolling off, every touch is taken from the children, so tag
        // and more clicks do not fire.
        return (!scrollable && expandable) || super.onInterceptTouchEvent(ev);
    }

    //单个的标签View的测量和标签整体的摆放
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //测量模式，有EXACTLY,AT_MOST,UNSPECIFIED
        final int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        width = MeasureSpec.getSize(widthMeasureSpec);
        height = MeasureSpec.getSize(heightMeasureSpec);
        // 计算出所有的childView的宽和高
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        // Must follow measureChildren, because it measures its own new views, and must precede
        // layout so the arrow and more widths are known.
        addExtras(widthMeasureSpec, heightMeasureSpec);
        int l = 0;
        // Each helper replaces t with the first child's height plus padding. With no children, the
        // non-expandable height is verticalGap plus padding, for example 5 + 6 = 11 px.
        int t = verticalGap;
        if (expandable) {
            t = layoutWithArrow(l, t);
        } else {
            t = layoutFlow(l, t);
        }
        //measureChildren（）方法看做是UI树分层，每一个layout管理器分配大小，之后会进行摆放，线程都是从上到下的，就是说大小是从上分配下来的，摆放是从里头摆放到外面的。
        setMeasuredDimension(width, heightSpecMode == MeasureSpec.EXACTLY ? height : t);
    }

    //可展开时添加展开收起按钮和更多按钮
    private void addExtras(int widthMeasureSpec, int heightMeasureSpec) {
        if (!expandable) return;
        // The arrow and more button of the last pass are replaced, so they are never added twice.
        for (int i = getChildCount() - 1; i >= 0; i--) {
            // Tags carry the Integer 1, so only the arrow and more views from earlier passes have
            // a null tag.
            if (getChildAt(i).getTag() == null) {
                removeViewInLayout(getChildAt(i));
            }
        }
        if (showArrow) {
            arrowView = new ImageView(getContext());
            arrowView.setImageResource(arrowIcon);
            arrowView.setLayoutParams(new LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            arrowView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            measureChild(arrowView, widthMeasureSpec, heightMeasureSpec);
            //视图在父视图上的扩展宽度
            arrowWidth = arrowView.getMeasuredWidth();
            arrowHeight = arrowView.getMeasuredHeight();
            // addViewInLayout is used because this runs inside onMeasure, where addView would
            // request another layout.
            addViewInLayout(arrowView, -1, arrowView.getLayoutParams());
        }

        if (showMore) {
            //加载子View
            moreView = (TextView) inflater.inflate(itemLayout, null);
            if (itemLayout == R.layout.item_tag) {
                moreView.setBackgroundResource(tagBackground);
                moreView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
                moreView.setTextColor(textColor);
            }
            //设置布局大小,宽高 ViewGroup.LayoutParams.WRAP_CONTENT
            LayoutParams lp = new LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            moreView.setLayoutParams(lp);
            moreView.setText(moreText == null || moreText.equals("") ? " \u2026 " : moreText);
            measureChild(moreView, widthMeasureSpec, heightMeasureSpec);
            moreHeight = moreView.getMeasuredHeight();
            moreWidth = moreView.getMeasuredWidth();
            addViewInLayout(moreView, -1, lp);
            // The more view reports position -1 so a listener can tell it from a real tag index.
            moreView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onTagClickListener != null) {
                        onTagClickListener.onTagClick2(-1);
                    }
                }
            });
        }
    }

    /**
     * Lays everything on one row bottom-aligned at t, with each placed tag's right edge at the
     * running width plus verticalGap. Example with width 300, padding 6, gap 8, more 40, arrow 24,
     * verticalGap 5 and tags of 100, 100 and 60: the running width goes 106, then 214, and both
     * checks stay below 300 (190, 298). The third gives 282 + 84 = 366, so it becomes 282 - 66 =
     * 216 and the loop stops. The more view then spans 227 to 267.
     */
    private int layoutWithArrow(int l, int t) {
        int childWidth, childHeight;
        int currentLineWidth = l + padding;
        int more_lineWidth = getTextTotalWidth();
        // If all tags plus two gaps fit beside the arrow, the more view is not positioned and its
        // width leaves the check.
        if (more_lineWidth < (width - arrowWidth)) {
            moreView = null;
            moreWidth = 0;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            childWidth = child.getMeasuredWidth();
            childHeight = child.getMeasuredHeight();
            if (i == 0) {
                currentLineWidth += childWidth;
                t = padding + childHeight;
            } else {
                currentLineWidth += horizontalGap + childWidth;
            }

            // Untagged children, such as the arrow and more view, only add their width and are
            // never placed by this loop.
            if (child.getTag() == null || (int) child.getTag() != 1) {
                continue;
            }
            if ((currentLineWidth + horizontalGap + padding + padding + moreWidth + arrowWidth) >= width) {
                currentLineWidth -= childWidth + padding;
                break;
            } else {
                child.layout(currentLineWidth - childWidth + verticalGap, t - childHeight,
                        currentLineWidth + verticalGap, t);
            }
        }
        if (moreView != null) {
            moreView.layout(currentLineWidth + padding + verticalGap, (t - moreHeight),
                    currentLineWidth + padding + verticalGap + moreWidth, t);
        }

        // Bottom padding is added before the arrow is centered, so the arrow is centered on the
        // full row height.
        t += padding;
        if (arrowView != null) {
            arrowView.layout(width - arrowWidth - padding, (t - arrowHeight) / 2, width - padding, (t - arrowHeight) / 2 + arrowHeight);
        }
        return t;
    }

    /**
     * l tracks the right edge of the last tag and its trailing padding. A tag that would pass
     * width wraps to a new row starting at padding plus gap. Example with width 200, padding 6,
     * gap 8 and tags 80 wide: l becomes 86 (span 14–94), then 172 (span 100–180). The third tag
     * gives 258, and 272 > 200, so it wraps with l = 86 and the row moves down by its height plus
     * verticalGap.
     */
    private int layoutFlow(int l, int t) {
        int childWidth, childHeight;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            childWidth = child.getMeasuredWidth();
            childHeight = child.getMeasuredHeight();
            l += childWidth + padding;
            if (i == 0) {
                t = childHeight + padding;
            }
            if (l + horizontalGap + padding > width) {
                l = padding + childWidth;
                t += childHeight + verticalGap;
                child.layout(padding + horizontalGap, t - childHeight, padding + horizontalGap + childWidth, t);
            } else {
                child.layout(l - childWidth + horizontalGap, t - childHeight, l + horizontalGap, t);
            }
        }
        t += padding;
        return t;
    }

    //更多的标签计算已有标签宽度
    private int getTextTotalWidth() {
        // Only children tagged 1 count, each with one padding, plus two gaps at the end.
        if (getChildCount() == 0) return 0;
        int total = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getTag() != null && (int) child.getTag() == 1) {
                total += child.getMeasuredWidth() + padding;
            }
        }
        return total + horizontalGap * 2;
    }

    /**
     * Children are positioned in onMeasure, so a layout pass that follows no measure leaves them
     * where they were.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }

    //获取布局参数Return a new set of layout parameters based on the supplied attributes set.
    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return super.generateLayoutParams(attrs);
    }

    /**
     * Rebuilds every child from the list, so a null or empty list just clears the view. Each click
     * passes the tag's index in the list to onTagClick2.
     */
    public void setTags(List<String> tags) {
        this.tags = tags;
        this.removeAllViews();
        if (this.tags != null && this.tags.size() > 0) {
            for (int i = 0; i < this.tags.size(); i++) {
                // Inflated with no parent, so the layout's root params are replaced by the
                // WRAP_CONTENT params below.
                TextView item = (TextView) inflater.inflate(itemLayout, null);
                if (itemLayout == R.layout.item_tag) {
                    item.setBackgroundResource(tagBackground);
                    item.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
                    item.setTextColor(textColor);
                }
                LayoutParams lp = new LayoutParams(
                        LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                item.setLayoutParams(lp);
                item.setText(this.tags.get(i));
                // The tag value 1 is what the layout helpers use to tell tags from the arrow and
                // more views.
                item.setTag(1);
                final int position = i;
                item.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (onTagClickListener != null) {
                            onTagClickListener.onTagClick2(position);
                        }
                    }
                });
                addView(item);
            }
        }
        postInvalidate();
    }

    /**
     * Builds one tag per item, but the text and content come only from OnSetTagContentListener,
     * which gets the index and the view. With no listener set, the views keep the layout's own
     * text.
     */
    public <T> void setCustomTags(List<T> data) {
        removeAllViews();
        if (data == null || data.size() <= 0) {
            postInvalidate();
            return;
        }
        for (int i = 0; i < data.size(); i++) {
            TextView tagView = (TextView) inflater.inflate(itemLayout, null);
            if (itemLayout == R.layout.item_tag) {
                tagView.setBackgroundResource(tagBackground);
                tagView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
                tagView.setTextColor(textColor);
            }
            LayoutParams lp = new LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            tagView.setLayoutParams(lp);
            if (onSetTagContentListener != null) {
                onSetTagContentListener.onSetTagContent(i, tagView);
            } else {
                new IllegalArgumentException("自定义的Tag实体类需要通过设置OnSetTagContentListener监听器处理");
            }
            tagView.setTag(1);
            final int finalI = i;
            // Custom tags report to OnTagCustomClickListener with the index and view, never to
            // OnTagClickListener.
            tagView.setOnClickListener(v -> dispatchTagClick(finalI, tagView, v));
            addView(tagView);
        }

        postInvalidate();
    }

    private void dispatchTagClick(int position, TextView tagView, View v) {
        if (customClickListener != null) {
            customClickListener.onTagClick(position, tagView);
        }
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.onTagClickListener = listener;
    }

    public void setOnSetTagContentListener(OnSetTagContentListener onSetTagContentListener) {
        this.onSetTagContentListener = onSetTagContentListener;
    }

    public void setOnTagCustomClickListener(OnTagCustomClickListener tagCustomClickListener) {
        this.customClickListener = tagCustomClickListener;
    }

    public interface OnTagClickListener {
        void onTagClick2(int position);
    }

    public interface OnSetTagContentListener {
        void onSetTagContent(int position, TextView tag);
    }

    public interface OnTagCustomClickListener {
        void onTagClick(int position, TextView tag);
    }


}
