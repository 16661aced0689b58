/*
 * Mutable row that joins a BankCard with a logo, a color and a default flag.
 */
package co.dalvevel.izmb.db.entity;

public class BankCardListItem {

    public BankCard card;
    public byte[] logo;
    public String color;
    public boolean isDefault;

}
