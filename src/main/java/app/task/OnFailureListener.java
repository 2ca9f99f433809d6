package app.task;

/**
 * Called when a Task fails (or is cancelled) with the exception.
 */
public interface OnFailureListener {
  void onFailure(Exception e);
}
