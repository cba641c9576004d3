/*
 * Dialog for choosing the user's grade. When the view is created it requests the grade list, marks
 * the entry whose id matches the grade stored in UserManager, and hands the list to a
 * TagCloudView. The TagCloudView calls back to fill each tag and to report taps. A tap stores the
 * grade in UserManager, posts it on EventBus and dismisses the dialog. The close button dismisses
 * only once a grade is stored. The empty view doubles as a retry button when the list is empty or
 * fails to load.
 */
package com.obdera.zxbclassmobile.course.widget;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ObservableArrayMap;

import com.obdera.dlconfig.config.AppConfig2;
import com.obdera.framework.utils.CollectionUtils;
import com.obdera.framework.utils.ToastUtils;
import com.obdera.zxbclassmobile.R;
import com.obdera.zxbclassmobile.app.auth.UserManager;
import com.obdera.zxbclassmobile.app.widget.EmptyTipView;
import com.obdera.zxbclassmobile.app.widget.TagCloudView;
import com.obdera.zxbclassmobile.app.widget.dialog.BaseFragmentDialog;
import com.obdera.zxbclassmobile.mine.userinfo.model.UserInfoModel;
import com.obdera.zxbclassmobile.mine.userinfo.entites.GradeEntity;
import com.pritaren.commonlib.base.ApiRequestMode;
import com.pritaren.commonlib.base.ModeFactory;
import com.pritaren.commonlib.base.ResponseEntity;
import com.pritaren.commonlib.base.ResponseSubscriber;
import com.pritaren.commonlib.utils.ApiError;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.List;
import java.util.WeakHashMap;

import org.simple.eventbus.EventBus;

public class GradeDialog extends BaseFragmentDialog implements View.OnClickListener, ModeFactory {

    private TagCloudView tagCloudView;
    private ImageView closeButton;
    private List<GradeEntity> grades;
    /**
     * Maps a grade id to the tag view currently drawn as selected; selectGrade clears it before
     * adding a new entry.
     */
    private ObservableArrayMap<Integer, TextView> selectedTags = new ObservableArrayMap<>();
    private UserInfoModel requestModel;
    private LifecycleProvider lifecycleProvider;

    @Override
    public ApiRequestMode createMode() {
        return getRequestModel();
    }

    public GradeDialog(LifecycleProvider lifecycleProvider) {
        this.lifecycleProvider = lifecycleProvider;
    }

    private EmptyTipView emptyView;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.empty_view:
                loadGrades();
                break;
            case R.id.iv_close_dialog:
                // Closing is refused while no grade is stored, meaning the id is -1 or the name is
                // empty; the user gets a toast instead.
                if (UserManager.getInstance().getGradeId() == -1 || TextUtils.isEmpty(UserManager.getInstance().getGradeName())) {
                    ToastUtils.show(AppConfig2.getContext(), getResources().getString(R.string.cousre_no_grade));
                } else {
                    dismissAllowingStateLoss();
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        fullScreen = false;
        super.onCreate(savedInstanceState);
        // Called after super.onCreate but before the dialog is built, so the style and animation
        // apply to it.
        setStyle(STYLE_NORMAL, R.style.MydialogAnimBottom);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_grade, container, false);
        tagCloudView = view.findViewById(R.id.tag_cloud_view);
        closeButton = view.findViewById(R.id.iv_close_dialog);
        emptyView = view.findViewById(R.id.empty_view);
        emptyView.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        // Both callbacks are set before loadGrades so they are in place when the tags are first
        // filled.
        tagCloudView.setOnSetTagContentListener((i, v) -> bindGradeTag(i, v));
        tagCloudView.setOnTagCustomClickListener((i, v) -> selectGrade(i, v));
        loadGrades();
        return view;
    }

    private void bindGradeTag(int i, TextView v) {
        v.setTextColor(getResources().getColor(R.color.color_333333));
        // Relies on grades already being set; the tag cloud only receives tags after a non-empty
        // load.
        GradeEntity gradeEntity = grades.get(i);
        v.setText(gradeEntity.getName());
        // A status of 0 draws the tag unselected. Any other status selects it and records it in
        // selectedTags, so a later tap can deselect it.
        if (gradeEntity.getStatus() == 0) {
            v.setSelected(false);
        } else {
            selectedTags.put(gradeEntity.getId(), v);
            v.setSelected(true);
        }
    }

    private void selectGrade(int i, TextView v) {
        GradeEntity gradeEntity = grades.get(i);
        // Tapping the grade that is already selected does nothing. Otherwise the previously
        // selected tag is unselected and the map cleared. For example, with grade 3 selected,
        // tapping grade 5 unselects tag 3, leaves the map as {5: tag}, stores 5 in UserManager,
        // posts the event and dismisses.
        if (!selectedTags.isEmpty()) {
            if (selectedTags.containsKey(gradeEntity.getId())) return;
            TextView preSelectedTag = selectedTags.valueAt(0);
            preSelectedTag.setSelected(false);
            selectedTags.clear();
        }

        v.setSelected(true);
        selectedTags.put(gradeEntity.getId(), v);
        UserManager.getInstance().setGradeId(gradeEntity.getId());
        UserManager.getInstance().setGradeName(gradeEntity.getName());
        // Subscribers to "TAG_UPDATE_GRADE" receive the whole GradeEntity, posted before the
        // dialog dismisses.
        EventBus.getDefault().post(gradeEntity, "TAG_UPDATE_GRADE");
        dismissAllowingStateLoss();
    }

    public UserInfoModel getRequestModel() {
        if (requestModel == null) {
            requestModel = new UserInfoModel(lifecycleProvider);
        }
        return requestModel;
    }

    private void loadGrades() {
        // In the non-empty branch, loading ends by hiding the empty view, not by calling
        // setLoading(false).
        emptyView.setLoading(true);
        // request type 0: grade list
        requestModel.setRequestParam(0, new WeakHashMap(), new ResponseSubscriber<ResponseEntity<List<GradeEntity>>>() {

            @Override
            protected void onResponseSuccess(ResponseEntity<List<GradeEntity>> data) {
                onGradesLoaded(data);
            }

            protected void onGradesLoaded(ResponseEntity<List<GradeEntity>> data) {
                if (!CollectionUtils.isEmpty(data.result)) {
                    setEmptyVisible(false);
                    grades = data.result;
                    // Statuses are reset from UserManager before the tags are built, so only
                    // entries whose id equals the stored grade are drawn selected, whatever the
                    // server sent.
                    syncGradeStatus();
                    tagCloudView.setCustomTags(grades);
                } else {
                    emptyView.setLoading(false);
                    setEmptyVisible(true);
                    emptyView.setEmptyInfo(R.string.no_data);
                }
            }

            @Override
            protected void onResponseError(ApiError error) {
                emptyView.setLoading(false);
                setEmptyVisible(true);
                // The error text appears in the empty view; tapping it runs loadGrades again
                // through onClick.
                emptyView.setEmptyInfo(error.getErrorMsg());
            }

        });
    }

    private void syncGradeStatus() {
        for (GradeEntity gradeEntity : grades) {
            if (gradeEntity.getId() == UserManager.getInstance().getGradeId()) {
                gradeEntity.setStatus(1);
            } else {
                gradeEntity.setStatus(0);
            }
        }
    }

    private void setEmptyVisible(boolean visible) {
        if (visible) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container) {
        // Returns null because onCreateView is overridden and builds the whole view itself.
        return null;
    }
}
