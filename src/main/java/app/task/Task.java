package app.task;

/**
 * The result of an asynchronous operation: completes once, with a result, an exception, or by
 * being cancelled. Listeners added without an executor run on the main thread.
 */
public abstract class Task<TResult> {

  /** Returns true once the task has a result, an exception, or was cancelled. */
  public abstract boolean isComplete();

  /** Returns true if the task completed with a result. */
  public abstract boolean isSuccessful();

  /** Returns true if the task was cancelled. */
  public abstract boolean isCanceled();

  /** The result, or null while the task is not successful. */
  public abstract TResult getResult();

  /** The exception the task failed with, or null. */
  public abstract Exception getException();

  /** Called with the result once the task succeeds (at once if it already has). */
  public abstract Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener);

  /** Called with the exception once the task fails or is cancelled (at once if it already has). */
  public abstract Task<TResult> addOnFailureListener(OnFailureListener listener);
}
