/*
 * Receives the Deposit chosen by one of the deposit actions.
 */
package app.deposits;

import co.dalvevel.izmb.model.Deposit;

public interface DepositSelectedCallback {

	void onDepositSelected(Deposit deposit);
}
