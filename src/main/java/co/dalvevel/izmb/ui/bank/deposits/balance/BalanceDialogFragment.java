/*
 * Shows a deposit's number, its type and its balance in a one-button alert dialog. newInstance
 * stores the three values in the fragment arguments. onCreateDialog reads them back, inflates the
 * layout, binds the views through ButterKnife and fills in the text. onSaveInstanceState writes
 * the same keys so the values survive recreation, and tapping the button only dismisses the
 * dialog.
 */
package co.dalvevel.izmb.ui.bank.deposits.balance;

import co.dalvevel.izmb.R;
import android.app.Dialog;
import android.content.Context;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.dalvevel.izmb.model.Deposit;

public class BalanceDialogFragment extends DialogFragment {

    @BindView(R.id.tvHeader)
    TextView tvHeader;

    @BindView(R.id.tvMessage)
    TextView tvMessage;

    @BindView(R.id.btnOk)
    TextView btnOk;

    /**
     * Filled from saved state or arguments in onCreateDialog; the keys Deposit, DepositType and
     * Balance are shared by newInstance, onCreateDialog and onSaveInstanceState and must match in
     * all three.
     */
    private String depositNumber;
    private int depositType;
    private long balance;

    public static BalanceDialogFragment newInstance(Deposit item) {
        Bundle args = new Bundle();
        args.putString("Deposit", item.getDepositNumber());
        args.putInt("DepositType", item.getType());
        args.putLong("Balance", item.getDepositBalance());

        BalanceDialogFragment fragment = new BalanceDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Saved state is read first and arguments second, so whenever arguments exist, as they
        // always do after newInstance, their values win.
        if (savedInstanceState != null) {
            depositNumber = savedInstanceState.getString("Deposit");
            depositType = savedInstanceState.getInt("DepositType");
            balance = savedInstanceState.getLong("Balance");
        }
        BaseBundle args = getArguments();
        if (args != null) {
            depositNumber = args.getString("Deposit");
            depositType = args.getInt("DepositType");
            balance = args.getLong("Balance");
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        LayoutInflater inflater = requireActivity().getLayoutInflater();
        View v = inflater.inflate(2131558548, null);
        // Binding must come before the setText calls below, because it is what assigns tvHeader
        // and tvMessage; before it they are null.
        butterknife.ButterKnife.bind(this, v);
        builder.setView(v);

        // Type 0 picks one label and every other type value picks the second.
        String strDepositType = depositType == 0 ? getString(2131952053) : getString(2131952054);
        tvHeader.setText(depositNumber);
        // The type label and the balance are substituted into a format string, in that order.
        tvMessage.setText(getString(2131951736, strDepositType, balance));

        return builder.create();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * Wired to the OK button by the generated binding class rather than by this annotation.
     */
    @OnClick
    public void onAcceptClick() {
        dismiss();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("Deposit", depositNumber);
        outState.putInt("DepositType", depositType);
        outState.putLong("Balance", balance);
    }
}
