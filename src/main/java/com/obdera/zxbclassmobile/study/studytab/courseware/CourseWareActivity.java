/*
 * Shows a courseware's pages as a vertical scrolling list of images. A caller launches it through
 * start, which stores a CourseWareEntity in the intent. initParams reads that entity back, turns
 * its base address and page count into one image URL per page, and hands the list to
 * CourseWareAdapter on the binding's RecyclerView. getLayoutId and getVariableId supply the layout
 * and the binding variable to the base activity.
 */
package com.obdera.zxbclassmobile.study.studytab.courseware;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.obdera.zxbclassmobile.BR;
import com.obdera.zxbclassmobile.R;
import com.obdera.zxbclassmobile.app.ui.activity.BaseViewModelActivity;
import com.obdera.zxbclassmobile.databinding.ActivityCourseWareBinding;
import com.obdera.zxbclassmobile.study.studytab.courseware.adapter.CourseWareAdapter;
import com.obdera.zxbclassmobile.study.studytab.courseware.model.CourseWareEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CourseWareActivity extends BaseViewModelActivity<ActivityCourseWareBinding, CourseWareViewModel> {

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_course_ware;
    }

    @Override
    public int getVariableId() {
        return BR.courseWareViewModel;
    }

    @Override
    public void initParams() {
        super.initParams();

        // pageUrls is null when the intent or its extra is missing; the adapter's getItemCount
        // counts null as zero rows.
        List<String> pageUrls = loadPageUrls(getIntent());
        CourseWareAdapter courseWareAdapter = new CourseWareAdapter(pageUrls, this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(manager);
        binding.recyclerView.setAdapter(courseWareAdapter);
    }

    /**
     * Builds page URLs by appending _N.jpg, with N counting from 1. For example, fileAddress a/b
     * with pageSize 3 gives a/b_1.jpg, a/b_2.jpg and a/b_3.jpg. A zero or negative pageSize, or an
     * empty address, gives an empty list rather than null.
     */
    private List<String> loadPageUrls(Intent intent) {
        if (intent == null) {
            return null;
        }

        Serializable serializableExtra = intent.getSerializableExtra("courseWareEntity");
        if (serializableExtra == null) {
            return null;
        }

        // The extra is cast to CourseWareEntity, matching what start stores under the same key.
        String fileAddress = ((CourseWareEntity) serializableExtra).getFileAddress();
        int pageSize = ((CourseWareEntity) serializableExtra).getPageSize();
        List<String> cachePageUrlList = new ArrayList<>();
        for (int i = 0; i < pageSize; i++) {
            if (pageSize > 0 && !TextUtils.isEmpty(fileAddress)) {
                cachePageUrlList.add(fileAddress + "_" + (i + 1) + ".jpg");
            }
        }

        return cachePageUrlList;
    }

    /**
     * Does nothing when either argument is null. A context that is not an Activity has no task to
     * join, so FLAG_ACTIVITY_NEW_TASK is added. The entity travels as a Serializable extra under
     * courseWareEntity, the key that loadPageUrls reads.
     */
    public static void start(Context context, CourseWareEntity entity) {
        if (context == null || entity == null) {
            return;
        }
        Intent intent = new Intent(context, CourseWareActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("courseWareEntity", entity);
        context.startActivity(intent);
    }
}
