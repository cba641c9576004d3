/*
 * Shared base for dialog fragments that slide up from the bottom of the screen. onCreate applies a
 * full-screen, no-title theme unless fullScreen is false. If the subclass implements ModeFactory,
 * onCreate also has it build its request mode. onCreateView then shapes the dialog window and
 * takes its content from the subclass's createContentView. The show helpers all use the single tag
 * "dialog", so each looks up and replaces only one tagged dialog.
 */
package com.obdera.zxbclassmobile.app.widget.dialog;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.obdera.zxbclassmobile.R;
import com.pritaren.commonlib.base.ModeFactory;
import com.trello.rxlifecycle2.components.support.RxAppCompatDialogFragment;

public abstract class BaseFragmentDialog extends RxAppCompatDialogFragment {

    /**
     * Read only once, in onCreate, so a subclass must clear it before calling super.onCreate or
     * the full-screen theme is already set.
     */
    protected boolean fullScreen = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (fullScreen) {
            setStyle(STYLE_NORMAL, R.style.Theme_Trans_NoTitleBar_Fullscreen);
        }
        // This runs in onCreate, before onCreateView, so a subclass's request mode exists by the
        // time its content view starts loading.
        if (this instanceof ModeFactory) {
            ((ModeFactory) this).createMode();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getDialog().getWindow();
        // Zero decor padding plus MATCH_PARENT width lets the content span edge to edge. The empty
        // ColorDrawable has color 0, so the window background is transparent and only the content
        // view shows.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM; // 底部对齐
        lp.windowAnimations = R.style.MydialogAnimBottom; // 底部弹出
        window.setAttributes(lp);
        window.setBackgroundDrawable(new ColorDrawable());
        return createContentView(inflater, container);
    }

    protected abstract View createContentView(LayoutInflater inflater, ViewGroup container);

    /**
     * Adds the given fragment, not this one, under the tag "dialog" and onto the back stack, so
     * Back pops it. commitAllowingStateLoss lets this run even after the activity saved its state.
     */
    public void showFragment(FragmentActivity fragmentActivity, DialogFragment fragment) {
        FragmentManager fragmentManager = fragmentActivity.getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        transaction.addToBackStack(null);
        transaction.add(fragment, "dialog");
        transaction.commitAllowingStateLoss();
    }

    /**
     * Removes any fragment tagged "dialog" and adds the given one without a back stack entry. The
     * transaction is committed only when that fragment is not already added.
     */
    public void showFragmentOnce(FragmentActivity fragmentActivity, DialogFragment fragment) {
        FragmentManager fragmentManager = fragmentActivity.getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        DialogFragment preView = (DialogFragment) fragmentManager.findFragmentByTag("dialog");
        if (preView != null) {
            transaction.remove(preView);
        }
        if (!fragment.isAdded()) {
            transaction.add(fragment, "dialog");
            transaction.commitAllowingStateLoss();
        }
    }

    /**
     * Same replace-then-add steps as showFragmentOnce, but shows this dialog itself.
     */
    public void showSelf(AppCompatActivity appCompatActivity) {
        FragmentManager fragmentManager = appCompatActivity.getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        DialogFragment preView = (DialogFragment) fragmentManager.findFragmentByTag("dialog");
        if (preView != null) {
            transaction.remove(preView);
        }
        if (!isAdded()) {
            transaction.add(this, "dialog");
            transaction.commitAllowingStateLoss();
        }
    }

}
