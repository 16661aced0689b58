/*
 * Combines the front and back card readings into one type.
 */
package co.dalvevel.sdk.shenas.model.ocr;

public interface NationalCardOcr extends FrontNationalCardOcr, BackNationalCardOcr {
}
