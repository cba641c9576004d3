/*
 * Hosts a PaletteView drawing board in a bottom dialog. Its buttons close the dialog or call undo,
 * redo and clear on the board.
 */
package com.obdera.zxbclassmobile.app.widget.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.obdera.zxbclassmobile.R;
import com.obdera.zxbclassmobile.app.widget.PaletteView;

public class DraftFragmentDialog extends BaseFragmentDialog implements View.OnClickListener {


    private View rootView;
    private PaletteView paletteView;
    private ImageView closeButton;
    private ImageView revokeButton;
    private ImageView unRevokeButton;
    private ImageView deleteButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Cleared first so the base skips the full-screen theme. The setStyle after super then
        // applies BlackTransDialog, and it must run before the dialog is built.
        fullScreen = false;
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.BlackTransDialog);
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container) {
        // The button fields are filled here and read by onClick, so clicks can only arrive after
        // this has run.
        rootView = inflater.inflate(R.layout.draft_page_dialog_fragment, container, false);
        paletteView = rootView.findViewById(R.id.paletteView);
        closeButton = rootView.findViewById(R.id.iv_close);
        revokeButton = rootView.findViewById(R.id.iv_revoke);
        unRevokeButton = rootView.findViewById(R.id.iv_un_revoke);
        deleteButton = rootView.findViewById(R.id.iv_del);
        closeButton.setOnClickListener(this);
        revokeButton.setOnClickListener(this);
        unRevokeButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
        return rootView;
    }


    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                // Allowing state loss lets the dialog close even after the activity has saved its
                // state.
                dismissAllowingStateLoss();
                break;
            case R.id.iv_revoke:
                // Undo, redo and clear act on the strokes held by paletteView; the dialog keeps no
                // drawing state of its own.
                paletteView.undo();
                break;
            case R.id.iv_un_revoke:
                paletteView.redo();
                break;
            case R.id.iv_del:
                paletteView.clear();
                break;
        }
    }
}
