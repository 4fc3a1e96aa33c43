package com.melretia.onlinelibrary.binders;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melretia.onlinelibrary.Entities.RobotUnknowAnswerEntity;
import com.melretia.onlinelibrary.R;

import com.chad.library.adapter.base.binder.QuickItemBinder;

import org.jetbrains.annotations.NotNull;

/**
 * @Description: 自动回复文本展示
 */


public class RobotItemBinder extends QuickItemBinder<RobotUnknowAnswerEntity> {


    /**
     * Optional; the button is ignored when it is null.
     */
    private HumenServer humenServer;

    public RobotItemBinder(HumenServer humenServer) {
        this.humenServer = humenServer;
    }

    @Override
    public int getLayoutId() {
        // Only tv_humen is registered, so it is the only child click this binder receives.
        addChildClickViewIds(R.id.tv_humen);
        return R.layout.auto_answer_unknow_layout;
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, RobotUnknowAnswerEntity chatEntity) {

        final TextView tv = baseViewHolder.getView(R.id.tv_user_chat_content);

        tv.setText(chatEntity.getContent());
    }


    @Override
    public void onChildClick(@NotNull BaseViewHolder baseViewHolder, @NotNull View view, RobotUnknowAnswerEntity chatEntity, int position) {
        super.onChildClick(baseViewHolder, view, chatEntity, position);
        // This check keeps the handler correct if more child ids are registered later.
        if (view.getId() == R.id.tv_humen) {
            if (humenServer != null) {
                humenServer.openHumenserver();
            }
        }
    }

    public interface HumenServer {
        void openHumenserver();
    }

    public static class Differ extends DiffUtil.ItemCallback<RobotUnknowAnswerEntity> {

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
        public boolean areItemsTheSame(@NonNull RobotUnknowAnswerEntity oldItem, @NonNull RobotUnknowAnswerEntity newItem) {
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
        public boolean areContentsTheSame(@NonNull RobotUnknowAnswerEntity oldItem, @NonNull RobotUnknowAnswerEntity newItem) {
            // getContent() must not be null on the old item.
            return oldItem.getContent().equals(newItem.getContent());
        }
    }
}
