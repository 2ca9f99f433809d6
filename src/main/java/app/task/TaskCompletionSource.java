package app.task;

import com.huawei.hmf.tasks.a.e_2;

public class TaskCompletionSource<TResult> {
  /**
   * One task per source, created with it and never replaced.
   */
  private final e_2<TResult> task = new e_2<>();

  /** Constructs a new TaskCompletionSource. */
  public TaskCompletionSource() {}

  /**
   * Constructs a new TaskCompletionSource whose task is notified when the provided hook is
   * cancelled.
   */
  public TaskCompletionSource(CancelHook hook) {
    // Cancelling the hook calls task.f() on the same task that getTask hands out.
    hook.addCancelListener(
        new Runnable() {
          @Override
          public void run() {
            task.f();
          }
        });
  }

  /**
   * Returns the Task associated with the TaskCompletionSource.
   */
  public Task<TResult> getTask() {
    // Always the same instance, so setResult and setException act on the task callers already
    // hold.
    return task;
  }

  /** Completes the task and sets an exception on it. */
  public void setException(Exception exception) {
    task.a(exception);
  }

  /** Completes the task and sets a result on it. */
  public void setResult(TResult result) {
    task.a(result);
  }
}
