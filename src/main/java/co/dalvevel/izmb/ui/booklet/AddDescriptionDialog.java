/*
 * Shows an alert dialog with one description field and passes the typed text, with an integer
 * action code, to the host that implements AddDescriptionListener. The code is put in the fragment
 * arguments under "action", written again to the saved state, and read back in onCreateDialog
 * before the layout is inflated and bound. Both the accept and cancel handlers close the dialog,
 * but only accept calls the listener.
 */
package co.dalvevel.izmb.ui.booklet;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.dalvevel.izmb.R;

import com.google.android.material.textfield.TextInputEditText;

public class AddDescriptionDialog extends DialogFragment {

    /**
     * Set by the caller through newInstance. The dialog only stores this code and returns it
     * unchanged with the description.
     */
    private int action;

    public static AddDescriptionDialog newInstance(int action) {
        AddDescriptionDialog fragment = new AddDescriptionDialog();
        Bundle args = new Bundle();
        args.putInt("action", action);
        fragment.setArguments(args);
        return fragment;
    }

    public interface AddDescriptionListener {
        void submitDescription(String description, int action);
    }

    private AddDescriptionListener listener;

    @BindView(R.id.etDescription)
    TextInputEditText etDescription;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The listener comes from the host context only when none is set yet. If the host does
            // not implement the interface, the cast throws, the exception is printed, and listener
            // stays null.
            if (listener == null) listener = (AddDescriptionListener) context;
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            action = savedInstanceState.getInt("action");
        }

        // Arguments are read after the saved state, so when both hold "action", the argument value
        // is the one kept.
        Bundle args = getArguments();
        if (args != null) {
            action = args.getInt("action");
        }

        final AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());

        final View view = requireActivity().getLayoutInflater().inflate(R.layout.alert_description, null);

        // Binding runs on the inflated layout before the builder receives it, so etDescription and
        // the button handlers are in place when the dialog shows.
        ButterKnife.bind(this, view);

        builder.setView(view);

        return builder.create();
    }

    /**
     * AddDescriptionDialog_ViewBinding connects this handler to button1 and onCancelClick to
     * button2.
     */
    @OnClick
    public void onAcceptClick() {
        // A null Editable is sent as an empty string, so the listener never receives null text.
        listener.submitDescription(etDescription.getText() != null ? etDescription.getText().toString() : "", action);
        dismiss();
    }

    @OnClick
    public void onCancelClick() {
        dismiss();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the action code so onCreateDialog can restore it after the fragment is recreated.
        outState.putInt("action", action);
    }

}
