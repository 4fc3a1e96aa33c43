// Replacement for XPopup (com.lxj.xpopup): confirm popup with a text field.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.lxj.xpopup.interfaces.OnInputConfirmListener;

public class InputConfirmPopupView extends ConfirmPopupView {
    public CharSequence inputContent;
    private CharSequence hint;
    private OnInputConfirmListener inputConfirmListener;
    private EditText editText;

    public InputConfirmPopupView(@NonNull Context context) {
        super(context);
    }

    public void setTitleContent(CharSequence title, CharSequence content, CharSequence hint) {
        setTitleContent(title, content);
        this.hint = hint;
    }

    public void setListener(OnInputConfirmListener inputConfirmListener) {
        this.inputConfirmListener = inputConfirmListener;
    }

    @Override
    void addInput(LinearLayout body) {
        editText = new EditText(getContext());
        editText.setText(inputContent);
        editText.setHint(hint);
        if (inputContent != null) {
            editText.setSelection(inputContent.length());
        }
        body.addView(editText);
    }

    @Override
    void onConfirmClick() {
        if (inputConfirmListener != null) {
            inputConfirmListener.onConfirm(editText.getText().toString().trim());
        }
        dismiss();
    }
}
