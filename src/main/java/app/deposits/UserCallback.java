/*
 * Delivers a User to the requester, for example through DepositActionHandler.selectUser.
 */
package app.deposits;

import co.dalvevel.izmb.db.entity.User;

public interface UserCallback {

	void onUserLoaded(User user);
}
