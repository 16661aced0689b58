/*
 * Asks for a user to be chosen and returns it through a UserCallback.
 */
package app.deposits;

public interface DepositActionHandler {

	void selectUser(UserCallback callback);
}
