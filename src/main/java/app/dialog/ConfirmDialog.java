/*
 * Shows a centered two-button confirmation with an optional title and a message, and forwards the
 * taps to ConfirmCallback. Views are inflated in onCreate, so the title and message must be passed
 * to the constructor; nothing changes them afterwards. Neither button dismisses the dialog; that
 * is left to the callback.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.cyroro.scanner.R;

import com.android.library.utils.StringUtils;

public class ConfirmDialog extends Dialog implements View.OnClickListener {
    /**
     * Optional; without it, both buttons do nothing.
     */
    private ConfirmCallback callback;
    private Context context;
    private String title;
    private String message;

    public ConfirmDialog(Context context, String message) {
        // The title is null here, so the layout's own title text stays.
        this(context, null, message);
    }

    public ConfirmDialog(Context context, String title, String message) {
        super(context, R.style.dialog_custom);
        this.context = context;
        this.title = title;
        this.message = message;
    }


    private void initViews() {
        View rootView = LayoutInflater.from(context).inflate(R.layout.dialog_confirm, null);
        setContentView(rootView);
        TextView tvTitle = (TextView) rootView.findViewById(butterknife.R.id.title);
        TextView tvMessage = (TextView) rootView.findViewById(R.id.describe);
        TextView tvConfirm = (TextView) rootView.findViewById(R.id.confirm);
        TextView tvCancel = (TextView) rootView.findViewById(R.id.cancel);
        // A null or empty title or message leaves the layout's text in place rather than blanking
        // it.
        if (StringUtils.isNotEmpty(title)) {
            tvTitle.setText(title);
        }
        if (StringUtils.isNotEmpty(message)) {
            tvMessage.setText(message);
        }
        tvConfirm.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        Resources resource = context.getResources();
        DisplayMetrics dm = resource.getDisplayMetrics();
        // 80% of the screen width, truncated; a 720-pixel-wide screen gives 576 pixels.
        lp.width = (int) ((double) (dm).widthPixels * 0.8);// 宽度
        dialogWindow.setAttributes(lp);
    }

    public void setCallback(ConfirmCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        // Only the confirm and cancel views are registered, so the default case is never reached
        // from this dialog's own views.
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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window win = getWindow();
        if (win != null) {
            win.setGravity(Gravity.CENTER);
        }
        initViews();
    }


    /**
     * Called on each tap; the dialog stays open until the implementation dismisses it.
     */
    public interface ConfirmCallback {
        void doConfirm();

        void doCancel();
    }


}
