/*
 * Exposes the national code and birth date read from a card's front.
 */
package co.dalvevel.sdk.shenas.model.ocr;

public interface FrontNationalCardOcr {
    String getNationalCode();

    String getBirthDate();
}
