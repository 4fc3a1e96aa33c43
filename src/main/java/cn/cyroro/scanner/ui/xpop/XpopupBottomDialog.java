/*
 * Bottom popup that lists options in a vertical RecyclerView, one row per XpopupBottomEntity.
 * onCreate fills XpopupDocumentBottomAdapter with the given items. A tap forwards the item's id to
 * the listener and then closes the popup.
 */
package cn.cyroro.scanner.ui.xpop;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.cyroro.scanner.R;
import cn.cyroro.scanner.entity.XpopupBottomEntity;
import cn.cyroro.scanner.widgets.dialog.XpopupDocumentBottomAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lxj.xpopup.core.BottomPopupView;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.List;

/**
 * 底部弹出器
 */
public class XpopupBottomDialog extends BottomPopupView {
    /**
     * Also serves as the adapter's data. Click positions are looked up in this list, so it must
     * keep the same order and size as the rows on screen.
     */
    public List<XpopupBottomEntity> items;
    private Context context;

    private OnItemSelectedListener listener;

    public XpopupBottomDialog(@NonNull Context context, List<XpopupBottomEntity> items
            , OnItemSelectedListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
        this.items = items;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.layout_xpopup_document_bottom;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        RecyclerView view = findViewById(R.id.rl_view);
        view.setLayoutManager(new LinearLayoutManager(context));
        BaseQuickAdapter<XpopupBottomEntity, BaseViewHolder> adapter =
                new XpopupDocumentBottomAdapter();
        view.setAdapter(adapter);
        // The adapter is filled with the same list that the click handler indexes into by
        // position.
        adapter.setNewInstance(items);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@androidx.annotation.NonNull BaseQuickAdapter<?, ?> adapter,
                           @androidx.annotation.NonNull View view, int position) {
                // An item whose id is 0 closes the popup without notifying the listener; any other
                // id is passed on unchanged.
                if (items.get(position).getId() != 0) {
                    listener.onItemSelected(items.get(position).getId());
                }
                // Runs for every tap, so the popup closes whether or not a callback was made.
                dismiss();
            }
        });
    }


    public interface OnItemSelectedListener {
        /**
         * Receives the id of the tapped item, which is never 0.
         */
        void onItemSelected(int stauts);
    }
}
