/*
 * Renders a video the user sent as a chat row: convert loads a video thumbnail and the circular
 * avatar, and asks PlayUtils for the clip's duration, which TimeUtils formats into the time label
 * once a callback delivers it. A spinning progress view shows while the entry's time is "local"
 * and is hidden otherwise. A tap hands the path to PlayVideoActivity, started from the Activity
 * given at construction. Differ drives the list's row matching and redraws.
 */
package com.melretia.onlinelibrary.binders;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melretia.onlinelibrary.Entities.UserChatVideoEntity;
import com.melretia.onlinelibrary.R;
import com.melretia.onlinelibrary.Utils.PlayUtils;
import com.melretia.onlinelibrary.Utils.TimeUtils;
import com.melretia.onlinelibrary.activity.PlayVideoActivity;
import com.melretia.onlinelibrary.glide.GlideUtil;

import com.chad.library.adapter.base.binder.QuickItemBinder;

import org.jetbrains.annotations.NotNull;

public class UserVideoItemBinder extends QuickItemBinder<UserChatVideoEntity> {
    private Activity activity;

    public UserVideoItemBinder(Activity activity) {
        this.activity = activity;
    }

    /**
     * Spins the view endlessly at a constant speed, one turn every 2500 ms. A new animator is
     * built and started on each call, and none is kept for cancelling.
     */
    private void showAnim(View iv_progress) {

        ObjectAnimator r = ObjectAnimator.ofFloat(iv_progress, "rotation", 0f, 360f);

        //设置旋转重复次数
        r.setRepeatCount(Animation.INFINITE);
        //设置动画效果为线性
        r.setInterpolator(new LinearInterpolator());
        r.setDuration(2500);
        //开始动画
        r.start();

    }

    @Override
    public int getLayoutId() {
        return R.layout.user_send_video_layout;
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, UserChatVideoEntity callEntity) {
        ImageView iv_chat_content = holder.getView(R.id.iv_chat_content);
        //加载视频缩略图
        GlideUtil.loadVideo(getContext(), callEntity.getPath(), iv_chat_content);
        GlideUtil.loadCircleImage(getContext(), callEntity.getUsrAvartar(), (ImageView) holder.getView(R.id.civ_customer_headline));

        // The duration arrives through a callback, so the label can be written after convert has
        // returned, into the holder captured here. An empty or null duration leaves the label
        // untouched, so a recycled row keeps whatever text it last showed.
        PlayUtils.getPlayTime(callEntity.getPath(), new PlayUtils.DurationCallback() {
            @Override
            public void duration(String duration) {
                if (!TextUtils.isEmpty(duration)) {
                    // parseInt requires a whole-number string and throws NumberFormatException
                    // otherwise. The parsed number is handed as is to TimeUtils.stringForTime for
                    // display.
                    int newValue = Integer.parseInt(duration);

                    holder.setText(R.id.tv_video_time, TimeUtils.stringForTime(newValue));
                }
            }
        });
        // As with photos, the time field carries the send state: "local" means the spinner shows.
        // getTime must be non-null here because equals is called on it.
        if (callEntity.getTime().equals("local")) {
            View iv_chat_progress = holder.getView(R.id.iv_chat_progress);
            iv_chat_progress.setVisibility(View.VISIBLE);
            showAnim(iv_chat_progress);
        } else {
            // Hidden explicitly because a recycled row may still carry the spinner from an earlier
            // pending video.
            holder.getView(R.id.iv_chat_progress).setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(@NotNull BaseViewHolder helper, @NotNull View view, UserChatVideoEntity data, int position) {
        PlayVideoActivity.actionStart(activity, data.getPath());
    }

    public static class Differ extends DiffUtil.ItemCallback<UserChatVideoEntity> {
        @Override
        public boolean areItemsTheSame(@NonNull UserChatVideoEntity oldItem, @NonNull UserChatVideoEntity newItem) {
            // Rows match by id alone, and contents by path and time, so a changed path or time on
            // the same id rebinds the row.
            return (oldItem.getId() == newItem.getId());
        }

        @Override
        public boolean areContentsTheSame(@NonNull UserChatVideoEntity oldItem, @NonNull UserChatVideoEntity newItem) {
            // TextUtils.equals treats two null times as equal. The old item's path must be
            // non-null, because equals is called on it.
            return (oldItem.getPath().equals(newItem.getPath())
                    && TextUtils.equals(oldItem.getTime(), newItem.getTime()));
        }
    }
}
