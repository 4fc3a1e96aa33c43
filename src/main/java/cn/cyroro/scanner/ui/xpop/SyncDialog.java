/*
 * Centre popup that explains why a sync cannot go ahead and offers one or two actions. The
 * constructor stores the sync type and a callback. onCreate binds the hint and button views, and
 * gethintStr then picks the hint text and relabels or hides buttons for that type. Each click
 * passes the stored type to the listener and closes the popup.
 */
package cn.cyroro.scanner.ui.xpop;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.cyroro.scanner.R;
import cn.cyroro.scanner.sync.SyncManager;

import com.lxj.xpopup.core.CenterPopupView;

import org.jetbrains.annotations.NotNull;

/**
 * 同步信息
 */
public class SyncDialog extends CenterPopupView implements View.OnClickListener {
    /**
     * Fixed at construction; it decides the hint text and the button labels and visibility, and it
     * is handed back on every click.
     */
    private SyncManager.SyncType syncType;
    private TextView hintView, syncButton, cancelButton;
    /**
     * Receives both button callbacks; it is called with no null check, so a non-null listener must
     * be supplied.
     */
    private OnSyncActionListener listener;

    public SyncDialog(@NonNull Context context, @NotNull SyncManager.SyncType syncType
            , OnSyncActionListener listener) {
        super(context);
        this.syncType = syncType;
        this.listener = listener;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.layout_xpopup_sync;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        this.hintView = findViewById(R.id.tv_hint_centent);
        this.syncButton = findViewById(R.id.tv_sync);
        this.cancelButton = findViewById(R.id.tv_cancel);
        // Only the two buttons get this listener, so onClick only ever sees tv_cancel or tv_sync.
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        syncButton.setOnClickListener(this);
        // Runs last because gethintStr changes syncButton and cancelButton, which are only
        // assigned just above.
        this.hintView.setText(gethintStr());
    }


    /**
     * Besides returning the hint, it adjusts the buttons as a side effect. A type that matches no
     * branch keeps the default hard-coded hint and the layout's own button labels.
     */
    private String gethintStr() {
        String str = "请升级最新版本";
        if (syncType == SyncManager.SyncType.SYNC_ERROR_NETWORK_4G) {
            str = getContext().getString(R.string.syn_dialog_type_network_hint);
        } else if (syncType == SyncManager.SyncType.SYNC_ERROR_VIP_CLOUD_FULL) {
            str = getContext().getString(R.string.syn_dialog_type_used_space_hint);
            // The sync button and its divider are hidden together, so cancel is the only button
            // left.
            this.findViewById(R.id.view_line).setVisibility(GONE);
            this.syncButton.setVisibility(GONE);
        } else if (syncType == SyncManager.SyncType.SYNC_ERROR_LOGIN) {
            this.syncButton.setText("登录");
            str = getContext().getString(R.string.syn_dialog_type_no_login_hint);
        } else if (syncType == SyncManager.SyncType.SYNC_ERROR_CLOUD_FULL) {
            this.syncButton.setText("更多容量");
            str = getContext().getString(R.string.syn_dialog_type_used_space_hint);
        } else if (syncType == SyncManager.SyncType.SYNC_ERROR_NETWORK_AVAILABLE) {
            this.findViewById(R.id.view_line).setVisibility(GONE);
            this.syncButton.setVisibility(GONE);
            str = getContext().getString(R.string.syn_dialog_type_no_network_hint);
        } else if (syncType == SyncManager.SyncType.SYNC_ERROR_EXIT) {
            // In the exit case the sync button means staying and cancel means quitting; the
            // listener tells them apart by the type it receives.
            this.syncButton.setText("继续使用");
            this.cancelButton.setText("确定退出");
            str = getContext().getString(R.string.syn_dialog_type_exit_hint);
        } else if (syncType == SyncManager.SyncType.SYNC_ERROR_GUEST) {
            this.syncButton.setText("登录");
            str = getContext().getString(R.string.syn_dialog_type_no_login_hint);
        }
        return str;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_cancel) {
            listener.onCancelClick(syncType);
        } else if (id == R.id.tv_sync) {
            listener.onSyncClick(syncType);
        }
        // Either button closes the popup after the listener has been notified.
        dismiss();
    }


    public interface OnSyncActionListener {
        void onCancelClick(SyncManager.SyncType type);

        void onSyncClick(SyncManager.SyncType type);
    }
}
