package com.obdera.zxbclassmobile.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.obdera.zxbclassmobile.course.express.ExpressDetailItemViewModel;

/**
 * Base binding of item_express_info: no views of its own, only the ExpressDetailItemViewModel variable.
 */
public abstract class ItemExpressInfoBinding extends ViewDataBinding {

    protected ItemExpressInfoBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @Bindable
    protected ExpressDetailItemViewModel itemExpressInfoViewModel;
}
