package com.melretia.onlinelibrary.binders;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melretia.onlinelibrary.Entities.DefaultChatEntity;
import com.melretia.onlinelibrary.R;
import com.melretia.onlinelibrary.Utils.ToastUtils;

import com.chad.library.adapter.base.binder.QuickItemBinder;

import org.jetbrains.annotations.NotNull;

/**
 * @Description: 自动回复文本展示
 */


public class DefaultItemBinder extends QuickItemBinder<DefaultChatEntity> {


    /**
     * Optional; the zing button does nothing when it is null.
     */
    private ZingCallback callback;
    /**
     * Only its emptiness is used here: empty or null hides the label and its copy button.
     */
    private String wechatServer;

    public DefaultItemBinder(String wechatServer, ZingCallback callback) {
        this.callback = callback;
        this.wechatServer = wechatServer;
    }


    private void copy(String content) {
        // Uses the binder's context, which is only available once the binder is attached to an
        // adapter.
        ClipboardManager cmb = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData mClipData = ClipData.newPlainText("Label", content);
        cmb.setPrimaryClip(mClipData);
    }

    @Override
    public int getLayoutId() {
        // Both ids are registered here because the library reads them when it inflates this
        // layout.
        addChildClickViewIds(R.id.tv_wechat_copy);
        addChildClickViewIds(R.id.tv_phone_copy);
        return R.layout.default_answer_layout;
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, DefaultChatEntity chatEntity) {
        baseViewHolder.setText(R.id.tv_user_chat_content, chatEntity.getTitle());
        baseViewHolder.setText(R.id.tv_wechat, "微信客服二维码");
        // The views are only ever hidden, never shown again, so a recycled holder keeps them
        // hidden for every later row in this binder.
        if (TextUtils.isEmpty(wechatServer)) {
            baseViewHolder.setVisible(R.id.tv_wechat, false);
            baseViewHolder.setVisible(R.id.tv_wechat_copy, false);
        }
        // A null phone number is printed as the text "null" by the string concatenation.
        baseViewHolder.setText(R.id.tv_phone_num, "手机号：" + chatEntity.getUserPhone());
        baseViewHolder.setText(R.id.tv_chat_time, chatEntity.getTime());
        baseViewHolder.setText(R.id.tv_chat_server, "机器人客服为您服务");
    }


    @Override
    public void onChildClick(@NotNull BaseViewHolder baseViewHolder, @NotNull View view, DefaultChatEntity chatEntity, int position) {
        super.onChildClick(baseViewHolder, view, chatEntity, position);
        // The phone-copy button copies getUserPhone(), which the toast mentions as the phone
        // number.
        if (view.getId() == R.id.tv_phone_copy) {
            copy(chatEntity.getUserPhone());
            ToastUtils.toast("手机号已复制到剪切板", view.getContext());
        } else {
            if (callback != null) {
                callback.onZing();
            }
        }
    }

    public interface ZingCallback {
        void onZing();
    }

    @Override
    public void onClick(@NotNull BaseViewHolder baseViewHolder, @NotNull View view, DefaultChatEntity chatEntity, int position) {

    }


    public static class Differ extends DiffUtil.ItemCallback<DefaultChatEntity> {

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
        public boolean areItemsTheSame(@NonNull DefaultChatEntity oldItem, @NonNull DefaultChatEntity newItem) {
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
        public boolean areContentsTheSame(@NonNull DefaultChatEntity oldItem, @NonNull DefaultChatEntity newItem) {
            // Only the title decides a rebind; a changed phone number or time on the same id stays
            // stale.
            return oldItem.getTitle().equals(newItem.getTitle());
        }
    }
}
