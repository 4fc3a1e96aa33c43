// Stand-in for Huawei HMF tasks: runs callables on a background executor and builds finished tasks.
package com.huawei.hmf.tasks;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class Tasks {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "hmf-tasks");
        t.setDaemon(true);
        return t;
    });

    private Tasks() {
    }

    /**
     * Huawei's Tasks.call runs the callable on the main thread; this stub runs it on the
     * background pool, as callInBackground does.
     */
    public static <TResult> Task<TResult> call(Callable<TResult> callable) {
        return callInBackground(callable);
    }

    public static <TResult> Task<TResult> callInBackground(Callable<TResult> callable) {
        Task<TResult> task = new Task<>();
        EXECUTOR.execute(() -> {
            try {
                task.setResult(callable.call());
            } catch (Exception e) {
                task.setException(e);
            }
        });
        return task;
    }

    public static <TResult> Task<TResult> fromResult(TResult result) {
        Task<TResult> task = new Task<>();
        task.setResult(result);
        return task;
    }

    public static <TResult> Task<TResult> fromException(Exception e) {
        Task<TResult> task = new Task<>();
        task.setException(e);
        return task;
    }
}
