/*
 * Feeds a RecyclerView of study courses. Position 0 is a header that shows the course with chapter
 * tabs and a ViewPager2 of StudyTabFragment pages, and every later position is a course card with
 * teacher details and a control that moves that course to the top. Binding the header builds page
 * fragments and a tab entity from the course's chapter id list. It also registers a page-change
 * callback that records the selected page, fragment and panel height and sizes the pager's first
 * child to that height, then schedules a jump to the current chapter. The callback and reSetHeight
 * share viewPager, tabFragment, selectedPosition and currentHeight. reSetHeight only receives
 * "RESET_VIEWPAGER" events between registerEventBus and unregisterEventBus.
 */
package com.obdera.zxbclassmobile.study.studycenter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterInside;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.obdera.zxbclassmobile.R;
import com.obdera.zxbclassmobile.app.widget.StudyCenterTabViewPager;
import com.obdera.zxbclassmobile.app.widget.StudyCenterTextView;
import com.obdera.zxbclassmobile.study.studycenter.entites.StudyCourseEntity;
import com.obdera.zxbclassmobile.study.studycenter.entites.StudyTabEntity;
import com.obdera.zxbclassmobile.study.studytab.StudyTabFragment;
import com.pritaren.commonlib.app.AppContext;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * DESC：学习中心Adapter
 */
public class StudyCenterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Host fragment that owns each FragmentStateAdapter built for the header pager.
     */
    private Fragment fragment;
    /**
     * The caller's list object is kept as is. moveCourseToTop reorders it in place, and the
     * caller's clear-and-refill shows up on the next notify.
     */
    private List<StudyCourseEntity> courses;
    /**
     * Page fragment chosen by the last page selection. reSetHeight reads its panel height.
     */
    private StudyTabFragment tabFragment;
    /**
     * Pager of the most recently bound header. While it is null, reSetHeight returns early.
     */
    private ViewPager2 viewPager;
    /**
     * Panel height recorded at the last page selection. reSetHeight skips resizing when the
     * fragment still reports this value.
     */
    private int currentHeight = 0;
    private RecyclerView.LayoutManager layoutManager;
    /**
     * Index of the last selected page. reSetHeight acts only when the current fragment's tab index
     * equals it.
     */
    private int selectedPosition;

    public StudyCenterAdapter(List<StudyCourseEntity> courseList, Context context, Fragment fragment,
                              RecyclerView.LayoutManager layoutManager) {
        this.fragment = fragment;
        this.courses = courseList;
        this.context = context;
        this.layoutManager = layoutManager;
    }

    /**
     * Must be called before reSetHeight can receive events, and must be balanced by
     * unregisterEventBus.
     */
    public void registerEventBus() {
        EventBus.getDefault().register(this);
    }

    public void unregisterEventBus() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only position 0 has view type 0 (see getItemViewType), so exactly one header row exists
        // while the list is non-empty.
        if (viewType == 0) {
            View header = LayoutInflater.from(context).inflate(R.layout.fragment_study_center_tab,
                    parent, false);
            return new HeaderViewHolder(header);
        } else {
            View foot = LayoutInflater.from(context).inflate(R.layout.fragment_study_center_course_item,
                    parent, false);
            return new FootViewHolder(foot);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int itemViewType = getItemViewType(position);
        // Each row binds its own course. The header therefore always shows courses.get(0).
        StudyCourseEntity courseInfo = courses.get(position);
        if (itemViewType == 0) {
            HeaderViewHolder head = (HeaderViewHolder) holder;
            head.titleView.setCourseTitle(courseInfo.getCourseLabel(), courseInfo.getCourseName());
            head.timeView.setText(courseInfo.getTime_description());
            // New page fragments are built on every bind. This is null when the course has no
            // chapter ids, and then the pages and tabs of the course shown before are taken away.
            List<StudyTabFragment> fragments = buildChapterFragments(courseInfo);
            if (fragments != null && fragments.size() > 0) {
                // Pages come from the list captured at this bind, so the tab count equals that
                // list's size.
                head.tabViewPager.setFragmentAdapter(new FragmentStateAdapter(fragment) {
                    @Override
                    public Fragment createFragment(int position) {
                        return fragments.get(position);
                    }

                    @Override
                    public int getItemCount() {
                        return fragments.size();
                    }
                });
            } else {
                head.tabViewPager.setFragmentAdapter(null);
            }
            // Each header bind overwrites the shared viewPager field with this holder's pager.
            ViewPager2 pager = head.tabViewPager.getViewPager2();
            viewPager = pager;
            // A recycled header would otherwise keep the callback from an earlier bind, which
            // holds an older fragment list, alongside the new one.
            if (head.pageChangeCallback != null) {
                pager.unregisterOnPageChangeCallback(head.pageChangeCallback);
            }
            head.pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageSelected(int position) {
                    // With no pages, or a position past the captured list, the selection changes
                    // none of the shared state.
                    if (fragments == null) {
                        return;
                    }
                    if (fragments.size() <= position) {
                        return;
                    }
                    selectedPosition = position;
                    Log.d("StudyCenterAdapter", "onPageSelected: Viewpager ==" + position);
                    StudyTabFragment currentFragment = fragments.get(position);
                    tabFragment = currentFragment;
                    int panelHeight = currentFragment.getPanelHeight();
                    currentHeight = panelHeight;
                    // A panel height of 0 or less leaves the pager child's current size unchanged.
                    if (panelHeight > 0) {
                        View childAt = pager.getChildAt(0);
                        if (childAt != null) {
                            ViewGroup.LayoutParams layoutParams = childAt.getLayoutParams();
                            // If the child has no layout params yet, new ones are made with parent
                            // width and the panel height.
                            if (layoutParams == null) {
                                layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, panelHeight);
                            }
                            layoutParams.height = panelHeight;
                            childAt.setLayoutParams(layoutParams);
                        }
                    }
                    super.onPageSelected(position);
                }
            };
            pager.registerOnPageChangeCallback(head.pageChangeCallback);

            // Since the header is at position 0, courses.get(0) is the same course bound above, so
            // the tabs match the pages just built.
            if (courses != null && courses.size() > 0) {
                StudyCourseEntity courseEntity = courses.get(0);
                StudyTabEntity tabEntity = buildTabEntity(courseEntity);
                // A course without chapter ids yields no tab entity, and then the tabs are not
                // set.
                if (tabEntity != null && tabEntity.getTabs() != null) {
                    head.tabViewPager.setTabEntity(tabEntity);
                    if (pager != null) {
                        // -1 means the current chapter was not found, and the pager stays where it
                        // is.
                        int chapterPosition = findChapterPosition(courseEntity);
                        if (chapterPosition != -1) {
                            // Posting on the pager with a 300 ms delay runs the jump after this
                            // bind has returned.
                            pager.postDelayed(() -> setPagerPosition(pager, chapterPosition), 300);
                        }
                    }
                }
            }
        } else {
            FootViewHolder foot = (FootViewHolder) holder;
            foot.timeView.setText(courseInfo.getTime_description());
            foot.titleView.setCourseTitle(courseInfo.getCourseLabel(), courseInfo.getCourseName());
            foot.teacherView.setText(courseInfo.getTeacherName());
            foot.teacherTypeView.setText(context.getString(R.string.main_teacher));
            foot.headTeacherView.setText(courseInfo.getHtName());
            String htAvatar = courseInfo.getHtAvatar();
            String teacherAvatar = courseInfo.gettAvatarCircle();
            foot.headTeacherTypeView.setText(context.getString(R.string.fd_teacher));

            loadCircleAvatar(teacherAvatar, foot.teacherAvatar);
            loadCenterAvatar(htAvatar, foot.headTeacherAvatar);

            // The position captured here is the one removed on click. Because notifyDataSetChanged
            // rebinds every row, each listener is refreshed with the row's new position.
            foot.changeLayout.setOnClickListener(v -> moveCourseToTop(position, v));
        }
    }

    private static void setPagerPosition(ViewPager2 pager, int position) {
        pager.setCurrentItem(position, true);
    }

    /**
     * Moves the clicked course to index 0, so it becomes the header, and rebinds everything so the
     * header rebuilds its pages for it. For example, [A,B,C] with a click on position 2 becomes
     * [C,A,B], and the list then scrolls to the top.
     */
    private void moveCourseToTop(int position, View v) {
        StudyCourseEntity removeCourse = courses.remove(position);
        courses.add(0, removeCourse);
        notifyDataSetChanged();
        layoutManager.scrollToPosition(0);
    }

    /**
     * A null or empty URL sets the default teacher icon directly. Otherwise Glide loads the image
     * with a circle crop and shows that icon while loading.
     */
    private void loadCircleAvatar(String teacherAvatar, ImageView teacherAvatarView) {
        if (!TextUtils.isEmpty(teacherAvatar)) {
            Glide.with(AppContext.context)
                    .load(teacherAvatar)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop())
                            .placeholder(R.mipmap.icon_teacher))
                    .into(teacherAvatarView);
        } else {
            teacherAvatarView.setImageResource(R.mipmap.icon_teacher);
        }
    }

    /**
     * Same as loadCircleAvatar, except the image is fitted with CenterInside rather than cropped
     * to a circle. It is used for the head teacher.
     */
    private void loadCenterAvatar(String teacherAvatar, ImageView teacherAvatarView) {
        if (!TextUtils.isEmpty(teacherAvatar)) {
            Glide.with(AppContext.context)
                    .load(teacherAvatar)
                    .apply(RequestOptions.bitmapTransform(new CenterInside())
                            .placeholder(R.mipmap.icon_teacher))
                    .into(teacherAvatarView);
        } else {
            teacherAvatarView.setImageResource(R.mipmap.icon_teacher);
        }
    }

    @Override
    public int getItemCount() {
        // A null course list gives zero rows rather than throwing.
        return courses == null ? 0 : courses.size();
    }

    /**
     * Builds tabs in the same order as buildChapterFragments builds pages. It returns null for a
     * null course or an empty chapter id list. For example, ids ["11","12"] with isPreLearning 1
     * give tabs (0, 课前学习), (11, 第1讲) and (12, 第2讲).
     */
    private StudyTabEntity buildTabEntity(StudyCourseEntity courseInfo) {
        if (null == courseInfo) {
            return null;
        }
        if (null == courseInfo.getChapterIds() || courseInfo.getChapterIds().size() == 0) {
            return null;
        }
        StudyTabEntity tabEntity = new StudyTabEntity();
        List<StudyTabEntity.Tabs> tabsList = new ArrayList<>();
        if (courseInfo.getIsPreLearning() == 1) {
            StudyTabEntity.Tabs tabs = new StudyTabEntity.Tabs();
            tabs.id = "0";
            tabs.title = "课前学习";
            tabsList.add(tabs);
        }
        for (int i = 0; i < courseInfo.getChapterIds().size(); i++) {
            String chapterId = (String) courseInfo.getChapterIds().get(i);
            StudyTabEntity.Tabs tabs = new StudyTabEntity.Tabs();
            tabs.id = chapterId;
            tabs.title = "第" + (i + 1) + "讲";
            tabsList.add(tabs);
        }
        tabEntity.setTabs(tabsList);
        return tabEntity;
    }

    /**
     * Maps the course's current chapter cid to a pager index, returning -1 when there is no
     * chapter info or no match. For example, ids ["11","12","13"], cid 12 and isPreLearning 1 give
     * i = 1 and return 2. Each id goes through Integer.parseInt, so a non-numeric id throws
     * NumberFormatException.
     */
    private int findChapterPosition(StudyCourseEntity courseInfo) {
        if (courseInfo == null) {
            return -1;
        }
        StudyCourseEntity.ChapterInfoBean chapterInfo = courseInfo.getChapterInfo();
        if (chapterInfo == null) {
            return -1;
        }
        int cid = chapterInfo.getCid();
        List<String> chapterIds = courseInfo.getChapterIds();
        if (chapterIds != null && chapterIds.size() > 0) {
            for (int i = 0; i < chapterIds.size(); i++) {
                int chapterId = Integer.parseInt(chapterIds.get(i));
                if (cid == chapterId) {
                    // 有课前学习页时，章节页向后偏移一位
                    if (courseInfo.getIsPreLearning() == 1) {
                        return i + 1;
                    }
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Builds one page per tab, with an optional pre-learning page first that carries isPreLearning
     * 1 and index 0 but no chapter id. Each chapter page gets the previous chapter's id ("0" for
     * the first), its own id, the course id, the course entity, and an index equal to its tab
     * position. For example, ids ["11","12"] without pre-learning give (pre "0", chapter "11",
     * index 0) and (pre "11", chapter "12", index 1).
     */
    private List<StudyTabFragment> buildChapterFragments(StudyCourseEntity courseInfo) {
        if (courseInfo == null) {
            return null;
        }
        if (null == courseInfo.getChapterIds() || courseInfo.getChapterIds().size() == 0) {
            return null;
        }
        String courseId = courseInfo.getCourseId();
        List<String> chapterIds = courseInfo.getChapterIds();
        List<StudyTabFragment> fragmentsList = new ArrayList<>();
        if (courseInfo.getIsPreLearning() == 1) {
            StudyTabFragment tabFragment = new StudyTabFragment();
            Bundle arguments = new Bundle();
            arguments.putInt("isPreLearning", 1);
            arguments.putInt("index", 0);
            arguments.putSerializable("studyCourseEntity", courseInfo);
            tabFragment.setArguments(arguments);
            fragmentsList.add(tabFragment);
        }
        for (int i = 0; i < chapterIds.size(); i++) {
            StudyTabFragment tabFragment = new StudyTabFragment();
            Bundle arguments = new Bundle();
            if (i == 0) {
                arguments.putString("preChapterId", "0");
            } else {
                arguments.putString("preChapterId", chapterIds.get(i - 1));
            }
            arguments.putString("chapterId", chapterIds.get(i));
            arguments.putString("courseId", courseId);
            arguments.putSerializable("studyCourseEntity", courseInfo);
            if (courseInfo.getIsPreLearning() == 1) {
                arguments.putInt("index", i + 1);
            } else {
                arguments.putInt("index", i);
            }
            tabFragment.setArguments(arguments);
            fragmentsList.add(tabFragment);
        }
        return fragmentsList;
    }

    /**
     * Resizes the pager's first child when the selected page's panel height has changed since
     * selection. It checks in order: the tag, a bound pager, a selected fragment, a known tab
     * index, that index matching selectedPosition, a changed height and a positive height. For
     * example, with selected page 2, tab index 2, recorded height 800 and a reported height of
     * 1200, the child becomes 1200 tall.
     */
    @Subscriber(tag = "RESET_VIEWPAGER")
    private void reSetHeight(String tag) {
        Log.d("StudyCenterAdapter", "收到重设高低: ");
        if (!"RESET_VIEWPAGER".equals(tag)) {
            Log.d("StudyCenterAdapter", "步骤 0 == : ");
            return;
        }
        if (viewPager == null) {
            Log.d("StudyCenterAdapter", "步骤 1 == : ");
            return;
        }
        StudyTabFragment current = tabFragment;
        if (current == null) {
            Log.d("StudyCenterAdapter", "步骤 2 == : ");
            return;
        }
        int tabIndex = current.getTabIndex();
        if (tabIndex == -1) {
            Log.d("StudyCenterAdapter", "步骤 3 == : ");
            return;
        }
        if (selectedPosition != tabIndex) {
            Log.d("StudyCenterAdapter", "步骤 4 == : ");
            return;
        }
        int currentHeight1 = tabFragment.getPanelHeight();
        if (currentHeight == currentHeight1) {
            Log.d("StudyCenterAdapter", "步骤 5 == : ");
            return;
        }
        if (currentHeight1 <= 0) {
            return;
        }
        Log.d("StudyCenterAdapter", "收到重设高度 currentHeight == : " + currentHeight1);
        View childAt = viewPager.getChildAt(0);
        if (childAt != null) {
            ViewGroup.LayoutParams layoutParams = childAt.getLayoutParams();
            if (layoutParams == null) {
                layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, currentHeight1);
            }
            layoutParams.height = currentHeight1;
            childAt.setLayoutParams(layoutParams);
        }
    }

    /**
     * Header row views, plus the page-change callback registered at the last bind so that a rebind
     * can unregister it.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        private TextView timeView;
        private StudyCenterTextView titleView;
        private StudyCenterTabViewPager tabViewPager;
        private ViewPager2.OnPageChangeCallback pageChangeCallback;

        public HeaderViewHolder(@NonNull View v) {
            super(v);
            timeView = v.findViewById(R.id.tv_study_center_ctime);
            titleView = v.findViewById(R.id.ctv_course_title);
            tabViewPager = v.findViewById(R.id.st_tab_view);
        }
    }

    /**
     * Course card views. changeLayout is the click target that moves the card's course to the top.
     */
    public class FootViewHolder extends RecyclerView.ViewHolder {
        private StudyCenterTextView titleView;
        private TextView timeView;
        private TextView teacherView;
        private ImageView teacherAvatar;
        private TextView teacherTypeView;
        private TextView headTeacherView;
        private ImageView headTeacherAvatar;
        private TextView headTeacherTypeView;
        private LinearLayout changeLayout;

        public FootViewHolder(@NonNull View v) {
            super(v);
            titleView = v.findViewById(R.id.ctv_course_title);
            timeView = v.findViewById(R.id.tv_course_time);
            teacherView = v.findViewById(R.id.tv__course_teacher);
            teacherTypeView = v.findViewById(R.id.tv_teacher_type);
            headTeacherView = v.findViewById(R.id.tv_banzhuren);
            headTeacherTypeView = v.findViewById(R.id.tv_banzhuren_type);
            changeLayout = v.findViewById(R.id.ll_change);
            teacherAvatar = v.findViewById(R.id.iv_teacher);
            headTeacherAvatar = v.findViewById(R.id.iv_banzhuren);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 means header and type 1 means course card. onCreateViewHolder and
        // onBindViewHolder both branch on this value.
        return position == 0 ? 0 : 1;
    }
}
