package co.dalvevel.izmb.cheque;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Spinner;

import co.dalvevel.izmb.AppTest;
import co.dalvevel.izmb.R;
import co.dalvevel.izmb.StartApp;
import co.dalvevel.izmb.ui.otc.VirtualBranchActivity;
import co.dalvevel.izmb.widget.MyNumberPicker;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/** The virtual branch from the services tab's widget: a cheque book requested at a branch, financial assessments. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VirtualBranchTest extends AppTest {
    @Test
    public void aChequeBookRequestedAtABranchIsListedUntilCancelled() throws Exception {
        Activity main = StartApp.bankLogin(StartApp.register(server), "rezaei", "Rz@12345");
        Activity branch = virtualBranch(main);
        Activity books = StartApp.tapWidget(branch, main.getString(R.string.cheque_book));
        assertTrue(StartApp.waitFor(() -> books.findViewById(R.id.empty).getVisibility() == View.VISIBLE));

        // the request form: the cheque deposit, a branch from the bank's list, 25 sheets
        books.findViewById(R.id.add).performClick();
        Intent requestIntent = StartApp.started();
        Activity request = StartApp.follow(books);
        Spinner accounts = request.findViewById(R.id.spAccount);
        assertTrue(StartApp.waitFor(() -> accounts.getCount() == 1));
        request.findViewById(R.id.etBranch).performClick();
        Intent branchesIntent = StartApp.started();
        Activity branches = StartApp.follow(request);
        Screens.row(branches.getWindow().getDecorView(), "1102 | شعبه ونک").performClick();
        StartApp.returnResult(request, branches, branchesIntent);
        request.findViewById(R.id.etSheetCount).performClick();
        Dialog counts = ChequeTest.dialog(request);
        counts.<MyNumberPicker>findViewById(R.id.np_item).setValue(1);
        counts.findViewById(R.id.btn_accept).performClick();
        Screens.idle();
        request.findViewById(R.id.btnRequest).performClick();
        StartApp.returnResult(books, request, requestIntent);

        // the request listed
        View requested = Screens.row(books.getWindow().getDecorView(), "1101-810-2345671-1");
        assertTrue(StartApp.shows(requested, "1102"));
        assertTrue(StartApp.shows(requested, "25"));

        // cancelled
        requested.findViewById(R.id.ivDelete).performClick();
        ChequeTest.dialog(books).findViewById(android.R.id.button1).performClick();
        assertTrue(StartApp.waitFor(() -> books.findViewById(R.id.empty).getVisibility() == View.VISIBLE));
    }

    /**
     * The virtual branch. Its services-tab widget (36) is seeded inactive, so the tab doesn't show
     * it: the screen is started with the widget's own intent.
     */
    static Activity virtualBranch(Activity main) throws Exception {
        main.startActivity(new Intent(main, VirtualBranchActivity.class));
        return StartApp.follow(main);
    }
}
