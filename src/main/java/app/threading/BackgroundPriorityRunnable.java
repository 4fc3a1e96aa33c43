package app.threading;

/**
 * Wraps a runnable so that the thread priority is reset before the wrapped runnable runs.
 */
public final class BackgroundPriorityRunnable implements Runnable {
  private final Runnable delegate;

  @Override
  public final void run() {
    // Run the delegate with the default thread priority.
    android.os.Process.setThreadPriority(0);
    delegate.run();
  }

  /**
   * The priority argument is ignored; run always uses priority 0.
   */
  public BackgroundPriorityRunnable(Runnable origin, int priority) {
    this.delegate = origin;
  }
}
