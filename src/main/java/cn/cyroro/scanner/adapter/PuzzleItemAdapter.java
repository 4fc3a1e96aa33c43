/*
 * Binds one cell of a collage page: it sizes the cell's root layout as a fraction of the whole
 * page area chosen by the layout type, then loads the image path with rounded corners. Types 0 to
 * 4 each use a fixed split, and any other type divides both sides by three.
 */
package cn.cyroro.scanner.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import cn.cyroro.scanner.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.imageloader.ImageLoader;

import org.jetbrains.annotations.NotNull;

public class PuzzleItemAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private Context context;
    /**
     * The page area that all cells of one page share.
     */
    private int totalWidth;
    private int totalHeight;

    private int layoutType;

    public PuzzleItemAdapter(Context context, int totalWidth, int totalHeight, int layoutType) {
        super(R.layout.item_puzzle);
        this.context = context;
        this.totalWidth = totalWidth;
        this.totalHeight = totalHeight;
        this.layoutType = layoutType;
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, String data) {
        RelativeLayout relativeLayout = (RelativeLayout) holder.getView(R.id.rl_root);

        ViewGroup.LayoutParams layoutParams = relativeLayout.getLayoutParams();
        // Type 0 gives full-width halves, 1 gives two columns, 2 a 2×2 grid, 3 three columns in
        // two rows, and 4 two columns in three rows. For a 900×1200 area, type 3 gives 300×600
        // cells. Integer division drops remainders, so the cells can total a few pixels less than
        // the area.
        if (layoutType == 0) {
            layoutParams.width = totalWidth;
            layoutParams.height = totalHeight / 2;
        } else if (layoutType == 1) {
            layoutParams.width = totalWidth / 2;
            layoutParams.height = totalHeight;
        } else if (layoutType == 2) {
            layoutParams.width = totalWidth / 2;
            layoutParams.height = totalHeight / 2;
        } else if (layoutType == 3) {
            layoutParams.width = totalWidth / 3;
            layoutParams.height = totalHeight / 2;
        } else if (layoutType == 4) {
            layoutParams.width = totalWidth / 2;
            layoutParams.height = totalHeight / 3;
        } else {
            layoutParams.width = totalWidth / 3;
            layoutParams.height = totalHeight / 3;
        }

        relativeLayout.setLayoutParams(layoutParams);
        ImageLoader.loadRound(context, data, holder.getView(R.id.iv_photo), 4, true);

    }
}
