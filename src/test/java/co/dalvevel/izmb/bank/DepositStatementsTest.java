package co.dalvevel.izmb.bank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.binding2.ScrollFormBinding;

import co.dalvevel.izmb.AppRunner;
import co.dalvevel.izmb.Phone;
import co.dalvevel.izmb.R;
import co.dalvevel.izmb.StartApp;
import co.dalvevel.izmb.stub.BankServer;
import co.dalvevel.izmb.stub.Teller;
import co.dalvevel.izmb.ui.bank.deposits.statements.DepositStatementFilterFragment;
import co.dalvevel.izmb.ui.bank.deposits.statements.DepositStatementsActivity;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** A deposit's statements, from its row's menu, through the filter. */
@RunWith(AppRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DepositStatementsTest {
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

    private static Activity openStatements(Activity main) throws Exception {
        BankTab.row(main, "1101-810-2345671-1").findViewById(R.id.more).performClick();
        DetailsTest.pick(R.id.action_rename);
        Activity statements = StartApp.follow(main);
        assertEquals(DepositStatementsActivity.class, statements.getClass());
        return statements;
    }

    /** The filter page, opened from the statements' filter menu item. */
    private static ScrollFormBinding openFilter(Activity statements) throws Exception {
        shadowOf(statements).clickMenuItem(R.id.filter);
        BankTab.settle();
        Fragment page = current(statements);
        assertEquals(DepositStatementFilterFragment.class, page.getClass());
        Field binding = DepositStatementFilterFragment.class.getDeclaredField("binding");
        binding.setAccessible(true);
        return (ScrollFormBinding) binding.get(page);
    }

    private static Fragment current(Activity statements) {
        Fragment host = ((FragmentActivity) statements).getSupportFragmentManager().findFragmentById(R.id.nav_host);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @Test
    public void theDebitsOfADepositSinceADayShowWithTheLatestWithdrawal() throws Exception {
        Activity main = BankTab.open(server);
        Teller.withdraw(server, "1101-810-2345671-1", 450_000);
        Activity statements = openStatements(main);
        ScrollFormBinding filter = openFilter(statements);
        filter.nameInput.setText("1405/09/01");
        filter.addressInput.setText("1405/09/25");
        filter.slider.setPosition(2); // debits
        filter.submitButton.performClick();
        assertTrue(StartApp.waitForText(statements, "برداشت نقدی در شعبه"));
        assertTrue(StartApp.waitForText(statements, "خرید کارتی"));
        assertTrue(StartApp.waitForText(statements, "پرداخت قبض برق"));
        assertFalse(StartApp.waitForText(statements, "واریز حقوق"));
    }

    @Test
    public void theFilterNeedsDatesInOrderAndNotAfterToday() throws Exception {
        Activity statements = openStatements(BankTab.open(server));
        ScrollFormBinding filter = openFilter(statements);
        filter.nameInput.setText("1405/09/10");
        filter.addressInput.setText("1405/09/05");
        filter.submitButton.performClick();
        assertEquals(statements.getString(R.string.from_date_after_to_date), BankTab.toast());
        filter.addressInput.setText("1406/01/05");
        filter.submitButton.performClick();
        assertEquals(statements.getString(R.string.to_date_after_today), BankTab.toast());
        filter.nameInput.setText("1406/01/01");
        filter.submitButton.performClick();
        assertEquals(statements.getString(R.string.from_date_after_today), BankTab.toast());
        assertEquals(DepositStatementFilterFragment.class, current(statements).getClass());
    }
}
