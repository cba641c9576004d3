/*
 * Tip dialog with one confirm button that dismisses it; InvoiceActivity shows it when its view
 * model's finish event fires.
 */
package com.obdera.zxbclassmobile.course.widget;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obdera.zxbclassmobile.R;
import com.obdera.zxbclassmobile.app.widget.dialog.BaseFragmentDialog;

public class InvoiceVatTipDialog extends BaseFragmentDialog {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        fullScreen = false;
        super.onCreate(savedInstanceState);
        // The MydialogAnimBottom style is applied after super.onCreate and before the dialog
        // window is created.
        setStyle(STYLE_NORMAL, R.style.MydialogAnimBottom);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_invoice_vat_tip, container, false);
        view.findViewById(R.id.tv_confirm).setOnClickListener(v -> onConfirmClick(v));
        return view;
    }

    private void onConfirmClick(View v) {
        dismiss();
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container) {
        // Returns null because onCreateView above supplies the layout.
        return null;
    }

}
