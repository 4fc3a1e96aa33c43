/*
 * Centered dialog with a text field for entering a new name. The field is pre-filled through
 * setName and the title is set through setTitleText. Views are built in the constructor, so these
 * setters work before show. Cancel dismisses the dialog. With a callback set, confirm rejects
 * empty text with a toast and otherwise passes the text to RenameCallback, leaving the dialog open
 * for the caller to dismiss.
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
import android.widget.TextView;

import cn.cyroro.scanner.R;

import com.android.library.utils.StringUtils;
import com.android.library.utils.ToastHelper;

public class RenameDialog extends Dialog implements View.OnClickListener {
    private RenameCallback callback;
    private Context context;
    private EditText editText;
    private TextView titleView;

    public RenameDialog(Context context) {
        super(context, R.style.dialog_custom);
        this.context = context;
        Window win = getWindow();
        if (win != null) {
            win.setGravity(Gravity.CENTER);
        }
        setContentView(R.layout.dialog_file_rename);
        this.initViews();
    }

    private void initViews() {
        editText = (EditText) findViewById(R.id.edt_content);
        titleView = (TextView) findViewById(R.id.tv_title);
        findViewById(R.id.cancel).setOnClickListener(this);
        findViewById(R.id.confirm).setOnClickListener(this);

        Resources resource = context.getResources();
        DisplayMetrics dm = resource.getDisplayMetrics();
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // 80% of the screen width, truncated; 720 pixels gives 576.
        layoutParams.width = (int) ((double) (dm).widthPixels * 0.8);
        layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG;
        getWindow().setAttributes(layoutParams);
        // Outside taps are ignored; the buttons or the back key close it.
        setCanceledOnTouchOutside(false);

    }

    /**
     * 设置文件内容回显
     *
     * @param content
     */
    public void setName(String content) {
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


    public void setCallback(RenameCallback callback) {
        this.callback = callback;
    }

    public void setTitleText(String title) {
        titleView.setText(title);
    }

    @Override
    public void onClick(View v) {
        int res = v.getId();
        // Cancel only dismisses and does not notify the callback.
        if (res == R.id.cancel) {
            dismiss();
        } else if (res == R.id.confirm) {
            if (callback != null) {
                // The empty check runs only when a callback is set; without one, confirm does
                // nothing.
                if (StringUtils.isEmpty(editText.getText().toString())) {
                    ToastHelper.showDefaultToast(
                            getContext().getString(R.string.file_name_empty));
                    return;
                }
                // The dialog is not dismissed here, so the callback can keep it open, for example
                // after rejecting a name.
                callback.onConfirm(editText.getText().toString());
            }

        }
    }

    /**
     * Receives the text exactly as typed.
     */
    public interface RenameCallback {
        void onConfirm(String newContent);
    }

}
