/*
 * Callback that turns a finished result into a follow-up Task and may throw.
 */
package unnamed;

public interface Continuation<TResult, TContinuationResult> {

	Task<TContinuationResult> then(TResult result) throws Exception;
}
