/*
 * Exposes the serial read from the back of a national card.
 */
package co.dalvevel.sdk.shenas.model.ocr;

public interface BackNationalCardOcr {
    String getSerial();
}
