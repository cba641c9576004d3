/*
 * Shows a bottom sheet for picking a province, then a city, then a county, each level on its own
 * ViewPager page with a matching tab. Provinces come in through the constructor; cities and
 * counties are fetched by POST on first use and cached in the parent bean's children, so later
 * clicks read the cache. The current choice lives in each bean's status flag, which the three
 * adapters render, while index fields remember the current, previously shown and still unconfirmed
 * picks. onCreate must have run before setSelectedArea is called, and the listener receives two or
 * three indexes when a pick completes.
 */
package com.obdera.zxbclassmobile.app.widget.addresswidget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.obdera.dlconfig.config.AppConfig2;
import com.obdera.framework.utils.CollectionUtils;
import com.obdera.framework.utils.PropertiesManager;
import com.obdera.framework.utils.ToastUtils;
import com.obdera.zxbclassmobile.R;
import com.obdera.zxbclassmobile.app.widget.EmptyTipView;
import com.obdera.zxbclassmobile.mine.userinfo.entites.CityBean;
import com.obdera.zxbclassmobile.mine.userinfo.entites.CountyBean;
import com.obdera.zxbclassmobile.mine.userinfo.entites.ProvinceBean;
import com.pritaren.commonlib.base.HttpClient;
import com.pritaren.commonlib.base.HttpCallback;
import com.pritaren.commonlib.base.ResponseEntity;
import com.pritaren.commonlib.base.ResponseSubscriber;
import com.pritaren.commonlib.base.TaskRequest;
import com.pritaren.commonlib.utils.ApiError;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

public class AreaPickerDialog extends Dialog {
    private EmptyTipView countyEmptyView;
    private EmptyTipView cityEmptyView;
    private EmptyTipView provinceEmptyView;

    /**
     * True once onCreate has run; setSelectedArea(null) only resets the views when it is set.
     */
    private boolean showDefault;

    /**
     * Receives the chosen positions in list order: province, city and county, or only province and
     * city when the city's county lookup returns nothing.
     */
    public interface Callback {
        void callback(int... indexes);
    }

    private RecyclerView cityRecyclerView;
    private RecyclerView countyRecyclerView;

    private ProvinceAdapter provinceAdapter;
    private CityAdapter cityAdapter;
    private CountyAdapter countyAdapter;

    private TabLayout tabLayout;
    private ViewPager viewPager;

    /**
     * Pages in tab order: province, city, county; a position here is also the tab and ViewPager
     * position.
     */
    private List<View> pageViews;

    private AreaPagerAdapter pagerAdapter;
    private ImageView confirmButton;

    private List<ProvinceBean> provinces;
    private List<CityBean> cities;
    private List<CountyBean> counties;

    /**
     * Titles of the visible tabs; its size (one to three) is also the page count AreaPagerAdapter
     * reports, so adding a placeholder title is what reveals the next page.
     */
    private List<String> tabTitles;

    /**
     * 点击recyclerview的item时,选中省市区并显示
     */
    private int provinceIndex = -1;
    private int cityIndex = -1;
    private int countyIndex = -1;
    /**
     * 上一次显示的省市区
     */
    private int lastProvinceIndex = -1;
    /**
     * A value of -1 means nothing at that level; these are read to unflag the old bean when the
     * pick changes and to scroll a page to its chosen row.
     */
    private int lastCityIndex = -1;
    private int lastCountyIndex = -1;

    /**
     * 临时变量,没有确定前操作的省市
     */
    private int tempProvinceIndex = -1;
    /**
     * Set by selectProvince and onCityClick, reset to -1 when a pick completes or the confirm
     * button closes the dialog; onConfirmClick uses them to unflag a pick left unfinished.
     */
    private int tempCityIndex = -1;


    private Callback listener;

    private com.trello.rxlifecycle2.LifecycleProvider lifecycleProvider;

    private Context context;

    /**
     * The array last passed to setSelectedArea; onConfirmClick takes its first element as the
     * province when only a city is pending.
     */
    private int[] selectedArea;
    /**
     * Read once when the class loads and used as the base for both the city and county requests.
     */
    private static final String domain = PropertiesManager.getInstance().getProperty("DOMAIN");

    /**
     * The provinces list is handed to the province adapter as is, and its beans' status flags and
     * children are changed in place as the user picks.
     */
    public AreaPickerDialog(Context context, int themeResId, com.trello.rxlifecycle2.LifecycleProvider lifecycleProvider, List<ProvinceBean> provinces) {
        super(context, themeResId);
        this.provinces = provinces;
        this.context = context;
        this.lifecycleProvider = lifecycleProvider;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_area_pickerview);
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        showDefault = true;
        //设置窗体出现的位置
        window.setGravity(Gravity.BOTTOM);
        //设置窗体的大小,撑满全屏
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(attributes);
        //设置窗体出现的动画
        window.setWindowAnimations(R.style.PickerAnim);

        tabLayout = (TabLayout) findViewById(R.id.tablayout);

        viewPager = (ViewPager) findViewById(R.id.viewpager);

        confirmButton = (ImageView) findViewById(R.id.iv_btn);
        confirmButton.setOnClickListener(v -> onConfirmClick(v));

        View viewProvince = LayoutInflater.from(context).inflate(R.layout.layout_recyclerview, null, false);
        RecyclerView rvProvince = (RecyclerView) viewProvince.findViewById(R.id.recyclerview);
        provinceEmptyView = (EmptyTipView) viewProvince.findViewById(R.id.etv_error_view);

        View viewCity = LayoutInflater.from(context).inflate(R.layout.layout_recyclerview, null, false);
        cityRecyclerView = (RecyclerView) viewCity.findViewById(R.id.recyclerview);
        cityEmptyView = (EmptyTipView) viewProvince.findViewById(R.id.etv_error_view);

        View viewCounty = LayoutInflater.from(context).inflate(R.layout.layout_recyclerview, null, false);
        countyRecyclerView = (RecyclerView) viewCounty.findViewById(R.id.recyclerview);
        countyEmptyView = (EmptyTipView) viewProvince.findViewById(R.id.etv_error_view);

        pageViews = new ArrayList<>();
        pageViews.add(viewProvince);
        pageViews.add(viewCity);
        pageViews.add(viewCounty);

        // The adapter reads tabTitles, which starts empty, so the pager has no pages until
        // setSelectedArea or a click adds titles.
        pagerAdapter = new AreaPagerAdapter();

        tabTitles = new ArrayList<>();

        viewPager.setAdapter(pagerAdapter);

        // Binding the TabLayout to the pager builds tabs from the adapter's titles; the same call
        // is repeated after each title change below so the tabs match the new list.
        tabLayout.setupWithViewPager(viewPager);

        provinceAdapter = new ProvinceAdapter(R.layout.item_address, provinces);
        rvProvince.setAdapter(provinceAdapter);
        rvProvince.setLayoutManager(new LinearLayoutManager(context));
        provinceAdapter.setOnItemClickListener((adapter, view1, position) -> onProvinceClick(adapter, view1, position));

        // cities and counties stay the same list objects for the adapters' lifetime; the code
        // clears and refills them instead of replacing them, so the adapters keep seeing the data.
        cities = new ArrayList<>();
        cityAdapter = new CityAdapter(R.layout.item_address, cities);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        cityRecyclerView.setLayoutManager(manager);
        cityRecyclerView.setAdapter(cityAdapter);
        cityAdapter.setOnItemClickListener((adapter, view12, position) -> onCityClick(adapter, view12, position));

        counties = new ArrayList<>();
        countyAdapter = new CountyAdapter(R.layout.item_address, counties);
        LinearLayoutManager manager2 = new LinearLayoutManager(context);
        countyRecyclerView.setLayoutManager(manager2);
        countyRecyclerView.setAdapter(countyAdapter);
        countyAdapter.setOnItemClickListener((adapter, view13, position) -> onCountyClick(adapter, view13, position));

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // When a page becomes visible its list scrolls to the last chosen row, or to the
                // top when none is chosen; for example lastCityIndex 5 brings city row 5 into
                // view.
                switch (position) {
                    case 0:
                        rvProvince.scrollToPosition(lastProvinceIndex != -1 ? lastProvinceIndex : 0);
                        break;

                    case 1:
                        cityRecyclerView.scrollToPosition(lastCityIndex != -1 ? lastCityIndex : 0);
                        break;

                    case 2:
                        countyRecyclerView.scrollToPosition(lastCountyIndex != -1 ? lastCountyIndex : 0);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 点击按钮关闭弹窗,同时清除未完成选择的临时选中
     */
    private void onConfirmClick(View view) {
        // A set tempCityIndex means a city was clicked but no county chosen; if a province was
        // also clicked both flags are cleared, otherwise the city is looked up under
        // selectedArea[0]. The last indexes stay as they are.
        if (tempCityIndex != -1) {
            if (tempProvinceIndex != -1) {
                provinces.get(tempProvinceIndex).setStatus(false);
                provinces.get(tempProvinceIndex).getChildren().get(tempCityIndex).setStatus(false);
            } else {
                provinces.get(selectedArea[0]).getChildren().get(tempCityIndex).setStatus(false);
            }
            tempProvinceIndex = -1;
            tempCityIndex = -1;
            provinceAdapter.notifyDataSetChanged();
            cityAdapter.notifyDataSetChanged();
        } else if (tempProvinceIndex != -1) {
            provinces.get(tempProvinceIndex).setStatus(false);
            tempProvinceIndex = -1;
            provinceAdapter.notifyDataSetChanged();
        }
        dismiss();
    }

    /**
     * 点击省,底下市加载相应数据,同时处理选中和tabTitle
     */
    private void onProvinceClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        Log.e("AreaPickerView", lastProvinceIndex + "~~~" + lastCityIndex + "~~~" + lastCountyIndex);
        // Tab titles follow the click: the first province pick adds a placeholder second tab, and
        // picking a different province resets the city title to the placeholder and drops the
        // county tab. For example titles [A, B, C] with lastProvinceIndex 3 and a click at 4
        // become [A, placeholder], then the first title is set to the new province.
        if (tabTitles.size() == 1) {
            tabTitles.add("请选择");
        } else if (tabTitles.size() > 1) {
            if (position != lastProvinceIndex) {
                tabTitles.set(1, "请选择");
                if (tabTitles.size() == 3) {
                    tabTitles.remove(2);
                }
            }
        }
        tabLayout.setupWithViewPager(viewPager);
        tabTitles.set(0, provinces.get(position).getArea_name());
        pagerAdapter.notifyDataSetChanged();

        // The title list now has at least two entries, so tab 1 exists; selecting it moves the
        // pager to the city page.
        tabLayout.getTabAt(1).select();

        // 加载市
        if (CollectionUtils.isEmpty(provinces.get(position).getChildren())) {
            // Cities are fetched only when the province has none cached; otherwise selectProvince
            // fills the city list at once.
            loadCities(position);
        } else {
            selectProvince(position);
        }

    }

    /**
     * 点击市,底下区加载相应数据,同时处理选中和tabTitle
     */
    private void onCityClick(BaseQuickAdapter adapter, View view, int position) {
        // Clearing counties first empties the county page while a lookup may be running.
        counties.clear();
        tempCityIndex = position;

        cities.get(position).setStatus(true);
        cityIndex = position;
        // Picking a different city unflags the old one, found under lastProvinceIndex.
        if (lastCityIndex != -1 && lastCityIndex != cityIndex) {
            provinces.get(lastProvinceIndex).getChildren().get(lastCityIndex).setStatus(false);
        }

        // A different city also unflags the old county and forgets it, so the county page starts
        // with nothing chosen.
        if (position != lastCityIndex) {
            if (lastCountyIndex != -1) {
                provinces.get(lastProvinceIndex).getChildren().get(lastCityIndex).getChildren().get(lastCountyIndex).setStatus(false);
            }
            lastCountyIndex = -1;
        }

        lastCityIndex = cityIndex;
        tabTitles.set(1, cities.get(position).getArea_name());

        // A third title is added, or reset to the placeholder if a county was named, and the pager
        // then moves to the county page.
        if (tabTitles.size() == 2) {
            tabTitles.add("请选择");
        } else if (tabTitles.size() == 3) {
            tabTitles.set(2, "请选择");
        }
        tabLayout.setupWithViewPager(viewPager);
        pagerAdapter.notifyDataSetChanged();

        tabLayout.getTabAt(2).select();

        // 加载区
        if (CollectionUtils.isEmpty(cities.get(position).getChildren())) {
            // Counties are requested only when this city has none cached; the request sends the
            // city's id as area_parent_id.
            WeakHashMap params = new WeakHashMap<>();
            params.put("area_parent_id", cities.get(position).getArea_id());
            TaskRequest request = new TaskRequest(8, domain, "/course/view_order/getCounty", params);
            request.setRequestType(3);
            request.setPaused(true);
            HttpClient.getInstance().postJson(lifecycleProvider, request, CountyBean.class).subscribe(createCallback(request, new HttpCallback<ResponseEntity<List<CountyBean>>>() {
                @Override
                public void onError(int method, ApiError error) {
                    ToastUtils.show(AppConfig2.getContext(), "网络错误");
                }

                @Override
                public void onSuccess(int method, ResponseEntity<List<CountyBean>> response) {
                    // Ignores a reply for a city that is no longer the current one. For example
                    // clicking city 2 and then city 5 sets cityIndex to 5, so the reply for 2
                    // returns here without touching the lists or caching its result.
                    if (position != cityIndex) {
                        return;
                    }
                    // An empty result means the city has no county level, so the pick ends with
                    // two indexes.
                    if (CollectionUtils.isEmpty(response.result)) {
                        finishWithCity(position);
                    } else {
                        // Caching the result in the city bean lets a later click on this city skip
                        // the request.
                        cities.get(position).setChildren(response.result);
                        counties.clear();
                        counties.addAll(cities.get(position).getChildren());
                        cityAdapter.notifyDataSetChanged();
                        countyAdapter.notifyDataSetChanged();
                    }
                }
            }));
        } else {
            counties.addAll(cities.get(position).getChildren());
            cityAdapter.notifyDataSetChanged();
            countyAdapter.notifyDataSetChanged();
        }

    }

    /**
     * 点击区,结束选择操作,同时处理选中和tabTitle
     */
    private void onCountyClick(BaseQuickAdapter adapter, View view, int position) {
        // The final step: names the county tab, moves the flag to this county within the current
        // list, closes the dialog, clears the unconfirmed indexes and reports all three positions.
        tabTitles.set(2, counties.get(position).getArea_name());
        tabLayout.setupWithViewPager(viewPager);
        pagerAdapter.notifyDataSetChanged();

        counties.get(position).setStatus(true);
        countyIndex = position;
        if (lastCountyIndex != -1 && lastCountyIndex != position) {
            counties.get(lastCountyIndex).setStatus(false);
        }
        lastCountyIndex = countyIndex;
        countyAdapter.notifyDataSetChanged();

        dismiss();

        tempProvinceIndex = -1;
        tempCityIndex = -1;

        listener.callback(provinceIndex, cityIndex, countyIndex);
    }

    /**
     * 网络请求进来的市
     */
    private void loadCities(int provinceIndex) {
        // Posts the province's id as area_parent_id; on success the cities are stored as that
        // province's children and then shown through selectProvince, and an error only shows a
        // toast.
        WeakHashMap params = new WeakHashMap<>();
        params.put("area_parent_id", provinces.get(provinceIndex).getArea_id());
        TaskRequest request = new TaskRequest(7, domain, "/course/view_order/getCity", params);
        request.setRequestType(3);
        request.setPaused(true);
        HttpClient.getInstance().postJson(lifecycleProvider, request, CityBean.class).subscribe(createCallback(request, new HttpCallback<ResponseEntity<List<CityBean>>>() {
            @Override
            public void onError(int method, ApiError error) {
                ToastUtils.show(AppConfig2.getContext(), "网络错误");
            }

            @Override
            public void onSuccess(int method, ResponseEntity<List<CityBean>> response) {
                provinces.get(provinceIndex).setChildren(response.result);
                selectProvince(provinceIndex);
            }
        }));
    }

    /**
     * 直接根据第二级结束选择
     */
    private void finishWithCity(int cityIndex) {
        // Ends a pick at the city level. The parameter shadows the field, but the callback reads
        // this.cityIndex, which equals the parameter because onSuccess only calls here when
        // position matches cityIndex.
        lastCountyIndex = -1;
        cityAdapter.notifyDataSetChanged();
        countyAdapter.notifyDataSetChanged();

        tabTitles.set(1, cities.get(cityIndex).getArea_name());
        tabLayout.setupWithViewPager(viewPager);
        pagerAdapter.notifyDataSetChanged();
        dismiss();
        tempProvinceIndex = -1;
        tempCityIndex = -1;
        listener.callback(provinceIndex, this.cityIndex);
    }


    /**
     * Adapts the library subscriber to an HttpCallback, passing the request code given to
     * TaskRequest (7 for cities, 8 for counties) into both outcomes.
     */
    private <T> ResponseSubscriber createCallback(TaskRequest request, HttpCallback<T> callback) {
        return new ResponseSubscriber<T>() {
            @Override
            protected void onResponseSuccess(T response) {
                callback.onSuccess(request.getRequestCode().intValue(), response);
            }

            @Override
            protected void onResponseError(ApiError apiError) {
                callback.onError(request.getRequestCode().intValue(), apiError);
            }
        };
    }


    public void setListener(Callback listener) {
        this.listener = listener;
    }

    /**
     * 选中数据封装
     */
    public void setSelectedArea(int... selectedArea) {
        // Needs onCreate to have run, since tabTitles, the tabs and the adapters are assigned
        // there. Null resets to a single placeholder tab; an array of three or two restores that
        // pick; any other length only stores the array and leaves the title list empty.
        this.selectedArea = selectedArea;
        tabTitles.clear();
        if (selectedArea == null) {
            tabTitles.add("请选择");
            if (showDefault) {
                tabLayout.setupWithViewPager(viewPager);
                pagerAdapter.notifyDataSetChanged();

                tabLayout.getTabAt(0).select();
                // Unflags the current pick through provinceIndex, cityIndex and countyIndex before
                // emptying the city and county lists.
                if (provinceIndex != -1) {
                    provinces.get(provinceIndex).setStatus(false);
                }
                if (cityIndex != -1) {
                    provinces.get(provinceIndex).getChildren().get(cityIndex).setStatus(false);
                }
                if (countyIndex != -1) {
                    provinces.get(provinceIndex).getChildren().get(cityIndex).getChildren().get(countyIndex).setStatus(false);
                }
                cities.clear();
                counties.clear();
                provinceAdapter.notifyDataSetChanged();
                cityAdapter.notifyDataSetChanged();
                countyAdapter.notifyDataSetChanged();
            }
        } else {
            //长度为3时
            if (selectedArea.length == 3) {
                // The previous pick is unflagged before the last indexes are overwritten, since
                // clearLastSelection reads them.
                clearLastSelection();
                provinceIndex = selectedArea[0];
                cityIndex = selectedArea[1];
                countyIndex = selectedArea[2];
                lastProvinceIndex = selectedArea[0];
                lastCityIndex = selectedArea[1];
                lastCountyIndex = selectedArea[2];
                tabTitles.add(provinces.get(selectedArea[0]).getArea_name());
                tabTitles.add(provinces.get(selectedArea[0]).getChildren().get(selectedArea[1]).getArea_name());
                tabTitles.add(provinces.get(selectedArea[0]).getChildren().get(selectedArea[1]).getChildren().get(selectedArea[2]).getArea_name());
                tabLayout.setupWithViewPager(viewPager);
                pagerAdapter.notifyDataSetChanged();

                // Selects the tab matching the deepest level, here the county tab at position 2.
                tabLayout.getTabAt(selectedArea.length - 1).select();
                if (provinceIndex != -1) {
                    provinces.get(provinceIndex).setStatus(false);
                }
                if (cityIndex != -1) {
                    provinces.get(provinceIndex).getChildren().get(cityIndex).setStatus(false);
                }
                // Flags the whole path; every given index must already exist in the cached
                // children, since nothing is fetched here.
                provinces.get(selectedArea[0]).setStatus(true);
                provinces.get(selectedArea[0]).getChildren().get(selectedArea[1]).setStatus(true);
                provinces.get(selectedArea[0]).getChildren().get(selectedArea[1]).getChildren().get(selectedArea[2]).setStatus(true);
                cities.clear();
                cities.addAll(provinces.get(selectedArea[0]).getChildren());
                counties.clear();
                counties.addAll(provinces.get(selectedArea[0]).getChildren().get(selectedArea[1]).getChildren());
                provinceAdapter.notifyDataSetChanged();
                cityAdapter.notifyDataSetChanged();
                countyAdapter.notifyDataSetChanged();

                lastProvinceIndex = selectedArea[0];
                lastCityIndex = selectedArea[1];
                lastCountyIndex = selectedArea[2];

                // Scrolls the county list to the restored county so it is visible when that page
                // opens.
                countyRecyclerView.scrollToPosition(lastCountyIndex == -1 ? 0 : lastCountyIndex);
            }

            //长度为2时
            if (selectedArea.length == 2) {
                // Same as the three-level case one level shallower; the county index becomes -1
                // and the city tab at position 1 is selected.
                clearLastSelection();
                provinceIndex = selectedArea[0];
                cityIndex = selectedArea[1];
                lastProvinceIndex = selectedArea[0];
                lastCityIndex = selectedArea[1];
                tabTitles.add(provinces.get(selectedArea[0]).getArea_name());
                tabTitles.add(provinces.get(selectedArea[0]).getChildren().get(selectedArea[1]).getArea_name());
                tabLayout.setupWithViewPager(viewPager);
                pagerAdapter.notifyDataSetChanged();

                tabLayout.getTabAt(selectedArea.length - 1).select();
                provinces.get(provinceIndex).setStatus(false);
                provinces.get(provinceIndex).getChildren().get(cityIndex).setStatus(false);
                provinces.get(selectedArea[0]).setStatus(true);
                provinces.get(selectedArea[0]).getChildren().get(selectedArea[1]).setStatus(true);
                cities.clear();
                cities.addAll(provinces.get(selectedArea[0]).getChildren());
                provinceAdapter.notifyDataSetChanged();
                cityAdapter.notifyDataSetChanged();

                lastProvinceIndex = selectedArea[0];
                lastCityIndex = selectedArea[1];
                lastCountyIndex = -1;

                cityRecyclerView.scrollToPosition(lastCityIndex != -1 ? lastCityIndex : 0);
            }
        }
    }

    /**
     * Clears the status flags of the last shown province, city and county.
     */
    private void clearLastSelection() {
        // Does nothing when no province was shown; a county is only cleared when a city is also
        // recorded.
        if (lastProvinceIndex == -1) {
            return;
        }
        provinces.get(lastProvinceIndex).setStatus(false);
        if (lastCityIndex != -1) {
            provinces.get(lastProvinceIndex).getChildren().get(lastCityIndex).setStatus(false);
            if (lastCountyIndex != -1) {
                provinces.get(lastProvinceIndex).getChildren().get(lastCityIndex).getChildren().get(lastCountyIndex).setStatus(false);
            }
        }
    }

    /**
     * 选中省份的方法
     */
    private void selectProvince(int provinceIndex) {
        // Shows the given province's cached cities and moves the province flag to it. Switching
        // provinces also unflags the old city and county under the old province and resets their
        // indexes.
        cities.clear();
        counties.clear();

        tempProvinceIndex = provinceIndex;

        provinces.get(provinceIndex).setStatus(true);
        this.provinceIndex = provinceIndex;
        if (lastProvinceIndex != -1 && lastProvinceIndex != this.provinceIndex) {
            provinces.get(lastProvinceIndex).setStatus(false);
            Log.e("AreaPickerView", "清空");
        }

        // For example with last indexes (3, 2, 7) and a pick of province 5: province 3, its city 2
        // and that city's county 7 are unflagged, the city and county indexes become -1, and
        // lastProvinceIndex ends as 5.
        if (provinceIndex != lastProvinceIndex) {
            if (lastCityIndex != -1) {
                provinces.get(lastProvinceIndex).getChildren().get(lastCityIndex).setStatus(false);
            }
            if (lastCountyIndex != -1) {
                provinces.get(lastProvinceIndex).getChildren().get(lastCityIndex).getChildren().get(lastCountyIndex).setStatus(false);
            }
            lastCityIndex = -1;
            lastCountyIndex = -1;
        }

        cities.addAll(provinces.get(provinceIndex).getChildren());
        provinceAdapter.notifyDataSetChanged();

        cityAdapter.notifyDataSetChanged();

        countyAdapter.notifyDataSetChanged();

        // Recorded last, so the comparisons above see the previously shown province.
        lastProvinceIndex = this.provinceIndex;
    }

    /**
     * Serves the three prebuilt page views instead of creating new ones; the page count and titles
     * come from tabTitles.
     */
    class AreaPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return tabTitles.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // The identity test works because instantiateItem returns the page view itself as the
            // key.
            return view == o;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(pageViews.get(position));
            Log.e("AreaPickView", "------------instantiateItem");
            return pageViews.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(pageViews.get(position));
            Log.e("AreaPickView", "------------destroyItem");
        }
    }
}
