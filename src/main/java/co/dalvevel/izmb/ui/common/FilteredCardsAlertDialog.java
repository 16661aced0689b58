package co.dalvevel.izmb.ui.common;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import co.dalvevel.izmb.R;

/**
 * Tells the user that some of their cards were left out because they can't be used for this
 * service; the positive button asks the caller to show the cards that can.
 */
public class FilteredCardsAlertDialog extends DialogFragment {

    private Runnable showValidCards;

    public static FilteredCardsAlertDialog newInstance(Runnable showValidCards) {
        FilteredCardsAlertDialog dialog = new FilteredCardsAlertDialog();
        dialog.setArguments(new Bundle());
        dialog.showValidCards = showValidCards;
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setMessage(R.string.filtered_cards_message)
                .setPositiveButton(R.string.show_valid_cards, (d, which) -> {
                    if (showValidCards != null)
                        showValidCards.run();
                })
                .setNegativeButton(R.string.close, null)
                .create();
    }
}
