/*
 * Pairs a BankAccount with a flag telling whether it is the default, both fixed at construction.
 */
package co.dalvevel.izmb.db.entity;

public class BankAccountListItem {

    private final BankAccount bankAccount;
    private final boolean isDefault;

    public BankAccountListItem(BankAccount bankAccount, boolean isDefault) {
        this.bankAccount = bankAccount;
        this.isDefault = isDefault;
    }

    public BankAccount getBankAccount() {
        return bankAccount;
    }

    public boolean isDefault() {
        return isDefault;
    }

}
