/*
 * A confirmation dialog set up in a chained style: Builder creates the instance, and each setter
 * stores a title, a description, a button text or a listener, then returns the dialog so the calls
 * can chain. The values are read only when the dialog is created. onCreate centres the window and
 * calls init, which inflates dialog_feedback_chat, copies each non-empty text over the layout's
 * default and sizes the window. Setters called after creation therefore do not update the views.
 * Either button dismisses the dialog first and then notifies the listener, if one is set.
 */
package com.melretia.onlinelibrary.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.melretia.onlinelibrary.R;

public class FeedBackDialog extends Dialog implements View.OnClickListener {

    private Context mContext;
    private String title, content,confirm,cancel;
    private TextView tvTitle,tvDescribe,tvConfirm,tvCancel;
    private ConfirmListener confirmListener;

    /**
     * Private, so instances come only from Builder.
     */
    private FeedBackDialog(Context context) {
        super(context, R.style.dialog_custom);
        this.mContext = context;
    }

    public static FeedBackDialog Builder(Context context) {
        return new FeedBackDialog(context);
    }

    private void init() {

        // Inflated with no parent, so the root's layout params from the XML are not applied. The
        // window width is set at the end of init instead.
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_feedback_chat, null);
        setContentView(view);
        tvTitle = view.findViewById(R.id.title);
        tvDescribe = view.findViewById(R.id.describe);
        tvConfirm = view.findViewById(R.id.confirm);
        tvCancel = view.findViewById(R.id.cancel);
        // Each text replaces the layout default only when it is non-empty, so an unset or empty
        // value keeps what the XML shows.
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        if (!TextUtils.isEmpty(content)){
            tvDescribe.setText(content);
        }
        if (!TextUtils.isEmpty(confirm)){
            tvConfirm.setText(confirm);
        }
        if (!TextUtils.isEmpty(cancel)){
            tvCancel.setText(cancel);
        }
        tvConfirm.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Width is 80% of the screen, truncated by the cast; on a 1080-pixel-wide screen it comes
        // to (int) 864.0, which is 864 pixels.
        layoutParams.width = (int) (mContext.getResources().getDisplayMetrics().widthPixels * 0.8);
        window.setAttributes(layoutParams);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.confirm) {
            // The listener runs after dismiss, so the dialog is already closing when doConfirm or
            // doCancel executes.
            dismiss();
            if (confirmListener!= null){
                confirmListener.doConfirm();
            }

        } else if (id == R.id.cancel) {
            dismiss();
            if (confirmListener!= null){
                confirmListener.doCancel();
            }
        } 
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (null != window) {
            window.setGravity(Gravity.CENTER);
        }
        init();
    }

    /**
     * Stores the cancel button text for init to apply.
     */
    public FeedBackDialog setCancle(String cancle) {
        this.cancel = cancle;
        return this;
    }
    public FeedBackDialog setConfim(String confim) {
        this.confirm = confim;
        return this;
    }

    public FeedBackDialog setConfirmListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
        return this;
    }

    

    public FeedBackDialog setDescribe(String describe) {
        this.content = describe;
        return this;
    }

    /**
     * Overloads Dialog.setTitle rather than overriding it. A String argument resolves here, and
     * the value is only stored for the title view in init, not set as the window title.
     */
    public FeedBackDialog setTitle(String title) {
        this.title = title;
        return this;
    }
    
    /**
     * Both methods must be implemented; the confirm button calls doConfirm and the cancel button
     * calls doCancel.
     */
    public interface ConfirmListener{
        void doConfirm();

        void doCancel();
    }
}
