package app.task;

/**
 * Called when a Task completes with a result.
 */
public interface OnSuccessListener<TResult> {
  void onSuccess(TResult result);
}
