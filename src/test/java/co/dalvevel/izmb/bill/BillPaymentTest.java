/*
 * Drives bill payment end to end through the shared BillFlow steps against the BankServer stub
 * that AppTest provides as server. Bills are added by typing or by a scanned barcode, and a source
 * is picked: DEPOSIT leads to the transfer password, CARD to PIN2 entry. Each test registers and
 * logs in again through BillFlow.openService or openDeposit. Payments are checked by reading
 * DEPOSIT's balance before and after, and the asserts expect a card payment to come off DEPOSIT's
 * balance too. Refused input shows up as toasts or error dialogs, and in each such case the
 * balance must stay the same.
 */
package co.dalvevel.izmb.bill;

import static co.dalvevel.izmb.bill.BillFlow.CARD;
import static co.dalvevel.izmb.bill.BillFlow.DEPOSIT;
import static co.dalvevel.izmb.bill.BillFlow.GAS_ID;
import static co.dalvevel.izmb.bill.BillFlow.GAS_PAYMENT;
import static co.dalvevel.izmb.bill.BillFlow.WATER_ID;
import static co.dalvevel.izmb.bill.BillFlow.WATER_PAYMENT;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import co.dalvevel.izmb.AppTest;
import co.dalvevel.izmb.R;
import co.dalvevel.izmb.StartApp;
import co.dalvevel.izmb.ui.bill.BillPaymentActivity;
import co.dalvevel.izmb.ui.bill.receipt.ReceiptListActivity;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** Bill payment, reached from a deposit's services (bank tab -> deposit -> its widgets). */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BillPaymentTest extends AppTest {

    /**
     * Runs before every test, because the add-bill screen holds a scanner fragment whose camera
     * view needs the permissions and recording profile that grantCamera sets up.
     */
    @Before
    public void grantCamera() {
        BillFlow.grantCamera();
    }

    @Test
    public void typedBillsArePaidByCardAndTheReceiptsShowTheirFollowupCodes() throws Exception {
        Activity bills = BillFlow.openService(server, "پرداخت قبض");
        assertEquals(BillPaymentActivity.class, bills.getClass());
        BillFlow.addBill(bills, WATER_ID, WATER_PAYMENT);
        BillFlow.addBill(bills, GAS_ID, GAS_PAYMENT);
        // Two bills of 125,000 and 48,000 rials must make the continue button show their sum:
        // 125,000 + 48,000 = 173,000.
        assertTrue(bills.<Button>findViewById(R.id.continue_button).getText().toString().contains("173,000"));
        // CARD as the source makes continue go to card entry instead of the transfer password
        // prompt.
        BillFlow.selectSource(bills.findViewById(R.id.deposits_spinner), CARD);
        // Read after the bills are in and the source is chosen, right before paying, so that the
        // difference is only the payment.
        long before = server.bank().balance(DEPOSIT);

        // 54321 is the PIN2 the stub accepts; the bank-refusal test shows that 11111 is refused.
        Activity receipts = BillFlow.payByCard(bills, bills.findViewById(R.id.continue_button), "54321");
        StartApp.screenshot(receipts, new File("target/screenshots/bill-receipts.png"));
        assertEquals(ReceiptListActivity.class, receipts.getClass());
        // Each paid bill is found on the receipts screen by its payment id; the text is waited for
        // because the receipts can appear after the screen opens.
        assertTrue(StartApp.waitForText(receipts, WATER_PAYMENT));
        assertTrue(StartApp.waitForText(receipts, GAS_PAYMENT));
        // Both bills are paid in one payment, so the balance falls by the full 173,000.
        assertEquals(before - 173_000, server.bank().balance(DEPOSIT));
    }

    @Test
    public void aBillIsPaidFromADepositWithTheTransferPasswordAndTheSmsTicket() throws Exception {
        Activity bills = BillFlow.openService(server, "پرداخت قبض");
        BillFlow.addBill(bills, WATER_ID, WATER_PAYMENT);
        // a bill added and removed again leaves the total and the payment
        BillFlow.addBill(bills, GAS_ID, GAS_PAYMENT);
        RecyclerView list = bills.findViewById(android.R.id.list);
        // Row 1 is the gas bill, the second one added; removing it leaves only water's 125,000.
        list.getChildAt(1).findViewById(R.id.removeButton).performClick();
        assertTrue(bills.<Button>findViewById(R.id.continue_button).getText().toString().contains("125,000"));
        // DEPOSIT as the source leads to the transfer password prompt rather than card entry.
        BillFlow.selectSource(bills.findViewById(R.id.deposits_spinner), DEPOSIT);
        long before = server.bank().balance(DEPOSIT);

        bills.findViewById(R.id.continue_button).performClick();
        // 73915 is the transfer password the stub accepts; the bank-refusal test shows that 11111
        // is refused.
        StartApp.transferPassword(bills, server, "73915");
        Activity receipts = StartApp.follow(bills);
        assertEquals(ReceiptListActivity.class, receipts.getClass());
        assertTrue(StartApp.waitForText(receipts, WATER_PAYMENT));
        assertEquals(before - 125_000, server.bank().balance(DEPOSIT));
    }

    @Test
    public void aBillAddedOnceIsOfferedWhenTheNextBillIsAdded() throws Exception {
        Activity bills = BillFlow.openService(server, "پرداخت قبض");
        BillFlow.addBill(bills, WATER_ID, WATER_PAYMENT);

        Activity add = BillFlow.openAddBill(bills);
        AutoCompleteTextView billId = add.findViewById(R.id.bill_id);
        // The bill id field offers earlier ids through its adapter: after one added bill it holds
        // exactly one entry, the water id.
        assertEquals(1, billId.getAdapter().getCount());
        assertEquals(WATER_ID, billId.getAdapter().getItem(0));
    }

    @Test
    public void aScannedBillBarcodeAddsTheBill() throws Exception {
        Activity bills = BillFlow.openService(server, "پرداخت قبض");
        // Done by hand rather than through addBill because the ids come from the scanner, not from
        // typing; started is kept so that returnResult can hand the result back to the bill list.
        bills.findViewById(R.id.addBillButton).performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        Activity add = StartApp.follow(bills);
        // a bill's barcode: the 13-digit bill id, then the payment id padded to 13 digits
        BillFlow.scan(((androidx.fragment.app.FragmentActivity) add).getSupportFragmentManager().findFragmentById(R.id.container),
                WATER_ID + "00000" + WATER_PAYMENT);
        // The scanned code is 13 + 5 + 8 = 26 characters: water's 13-digit id, five zeros, and its
        // 8-digit payment id 12540225, which the zeros pad to 13 digits.
        StartApp.returnResult(bills, add, started);
        assertTrue(StartApp.waitForText(bills, WATER_ID));
        // A total of 125,000 shows that the payment id was taken from the code as well as the bill
        // id.
        assertTrue(bills.<Button>findViewById(R.id.continue_button).getText().toString().contains("125,000"));
    }

    @Test
    public void billIdsWithWrongCheckDigitsAreRefused() throws Exception {
        Activity bills = BillFlow.openService(server, "پرداخت قبض");
        // with a source chosen, so that the missing bill is what is asked for
        BillFlow.selectSource(bills.findViewById(R.id.deposits_spinner), DEPOSIT);
        bills.findViewById(R.id.continue_button).performClick();
        // With no bill in the list, continue only shows a toast asking for at least one bill.
        assertEquals(bills.getString(R.string.pls_add_at_least_one_bill), StartApp.toast());

        // Each case differs from a valid pair in one way: the bill id's last digit 5 changed to 4,
        // one digit of the payment id changed (12540225 to 12540235), or valid ids of two
        // different bills paired (the water id with the gas payment id).
        String[][] cases = {
                {"9123456700124", WATER_PAYMENT, bills.getString(R.string.invalid_bill_id_error)},
                {WATER_ID, "12540235", bills.getString(R.string.invalid_payment_id_error)},
                {WATER_ID, GAS_PAYMENT, bills.getString(R.string.bill_payment_id_mismatch)}};
        for (String[] wrong : cases) {
            Activity add = BillFlow.openAddBill(bills);
            add.<EditText>findViewById(R.id.bill_id).setText(wrong[0]);
            add.<EditText>findViewById(R.id.bill_payment_id).setText(wrong[1]);
            add.findViewById(R.id.btnOption).performClick();
            assertEquals(wrong[2], StartApp.toast());
            // A refused bill keeps the add screen open, so the next pass opens a new one from the
            // bill list.
            assertFalse(add.isFinishing());
        }

        BillFlow.addBill(bills, WATER_ID, WATER_PAYMENT);
        // Adding the same valid pair a second time is refused, with the duplicate toast shown over
        // the bill list.
        BillFlow.addBill(bills, WATER_ID, WATER_PAYMENT);
        assertEquals(bills.getString(R.string.duplicate_bill_add_error), StartApp.toast());
    }

    @Test
    public void theBankRefusesAWrongTransferPasswordOrPin2AndABillPaidBefore() throws Exception {
        // The details screen is kept so that the bill service can be opened a second time later
        // without logging in again.
        Activity details = BillFlow.openDeposit(server);
        Activity bills = BillFlow.openService(details, "پرداخت قبض");
        BillFlow.addBill(bills, WATER_ID, WATER_PAYMENT);
        BillFlow.selectSource(bills.findViewById(R.id.deposits_spinner), DEPOSIT);
        long before = server.bank().balance(DEPOSIT);

        bills.findViewById(R.id.continue_button).performClick();
        StartApp.transferPassword(bills, server, "11111");
        // A wrong transfer password makes the bank's error appear; it is waited for, and the
        // balance must not move.
        assertTrue(StartApp.waitFor(() -> StartApp.errorShown(bills) != null));
        assertTrue(StartApp.errorShown(bills).contains("رمز انتقال وجه اشتباه است"));
        assertEquals(before, server.bank().balance(DEPOSIT));

        BillFlow.selectSource(bills.findViewById(R.id.deposits_spinner), CARD);

        // The source is switched to CARD on the same screen and a wrong PIN2 is entered; payByCard
        // returns this screen because the bank's error is shown in a dialog over it.
        BillFlow.payByCard(bills, bills.findViewById(R.id.continue_button), "11111");
        assertTrue(StartApp.errorShown(bills).contains("اطلاعات کارت اشتباه است"));
        assertEquals(before, server.bank().balance(DEPOSIT));

        // The right PIN2 on the same screen then pays the 125,000.
        BillFlow.payByCard(bills, bills.findViewById(R.id.continue_button), "54321");
        assertEquals(before - 125_000, server.bank().balance(DEPOSIT));

        // A new bill screen from the same details gets the same bill again. The payment reaches
        // the receipts, but the receipt says the bill was paid before, and the balance stays at
        // before - 125,000.
        Activity again = BillFlow.openService(details, "پرداخت قبض");
        BillFlow.addBill(again, WATER_ID, WATER_PAYMENT);
        BillFlow.selectSource(again.findViewById(R.id.deposits_spinner), CARD);
        Activity receipts = BillFlow.payByCard(again, again.findViewById(R.id.continue_button), "54321");
        assertTrue(StartApp.waitForText(receipts, "این قبض قبلا پرداخت شده است"));
        assertEquals(before - 125_000, server.bank().balance(DEPOSIT));
    }
}
