/*
 * A dialog with a confirm button and a cancel button that starts the ad path. Confirm forwards
 * doConfirm to VipAdListener. Cancel passes the constructor's content string to
 * presenter.showMessage, while showAds, the view callback, loads and shows any ads it receives and
 * calls onAdClosed when the ad closes or fails. The constructor sets the layout, binds the views,
 * sizes the window and creates a FeaturePresenter with this dialog as its view.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import app.feature.contract.FeaturePresenter;
import app.feature.contract.ViewContracts;

import cn.cyroro.scanner.R;
import cn.cyroro.scanner.entity.AdContentEntity;
import cn.cyroro.scanner.http.ErrorMessage;

import com.android.library.utils.BeanUtils;
import com.android.library.utils.StringUtils;
import com.daldero.library.ad.AdCallbacks;
import com.daldero.library.ad.api.AdManagerHolder;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class VipAdDialog extends Dialog implements View.OnClickListener, ViewContracts.AdPlainView {

    private Context context;
    private VipAdListener listener;
    private TextView descriptionView;
    private String content;
    private ViewContracts.PdfView presenter;

    public VipAdDialog(Context context, String content) {
        super(context, R.style.dialog_custom);
        this.context = context;
        this.content = content;
        Window window = this.getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
        }
        setContentView(R.layout.dialog_vip_ad);
        initViews();
    }

    /**
     * Static accessor read inside the ad callbacks, so the listener current at callback time is
     * used.
     */
    public static VipAdListener getListener(VipAdDialog dialog) {
        return dialog.listener;
    }

    private void initViews() {
        new FeaturePresenter(this);

        descriptionView = findViewById(R.id.describe);
        TextView confirmView = findViewById(R.id.confirm);
        TextView cancelView = findViewById(R.id.cancel);

        confirmView.setOnClickListener(this);
        cancelView.setOnClickListener(this);

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = context.getResources().getDisplayMetrics();
        // 80% of the screen width, e.g. 1440 px gives 1152 px.
        lp.width = (int) (d.widthPixels * 0.8);
        dialogWindow.setAttributes(lp);
    }

    /**
     * Usable only after construction, since descriptionView is bound in the constructor; it
     * replaces the layout's text.
     */
    public void setDescription(String description) {
        descriptionView.setText(description);
    }

    @Override
    public void setPresenter(ViewContracts.PdfView presenter) {
        // presenter is assigned only here, and checkNotNull is applied to the argument before it
        // is stored.
        this.presenter = BeanUtils.checkNotNull(presenter);
    }

    @Override
    public void showAds(List<AdContentEntity> adContentEntities, String mode) {

        // An empty ad list returns with no listener call, so neither onAdClosed nor doConfirm
        // follows.
        if (BeanUtils.isEmpty(adContentEntities)) {
            return;
        }

        // 广告关闭或加载失败时都回调
        AdManagerHolder manager = new AdManagerHolder();
        manager.loadAdAndShow(adContentEntities, new AdCallbacks() {

            @Override
            public void onClose() {
                super.onClose();
                if (getListener(VipAdDialog.this) != null) {
                    getListener(VipAdDialog.this).onAdClosed();
                }
            }

            @Override
            public void onFail(int code, @NotNull String message, int amount) {
                super.onFail(code, message, amount);
                if (getListener(VipAdDialog.this) != null) {
                    getListener(VipAdDialog.this).onAdClosed();
                }
            }

        });

    }

    @Override
    public void onError2(ErrorMessage m) {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.confirm:
                //确认
                if (listener != null) {
                    listener.doConfirm();
                }
                break;
            case R.id.cancel:
                //取消
                if (StringUtils.isNotEmpty(content)) {
                    presenter.showMessage(content);
                }
                break;
        }
    }

    @Override
    public void show() {
        super.show();
    }

    public void setListener(VipAdListener listener) {
        this.listener = listener;
    }

    public interface VipAdListener {
        void doConfirm();

        void onAdClosed();
    }
}
