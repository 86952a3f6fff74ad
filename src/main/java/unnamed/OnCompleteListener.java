/*
 * Single-method callback that is handed a Task carrying its result type.
 */
package unnamed;

public interface OnCompleteListener<TResult> {
  void onComplete(Task<TResult> task);
}
