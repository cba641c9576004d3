/*
 * RecyclerView adapter that shows a list of orders, with each row holding its own nested
 * CourseAdapter for that order's courses. A row's status text, colours and buttons are chosen by
 * order status: 1 paid, 2 unpaid, 3 cancelled. For an unpaid order with time left, a one-second
 * CountDownTimer updates the countdown text and posts the order on EventBus under
 * "TAG_UPDATE_ORDER_LIST" when it ends. The timers are kept in a SparseArray so that setOrders and
 * cancelAllCountDowns can stop them. A row tap goes to the listener, the action button opens
 * express info or a pay dialog, and the invoice button opens InvoiceActivity.
 */
package com.obdera.zxbclassmobile.mine.order.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obdera.dlconfig.config.AppConfig2;
import com.obdera.zxbclassmobile.R;
import com.obdera.zxbclassmobile.app.utils.DateUtils;
import com.obdera.zxbclassmobile.app.widget.CustomTextView;
import com.obdera.zxbclassmobile.course.express.ExpressInfoActivity;
import com.obdera.zxbclassmobile.course.invoice.InvoiceActivity;
import com.obdera.zxbclassmobile.mine.order.entities.OrderBean;
import com.obdera.zxbclassmobile.pay.dialog.ThirdPayDialog;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * 我的订单
 */

public class OrderAdapter extends RecyclerView.Adapter<OrderAdapter.OrderViewHolder> {

    /**
     * Set from the parent in onCreateViewHolder and used for string lookups and starting
     * activities. The pay click casts it to FragmentActivity, so the list must be hosted in one.
     */
    private Context context;

    /**
     * Held as given, not copied; when null, getItemCount returns 0.
     */
    private List<OrderBean.OrderListBean.ListBean> orders;

    private OnOrderClickListener listener;

    private List<OrderBean.OrderListBean.ListBean.CourseListBean> courses = new ArrayList<>();


    /**
     * Passed on to each ThirdPayDialog the pay button creates.
     */
    private com.trello.rxlifecycle2.LifecycleProvider lifecycleProvider;

    /**
     * Keyed by the row's remainderTimeView hashCode, so binding the same holder again replaces
     * that row's entry instead of adding a new one.
     */
    private SparseArray<CountDownTimer> countDownTimers;

    /**
     * Called with the bound order when a whole row is tapped.
     */
    public interface OnOrderClickListener {
        void onOrderClick(OrderBean.OrderListBean.ListBean order);
    }

    public OrderAdapter(com.trello.rxlifecycle2.LifecycleProvider lifecycleProvider) {
        this.lifecycleProvider = lifecycleProvider;
        countDownTimers = new SparseArray<>();
    }

    /**
     * Keeps its current countDownTimer so the next bind of the same holder can cancel it; its
     * CourseAdapter is created once and refilled on each bind.
     */
    class OrderViewHolder extends RecyclerView.ViewHolder {
        TextView remainderTimeView;//支付倒计时
        TextView orderNumView;//订单编号
        TextView statusView;//订单状态
        TextView countAndPriceView;//课程数量和实付金额
        RecyclerView courseListView;//课程列表
        TextView logisticsAndPayView;//查看物流或立即支付
        TextView openBillView;//开具发票
        CountDownTimer countDownTimer;
        CourseAdapter courseAdapter;

        public OrderViewHolder(View view) {
            super(view);
            remainderTimeView = view.findViewById(R.id.tv_remainder_time);
            orderNumView = view.findViewById(R.id.tv_order_num);
            statusView = view.findViewById(R.id.tv_status_value);
            courseListView = view.findViewById(R.id.rv_course_list);
            // Reads the adapter's context field, which onCreateViewHolder assigns just before
            // building this holder.
            courseListView.setLayoutManager(new LinearLayoutManager(context));
            courseAdapter = new CourseAdapter();
            courseListView.setAdapter(courseAdapter);
            countAndPriceView = view.findViewById(R.id.tv_count_and_price);
            logisticsAndPayView = view.findViewById(R.id.logistics_and_pay);
            openBillView = view.findViewById(R.id.open_bill);
        }
    }

    public void setOrderClickListener(OnOrderClickListener listener) {
        this.listener = listener;
    }

    /**
     * Stops running timers before swapping data so old timers don't keep writing into rows that
     * now show other orders; the cancelled entries stay in the map.
     */
    public void setOrders(List<OrderBean.OrderListBean.ListBean> orders) {
        cancelAllCountDowns();
        this.orders = orders;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public OrderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Must be assigned before the holder is constructed, because its constructor uses context
        // for the LinearLayoutManager.
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mine_item_order, parent, false);
        return new OrderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OrderViewHolder viewHolder, int i) {
        OrderBean.OrderListBean.ListBean order = this.orders.get(i);
        // Fills the format string with the course count and the paid amount rounded to two places;
        // for example, 3 courses and 12.5 give 3 and "12.50".
        viewHolder.countAndPriceView.setText(String.format(AppConfig2.getContext().getResources().getString(R.string.str_order_detail_format), order.getCourseList().size(), String.format("%.2f", order.getReal_pay())));
        viewHolder.orderNumView.setText(String.format(AppConfig2.getContext().getString(R.string.str_order_id_format), order.getOrder_id()));
        // Statuses other than 1, 2 and 3 change nothing here, so a recycled holder keeps the look
        // from the order it showed before.
        switch (order.getOrder_status()) {
            case 1://已支付
                viewHolder.statusView.setTextColor(ContextCompat.getColor(AppConfig2.getContext(), R.color.color_333333));
                viewHolder.statusView.setText("已支付");
                viewHolder.logisticsAndPayView.setBackgroundResource(R.drawable.bill_andlogistic_bg_shape);
                viewHolder.logisticsAndPayView.setTextColor(ContextCompat.getColor(AppConfig2.getContext(), R.color.color_333333));
                viewHolder.logisticsAndPayView.setText("查看物流");
                viewHolder.openBillView.setVisibility(View.GONE);
                // A delivery_id of 0 hides the logistics button for a paid order.
                if (order.getDelivery_id() == 0) {
                    viewHolder.logisticsAndPayView.setVisibility(View.GONE);
                } else {
                    viewHolder.logisticsAndPayView.setVisibility(View.VISIBLE);
                }
                viewHolder.remainderTimeView.setVisibility(View.GONE);
                break;
            case 2://未支付
                // Cancelling first keeps a recycled holder from running two timers on one text
                // view; when the remaining time is 0 or less, no new timer starts.
                if (viewHolder.countDownTimer != null) viewHolder.countDownTimer.cancel();
                if (order.getRemainderTime() > 0) {
                    // For example, a remaining time of 90000 ms ticks about every 1000 ms, handing
                    // the milliseconds left to DateUtils.formatMinuteSecond; about 90 s later
                    // onFinish fires.
                    viewHolder.countDownTimer = new CountDownTimer(order.getRemainderTime(), 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            viewHolder.remainderTimeView.setText(String.format(context.getString(R.string.str_remainder_time_format), DateUtils.formatMinuteSecond(millisUntilFinished)));
                        }

                        @Override
                        public void onFinish() {
                            // Posts this order object under the tag, so subscribers registered for
                            // that tag can refresh the list.
                            EventBus.getDefault().post(order, "TAG_UPDATE_ORDER_LIST");
                        }
                    }.start();
                    // Registers the timer so cancelCountDowns can reach it.
                    countDownTimers.put(viewHolder.remainderTimeView.hashCode(), viewHolder.countDownTimer);
                }
                viewHolder.openBillView.setVisibility(View.GONE);
                viewHolder.remainderTimeView.setVisibility(View.VISIBLE);
                viewHolder.statusView.setTextColor(ContextCompat.getColor(AppConfig2.getContext(), R.color.color_e23e23));
                viewHolder.statusView.setText("待支付");

                viewHolder.logisticsAndPayView.setVisibility(View.VISIBLE);
                viewHolder.logisticsAndPayView.setBackgroundResource(R.drawable.pay_bg_shape);
                viewHolder.logisticsAndPayView.setTextColor(ContextCompat.getColor(AppConfig2.getContext(), R.color.white));
                viewHolder.logisticsAndPayView.setText("立即支付");
                break;
            case 3: //已取消
                viewHolder.remainderTimeView.setVisibility(View.GONE);
                viewHolder.logisticsAndPayView.setVisibility(View.GONE);
                viewHolder.openBillView.setVisibility(View.GONE);
                viewHolder.statusView.setTextColor(ContextCompat.getColor(AppConfig2.getContext(), R.color.color_c3c3c3));
                viewHolder.statusView.setText("已取消");
                break;
            default:
                break;
        }
        // Called after the switch on every bind; getCourseList must not be null, since its size()
        // is already read above.
        viewHolder.courseAdapter.setCourses(order.getCourseList());
        // Listeners are set again on every bind so each lambda captures the order now shown, not
        // one from an earlier use of the holder.
        viewHolder.itemView.setOnClickListener(v -> onItemClick(order, v));
        viewHolder.logisticsAndPayView.setOnClickListener(v -> onActionClick(order, v));//查看物流&立即支付
        viewHolder.openBillView.setOnClickListener(v -> onInvoiceClick(order, v));//开具发票
    }

    private void onItemClick(@NonNull OrderBean.OrderListBean.ListBean order, View view) {
        if (listener != null) listener.onOrderClick(order);
    }

    /**
     * Only statuses 1 and 2 act: 1 opens ExpressInfoActivity with the "order_id" extra, and 2
     * shows a ThirdPayDialog for the order.
     */
    private void onActionClick(@NonNull OrderBean.OrderListBean.ListBean order, View view) {
        switch (order.getOrder_status()) {
            case 1://查看物流
                Intent intent = new Intent(context, ExpressInfoActivity.class);
                intent.putExtra("order_id", order.getOrder_id());
                context.startActivity(intent);
                break;
            case 2://立即支付
                ThirdPayDialog thirdPayDialog = new ThirdPayDialog(lifecycleProvider, order.getOrder_id());
                thirdPayDialog.showFragment((FragmentActivity) context, thirdPayDialog);
                break;
            default:
                break;
        }
    }

    /**
     * Each of the three status branches in onBindViewHolder sets openBillView to GONE.
     */
    private void onInvoiceClick(@NonNull OrderBean.OrderListBean.ListBean order, View view) {
        Intent intent = new Intent(context, InvoiceActivity.class);
        intent.putExtra("order_id", order.getOrder_id());
        context.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        return orders == null ? 0 : orders.size();
    }

    /**
     * Any non-empty payload does only a partial refresh: for status 2 it sets the countdown text
     * from getRemainderTime, and otherwise it hides the countdown. The payload contents are not
     * read; an empty list falls back to the full bind.
     */
    @Override
    public void onBindViewHolder(@NonNull OrderViewHolder holder, int position, @NonNull List<Object> payloads) {
        if (!payloads.isEmpty()) {
            OrderBean.OrderListBean.ListBean order = orders.get(position);
            if (order.getOrder_status() == 2) {
                holder.remainderTimeView.setText(String.format(context.getString(R.string.str_remainder_time_format), DateUtils.formatMinuteSecond(order.getRemainderTime())));
            } else {
                holder.remainderTimeView.setVisibility(View.GONE);
            }
        } else {
            onBindViewHolder(holder, position);
        }
    }

    /**
     * Inner, non-static adapter for one order's courses, so each OrderViewHolder can own its own
     * instance.
     */
    class CourseAdapter extends RecyclerView.Adapter<CourseAdapter.CourseViewHolder> {

        // Each order row keeps its own courses.
        private final List<OrderBean.OrderListBean.ListBean.CourseListBean> courses = new ArrayList<>();

        /**
         * Copies into this row's courses list, so later changes to the caller's list do not show. A
         * null list throws from addAll.
         */
        public void setCourses(List<OrderBean.OrderListBean.ListBean.CourseListBean> courses) {
            CourseAdapter.this.courses.clear();
            CourseAdapter.this.courses.addAll(courses);
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public CourseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mine_item_order_course_item, parent, false);
            return new CourseViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull CourseViewHolder viewHolder, int i) {
            OrderBean.OrderListBean.ListBean.CourseListBean courseListBean = CourseAdapter.this.courses.get(i);
            // Passes the course label and the course name to the CustomTextView as two separate
            // parts.
            viewHolder.courseTitleView.setContent(courseListBean.getCourse_label(), courseListBean.getCourse_name());
            viewHolder.courseTimeView.setText(courseListBean.getTime_description());
        }

        @Override
        public int getItemCount() {
            return CourseAdapter.this.courses == null ? 0 : CourseAdapter.this.courses.size();
        }

        class CourseViewHolder extends RecyclerView.ViewHolder {
            CustomTextView courseTitleView;
            TextView courseTimeView;

            public CourseViewHolder(View view) {
                super(view);
                courseTitleView = view.findViewById(R.id.ctv_course_title);
                courseTimeView = view.findViewById(R.id.tv_course_time);
            }
        }

    }

    /**
     * Public name that just runs cancelCountDowns.
     */
    public void cancelAllCountDowns() {
        cancelCountDowns();
    }

    public void cancelCountDowns() {
        if (countDownTimers == null) return;
        Log.e("TAG", "size :  " + countDownTimers.size());
        // Gets each timer by the key at index i and cancels it; entries are not removed, so later
        // calls cancel them again.
        for (int i = 0, size = countDownTimers.size(); i < size; i++) {
            CountDownTimer countDownTimer = countDownTimers.get(countDownTimers.keyAt(i));
            if (countDownTimer != null) countDownTimer.cancel();
        }
    }
}
