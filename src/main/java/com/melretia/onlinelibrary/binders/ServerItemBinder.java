package com.melretia.onlinelibrary.binders;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melretia.onlinelibrary.Entities.ServerAnswerEntity;
import com.melretia.onlinelibrary.R;

import com.chad.library.adapter.base.binder.QuickItemBinder;

import org.jetbrains.annotations.NotNull;


public class ServerItemBinder extends QuickItemBinder<ServerAnswerEntity> {


    @Override
    public int getLayoutId() {
        return R.layout.server_answer_layout;
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, ServerAnswerEntity chatEntity) {
        baseViewHolder.setText(R.id.tv_user_chat_content, chatEntity.getContent());
        // A user type of 2 gets the server avatar; any other value gets the default avatar.
        if (chatEntity.getUserType() == 2) {
            baseViewHolder.setImageResource(R.id.civ_user_headline, R.mipmap.server_head_icon);
        } else {
            baseViewHolder.setImageResource(R.id.civ_user_headline, R.mipmap.defalut_head);
        }
    }

    @Override
    public void onClick(@NotNull BaseViewHolder holder, @NotNull View view, ServerAnswerEntity data, int position) {

    }




    /**
     * Items match by id, and only the message text decides a rebind, so an avatar-only change on
     * the same id is not redrawn.
     */
    public static class Differ extends DiffUtil.ItemCallback<ServerAnswerEntity> {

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
        public boolean areItemsTheSame(@NonNull ServerAnswerEntity oldItem, @NonNull ServerAnswerEntity newItem) {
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
        public boolean areContentsTheSame(@NonNull ServerAnswerEntity oldItem, @NonNull ServerAnswerEntity newItem) {
            // getContent() must not be null on the old item.
            return oldItem.getContent().equals(newItem.getContent());
        }
    }
}
