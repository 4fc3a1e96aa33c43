/*
 * Caches each child view after its first findViewById, so repeated binds skip the search. Every
 * setter goes through getView and returns this for chaining. URL images are loaded by Glide, tied
 * to the context given when the holder was made.
 */
package com.android.library.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

/**
 * Row holder that finds its child views once and keeps them.
 */
public class ViewHolder extends RecyclerView.ViewHolder {

    /**
     * Child views keyed by id; an id that is not found is looked up again on every call, because
     * null counts as a miss.
     */
    private final SparseArray<View> views = new SparseArray<>();
    private final Context context;

    public ViewHolder(Context context, @NonNull View itemView) {
        super(itemView);
        this.context = context;
    }

    public static ViewHolder create(Context context, ViewGroup parent, int layoutId) {
        // With attachToRoot false the parent supplies only layout params, and RecyclerView adds
        // the view itself.
        View itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        return new ViewHolder(context, itemView);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        // The cast is unchecked, so asking for the wrong view type fails with ClassCastException
        // where the result is assigned.
        return (T) view;
    }

    public ViewHolder setText(int viewId, CharSequence text) {
        TextView tv = getView(viewId);
        tv.setText(text);
        return this;
    }

    /**
     * Same as setText.
     */
    public ViewHolder setText2(int viewId, CharSequence text) {
        return setText(viewId, text);
    }

    public ViewHolder setImageResource(int viewId, int resId) {
        ImageView view = getView(viewId);
        view.setImageResource(resId);
        return this;
    }

    /**
     * Same as setImageResource.
     */
    public ViewHolder setImageResource2(int viewId, int resId) {
        return setImageResource(viewId, resId);
    }

    public ViewHolder setImageUrl(int viewId, String url) {
        ImageView view = getView(viewId);
        Glide.with(context).load(url).into(view);
        return this;
    }

    public ViewHolder setImageUrlFit(int viewId, String url) {
        ImageView view = getView(viewId);
        // fitCenter scales the whole image to fit inside the view.
        Glide.with(context).load(url).fitCenter().into(view);
        return this;
    }
}
