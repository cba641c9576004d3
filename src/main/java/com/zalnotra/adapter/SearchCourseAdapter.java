/*
 * Binds cloud courseware search results into list rows. Each row gets a thumbnail chosen by item
 * type and file type, and the current search key is highlighted in its name. A row whose type is
 * "fileinfo" is a file and shows its size. Any other type is drawn as a folder with an open-folder
 * arrow and its file count. Checkbox visibility and checked state come from two adapter-wide
 * flags, so rows already bound only change after setShowCb, setAllCb or setSearchKey once the data
 * is refreshed.
 */
package com.zalnotra.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;

import com.bumptech.glide.Glide;
import com.classroomsdk.manage.SharePadMgr;
import com.zalnotra.BuildVars;
import com.zalnotra.R;
import com.zalnotra.entity.SearchCourseBean;
import com.zalnotra.tools.FileUtils;
import com.zalnotra.ui.activity.TKBaseActivity;

import java.util.List;

/**
 * 课件库列表适配器
 */
public class SearchCourseAdapter extends BaseRecyclerViewAdapter<SearchCourseBean> {
  /**
   * Type value that marks a result as a file; every other value is bound as a folder.
   */
  public static final String FILETYPE = "fileinfo";

  private boolean isShowCb = false;//是否可以选择
  /**
   * One value for every row, because per-row check state is not kept here; each bind overwrites
   * the row's checkbox with this flag.
   */
  private boolean osShowCb = false;//是否选中所有文件
  private String searchKey;

  public SearchCourseAdapter(Context context, List<SearchCourseBean> objects, int rootViewid) {
    super(context, objects, rootViewid);
  }

  @Override
  protected void onBindData(RecyclerViewHolder holder, SearchCourseBean searchCourseBean, int position) {
    // Reset first because holders are reused; without it a recycled row would keep a previous
    // row's thumbnail whenever no image is loaded below.
    holder.getImageView(R.id.tk_iv_course_pre).setImageResource(R.drawable.tk_cloud_course_file_default);//设置默认图片

    if (searchCourseBean.getType().equals(FILETYPE)) {
      switch (searchCourseBean.getFiletype()) {
        case "zip":
          holder.getImageView(R.id.tk_iv_course_pre).setImageResource(R.drawable.tk_cloud_zip);
          break;
        case "mp3":
          holder.getImageView(R.id.tk_iv_course_pre).setImageResource(R.drawable.tk_cloud_course_mp3);//设置音频图片
          break;
        case "mp4":
          // The cover path is the text before the first dot plus "-1.jpg", e.g. "doc/abc.mp4"
          // becomes "doc/abc-1.jpg"; with no dot no cover is requested and the default image
          // stays.
          if (!searchCourseBean.getSwfpath().contains(".")) break;
          // Glide.with on a destroyed activity throws, so loading is skipped in that case.
          if (((TKBaseActivity) mContext).isDestroyed()) break;
          String path = searchCourseBean.getSwfpath().split("\\.")[0] + "-1" + ".jpg";
          Glide.with(mContext).load(BuildVars.REQUEST_HEADER + SharePadMgr.getInstance().getDocServerAddr()
              + "/" + path).into(holder.getImageView(R.id.tk_iv_course_pre));//加载封面图片
          break;
        default:
          // Fileprop 2 builds its cover from downloadpath as a jpg with a 276x160 center crop;
          // other types keep the swfpath extension, e.g. "p/x.png" gives "p/x-1.png".
          if (searchCourseBean.getFileprop() == 2) {
            holder.getImageView(R.id.tk_iv_course_pre).setImageResource(R.drawable.tk_cloud_pptx);
            if (!searchCourseBean.getDownloadpath().contains(".")) break;
            if (((TKBaseActivity) mContext).isDestroyed()) break;
            String url = searchCourseBean.getDownloadpath().split("\\.")[0] + "-1" + ".jpg";
            Glide.with(mContext).load(BuildVars.REQUEST_HEADER + SharePadMgr.getInstance().getDocServerAddr()
                      + "/" + url + "?imageMogr2/gravity/center/crop/276x160")
                      .into(holder.getImageView(R.id.tk_iv_course_pre));//加载封面图片
          } else {
            if (!searchCourseBean.getSwfpath().contains(".")) break;
            if (((TKBaseActivity) mContext).isDestroyed()) break;
            String[] splitImgUrl = searchCourseBean.getSwfpath().split("\\.");
            String url = splitImgUrl[0] + "-1" + "." + splitImgUrl[1];
            Glide.with(mContext).load(BuildVars.REQUEST_HEADER + SharePadMgr.getInstance().getDocServerAddr()
                         + "/" + url + "?imageMogr2/gravity/center/crop/276x160")
                      .into(holder.getImageView(R.id.tk_iv_course_pre));//加载封面图片
          }

      }
      holder.getTextView(R.id.tk_tv_course_name).setText(TextUtils.isEmpty(searchKey) ? searchCourseBean.getName() : onSetKeyColor(searchCourseBean.getName()));
      holder.getTextView(R.id.tk_tv_file_size).setText(FileUtils.getFileSizeDescription(searchCourseBean.getSize()));
      holder.getImageView(R.id.tk_iv_cloud_open_folder).setVisibility(View.GONE);
    } else {
      holder.getImageView(R.id.tk_iv_course_pre).setImageResource(R.drawable.tk_cloud_disk_folder);
      holder.getImageView(R.id.tk_iv_cloud_open_folder).setVisibility(View.VISIBLE);
      holder.getTextView(R.id.tk_tv_course_name).setText(TextUtils.isEmpty(searchKey) ? searchCourseBean.getTitle() : onSetKeyColor(searchCourseBean.getTitle()));
      holder.getTextView(R.id.tk_tv_file_size).setText(mContext.getString(R.string.tk_cloud_file_count, searchCourseBean.getFileCount()));
    }


    holder.getView(R.id.tk_cb_course).setVisibility(isShowCb ? View.VISIBLE : View.GONE);//设置是否显示checkbox
    ((CheckBox) holder.getView(R.id.tk_cb_course)).setChecked(osShowCb);//设置是否选中checkbox
    holder.getTextView(R.id.tk_tv_file_time).setText(searchCourseBean.getUploadtime());
  }


  /**
   * @param showCb 是否显示checkbox
   */
  public void setShowCb(boolean showCb) {
    isShowCb = showCb;
  }

  /**
   * @param osShowCb 是否选中所有checkbox
   */
  public void setAllCb(boolean osShowCb) {
    this.osShowCb = osShowCb;
    // Selecting or clearing all rows also makes the checkboxes visible.
    isShowCb = true;
  }

  /**
   * 高亮关键字
   *
   * @param name
   * @return
   */
  public SpannableString onSetKeyColor(String name) {
    // Only the first match is colored, e.g. name "unit notes" with key "notes" spans indices 5 to
    // 10; onBindData only calls this when searchKey is not empty.
    if (!name.contains(searchKey)) return new SpannableString(name);
    SpannableString keySpannable = new SpannableString(name);
    ForegroundColorSpan colorSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.tk_course_state));
    // This flag lets text inserted at the end of the match take the color, but not text inserted
    // at its start.
    keySpannable.setSpan(colorSpan, name.indexOf(searchKey), name.indexOf(searchKey) + searchKey.length(),
        Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
    return keySpannable;
  }

  /**
   * A null or empty key turns highlighting off, and names show plain on the next bind.
   */
  public void setSearchKey(String searchKey) {
    this.searchKey = searchKey;
  }
}
