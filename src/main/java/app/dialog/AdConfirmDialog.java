/*
 * A confirm dialog that, once confirmed, asks its presenter for ads under the mode
 * "save_pop_video" and completes the confirm after the ad closes. The constructor sets the layout
 * and binds the views right away, and creates a FeaturePresenter with this dialog as its view.
 * Pressing confirm calls presenter.showMessage; showAds then either calls doConfirm at once when
 * the ad list is empty, or loads and shows the ads and calls doConfirm plus a save-success toast
 * when the ad closes. Cancel only forwards doCancel; neither button dismisses the dialog here.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.feature.contract.FeaturePresenter;
import app.feature.contract.ViewContracts;

import cn.cyroro.scanner.R;
import cn.cyroro.scanner.entity.AdContentEntity;
import cn.cyroro.scanner.http.ErrorMessage;

import com.android.library.utils.BeanUtils;
import com.android.library.utils.StringUtils;
import com.android.library.utils.ToastHelper;
import com.daldero.library.ad.AdCallbacks;
import com.daldero.library.ad.api.AdManagerHolder;

import java.util.List;

//保存激励广告的弹窗
public class AdConfirmDialog extends Dialog implements View.OnClickListener, ViewContracts.AdOnlyView {

    private Context context;
    private AdConfirmListener listener;
    private TextView titleView, describeView;
    private FrameLayout contentLayout;
    private ViewContracts.PdfView presenter;
    private String title, content;

    public AdConfirmDialog(Context context) {
        this(context, null, null);
    }

    public AdConfirmDialog(Context context, String title, String content) {
        super(context, R.style.dialog_custom);
        this.context = context;
        this.content = content;
        this.title = title;
        Window window = this.getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
        }
        setContentView(R.layout.dialog_ad_confirm);
        initViews();
    }

    /**
     * Static accessor used from the anonymous AdCallbacks, so the listener is read when the
     * callback fires, not when the ad starts.
     */
    public static AdConfirmListener getListener(AdConfirmDialog dialog) {
        return dialog.listener;
    }

    public static Context getAppContext(AdConfirmDialog dialog) {
        return dialog.context;
    }

    private void initViews() {
        // The presenter is expected to hand itself back through setPresenter. Until that happens,
        // presenter stays null.
        new FeaturePresenter(this);

        describeView = findViewById(R.id.describe);
        titleView = findViewById(R.id.tv_title);
        contentLayout = findViewById(R.id.mFrameLayout);

        TextView confirmView = findViewById(R.id.confirm);
        TextView cancelView = findViewById(R.id.cancel);

        // Title and description keep the layout's own text when the passed strings are null or
        // empty, as with the one-argument constructor, which passes null for both.
        if (StringUtils.isNotEmpty(content)) {
            describeView.setText(content);
        }
        if (StringUtils.isNotEmpty(title)) {
            titleView.setText(title);
        }

        confirmView.setOnClickListener(this);
        cancelView.setOnClickListener(this);

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = context.getResources().getDisplayMetrics();
        // The dialog is 80% of the screen width, e.g. 1080 px becomes 864 px; the int cast drops
        // any fraction.
        lp.width = (int) (d.widthPixels * 0.8);
        dialogWindow.setAttributes(lp);
    }

    public void setListener(AdConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    public void setPresenter(ViewContracts.PdfView presenter) {
        this.presenter = BeanUtils.checkNotNull(presenter);
    }

    @Override
    public void showAds(List<AdContentEntity> adContentEntities, String mode) {

        if (BeanUtils.isEmpty(adContentEntities)) {
            // With no ads the save is confirmed directly, but only for mode save_pop_video; any
            // other mode with an empty list does nothing.
            if ("save_pop_video".equals(mode) && getListener(AdConfirmDialog.this) != null) {
                getListener(AdConfirmDialog.this).doConfirm();
            }
            return;
        }

        if ("save_pop_video".equals(mode)) {
            //保存激励广告
            AdManagerHolder manager = new AdManagerHolder();
            manager.loadAdAndShow(adContentEntities, new AdCallbacks() {
                @Override
                public void onClose() {
                    super.onClose();
                    if (getListener(AdConfirmDialog.this) != null) {
                        getListener(AdConfirmDialog.this).doConfirm();
                    }
                    // The toast comes after doConfirm, so it appears once the listener has run.
                    ToastHelper.showDefaultToast(getAppContext(AdConfirmDialog.this).getString(R.string.common_save_success));
                }

            });
        }

    }

    @Override
    public void onError2(ErrorMessage m) {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                if (listener != null) {
                    listener.doCancel();
                }
                break;
            case R.id.confirm:
                // This mode string is the one showAds tests for before calling doConfirm.
                presenter.showMessage("save_pop_video");
                break;
        }
    }

    @Override
    public void show() {
        super.show();
    }

    public interface AdConfirmListener {
        void doConfirm();

        void doCancel();
    }
}
