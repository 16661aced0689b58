package co.dalvevel.izmb.ui.transfer;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.ticket.TicketType;
import co.dalvevel.izmb.api.model.transfer.TransferType;
import co.dalvevel.izmb.db.entity.BankAccount;
import co.dalvevel.izmb.model.Deposit;
import co.dalvevel.izmb.model.DestinationType;
import co.dalvevel.izmb.ui.common.BaseActivity;
import co.dalvevel.izmb.ui.common.DepositsAdapter;
import co.dalvevel.izmb.ui.transfer.batch.BatchTransferDestinationsActivity;
import co.dalvevel.izmb.widget.CustomToast;

import app.deposits.DepositsViewModel;
import app.helpers.AnalyticsTracker;
import app.helpers.ResponseHandler;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import java.util.List;

/**
 * First step of a batch transfer: the source deposit, whether the destinations are deposits or
 * IBANs, and a description. The destinations screen takes it from there.
 */
public class BatchTransferActivity extends BaseActivity implements HasSupportFragmentInjector {

    AnalyticsTracker analyticsTracker;
    DispatchingAndroidInjector<Fragment> fragmentInjector;
    ResponseHandler responseHandler;
    ViewModelProvider.Factory viewModelFactory;

    private DepositsAdapter depositsAdapter;
    private Spinner accountsSpinner;
    private RadioGroup destinationType;
    private EditText description;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_batch_transfer);
        setTitle(R.string.batch_transfer);
        analyticsTracker.logScreen(this, getClass().getSimpleName());

        accountsSpinner = findViewById(R.id.accounts_spinner);
        destinationType = findViewById(R.id.destination_type);
        description = findViewById(R.id.et_description);
        depositsAdapter = new DepositsAdapter(this);
        accountsSpinner.setAdapter(depositsAdapter);
        findViewById(R.id.btn_continue).setOnClickListener(v -> onContinueClick());

        new ViewModelProvider(this, viewModelFactory).get(DepositsViewModel.class)
                .loadDeposits(true, false, true).observe(this, this::onAccountsLoaded);
    }

    private void onAccountsLoaded(List<Deposit> accounts) {
        depositsAdapter.clear();
        if (accounts != null)
            depositsAdapter.addAll(accounts);
    }

    private void onContinueClick() {
        if (accountsSpinner.getSelectedItemPosition() == -1) {
            new CustomToast(this, getString(R.string.select_source_deposit_or_card));
            return;
        }
        Deposit deposit = depositsAdapter.getItem(accountsSpinner.getSelectedItemPosition());
        boolean iban = destinationType.getCheckedRadioButtonId() == R.id.rb_iban;
        startActivityForResult(new Intent(this, BatchTransferDestinationsActivity.class)
                .putExtra("destinationType", (iban ? DestinationType.IBAN : DestinationType.ACCOUNT).name())
                .putExtra("source", deposit.getDepositNumber())
                .putExtra("AccountId", deposit.getDepositId())
                .putExtra("withdrawAlone", ((BankAccount) deposit).canWithdrawAlone())
                .putExtra("bookletInitEnabled", ((BankAccount) deposit).isBookletInitEnabled())
                .putExtra("Description", description.getText().toString())
                .putExtra("TicketType", (iban ? TicketType.BATCH_ACH_TRANSFER : TicketType.BATCH_TRANSFER).name())
                .putExtra("TransferType", (iban ? TransferType.ach : TransferType.normal).name()), 1001);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            finish();
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }
}
