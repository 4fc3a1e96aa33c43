/*
 * Renders a user's text question as a chat row: convert writes the message text into the content
 * view and loads the avatar as a circle through GlideUtil, using the context that QuickItemBinder
 * supplies. Tapping the row does nothing. The nested Differ lets a list diff treat two entries as
 * the same row when their ids match, and rebind it only when the text changed.
 */
package com.melretia.onlinelibrary.binders;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melretia.onlinelibrary.Entities.UserRequestEntity;
import com.melretia.onlinelibrary.R;
import com.melretia.onlinelibrary.glide.GlideUtil;

import com.chad.library.adapter.base.binder.QuickItemBinder;

import org.jetbrains.annotations.NotNull;

/**
 * Binds a user's text question into a chat row; QuickItemBinder is used as shown, supplying getContext and the
 * click hook.
 */
public class UserItemBinder extends QuickItemBinder<UserRequestEntity> {

    @Override
    public int getLayoutId() {
        return R.layout.user_request_layout;
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, UserRequestEntity item) {
        // 用户提问
        holder.setText(R.id.tv_customer_chat_content, item.getContent());
        // The avatar value is passed to GlideUtil unchanged, and the cast requires
        // civ_customer_headline to be an ImageView in user_request_layout.
        GlideUtil.loadCircleImage(getContext(),item.getUsrAvartar(),(ImageView) holder.getView(R.id.civ_customer_headline));
    }

    /**
     * Left empty, so a click on a text row has no effect.
     */
    @Override
    public void onClick(@NotNull BaseViewHolder helper, @NotNull View view, UserRequestEntity data, int position) {

    }

    public static class Differ extends DiffUtil.ItemCallback<UserRequestEntity> {
        @Override
        public boolean areItemsTheSame(@NonNull UserRequestEntity oldItem, @NonNull UserRequestEntity newItem) {
            // Identity rests on id alone, so an edited text on the same id shows up as a change to
            // that row rather than as a removal and an insertion.
            return oldItem.getId() == newItem.getId();
        }

        @Override
        public boolean areContentsTheSame(@NonNull UserRequestEntity oldItem, @NonNull UserRequestEntity newItem) {
            // Calls equals on the old item's content, so that content must be non-null here.
            return oldItem.getContent().equals(newItem.getContent());
        }
    }
}
