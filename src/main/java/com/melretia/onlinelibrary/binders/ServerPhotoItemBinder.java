/*
 * Binds a server-side photo chat message: it loads a thumbnail of the entity's path into the
 * content image and picks a head icon by user type. Tapping the item opens a preview through the
 * Activity given to the constructor, using a one-photo list built from the same path. Differ
 * matches messages by id and redraws when the path changes.
 */
package com.melretia.onlinelibrary.binders;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melretia.onlinelibrary.Entities.PhotoEntity;
import com.melretia.onlinelibrary.Entities.ServerChatPhotoEntity;
import com.melretia.onlinelibrary.R;
import com.melretia.onlinelibrary.activity.PhotoPreviewForOnlineActivity;
import com.melretia.onlinelibrary.glide.GlideUtil;

import com.chad.library.adapter.base.binder.QuickItemBinder;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;


public class ServerPhotoItemBinder extends QuickItemBinder<ServerChatPhotoEntity> {

    /**
     * Used to launch the preview screen; the binder holds it for its whole lifetime.
     */
    private Activity activity;

    public ServerPhotoItemBinder(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int getLayoutId() {
        return R.layout.server_send_photo_layout;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, ServerChatPhotoEntity chatEntity) {
        ImageView imageView = baseViewHolder.getView(R.id.iv_chat_content);
        GlideUtil.loadThum(getContext(), chatEntity.getPath(), imageView);
        // userType 2 sets the server icon on the customer head view; any other value sets the
        // default icon on the user head view instead.
        if (chatEntity.getUserType() == 2) {
            baseViewHolder.setImageResource(R.id.civ_customer_headline, R.mipmap.server_head_icon);
        } else {
            baseViewHolder.setImageResource(R.id.civ_user_headline, R.mipmap.defalut_head);
        }
    }

    @Override
    public void onClick(@NotNull BaseViewHolder holder, @NotNull View view, ServerChatPhotoEntity data, int position) {
        super.onClick(holder, view, data, position);
        // The preview takes a list and a start index, so the single photo goes in at index 0 and
        // the preview opens on it.
        ArrayList<PhotoEntity> photoEntities = new ArrayList<>();
        photoEntities.add(new PhotoEntity(data.getPath(), 1));
        PhotoPreviewForOnlineActivity.actionStart(activity, photoEntities, 0);
    }

    public static class Differ extends DiffUtil.ItemCallback<ServerChatPhotoEntity> {

        @Override
        public boolean areItemsTheSame(@NonNull ServerChatPhotoEntity oldItem, @NonNull ServerChatPhotoEntity newItem) {
            return oldItem.getId() == newItem.getId();
        }

        @Override
        public boolean areContentsTheSame(@NonNull ServerChatPhotoEntity oldItem, @NonNull ServerChatPhotoEntity newItem) {
            return oldItem.getPath().equals(newItem.getPath());
        }
    }
}
