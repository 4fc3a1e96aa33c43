/*
 * A centered confirm-and-cancel dialog whose message can be replaced after creation through
 * setDescribe. Unlike ConfirmDialog, it builds its views in the constructor, so setDescribe works
 * before show. Button taps go to NewConfirmCallback, and the dialog does not dismiss itself.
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
import android.widget.TextView;

import cn.cyroro.scanner.R;

import com.android.library.utils.StringUtils;

public class NewConfirmDialog extends Dialog implements View.OnClickListener {
    /**
     * Optional; while null, both buttons do nothing.
     */
    private NewConfirmCallback callback;
    private Context context;
    private TextView describeView;
    private String message;

    public NewConfirmDialog(Context context, String message) {
        this(context, null, message);
    }

    public NewConfirmDialog(Context context, String title, String message) {
        super(context, R.style.dialog_custom);
        this.context = context;
        this.message = message;
        Window win = getWindow();
        if (win != null) {
            win.setGravity(Gravity.CENTER);
        }
        // The content is set in the constructor so that describeView exists before any setDescribe
        // call.
        setContentView(R.layout.dialog_new_confirm);
        this.initViews();
    }

    private void initViews() {
        describeView = (TextView) findViewById(R.id.describe);
        TextView tvConfirm = (TextView) findViewById(R.id.confirm);
        TextView tvCancel = (TextView) findViewById(R.id.cancel);
        // A null or empty message keeps the layout's default text.
        if (StringUtils.isNotEmpty(message)) {
            describeView.setText(message);
        }
        tvConfirm.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        Resources resource = context.getResources();
        DisplayMetrics dm = resource.getDisplayMetrics();
        // 80% of the screen width, truncated; 1080 pixels gives 864.
        lp.width = (int) ((double) (dm).widthPixels * 0.8);// 宽度
        dialogWindow.setAttributes(lp);
    }

    public void setCallback(NewConfirmCallback callback) {
        this.callback = callback;
    }

    public void setDescribe(String message) {
        // Unlike the constructor path, this sets the text even when it is empty.
        describeView.setText(message);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.confirm:
                if (callback != null) {
                    callback.doConfirm();
                }
                break;
            case R.id.cancel:
                if (callback != null) {
                    callback.doCancel();
                }
                break;
            default:
                break;
        }
    }


    /**
     * Called on each tap; the implementation decides whether to dismiss.
     */
    public interface NewConfirmCallback {
        void doConfirm();

        void doCancel();
    }


}
