/*
 * Listener for per-item actions on cards, accounts and deposits. The card and account methods,
 * plus deposit edit and operation, take a callback the implementer answers with: ActionCallback
 * for onCardAction, DepositSelectedCallback for the rest. onDepositClick and onDepositToggle take
 * no callback, and the toggle carries the new checked state.
 */
package app.deposits;

import co.dalvevel.izmb.db.entity.BankAccount;
import co.dalvevel.izmb.db.entity.BankCard;
import co.dalvevel.izmb.model.Deposit;

public interface DepositActionListener {

	void onCardAction(BankCard deposit, ActionCallback callback);

	void onCardEdit(BankCard deposit, DepositSelectedCallback callback);

	void onCardDelete(BankCard deposit, DepositSelectedCallback callback);

	void onCardDetails(BankCard deposit, DepositSelectedCallback callback);

	void onDepositEdit(Deposit deposit, DepositSelectedCallback callback);

	void onDepositClick(Deposit deposit);

	void onCardOperation(BankCard deposit, DepositSelectedCallback callback);

	void onAccountAction(BankAccount deposit, DepositSelectedCallback callback);

	void onDepositOperation(Deposit deposit, DepositSelectedCallback callback);

	void onDepositToggle(Deposit deposit, boolean checked);
}
