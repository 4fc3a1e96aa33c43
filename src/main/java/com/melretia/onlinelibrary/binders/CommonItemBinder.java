/*
 * Renders a common-answer chat entry as one TextView: a black heading, then a numbered list of
 * clickable questions. In convert, the entry's content is split on "&". Each piece becomes a red
 * "N." prefix plus a red click span that passes that piece's text to the TvItemClick given to the
 * constructor. Differ lets DiffUtil treat entries with equal ids as the same item, and redraws one
 * only when its content text changes.
 */
package com.melretia.onlinelibrary.binders;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DiffUtil;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melretia.onlinelibrary.Entities.CommonAnswerEntity;
import com.melretia.onlinelibrary.R;

import com.chad.library.adapter.base.binder.QuickItemBinder;

import org.jetbrains.annotations.NotNull;

/**
 * @Description: 自动回复文本展示
 */


public class CommonItemBinder extends QuickItemBinder<CommonAnswerEntity> {
    /**
     * Receives the text of a tapped question; when null, taps on questions do nothing.
     */
    private TvItemClick itemClick;

    public CommonItemBinder(TvItemClick itemClick) {
        this.itemClick = itemClick;
    }

    @Override
    public int getLayoutId() {
        return R.layout.common_answer_layout;
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, CommonAnswerEntity chatEntity) {
        String content = chatEntity.getContent();
        // Every content is rendered; a single question without an ampersand becomes one entry.
        {
            // String.split drops trailing empty pieces, so "a&b&" yields two entries, while "&a"
            // yields an empty first entry shown as just "1.".
            String[] contents = content.split("&");
            TextView tv = baseViewHolder.getView(R.id.tv_user_chat_content);
            SpanUtils spanUtils = SpanUtils.with(tv).append("【常见问题】" + "\r\n\n")
                    .setForegroundColor(ContextCompat.getColor(tv.getContext(), R.color.black));
            for (int i = 0; i < contents.length; i++) {
                final String s = contents[i];
                // The int addition runs before the string concatenation, so entry 0 is labelled
                // "1." rather than "01.".
                spanUtils.append(i + 1 + ".").
                        setForegroundColor(ContextCompat.getColor(tv.getContext(), R.color.color_red))
                        .append(s)
                        .setClickSpan(ContextCompat.getColor(tv.getContext(), R.color.color_red), false, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (itemClick != null) {
                                    itemClick.onTvClick(s);
                                }
                            }
                        });
                // Separators go only between entries, so no blank line trails the last one.
                if (i < contents.length - 1) {
                    spanUtils.append("\r\n\n");
                }
            }
            // Builds the styled text and sets it on tv, the view the builder was created with.
            spanUtils.create();
        }

    }

    @Override
    public void onClick(@NotNull BaseViewHolder holder, @NotNull View view, CommonAnswerEntity data, int position) {

    }


    public static class Differ extends DiffUtil.ItemCallback<CommonAnswerEntity> {

        @Override
        public boolean areItemsTheSame(@NonNull CommonAnswerEntity oldItem, @NonNull CommonAnswerEntity newItem) {
            return oldItem.getId() == newItem.getId();
        }

        @Override
        public boolean areContentsTheSame(@NonNull CommonAnswerEntity oldItem, @NonNull CommonAnswerEntity newItem) {
            return oldItem.getContent().equals(newItem.getContent());
        }
    }

    public interface TvItemClick {
        void onTvClick(String content);
    }
}
