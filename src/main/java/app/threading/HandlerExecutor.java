package app.threading;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.annotation.KeepForSdk;

import app.internal.LooperHandler;

import java.util.concurrent.Executor;

/**
 * Executor which posts its runnables to a {@link LooperHandler} on the passed in {@link Looper}.
 */
@KeepForSdk
public class HandlerExecutor implements Executor {
  private final Handler handler;

  @KeepForSdk
  public HandlerExecutor(@RecentlyNonNull Looper looper) {
    // Every runnable goes to this one handler, so commands run one at a time on the given looper's
    // thread, in the order they were posted.
    handler = new LooperHandler(looper);
  }

  @Override
  public final void execute(@RecentlyNonNull Runnable command) {
    // The return value of post is ignored, so a command posted after the looper has quit is
    // dropped without any error.
    handler.post(command);
  }
}
