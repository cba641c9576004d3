package com.obdera.mvp;

/**
 * MVP 中数据层的标记接口。
 */
public interface BaseModel {
}
