// Stand-in for Tencent GDT ads: a native express ad's view; render() fills it with the placeholder (rendered, then exposure).
package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.qq.e.comm.compliance.DownloadConfirmListener;
import com.qq.e.comm.util.AdPlaceholder;

public class NativeExpressADView extends FrameLayout {
    private final NativeExpressAD.NativeExpressADListener listener;

    NativeExpressADView(Context context, ADSize size, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        this.listener = listener;
        setLayoutParams(new ViewGroup.LayoutParams(
                size.getWidth() > 0 ? size.getWidth() : ViewGroup.LayoutParams.MATCH_PARENT,
                size.getHeight() > 0 ? size.getHeight() : ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Rendering always succeeds in this stub; onRenderFail never fires, unlike GDT, which reports
     * failed renders through it.
     */
    public void render() {
        AdPlaceholder.post(() -> {
            removeAllViews();
            addView(AdPlaceholder.view(getContext()));
            listener.onRenderSuccess(this);
            AdPlaceholder.post(() -> listener.onADExposure(this));
        });
    }

    /** Nothing is downloaded from a placeholder. */
    public void setDownloadConfirmListener(DownloadConfirmListener listener) {
    }

    public void destroy() {
        removeAllViews();
    }
}
