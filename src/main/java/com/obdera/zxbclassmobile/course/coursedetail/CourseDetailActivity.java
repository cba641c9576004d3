/*
 * Shows the detail screen for one course. The course passed in the launching intent seeds the view
 * model, which then loads details and publishes banner, coupon and close events that this activity
 * turns into a banner carousel, a coupon dialog or a share dialog. A four-tab strip and a vertical
 * list track each other: scrolling the list moves the tab indicator, and selecting a tab scrolls
 * the list. The collapse offset of the app bar fades the tab strip in. Tagged EventBus events
 * update the cart count or finish the screen between registration in getLayoutId and
 * unregistration in onDestroy.
 */
package com.obdera.zxbclassmobile.course.coursedetail;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.androidkun.xtablayout.XTabLayout;
import com.obdera.framework.utils.CollectionUtils;
import com.obdera.zxbclassmobile.BR;
import com.obdera.zxbclassmobile.R;
import com.obdera.zxbclassmobile.app.auth.UserManager;
import com.obdera.zxbclassmobile.app.ui.activity.BaseViewModelActivity;
import com.obdera.zxbclassmobile.app.utils.WebNavigator;
import com.obdera.zxbclassmobile.app.widget.dialog.ShareDialog;
import com.obdera.zxbclassmobile.course.courseitem.adapters.ImageAdapter;
import com.obdera.zxbclassmobile.course.entities.BaseImageBean;
import com.obdera.zxbclassmobile.course.entities.CouponBean;
import com.obdera.zxbclassmobile.course.entities.CourseBean;
import com.obdera.zxbclassmobile.course.widget.CouponDialog;
import com.obdera.zxbclassmobile.databinding.CourseActivityDetailBinding;
import com.obdera.zxbclassmobile.share.ShareContent;
import com.pritaren.commonlib.utils.DensityUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class CourseDetailActivity extends BaseViewModelActivity<CourseActivityDetailBinding, CourseDetailViewModel> {

    /**
     * Created in initParams; both listeners skip their work while it is still null.
     */
    private LinearLayoutManager layoutManager;
    /**
     * Shared by the banner adapter, the indicator text and the click handler; showBanners refills
     * it in place, so all three keep seeing the same list instance.
     */
    private List<BaseImageBean> bannerImages = new ArrayList<>();

    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (layoutManager != null) {
                // The first visible list position is used directly as a tab index, so list item n
                // maps to tab n.
                int index = layoutManager.findFirstVisibleItemPosition();
                binding.tabLayout.setScrollPosition(index, 0, true);
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
        }
    };

    private XTabLayout.OnTabSelectedListener tabSelectedListener = new XTabLayout.OnTabSelectedListener() {
        @Override
        public void a(XTabLayout.Tab tab) {
            if (layoutManager != null) {
                // Places the chosen list item 31dp below the top edge instead of flush with it;
                // the same 31dp is the threshold in updateToolbarAlpha.
                layoutManager.scrollToPositionWithOffset(tab.d(), DensityUtils.dpToPx(31.0F));
            }
        }

        @Override
        public void b(XTabLayout.Tab tab) {

        }

        @Override
        public void c(XTabLayout.Tab tab) {

        }
    };


    @Override
    public int getVariableId() {
        return BR.courseDetailViewModel;
    }


    @Override
    public int getLayoutId(Bundle bundle) {
        // Registration happens when the layout id is requested and is paired with the unregister
        // in onDestroy; the @Subscriber methods receive events only in between.
        EventBus.getDefault().register(this);
        return R.layout.course_activity_detail;
    }

    @Override
    public void initParams() {
        super.initParams();
        // Set before loadCourseDetail runs; onRetryRequested later reads the course id from it.
        CourseBean courseBean = (CourseBean) getIntent().getSerializableExtra("courseBean");
        viewModel.getCourse().set(courseBean);
        binding.appBar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (layout, offset) -> updateToolbarAlpha(layout, offset));
        // Tabs are added in a fixed order, and the scroll listeners match this order against list
        // positions.
        binding.tabLayout.a(binding.tabLayout.a().a("课程"));
        binding.tabLayout.a(binding.tabLayout.a().a("教师"));
        binding.tabLayout.a(binding.tabLayout.a().a("大纲"));
        binding.tabLayout.a(binding.tabLayout.a().a("详情"));

        // Observers are attached before loadCourseDetail is called, so results the load publishes
        // reach these handlers.
        viewModel.getAppTopList().observe(this, this::showBanners);
        viewModel.getCouponEvent().observe(this, this::showCouponDialog);
        viewModel.getCloseEvent().observe(this, this::onRetryRequested);

        viewModel.loadCourseDetail();

        layoutManager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.addOnScrollListener(scrollListener);
        binding.tabLayout.setOnTabSelectedListener(tabSelectedListener);
        binding.banner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (!CollectionUtils.isEmpty(bannerImages)) {
                    // Each page scroll rewrites the indicator as position + 1 over the total; for
                    // example, position 0 with 3 images gives 1 and 3.
                    binding.indicatorText.setText(String.format(getResources().getString(R.string.cousre_indicator_format), position + 1, bannerImages.size()));
                }
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void updateToolbarAlpha(AppBarLayout appBarLayout, int offset) {
        float alpha;
        // alpha is the visible fraction of the app bar: offset 0 gives 1, and height 600 with
        // offset -300 gives 0.5. Once the visible part is at most 31dp, alpha drops straight to 0.
        // The strip gets 1 - alpha, so it fades in as the bar collapses.
        if (appBarLayout.getHeight() + offset <= DensityUtils.dpToPx(31.0F)) {
            alpha = 0;
        } else {
            alpha = (appBarLayout.getHeight() + offset) / Float.valueOf(appBarLayout.getHeight());
        }
        binding.tabContainer.setAlpha(1 - alpha);

        // At exactly 1, when the bar is fully expanded, the strip is INVISIBLE, so its transparent
        // tabs take no touches; any collapse makes it VISIBLE again.
        if (alpha == 1) {
            binding.tabContainer.setVisibility(View.INVISIBLE);
        } else {
            binding.tabContainer.setVisibility(View.VISIBLE);
        }
    }

    private void showBanners(List<? extends BaseImageBean> banners) {
        bannerImages.clear();
        bannerImages.addAll(banners);

        // The indicator appears only for two or more images; a single image or an empty list hides
        // it.
        if (!CollectionUtils.isEmpty(bannerImages) && bannerImages.size() > 1) {
            binding.indicatorText.setVisibility(View.VISIBLE);
            // Shown before the first page; the text set while the banner lays out its pages
            // would not be measured until the next layout.
            binding.indicatorText.setText(String.format(getResources().getString(R.string.cousre_indicator_format), 1, bannerImages.size()));
        } else {
            binding.indicatorText.setVisibility(View.GONE);
        }

        // Clicks index bannerImages by page position and open that image's link through
        // WebNavigator.
        binding.banner.addBannerLifecycleObserver(this).setAdapter(new ImageAdapter(bannerImages)).setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                if (!CollectionUtils.isEmpty(bannerImages)) {
                    WebNavigator.openUrl(CourseDetailActivity.this, bannerImages.get(position).getLink());
                }
            }
        });
    }

    private void showCouponDialog(CouponBean couponBean) {
        // A new dialog is created for each coupon event; its loading-message data shows the
        // loading view, and its hide event dismisses it.
        CouponDialog couponDialog = new CouponDialog(CourseDetailActivity.this);
        couponDialog.setCoupon(couponBean);
        couponDialog.getLoadingMessage().observe(this, this::showLoadingMessage);
        couponDialog.hideLoadingEvent().observe(this, this::showError);
        couponDialog.showFragment(this, couponDialog);
    }

    private void showLoadingMessage(String message) {
        showLoading(message);
    }

    /**
     * The payload is ignored; any hide event just dismisses the loading indicator.
     */
    private void showError(Object errorResult) {
        dismissLoading();
    }

    private void onRetryRequested(Void raw) {
        // Runs on the close event of the view model: the title comes from the loaded course
        // detail, which must already be set, and the link embeds the id of the course from the
        // intent.
        ShareContent shareContent = new ShareContent();
        shareContent.setTitle(viewModel.getCourseDetail().get().getCourse_name());
        shareContent.setUrl("http://m.course.example/course?courseId=" + viewModel.getCourse().get().getCourse_id());
        ShareDialog dialog = new ShareDialog(this, shareContent);
        dialog.showFragmentOnce(this, dialog);
    }

    /**
     * 更新选课单的数量
     */
    @Subscriber(tag = "TAG_ADD_CAR_SUCCESS")
    public void updateCarNum(int data) {
        // Adds one for each add-to-cart event; the payload is ignored.
        viewModel.getOrderCarNum().set(viewModel.getOrderCarNum().get() + 1);
    }

    /**
     * 更新选课单
     */
    @Subscriber(tag = "TAG_UPDATE_ORDER_NUM_SUCCESS")
    public void updateOrderNum(int data) {
        // Unlike updateCarNum, this replaces the count with the value held by UserManager instead
        // of adjusting it.
        viewModel.getOrderCarNum().set(UserManager.getInstance().getCarNum());
    }

    /**
     * 退出详情页
     */
    @Subscriber(tag = "TAG_CLOSE_DETAIL")
    public void closeDetail(int data) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this, tagged events would keep reaching this finished activity.
        EventBus.getDefault().unregister(this);
    }

    @Subscriber(tag = "pay_success")
    public void coursePaySuccess(String type) {
        // Payment success closes the screen, as TAG_CLOSE_DETAIL does; the type is ignored.
        finish();
    }
}
