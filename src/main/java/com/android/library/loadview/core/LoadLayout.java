/*
 * Registers states by class through setupCallback. Each state's view is built lazily the first
 * time it is shown or set up, then kept. show hides every built view except the target, adds the
 * target on first use and makes it visible. showCallback runs show on the main thread and posts it
 * when called from another thread. setupSuccessLayout adds the content and marks success as
 * current; any unregistered class throws IllegalArgumentException.
 */
package com.android.library.loadview.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.android.library.loadview.callback.Callback;
import com.android.library.loadview.callback.SuccessCallback;

import java.util.HashMap;
import java.util.Map;

import app.loadsir.LayoutInitializer;

/**
 * Holds the states of one page and shows one of them at a time.
 */
public class LoadLayout extends FrameLayout {

    /**
     * One Callback per class: registering another of the same class replaces it, but a view
     * already built for that class is kept.
     */
    private final Map<Class<? extends Callback>, Callback> callbacks = new HashMap<>();
    private final Map<Class<? extends Callback>, View> views = new HashMap<>();
    private final Callback.OnReloadListener onReloadListener;
    /**
     * Null until setupSuccessLayout or the first show.
     */
    private Class<? extends Callback> currentCallback;

    public LoadLayout(Context context, Callback.OnReloadListener onReloadListener) {
        super(context);
        this.onReloadListener = onReloadListener;
    }

    public void setupSuccessLayout(SuccessCallback callback) {
        setupCallback(callback);
        View successView = getView(SuccessCallback.class);
        // The content is added at full size once and stays; other states are added later on top of
        // it. The content must not already have a parent, or addView throws.
        addView(successView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        currentCallback = SuccessCallback.class;
    }

    public void setupCallback(Callback callback) {
        callbacks.put(callback.getClass(), callback);
    }

    private View getView(Class<? extends Callback> status) {
        View view = views.get(status);
        if (view == null) {
            Callback callback = callbacks.get(status);
            if (callback == null) {
                throw new IllegalArgumentException(String.format("The Callback (%s) is nonexistent.", status.getSimpleName()));
            }
            view = callback.createView(getContext(), onReloadListener);
            views.put(status, view);
        }
        return view;
    }

    public void showCallback(final Class<? extends Callback> status) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show(status);
        } else {
            // The posted show runs later, so getCurrentCallback still reports the old state right
            // after a call from another thread.
            new Handler(Looper.getMainLooper()).post(() -> show(status));
        }
    }

    private void show(Class<? extends Callback> status) {
        View target = getView(status);
        for (Map.Entry<Class<? extends Callback>, View> entry : views.entrySet()) {
            // Only views built so far are hidden; states never shown have no view yet.
            if (entry.getValue() != target) {
                entry.getValue().setVisibility(View.GONE);
            }
        }
        // A null parent means first use; later shows only toggle visibility.
        if (target.getParent() == null) {
            addView(target, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        target.setVisibility(View.VISIBLE);
        currentCallback = status;
    }

    public Class<? extends Callback> getCurrentCallback() {
        return currentCallback;
    }

    /**
     * Hands the view of the given state to listener for setup.
     */
    public LoadLayout setCallBack(Class<? extends Callback> status, LayoutInitializer listener) {
        if (listener != null) {
            // getView builds the view if needed, so a state can be set up before it is first
            // shown; an unregistered class throws here too.
            listener.onInitView(getContext(), getView(status));
        }
        return this;
    }
}
