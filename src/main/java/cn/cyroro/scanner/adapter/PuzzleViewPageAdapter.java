/*
 * Splits a list of pages into collage pages for a pager. Each adapter item is one page whose
 * nested grid RecyclerView holds a PuzzleItemAdapter for that page's slice of paths. The layout
 * type set through setType fixes both the images per page (getPageSize) and the grid columns
 * (getSpanCount), which match the cell fractions that PuzzleItemAdapter uses for the same type.
 * Every inflated page view is also appended to views for callers.
 */
package cn.cyroro.scanner.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.cyroro.scanner.R;
import cn.cyroro.scanner.db.NewFileEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class PuzzleViewPageAdapter extends RecyclerView.Adapter<PuzzleViewPageAdapter.ViewHolder> {
    private Context context;
    private List<NewFileEntity> files;
    /**
     * Changing the type does not rebind; the caller must notify the adapter so counts and grids
     * follow the new type.
     */
    private int type = 0;
    private int itemWidth;
    private int itemHeight;
    private int pageOffset = 0;
    /**
     * Grows by one for each created holder and is never cleared here.
     */
    private List<View> views = new ArrayList<>();

    public PuzzleViewPageAdapter(Context context, List<NewFileEntity> files, int itemWidth, int itemHeight) {
        this.context = context;
        this.files = files;
        this.itemWidth = itemWidth;
        this.itemHeight = itemHeight;
    }

    public List<View> getViews() {
        return views;
    }

    /**
     * Returns the columns per type: one for type 0, two for types 1, 2 and 4, and three for type 3
     * and any other value.
     */
    public int getSpanCount() {
        switch (getType()) {
            case 0:
                return 1;
            case 1:
            case 2:
            case 4:
                return 2;
            case 3:
            default:
                return 3;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String currentPage = "当前页" + position;

        // Page p covers indices p·size through (p+1)·size−1. With type 2 (four per page), page 1
        // covers indices 4 to 7.
        int value = getPageSize(getType());
        String value1 = "当前页需要的数量" + value;
        int startIndex = position * value;
        String value2 = "当前索引起始位置" + startIndex;

        int endIndex = (position + 1) * value - 1;
        String value3 = "当前索引结束位置" + endIndex;

        List<String> subList = new ArrayList<>();
        for (int i = startIndex; i <= endIndex; i++) {
            String value4 = "索引" + i;
            // Indices past the end of files are skipped, so the last page can be partly filled.
            if (i < files.size()) {
                subList.add(files.get(i).getPreferredPath());
            }
        }

        // A new layout manager and item adapter are created on every bind, so a recycled page
        // always reflects the current type.
        holder.recyclerView.setLayoutManager(new GridLayoutManager(context, getSpanCount()));
        BaseQuickAdapter<String, BaseViewHolder> itemAdapter = new PuzzleItemAdapter(context, itemWidth, itemHeight, getType());
        holder.recyclerView.setAdapter(itemAdapter);
        itemAdapter.setNewInstance(subList);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_puzzle_viewpage, parent, false);
        views.add(inflate);
        return new ViewHolder(inflate);
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int getItemCount() {
        // Returns 1 even for an empty list, so one empty page still shows. Otherwise it rounds up;
        // for example, seven files with type 2 give ceil(7/4) = 2 pages.
        if (files.size() <= getPageSize(getType())) {
            return 1;
        }
        return (int) Math.ceil((double) files.size() / getPageSize(getType()));
    }

    public int getType() {
        return type;
    }

    /**
     * Returns images per page: 2 for types 0 and 1, 4 for type 2, 6 for types 3 and 4, and 9 for
     * any other value. Each count equals the columns from getSpanCount times the rows implied by
     * PuzzleItemAdapter's cell height.
     */
    private int getPageSize(int type) {
        switch (type) {
            case 0:
            case 1:
                return 2;
            case 2:
                return 4;
            case 3:
            case 4:
                return 6;
            default:
                return 9;
        }
    }

    /**
     * Holds the page's nested rv_list, which onBindViewHolder fills with a fresh grid.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public RecyclerView recyclerView;

        public ViewHolder(View itemView) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.rv_list);
        }
    }
}
