/*
 * Renders each ApplicationEntity as a titled section holding a nested four-column grid of its
 * ApplicationList items, bound by ApplicationListAdapter. A tap on a grid cell becomes that cell's
 * type string and goes to the OnTypeSelectedListener given at construction. The outer adapter only
 * routes selections and keeps no selection state of its own.
 */
package cn.cyroro.scanner.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.cyroro.scanner.R;
import cn.cyroro.scanner.entity.ApplicationEntity;
import cn.cyroro.scanner.entity.ApplicationList;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import org.jetbrains.annotations.NotNull;

/**
 * <p>
 * 用途：应用适配器
 */
public class ApplicationAdapter extends BaseQuickAdapter<ApplicationEntity, BaseViewHolder> {

    /**
     * May be null; taps on grid cells are then ignored.
     */
    private OnTypeSelectedListener listener;

    public ApplicationAdapter(OnTypeSelectedListener listener) {
        super(R.layout.item_application);
        this.listener = listener;
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, ApplicationEntity entity) {
        holder.setText(R.id.tv_title, entity.getTitle());
        // A new inner adapter and layout manager are created on every bind, so the grid always
        // shows the entity being bound and not one bound earlier to this holder.
        RecyclerView recyclerView = holder.getView(R.id.mApplicationList);
        recyclerView.setHasFixedSize(true);
        // Nested scrolling is off so the inner grid does not take scroll gestures from the outer
        // list.
        recyclerView.setNestedScrollingEnabled(false);
        BaseQuickAdapter<ApplicationList, BaseViewHolder> adapter = new ApplicationListAdapter();
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        recyclerView.setAdapter(adapter);
        adapter.setNewInstance(entity.getApplicationList());
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (listener != null) {
                    // The position is looked up in the same list handed to the inner adapter, so
                    // it maps to the tapped cell.
                    listener.onTypeSelected(entity.getApplicationList().get(position).getType());
                }
            }
        });
    }

    public interface OnTypeSelectedListener {
        void onTypeSelected(String type);
    }

}
