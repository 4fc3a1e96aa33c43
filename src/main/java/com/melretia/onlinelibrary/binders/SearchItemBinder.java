/*
 * Renders a search-result chat entry as a black prompt line followed by a numbered list of
 * clickable candidate questions, plus a separate human-service view. When the content contains
 * "&", convert splits it on "&"; otherwise the whole content becomes the only entry, "1.". Each
 * entry's click span passes its text to TvItemClick.onTvClick. The human-service child view is
 * registered in getLayoutId, and onChildClick routes its taps to TvItemClick.onServer. Differ
 * matches entries by id and redraws when the content text changes.
 */
package com.melretia.onlinelibrary.binders;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DiffUtil;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melretia.onlinelibrary.Entities.SearchAnswerEntity;
import com.melretia.onlinelibrary.R;

import com.chad.library.adapter.base.binder.QuickItemBinder;

import org.jetbrains.annotations.NotNull;

/**
 * @Description: 自动回复文本展示
 */


public class SearchItemBinder extends QuickItemBinder<SearchAnswerEntity> {
    /**
     * A single listener for both question taps and the human-service tap; when null, neither kind
     * of tap does anything.
     */
    private TvItemClick itemClick;

    public SearchItemBinder(TvItemClick itemClick) {
        this.itemClick = itemClick;
    }

    @Override
    public int getLayoutId() {
        // Registering the id here is what makes the adapter deliver taps on that view to
        // onChildClick.
        addChildClickViewIds(R.id.tv_humen_sub);

        return R.layout.search_answer_layout;
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, SearchAnswerEntity chatEntity) {
        String content = chatEntity.getContent();
        // For example, "a&b" takes this branch and shows "1.a" and "2.b" on separate lines, while
        // "a" takes the else branch and shows only "1.a".
        if (content.contains("&")) {
            String[] contents = content.split("&");
            TextView tv = baseViewHolder.getView(R.id.tv_user_chat_content);
            SpanUtils spanUtils = SpanUtils.with(tv).append("如果以下没有您询问的问题，请点击人工服务：" + "\r\n\n")
                    .setForegroundColor(ContextCompat.getColor(tv.getContext(), R.color.black));
            for (int i = 0; i < contents.length; i++) {
                final String s = contents[i];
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
                // Separators are added only between entries, so nothing trails the last one.
                if (i < contents.length - 1) {
                    spanUtils.append("\r\n\n");
                }
            }
            spanUtils.create();
        } else {
            TextView tv = baseViewHolder.getView(R.id.tv_user_chat_content);
            SpanUtils spanUtils = SpanUtils.with(tv).append("如果以下没有您询问的问题，请点击人工服务：" + "\r\n\n")
                    .setForegroundColor(ContextCompat.getColor(tv.getContext(), R.color.black))
                    .append("1.").
                            setForegroundColor(ContextCompat.getColor(tv.getContext(), R.color.color_red))
                    .append(content)
                    .setClickSpan(ContextCompat.getColor(tv.getContext(), R.color.color_red), false, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (itemClick != null) {
                                // content is effectively final, so the anonymous listener can
                                // capture it; it reports the full, unsplit text.
                                itemClick.onTvClick(content);
                            }
                        }
                    });
            spanUtils.create();
        }

    }

    @Override
    public void onChildClick(@NotNull BaseViewHolder holder, @NotNull View view, SearchAnswerEntity data, int position) {
        super.onChildClick(holder, view, data, position);
        // Any other child id is ignored; only the human-service view triggers onServer.
        if (view.getId() == R.id.tv_humen_sub) {
            if (itemClick != null) {
                itemClick.onServer();
            }
        }
    }

    /**
     * Whole-item taps have no effect here; only the click spans and the registered child view
     * respond.
     */
    @Override
    public void onClick(@NotNull BaseViewHolder holder, @NotNull View view, SearchAnswerEntity data, int position) {

    }

    public static class Differ extends DiffUtil.ItemCallback<SearchAnswerEntity> {

        @Override
        public boolean areItemsTheSame(@NonNull SearchAnswerEntity oldItem, @NonNull SearchAnswerEntity newItem) {
            return oldItem.getId() == newItem.getId();
        }

        @Override
        public boolean areContentsTheSame(@NonNull SearchAnswerEntity oldItem, @NonNull SearchAnswerEntity newItem) {
            return oldItem.getContent().equals(newItem.getContent());
        }
    }

    public interface TvItemClick {
        void onTvClick(String content);

        void onServer();
    }
}
