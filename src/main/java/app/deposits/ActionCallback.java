/*
 * Callback with no arguments, called once an action has finished.
 */
package app.deposits;

public interface ActionCallback {

	void onDone();
}
