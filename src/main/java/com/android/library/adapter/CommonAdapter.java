/*
 * Gives every row the same layout: the view type is always 0 and getLayoutId ignores it, so
 * subclasses implement only convert.
 */
package com.android.library.adapter;

import android.content.Context;

import java.util.List;

/**
 * Single-layout form of MultiItemCommonAdapter.
 */
public abstract class CommonAdapter<T> extends MultiItemCommonAdapter<T> {

    protected final int layoutId;

    public CommonAdapter(Context context, int layoutId, List<T> datas) {
        super(context, datas);
        this.layoutId = layoutId;
    }

    @Override
    public int getLayoutId(int viewType) {
        return layoutId;
    }

    @Override
    public int getMultiItemViewType(int position, T t) {
        return 0;
    }
}
