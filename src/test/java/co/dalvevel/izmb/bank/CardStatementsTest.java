/*
 * Opens a card's statements from its row's menu and checks that they show the linked deposit's
 * turnover, including a withdrawal made just before. The withdrawal is made on the server before
 * the menu is used. The statements screen first shows a card-info dialog in its own fragment
 * manager. Only after that dialog is filled and accepted does the list load, both its newest line
 * and, once scrolled to the end, an older one.
 */
package co.dalvevel.izmb.bank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import co.dalvevel.izmb.AppTest;
import co.dalvevel.izmb.R;
import co.dalvevel.izmb.StartApp;
import co.dalvevel.izmb.stub.Teller;
import co.dalvevel.izmb.ui.bank.deposits.statements.CardStatementsActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/** A card's statements from its row's menu, after the card's info. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CardStatementsTest extends AppTest {
    @Test
    public void aCardsStatementsShowItsDepositsTurnoverWithTheLatestWithdrawal() throws Exception {
        Activity main = BankTab.open(server);
        // The withdrawal is made on the deposit, not the card, so it appearing here shows that the
        // card's statements come from its deposit.
        Teller.withdraw(server, "1101-810-2345671-1", 450_000);
        StartApp.row(main, "5057-8510-2345-6780").findViewById(R.id.moreButton).performClick();
        DetailsTest.pick(R.id.star_statement_item);
        Activity statements = StartApp.follow(main);
        assertEquals(CardStatementsActivity.class, statements.getClass());
        BankTab.settle();
        DialogFragment card = (DialogFragment) ((FragmentActivity) statements).getSupportFragmentManager().findFragmentByTag("card");
        // The card-info dialog is filled as in CardPinTest, using the unchanged PIN 54321.
        CardPinTest.cardInfo(card, "54321").findViewById(android.R.id.button1).performClick();
        assertTrue(StartApp.waitForText(statements, "برداشت نقدی در شعبه"));
        RecyclerView list = statements.findViewById(android.R.id.list);
        // Rows past the visible part are not laid out, so the list is scrolled to its last item
        // before its text is waited for.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        assertTrue(StartApp.waitForText(statements, "واریز حقوق"));
        assertTrue(!statements.isFinishing());
    }
}
