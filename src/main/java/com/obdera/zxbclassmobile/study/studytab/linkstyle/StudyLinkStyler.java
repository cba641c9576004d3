/*
 * Applies the visual state of study-link buttons to a TextView from an integer state code, using
 * the application context from AppConfig2 for strings, colours and drawables. Each method is
 * static and returns without touching the view when the view is null or the code is outside its
 * accepted range. Codes that pass that check but match no case also leave the view as it was. The
 * states share three backgrounds (the useable, unuseless and done shapes) and two text colours, so
 * the same code looks alike across different links. applyGoToClassStyle is the only method that
 * adds a live icon, and it relies on clearLiveIcon to remove it in its other states.
 */
package com.obdera.zxbclassmobile.study.studytab.linkstyle;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.obdera.dlconfig.config.AppConfig2;
import com.obdera.zxbclassmobile.R;

import cz.msebera.android.httpclient.util.TextUtils;

/**
 * 将预科学习、辅导、直播回放等学习环节状态的显示设置统一管理
 */
public class StudyLinkStyler {

    /**
     * 设置 class enhance 环节的显示样式
     *
     * @param textView 显示该环节的 textview
     */
    public static void applyClassEnhanceStyle(TextView textView, int type) {
        if (null == textView) {
            return;
        }
        if (type <= 0) {
            return;
        }
        Context context = AppConfig2.getContext();
        // Code 1 shows the enter text in dark colour on the useable shape. Code 2 shows the same
        // text greyed on the unuseless shape. Code 3 shows the done text on the done shape. Zero,
        // negatives and anything above 3 leave the view unchanged.
        switch (type) {
            case 1:
                textView.setText(context.getResources().getString(R.string.class_enhance_can_entry));
                textView.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
                textView.setBackground(ContextCompat.getDrawable(context, R.drawable.study_link_useable_shape));
                break;
            case 2:
                textView.setText(context.getResources().getString(R.string.class_enhance_can_entry));
                textView.setBackground(ContextCompat.getDrawable(context, R.drawable.study_link_unuseless_shape));
                textView.setTextColor(ContextCompat.getColor(context, R.color.color_c3c3c3));
                break;
            case 3:
                textView.setText(context.getResources().getString(R.string.class_enhance_has_done));
                textView.setBackground(ContextCompat.getDrawable(context, R.drawable.study_link_done_shape));
                textView.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
                break;
        }
    }

    /**
     * type == 1 --------- 能进入
     * type == 2 --------- 不能进入
     * type == 3 --------- 完成
     * application tutor's style
     *
     * @param textView linke text view
     * @param helpType 根据 helpType 类型设置不同的样式
     */
    public static void applyTutorStyle(TextView textView, int helpType) {
        if (null == textView) {
            return;
        }
        // Uses the same three-state mapping as applyClassEnhanceStyle but with the tutor strings,
        // so codes of 0 or below, or above 3, change nothing.
        if (helpType <= 0) {
            return;
        }
        Context context = AppConfig2.getContext();
        switch (helpType) {
            case 1://可进入，设置为可点击的 Style
                textView.setText(context.getResources().getString(R.string.yang_teacher_can_entry));
                textView.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
                textView.setBackground(ContextCompat.getDrawable(context, R.drawable.study_link_useable_shape));
                break;
            case 2: //不可进入，设置为不可点击的 Style
                textView.setText(context.getResources().getString(R.string.yang_teacher_can_entry));
                textView.setBackground(ContextCompat.getDrawable(context, R.drawable.study_link_unuseless_shape));
                textView.setTextColor(ContextCompat.getColor(context, R.color.color_c3c3c3));
                break;
            case 3: // 已完成， 设置为完成 Style

                textView.setText(context.getResources().getString(R.string.yang_teacher_has_done));
                textView.setBackground(ContextCompat.getDrawable(context, R.drawable.study_link_done_shape));
                textView.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
                break;
        }
    }

    /**
     * 设置预科学习的显示样式
     *
     * @param textView 显示 "预科学习" 的 textview
     */
    public static void applyPreLearnStyle(TextView textView, int type) {
        if (null == textView) {
            return;
        }
        if (type <= 0) {
            return;
        }
        Context context = AppConfig2.getContext();
        // Follows the same three-state mapping with the pre-learning strings. Code 4, for example,
        // passes the guard above but matches no case and leaves the view as it was.
        switch (type) {
            case 1:
                textView.setText(context.getResources().getString(R.string.pre_learn_can_entry));
                textView.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
                textView.setBackground(ContextCompat.getDrawable(context, R.drawable.study_link_useable_shape));
                break;
            case 2:
                textView.setText(context.getResources().getString(R.string.pre_learn_can_entry));
                textView.setBackground(ContextCompat.getDrawable(context, R.drawable.study_link_unuseless_shape));
                textView.setTextColor(ContextCompat.getColor(context, R.color.color_c3c3c3));
                break;
            case 3:
                textView.setText(context.getResources().getString(R.string.pre_learn_has_done));
                textView.setBackground(ContextCompat.getDrawable(context, R.drawable.study_link_done_shape));
                textView.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
                break;
        }
    }

    /**
     * 设置可进入的状态
     *
     * @param entryText 显示 可进入的 textview
     */
    public static void applyEntryStateStyle(TextView entryText, int type) {
        if (null == entryText) {
            return;
        }
        // Unlike the text-setting methods above, 0 is accepted here and styled the same as 2, grey
        // on the unuseless shape. Only colour and background change, never the text, and code 3
        // matches no case.
        if (type < 0) {
            return;
        }
        Context context = AppConfig2.getContext();
        switch (type) {
            case 0:
            case 2:
                entryText.setTextColor(ContextCompat.getColor(context, R.color.color_c3c3c3));
                entryText.setBackground(ContextCompat.getDrawable(context, R.drawable.study_link_unuseless_shape));
                break;
            case 1:
                entryText.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
                entryText.setBackground(ContextCompat.getDrawable(context, R.drawable.study_link_useable_shape));
                break;
        }
    }

    /**
     * 设置可进入或者完成的状态
     *
     * @param entryText 显示 可进入的 textview
     */
    public static void applyEntryBackgroundStyle(TextView entryText, int type) {
        if (null == entryText) {
            return;
        }
        // Code 3 is greyed here as well, which separates this method from applyEntryStateStyle,
        // where 3 leaves the view untouched.
        if (type < 0) {
            return;
        }
        Context context = AppConfig2.getContext();
        switch (type) {
            case 0:
            case 2:
            case 3:
                entryText.setBackground(ContextCompat.getDrawable(context, R.drawable.study_link_unuseless_shape));
                entryText.setTextColor(ContextCompat.getColor(context, R.color.color_c3c3c3));
                break;
            case 1:
                entryText.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
                entryText.setBackground(ContextCompat.getDrawable(context, R.drawable.study_link_useable_shape));
                break;
        }
    }

    /**
     * 设置直播回放可进入的 Style
     */
    public static void applyGoToClassStyle(TextView goToClassText, int type) {
        if (null == goToClassText) {
            return;
        }
        if (type <= 0) {
            return;
        }
        // The context is read only after both guards pass, so a null view or a rejected code never
        // reaches the resources.
        Context context = AppConfig2.getContext();
        // Codes 1 and 2 show the entry text active or greyed, 3 shows the live text with an icon,
        // and 4 shows the review text on the done shape.
        switch (type) {
            case 1:
                goToClassText.setText(context.getResources().getString(R.string.go_to_class_entry));
                goToClassText.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
                goToClassText.setBackground(ContextCompat.getDrawable(context, R.drawable.study_link_useable_shape));
                // Clearing the icon means a view that was earlier styled with code 3 does not keep
                // its live icon and left padding.
                clearLiveIcon(goToClassText);
                break;
            case 2:
                goToClassText.setTextColor(ContextCompat.getColor(context, R.color.color_c3c3c3));
                goToClassText.setText(context.getResources().getString(R.string.go_to_class_entry));
                goToClassText.setBackground(ContextCompat.getDrawable(context, R.drawable.study_link_unuseless_shape));
                clearLiveIcon(goToClassText);
                break;
            case 3:
                goToClassText.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
                goToClassText.setText(context.getResources().getString(R.string.go_to_class_live));
                goToClassText.setBackground(ContextCompat.getDrawable(context, R.drawable.study_link_useable_shape));
                // setCompoundDrawables draws the icon at the drawable's own bounds, so the bounds
                // are first set to a px_10 square. The padding call then sets the left side to
                // px_14_5 and the other three sides to 0.
                Drawable drawable = ContextCompat.getDrawable(context, R.mipmap.icon_zb);
                drawable.setBounds(0, 0, (int) (context.getResources()
                        .getDimension(R.dimen.px_10)), (int) (context
                        .getResources().getDimension(R.dimen.px_10)));
                goToClassText.setPadding((int) (context.getResources()
                        .getDimension(R.dimen.px_14_5)), 0, 0, 0);
                goToClassText.setCompoundDrawables(drawable, null, null, null);
                break;
            case 4:
                goToClassText.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
                goToClassText.setText(context.getResources().getString(R.string.go_to_class_review));
                goToClassText.setBackground(ContextCompat.getDrawable(context, R.drawable.study_link_done_shape));
                clearLiveIcon(goToClassText);
                break;
        }
    }

    /**
     * 设置文字为完成或者可使用状态
     *
     * @param type     1 完成 2 可使用
     */
    public static void applyDoneOrUsableBackground(TextView textView, int type) {
        if (null == textView) {
            return;
        }
        if (type <= 0) {
            return;
        }
        Context context = AppConfig2.getContext();
        // Only the background changes: code 1 gives the done shape and 2 the useable shape, while
        // text and colour are left as they are.
        switch (type) {
            case 1:
                textView.setBackground(ContextCompat.getDrawable(context, R.drawable.study_link_done_shape));
                break;
            case 2:
                textView.setBackground(ContextCompat.getDrawable(context, R.drawable.study_link_useable_shape));
                break;
        }
    }

    /**
     * 设置文字为完成或者可使用状态
     *
     * @param type     1 完成 2 可使用
     */
    public static void applyUsableBackground(TextView textView, int type) {
        if (null == textView) {
            return;
        }
        if (type <= 0) {
            return;
        }
        Context context = AppConfig2.getContext();
        // The body matches applyDoneOrUsableBackground exactly, so both give the same background
        // for the same code.
        switch (type) {
            case 1:
                textView.setBackground(ContextCompat.getDrawable(context, R.drawable.study_link_done_shape));
                break;
            case 2:
                textView.setBackground(ContextCompat.getDrawable(context, R.drawable.study_link_useable_shape));
                break;
        }
    }

    /**
     * 设置预科的文字内容来区分课程
     */
    public static void applyPreLearnTextStyle(TextView textView, int seriesType) {
        if (null == textView) {
            return;
        }
        if (seriesType <= 0) {
            return;
        }
        Context context = AppConfig2.getContext();
        // Only series types 1 and 3 set text; 2 and values above 3 keep whatever text the view
        // already had.
        if (seriesType == 1) {
            textView.setText(context.getResources().getString(R.string.pre_learn_topic));
        } else if (seriesType == 3) {
            textView.setText(context.getResources().getString(R.string.pre_learn_check));
        }
    }

    /**
     * 设置字体加粗
     */
    public static void setBoldText(TextView tView, String text) {
        // TextUtils here is the httpclient class, not android.text.TextUtils. Null or empty text
        // returns before bolding, so the view keeps its old text and paint.
        if (null == tView || TextUtils.isEmpty(text)) {
            return;
        }
        // Fake bold is set on the view's Paint, so it stays on for any later text set on the same
        // view.
        tView.getPaint().setFakeBoldText(true);
        tView.setText(text);
    }

    /**
     * 清除直播的小图标
     */
    public static void clearLiveIcon(TextView textView) {
        if (null == textView) {
            return;
        }
        Context context = AppConfig2.getContext();
        // A drawable with zero bounds takes the icon's place rather than null, so nothing visible
        // is drawn. The padding reset sets all four sides to 0, including any padding the view had
        // from its layout.
        Drawable drawable = ContextCompat.getDrawable(context, R.mipmap.icon_zb);
        drawable.setBounds(0, 0, 0, 0);
        textView.setPadding(0, 0, 0, 0);
        textView.setCompoundDrawables(drawable, null, null, null);
    }
}
