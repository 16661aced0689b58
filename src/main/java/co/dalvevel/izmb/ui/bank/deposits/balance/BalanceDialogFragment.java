package co.dalvevel.izmb.ui.bank.deposits.balance;

import android.app.Dialog;
import android.content.Context;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.b_2;
import androidx.fragment.app.d_2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.dalvevel.izmb.model.Deposit;

/**
 * Dialog showing one deposit's number, type and balance.
 */
public class BalanceDialogFragment extends d_2 {

    @BindView
    TextView tvHeader;

    @BindView
    TextView tvMessage;

    @BindView
    TextView btnOk;

    private String depositNumber;
    private int depositType;
    private long balance;

    /**
     * The three keys "Deposit", "DepositType" and "Balance" must match the reads in G2 and the
     * writes in s1.
     */
    public static BalanceDialogFragment newInstance(Deposit item) {
        Bundle args = new Bundle();
        args.putString("Deposit", item.getDepositNumber());
        args.putInt("DepositType", item.getType());
        args.putLong("Balance", item.getDepositBalance());

        BalanceDialogFragment fragment = new BalanceDialogFragment();
        fragment.h2(args);
        return fragment;
    }

    @Override
    public Dialog G2(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            depositNumber = savedInstanceState.getString("Deposit");
            depositType = savedInstanceState.getInt("DepositType");
            balance = savedInstanceState.getLong("Balance");
        }
        // Runs after the saved-state read, so arguments, when present, overwrite the restored
        // values.
        BaseBundle args = U();
        if (args != null) {
            depositNumber = args.getString("Deposit");
            depositType = args.getInt("DepositType");
            balance = args.getLong("Balance");
        }
        b_2.a_2 builder = new b_2.a_2(Y1());
        LayoutInflater inflater = Y1().getLayoutInflater();
        View v = inflater.inflate(2131558548, null);
        butterknife.ButterKnife.d(this, v);
        builder.j(v);

        // Type 0 picks the first label. Any other value picks the second.
        String strDepositType = depositType == 0 ? u0(2131952053) : u0(2131952054);
        tvHeader.setText(depositNumber);
        // The message is formatted with the type label and the raw long balance.
        tvMessage.setText(v0(2131951736, strDepositType, balance));

        return builder.a();
    }

    @Override
    public void T0(Context context) {
        super.T0(context);
    }

    @OnClick
    public void onAcceptClick() {
        B2();
    }

    @Override
    public void s1(Bundle outState) {
        super.s1(outState);
        outState.putString("Deposit", depositNumber);
        outState.putInt("DepositType", depositType);
        outState.putLong("Balance", balance);
    }
}
