/*
 * Checks TextUtils2 and BankLogoResolver rules under Robolectric with a plain Application, so none
 * of the app's own startup runs.
 */
package app.helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Rules behind login (mobile number, SMS code) and card transfer (destination bank). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TextUtils2Test {

    @Test
    public void mobileNumbersAreNormalizedToLocalForm() {
        // International, bare-country-code and ten-digit forms all become the eleven-digit form
        // starting with 0, with spaces dropped.
        assertEquals("09121234567", TextUtils2.normalizePhoneNumber("+98 912 123 4567"));
        assertEquals("09121234567", TextUtils2.normalizePhoneNumber("989121234567"));
        assertEquals("09121234567", TextUtils2.normalizePhoneNumber("9121234567"));
    }

    @Test
    public void verificationCodeComesOnlyFromTheCodeLine() {
        assertEquals("482913", TextUtils2.extractVerificationCode("بانک\nرمز: 482913\nمبلغ 1000"));
        // A six-digit number on a line that is not the code line gives null, not a code.
        assertNull(TextUtils2.extractVerificationCode("مبلغ 123456"));
    }

    @Test
    public void destinationBankFromCardPrefixThenBankCode() {
        assertEquals("IRZAIR", BankLogoResolver.findBankByCardNumber("5057851234567890"));
        assertEquals("MELIIR", BankLogoResolver.findBankByCardNumber("9999017000000000"));
        // An input too short to hold a card prefix gives null instead of an exception.
        assertNull(BankLogoResolver.findBankByCardNumber("12"));
    }
}
