/*
 * Lists orders filtered by the "source" argument and keeps the list in step with the detail
 * screen. initListeners binds an OrderAdapter to the view model's observable order list and starts
 * the first load. It also sends taps on an order to MineOrderDetailActivity. The fragment
 * registers with EventBus in initData and unregisters in onDestroy. While registered,
 * updateOrderList receives orders whose countdown ended and edits or reloads the list in a way
 * that depends on sourceType.
 */
package com.obdera.zxbclassmobile.mine.order.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.Observable;
import androidx.recyclerview.widget.RecyclerView;

import com.obdera.zxbclassmobile.BR;
import com.obdera.zxbclassmobile.R;
import com.obdera.zxbclassmobile.app.ui.activity.BaseViewModelFragment;
import com.obdera.zxbclassmobile.databinding.MineFragmentOrderBinding;
import com.obdera.zxbclassmobile.mine.order.adapter.OrderAdapter;
import com.obdera.zxbclassmobile.mine.order.entities.OrderBean;
import com.obdera.zxbclassmobile.mine.order.viewmodel.MineOrderViewModel;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.Objects;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class MineOrderFragment extends BaseViewModelFragment<MineFragmentOrderBinding, MineOrderViewModel>
        implements OrderAdapter.OnOrderClickListener {

    private RecyclerView recyclerView;
    private OrderAdapter orderAdapter;
    private String sourceType;

    /**
     * The bundle must carry a "source" string, because initListeners reads it with no null check
     * on the arguments.
     */
    public static MineOrderFragment newInstance(Bundle args) {
        MineOrderFragment fragment = new MineOrderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData() {
        super.initData();
        EventBus.getDefault().register(this);
    }

    @Override
    public void initListeners() {
        super.initListeners();
        // sourceType is kept for updateOrderList, which chooses its behaviour from the same value.
        sourceType = getArguments().getString("source");
        viewModel.getOrderStatus().set(sourceType);
        recyclerView = binding.recyclerView;
        // The host activity has to implement LifecycleProvider, or this cast throws
        // ClassCastException.
        orderAdapter = new OrderAdapter((LifecycleProvider) getActivity());
        orderAdapter.setOrderClickListener(this);
        recyclerView.setAdapter(orderAdapter);
        // Every change to the list property pushes the whole current list into the adapter,
        // whether it came from loading or from another source.
        viewModel.getOrderList().addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                orderAdapter.setOrders(viewModel.getOrderList().get());
            }
        });
        // Loading starts after the callback is registered, so the first result already reaches the
        // adapter.
        viewModel.loadOrders();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (orderAdapter != null) {
            // The adapter's countdowns are cancelled before EventBus unregistration. The null
            // check covers destruction before initListeners ran.
            orderAdapter.cancelAllCountDowns();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getLayoutId(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.mine_fragment_order;
    }

    @Override
    public int getVariableId() {
        return BR.mineOrderViewModel;
    }

    /**
     * Receives the order that MineOrderDetailActivity posts when its countdown expires. Source
     * values other than "0", "2" and "3" leave the list untouched.
     */
    @Subscriber(tag = "TAG_UPDATE_ORDER_LIST")
    public void updateOrderList(OrderBean.OrderListBean.ListBean bean) {
        switch (sourceType) {
            // For "0", every list item whose order id equals the event's id gets status 3 in
            // place, and the whole adapter redraws.
            case "0":
                for (OrderBean.OrderListBean.ListBean pBean : viewModel.getOrderList().get()) {
                    if (pBean.getOrder_id().equals(bean.getOrder_id())) {
                        pBean.setOrder_status(3);
                    }
                }
                orderAdapter.notifyDataSetChanged();
                break;
            case "2":
                // For "2", only the first match is removed. Example: a one-item list whose id
                // matches becomes empty, so the loading flag is set to true. With no match,
                // nothing changes.
                OrderBean.OrderListBean.ListBean matched = null;
                for (OrderBean.OrderListBean.ListBean pBean : viewModel.getOrderList().get()) {
                    if (Objects.equals(pBean.getOrder_id(), bean.getOrder_id())) {
                        matched = pBean;
                        break;
                    }
                }
                if (matched != null) {
                    viewModel.getOrderList().get().remove(matched);
                    orderAdapter.notifyDataSetChanged();
                    if (viewModel.getOrderList().get().size() == 0) {
                        viewModel.getLoadingVisible().set(true);
                    }
                }
                break;
            case "3":
                // For "3", the local list is not edited; paging resets to page 1 and the orders
                // are fetched again.
                viewModel.setHasData(false);
                viewModel.isShowLoading().set(true);
                viewModel.setPageNum(1);
                viewModel.loadOrders();
                break;
        }
    }

    @Override
    public void onOrderClick(OrderBean.OrderListBean.ListBean orderBean) {
        // The order travels as a Serializable extra under "orderBean", the key
        // MineOrderDetailActivity.initParams reads.
        Intent intent = new Intent(getActivity(), MineOrderDetailActivity.class);
        intent.putExtra("orderBean", orderBean);
        startActivity(intent);
    }
}
