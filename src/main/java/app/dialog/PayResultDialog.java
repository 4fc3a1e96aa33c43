/*
 * Shows the outcome of a payment in one of three states: failed, success, or no payment record
 * found. showStatus fills the title, button text and body for the given status and stores it. The
 * submit button later hands that same status to PayResultListener.onConfirm, so the caller decides
 * the next step per state, while the close icon just dismisses. Views are bound and the window is
 * sized in the constructor, so showStatus can be called right after construction.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cyroro.scanner.R;

public class PayResultDialog extends Dialog implements View.OnClickListener {

    /**
     * Status codes accepted by showStatus and returned through onConfirm; any other value leaves
     * the texts unchanged but is still stored and passed on.
     */
    public static final int STATUS_FAILED = 0;
    public static final int STATUS_SUCCESS = 1;
    public static final int STATUS_NO_RECORD = 2;
    private Context context;
    private TextView titleView, contentView, submitView;
    private ImageView deleteView;

    private PayResultListener listener;
    private int status;

    public PayResultDialog(Context context) {
        super(context, R.style.dialog_custom);
        this.context = context;
        setContentView(R.layout.dialog_pay_result);
        initViews();
    }

    private void initViews() {
        Window window = this.getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
        }
        titleView = findViewById(R.id.tvTitle);
        contentView = findViewById(R.id.tv_content);
        submitView = findViewById(R.id.tv_submit);
        deleteView = findViewById(R.id.iv_delete);

        submitView.setOnClickListener(this);
        deleteView.setOnClickListener(this);

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = context.getResources().getDisplayMetrics();
        // 80% of the screen width, e.g. 720 px gives 576 px.
        lp.width = (int) (d.widthPixels * 0.8);
        dialogWindow.setAttributes(lp);
    }

    public void setListener(PayResultListener listener) {
        this.listener = listener;
    }

    // status : 0 失败 ，1 成功， 2 查无付费成功记录
    public void showStatus(int status, String content) {
        this.status = status;
        switch (status) {
            case STATUS_FAILED:
                //支付失败
                titleView.setText(getContext().getString(R.string.vip_payment_failed));
                submitView.setText(getContext().getString(R.string.vip_refresh));
                contentView.setText(getContext().getString(R.string.vip_payment_failed_hint));
                break;
            case STATUS_SUCCESS:
                //支付成功
                titleView.setText(getContext().getString(R.string.vip_payment_success));
                submitView.setText(getContext().getString(R.string.vip_go));

                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(getContext().getString(R.string.vip_payment_success_hint));
                // start and end bracket the inserted content, e.g. with a 10-character hint and
                // content "Month", start is 10 and end is 17, so the span covers "[Month]" but
                // neither the hint nor the trailing text.
                int start = stringBuilder.length();
                stringBuilder.append("[").append(content).append("]");
                int end = stringBuilder.length();
                stringBuilder.append("VIP!");

                SpannableString spannableString = new SpannableString(stringBuilder);
                spannableString.setSpan(
                        new ForegroundColorSpan(Color.parseColor("#FF4747")),
                        start, end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                contentView.setText(spannableString);
                // The close icon is hidden in the success state, leaving the submit button as the
                // only one of the two controls.
                deleteView.setVisibility(View.GONE);

                break;
            case STATUS_NO_RECORD:
                // 查无付费成功记录，显示联系方式
                titleView.setText(getContext().getString(R.string.vip_search));
                submitView.setText(getContext().getString(R.string.vip_confirm));

                StringBuilder stringBuilder_ = new StringBuilder();
                stringBuilder_.append("查无付费成功记录，有疑问请联系：");
                // The span starts after the fixed prefix and runs to the end, so it colors only
                // the passed content; a null content is appended as the text "null".
                int emailStart = stringBuilder_.length();
                stringBuilder_.append(content);

                SpannableString spannableString_ = new SpannableString(stringBuilder_);
                spannableString_.setSpan(
                        new ForegroundColorSpan(Color.parseColor("#189AD5")),
                        emailStart, stringBuilder_.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                contentView.setText(spannableString_);

                break;
        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                if (listener != null) {
                    // status is whatever showStatus last stored; before any showStatus call it is
                    // 0, the failed code.
                    listener.onConfirm(status);
                }
                break;
            case R.id.iv_delete:
                dismiss();
                break;
        }
    }

    public interface PayResultListener {
        void onConfirm(int status);
    }
}
