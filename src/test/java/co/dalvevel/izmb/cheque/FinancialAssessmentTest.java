/*
 * Requests a financial assessment from the virtual branch's widget and checks it is listed. The
 * list first shows its empty state. The request form is then filled: text fields, a branch chosen
 * on a screen opened for a result, two picker dialogs, and a deposit chosen in a dialog. The
 * request is submitted, and its result is handed back to the list, which must then show a row with
 * the entered name and the currency.
 */
package co.dalvevel.izmb.cheque;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import co.dalvevel.izmb.AppTest;
import co.dalvevel.izmb.R;
import co.dalvevel.izmb.StartApp;
import co.dalvevel.izmb.widget.MyNumberPicker;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** Financial assessments from the virtual branch's widget: one requested for one's deposit, then listed. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FinancialAssessmentTest extends AppTest {
    /** Picks the item at the index in the picker dialog the field opens. */
    private static void pick(Activity form, int field, int index) throws Exception {
        // Opens the field's picker, waits for its dialog, sets the index and accepts; the final
        // idle lets the field show the choice.
        form.findViewById(field).performClick();
        Dialog picker = ChequeTest.dialog(form);
        picker.<MyNumberPicker>findViewById(R.id.np_item).setValue(index);
        picker.findViewById(R.id.btn_accept).performClick();
        Screens.idle();
    }

    @Test
    public void aRequestedAssessmentIsListed() throws Exception {
        Activity main = StartApp.bankLogin(StartApp.register(server), "rezaei", "Rz@12345");
        Activity assessments = StartApp.tapWidget(VirtualBranchTest.virtualBranch(main), main.getString(R.string.financial_assessment));
        // The empty view becoming visible marks the first load as finished with no assessments.
        assertTrue(StartApp.waitFor(() -> assessments.findViewById(R.id.empty).getVisibility() == View.VISIBLE));

        assessments.findViewById(R.id.add).performClick();
        // The intent is taken before follow so returnResult can route the request screen's result
        // back to the list.
        Intent requestIntent = StartApp.started();
        Activity request = StartApp.follow(assessments);
        request.<EditText>findViewById(R.id.etFirstNameEn).setText("Ali");
        request.<EditText>findViewById(R.id.etLastNameEn).setText("Rezaei");
        request.<EditText>findViewById(R.id.etPassportNumber).setText("K12345678");
        request.<EditText>findViewById(R.id.etPhone).setText("09121234567");
        request.<EditText>findViewById(R.id.etEmail).setText("rezaei@example.com");
        request.findViewById(R.id.etBranch).performClick();
        Intent branchesIntent = StartApp.started();
        Activity branches = StartApp.follow(request);
        // The branch row is matched by its code and name text.
        Screens.row(branches.getWindow().getDecorView(), "1102 | شعبه ونک").performClick();
        StartApp.returnResult(request, branches, branchesIntent);
        // the currencies the form loaded from the bank
        assertTrue(StartApp.waitFor(() -> ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof ProgressDialog && d.isShowing())));
        pick(request, R.id.etCurrency, 0);
        pick(request, R.id.etPeriod, 1);
        request.findViewById(R.id.btnDeposits).performClick();
        Dialog deposits = ChequeTest.dialog(request);
        // Tapping the deposit row's llParent selects it before the dialog is accepted.
        Screens.row(deposits.getWindow().getDecorView(), "1101-810-2345671-1").findViewById(R.id.llParent).performClick();
        deposits.findViewById(R.id.accept).performClick();
        Screens.idle();
        request.findViewById(R.id.request).performClick();
        // Hands the request screen's result back to the list screen.
        StartApp.returnResult(assessments, request, requestIntent);

        // the list asked again after the request
        View requested = Screens.row(assessments.getWindow().getDecorView(), "Ali");
        assertTrue(StartApp.shows(requested, "Rezaei"));
        assertTrue(StartApp.shows(requested, "ریال"));
    }
}
