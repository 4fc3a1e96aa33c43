/*
 * A dialog whose layout and clickable views come from the caller: the three-argument constructor
 * stores a layout resource and an array of view ids. onCreate inflates that layout, stretches the
 * window to full screen width and binds every listed id to the dialog's own onClick, which hands
 * the dialog and the tapped view to one ActionSheetItemListener. The caller sets the listener and
 * an optional window animation, then calls showAtGravity to place and show it. Only the
 * three-argument constructor fills window, context, layoutId and viewIds, which onCreate and the
 * setters read.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.cyroro.scanner.R;

/**
 * 选择弹窗，布局与可点击控件由调用方传入
 */
public class ActionSheetDialog extends Dialog implements View.OnClickListener {
    private Window window;
    private int[] viewIds;
    private ActionSheetItemListener listener;
    private Context context;
    private int layoutId;

    public ActionSheetDialog(@NonNull Context context) {
        super(context);
    }

    public ActionSheetDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public ActionSheetDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * 需要传递一个布局Id，和一个关联的所有Id的数组
     */
    public ActionSheetDialog(Context context, int layoutId, int[] viewIds) {
        super(context, R.style.dialog_custom);
        // The window is read once here so setWindowAnimation and showAtGravity can change it
        // before the dialog is shown.
        window = getWindow();
        this.context = context;
        this.layoutId = layoutId;
        this.viewIds = viewIds;
    }

    public void setWindowAnimation(int styleAnimation) {
        window.setWindowAnimations(styleAnimation);
    }

    // 一个通用的监听接口，里面有两个参数（this，view）
    public void setItemClickListener(ActionSheetItemListener listener) {
        this.listener = listener;
    }

    public void showAtGravity(int gravity) {
        // Gravity is set before show so the first layout already uses it, e.g. Gravity.BOTTOM
        // places the sheet at the bottom edge.
        window.setGravity(gravity);
        this.show();
    }

    @Override
    public void onClick(View view) {
        // 固定写法，接口里面有两个参数（this，view）
        listener.onItemClick(this, view);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutId);                                                                   // 放入自定义布局
        DisplayMetrics d = context.getResources().getDisplayMetrics();
        WindowManager.LayoutParams lp = getWindow().getAttributes();           // 获取弹窗的参数
        // Width is the full display width in pixels, e.g. 1080 on a 1080-pixel-wide screen, so the
        // sheet spans edge to edge.
        lp.width = d.widthPixels;                                          // 设置弹窗的宽度
        lp.type = WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG; // 窗口类型：附属于应用窗口的对话框
        getWindow().setAttributes(lp);
        setCanceledOnTouchOutside(true);                                                // 设置点击弹窗外部可取消
        // Each id must exist in the inflated layout, since findViewById is used directly; all
        // views share this dialog as listener, so onItemClick tells them apart by the View it
        // receives.
        for (int id : viewIds) {                                                                        // 激活所有按钮并添加点击事件
            findViewById(id).setOnClickListener(this);
        }
    }

    public interface ActionSheetItemListener {
        // 内容点击回调接口
        void onItemClick(ActionSheetDialog dialog, View view);
    }

}
