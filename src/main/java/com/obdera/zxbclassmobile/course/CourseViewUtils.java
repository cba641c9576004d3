/*
 * Maps plain state values from course screens onto the look of TextViews and ImageViews: labels,
 * enabled state, visibility, drawables, text color, typeface and a styled price string. Each
 * method is a stateless static call that overwrites only the properties it sets, so callers can
 * call it again whenever the state changes. The price and buy-button helpers read resources
 * through the context returned by AppConfig2 rather than through the view's own context.
 */
package com.obdera.zxbclassmobile.course;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.obdera.dlconfig.config.AppConfig2;
import com.obdera.framework.utils.DensityUtils;
import com.obdera.zxbclassmobile.R;

public class CourseViewUtils {

    /**
     * Being in the cart disables the button, so the same course cannot be added twice, and the
     * label switches to the already-added text.
     */
    public static void setCartButtonState(TextView textView, boolean isThereInTheShopping) {
        if (!isThereInTheShopping) {
            textView.setText("加入选课单");
            textView.setEnabled(true);
        } else {
            textView.setText("已加入选课单");
            textView.setEnabled(false);
        }
    }

    /**
     * Codes 1 to 5 each set a label, and only code 1 leaves the button enabled; any other value
     * returns without touching the view, so it keeps its previous text and enabled state.
     */
    public static void setSignUpButtonState(TextView textView, int signUpStat) {
        switch (signUpStat) {
            case 1:
                textView.setText("立即报名");
                textView.setEnabled(true);
                break;
            case 2:
                textView.setText("已报名");
                textView.setEnabled(false);
                break;
            case 3:
                textView.setText("报名未开始");
                textView.setEnabled(false);
                break;
            case 4:
                textView.setText("已售罄");
                textView.setEnabled(false);
                break;
            case 5:
                textView.setText("结束售卖");
                textView.setEnabled(false);
                break;
        }
    }

    /**
     * Zero and negative counts use GONE, so the badge takes no layout space; for example 3 shows
     * "3" and 0 hides the view, leaving its old text in place.
     */
    public static void setBadgeCount(TextView textView, int count) {
        if (count > 0) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(String.valueOf(count));
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    /**
     * The format resource receives price as its only argument, and only index 0 to 1 of the result
     * is styled red and 9dp, converted to pixels; in a five-character result, only the first
     * character changes.
     */
    public static void setPriceText(TextView textView, String price) {
        String coursePrice = String.format(AppConfig2.getContext().getResources().getString(R.string.cousre_price_format), price);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#F13232"));
        builder.append(coursePrice);
        builder.setSpan(foregroundColorSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new AbsoluteSizeSpan(DensityUtils.dp2px(9)), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(builder);
    }

    public static void setPaintFlags(TextView textview, int flag) {
        // setFlags replaces the whole flag set of the paint rather than adding to it, so a caller
        // that wants to keep the existing flags must combine them with getPaintFlags() first.
        textview.getPaint().setFlags(flag);
    }

    public static void setEditDoneText(TextView textview, boolean isEditClick) {
        if (isEditClick) {
            textview.setText("完成");
        } else {
            textview.setText("编辑");
        }
    }

    /**
     * 设置按钮点击样式
     */
    public static void setBuyButtonStyle(TextView textView, boolean isClick) {
        // The test is inverted: false selects the enable-background shape with white text, and
        // true selects the main-color shape with dark text.
        if (!isClick) {
            textView.setBackgroundResource(R.drawable.course_right_now_buy_enable_bg_shape);
            textView.setTextColor(ContextCompat.getColor(AppConfig2.getContext(), R.color.white));
        } else {
            textView.setBackgroundResource(R.drawable.corner_20_main_color_bg_shape);
            textView.setTextColor(ContextCompat.getColor(AppConfig2.getContext(), R.color.color_333333));
        }
    }

    public static void setSelectedIcon(ImageView imageView, boolean selected) {
        if (selected) {
            imageView.setImageResource(R.mipmap.icon_selected);
        } else {
            imageView.setImageResource(R.mipmap.icon_unselect);
        }
    }

    public static void setExpandIcon(ImageView imageView, boolean isExpand) {
        if (!isExpand) {
            imageView.setImageResource(R.mipmap.icon_xia);
        } else {
            imageView.setImageResource(R.mipmap.icon_shang);
        }
    }

    public static void setDotIcon(ImageView imageView, boolean isTodayEvent) {
        if (isTodayEvent) {
            imageView.setImageResource(R.mipmap.icon_latest_dot);
        } else {
            imageView.setImageResource(R.mipmap.icon_history_dot);
        }
    }

    /**
     * defaultFromStyle returns the default font family, so any custom typeface set earlier on the
     * view is replaced in both branches.
     */
    public static void setBoldText(TextView textview, boolean isSelectd) {
        if (isSelectd) {
            textview.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            textview.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }
}
