/*
 * Binds a server-side video chat message: it loads the entity's path into the content image
 * through GlideUtil.loadVideo and fills in the play-time label once PlayUtils reports a duration.
 * It also picks a head icon by user type. Tapping the item starts PlayVideoActivity with that path
 * from the Activity given to the constructor. Differ matches messages by id and redraws when the
 * path changes.
 */
package com.melretia.onlinelibrary.binders;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melretia.onlinelibrary.Entities.ServerChatVideoEntity;
import com.melretia.onlinelibrary.R;
import com.melretia.onlinelibrary.Utils.PlayUtils;
import com.melretia.onlinelibrary.Utils.TimeUtils;
import com.melretia.onlinelibrary.activity.PlayVideoActivity;
import com.melretia.onlinelibrary.glide.GlideUtil;

import com.chad.library.adapter.base.binder.QuickItemBinder;

import org.jetbrains.annotations.NotNull;


public class ServerVideoItemBinder extends QuickItemBinder<ServerChatVideoEntity> {


    private Activity activity;

    public ServerVideoItemBinder(Activity activity) {
        this.activity = activity;
    }


    @Override
    public int
    getLayoutId() {
        return R.layout.server_send_video_layout;
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, ServerChatVideoEntity chatEntity) {
        ImageView imageView = baseViewHolder.getView(R.id.iv_chat_content);
        GlideUtil.loadVideo(getContext(), chatEntity.getPath(), imageView);
        // The label is written only from this callback, and only when it delivers a non-empty
        // value; otherwise tv_video_time keeps whatever the layout or an earlier bind left in it.
        PlayUtils.getPlayTime(chatEntity.getPath(), new PlayUtils.DurationCallback() {
            @Override
            public void duration(String duration) {
                if (!TextUtils.isEmpty(duration)) {
                    // The duration arrives as a string and is parsed to an int before
                    // TimeUtils.stringForTime formats it for display.
                    int value = Integer.parseInt(duration);
                    baseViewHolder.setText(R.id.tv_video_time, TimeUtils.stringForTime(value));
                }
            }
        });
        // userType 2 sets the server icon on the customer head view; other values set the default
        // icon on the user head view.
        if (chatEntity.getUserType() == 2) {
            baseViewHolder.setImageResource(R.id.civ_customer_headline, R.mipmap.server_head_icon);
        } else {
            baseViewHolder.setImageResource(R.id.civ_user_headline, R.mipmap.defalut_head);
        }
    }

    @Override
    public void onClick(@NotNull BaseViewHolder holder, @NotNull View view, ServerChatVideoEntity data, int position) {
        PlayVideoActivity.actionStart(activity, data.getPath());
    }


    public static class Differ extends DiffUtil.ItemCallback<ServerChatVideoEntity> {

        @Override
        public boolean areItemsTheSame(@NonNull ServerChatVideoEntity oldItem, @NonNull ServerChatVideoEntity newItem) {
            return oldItem.getId() == newItem.getId();
        }

        @Override
        public boolean areContentsTheSame(@NonNull ServerChatVideoEntity oldItem, @NonNull ServerChatVideoEntity newItem) {
            return oldItem.getPath().equals(newItem.getPath());
        }
    }
}
