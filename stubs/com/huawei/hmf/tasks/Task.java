// Stand-in for Huawei HMF tasks: a result that completes once, delivering to its listeners on the main thread.
package com.huawei.hmf.tasks;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class Task<TResult> {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final List<Runnable> pending = new ArrayList<>();
    private boolean complete;
    private TResult result;
    private Exception exception;

    Task() {
    }

    synchronized void setResult(TResult result) {
        this.result = result;
        finish();
    }

    synchronized void setException(Exception exception) {
        this.exception = exception;
        finish();
    }

    private void finish() {
        complete = true;
        for (Runnable r : pending) {
            MAIN.post(r);
        }
        pending.clear();
    }

    private synchronized void whenComplete(Runnable r) {
        if (complete) {
            MAIN.post(r);
        } else {
            pending.add(r);
        }
    }

    public Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener) {
        whenComplete(() -> {
            if (exception == null) {
                listener.onSuccess(result);
            }
        });
        return this;
    }

    /**
     * The activity is ignored, so the listener stays registered after the activity stops, unlike
     * the library, which removes it then.
     */
    public Task<TResult> addOnSuccessListener(Activity activity, OnSuccessListener<? super TResult> listener) {
        return addOnSuccessListener(listener);
    }

    public Task<TResult> addOnFailureListener(OnFailureListener listener) {
        whenComplete(() -> {
            if (exception != null) {
                listener.onFailure(exception);
            }
        });
        return this;
    }

    public synchronized boolean isSuccessful() {
        return complete && exception == null;
    }

    public synchronized TResult getResult() {
        if (exception != null) {
            throw new RuntimeException(exception);
        }
        return result;
    }
}
