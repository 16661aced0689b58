/*
 * Asks the user to confirm an ACH change action for a transfer reference and reports only an
 * accepted choice. newInstance stores the action and reference in the arguments under the keys
 * "Action" and "REF", and onSaveInstanceState writes the same keys. onCreateDialog reads them back
 * and builds the message from a string resource chosen by the action's name. The accept button
 * dismisses the dialog and then calls the listener; the reject button only dismisses it.
 */
package co.dalvevel.izmb.ui.transfer.interbank;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.transfer.AchTransferChangeAction;

public class InterbankStatementChangeStatusDialog extends DialogFragment {

    private String ref;
    /**
     * Kept as the enum; it travels through bundles as its name() and comes back through valueOf.
     */
    private AchTransferChangeAction action;

    @BindView(R.id.tvMessage)
    TextView tvMessage;

    @BindView(R.id.btnAccept)
    TextView btnAccept;

    @BindView(R.id.btnReject)
    TextView btnReject;

    /**
     * Set directly by newInstance, or filled in onAttach from the parent fragment. A recreated
     * dialog does not get the directly set listener back, so the parent is its only source then.
     */
    private ChangeActionListener changeListener;

    public interface ChangeActionListener {
        void onActionChange(String ref, AchTransferChangeAction action);
    }

    public static InterbankStatementChangeStatusDialog newInstance(AchTransferChangeAction action, String ref, ChangeActionListener changeListener) {
        InterbankStatementChangeStatusDialog dialog = new InterbankStatementChangeStatusDialog();

        Bundle args = new Bundle();
        args.putString("Action", action.name());
        args.putString("REF", ref);
        dialog.setArguments(args);
        dialog.changeListener = changeListener;

        return dialog;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A listener that is already set wins; the parent is used only when it implements
        // ChangeActionListener.
        if (changeListener == null && getParentFragment() instanceof ChangeActionListener)
            changeListener = (ChangeActionListener) getParentFragment();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            action = AchTransferChangeAction.valueOf(savedInstanceState.getString("Action"));
            ref = savedInstanceState.getString("REF");
        }

        // Arguments take precedence over the saved state
        Bundle args = getArguments();
        if (args != null) {
            action = AchTransferChangeAction.valueOf(args.getString("Action"));
            ref = args.getString("REF");
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        LayoutInflater inflater = requireActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_statement_change_status, null);
        ButterKnife.bind(this, view);

        builder.setView(view);
        // Back presses and taps outside do not close the dialog, so it closes only through the
        // accept or reject button.
        setCancelable(false);

        // The resource is looked up by name at runtime: CANCEL becomes
        // "statement_change_action_cancel", so each enum constant needs a matching string
        // resource.
        String actionStr = getString(getResources().getIdentifier("statement_change_action_" + action.name().toLowerCase(), "string", requireContext().getPackageName()));
        tvMessage.setText(getString(R.string.statement_change_status_message, actionStr, ref));

        return builder.create();
    }

    @OnClick(R.id.btnAccept)
    protected void onAccept(View v) {
        // The dialog is dismissed before the listener is called, so a listener that opens another
        // dialog does not stack it on this one.
        dismiss();
        if (changeListener != null)
            changeListener.onActionChange(ref, action);
    }

    @OnClick(R.id.btnReject)
    protected void onReject(View v) {
        dismiss();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The same keys as in newInstance, so onCreateDialog reads either source the same way.
        outState.putString("Action", action.name());
        outState.putString("REF", ref);
    }

}
