/*
 * Immutable record that ranks a deposit or a card for selection: an identifier, an int priority, a
 * default flag and whether the entry is a card or an account. The two factories build default
 * entries with priority 0 and differ only in SourceType.
 */
package co.dalvevel.izmb.db.entity;

public class AccountPriority{
    public enum SourceType { Card, Account }
    /**
     * Identifies a deposit or a card; type says which of the two it is.
     */
    private final String depositOrCard;
    private final int priority;
    private final boolean isDefault;
    private final SourceType type;

    public AccountPriority(String depositOrCard, int priority, boolean isDefault, SourceType type) {
        this.depositOrCard = depositOrCard;
        this.priority = priority;
        this.isDefault = isDefault;
        this.type = type;
    }

    public static AccountPriority newDefaultAccountInstance(String depositOrCard) {
        return new AccountPriority(depositOrCard, 0, true, AccountPriority.SourceType.Account);
    }

    public static AccountPriority newDefaultCardInstance(String depositOrCard) {
        return new AccountPriority(depositOrCard, 0, true, SourceType.Card);
    }

    public String getDepositOrCard() {
        return depositOrCard;
    }

    public int getPriority() {
        return priority;
    }

    public SourceType getType() {
        return type;
    }

    public boolean isDefault() {
        return isDefault;
    }
}
