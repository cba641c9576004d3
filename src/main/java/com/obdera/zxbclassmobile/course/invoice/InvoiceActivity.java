/*
 * Screen for applying for an invoice on an order. It first makes the status bar transparent. It
 * then puts the intent's order id into the view model's observable invoice and shows the base
 * items. After that, any change to the invoice rebuilds the items, the view model's finish event
 * opens InvoiceVatTipDialog, and an address picked elsewhere arrives over EventBus under the tag
 * "on_address_select". The EventBus registration made in onCreate is released in onDestroy.
 */
package com.obdera.zxbclassmobile.course.invoice;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.Observable;
import androidx.lifecycle.Observer;

import com.obdera.framework.utils.ToastUtils;
import com.obdera.zxbclassmobile.BR;
import com.obdera.zxbclassmobile.R;
import com.obdera.zxbclassmobile.app.ui.activity.BaseViewModelActivity;
import com.obdera.zxbclassmobile.course.entities.InvoiceBean;
import com.obdera.zxbclassmobile.course.widget.InvoiceVatTipDialog;
import com.obdera.zxbclassmobile.databinding.ActivityInvoiceBinding;
import com.obdera.zxbclassmobile.mine.userinfo.entites.AddressBean;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 申请发票
 *
 */

public class InvoiceActivity extends BaseViewModelActivity<ActivityInvoiceBinding, InvoiceViewModel> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the value is already in place while the base creation runs.
        statusBarDark = false;
        super.onCreate(savedInstanceState);
        setStatusBarTransparent();
        EventBus.getDefault().register(this);
    }

    protected void setStatusBarTransparent() {
        // On API 21 and later the window draws the status bar itself in a transparent colour, with
        // content laid out behind it. On KitKat (19–20) only the translucent flag is available.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            // The translucent flag must be cleared, because while it is set, setStatusBarColor has
            // no effect.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            // Without this flag the window does not draw the system bar background, and the colour
            // set next would be ignored.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    @Override
    public void initParams() {
        super.initParams();
        String order_id = getIntent().getStringExtra("order_id");
        // An empty id only produces a toast; the steps below still run with that value.
        if (TextUtils.isEmpty(order_id)) {
            ToastUtils.show(this, "订单id不能为空");
        }
        viewModel.getInvoiceInfo().get().setOrder_id(order_id);
        viewModel.showBaseItems();

        // Every property change on the invoice triggers a full refreshItems, whatever propertyId
        // changed.
        viewModel.getInvoiceInfo().addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                viewModel.refreshItems();
            }
        });

        viewModel.getFinishEvent().observe(this, new Observer() {

            @Override
            public void onChanged(Object o) {
                // The event carries no usable payload; it is cast to Void and only serves as the
                // signal to show the dialog.
                showVatTipDialog((Void) o);
            }

            private void showVatTipDialog(Void o) {
                InvoiceVatTipDialog invoiceVatTipDialog = new InvoiceVatTipDialog();
                invoiceVatTipDialog.showFragment(InvoiceActivity.this, invoiceVatTipDialog);
            }
        });
    }

    @Subscriber(tag = "on_address_select")
    public void addAddress(AddressBean addressBean) {
        viewModel.updateAddress(addressBean);
        // Scrolls to the fixed adapter position 2 after the address is applied.
        binding.recyclerView.scrollToPosition(2);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the registration in onCreate so the bus stops delivering to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_invoice;
    }

    @Override
    public int getVariableId() {
        return BR.invoiceViewModel;
    }
}
