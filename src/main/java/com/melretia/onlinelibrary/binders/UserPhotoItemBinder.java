/*
 * Renders a photo the user sent as a chat row: convert loads a thumbnail of the photo's path and
 * the circular avatar, then shows a spinning progress view while the entry's time holds the marker
 * "local" and hides it otherwise. A tap opens PhotoPreviewForOnlineActivity with a one-item list
 * holding that path, started from the Activity passed in at construction. Differ tells the list
 * which rows are the same photo and when one must be redrawn.
 */
package com.melretia.onlinelibrary.binders;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melretia.onlinelibrary.Entities.PhotoEntity;
import com.melretia.onlinelibrary.Entities.UserChatPhotoEntity;
import com.melretia.onlinelibrary.R;
import com.melretia.onlinelibrary.activity.PhotoPreviewForOnlineActivity;
import com.melretia.onlinelibrary.glide.GlideUtil;

import com.chad.library.adapter.base.binder.QuickItemBinder;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class UserPhotoItemBinder extends QuickItemBinder<UserChatPhotoEntity> {
    /**
     * Used only to start the preview screen from onClick.
     */
    private Activity activity;

    public UserPhotoItemBinder(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int getLayoutId() {
        return R.layout.user_send_photo_layout;
    }

    /**
     * Spins the view endlessly at a constant speed, one full turn every 2500 ms. Each call builds
     * and starts a new animator, and none is kept, so nothing here stops it later.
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
    public void convert(@NotNull BaseViewHolder holder, UserChatPhotoEntity item) {
        ImageView iv_chat_content = holder.getView(R.id.iv_chat_content);
        GlideUtil.loadThum(getContext(), item.getPath(), iv_chat_content);
        GlideUtil.loadCircleImage(getContext(),item.getUserAvartar(),(ImageView) holder.getView(R.id.civ_customer_headline));
        // The time field doubles as the send state: "local" shows the spinner and any other value
        // hides it. Because equals is called on getTime, the time must be non-null at this point.
        if (item.getTime().equals("local")) {
            View iv_chat_progress = holder.getView(R.id.iv_chat_progress);
            iv_chat_progress.setVisibility(View.VISIBLE);
            showAnim(iv_chat_progress);
        } else {
            // Rows are recycled, so the spinner must be hidden explicitly, or a row reused from a
            // pending photo would keep showing it.
            holder.getView(R.id.iv_chat_progress).setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(@NotNull BaseViewHolder helper, @NotNull View view, UserChatPhotoEntity data, int position) {
        super.onClick(helper, view, data, position);
        ArrayList<PhotoEntity> objects = new ArrayList<>();
        // Wraps the single path in the list the preview expects; the index 0 below opens the
        // preview on that sole photo.
        objects.add(new PhotoEntity(data.getPath(), 1));
        PhotoPreviewForOnlineActivity.actionStart(activity, objects,0);
    }

    public static class Differ extends DiffUtil.ItemCallback<UserChatPhotoEntity> {
        @Override
        public boolean areItemsTheSame(@NonNull UserChatPhotoEntity oldItem, @NonNull UserChatPhotoEntity newItem) {
            // Identity needs both id and path to match; contents also compare the time, so a
            // photo confirmed after sending is rebound as changed.
            return (oldItem.getId() == newItem.getId() && oldItem.getPath().equals(newItem.getPath()));
        }

        @Override
        public boolean areContentsTheSame(@NonNull UserChatPhotoEntity oldItem, @NonNull UserChatPhotoEntity newItem) {
            // The time check is null-safe: two null times count as equal, and a null against a
            // non-null time counts as a change.
            return (oldItem.getId() == newItem.getId() && oldItem.getPath().equals(newItem.getPath())
                    && (oldItem.getTime() == null ? newItem.getTime() == null : oldItem.getTime().equals(newItem.getTime())));
        }
    }
}
