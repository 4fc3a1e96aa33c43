/*
 * For each position, getItemViewType asks the subclass for a type, and onCreateViewHolder inflates
 * getLayoutId for that type into a ViewHolder. onBindViewHolder then passes the item and its
 * position to convert. datas is held by reference, so edits to the caller's list show up only
 * after the usual notify calls.
 */
package com.android.library.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.library.listener.OnItemClickListener;

import java.util.List;

/**
 * RecyclerView adapter over a list, with a layout per view type; subclasses bind a row in
 * convert. A click on a row goes to the OnItemClickListener.
 */
public abstract class MultiItemCommonAdapter<T> extends RecyclerView.Adapter<ViewHolder> {

    protected Context context;
    /**
     * This may be null; getItemCount then reports 0, so no other method reads it.
     */
    protected List<T> datas;
    protected OnItemClickListener onItemClickListener;

    public MultiItemCommonAdapter(Context context, List<T> datas) {
        this.context = context;
        this.datas = datas;
    }

    public abstract void convert(ViewHolder holder, T t, int position);

    public abstract int getLayoutId(int viewType);

    public abstract int getMultiItemViewType(int position, T t);

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        return getMultiItemViewType(position, datas.get(position));
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final ViewHolder holder = ViewHolder.create(context, parent, getLayoutId(viewType));
        // The click handler is attached once per holder. It looks up the position at click time,
        // so the position stays right after moves or inserts. Clicks during a layout change
        // (NO_POSITION) are ignored, and a listener set later still takes effect.
        holder.itemView.setOnClickListener(v -> {
            int position = holder.getAdapterPosition();
            if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                onItemClickListener.onItemClick(v, position);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        convert(holder, datas.get(position), position);
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }
}
