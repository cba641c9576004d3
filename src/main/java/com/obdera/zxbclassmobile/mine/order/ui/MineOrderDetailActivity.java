/*
 * Shows one order's details and counts its remaining time down once per second. onCreate starts a
 * java.util.Timer whose CountdownTask runs on the timer's own thread. Each tick it takes 1000 ms
 * off the order held in the view model. It then hands the result to a WeakHandler as message 1050
 * (refresh) or, once time runs out, 3812 (expired), and dispatchMessage acts on it. initParams
 * must supply the order from the intent before any tick does work, and onDestroy stops the timer.
 */
package com.obdera.zxbclassmobile.mine.order.ui;

import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.obdera.framework.utils.WeakHandler;
import com.obdera.zxbclassmobile.BR;
import com.obdera.zxbclassmobile.R;
import com.obdera.zxbclassmobile.app.ui.activity.BaseViewModelActivity;
import com.obdera.zxbclassmobile.databinding.MineActivityOrderDetailBinding;
import com.obdera.zxbclassmobile.mine.order.entities.OrderBean;
import com.obdera.zxbclassmobile.pay.dialog.ThirdPayDialog;

import java.lang.reflect.Field;
import java.util.Timer;
import java.util.TimerTask;

import org.simple.eventbus.EventBus;

public class MineOrderDetailActivity extends BaseViewModelActivity<MineActivityOrderDetailBinding, MineOrderDetailViewModel> {

    private Timer timer;
    private CountdownTask countdownTask;
    private WeakHandler messageHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate so the value is already set while the base class's
        // creation code runs.
        statusBarDark = false;
        super.onCreate(savedInstanceState);
        setStatusBarTransparent();
        // The callback forwards every message to dispatchMessage and returns false;
        // dispatchMessage's own return value is not used.
        messageHandler = new WeakHandler(msg -> {
            dispatchMessage(msg);
            return false;
        });
        countdownTask = new CountdownTask();
        timer = new Timer();
        // Delay 0 and period 1000 ms: the first tick runs at once, then one tick per second,
        // matching the 1000 ms each tick subtracts.
        timer.schedule(countdownTask, 0, 1000);
    }

    /**
     * Message 1050 refreshes the shown remaining time. Message 3812 is sent only when the
     * countdown has reached zero. Other codes are ignored.
     */
    private boolean dispatchMessage(Message msg) {
        switch (msg.what) {
            case 1050:
                viewModel.updateRemainderTime();
                break;
            case 3812:
                // The order object is posted under this tag to MineOrderFragment.updateOrderList,
                // which changes its list according to its source type. Only then is the order
                // marked completed here.
                EventBus.getDefault().post(viewModel.getOrder().get(), "TAG_UPDATE_ORDER_LIST");
                viewModel.markCompleted();
                break;
        }
        return false;
    }

    @Override
    public void initParams() {
        super.initParams();
        // The extra is put by MineOrderFragment.onOrderClick. If it is missing the order stays
        // null, and CountdownTask returns at its null check on every tick.
        OrderBean.OrderListBean.ListBean orderBean = (OrderBean.OrderListBean.ListBean) getIntent().getSerializableExtra("orderBean");
        viewModel.getOrder().set(orderBean);
        viewModel.updateOrderInfo();
        // The order captured here, not the view model's current value, is what the pay dialog
        // receives each time the close event fires.
        viewModel.getCloseEvent().observe(this, v -> showThirdPayDialog(orderBean, v));
    }

    private void showThirdPayDialog(OrderBean.OrderListBean.ListBean orderBean, Void aVoid) {
        if (orderBean != null) {
            ThirdPayDialog dialog = new ThirdPayDialog(MineOrderDetailActivity.this, orderBean.getOrder_id());
            dialog.showFragment(MineOrderDetailActivity.this, dialog);
        }
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.mine_activity_order_detail;
    }

    @Override
    public int getVariableId() {
        return BR.mineOrderDetailViewModel;
    }

    /**
     * Runs off the main thread, so it only mutates the order bean and posts messages. It never
     * touches views directly. Ticks do nothing while the order is null, paused, or has any status
     * other than 2.
     */
    public class CountdownTask extends TimerTask {
        @Override
        public void run() {
            if (viewModel.getOrder().get() == null) {
                return;
            }
            OrderBean.OrderListBean.ListBean listBean = viewModel.getOrder().get();
            if (listBean.isPause() || listBean.getOrder_status() != 2) return;
            long remainder = listBean.getRemainderTime() - 1000;
            // Example: 1500 ms left gives 500, which is stored and followed by 1050. On the next
            // tick 500 − 1000 = −500 ≤ 0, so the order is paused, set to 0, and 3812 is sent
            // instead of 1050. Later ticks then stop at the pause check.
            if (remainder <= 0) {
                listBean.setPause(true);
                listBean.setRemainderTime(0);
                Message msgTimeTout = messageHandler.obtainMessage(3812);
                messageHandler.sendMessage(msgTimeTout);
                return;
            } else {
                listBean.setRemainderTime(remainder);
            }
            Message msgUpdate = messageHandler.obtainMessage(1050);
            messageHandler.sendMessage(msgUpdate);
        }
    }

    /**
     * On Lollipop and above the layout extends under a fully transparent status bar. On KitKat
     * only a translucent status flag is available. Older versions are left unchanged.
     */
    protected void setStatusBarTransparent() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(android.graphics.Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.addFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops queued 1050 refresh messages so none reach the view model after destruction.
        messageHandler.removeMessages(1050);
        // Writes 0 into TimerTask's private state field by reflection. Any failure, including the
        // field not existing on this runtime, is only printed, and the timer shutdown below still
        // runs.
        try {
            // 通过反射重置 TimerTask 的内部状态
            Field f = TimerTask.class.getDeclaredField("state");
            f.setAccessible(true);
            f.set(countdownTask, 0);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // cancel stops further ticks, purge clears cancelled tasks from the queue, and nulling the
        // field makes a repeated call skip this block.
        if (timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;
        }
    }
}
