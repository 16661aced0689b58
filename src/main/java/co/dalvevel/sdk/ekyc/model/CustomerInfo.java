/*
 * Mutable contract for eight customer identity fields, each a String with a getter and setter
 * pair. Dates and codes therefore have no typed format, and callers must parse or format them.
 */
package co.dalvevel.sdk.ekyc.model;

public interface CustomerInfo {

    String getBarcode();

    String getBirthDate();

    String getExpireDate();

    String getFatherName();

    String getFirstName();

    String getLastName();

    String getNationalCode();

    String getSerial();

    void setBarcode(String barcode);

    void setBirthDate(String birthDate);

    void setExpireDate(String expireDate);

    void setFatherName(String fatherName);

    void setFirstName(String firstName);

    void setLastName(String lastName);

    void setNationalCode(String nationalCode);

    void setSerial(String serial);
}
