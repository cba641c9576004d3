package com.obdera.data;

import com.obdera.mvp.BaseModel;

/**
 * 数据仓库基类，作为 Presenter 的数据层。
 */
public abstract class BaseRepository implements BaseModel {
}
