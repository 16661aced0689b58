/*
 * Uses the loan widget with the seeded loan LOAN in three tests. The first pays the loan's next
 * instalment from a deposit. The second enables auto-payment from the loan's detail screen. The
 * third checks the form's validation and the refusal of an unknown loan when paying another's
 * loan. As in the transfer tests, the intent from StartApp.started() is kept so returnResult can
 * hand a confirming screen's outcome back to the screen that started it. fragment and select are
 * lookups shared by the tests.
 */
package co.dalvevel.izmb.transfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import co.dalvevel.izmb.AppTest;
import co.dalvevel.izmb.R;
import co.dalvevel.izmb.StartApp;
import co.dalvevel.izmb.model.Deposit;
import co.dalvevel.izmb.ui.loan.detail.LoanPaymentsFragment;
import co.dalvevel.izmb.ui.loan.list.LoanListFragment;
import co.dalvevel.izmb.ui.transfer.ReceiptActivity;
import co.dalvevel.izmb.widget.CustomSpinner;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** Loans from the services tab's loan widget: the customer's loans, an instalment paid from a deposit, auto-payment. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LoanPaymentTest extends AppTest {
    /**
     * The seeded loan's number, used both on its own and inside the loan_number string resource.
     */
    private static final String LOAN = "1101-900-2345671-7";

    @Test
    public void anInstalmentPaidFromADepositLowersTheLoansRemainderAndTheBalance() throws Exception {
        Activity main = StartApp.bankLogin(StartApp.register(server), "rezaei", "Rz@12345");
        Activity loans = StartApp.tapWidget(main, main.getString(R.string.loan_services));
        // the loans page: 12 instalments of 4,000,000, five paid
        assertTrue(StartApp.waitForText(loans, main.getString(R.string.loan_number, LOAN)));
        // The remainder of 12 instalments of 4,000,000 with five paid: 7 × 4,000,000 = 28,000,000.
        assertTrue(StartApp.waitForText(loans, main.getString(R.string.un_payed_amount, 28_000_000L)));

        // the ready-to-pay page: the next instalment's pay button
        loans.<TabLayout>findViewById(R.id.tabs).getTabAt(0).select();
        assertTrue(StartApp.waitForText(loans, LOAN));
        loans.findViewById(R.id.btn_pay_loan).performClick();
        Activity pay = StartApp.follow(loans);
        CustomSpinner accounts = pay.findViewById(R.id.spinner_account);
        assertTrue(StartApp.waitFor(() -> accounts.getSpinner().getCount() > 0));
        // Pays from this deposit so that its balance can be checked afterwards.
        select(accounts, "1101-810-2345671-1");
        pay.findViewById(R.id.send_button).performClick();

        // the loan's holder, confirmed
        Intent holderIntent = StartApp.started();
        Activity holder = StartApp.follow(pay);
        // Waits for the holder screen to show the loan's holder before confirming.
        assertTrue(StartApp.waitForText(holder, "علی رضایی"));
        holder.findViewById(R.id.btn_confirm).performClick();
        StartApp.returnResult(pay, holder, holderIntent);

        // the transfer password and the SMS ticket for this loan and amount
        StartApp.transferPassword(pay, server, "73915");

        Activity receipt = StartApp.follow(pay);
        assertEquals(ReceiptActivity.class, receipt.getClass());
        StartApp.screenshot(receipt, new java.io.File("target/screenshots/loan-receipt.png"));
        // One instalment leaves the deposit: 152,450,000 − 4,000,000 = 148,450,000.
        assertEquals(152_450_000L - 4_000_000L, server.bank().balance("1101-810-2345671-1"));
        Activity again = StartApp.tapWidget(main, main.getString(R.string.loan_services));
        // Reopening the widget reloads the loans. With one fewer unpaid instalment, the remainder
        // is 6 × 4,000,000 = 24,000,000.
        assertTrue(StartApp.waitForText(again, main.getString(R.string.un_payed_amount, 24_000_000L)));
    }

    @Test
    public void aLoansAutoPaymentIsSetFromADepositAndItsDetailThenCarriesIt() throws Exception {
        Activity main = StartApp.bankLogin(StartApp.register(server), "rezaei", "Rz@12345");
        Activity loans = StartApp.tapWidget(main, main.getString(R.string.loan_services));
        assertTrue(StartApp.waitForText(loans, main.getString(R.string.loan_number, LOAN)));
        View row = loans.findViewById(R.id.tv_number_of_total);
        while (row.getId() != R.id.loan_card) row = (View) row.getParent();
        row.performClick();
        Activity detail = StartApp.follow(loans);
        assertTrue(StartApp.waitForText(detail, "28,000,000"));
        // the payments page lists the twelve instalments
        RecyclerView payments = fragment((FragmentActivity) detail, LoanPaymentsFragment.class).requireView().findViewById(android.R.id.list);
        // All twelve instalments are listed, paid and unpaid alike.
        assertTrue(StartApp.waitFor(() -> payments.getAdapter().getItemCount() == 12));

        detail.findViewById(R.id.btn_enable_autopayment).performClick();
        // Taken straight after the tap so the auto-payment screen's result can be returned to the
        // detail screen.
        Intent autoPayIntent = StartApp.started();
        FragmentActivity autoPay = (FragmentActivity) StartApp.follow(detail);
        CustomSpinner accounts = autoPay.findViewById(R.id.spinner_account);
        assertTrue(StartApp.waitFor(() -> accounts.getSpinner().getCount() > 0));
        select(accounts, "1101-810-2345671-1");
        autoPay.findViewById(R.id.btn_enable_autopayment).performClick();
        // The confirmation dialog appears under the tag "autopay" only once the tap has been
        // handled, hence the wait.
        assertTrue(StartApp.waitFor(() -> autoPay.getSupportFragmentManager().findFragmentByTag("autopay") != null));
        ((DialogFragment) autoPay.getSupportFragmentManager().findFragmentByTag("autopay")).getDialog()
                .findViewById(android.R.id.button1).performClick();
        StartApp.returnResult(detail, autoPay, autoPayIntent);

        // the detail reloaded from the bank hands the auto-payment screen the deposit now set
        assertTrue(StartApp.waitFor(() -> {
            detail.findViewById(R.id.btn_enable_autopayment).performClick();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return next != null && "1101-810-2345671-1".equals(next.getStringExtra("account"));
        }));
    }

    @Test
    public void payingAnotherLoanNeedsItsAmountAndNumberAndAnUnknownLoanIsRefused() throws Exception {
        Activity main = StartApp.bankLogin(StartApp.register(server), "rezaei", "Rz@12345");
        Activity loans = StartApp.tapWidget(main, main.getString(R.string.loan_services));
        // the loans page's button, tapped on its card (the ready-to-pay page beside it has one of the same id)
        fragment((FragmentActivity) loans, LoanListFragment.class).requireView().findViewById(R.id.pay_others_loan)
                .findViewById(R.id.widget).performClick();
        Activity pay = StartApp.follow(loans);
        CustomSpinner accounts = pay.findViewById(R.id.spinner_account);
        assertTrue(StartApp.waitFor(() -> accounts.getSpinner().getCount() > 0));
        // Tapped with no amount, so the amount check must refuse it with a toast.
        pay.findViewById(R.id.send_button).performClick();
        assertEquals(main.getString(R.string.enter_amount), StartApp.toast());
        // the button takes the next tap once the looper has run on (it throttles taps)
        shadowOf(Looper.getMainLooper()).idle();
        pay.<EditText>findViewById(R.id.edittext_amount).setText("4000000");
        pay.findViewById(R.id.send_button).performClick();
        // With an amount entered, the refusal is now for the missing loan number, so the form
        // checks the amount before the number.
        assertEquals(main.getString(R.string.enter_loan_number), StartApp.toast());
        shadowOf(Looper.getMainLooper()).idle();

        // A loan number unknown to the server. The request still reaches the holder screen, which
        // shows the bank's error.
        pay.<EditText>findViewById(R.id.edittext_loannumber).setText("1101-900-9999999-9");
        pay.findViewById(R.id.send_button).performClick();
        Activity holder = StartApp.follow(pay);
        assertTrue(StartApp.waitFor(() -> StartApp.errorShown(holder) != null));
        assertTrue(StartApp.errorShown(holder).contains("تسهیلات یافت نشد"));
        // The refused payment leaves the deposit at its seeded 152,450,000.
        assertEquals(152_450_000L, server.bank().balance("1101-810-2345671-1"));
    }

    private static Fragment fragment(FragmentActivity activity, Class<? extends Fragment> type) {
        // The first fragment of the type is returned. When none exists, an AssertionError naming
        // the type is thrown instead of returning null.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments())
            if (type.isInstance(fragment)) return fragment;
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static void select(CustomSpinner accounts, String depositNumber) {
        // There is no break, so duplicates leave the last match selected. With no match, the
        // spinner's selection is left unchanged.
        for (int i = 0; i < accounts.getSpinner().getCount(); i++)
            if (((Deposit) accounts.getSpinner().getItemAtPosition(i)).getDepositNumber().equals(depositNumber))
                accounts.getSpinner().setSelection(i);
    }
}
