/*
 * Creates or edits an address. An AddressBean from the intent, if present, prefills the view
 * model, and each of the four text fields reports every change so the view model can recompute
 * whether saving is enabled. The area field is filled through an AreaPickerDialog that opens each
 * time the view model's close event fires. The chosen index array is stored in viewModel.indexs,
 * turned into province, city and county by the view model, and written into the area field as
 * formatted text. The province list is fetched in initParams and handed to the dialog when it is
 * first built.
 */
package com.obdera.zxbclassmobile.mine.userinfo.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;

import com.obdera.zxbclassmobile.BR;
import com.obdera.zxbclassmobile.R;
import com.obdera.zxbclassmobile.app.ui.activity.BaseViewModelActivity;
import com.obdera.zxbclassmobile.app.widget.addresswidget.AreaPickerDialog;
import com.obdera.zxbclassmobile.databinding.AddressNewActivityBinding;
import com.obdera.zxbclassmobile.mine.userinfo.entites.AddressBean;
import com.obdera.zxbclassmobile.mine.userinfo.viewmodel.AddressNewViewModel;

/**
 * <p>
 * 描述：新建地址
 * </p>
 */
public class AddressNewActivity extends BaseViewModelActivity<AddressNewActivityBinding, AddressNewViewModel> implements TextWatcher {

    /**
     * Created lazily on the first open and reused afterwards, so later opens keep the province
     * list it was built with.
     */
    private AreaPickerDialog provinceDialog;

    private AddressBean addressBean;

    @Override
    public void initView() {
        super.initView();
        // Null when the activity is opened for a new address, in which case initParams skips the
        // prefill.
        addressBean = (AddressBean) getIntent().getSerializableExtra("addressBean");

    }

    @Override
    public void initParams() {
        super.initParams();
        if (addressBean != null) {
            viewModel.getAddress().set(addressBean);
            // Only an is_default value of 1 checks the default box; any other value leaves it
            // unchecked.
            viewModel.getDefaultChecked().set(addressBean.getIs_default() == 1);

            // The length of indexs follows how many levels the stored address has. Province and
            // city set with county 0 gives two slots, and all three set gives three slots. Any
            // other mix, such as province 0, leaves indexs as it was. The new array starts
            // zero-filled until setRegion replaces it.
            if(viewModel.getAddress().get().getReceive_province() != 0   && viewModel.getAddress().get().getReceive_city() != 0 && viewModel.getAddress().get().getReceive_county() == 0){
                viewModel.indexs = new int[2];
            } else if(viewModel.getAddress().get().getReceive_province() != 0   && viewModel.getAddress().get().getReceive_city() != 0 && viewModel.getAddress().get().getReceive_county() != 0){
                viewModel.indexs = new int[3];
            }

        }

        // All four fields share this activity as watcher, so an edit in any of them ends in
        // updateEnabled.
        binding.addressReceiverEidt.addTextChangedListener(this);
        binding.addressReceiverPhoneEidt.addTextChangedListener(this);
        binding.addressAreaEidt.addTextChangedListener(this);
        binding.addressAddressEidt.addTextChangedListener(this);

        viewModel.fetchProvinces();
    }


    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.address_new_activity;
    }

    @Override
    public int getVariableId() {
        return BR.addressNewViewModel;
    }

    @Override
    public void initData() {
        super.initData();
        // Each close event from the view model opens the area picker through onRetryRequested.
        viewModel.getCloseEvent().observe(this, this::onRetryRequested);
    }

    private void onRetryRequested(Void v) {
        if (provinceDialog == null) {
            provinceDialog = new AreaPickerDialog(this, R.style.Dialog, this, viewModel.getProvinceList().get());
            provinceDialog.setListener(this::setRegion);
        }
        provinceDialog.show();
        // The preselection is applied after show(); a new address has none (indexs is set once an area is chosen).
        provinceDialog.setSelectedArea(viewModel.isProvinceEmpty() ? null : viewModel.indexs);
    }

    /**
     * indexs is replaced before fillAddressFromIndexes runs, so the view model reads the new
     * selection. The text then uses the names that call puts on the address.
     */
    private void setRegion(int[] ints) {
        viewModel.indexs = ints;
        viewModel.fillAddressFromIndexes();
        binding.addressAreaEidt.setText(String.format(getString(R.string.address_province_city_county), viewModel.getAddress().get().getProvince(), viewModel.getAddress().get().getCity(), viewModel.getAddress().get().getCounty()));

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        viewModel.updateEnabled();
    }
}
