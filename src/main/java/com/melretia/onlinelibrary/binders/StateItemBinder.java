package com.melretia.onlinelibrary.binders;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melretia.onlinelibrary.Entities.StateChatEntity;
import com.melretia.onlinelibrary.R;

import com.chad.library.adapter.base.binder.QuickItemBinder;

import org.jetbrains.annotations.NotNull;


/**
 * Shows a status row with a title and a time; it registers no child ids, so its click overrides
 * receive no taps.
 */
public class StateItemBinder extends QuickItemBinder<StateChatEntity> {


    @Override
    public int getLayoutId() {

        return R.layout.state_show_layout;
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, StateChatEntity chatEntity) {
        baseViewHolder.setText(R.id.tv_chat_server, chatEntity.getTitle());
        baseViewHolder.setText(R.id.tv_chat_time, chatEntity.getTime());
    }


    @Override
    public void onChildClick(@NotNull BaseViewHolder baseViewHolder, @NotNull View view, StateChatEntity chatEntity, int position) {
        super.onChildClick(baseViewHolder, view, chatEntity, position);

    }

    @Override
    public void onClick(@NotNull BaseViewHolder baseViewHolder, @NotNull View view, StateChatEntity chatEntity, int position) {

    }

    public static class Differ extends DiffUtil.ItemCallback<StateChatEntity> {

        /**
         * Called to check whether two objects represent the same Item.
         * <p>
         * For example, if your items have unique ids, this method should check their equality.
         *
         * @param oldItem The Item before the update.
         * @param newItem The Item after the update.
         * @return True if the two items represent the same object or false if they are different.
         * @see #areContentsTheSame
         */
        @Override
        public boolean areItemsTheSame(@NonNull StateChatEntity oldItem, @NonNull StateChatEntity newItem) {
            return oldItem.getId() == newItem.getId();
        }

        /**
         * Called to check whether two items have the same data.
         * <p>
         * This information is used to detect if the contents of an item have changed.
         * <p>
         * This method to check equality instead of {@link Object#equals(Object)} so that you can
         * change its behavior depending on your UI.
         * <p>
         * For example, if you are using DiffUtil with a
         * {@link RecyclerView.Adapter RecyclerView.Adapter}, you should
         * return whether the items' visual representations are the same.
         * <p>
         * This method is called only if {@link #areItemsTheSame(Object, Object)} returns
         * {@code true} for these items.
         *
         * @param oldItem The Item before the update.
         * @param newItem The Item after the update which should replace the old item.
         * @return True if the contents of the items are the same or false if they are different.
         * @see #areItemsTheSame(Object, Object)
         */
        @Override
        public boolean areContentsTheSame(@NonNull StateChatEntity oldItem, @NonNull StateChatEntity newItem) {
            // Only the title decides a rebind; a changed time under the same id stays stale.
            return oldItem.getTitle().equals(newItem.getTitle());
        }
    }
}
