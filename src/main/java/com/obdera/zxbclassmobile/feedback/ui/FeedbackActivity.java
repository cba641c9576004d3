/*
 * Screen for writing feedback with up to three attached pictures, built on a data-bound view
 * model. Tapping the tools area checks storage permission, then opens a shared photo dialog seeded
 * with the media the view model already holds. The dialog's selection is filtered against that
 * media and whatever is new is added to the view model. Activity results are forwarded to the
 * dialog, and every text change in the content or contact field asks the view model to recompute
 * whether submitting is allowed.
 */
package com.obdera.zxbclassmobile.feedback.ui;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.obdera.zxbclassmobile.BR;
import com.obdera.zxbclassmobile.R;
import com.obdera.zxbclassmobile.app.ui.activity.BaseViewModelActivity;
import com.obdera.zxbclassmobile.app.widget.dialog.PhotoFragmentDialog;
import com.obdera.zxbclassmobile.databinding.ActivityFeedbackBinding;
import com.obdera.zxbclassmobile.feedback.viewmodel.FeedbackViewModel;
import com.luck.picture.lib.entity.LocalMedia;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class FeedbackActivity extends BaseViewModelActivity<ActivityFeedbackBinding, FeedbackViewModel> implements TextWatcher {

    /**
     * Created on the first permitted tap and then kept, so later taps and onActivityResult all
     * reach the same dialog instance.
     */
    PhotoFragmentDialog photoDialog;

    @Override
    public void initParams() {
        super.initParams();
        binding.toolsLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RxPermissions rxPermissions = new RxPermissions(FeedbackActivity.this);
                        // Without the permission the tap only raises the system request with code
                        // 102 and returns, so the picker opens on a later tap once access is
                        // granted.
                        if (!rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            ActivityCompat.requestPermissions(FeedbackActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 102);
                            return;
                        }
                        if (photoDialog == null) {
                            photoDialog = new PhotoFragmentDialog();
                        }
                        // Allows one to three pictures, multiple selection and no cropping; the
                        // media already picked is passed in so the dialog starts from it.
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("isClip", true);
                        bundle.putInt("minselectnum", 1);
                        bundle.putInt("maxselectnum", 3);
                        bundle.putBoolean("ismultiple", true);
                        bundle.putBoolean("crop", false);
                        // The cast needs getPickedMedia to return an ArrayList; any other List
                        // type would throw ClassCastException here.
                        bundle.putParcelableArrayList("selectmedialist", (ArrayList<? extends android.os.Parcelable>) viewModel.getPickedMedia());
                        photoDialog.setArguments(bundle);
                        photoDialog.showFragmentOnce(FeedbackActivity.this, photoDialog);
                        // Set again on every tap, so each opening of the dialog reports to a fresh
                        // listener that captures the current activity.
                        photoDialog.setMultiSelectListener(new PhotoFragmentDialog.MultiSelectListener() {
                            @Override
                            public void onMediaSelected(List<LocalMedia> models) {
                                // The dialog is closed and torn down, but the field keeps the
                                // instance for reuse on the next tap.
                                if (photoDialog != null) {
                                    photoDialog.dismiss();
                                    photoDialog.onDestroy();
                                }
                                // Removes from the new selection every item already held, so
                                // nothing is added twice: with A and B held and A and C returned,
                                // only C is added. The selection list must support removal through
                                // its iterator.
                                for (LocalMedia media : ((FeedbackViewModel) viewModel).getPickedMedia()) {
                                    for (Iterator<LocalMedia> iterator = models.listIterator(); iterator.hasNext(); ) {
                                        LocalMedia picked = iterator.next();
                                        // Compared by realPath, or by path where it has none, as the upload picks them.
                                        if (TextUtils.isEmpty(media.getRealPath()) ? media.getPath().equals(picked.getPath())
                                                : media.getRealPath().equals(picked.getRealPath())) {
                                            iterator.remove();
                                        }
                                    }
                                }
                                // An empty result, whether nothing was chosen or every choice was
                                // already held, leaves the view model untouched.
                                if (models.size() > 0) {
                                    viewModel.addMedia(models);
                                }
                            }

                        });
                    }
                }
        );
        // Both fields share this activity as their watcher, so an edit in either one re-runs the
        // submit check.
        binding.contentEditText.addTextChangedListener(this);
        binding.contactEditText.addTextChangedListener(this);
    }


    @Override
    public int getLayoutId(Bundle bundle) {
        return R.layout.activity_feedback;
    }

    /**
     * Results arrive at the activity; they are passed on to the photo dialog, when one exists, so
     * that it can handle them.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (photoDialog != null) {
            photoDialog.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public int getVariableId() {
        // Binding variable under which the layout receives the view model.
        return BR.feedbackViewModel;
    }

    /**
     * Only afterTextChanged is used; the other two callbacks are required by TextWatcher.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        viewModel.updateSubmitState();
    }
}
