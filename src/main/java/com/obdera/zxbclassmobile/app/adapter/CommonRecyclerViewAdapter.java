package com.obdera.zxbclassmobile.app.adapter;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

/**
 * The adapter the list screens hand to their RecyclerView binding: each item is bound to its
 * layout by its item binding.
 */
public class CommonRecyclerViewAdapter<T> extends BindingRecyclerViewAdapter<T> {
}
