/*
 * Hosts a four-tab pager that shows either coupon lists or order lists, chosen by the "from"
 * intent extra. The value 1 gives coupon fragments, and any other value gives order fragments.
 * Each page receives a "source" string equal to its tab index. Tab titles come from a fixed array
 * filled once from the same extra. The activity is also its own RxLifecycle provider: every
 * lifecycle callback pushes its event into a BehaviorSubject, and bindToLifecycle, lifecycle and
 * bindUntilEvent read from that subject.
 */
package com.obdera.zxbclassmobile.mine.coupon;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.obdera.baseui.activity.views.BaseTitleBar;
import com.obdera.zxbclassmobile.R;
import com.obdera.zxbclassmobile.app.ui.activity.BaseModelFragmentActivity;
import com.obdera.zxbclassmobile.mine.order.ui.MineOrderFragment;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import io.reactivex.subjects.BehaviorSubject;

public class MineCouponOrOrderActivity extends BaseModelFragmentActivity implements LifecycleProvider<ActivityEvent> {
    /**
     * Read once in init and defaults to 0 when the extra is absent. Only 1 and 2 fill tab titles 1
     * to 3.
     */
    private int from;
    private TextView titleView;
    private XTabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * Its length of 4 sets the page count, and index 0 is always titled the same.
     */
    private String[] titles = new String[4];

    @Override
    protected void setContentView() {
        setContentView(R.layout.mine_activity_coupon);
    }

    @Override
    protected void init() {
        from = getIntent().getIntExtra("from", 0);
        // Must run after from is read, because the titles depend on it.
        initTabTitles();
    }

    @Override
    protected void findViews() {
        tabLayout = findViewById(R.id.tablayout);
        viewPager = findViewById(R.id.viewpager);
        // With exactly four pages, this limit keeps every page alive once it has been created,
        // instead of rebuilding it on swipe.
        viewPager.setOffscreenPageLimit(4);
        titleView = findViewById(R.id.tv_title);
        // Only order mode replaces the title. In other modes the layout's own title text stays.
        if (from == 2) {
            String any = getResources().getString(R.string.mine_order_title);
            titleView.setText(any);
        }
    }

    @Override
    protected void setListeners() {
        findViewById(R.id.iv_back).setOnClickListener(this::onBackClicked);
    }

    private void onBackClicked(View view) {
        finish();
    }

    @Override
    protected void updateUI() {

    }

    @Override
    protected void handleMessage() {
        // With this behavior only the visible page reaches RESUMED, and the other pages stop at
        // STARTED.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                // Maps the position to the same digit as a string, e.g. position 2 gives "2". Both
                // branches map identically and differ only in the fragment type they build.
                String source = "";
                Bundle bundle = new Bundle();
                if (from == 1) {
                    switch (position) {
                        case 0:
                            source = "0";
                            break;
                        case 1:
                            source = "1";
                            break;
                        case 2:
                            source = "2";
                            break;
                        case 3:
                            source = "3";
                            break;
                    }
                    bundle.putString("source", source);
                    return MineCouponFragment.newInstance(bundle);
                } else {
                    switch (position) {
                        case 0:
                            source = "0";
                            break;
                        case 1:
                            source = "1";
                            break;
                        case 2:
                            source = "2";
                            break;
                        case 3:
                            source = "3";
                            break;
                    }
                    bundle.putString("source", source);
                    return MineOrderFragment.newInstance(bundle);
                }
            }

            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        // Called after setAdapter so the tabs are built from the adapter's page titles.
        tabLayout.setupWithViewPager(viewPager);
    }

    private void initTabTitles() {
        titles[0] = "全部";
        if (from == 1) {
            titles[1] = "未使用";
            titles[2] = "已使用";
            titles[3] = "已失效";
        } else if (from == 2) {
            titles[1] = "已支付";
            titles[2] = "待支付";
            titles[3] = "已取消";
        }
    }

    @Override
    public BaseTitleBar createTitleBar() {
        // Returns no title bar. The layout's own tv_title and iv_back are wired up in findViews
        // and setListeners instead.
        return null;
    }

    /**
     * A BehaviorSubject replays the latest event to new subscribers, so a late binding still knows
     * the current lifecycle state.
     */
    private final BehaviorSubject<ActivityEvent> lifecycleSubject = BehaviorSubject.create();

    @Override
    public final <T> LifecycleTransformer<T> bindToLifecycle() {
        // Ends the stream at the event matching the state at subscription, e.g. subscribing after
        // RESUME ends it at PAUSE.
        return RxLifecycleAndroid.bindActivity(this.lifecycleSubject);
    }

    @Override
    public final io.reactivex.Observable<ActivityEvent> lifecycle() {
        // hide() exposes the events without letting callers push events of their own.
        return this.lifecycleSubject.hide();
    }

    @Override
    public final <T> LifecycleTransformer<T> bindUntilEvent(ActivityEvent event) {
        return com.trello.rxlifecycle2.RxLifecycle.bindUntilEvent(this.lifecycleSubject, event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Start-side events are emitted after super, so subscribers see them once the activity has
        // reached that state.
        this.lifecycleSubject.onNext(ActivityEvent.CREATE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        this.lifecycleSubject.onNext(ActivityEvent.START);
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.lifecycleSubject.onNext(ActivityEvent.RESUME);
    }

    @Override
    protected void onPause() {
        // Teardown events are emitted before super, so bound streams end while the activity is
        // still in its prior state.
        this.lifecycleSubject.onNext(ActivityEvent.PAUSE);
        super.onPause();
    }

    @Override
    protected void onStop() {
        this.lifecycleSubject.onNext(ActivityEvent.STOP);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        this.lifecycleSubject.onNext(ActivityEvent.DESTROY);
        super.onDestroy();
    }
}
