package app.task;

/**
 * An object which can be used to cancel operations.
 */
public abstract class CancelHook {

  /**
   * Returns true if the hook has been cancelled.
   */
  public abstract boolean isCancelled();

  /**
   * Adds a cancellation listener.
   */
  public abstract CancelHook addCancelListener(Runnable runnable);
}
