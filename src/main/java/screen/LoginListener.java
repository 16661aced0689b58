/*
 * Callback for login events, plus the action string that is broadcast when login completes.
 */
package screen;

public interface LoginListener {

    String ACTION_LOGGED_IN = LoginListener.class.getName() + ".LOGGED_IN";

    void onLoggedIn();
}
