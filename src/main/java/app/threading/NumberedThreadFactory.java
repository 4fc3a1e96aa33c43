package app.threading;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.annotation.KeepForSdk;

import app.auth.Preconditions;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/** A simple {@link ThreadFactory} that sets the name of the thread from the string specified when constructed. */
@KeepForSdk
public class NumberedThreadFactory implements ThreadFactory {
  private final AtomicInteger counter = new AtomicInteger();
  private final ThreadFactory defaultFactory = Executors.defaultThreadFactory();
  private final String name;

  /**
   * Creates a new ThreadFactory that creates new threads with the specified
   * base name and appends an integer indicating the thread number.
   */
  @KeepForSdk
  public NumberedThreadFactory(@RecentlyNonNull String name) {
    // Null is rejected here, so thread names always start with the given base name.
    Preconditions.checkNotNull(name, "Name must not be null");
    this.name = name;
  }

  @RecentlyNonNull
  @Override
  public final Thread newThread(@RecentlyNonNull Runnable runnable) {
    Thread thread = defaultFactory.newThread(new BackgroundPriorityRunnable(runnable, 0));
    // Numbering starts at zero and goes up once per thread; for example, base "io" gives "io[0]"
    // and then "io[1]".
    thread.setName(name + "[" + counter.getAndIncrement() + "]");
    return thread;
  }
}
