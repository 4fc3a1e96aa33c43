/*
 * Shows a centered modal that asks the user to accept the service agreement and the privacy
 * policy, and reports the choice through AgreementCallback. The constructor only stores the
 * context. The layout is inflated and wired in onCreate through initViews, so the views exist only
 * once the dialog has first been shown. The two underlined policy titles open a web page in
 * CommonH5Actvity, and the back key finishes the host activity instead of only closing the dialog.
 * Agree and disagree never dismiss the dialog; the callback decides what happens next.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.cyroro.scanner.R;
import cn.cyroro.scanner.ui.webview.CommonH5Actvity;

public class AgreementDialog extends Dialog implements View.OnClickListener {
    /**
     * Optional; while null, the agree and disagree taps do nothing.
     */
    private AgreementCallback callback;
    /**
     * Kept separately because onClick and the back-key handler cast it to Activity, so a
     * non-Activity context would fail with ClassCastException there.
     */
    private Context context;

    public AgreementDialog(Context context) {
        super(context, R.style.dialog_custom);
        this.context = context;
    }

    private void initViews() {
        View rootView = LayoutInflater.from(context).inflate(R.layout.dialog_agreement, null);
        setContentView(rootView);
        TextView tvServer = (TextView) rootView.findViewById(R.id.tv_server);
        TextView tvPrivacy = (TextView) rootView.findViewById(R.id.tv_privacy);
        TextView tvAgree = (TextView) rootView.findViewById(R.id.tv_agree);
        TextView tvDisagree = (TextView) rootView.findViewById(R.id.tv_disagree);
        // setFlags replaces every paint flag with the underline flag alone, so anti-aliasing has
        // to be switched back on right after.
        tvServer.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        tvServer.getPaint().setAntiAlias(true);//抗锯齿
        // Wraps the localized title in 《》 title marks.
        tvServer.setText("《" + getContext().getString(R.string.setting_agreement) + "》");
        tvPrivacy.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        tvPrivacy.getPaint().setAntiAlias(true);//抗锯齿
        tvPrivacy.setText("《" + getContext().getString(R.string.setting_privacy) + "》");
        tvAgree.setOnClickListener(this);
        tvDisagree.setOnClickListener(this);
        tvServer.setOnClickListener(this);
        tvPrivacy.setOnClickListener(this);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        Resources resource = context.getResources();
        DisplayMetrics dm = resource.getDisplayMetrics();
        // Width is 90% of the screen width, truncated to an int; a 1080-pixel-wide screen gives
        // 972 pixels.
        lp.width = (int) ((double) (dm).widthPixels * 0.9);// 宽度
        dialogWindow.setAttributes(lp);
    }

    public void setCallback(AgreementCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_agree://同意
                if (callback != null) {
                    callback.doConfirm();
                }
                break;
            case R.id.tv_disagree://不同意
                if (callback != null) {
                    callback.doCancel();
                }
                break;
            case R.id.tv_privacy://隐私协议
                // Opens the policy page titled with the same localized string as the link; the 150
                // is passed to startWithZoom unchanged.
                CommonH5Actvity.startWithZoom((Activity) context, "http://www.vendor.example/html/privacy_scanner.html", this.getContext().getString(R.string.setting_privacy), 150);
                break;
            case R.id.tv_server://服务协议
                CommonH5Actvity.startWithZoom((Activity) context, "http://www.vendor.example/html/eula_scanner.html", this.getContext().getString(R.string.setting_agreement), 150);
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
        DialogInterface.OnKeyListener onKeyListener = new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Only the first back event acts; auto-repeat events from holding the key fall
                // through as unhandled.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {//具体的KEY码可以在KeyEvent类里查看
                    ((Activity) context).finish();
                    return true;//不会继续传递KEYCODE_BACK
                } else {
                    return false;
                }
            }
        };
        // Outside taps cannot close it, so the user has to tap agree or disagree, or press back,
        // which leaves the activity.
        setCanceledOnTouchOutside(false);
        setOnKeyListener(onKeyListener);
        initViews();
    }


    /**
     * Receives the user's choice; implementations must dismiss the dialog themselves if they want
     * it closed.
     */
    public interface AgreementCallback {
        void doConfirm();

        void doCancel();
    }


}
