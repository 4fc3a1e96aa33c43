/*
 * A ListView-style base adapter that holds a data list and an optional action listener, with count
 * and items read from that list. getView returns null here, so rows have to come from an override.
 */
package cn.cyroro.scanner.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public class BaseCommonAdapter<T> extends BaseAdapter {
    /**
     * Context
     */
    public Context mContext;

    /**
     * 数据
     */
    public List<T> mData = new ArrayList<>();

    public OnItemActionListener mListener;

    /**
     * The given list replaces the default empty ArrayList; passing null makes getCount report 0
     * and getItem return null.
     */
    public BaseCommonAdapter(Context mContext, List<T> mData) {
        this.mContext = mContext;
        this.mData = mData;
    }

    @Override
    public int getCount() {
        return this.mData != null ? this.mData.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Only a null list is guarded; any position is otherwise passed straight to List.get.
        return this.mData != null ? this.mData.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return null;
    }

    public OnItemActionListener  getListener() {
        return mListener;
    }

    public void setListener(OnItemActionListener listener) {
        this.mListener = listener;
    }

    public interface OnItemActionListener {
        /**
         * Carries an action code and an untyped payload; the adapter itself assigns no meaning to
         * the codes.
         */
        void onItemAction(int action, Object object);
    }
}
