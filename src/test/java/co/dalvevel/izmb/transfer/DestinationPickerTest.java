/*
 * A first transfer through Flow.depositTransfer keeps its destination as a favourite. A second
 * transfer opens the saved destinations dialog and taps the row showing the owner's name. It then
 * checks that the recipient field and the holder screen reflect that destination. row and shows
 * search the dialog's view tree depth first. row returns a list row whose subtree has a TextView
 * with exactly the given text, and shows performs that subtree test.
 */
package co.dalvevel.izmb.transfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import co.dalvevel.izmb.AppTest;
import co.dalvevel.izmb.R;
import co.dalvevel.izmb.StartApp;
import co.dalvevel.izmb.ui.transfer.destination.DestinationsDialogFragment;
import co.dalvevel.izmb.ui.transfer.deposit.DepositDestinationHolderActivity;
import co.dalvevel.izmb.widget.MyRecipientWidget;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/** A destination kept as a favourite in one transfer is picked from the saved destinations in the next. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DestinationPickerTest extends AppTest {
    @Test
    public void aSavedDestinationIsPickedForTheNextTransfer() throws Exception {
        Activity main = StartApp.bankLogin(StartApp.register(server), "rezaei", "Rz@12345");
        // favorite=true ticks the holder screen's favourites box, which is what puts this
        // destination in the picker below.
        Flow.depositTransfer(main, server, "1101-810-2345671-1", 0, "1102-810-3456782-1", "1000000", null, true, "73915");

        FragmentActivity transfer = (FragmentActivity) StartApp.tapWidget(main, main.getString(R.string.deposit_transfer));
        transfer.findViewById(R.id.btnRecipients).performClick();
        Flow.idle();
        DestinationsDialogFragment picker = null;
        // There is no break, so if several picker fragments were present the last one would be
        // used.
        for (Fragment fragment : transfer.getSupportFragmentManager().getFragments())
            if (fragment instanceof DestinationsDialogFragment)
                picker = (DestinationsDialogFragment) fragment;
        assertNotNull(picker);
        // The decor view spans the whole dialog window, so the search reaches the list wherever
        // the layout places it.
        View root = picker.getDialog().getWindow().getDecorView();
        // Rows bind asynchronously, so the lookup repeats until a row shows the name.
        assertTrue(StartApp.waitFor(() -> row(root, "مریم احمدی") != null));
        row(root, "مریم احمدی").performClick();
        Flow.idle();
        assertEquals("1102-810-3456782-1", transfer.<MyRecipientWidget>findViewById(R.id.etRecipient).getRecipient());

        transfer.<TextView>findViewById(R.id.etAmount).setText("500000");
        transfer.findViewById(R.id.continueButton).performClick();
        Activity holder = StartApp.follow(transfer);
        assertEquals(DepositDestinationHolderActivity.class, holder.getClass());
        assertTrue(StartApp.waitForText(holder, "مریم احمدی"));
    }

    /** The list row (a direct child of the list) showing the text. */
    private static View row(View view, String text) {
        // A list's own children are its rows, so a match is returned as the row itself rather than
        // the TextView inside it.
        if (view instanceof androidx.recyclerview.widget.RecyclerView) {
            ViewGroup list = (ViewGroup) view;
            for (int i = 0; i < list.getChildCount(); i++)
                if (shows(list.getChildAt(i), text))
                    return list.getChildAt(i);
        }
        // For a list with no matching row, and for any other group, the search descends into each
        // child in order. It returns the first row found, and null means no row shows the text.
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = row(((ViewGroup) view).getChildAt(i), text);
                if (found != null)
                    return found;
            }
        return null;
    }

    private static boolean shows(View view, String text) {
        // The match must be exact: a TextView showing the text plus anything else does not match.
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text))
            return true;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                if (shows(((ViewGroup) view).getChildAt(i), text))
                    return true;
        return false;
    }
}
