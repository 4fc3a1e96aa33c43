/*
 * Centered dialog that offers an app update and then tracks the download with a progress bar and a
 * percentage label. The constructor only stores the callback. Views are built in onCreate, so
 * showUpdateAvailable and setProgress must wait until the dialog has been shown once, because the
 * view fields are null until then. Tapping agree calls UpdateCallback.startDownload and switches
 * the dialog into its downloading state, and the caller then feeds progress through setProgress.
 * The back key finishes the host activity, and outside taps are ignored.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.cyroro.scanner.R;

public class UpdateDialog extends Dialog implements View.OnClickListener {
    private UpdateCallback callback;
    /**
     * Cast to Activity by the back-key handler, so it must be an Activity.
     */
    private Context context;
    private ProgressBar progressBar;
    private TextView tvNumber;
    private TextView tvAgree;
    private TextView tvServiceLoad;
    private TextView tvDes;

    public UpdateDialog(Context context, UpdateCallback callback) {
        super(context, R.style.dialog_custom);
        this.context = context;
        this.callback = callback;
    }

    private void initViews() {
        View rootView = LayoutInflater.from(context).inflate(R.layout.dialog_app_update, null);
        setContentView(rootView);
        progressBar = (ProgressBar) rootView.findViewById(R.id.mProgressBar);
        tvNumber = (TextView) rootView.findViewById(R.id.tv_number);
        tvAgree = (TextView) rootView.findViewById(R.id.tv_agree);
        // tvAgree and tvServiceLoad are shown one at a time, and every state change flips both.
        tvServiceLoad = (TextView) rootView.findViewById(R.id.tv_service_load);
        tvDes = (TextView) rootView.findViewById(R.id.tv_des);
        TextView tvCancel = (TextView) rootView.findViewById(R.id.tv_cancel);
        ImageView ivClose = (ImageView) rootView.findViewById(R.id.iv_close);

        tvCancel.setOnClickListener(this);
        ivClose.setOnClickListener(this);
        tvAgree.setOnClickListener(this);
        tvServiceLoad.setOnClickListener(this);

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        Resources resource = context.getResources();
        DisplayMetrics dm = resource.getDisplayMetrics();
        lp.width = (int) ((double) (dm).widthPixels * 0.8);// 宽度
        dialogWindow.setAttributes(lp);
    }

    /**
     * Returns the buttons and the description to the initial offer state.
     */
    public void showUpdateAvailable() {
        tvAgree.setVisibility(View.VISIBLE);
        tvServiceLoad.setVisibility(View.GONE);
        tvDes.setText("有最新版本，是否更新");
    }

    public void setProgress(int progress) {
        progressBar.setProgress(progress);
        this.tvNumber.setText(progress + "%");
        // Values 0 and 1 change only the bar and the number, 2 to 99 show the downloading state,
        // and 100 or more show the finished state with agree visible again. For example,
        // setProgress(50) hides agree, and setProgress(100) brings it back.
        if (progress > 1 && progress < 100) {
            tvAgree.setVisibility(View.GONE);
            tvServiceLoad.setVisibility(View.VISIBLE);
            tvDes.setText("下载中...，请勿关闭!");
        } else if (progress >= 100) {
            tvAgree.setVisibility(View.VISIBLE);
            tvServiceLoad.setVisibility(View.GONE);
            tvDes.setText("最新版本下载完成");
        }
    }

    @Override
    public void onClick(View v) {
        // tv_service_load is registered as a click target but lands in the default case, so
        // tapping it does nothing.
        switch (v.getId()) {
            case R.id.tv_agree://同意
                if (callback != null) {
                    callback.startDownload();
                }
                // The switch to the downloading state happens at once, before any progress
                // arrives, and it hides agree so it cannot be tapped again.
                tvAgree.setVisibility(View.GONE);
                tvServiceLoad.setVisibility(View.VISIBLE);
                tvDes.setText("下载中...，请勿关闭!");

                break;
            // The cancel button and the close icon share one path; neither dismisses the dialog
            // itself.
            case R.id.tv_cancel:
            case R.id.iv_close:
                if (callback != null) {
                    callback.cancel();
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
        DialogInterface.OnKeyListener onKeyListener = new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Back on the first press finishes the whole activity rather than just closing the
                // dialog.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {//具体的KEY码可以在KeyEvent类里查看
                    ((Activity) context).finish();
                    return true;//不会继续传递KEYCODE_BACK
                } else {
                    return false;
                }
            }
        };
        // Outside taps cannot close it, so only the buttons or back end the prompt.
        setCanceledOnTouchOutside(false);
        setOnKeyListener(onKeyListener);
        initViews();
    }


    public interface UpdateCallback {
        void startDownload();

        void cancel();
    }


}
