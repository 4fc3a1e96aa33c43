/*
 * Connects the activity's public view fields to views in its layout and sends clicks on the
 * watermark, page-setting and share views to onViewClicked. The binding keeps its own references
 * to those three views so that unbind can detach their listeners. unbind also nulls the activity's
 * fields and may run only once.
 */
package cn.cyroro.scanner.ui.pdf;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.cyroro.scanner.R;

public class PDFPreviewActivity_ViewBinding implements Unbinder {
    private PDFPreviewActivity target;

    private View waterMarkView;
    private View pageSettingView;
    private View shareView;

    @UiThread
    public PDFPreviewActivity_ViewBinding(PDFPreviewActivity target) {
        // Looks views up under the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PDFPreviewActivity_ViewBinding(final PDFPreviewActivity target, View source) {
        this.target = target;

        View view;
        // ButterKnife's required lookups throw IllegalStateException when the id is missing or has
        // the wrong view type.
        target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_pdf_water_mark, "field 'tvPdfWaterMark' and method 'onViewClicked'");
        target.tvPdfWaterMark = Utils.castView(view, R.id.tv_pdf_water_mark, "field 'tvPdfWaterMark'", TextView.class);
        // Kept so unbind can remove this listener later.
        waterMarkView = view;
        // A debouncing listener drops repeat clicks that come in too fast, so a double tap does
        // not run the action twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_pdf_page_setting, "field 'tvPdfPageSetting' and method 'onViewClicked'");
        target.tvPdfPageSetting = Utils.castView(view, R.id.tv_pdf_page_setting, "field 'tvPdfPageSetting'", TextView.class);
        pageSettingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvListIndex = Utils.findRequiredViewAsType(source, R.id.tv_list_index, "field 'mTvListIndex'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_share, "field 'mLlShare' and method 'onViewClicked'");
        target.mLlShare = Utils.castView(view, R.id.ll_share, "field 'mLlShare'", LinearLayout.class);
        shareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PDFPreviewActivity target = this.target;
        // A second unbind fails loudly instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvList = null;
        target.tvPdfWaterMark = null;
        target.tvPdfPageSetting = null;
        target.mTvListIndex = null;
        target.mLlShare = null;

        // Detaching listeners stops clicks from calling back into the released activity.
        waterMarkView.setOnClickListener(null);
        waterMarkView = null;
        pageSettingView.setOnClickListener(null);
        pageSettingView = null;
        shareView.setOnClickListener(null);
        shareView = null;
    }
}
