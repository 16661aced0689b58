/*
 * Shows a display-only list of bank names for an operation passed as a serialized argument.
 * onCreateDialog gets a DepositsViewModel through the injected factory, asks it for the
 * operation's bank entries, and turns each entry's SWIFT code into a bank name.
 */
package co.dalvevel.izmb.ui.modernservices;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.db.entity.Bank;
import co.dalvevel.izmb.db.entity.BankOperation;
import co.dalvevel.izmb.model.Operation;

import app.deposits.DepositsViewModel;
import app.di.InjectableFragment;

import java.util.ArrayList;
import java.util.List;

/** Lists the banks whose cards can be used for the operation given in the "Operation" argument. */
public class ValidCardsDialog extends DialogFragment implements InjectableFragment {
    /** Must be set before onCreateDialog. */
    ViewModelProvider.Factory viewModelFactory;

    /**
     * The enum is stored in the arguments Bundle, so it is read back in onCreateDialog.
     */
    public static ValidCardsDialog newInstance(Operation operation) {
        ValidCardsDialog dialog = new ValidCardsDialog();
        Bundle args = new Bundle();
        args.putSerializable("Operation", operation);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The view model is scoped to this dialog and built by the injected factory.
        DepositsViewModel viewModel = new ViewModelProvider(this, viewModelFactory).get(DepositsViewModel.class);
        List<String> banks = new ArrayList<>();
        for (BankOperation operation : viewModel.getOperations((Operation) requireArguments().getSerializable("Operation"))) {
            Bank bank = viewModel.getBank(operation.getSwiftCode());
            // When no bank matches the SWIFT code, the code itself is shown in place of a name.
            banks.add(bank != null ? bank.getName() : operation.getSwiftCode());
        }
        // The item listener is null, so tapping a bank does nothing and only OK closes the dialog.
        return new AlertDialog.Builder(requireActivity())
                .setTitle(R.string.valid_cards_title)
                .setItems(banks.toArray(new String[0]), null)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
