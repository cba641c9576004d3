package com.obdera.mvp;

/**
 * MVP 中视图层的标记接口，由 Activity / Fragment 实现。
 */
public interface BaseView {
}
