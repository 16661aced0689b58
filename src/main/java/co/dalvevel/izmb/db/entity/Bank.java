/*
 * Describes one bank (name, logo bytes, color, SWIFT code, deposit pattern, minPaya and maxPaya)
 * and offers two static format checks that need no instance. isValidAccount tests the shape of a
 * dashed account number, and isValidIBAN applies the standard IBAN mod-97 check to 26-character
 * strings that start with "IR". The constructor leaves id at 0 until setId assigns it.
 */
package co.dalvevel.izmb.db.entity;

import android.text.TextUtils;

import java.math.BigInteger;

public class Bank {

    private long id;
    private String name;
    private byte[] logo;
    private String color;
    private String swiftCode;
    private String depositPattern;
    private long minPaya;
    private long maxPaya;
    private static final BigInteger IBAN_VALIDATION_DIVISOR = new BigInteger("97");
    private static final BigInteger IBAN_VALIDATION_REMAINDER = new BigInteger("1");

    public Bank(
            String name,
            byte[] logo,
            String color,
            String swiftCode,
            String depositPattern,
            long minPaya,
            long maxPaya
            )
    {
        this.name = name;
        this.logo = logo;
        this.color = color;
        this.swiftCode = swiftCode;
        this.depositPattern = depositPattern;
        this.minPaya = minPaya;
        this.maxPaya = maxPaya;
    }

    /**
     * Maps an uppercase letter to its IBAN value, A to 10 up to Z to 35; for example 'I' gives 8 +
     * 10 = 18 and 'R' gives 17 + 10 = 27.
     */
    private static int getCountryCodeValue(char digit) {
        return digit - 'A' + 10;
    }

    /**
     * Requires only digits and dashes, at least one dash, more than six characters with dashes
     * counted, and no trailing dash. For example "123-456" passes, "123456" fails for lack of a
     * dash, and "12-45" fails at five characters; null and empty both give false.
     */
    public static boolean isValidAccount(String deposit) {
        return (
                !TextUtils.isEmpty(deposit) &&
                        TextUtils.isDigitsOnly(deposit.replaceAll("-","")) &&
                        deposit.contains("-") &&
                        deposit.length() > 6 &&
                        !deposit.endsWith("-")
        );
    }

    /**
     * To verify whether the IBAN code is valid or not.
     * @param iban The iban code to verify.
     * @return <tt>true</tt> if and only if the IBAN code is valid, false otherwise.
     */
    public static boolean isValidIBAN(String iban) {
        // Rejects at once anything that is not exactly 26 characters or does not start with "IR";
        // iban must not be null, because length() is called on it first.
        int IBAN_LENGTH = 26;
        int COUNTRY_CODE_LENGTH = 2;
        if (iban.length() != IBAN_LENGTH) {
            return false;
        }
        String countryCode = iban.startsWith("IR") ? "IR" : null;
        if (countryCode == null) {
            return false;
        }
        // The check digits sit at indexes 2 and 3, and the remaining 22 characters form the BBAN.
        String checkDigit = iban.substring(COUNTRY_CODE_LENGTH, COUNTRY_CODE_LENGTH + 2);
        String bban = iban.substring(COUNTRY_CODE_LENGTH + 2, IBAN_LENGTH);
        boolean isValid = false;
        int[] countryCodeToInt = new int[COUNTRY_CODE_LENGTH];
        countryCodeToInt[0] = getCountryCodeValue(countryCode.charAt(0));
        countryCodeToInt[1] = getCountryCodeValue(countryCode.charAt(1));

        try {
            // Moves the country code and check digits to the end as mod-97 requires, with the
            // letters replaced by 18 and 27, so "IRkk" + BBAN becomes BBAN + "1827" + "kk". Any
            // non-digit there makes BigInteger throw, and the caught exception leaves isValid
            // false.
            String ibanInt = bban + countryCodeToInt[0] + countryCodeToInt[1] + checkDigit;
            BigInteger accountNumber = new BigInteger(ibanInt);
            isValid = accountNumber.mod(IBAN_VALIDATION_DIVISOR).compareTo(IBAN_VALIDATION_REMAINDER) == 0;
        } catch ( NumberFormatException nfe ) {
            // Ignore
        }
        return isValid;
    }

    public String getColor() {
        return color;
    }

    public String getDepositPattern() {
        return depositPattern;
    }

    public long getId() {
        return id;
    }

    public byte[] getLogo() {
        return logo;
    }

    public long getMaxPaya() {
        return maxPaya;
    }

    public long getMinPaya() {
        return minPaya;
    }

    public String getName() {
        return name;
    }

    public String getSwiftCode() {
        return swiftCode;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setDepositPattern(String depositPattern) {
        this.depositPattern = depositPattern;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLogo(byte[] logo) {
        this.logo = logo;
    }

    public void setMaxPaya(long maxPaya) {
        this.maxPaya = maxPaya;
    }

    public void setMinPaya(long minPaya) {
        this.minPaya = minPaya;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSwiftCode(String swiftCode) {
        this.swiftCode = swiftCode;
    }

}
