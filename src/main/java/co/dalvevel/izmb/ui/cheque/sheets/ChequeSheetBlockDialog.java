/*
 * Shows a modal confirmation dialog for blocking one cheque sheet, identified by a deposit string
 * and a reference string. newInstance puts both into the argument bundle. onCreateDialog reads
 * them back, inflates and binds the layout, and gets the activity-scoped ChequeSheetViewModel
 * through the injected factory. Accepting dismisses the dialog and asks that shared view model to
 * block the cheque. The result is not handled here: any observer that gets the view model from the
 * same activity receives it. viewModelFactory must be set before onCreateDialog runs.
 */
package co.dalvevel.izmb.ui.cheque.sheets;

import cheque.ChequeSheetViewModel;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.dalvevel.izmb.R;

import app.helpers.ResponseHandler;
import app.helpers.ViewUtils;

import app.di.InjectableFragment;

public class ChequeSheetBlockDialog extends DialogFragment implements InjectableFragment {

    @BindView(R.id.btn_accept)
    TextView btnAccept;
    @BindView(R.id.btn_reject)
    TextView btnReject;
    @BindView(R.id.tv_message)
    TextView tvMessage;

    private String deposit;
    private String ref;
    ChequeSheetViewModel viewModel;

    ResponseHandler responseHandler;
    ViewModelProvider.Factory viewModelFactory;

    protected ProgressDialog progressDialog;


    /**
     * The keys "REF" and "DEPOSIT" must match the ones read in onCreateDialog and written in
     * onSaveInstanceState.
     */
    public static ChequeSheetBlockDialog newInstance(String deposit, String ref) {

        ChequeSheetBlockDialog fragment = new ChequeSheetBlockDialog();
        Bundle args = new Bundle();
        args.putString("REF", ref);
        args.putString("DEPOSIT", deposit);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // On recreation the values come back from the bundle written by onSaveInstanceState. If
        // arguments are also present, the block below overwrites them.
        if (savedInstanceState != null) {
            deposit = savedInstanceState.getString("DEPOSIT");
            ref = savedInstanceState.getString("REF");

        }
        // Arguments take precedence over restored state
        Bundle arg = getArguments();
        if (arg != null) {
            deposit = arg.getString("DEPOSIT");
            ref = arg.getString("REF");
        }


        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        LayoutInflater inflater = requireActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_cheque_block, null);
        // Binding must come before tvMessage is used below. It also connects the accept and reject
        // buttons to onAccept and onReject.
        ButterKnife.bind(this, view);
        builder.setView(view);
        // With this set, back presses and outside touches do not close the dialog, so only the two
        // buttons can end it.
        setCancelable(false);

        tvMessage.setText(getString(R.string.cheque_sheet_block_confirm_msg, ref));

        progressDialog = ViewUtils.createProgressDialog(getContext(), false, getString(R.string.please_wait));
        // The activity is the owner, so the view model outlives this dialog and is the same
        // instance the activity gets when it asks for this class with the same factory.
        viewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(ChequeSheetViewModel.class);

        return builder.create();
    }

    @OnClick
    protected void onAccept(View view) {
        // Dismissing first is harmless because the request goes to the activity-owned view model,
        // not to this fragment.
        dismiss();
        viewModel.blockCheque(deposit, ref);

    }

    @OnClick
    protected void onReject(View view) {
        dismiss();
    }

    /**
     * Saves both strings under the same keys that onCreateDialog reads when the dialog is
     * recreated.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("REF", ref);
        outState.putString("DEPOSIT", deposit);
    }

}
