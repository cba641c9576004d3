/*
 * Shows a read-only list of device and app facts as key–value rows. init stores the context, and
 * findViews then inflates a detached container and appends one row per fact through addInfoItem.
 * It places the container in all_layout and wires the back button. The storage rows come from
 * storage paths and are added only when a path is found. The remaining lifecycle hooks are left
 * empty.
 */
package com.obdera.zxbclassmobile.mine.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdera.baseui.activity.views.BaseTitleBar;
import com.obdera.framework.log.Logger;
import com.obdera.framework.utils.AppUtils;
import com.obdera.framework.util.MobileUtil;
import com.obdera.framework.util.StorageUtils;
import com.obdera.zxbclassmobile.R;
import com.obdera.zxbclassmobile.app.ui.activity.BaseModelFragmentActivity;

public class DeviceInfoActivity extends BaseModelFragmentActivity {
    private FrameLayout all_layout;

    /**
     * Assigned in init and used by findViews, so init has to run before findViews.
     */
    private Context context;
    private View device_info;
    private LinearLayout device_layout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_setting_paly);
    }

    @Override
    protected void init() {
        context = this ;
    }

    @Override
    protected void findViews() {
        all_layout = (FrameLayout) findViewById(R.id.all_Layout);

        // The info view is inflated without a parent. device_layout must be found before any
        // addInfoItem call, because each row is appended to it.
        device_info = View.inflate(this, R.layout.activity_device_info,null);
        //设备信息
        device_layout = (LinearLayout) device_info.findViewById(R.id.device_layout);
        // APP版本名称
        addInfoItem("APP版本", AppUtils.getVersionName(context));
        // 设备型号
        addInfoItem("设备名称", MobileUtil.getDeviceName());
        // SDK版本号
        addInfoItem("SDK版本", MobileUtil.getSdkVersion());
        // Android系统版本号
        addInfoItem("系统版本", MobileUtil.getSystemVersion());
        // CPU频率
        addInfoItem("CPU频率", MobileUtil.getCpuFrequency());
        // CPU名称
        addInfoItem("CPU名称", MobileUtil.getCpuName());
        // 系统时间
        addInfoItem("系统时间", MobileUtil.getSystemTime());

        // 手机总内存
        addInfoItem("手机内存", MobileUtil.getTotalMemory(context));
        // 可用内存
        addInfoItem("可用内存", MobileUtil.getAvailableMemory(context));
        // Any exception while reading storage is logged and the screen still shows. Rows added
        // before the failure stay; for example, if the external lookup throws, the internal rows
        // remain.
        try {
            // 内置存储大小
            String pubString = StorageUtils.getInstance(context).getInternalStoragePath();
            // A null path skips both rows for that storage area, so devices without a path show
            // fewer rows.
            if (pubString != null) {
                String total_internal_disk_size = MobileUtil
                        .getTotalSize(pubString);
                String fee_internal_disk_size = MobileUtil
                        .getAvailableSize(pubString);
                addInfoItem("内置存储大小", total_internal_disk_size);
                addInfoItem("内置存储可用大小", fee_internal_disk_size);
            }

            // 外置SD卡大小
            String exString = StorageUtils.getInstance(context).getExternalStoragePath();
            if (exString != null) {
                // 外置SD卡大小
                String total_external_disk_size = MobileUtil
                        .getTotalSize(exString);
                // 外置SD卡可用大小
                String fee_external_disk_size = MobileUtil
                        .getAvailableSize(exString);
                addInfoItem("外置存储SD卡大小", total_external_disk_size);
                addInfoItem("外置存储SD卡可用大小", fee_external_disk_size);
            }
        } catch (Exception e) {
            Logger.error(TAG, e.getMessage());
        }
        // all_layout is emptied first, so the inflated info view is its only child.
        all_layout.removeAllViews();
        all_layout.addView(device_info);

        // iv_back is looked up on the activity's own content.
        findViewById(R.id.iv_back).setOnClickListener(this::onBackClicked);
    }

    private void onBackClicked(View view) {
        finish();
    }

    /**
     * Each call inflates one row and appends it, so rows appear in call order. Compound drawables
     * on the value view are cleared so the row shows text only.
     */
    private void addInfoItem(String key, String value) {
        View itemView = View.inflate(this, R.layout.device_info_item, null);
        TextView heat = (TextView) itemView.findViewById(R.id.tv_desc);
        TextView file = (TextView) itemView.findViewById(R.id.tv_content);
        file.setCompoundDrawables(null, null, null, null);
        heat.setText(key);
        file.setText(value);
        device_layout.addView(itemView);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, DeviceInfoActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void updateUI() {

    }

    @Override
    protected void release() {

    }

    @Override
    protected void setListeners() {

    }

    @Override
    public BaseTitleBar createTitleBar() {
        // No title bar object is supplied; the layout's iv_back provides the way back.
        return null;
    }
}
