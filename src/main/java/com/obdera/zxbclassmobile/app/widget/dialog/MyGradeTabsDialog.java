/*
 * Shows a three-column grid of grades in a bottom dialog and marks the user's current grade. On a
 * tap it stores the pick in UserManager, tells an optional listener and closes. The grid is first
 * filled from the GradeInfoManager cache, then a server request always follows, and a non-empty
 * response replaces both the list and the cache. While cached grades are shown, the loading, empty
 * and error views are left alone. The request loader is built in onCreate through createMode,
 * before createContentView starts loading.
 */
package com.obdera.zxbclassmobile.app.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obdera.framework.utils.CollectionUtils;
import com.obdera.zxbclassmobile.R;
import com.obdera.zxbclassmobile.app.auth.UserManager;
import com.obdera.zxbclassmobile.app.widget.EmptyTipView;
import com.obdera.zxbclassmobile.mine.userinfo.model.UserInfoModel;
import com.obdera.zxbclassmobile.mine.userinfo.entites.GradeInfoEntity;
import com.obdera.zxbclassmobile.study.studysdk.dao.GradeInfoManager;
import com.pritaren.commonlib.base.ApiRequestMode;
import com.pritaren.commonlib.base.ModeFactory;
import com.pritaren.commonlib.base.ResponseEntity;
import com.pritaren.commonlib.base.ResponseSubscriber;
import com.pritaren.commonlib.utils.ApiError;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

public class MyGradeTabsDialog extends BaseFragmentDialog implements View.OnClickListener, ModeFactory {


    private RecyclerView gradeRecyclerView;
    private LinearLayout contentLayout;
    private RelativeLayout errorLayout;
    private ImageView closeButton;
    private ImageView errorCloseButton;
    private EmptyTipView emptyTipView;
    private DiaLogAdapter adapter;
    private OnGradeSelectedListener listener;
    /**
     * True only when the cache held grades; showLoading and setEmptyLoading return at once while
     * it is set.
     */
    private boolean loaded = false;
    private UserInfoModel gradeLoader = null;
    /**
     * Same list instance the adapter reads, so clearing and refilling it followed by
     * notifyDataSetChanged redraws the grid.
     */
    private List<GradeInfoEntity> grades = null;
    private int gradeId = -1;
    private LifecycleProvider<com.trello.rxlifecycle2.android.ActivityEvent> lifecycleProvider;

    @Override
    public ApiRequestMode createMode() {
        return getGradeLoader();
    }

    /**
     * The provider is passed on to UserInfoModel, which ties requests to that activity's
     * lifecycle.
     */
    public MyGradeTabsDialog(LifecycleProvider<com.trello.rxlifecycle2.android.ActivityEvent> lifecycle) {
        this.lifecycleProvider = lifecycle;
    }

    /**
     * Used when the system recreates the dialog (rotation, restore); its requests are then bound to
     * no lifecycle.
     */
    public MyGradeTabsDialog() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        fullScreen = false;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container) {
        View layout = inflater.inflate(R.layout.dialog_grade_tags, container, false);
        // Bundle.getInt yields 0 when the "gradeid" key is missing; without any arguments gradeId
        // stays -1.
        Bundle bundle = getArguments();
        if (bundle != null) {
            gradeId = bundle.getInt("gradeid");
        }
        gradeRecyclerView = layout.findViewById(R.id.recyclerView);
        contentLayout = layout.findViewById(R.id.ll_content);
        emptyTipView = layout.findViewById(R.id.empty_view);
        errorLayout = layout.findViewById(R.id.rl_error);
        errorCloseButton = layout.findViewById(R.id.iv_close_error);
        closeButton = layout.findViewById(R.id.iv_close);
        closeButton.setOnClickListener(this);
        errorCloseButton.setOnClickListener(this);
        grades = new ArrayList<>();
        adapter = new DiaLogAdapter(grades, getContext());
        GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
        gradeRecyclerView.setLayoutManager(manager);
        gradeRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this::onGradeSelected);
        emptyTipView.setOnEmptyViewClickListener(this::retryLoad);
        ImageView closeButton = layout.findViewById(R.id.iv_close);
        closeButton.setOnClickListener(this);
        loadGrades();
        return layout;
    }


    /**
     * The position is the one captured when the item was bound. The grade id is narrowed to int
     * for UserManager, and the listener hears the name before the entity. The dialog closes even
     * when the entry is null.
     */
    private void onGradeSelected(int position) {
        GradeInfoEntity grade = grades.get(position);
        if (grade != null) {
            UserManager.getInstance().setGradeId((int) grade.getId());
            UserManager.getInstance().setGradeName(grade.getName());
            if (listener != null) {
                listener.onGradeNameSelected(grade.getName());
                listener.onGradeSelected(grade);
            }
        }
        dismissAllowingStateLoss();
    }


    private void retryLoad() {
        loadGrades();
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        if (vId == R.id.iv_close_error || vId == R.id.iv_close) {
            dismissAllowingStateLoss();
        }
    }


    /**
     * Creates the loader once and reuses it afterwards, so the lifecycle provider it gets is fixed
     * at first use.
     */
    public UserInfoModel getGradeLoader() {
        if (gradeLoader == null) {
            gradeLoader = new UserInfoModel(lifecycleProvider);
        }
        return gradeLoader;
    }


    /**
     * Only sets the flag and never clears it. With saved id 5, only the grade whose id is 5 is
     * marked; a saved id of -1 marks none.
     */
    private void markSelectedGrades(List<GradeInfoEntity> dataList) {
        int selectedId = UserManager.getInstance().getGradeId();
        for (int i = 0; i < dataList.size(); i++) {
            GradeInfoEntity grade = dataList.get(i);
            if (selectedId != -1) {
                if (selectedId == grade.getId()) {
                    grade.setIsSelect(true);
                }
            }
        }
    }

    /**
     * With cached grades the grid fills at once and loaded becomes true; otherwise loaded is
     * false. In both cases the server request follows.
     */
    public void loadGrades() {
        List<GradeInfoEntity> list = GradeInfoManager.getInstance().findAll();
        if (list != null && !list.isEmpty()) {
            grades.clear();
            grades.addAll(list);
            markSelectedGrades(grades);
            adapter.notifyDataSetChanged();
            loaded = true;
        } else {
            loaded = false;
        }
        requestGrades();
    }

    private void requestGrades() {
        // showLoading(true) shows the error layout and tip and hides the content, and
        // setEmptyLoading(true) puts the tip in its loading state. Both do nothing when cached
        // grades are shown.
        showLoading(true);
        setEmptyLoading(true);
        WeakHashMap<String, String> map = new WeakHashMap<>();
        String userNo = UserManager.getInstance().getUserNo();
        map.put("userNo", userNo);
        gradeLoader.setRequestParam(1, map,
                new ResponseSubscriber() {

                    @Override
                    protected void onResponseSuccess(Object result) {
                        // The raw result is cast unchecked to a list response.
                        handleGrades((ResponseEntity<List<GradeInfoEntity>>) result);
                    }

                    protected void handleGrades(ResponseEntity<List<GradeInfoEntity>> result) {
                        setEmptyLoading(false);
                        showLoading(false);
                        // On data, the list and grid are refreshed and the cache is replaced with
                        // the server copy, so the next opening starts from it.
                        if (result != null && !CollectionUtils.isEmpty(result.result)) {
                            grades.clear();
                            grades.addAll(result.result);
                            markSelectedGrades(grades);
                            adapter.notifyDataSetChanged();
                            GradeInfoManager.getInstance().replaceAll(result.result);
                        } else {
                            // A null or empty result leaves the error layout showing a no-data
                            // message; the tip's click handler calls retryLoad.
                            setEmptyLoading(false);
                            emptyTipView.setEmptyInfo(R.string.no_data);
                            showLoading(true);
                        }
                    }

                    @Override
                    protected void onResponseError(ApiError error) {
                        setEmptyLoading(false);
                        // The tip shows the server's error text; showLoading(true) then reveals it
                        // unless cached grades are loaded.
                        emptyTipView.setEmptyInfo(error.getErrorMsg());
                        showLoading(true);
                    }
                });
    }


    public void setOnGradeSelectedListener(OnGradeSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * true shows the error layout and tip and hides the content; false does the reverse.
     */
    public void showLoading(boolean error) {
        if (loaded) {
            return;
        }
        if (error) {
            errorLayout.setVisibility(View.VISIBLE);
            contentLayout.setVisibility(View.GONE);
            emptyTipView.setVisibility(View.VISIBLE);
        } else {
            contentLayout.setVisibility(View.VISIBLE);
            errorLayout.setVisibility(View.GONE);
            emptyTipView.setVisibility(View.GONE);
        }
    }

    private void setEmptyLoading(boolean loading) {
        if (loaded) {
            return;
        }
        emptyTipView.setLoading(loading);
    }


    /**
     * Position callback of DiaLogAdapter; the dialog passes its onGradeSelected.
     */
    public interface OnItemClickListener {
        void onItemClick(int pos);
    }

    /**
     * For one pick, onGradeNameSelected is called before onGradeSelected.
     */
    public interface OnGradeSelectedListener {
        void onGradeSelected(GradeInfoEntity grade);

        void onGradeNameSelected(String gradeName);
    }

    /**
     * Renders each grade's name into a TextView item, reading the dialog's own list.
     */
    private static class DiaLogAdapter extends RecyclerView.Adapter {

        private List<GradeInfoEntity> grades;
        private OnItemClickListener listener;
        private Context context;

        public DiaLogAdapter(List<GradeInfoEntity> grades, Context context) {
            this.grades = grades;
            this.context = context;
        }

        public void setOnItemClickListener(OnItemClickListener listener) {
            this.listener = listener;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createItemViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindItemViewHolder((ItemViewHolder) holder, position);
        }


        public ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.grade_dialog_item, parent, false);
            return new ItemViewHolder(itemView);
        }

        /**
         * The click handler keeps the bind-time position, and the selected state comes from the
         * isSelect flag set by markSelectedGrades.
         */
        public void bindItemViewHolder(ItemViewHolder holder, int position) {
            GradeInfoEntity grade = grades.get(position);
            holder.nameView.setText(grades.get(position).getName());
            boolean isSelect = grade.isSelect();
            holder.nameView.setSelected(isSelect);
            holder.nameView.setOnClickListener(v -> notifyItemClick(position, v));
        }

        /**
         * 触发单个item的点击事件
         */
        private void notifyItemClick(int position, View view) {
            if (listener != null) {
                listener.onItemClick(position);
            }
        }

        @Override
        public int getItemCount() {
            // A null list counts as zero items.
            return grades == null ? 0 : grades.size();
        }

        public static class ItemViewHolder extends RecyclerView.ViewHolder {

            private TextView nameView;

            public ItemViewHolder(View itemView) {
                super(itemView);
                // bindItemViewHolder relies on nameView, so the root of grade_dialog_item must be
                // a TextView.
                if (itemView instanceof TextView) {
                    nameView = (TextView) itemView;
                }
            }
        }
    }


}
