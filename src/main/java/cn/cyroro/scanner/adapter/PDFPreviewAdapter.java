/*
 * Lays out page images as a PDF preview and sizes each ImageView from the page-margin flag and the
 * orientation that the PDFConstants singleton holds. The constructor captures those settings along
 * with pixel sizes for a 10dp margin and a 365dp page width. updateDisplaySettings reads the
 * settings again and rebinds all rows only when one of them changed. convert applies the margins,
 * chooses a size rule from the orientation id, and then loads the page's preferred path through
 * Glide at its original size.
 */
package cn.cyroro.scanner.adapter;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.cyroro.scanner.R;
import cn.cyroro.scanner.common.PDFConstants;
import cn.cyroro.scanner.db.NewFileEntity;
import cn.cyroro.scanner.entity.PDFPreviewOrientationEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.ui.WatermarkBuilder;

import com.bumptech.glide.Glide;

import com.blankj.utilcode.util.ActivityUtils;

import com.bumptech.glide.request.RequestOptions;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.jetbrains.annotations.NotNull;

public class PDFPreviewAdapter extends BaseQuickAdapter<NewFileEntity, BaseViewHolder> {
    /**
     * A boxed Boolean, which updateDisplaySettings compares with == against a primitive; the
     * comparison unboxes it.
     */
    private Boolean showMargin;
    private PDFPreviewOrientationEntity orientation;
    /**
     * Computed from the top activity at construction time and not recomputed afterwards.
     */
    private int margin;
    private int maxWidth;

    public PDFPreviewAdapter() {
        super(R.layout.item_pdf_preview);
        PDFConstants.Companion companion = PDFConstants.Companion;
        showMargin = companion.getInstance().isPageMargin();
        orientation = companion.getInstance().getSelectedOrientation();
        margin = AutoSizeUtils.dp2px(ActivityUtils.getTopActivity(), 10);
        maxWidth = AutoSizeUtils.dp2px(ActivityUtils.getTopActivity(), 365);
    }

    /**
     * Removes the layout's second child, if there is one, and leaves the first child in place.
     */
    private void removeExtraView(RelativeLayout rl) {
        if (rl.getChildCount() > 1) {
            rl.removeViewAt(1);
        }
    }

    /**
     * Builds a watermark from WatermarkBuilder's shared instance with the given text and size, a
     * faint translucent color, a text size of 16 and a rotation of -30 degrees, then adds it to
     * the layout. It returns early for empty text, for a zero width or height, or when the layout
     * already has more than one child, which keeps repeated calls from stacking watermarks.
     */
    private void addTextOverlay(String watermarkText, RelativeLayout rl, int maxW, int maxH) {
        String s = maxW + " --" + maxH;
        if (TextUtils.isEmpty(watermarkText)) {
            return;
        }

        if (maxW == 0 || maxH == 0) {
            return;
        }

        if (rl.getChildCount() > 1) {
            return;
        }
        WatermarkBuilder builder = WatermarkBuilder.getInstance();

        builder.setText(watermarkText)
                .setSize(maxW, maxH)
                .setColor(0x22DDDDDD)
                .setTextSize(16)
                .setRotation(-30)
                .addToLayout(rl)
        ;
    }

    public void updateDisplaySettings() {
        PDFConstants.Companion companion = PDFConstants.Companion;
        boolean showMargin = companion.getInstance().isPageMargin();
        PDFPreviewOrientationEntity orientation = companion.getInstance().getSelectedOrientation();
        // Returns without work when neither the margin flag nor the orientation id has changed.
        if (this.showMargin == showMargin && this.orientation.getId() == orientation.getId()) return;
        this.showMargin = showMargin;
        this.orientation = orientation;
        //为了更新然后重新排版
        for (NewFileEntity item : getData()) {
            boolean pdfPreviewRefresh = item.getPdfPreviewRefresh();
            item.setPdfPreviewRefresh(!pdfPreviewRefresh);
        }
        notifyDataSetChanged();
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, NewFileEntity item) {
        ImageView imageView = holder.getView(R.id.iv_photo);

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
        // Margins are set explicitly in both cases because recycled views keep the layout params
        // from their previous bind.
        if (showMargin) {
            layoutParams.setMargins(margin, margin, margin, margin);
        } else {
            layoutParams.setMargins(0, 0, 0, 0);
        }
        switch (orientation.getId()) {

            // Orientation id 0 fills the parent's width and lets adjustViewBounds set the height
            // from the image's own aspect ratio.
            case 0:
                imageView.setAdjustViewBounds(true);
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                break;
            // Id 1 uses a fixed portrait box: width is maxWidth, minus both margins when margins
            // are on, and height is width × 1.414. With maxWidth 1000 px and margin 30 px, the
            // width is 940 and the height is (int)1329.16 = 1329.
            case 1:

                imageView.setAdjustViewBounds(false);
                if (showMargin) {
                    layoutParams.width = maxWidth - margin * 2;
                } else {
                    layoutParams.width = maxWidth;
                }
                layoutParams.height = (int) (layoutParams.width * 1.414); // 设置高度为宽度的 1.414 倍
                break;
            // Any other id uses a landscape box, where height is width / 1.414. For example, a
            // width of 940 px gives (int)664.78 = 664.
            default:
                imageView.setAdjustViewBounds(false);
                if (showMargin) {
                    layoutParams.width = maxWidth - margin * 2;
                } else {
                    layoutParams.width = maxWidth;
                }
                layoutParams.height = (int) (layoutParams.width / 1.414); // 设置高度为宽度除以 1.414
                break;
        }

        imageView.setLayoutParams(layoutParams);
        // 按原图尺寸加载
        RequestOptions requestOptions = new RequestOptions();
        // Integer.MIN_VALUE is Glide's Target.SIZE_ORIGINAL value, so the image is decoded at full
        // size instead of being scaled to the view's size.
        requestOptions = requestOptions.override(Integer.MIN_VALUE, Integer.MIN_VALUE);

        Glide.with(getContext())
                .load(item.getPreferredPath())
                .apply(requestOptions)
                .into(imageView);
    }
}
