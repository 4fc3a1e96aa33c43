package com.melretia.onlinelibrary.binders;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melretia.onlinelibrary.Entities.AutoAnswerEntity;
import com.melretia.onlinelibrary.R;

import com.chad.library.adapter.base.binder.QuickItemBinder;

import org.jetbrains.annotations.NotNull;

/**
 * @Description: 自动回复文本展示
 */


public class AutoItemBinder extends QuickItemBinder<AutoAnswerEntity> {


    /**
     * Optional listener; every call through it is null-checked, so a binder built with null still
     * renders but its buttons do nothing.
     */
    private AutoCallback autoCallback;

    public AutoItemBinder(AutoCallback autoCallback) {
        this.autoCallback = autoCallback;
    }

    @Override
    public int getLayoutId() {
        // Child click ids are registered here because the library reads them when it inflates this
        // layout; both buttons must be listed or onChildClick never fires for them.
        addChildClickViewIds(R.id.tv_humen);
        addChildClickViewIds(R.id.tv_solve);
        return R.layout.auto_answer_layout;
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, AutoAnswerEntity chatEntity) {
        TextView tv = baseViewHolder.getView(R.id.tv_user_chat_content);
        tv.setText(chatEntity.getContent());
    }


    @Override
    public void onChildClick(@NotNull BaseViewHolder baseViewHolder, @NotNull View view, AutoAnswerEntity chatEntity, int position) {
        super.onChildClick(baseViewHolder, view, chatEntity, position);
        // Any registered child other than tv_humen falls into the else branch, so adding a third
        // click id would report it as resolved.
        if (view.getId() == R.id.tv_humen) {
            if (autoCallback != null) {
                autoCallback.humenServer();
            }
        } else {
            if (autoCallback != null) {
                // The reply id goes to the callback unchanged, with no null check here.
                autoCallback.resolved(chatEntity.getAppProblemReplyId());
            }
        }
    }

    public interface AutoCallback {
        void humenServer();

        void resolved(String problemReplyId);
    }


    /**
     * Items match by id and only the text decides a rebind; other fields changing on the same id
     * do not redraw the row.
     */
    public static class Differ extends DiffUtil.ItemCallback<AutoAnswerEntity> {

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
        public boolean areItemsTheSame(@NonNull AutoAnswerEntity oldItem, @NonNull AutoAnswerEntity newItem) {
            // The id comparison uses ==, so getId() must return a primitive for this to compare
            // values.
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
        public boolean areContentsTheSame(@NonNull AutoAnswerEntity oldItem, @NonNull AutoAnswerEntity newItem) {
            // getContent() must not be null on the old item, or this throws during diffing.
            return oldItem.getContent().equals(newItem.getContent());
        }
    }
}
