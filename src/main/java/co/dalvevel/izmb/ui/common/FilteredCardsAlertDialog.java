package co.dalvevel.izmb.ui.common;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import co.dalvevel.izmb.R;

/**
 * Tells the user that cards not supported for the operation were left out of the source list;
 * the valid-cards button runs the caller's callback, which is held only in a field.
 */
public class FilteredCardsAlertDialog extends DialogFragment {
    private Runnable onShowValidCards;

    public static FilteredCardsAlertDialog newInstance(Runnable onShowValidCards) {
        FilteredCardsAlertDialog dialog = new FilteredCardsAlertDialog();
        dialog.onShowValidCards = onShowValidCards;
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireActivity())
                .setMessage(R.string.filtered_cards_message)
                .setPositiveButton(R.string.valid_cards_title, (dialog, which) -> {
                    if (onShowValidCards != null) onShowValidCards.run();
                })
                .setNegativeButton(android.R.string.ok, null)
                .create();
    }
}
