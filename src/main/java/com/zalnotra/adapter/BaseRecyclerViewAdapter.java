/*
 * Inflates every row from the one layout id given at construction and hands each row's item, taken
 * from mData by position, to the subclass's onBindData; a null list counts as empty.
 */
package com.zalnotra.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * 课堂列表适配器的基类：每行用 rootViewid 布局，数据交给 onBindData 绑定
 */
public abstract class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter<RecyclerViewHolder> {

    protected Context mContext;
    protected List<T> mData;
    private final int rootViewid;

    public BaseRecyclerViewAdapter(Context context, List<T> objects, int rootViewid) {
        this.mContext = context;
        this.mData = objects;
        this.rootViewid = rootViewid;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row layout params from the
        // RecyclerView without adding the row to it, which the RecyclerView does itself.
        View view = LayoutInflater.from(mContext).inflate(rootViewid, parent, false);
        return new RecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        // mData is read directly, so changes to the list show only after the adapter is notified
        // of them.
        onBindData(holder, mData.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    protected abstract void onBindData(RecyclerViewHolder holder, T obj, int position);
}
