/*
 * Wraps one course of an order in an observable field so an order-detail list row can bind to it,
 * with MineOrderDetailViewModel passed to the base item class.
 */
package com.obdera.zxbclassmobile.mine.order.viewmodel

import androidx.databinding.ObservableField
import com.obdera.zxbclassmobile.mine.order.entities.OrderBean
import com.obdera.zxbclassmobile.mine.order.ui.MineOrderDetailViewModel
import com.pritaren.commonlib.base.BaseItemViewModel

class OrderCourseItemViewModel(viewModel: MineOrderDetailViewModel, entity: OrderBean.OrderListBean.ListBean.CourseListBean) : BaseItemViewModel<MineOrderDetailViewModel>(viewModel) {
    val course :ObservableField<OrderBean.OrderListBean.ListBean.CourseListBean> = ObservableField<OrderBean.OrderListBean.ListBean.CourseListBean>().apply { set(entity) }
}
