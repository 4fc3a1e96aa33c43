package app.threading;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.annotation.KeepForSdk;

import app.auth.Preconditions;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/** A simple {@link ThreadFactory} that sets the name of the thread from the string specified when constructed. */
@KeepForSdk
public class NamedThreadFactory implements ThreadFactory {
  private final ThreadFactory defaultFactory = Executors.defaultThreadFactory();
  private final String name;

  /**
   * Creates a new ThreadFactory that creates new threads with the specified name.
   */
  @KeepForSdk
  public NamedThreadFactory(@RecentlyNonNull String name) {
    // Null is rejected here, so newThread never names a thread with the string "null".
    Preconditions.checkNotNull(name, "Name must not be null");
    this.name = name;
  }

  @RecentlyNonNull
  @Override
  public final Thread newThread(@RecentlyNonNull Runnable runnable) {
    // The runnable is wrapped so that it resets the thread priority before it starts, whatever
    // priority the default factory gave the thread.
    Thread thread = defaultFactory.newThread(new BackgroundPriorityRunnable(runnable, 0));
    // Every thread from this factory gets the same name, so threads cannot be told apart by name.
    thread.setName(name);
    return thread;
  }
}
