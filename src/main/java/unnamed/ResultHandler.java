/*
 * Callback that receives a successful result as an untyped object.
 */
package unnamed;

public interface ResultHandler {
	void onSuccess(Object result);
}
