/*
 * Transfer kinds; the constants are lower-case, so name() yields lower-case strings.
 */
package co.dalvevel.izmb.api.model.transfer;

public enum TransferType {
    normal, ach, achauto, auto
}
