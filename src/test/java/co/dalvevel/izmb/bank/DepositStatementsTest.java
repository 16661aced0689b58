/*
 * Opens a deposit's statements from its row's menu and checks the filter, its date rules and the
 * export to a spreadsheet. openStatements follows the activity that the menu starts. The filter
 * and report screens live under its navigation host, and current returns whichever fragment is
 * primary there. openFilter and openReport read each fragment's private binding field through
 * reflection, so the tests type into its views directly. The filter's nameInput holds the from
 * date and addressInput the to date, as theFilterNeedsDatesInOrderAndNotAfterToday shows from the
 * toasts each ordering gives.
 */
package co.dalvevel.izmb.bank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import android.content.Intent;

import app.binding2.ScrollFormBinding;
import app.binding2.SliderFormBinding;

import co.dalvevel.izmb.AppTest;
import co.dalvevel.izmb.R;
import co.dalvevel.izmb.StartApp;
import co.dalvevel.izmb.stub.Teller;
import co.dalvevel.izmb.transfer.Flow;
import co.dalvevel.izmb.ui.bank.deposits.statements.DepositStatementFilterFragment;
import co.dalvevel.izmb.ui.bank.deposits.statements.DepositStatementsActivity;
import co.dalvevel.izmb.ui.bank.deposits.statements.ExportFormatDialogFragment;

import dates.DateFormatter;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Date;

import java.lang.reflect.Field;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** A deposit's statements, from its row's menu, through the filter. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DepositStatementsTest extends AppTest {
    private static Activity openStatements(Activity main) throws Exception {
        StartApp.row(main, "1101-810-2345671-1").findViewById(R.id.more).performClick();
        // The statements entry has the id action_rename in this menu.
        DetailsTest.pick(R.id.action_rename);
        Activity statements = StartApp.follow(main);
        assertEquals(DepositStatementsActivity.class, statements.getClass());
        return statements;
    }

    /** The filter page, opened from the statements' filter menu item. */
    private static ScrollFormBinding openFilter(Activity statements) throws Exception {
        // The filter page replaces the statements list under the navigation host after a settle,
        // so it is read only afterwards.
        shadowOf(statements).clickMenuItem(R.id.filter);
        BankTab.settle();
        Fragment page = current(statements);
        assertEquals(DepositStatementFilterFragment.class, page.getClass());
        // The binding is a private field of the fragment, read by name, so renaming it breaks
        // these tests here and not at compile time.
        Field binding = DepositStatementFilterFragment.class.getDeclaredField("binding");
        binding.setAccessible(true);
        return (ScrollFormBinding) binding.get(page);
    }

    private static Fragment current(Activity statements) {
        Fragment host = ((FragmentActivity) statements).getSupportFragmentManager().findFragmentById(R.id.nav_host);
        // The primary navigation fragment is the page currently shown by the host.
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @Test
    public void theDebitsOfADepositSinceADayShowWithTheLatestWithdrawal() throws Exception {
        Activity main = BankTab.open(server);
        // The withdrawal is made on the server before the screen opens, so it is among the lines
        // the filter returns.
        Teller.withdraw(server, "1101-810-2345671-1", 450_000);
        Activity statements = openStatements(main);
        ScrollFormBinding filter = openFilter(statements);
        filter.nameInput.setText("1405/09/01");
        filter.addressInput.setText(DateFormatter.toDisplayDate(new Date()));
        filter.slider.setPosition(2); // debits
        filter.submitButton.performClick();
        assertTrue(StartApp.waitForText(statements, "برداشت نقدی در شعبه"));
        assertTrue(StartApp.waitForText(statements, "خرید کارتی"));
        assertTrue(StartApp.waitForText(statements, "پرداخت قبض برق"));
        // With the debit setting, the line asserted absent is one the filter drops, while the
        // three debit lines all show.
        assertFalse(StartApp.shows(statements.getWindow().getDecorView(), "واریز حقوق"));
    }

    @Test
    public void aTransferMadeInTheAppShowsOnTheStatementWithItsDescriptionAndTheBalanceAfterIt() throws Exception {
        // This test logs in directly rather than through BankTab.open, and makes the transfer
        // through the app's own transfer flow.
        Activity main = StartApp.bankLogin(StartApp.register(server), "rezaei", "Rz@12345");
        Flow.depositTransfer(main, server, "1101-810-2345671-1", 0, "1102-810-3456782-1", "4321000", "اجاره مغازه");
        Activity statements = openStatements(main);
        ScrollFormBinding filter = openFilter(statements);
        filter.nameInput.setText(DateFormatter.toDisplayDate(new Date()));
        filter.addressInput.setText(DateFormatter.toDisplayDate(new Date()));
        filter.submitButton.performClick();
        assertTrue(StartApp.waitForText(statements, "اجاره مغازه"));
        // 152,450,000 less the 4,321,000 moved gives the balance of 148,129,000 shown after the
        // transfer's line, unformatted.
        assertTrue(StartApp.waitForText(statements, "مانده: 148129000"));
    }

    @Test
    public void theFilterNeedsDatesInOrderAndNotAfterToday() throws Exception {
        Activity statements = openStatements(BankTab.open(server));
        ScrollFormBinding filter = openFilter(statements);
        filter.nameInput.setText("1405/09/10");
        filter.addressInput.setText("1405/09/05");
        // The from date later than the to date gives the ordering toast first.
        filter.submitButton.performClick();
        assertEquals(statements.getString(R.string.from_date_after_to_date), BankTab.toast());
        // With the to date now in the future, the order check passes and the to-date check gives
        // its toast.
        filter.addressInput.setText("1406/01/05");
        filter.submitButton.performClick();
        assertEquals(statements.getString(R.string.to_date_after_today), BankTab.toast());
        // Both dates now lie in the future, with from still before to, yet the toast is about the
        // from date, so that check runs before the to-date one.
        filter.nameInput.setText("1406/01/01");
        filter.submitButton.performClick();
        assertEquals(statements.getString(R.string.from_date_after_today), BankTab.toast());
        // No failed submit leaves the filter page, so none of the three toasts navigated away.
        assertEquals(DepositStatementFilterFragment.class, current(statements).getClass());
    }

    /** The report dialog, opened from the statements' share menu item. */
    private static SliderFormBinding openReport(Activity statements) throws Exception {
        shadowOf(statements).clickMenuItem(R.id.share);
        BankTab.settle();
        // The report dialog is a child of the page shown under the navigation host, tagged
        // "report."
        Fragment report = current(statements).getChildFragmentManager().findFragmentByTag("report");
        assertEquals(ExportFormatDialogFragment.class, report.getClass());
        Field binding = ExportFormatDialogFragment.class.getDeclaredField("binding");
        binding.setAccessible(true);
        return (SliderFormBinding) binding.get(report);
    }

    @Test
    public void aDepositsStatementsExportAsAnExcelReportThatOpens() throws Exception {
        Activity main = BankTab.open(server);
        Teller.withdraw(server, "1101-810-2345671-1", 450_000);
        Activity statements = openStatements(main);
        ScrollFormBinding filter = openFilter(statements);
        filter.nameInput.setText("1405/08/01");
        filter.addressInput.setText(DateFormatter.toDisplayDate(new Date()));
        filter.submitButton.performClick();
        BankTab.settle();
        SliderFormBinding report = openReport(statements);
        // Position 1 of the report's format slider is xls, per the inline comment.
        report.slider.setPosition(1); // xls
        report.amountInput.setText("2000");
        report.confirmButton.performClick();
        // 2000 lines are refused as too many.
        assertEquals(statements.getString(R.string.export_count_too_large), BankTab.toast());
        // 99,999,999,999 is past int's range, yet it still gives the too-many toast and not some
        // other error.
        report.amountInput.setText("99999999999");
        report.confirmButton.performClick();
        assertEquals(statements.getString(R.string.export_count_too_large), BankTab.toast());
        report.amountInput.setText("10");
        report.confirmButton.performClick();
        Intent chooser = null;
        // The report is written off the main thread, so each settle is followed by a look at the
        // started activities, for up to about twenty seconds.
        for (int i = 0; i < 20 && chooser == null; i++) {
            BankTab.settle();
            chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        // The started intent is a chooser that wraps the ACTION_VIEW intent for the file.
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The file is read back from the cache directory, and its name must match the last path
        // segment of the URI handed to the viewer.
        File file = new File(statements.getCacheDir(), "Statement/report.xls");
        assertEquals(file.getName(), view.getData().getLastPathSegment());
        String sheet = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        assertTrue(sheet.contains("برداشت نقدی در شعبه"));
        assertTrue(sheet.contains("واریز حقوق"));
    }
}
