/*
 * Dialog offering two choices, each reported to its own callback interface before the dialog
 * closes. newInstance keeps the listeners on the instance itself and sets an empty arguments
 * bundle; onCreateDialog inflates the layout, binds it through ButterKnife so the two buttons call
 * onAutoClick and onManualClick, and builds a cancelable AlertDialog.
 */
package co.dalvevel.izmb.ui.modernservices;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

public class AddCardDialog extends DialogFragment {

    private AutoSelectionListener autoListener;
    private ManualSelectionListener manualListener;

    public interface AutoSelectionListener {
        void onAutoSelected();
    }

    public interface ManualSelectionListener {
        void onManualSelected();
    }

    /**
     * Either listener may be null; each click handler checks for that and still dismisses.
     */
    public static AddCardDialog newInstance(AutoSelectionListener autoListener, ManualSelectionListener manualListener) {

        AddCardDialog frag = new AddCardDialog();
        Bundle args = new Bundle();
        frag.autoListener = autoListener;
        frag.manualListener = manualListener;
        frag.setArguments(args);
        return frag;
    }

    /**
     * Notifies the chosen listener first, if one is still set, then dismisses. Listeners are
     * lost when the fragment is recreated.
     */
    @OnClick
    public void onAutoClick(View view) {
        if (autoListener != null) {
            autoListener.onAutoSelected();
        }
        dismiss();
    }

    @OnClick
    public void onManualClick(View view) {
        if (manualListener != null) {
            manualListener.onManualSelected();
        }
        dismiss();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        View view = getActivity().getLayoutInflater().inflate(2131558543, null);
        ButterKnife.bind(this, view);
        builder.setView(view);
        // Cancelling by back press or outside touch closes the dialog without calling either
        // listener, since only the click handlers do that.
        setCancelable(true);
        return builder.create();
    }
}
