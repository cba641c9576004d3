/*
 * Binds each page URL to an image row and opens a full-screen preview when a page is tapped.
 * onBindViewHolder loads the image with Glide, tags the image's FrameLayout parent with the row
 * position, and keeps mediaList, a LocalMedia copy of pageUrls, in step with it. onClick reads
 * that tag back and passes it, with mediaList, to the PictureSelector preview model built in the
 * constructor. The adapter is the one click listener for all rows, so the tapped position can come
 * only from the tag.
 */
package com.obdera.zxbclassmobile.study.studytab.courseware.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.obdera.zxbclassmobile.R;
import com.obdera.zxbclassmobile.app.utils.ImageEngineFactory;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class CourseWareAdapter extends RecyclerView.Adapter<CourseWareAdapter.ViewHolder> implements View.OnClickListener {

    private Context context;
    private List<String> pageUrls;

    /**
     * The preview builder is made once per adapter and needs the context to be an Activity.
     */
    private PictureSelectionModel pictureSelector;
    /**
     * Holds one LocalMedia per page URL, in the same order, so a row position indexes both lists.
     */
    private List<LocalMedia> mediaList;

    /**
     * Rebuilds mediaList only when its size differs from pageUrls, so later binds cost just a size
     * check. A list whose contents change while its size stays the same is not rebuilt.
     */
    private void syncMediaList() {
        if (pageUrls.size() < 0) {
            return;
        }
        if (mediaList.size() != pageUrls.size()) {
            mediaList.clear();
            for (int i = 0; i < pageUrls.size(); i++) {
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath(pageUrls.get(i));
                mediaList.add(localMedia);
            }
        }
    }

    public CourseWareAdapter(List<String> pageUrls, Context context) {
        this.context = context;
        this.pageUrls = pageUrls;
        mediaList = new ArrayList<>();

        // The cast requires an Activity context; CourseWareActivity passes itself.
        pictureSelector = PictureSelector.create((Activity) this.context)
                .themeStyle(R.style.picture_default_style)
                .isNotPreviewDownload(false)
                .loadImageEngine(ImageEngineFactory.create());
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_course_ware, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return (viewHolder);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Glide loads the page image straight from its URL into the row's image view.
        Glide.with(context).load(pageUrls.get(position)).into(holder.imageView);

        LocalMedia media = new LocalMedia();
        String url = pageUrls.get(position);
        media.setPath(url);

        // Every row shares this adapter as its listener; the tag set next is what tells onClick
        // which page was tapped.
        holder.imageView.setOnClickListener(this);
        // The tag goes on the FrameLayout parent rather than the image. It is rewritten on each
        // bind because recycled rows change position.
        ViewParent parent = holder.imageView.getParent();
        if (parent != null && parent instanceof FrameLayout) {
            ((FrameLayout) parent).setTag(position);
        }
        // Runs on every bind so mediaList is filled before any row can be tapped.
        syncMediaList();
    }

    @Override
    public int getItemCount() {

        return (pageUrls == null ? 0 : pageUrls.size());
    }

    @Override
    public void onClick(View v) {

        // -1 means no position was found. It stays -1 when the parent is not a FrameLayout, and
        // the guard below then skips the preview.
        int finalTag = -1;
        ViewParent parent = v.getParent();
        if (parent != null && parent instanceof FrameLayout) {
            Object tag = ((FrameLayout) parent).getTag();
            finalTag = (int) tag;
        }

        // Opens the preview at the tapped page only when the index lies inside mediaList; for
        // example, a tag of 2 needs at least 3 entries.
        if (pictureSelector != null && finalTag != -1 && mediaList != null && mediaList.size() > finalTag) {
            pictureSelector.openExternalPreview(finalTag, mediaList);
        }
    }


    public final static class ViewHolder extends RecyclerView.ViewHolder {

        private AppCompatImageView imageView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Looks up the image view once per holder, so binding does not search the view tree
            // again.
            imageView = (AppCompatImageView) itemView.findViewById(R.id.course_ware_item);
        }
    }
}
