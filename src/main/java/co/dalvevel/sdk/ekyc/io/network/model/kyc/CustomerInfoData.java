/*
 * Holds a customer's identity as eight strings: national code, barcode, serial, first, last and
 * father's names, birth date and expiry date. The constructor sets them all at once, and each
 * getter and setter reads or replaces one field without checks, so nulls and any text format pass
 * through unchanged. InquiryResponse carries an instance of this class.
 */
package co.dalvevel.sdk.ekyc.io.network.model.kyc;

import co.dalvevel.sdk.ekyc.model.CustomerInfo;

public final class CustomerInfoData implements CustomerInfo {

   private String nationalCode;
   private String barcode;
   private String serial;
   private String firstName;
   private String lastName;
   private  String fatherName;
   private String birthDate;
   private String expireDate;

    /**
     * Arguments are positional strings, so swapping two, such as birthDate and expireDate, still
     * compiles and stores them in the wrong fields.
     */
    public CustomerInfoData(String nationalCode, String barcode, String serial, String firstName, String lastName, String fatherName, String birthDate, String expireDate) {
        this.nationalCode = nationalCode;
        this.barcode = barcode;
        this.serial = serial;
        this.firstName = firstName;
        this.lastName = lastName;
        this.fatherName = fatherName;
        this.birthDate = birthDate;
        this.expireDate = expireDate;

    }

    /**
     * Values come back exactly as stored, with no formatting or parsing of dates.
     */
    @Override
    public String getBarcode() {
        return barcode;
    }

    @Override
    public String getBirthDate() {
        return birthDate;
    }

    @Override
    public String getExpireDate() {
        return expireDate;
    }

    @Override
    public String getFatherName() {
        return fatherName;
    }

    @Override
    public String getFirstName() {
        return firstName;
    }

    @Override
    public String getLastName() {
        return lastName;
    }

    @Override
    public String getNationalCode() {
        return nationalCode;
    }

    @Override
    public String getSerial() {
        return serial;
    }

    /**
     * Setters let a caller correct single fields after construction, and nothing here validates
     * the new value.
     */
    @Override
    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    @Override
    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    @Override
    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    @Override
    public void setFatherName(String fatherName) {
        this.fatherName = fatherName;
    }

    @Override
    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    @Override
    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    @Override
    public void setNationalCode(String nationalCode) {
        this.nationalCode = nationalCode;
    }

    @Override
    public void setSerial(String serial) {
        this.serial = serial;
    }
}
