/*
 * Bottom sheet for picking a gender. Tapping an option passes that option's string resource text
 * to an optional OnContentSelectedListener and closes the sheet. Tapping the backdrop or the
 * confirm button closes it without reporting anything.
 */
package com.obdera.zxbclassmobile.app.widget.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdera.zxbclassmobile.R;

public class GenderFragmentDialog extends BaseFragmentDialog implements View.OnClickListener {
    private View rootView;
    TextView manView;
    TextView womenView;
    TextView sureView;
    RelativeLayout halfTransparentLayout;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Cleared before super.onCreate so the base class does not apply the full-screen theme.
        fullScreen = false;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container) {

        rootView = inflater.inflate(R.layout.dialog_gender_select, container, false);
        halfTransparentLayout = rootView.findViewById(R.id.rl_halftransparent);
        manView = rootView.findViewById(R.id.tv_man);
        womenView = rootView.findViewById(R.id.tv_select_women);
        sureView = rootView.findViewById(R.id.tv_sure);
        // The half-transparent layout works as a backdrop: a tap outside the options closes the
        // sheet.
        halfTransparentLayout.setOnClickListener(this);
        manView.setOnClickListener(this);
        womenView.setOnClickListener(this);
        sureView.setOnClickListener(this);
        return rootView;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_halftransparent:
                dismissAllowingStateLoss();
                break;
            case R.id.tv_man:
                // The listener may be null. Callers receive the resource text, not a code, so the
                // value follows the app's current locale.
                if (listener != null) {
                    listener.onSelectedContent(getResources().getString(R.string.str_man));
                }
                dismissAllowingStateLoss();
                break;
            case R.id.tv_select_women:
                if (listener != null) {
                    listener.onSelectedContent(getResources().getString(R.string.str_female));
                }
                dismissAllowingStateLoss();
                break;
            // Confirm only closes; a choice is reported only when an option itself is tapped.
            case R.id.tv_sure:
                dismissAllowingStateLoss();
                break;
        }
    }

    /**
     * Receives the text of the chosen option, taken from the str_man or str_female resource.
     */
    public interface OnContentSelectedListener {
        void onSelectedContent(String content);
    }

    private OnContentSelectedListener listener;
    /**
     * 设置性别选择监听
     */
    public void setListener(OnContentSelectedListener listener) {
        this.listener = listener;
    }
}
