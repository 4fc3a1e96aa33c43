/*
 * Centered dialog for entering watermark text and choosing its color from a horizontal strip of
 * swatches. The constructor builds the views, fills the color list and gives it to
 * ColorHorizontalScrollView. On confirm, the text and the hex string at the strip's current
 * position go to WatermarkCallback. Cancel dismisses the dialog and then notifies the callback.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import cn.cyroro.scanner.R;
import cn.cyroro.scanner.widgets.ColorHorizontalScrollView;

import com.android.library.utils.StringUtils;
import com.android.library.utils.ToastHelper;

import java.util.ArrayList;
import java.util.List;

public class WatermarkDialog extends Dialog implements View.OnClickListener {
    private WatermarkCallback callback;
    private Context context;
    private EditText editText;
    private ColorHorizontalScrollView colorScrollView;
    /**
     * Hex color strings in the order they are handed to the strip; the strip's current position
     * indexes this list on confirm.
     */
    private List<String> colors = new ArrayList<>();

    public WatermarkDialog(Context context) {
        super(context, R.style.dialog_custom);
        this.context = context;
        Window win = getWindow();
        if (win != null) {
            win.setGravity(Gravity.CENTER);
        }
        setContentView(R.layout.dialog_add_watermark);
        this.initViews();
    }

    /**
     * Appends 20 entries; the order here is the order given to setData, and getCurrentPosition is
     * read as an index into this same list.
     */
    private void initColors() {
        colors.add("#000000");
        colors.add("#FFFFFF");
        colors.add("#FD1E1E");
        colors.add("#F3783C");
        colors.add("#FEA144");
        colors.add("#FFF79B");
        colors.add("#FFF214");
        colors.add("#7FDC13");
        colors.add("#1AA247");
        colors.add("#3AF3D2");
        colors.add("#6EDDFF");
        colors.add("#C4C4FF");
        colors.add("#4E6DD6");
        colors.add("#8D67B4");
        colors.add("#D517FF");
        colors.add("#FF2F91");
        colors.add("#FFDCFF");
        colors.add("#FF9ECE");
        colors.add("#C1BEB5");
        colors.add("#5E391F");
    }

    private void initViews() {
        editText = (EditText) findViewById(R.id.edt_content);
        colorScrollView = (ColorHorizontalScrollView) findViewById(R.id.mScrollView);
        findViewById(R.id.cancel).setOnClickListener(this);
        findViewById(R.id.confirm).setOnClickListener(this);

        Resources resource = context.getResources();
        DisplayMetrics dm = resource.getDisplayMetrics();
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = (int) ((double) (dm).widthPixels * 0.8);
        layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG;
        getWindow().setAttributes(layoutParams);
        // Outside taps are ignored, so the typed text is not lost to a stray tap.
        setCanceledOnTouchOutside(false);

        // The palette is filled before setData so that the strip receives every entry.
        initColors();
        colorScrollView.setData(colors);


    }

    /**
     * 设置文件内容回显
     *
     * @param content
     */
    public void setContent(String content) {
        editText.setText(content);
        // The cursor is moved after the last character; the check also keeps length() from being
        // called on null.
        if (StringUtils.isNotEmpty(content)) {
            editText.setSelection(content.length());
        }
    }

    /**
     * 设置输入提示
     *
     * @param hint
     */
    public void setHint(String hint) {
        editText.setHint(hint);
    }


    public void setCallback(WatermarkCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        int res = v.getId();
        // Dismisses first and then notifies, so the callback runs while the dialog is already
        // closing.
        if (res == R.id.cancel) {
            dismiss();
            if (callback != null) {
                callback.doCancel();
            }
        } else if (res == R.id.confirm) {
            if (callback != null) {
                // Empty text is refused with the same file-name-empty message the rename dialog
                // uses; with no callback set, confirm does nothing.
                if (StringUtils.isEmpty(editText.getText().toString())) {
                    ToastHelper.showDefaultToast(getContext().getString(R.string.file_name_empty));
                    return;
                }
                // If the strip's position is 2, the third entry of colors is passed. The dialog
                // stays open after confirm.
                callback.onConfirm(editText.getText().toString(), colors.get(colorScrollView.getCurrentPosition()));
            }
        }
    }

    /**
     * onConfirm gets the text and a hex color string from the palette; doCancel follows the
     * dismiss.
     */
    public interface WatermarkCallback {
        void onConfirm(String content,String color);
        void doCancel();
    }


}
