/*
 * An input dialog for editing a short text under a caller-given title and length limit. The
 * constructor binds the views, shows the limit in the hint text and caps the input at maxLength
 * characters. Confirm passes non-empty text to SignatureSubmitListener.onSubmit, and the close
 * icon dismisses.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import cn.cyroro.scanner.R;

import com.android.library.utils.StringUtils;
import com.android.library.utils.ToastHelper;

public class SignatureUpdateDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private SignatureSubmitListener listener;
    private EditText inputView;
    private String title;
    private int maxLength;


    public SignatureUpdateDialog(Context context, String title, int maxLength) {
        super(context, R.style.dialog_custom);
        this.context = context;
        this.title = title;
        this.maxLength = maxLength;
        setContentView(R.layout.dialog_sign_update);
        initViews();
    }

    private void initViews() {
        Window window = this.getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
        }
        TextView descView = findViewById(R.id.tv_des);
        TextView titleView = findViewById(R.id.tv_title);
        inputView = findViewById(R.id.edt_content);
        titleView.setText(title);
        // The hint string is used as a format with maxLength as its one argument, so a limit of 30
        // shows 30 in the hint.
        descView.setText(String.format(context.getString(R.string.user_signature_edit_hint), maxLength));
        // LengthFilter stops typing or pasting past maxLength characters, so onSubmit never gets
        // longer text; setFilters replaces any filters set in the layout.
        inputView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        findViewById(R.id.iv_delete).setOnClickListener(this);
        findViewById(R.id.tv_confirm).setOnClickListener(this);
    }

    public void setListener(SignatureSubmitListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_delete:
                dismiss();
                break;
            case R.id.tv_confirm:
                String content = inputView.getText().toString();
                // An empty input only shows a toast and onSubmit is not called.
                // The dialog is not dismissed on confirm.
                if (StringUtils.isEmpty(content)) {
                    ToastHelper.showDefaultToast(getContext().getString(R.string.user_signature_empty));
                    break;
                }
                // Closing the dialog after a valid submit is left to the listener.
                if (listener != null) {
                    listener.onSubmit(content);
                }
                break;
        }
    }

    public interface SignatureSubmitListener {
        void onSubmit(String content);
    }
}
