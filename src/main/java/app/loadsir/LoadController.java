/*
 * Replaces a registered target's content with a LoadLayout that switches between state views. The
 * constructor receives a TargetInfo whose content TargetResolver has already detached. It wraps
 * that content as the success state and inserts the LoadLayout at the content's old index with its
 * old layout params. It then installs the builder's callbacks and shows the default one. Every
 * later state change, whether by class, success or converted data, goes through that same
 * LoadLayout.
 */
package app.loadsir;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.android.library.loadview.callback.Callback;
import com.android.library.loadview.callback.SuccessCallback;
import com.android.library.loadview.core.LoadLayout;

import java.util.List;

/**
 * description: 该类用于管理你的页面状态
 */
public class LoadController<T> {

    private LoadLayout           loadLayout;
    private Convertor<T>         convertor;

    public LoadController(Convertor<T> convertor, TargetInfo mTarget, Callback.OnReloadListener onReloadListener, LoadSir.Builder mBuilder) {
        this.convertor = convertor;
        Context context = mTarget.getContext();
        View oldContent = mTarget.getContent();
        // The params are read from the detached content so that the LoadLayout takes over its
        // exact size and position.
        ViewGroup.LayoutParams oldLayoutParams = oldContent.getLayoutParams();
        loadLayout = new LoadLayout(context, onReloadListener);
        loadLayout.setupSuccessLayout(new SuccessCallback(oldContent, context, onReloadListener));
        // When the target had no parent, nothing is attached here, and the caller has to place
        // getLoadLayout() itself.
        if (mTarget.getParentView() != null) {
            mTarget.getParentView().addView(loadLayout, mTarget.getChildIndex(), oldLayoutParams);
        }
        applyConfig(mBuilder);
    }

    private void applyConfig(LoadSir.Builder mBuilder) {
        List<Callback> callbacks = mBuilder.getCallbacks();
        Class defCallback = mBuilder.getDefaultCallback();
        // Every callback is registered before the default is shown, so the default can be any of
        // the builder's callbacks.
        if (callbacks != null && callbacks.size() > 0) {
            for (Callback callback : callbacks) {
                loadLayout.setupCallback(callback);
            }
        }
        if (defCallback != null) {
            loadLayout.showCallback(defCallback);
        }
    }

    public Class<? extends Callback> getCurrentCallback() {
        return loadLayout.getCurrentCallback();
    }
    public LoadLayout getLoadLayout() {
        return loadLayout;
    }

    /**
     * 将旧内容从原父布局移出，与加载布局一起包装进纵向LinearLayout.
     */
    public LinearLayout wrapInLinearLayout(Context mContext, ViewGroup mOldParent, View mOldContent) {
        LinearLayout linearLayout = new LinearLayout(mContext);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams oldLayoutParams = new LinearLayout.LayoutParams
                (LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        linearLayout.setLayoutParams(oldLayoutParams);

        // A view can have only one parent, so each child is removed from its current parent before
        // being added; otherwise addView throws IllegalStateException.
        mOldParent.removeView(mOldContent);
        linearLayout.addView(mOldContent);
        if (loadLayout.getParent() instanceof ViewGroup) {
            ((ViewGroup) loadLayout.getParent()).removeView(loadLayout);
        }
        // Both children and the LinearLayout itself share a single MATCH_PARENT params object.
        linearLayout.addView(loadLayout,oldLayoutParams);
        return linearLayout;
    }

    /**
     * 为指定状态设置布局初始化回调.
     */
    public LoadController<T> setCallbackWithListener(Class<? extends Callback> callback, LayoutInitializer listener) {
        loadLayout.setCallBack(callback, listener);
        return this;
    }

    /**
     * 切换状态.
     */
    public void showCallback(Class<? extends Callback> callback) {
        loadLayout.showCallback(callback);
    }

    /**
     * 切换至成功页面.
     */
    public void showSuccess() {
        loadLayout.showCallback(SuccessCallback.class);
    }
    /**
     * 切换页面状态
     */
    public void showWithData(T data) {
        // Controllers created through register always have a null convertor, so this path works
        // only for controllers created with registerWithConvertor.
        if (convertor == null) {
            throw new IllegalArgumentException("You haven't set the Convertor.");
        }
        showCallback(convertor.convert(data));
    }
}
