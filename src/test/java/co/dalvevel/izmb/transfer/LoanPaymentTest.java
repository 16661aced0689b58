package co.dalvevel.izmb.transfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import co.dalvevel.izmb.AppRunner;
import co.dalvevel.izmb.Phone;
import co.dalvevel.izmb.R;
import co.dalvevel.izmb.StartApp;
import co.dalvevel.izmb.model.Deposit;
import co.dalvevel.izmb.stub.BankServer;
import co.dalvevel.izmb.ui.transfer.ReceiptActivity;
import co.dalvevel.izmb.widget.CustomSpinner;

import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Loans from the services tab's loan widget: the customer's loans, and an instalment paid from a deposit. */
@RunWith(AppRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LoanPaymentTest {
    private static final String LOAN = "1101-900-2345671-7";
    private final BankServer server = new BankServer();

    @Before
    public void startServer() throws Exception {
        Phone.setUp();
        server.start(BankServer.PORT);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void anInstalmentPaidFromADepositLowersTheLoansRemainderAndTheBalance() throws Exception {
        Activity main = StartApp.bankLogin(StartApp.register(server), "rezaei", "Rz@12345");
        Activity loans = Flow.tapWidget(main, main.getString(R.string.loan_services));
        // the loans page: 12 instalments of 4,000,000, five paid
        assertTrue(StartApp.waitForText(loans, main.getString(R.string.loan_number, LOAN)));
        assertTrue(StartApp.waitForText(loans, main.getString(R.string.un_payed_amount, 28_000_000L)));

        // the ready-to-pay page: the next instalment's pay button
        loans.<TabLayout>findViewById(R.id.tabs).getTabAt(0).select();
        assertTrue(StartApp.waitForText(loans, LOAN));
        RecyclerView payable = (RecyclerView) ((View) loans.findViewById(R.id.btn_pay_loan).getParent()).getParent();
        while (!(payable instanceof RecyclerView)) payable = (RecyclerView) payable.getParent();
        loans.findViewById(R.id.btn_pay_loan).performClick();
        Activity pay = StartApp.follow(loans);
        CustomSpinner accounts = pay.findViewById(R.id.spinner_account);
        assertTrue(Flow.waitFor(() -> accounts.getSpinner().getCount() > 0));
        for (int i = 0; i < accounts.getSpinner().getCount(); i++)
            if (((Deposit) accounts.getSpinner().getItemAtPosition(i)).getDepositNumber().equals("1101-810-2345671-1"))
                accounts.getSpinner().setSelection(i);
        pay.findViewById(R.id.send_button).performClick();

        // the loan's holder, confirmed
        Intent holderIntent = Flow.started();
        Activity holder = StartApp.follow(pay);
        assertTrue(StartApp.waitForText(holder, "علی رضایی"));
        holder.findViewById(R.id.btn_confirm).performClick();
        StartApp.returnResult(pay, holder, holderIntent);

        // the transfer password and the SMS ticket for this loan and amount
        Intent passwordIntent = Flow.started();
        Activity password = StartApp.follow(pay);
        password.findViewById(R.id.btnTicket).performClick();
        assertTrue(Flow.waitFor(() -> server.bank().lastSms("09121234567").contains("1101-810-2345671-1")));
        String sms = server.bank().lastSms("09121234567");
        password.<EditText>findViewById(R.id.etTicket).setText(sms.substring(sms.lastIndexOf(':') + 1).trim());
        password.<EditText>findViewById(R.id.textPassword).setText("73915");
        password.findViewById(R.id.buttonAccept).performClick();
        StartApp.returnResult(pay, password, passwordIntent);

        Activity receipt = StartApp.follow(pay);
        assertEquals(ReceiptActivity.class, receipt.getClass());
        StartApp.screenshot(receipt, new java.io.File("target/screenshots/loan-receipt.png"));
        assertEquals(152_450_000L - 4_000_000L, server.bank().balance("1101-810-2345671-1"));
        Activity again = Flow.tapWidget(main, main.getString(R.string.loan_services));
        assertTrue(StartApp.waitForText(again, main.getString(R.string.un_payed_amount, 24_000_000L)));
    }
}
