/*
 * A text view for one answer option label whose text colour and background switch between four
 * fixed looks through setType.
 */
package com.obdera.zxbclassmobile.study.studysdk.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.obdera.zxbclassmobile.R;
import com.pritaren.commonlib.utils.DensityUtils;

public class ExerciseSelectedView extends AppCompatTextView {
    /**
     * 1:默认; 2:选中; 3:回答错误; 4:回答正确;
     */
    private int type = 0;

    public ExerciseSelectedView(Context context) {
        super(context);
    }


    public ExerciseSelectedView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExerciseSelectedView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Type 1 (default) and 2 (selected) use dark text with the normal or selected drawable; 3
     * (wrong) and 4 (right) use white text with the wrong or right drawable. Any other value,
     * including the initial 0, is stored but leaves the current colours and background as they
     * were, so the XML look stays until a type from 1 to 4 arrives.
     */
    public void setType(int type) {
        this.type = type;
        switch (type) {
            case 1:
                this.setTextColor(DensityUtils.getColor(R.color.color_333333));
                this.setBackground(DensityUtils.getDrawable(R.drawable.exercise_radiobutton_nomal));
                break;
            case 2:
                this.setTextColor(DensityUtils.getColor(R.color.color_333333));
                this.setBackground(DensityUtils.getDrawable(R.drawable.exercise_radiobutton_selected));

                break;
            case 3:
                this.setTextColor(DensityUtils.getColor(R.color.white));
                this.setBackground(DensityUtils.getDrawable(R.drawable.exercise_radiobutton_wrong));
                break;
            case 4:
                this.setTextColor(DensityUtils.getColor(R.color.white));
                this.setBackground(DensityUtils.getDrawable(R.drawable.exercise_radiobutton_right));
                break;
        }
    }

}
