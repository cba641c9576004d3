/*
 * Backs the subject course list: a RecyclerView adapter that also feeds the sticky-header
 * decoration. setCourseTypes flattens the course groups into courseList, and setAdvertisements
 * stores the banner entries; both refresh the whole list. When a header view has been set, adapter
 * position 0 is that header, holding a banner and a page indicator, and every other position p
 * maps to courseList[p - 1]; without one, positions map straight to courseList. Course rows show
 * title, teachers with circular avatars, time and prices and open CourseDetailActivity on tap,
 * while banner taps open the entry's link through WebNavigator.
 */
package com.obdera.zxbclassmobile.course.courseitem.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.obdera.dlconfig.config.AppConfig2;
import com.obdera.framework.utils.CollectionUtils;
import com.obdera.framework.utils.DensityUtils;
import com.obdera.zxbclassmobile.R;
import com.obdera.zxbclassmobile.app.utils.WebNavigator;
import com.obdera.zxbclassmobile.app.widget.CustomTextView;
import com.obdera.zxbclassmobile.course.coursedetail.CourseDetailActivity;
import com.obdera.zxbclassmobile.course.entities.AdvertisingBean;
import com.obdera.zxbclassmobile.course.entities.BaseImageBean;
import com.obdera.zxbclassmobile.course.entities.CourseBean;
import com.obdera.zxbclassmobile.course.entities.CourseTypeBean;
import com.pritaren.commonlib.view.connerlayout.RoundImageView;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.ArrayList;
import java.util.List;

public class CourseItemArrayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {
    /**
     * Taken from the parent in createCourseViewHolder and used to start activities and read
     * strings, so it is set by the time any bind runs.
     */
    private Context context;
    /**
     * Passed to the banner so it follows the fragment's lifecycle.
     */
    private LifecycleOwner lifecycleOwner;
    private List<CourseTypeBean> typeList;
    /**
     * Flattened rows built from typeList; it stays null until the first non-empty setCourseTypes,
     * and getItemCount then counts zero courses.
     */
    private List<CourseBean> courseList;
    private List<AdvertisingBean.ResultBean> advList;
    /**
     * Banner data, refilled from advList each time the banner row binds.
     */
    private List<BaseImageBean> bannerList;
    private ImageAdapter bannerAdapter;
    private RequestOptions requestOptions;
    /**
     * When non-null, this becomes the view for position 0; the same View instance is used for
     * every view holder of type 1.
     */
    private View headerView;

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
    }

    public CourseItemArrayAdapter(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
        // One option set shared by both avatars: circle-cropped, with the teacher icon shown while
        // loading, for a null model and on failure.
        requestOptions = RequestOptions.bitmapTransform(new CircleCrop())
                .placeholder(R.mipmap.icon_teacher)
                .fallback(R.mipmap.icon_teacher)
                .error(R.mipmap.icon_teacher);
    }

    public void setCourseTypes(List<CourseTypeBean> typeList) {
        this.typeList = typeList;
        buildCourseList();
        notifyDataSetChanged();
    }

    /**
     * courseList needs no rebuild here; the banner row reads advList when it rebinds.
     */
    public void setAdvertisements(List<AdvertisingBean.ResultBean> advList) {
        this.advList = advList;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createCourseViewHolder(parent, viewType);
    }

    public CourseViewHolder createCourseViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View child;
        // Type 1 comes from getItemViewType only for position 0 with a header set.
        if (viewType == 1) {
            child = headerView;
        } else {
            child = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_course_child, parent, false);
        }
        return new CourseViewHolder(child);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindCourseViewHolder((CourseViewHolder) holder, position);
    }

    public void bindCourseViewHolder(CourseViewHolder holder, int position) {
        CourseBean bean;
        int currentPosition;
        if (headerView == null) {
            currentPosition = position;
            bean = courseList.get(currentPosition);
        } else {
            // With a header view, position 0 is the banner and courses start at 1
            if (position == 0) {
                if (!CollectionUtils.isEmpty(advList)) {
                    holder.indicator.setVisibility(View.VISIBLE);
                    // Fills the indicator format with page 1 and the number of entries;
                    // onPageScrolled updates the page number as the user swipes.
                    holder.indicator.setText(String.format(context.getResources().getString(R.string.cousre_indicator_format), 1, advList.size()));
                } else {
                    holder.indicator.setVisibility(View.GONE);
                }
                bindBanner(holder);
                return;
            }
            // Example: with courses a1, a2, b1 and a header, position 3 maps to courseList index
            // 2, which is b1.
            currentPosition = position - 1;
            bean = courseList.get(currentPosition);
        }
        holder.courseTitle.setContent(bean.getCourse_label(), bean.getCourse_name());
        // The class-teacher block appears only when a head teacher name is present; its name and
        // avatar are still bound either way.
        if (TextUtils.isEmpty(bean.getHead_teacher_name())) {
            holder.teacherLayout.setVisibility(View.GONE);
        } else {
            holder.teacherLayout.setVisibility(View.VISIBLE);
        }
        holder.classTeacherName.setText(bean.getHead_teacher_name());
        holder.teacherName.setText(bean.getTeacher_name());
        holder.surplus.setText(bean.getSellmsg());
        holder.courseTime.setText(bean.getTime_description());
        holder.previousPrice.setText(String.format(AppConfig2.getContext().getResources().getString(R.string.cousre_price_format), bean.getOriginal_price()));
        // setFlags replaces the paint flags with the strike-through flag, so the original price is
        // drawn crossed out.
        holder.previousPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        setPriceText(holder, bean);

        Glide.with(AppConfig2.getContext()).load(bean.getTeacher_avatar())
                .apply(requestOptions).into(holder.teacherHead);
        Glide.with(AppConfig2.getContext()).load(bean.getHead_teacher_avatar())
                .apply(requestOptions).into(holder.classTeacherHead);
        // The lambda captures the bound bean and position, so a reused holder gets a new listener
        // on every bind.
        holder.itemView.setOnClickListener(v -> openCourseDetail(bean, position, v));
    }

    private void openCourseDetail(CourseBean bean, int position, View view) {
        // Without a header every row is a course; with one, position 0 is the banner and a tap
        // there is ignored.
        if (headerView == null) {
            Intent intent = new Intent(context, CourseDetailActivity.class);
            intent.putExtra("courseBean", bean);
            context.startActivity(intent);
            return;
        }
        if (position == 0) {
            return;
        }
        Intent intent = new Intent(context, CourseDetailActivity.class);
        intent.putExtra("courseBean", bean);
        context.startActivity(intent);
    }

    private void bindBanner(CourseViewHolder holder) {
        // The first bind wires the banner to a bannerList filled from advList. Later binds refill
        // that same list from advList and notify the banner adapter.
        if (bannerAdapter == null) {
            bannerList = new ArrayList<>();
            if (null != advList) {
                bannerList.addAll(advList);
            }
            bannerAdapter = new ImageAdapter(bannerList);
            // Listeners are attached only on this first bind; onPageScrolled writes into this
            // holder's indicator, adding 1 because banner positions start at 0.
            holder.banner.addBannerLifecycleObserver(lifecycleOwner).setAdapter(bannerAdapter)
                    .setOnBannerListener((data, position) -> onBannerClick(data, position))
                    .addOnPageChangeListener(new OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                            holder.indicator.setText(String.format(context.getResources().getString(R.string.cousre_indicator_format),
                                    position + 1, bannerList.size()));
                        }

                        @Override
                        public void onPageSelected(int position) {
                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {
                        }
                    });
        } else {
            bannerList.clear();
            if (null != advList) {
                bannerList.addAll(advList);
            }
            // On rebinds the indicator shows only for two or more entries, while the earlier check
            // in bindCourseViewHolder shows it for one or more.
            if (!CollectionUtils.isEmpty(bannerList) && bannerList.size() > 1) {
                holder.indicator.setVisibility(View.VISIBLE);
            } else {
                holder.indicator.setVisibility(View.GONE);
            }
            bannerAdapter.notifyDataSetChanged();
        }
    }

    private void onBannerClick(Object data, int position) {
        if (!CollectionUtils.isEmpty(bannerList)) {
            // position indexes bannerList, the data the banner adapter was built with.
            BaseImageBean b = bannerList.get(position);
            WebNavigator.openUrl(context, b.getLink());
        }
    }

    private void setPriceText(CourseViewHolder holder, CourseBean bean) {
        // The spans cover the range [0, 1), so only the first character of the formatted price is
        // styled and the rest keeps the TextView's own color and size.
        String price = String.format(AppConfig2.getContext().getResources().getString(R.string.cousre_price_format), bean.getPrice());
        SpannableStringBuilder span = new SpannableStringBuilder();
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#F13232"));
        span.append(price);
        // Highlight and shrink the leading currency symbol
        span.setSpan(colorSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new AbsoluteSizeSpan(DensityUtils.dp2px(9)), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.currentPrice.setText(span);
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with a header, position 0 is type 1 and positions 1, 2 and on are type 0;
        // without one, every position is type 0.
        int type = 0;
        if (headerView != null && position == 0) {
            type = 1;
        }
        return type;
    }

    @Override
    public long getHeaderId(int position) {
        int groudID;
        if (headerView == null) {
            groudID = courseList.get(position).getGroupID();
        } else {
            if (position == 0) {
                // A negative id tells the sticky-header decoration that the banner row has no
                // section header.
                return -1;
            }
            // Adjacent rows with equal group indexes share one pinned header, e.g. a1 and a2 give
            // 0 and b1 gives 1, so each CourseTypeBean gets one title.
            groudID = courseList.get(position - 1).getGroupID();
        }
        return groudID;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        // Section header views are inflated from item_course_parent, and onBindHeaderViewHolder
        // casts their itemView to TextView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_course_parent, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewholder, int position) {
        TextView tv = (TextView) viewholder.itemView;
        if (headerView == null) {
            // The text comes from getTitle of the course at this position, with the same one-slot
            // shift as the rows when a header is set.
            tv.setText(courseList.get(position).getTitle());
        } else {
            tv.setText(courseList.get(position - 1).getTitle());
        }
    }

    @Override
    public int getItemCount() {
        if (headerView == null) {
            return courseList != null ? courseList.size() : 0;
        } else {
            // The header keeps one slot even with no courses, so the banner can still show.
            return courseList != null ? courseList.size() + 1 : 1;
        }
    }

    class CourseViewHolder extends RecyclerView.ViewHolder {
        Banner<BaseImageBean, ImageAdapter> banner;
        TextView indicator;
        LinearLayout teacherLayout;
        CustomTextView courseTitle;
        TextView courseTime;
        TextView teacherName;
        TextView classTeacherName;
        TextView previousPrice;
        TextView currentPrice;
        TextView surplus;
        RoundImageView teacherHead;
        RoundImageView classTeacherHead;

        public CourseViewHolder(View itemView) {
            super(itemView);
            // The header holder binds only the banner and indicator and leaves the course fields
            // null; bindCourseViewHolder returns early for position 0, so they are never read.
            if (itemView == headerView) {
                banner = itemView.findViewById(R.id.banner);
                indicator = itemView.findViewById(R.id.tv_indicatior);
                return;
            }

            teacherLayout = itemView.findViewById(R.id.ll_class_teacher_layout);
            courseTitle = itemView.findViewById(R.id.ctv_course_title);
            courseTime = itemView.findViewById(R.id.tv_course_time);

            teacherName = itemView.findViewById(R.id.tv_course_teacher_name);
            classTeacherName = itemView.findViewById(R.id.tv_course_class_teacher_name);
            currentPrice = itemView.findViewById(R.id.tv_current_price);
            previousPrice = itemView.findViewById(R.id.tv_privious_price);
            surplus = itemView.findViewById(R.id.tv_surplus);

            teacherHead = itemView.findViewById(R.id.riv_course_teacher_head);
            classTeacherHead = itemView.findViewById(R.id.riv_course_class_teacher_head);
        }
    }

    // Flattens the course groups and tags each course with its group index for the sticky headers
    private void buildCourseList() {
        // When CollectionUtils reports typeList empty, courseList keeps its previous contents
        // instead of being cleared.
        if (!CollectionUtils.isEmpty(typeList)) {
            // A fresh list on each rebuild, so old rows are never appended to.
            courseList = new ArrayList<>();
            for (int i = 0; i < typeList.size(); i++) {
                CourseTypeBean bean = typeList.get(i);
                if (!CollectionUtils.isEmpty(bean.getCourses())) {
                    for (CourseBean b : bean.getCourses()) {
                        courseList.add(b);
                        // setGroupID writes into the CourseBean objects themselves, so the group
                        // index travels with each course.
                        b.setGroupID(i);
                    }
                }
            }
        }
    }
}
