/*
 * A custom-styled dialog whose tip text is one span: the first hint string, the crop-preview icon
 * centred inline, then the second hint. The only button dismisses it.
 */
package app.dialog;

import android.app.Activity;
import android.os.Bundle;

import cn.cyroro.scanner.R;
import cn.cyroro.scanner.databinding.DialogSubTipBinding;

import com.blankj.utilcode.util.SpanUtils;

/**
 * How to crop: shown from the question icon of the crop screens, closed by its button.
 */
public class HelpDialog extends android.app.Dialog {
    /**
     * Kept so onCreate can read the hint strings from the activity's resources.
     */
    private final Activity activity;

    public HelpDialog(Activity activity) {
        super(activity, R.style.dialog_custom);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogSubTipBinding binding = DialogSubTipBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The spaces around the image keep the icon apart from the two texts.
        SpanUtils.with(binding.tvTipText)
                .append(activity.getString(R.string.gallery_crop_hint_1) + " ")
                .appendImage(R.mipmap.icon_crop_preview, SpanUtils.ALIGN_CENTER)
                .append(" " + activity.getString(R.string.gallery_crop_hint_2))
                .create();
        binding.btnConfirm.setOnClickListener(v -> dismiss());
    }
}
