/*
 * The four operation kinds: bill, transfer, top-up and PIN.
 */
package co.dalvevel.izmb.model;

public enum Operation {
    BILL, TRANSFER, TOPUP, PIN
}
