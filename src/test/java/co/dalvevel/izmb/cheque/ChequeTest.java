/*
 * Exercises cheque services opened from the services widget. Rows are found through Screens.row,
 * which polls the view tree for a list row whose text contains a formatted string resource. One
 * test issues a cheque from a book's sheet and then blocks it. A second checks a cheque
 * transferred to the customer, and a third expects the issue dialog to refuse a missing amount.
 * The dialog helper polls the support fragment manager for a showing dialog, and
 * FinancialAssessmentTest reuses it.
 */
package co.dalvevel.izmb.cheque;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import co.dalvevel.izmb.AppTest;
import co.dalvevel.izmb.R;
import co.dalvevel.izmb.StartApp;
import co.dalvevel.izmb.widget.MyFormattedEditText;

import com.google.android.material.tabs.TabLayout;

import dates.DateFormatter;

import java.util.Date;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/** Cheque services from the services tab's widget: books, their sheets (a cheque issued, a sheet blocked) and cheques transferred to one. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChequeTest extends AppTest {
    @Test
    public void aChequeIssuedFromABookSheetThenBlocked() throws Exception {
        Activity main = StartApp.bankLogin(StartApp.register(server), "rezaei", "Rz@12345");
        Activity cheques = StartApp.tapWidget(main, main.getString(R.string.cheque_services));
        // the book of the cheque deposit: ten sheets, one passed, one used
        View book = Screens.row(cheques.getWindow().getDecorView(), main.getString(R.string.cheque_book_number, "4510001"));
        // The count is formatted into the same string resource the row uses, so the check follows
        // the app's wording.
        assertTrue(StartApp.shows(book, main.getString(R.string.number_of_remained_cheques, 8)));
        book.findViewById(R.id.card).performClick();
        // Tapping the book's card starts the sheets screen; follow returns that activity.
        Activity sheets = StartApp.follow(cheques);

        // the used sheet issued to a receiver
        View sheet = Screens.row(sheets.getWindow().getDecorView(), main.getString(R.string.cheque_sheet_item_number, "451000102"));
        sheet.findViewById(R.id.btn_register_cheque).performClick();
        Dialog dialog = dialog(sheets);
        dialog.<TextView>findViewById(R.id.et_receiver).setText("0023456789");
        dialog.<MyFormattedEditText>findViewById(R.id.et_cheque_amount).setText("12000000");
        // The issue date is one day ahead: 86,400,000 ms = 24 h after now, formatted with
        // DateFormatter.
        dialog.<TextView>findViewById(R.id.et_issue_date).setText(DateFormatter.formatDate(new Date(System.currentTimeMillis() + 86_400_000L)).toString());
        dialog.<TextView>findViewById(R.id.et_description).setText("خرید");
        dialog.findViewById(R.id.btn_accept).performClick();
        // The issued sheet is found again by its amount text, which is expected to appear only
        // once the sheet is issued.
        View issued = Screens.row(sheets.getWindow().getDecorView(), main.getString(R.string.cheque_sheet_item_amount, "12000000"));
        assertTrue(StartApp.shows(issued, main.getString(R.string.cheque_sheet_item_description, "خرید")));
        // Once issued, a sheet's register button is disabled, so the same sheet cannot be issued
        // twice.
        assertFalse(issued.findViewById(R.id.btn_register_cheque).isEnabled());

        // the issued cheque blocked
        issued.findViewById(R.id.btn_cheque_block).performClick();
        // Confirms the blocking in the dialog the block button opens.
        dialog(sheets).findViewById(R.id.btn_accept).performClick();
        // Blocking finishes later; this polls until the row found by the bare sheet number has its
        // block button disabled.
        assertTrue(StartApp.waitFor(() -> {
            try {
                return !Screens.row(sheets.getWindow().getDecorView(), "451000102").findViewById(R.id.btn_cheque_block).isEnabled();
            } catch (Exception e) {
                return false;
            }
        }));
    }

    @Test
    public void chequesTransferredToTheCustomer() throws Exception {
        Activity main = StartApp.bankLogin(StartApp.register(server), "rezaei", "Rz@12345");
        Activity cheques = StartApp.tapWidget(main, main.getString(R.string.cheque_services));
        // Tab 0 is the tab expected to list cheques transferred to the customer.
        cheques.<TabLayout>findViewById(R.id.tabs).getTabAt(0).select();
        // ahmadi's cheque to rezaei
        View cheque = Screens.row(cheques.getWindow().getDecorView(), main.getString(R.string.cheque_number_transferred, "451000202"));
        assertTrue(StartApp.shows(cheque, main.getString(R.string.amount_transfered, "25000000")));
        // The row also shows the deposit the cheque comes from.
        assertTrue(StartApp.shows(cheque, "1102-810-3456782-1"));
    }

    @Test
    public void aChequeWithoutAnAmountIsNotIssued() throws Exception {
        Activity main = StartApp.bankLogin(StartApp.register(server), "rezaei", "Rz@12345");
        Activity cheques = StartApp.tapWidget(main, main.getString(R.string.cheque_services));
        Screens.row(cheques.getWindow().getDecorView(), main.getString(R.string.cheque_book_number, "4510001")).findViewById(R.id.card).performClick();
        Activity sheets = StartApp.follow(cheques);
        Screens.row(sheets.getWindow().getDecorView(), main.getString(R.string.cheque_sheet_item_number, "451000102")).findViewById(R.id.btn_register_cheque).performClick();
        Dialog dialog = dialog(sheets);
        dialog.<TextView>findViewById(R.id.et_receiver).setText("0023456789");
        // Accept is clicked with a receiver but no amount.
        dialog.findViewById(R.id.btn_accept).performClick();
        // Runs pending main-looper work so the validation toast is posted before it is read.
        Screens.idle();
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        // Compares the toast's message view with the receiver-hint string.
        assertEquals(main.getString(R.string.cheque_sheet_register_receiver_hint),
                ((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString());
        // the sheet is still unissued
        assertTrue(Screens.row(sheets.getWindow().getDecorView(), "451000102").findViewById(R.id.btn_register_cheque).isEnabled());
    }

    /** The dialog the screen shows now (waits for it). */
    static Dialog dialog(Activity activity) throws Exception {
        // Tries 200 rounds of 50 ms, idling the main looper each time, so it waits up to 10 s.
        for (int i = 0; i < 200; i++) {
            Screens.idle();
            // Returns the dialog of the first support DialogFragment whose dialog exists and is
            // showing; platform fragments are not searched.
            for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments())
                if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null
                        && ((DialogFragment) fragment).getDialog().isShowing())
                    return ((DialogFragment) fragment).getDialog();
            Thread.sleep(50);
        }
        // No showing dialog within the wait fails the test.
        throw new AssertionError("no dialog");
    }
}
