/*
 * Screen for requesting a new cheque book. It loads deposits, keeps only the cheque-capable ones
 * in the account spinner, and takes the branch from BranchListActivity and the sheet count from a
 * dialog. On submit it calls prepareRequest, and ResponseHandler gets submitChequeRequest as its
 * callback to run registerChequeBook. A progress dialog stays up while either call reports
 * IN_PROGRESS, and a successful registration ends the screen with RESULT_OK.
 */
package co.dalvevel.izmb.ui.otc.cheque;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.db.entity.BankAccount;
import co.dalvevel.izmb.model.Deposit;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.model.LiveResponseStatus;
import co.dalvevel.izmb.ui.common.BaseActivity;
import co.dalvevel.izmb.ui.common.DepositsAdapter;
import co.dalvevel.izmb.ui.common.MyAlertDialog;
import co.dalvevel.izmb.ui.otc.BranchListActivity;
import co.dalvevel.izmb.ui.otc.ItemSelectorDialog;
import co.dalvevel.izmb.widget.CustomToast;

import app.helpers.ResponseHandler;
import app.helpers.TextUtils2;
import app.helpers.ViewUtils;

import app.deposits.DepositsViewModel;

import app.repository.OtcRepository;
import dagger.android.AndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import java.util.ArrayList;
import java.util.List;
import androidx.appcompat.content.res.AppCompatResources;

public class RequestChequeBookActivity extends BaseActivity implements HasSupportFragmentInjector {

    /**
     * These three fields are assigned through RequestChequeBookFieldSetter. That must happen
     * before onCreate, because onCreate uses depositsViewModel.
     */
    DepositsViewModel depositsViewModel;

    ResponseHandler liveResponseHelper;

    OtcRepository otcRepository;

    @BindView(R.id.spAccount)
    Spinner accountsSpinner;

    @BindView(R.id.etBranch)
    EditText etBranch;

    @BindView(R.id.etSheetCount)
    EditText etSheetCount;

    /**
     * Branch id returned by BranchListActivity; it is sent with the registration request.
     */
    private String branchId;

    private String branchName;

    private ProgressDialog progressDialog;

    private DepositsAdapter depositsAdapter;

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558502);
        // Views must be bound before setupViews touches them, and the spinner adapter must exist
        // before populateDeposits runs, which is why these steps come in this order.
        ButterKnife.bind(this);
        setupViews();
        // Each list emitted by the returned source is passed to populateDeposits, which rebuilds
        // the spinner contents.
        depositsViewModel.loadDeposits(true, false, true).observe(this, this::populateDeposits);
    }

    private void setupViews() {
        // The same drawable goes at the end side of both fields; the third argument of this call
        // is the end position.
        etBranch.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null,
                AppCompatResources.getDrawable(this, 2131230920), null);
        etSheetCount.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null,
                AppCompatResources.getDrawable(this, 2131230920), null);
        progressDialog = ViewUtils.createProgressDialog(this, false, getString(2131952837));
        depositsAdapter = new DepositsAdapter(this);
        accountsSpinner.setAdapter(depositsAdapter);
        etBranch.setOnClickListener(this::openBranchList);
        etSheetCount.setOnClickListener(this::showSheetCountDialog);
    }

    private void openBranchList(View view) {
        Intent intent = new Intent(RequestChequeBookActivity.this, BranchListActivity.class);
        // Request code 1001 must match the case in onActivityResult that reads the chosen branch.
        startActivityForResult(intent, 1001);
    }

    private void showSheetCountDialog(View view) {
        // Only these three values are offered; submitChequeRequest parses the chosen text with
        // Integer.parseInt, so each entry must be a plain integer.
        List<String> items = new ArrayList<>();
        items.add("10");
        items.add("25");
        items.add("50");
        ItemSelectorDialog dialog = ItemSelectorDialog.newInstance(this::onSheetCountSelected, items);
        dialog.show(getSupportFragmentManager(), null);
    }

    private void onSheetCountSelected(int n, String item) {
        // The item text is used as it is; the index n is not read.
        etSheetCount.setText(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1001:
                // On cancel or any other result, the previous branch choice and field text stay
                // unchanged.
                if (resultCode == RESULT_OK) {
                    branchId = data.getStringExtra("BranchId");
                    branchName = data.getStringExtra("BranchName");
                    // Same "code | name" layout as a BranchViewHolder row; for example, id 042 and
                    // name Main give "042 | Main".
                    etBranch.setText(String.format("%s | %s", branchId, TextUtils2.valueOrDefault(branchName, "")));
                }
                break;
        }
    }

    /**
     * Bound to the btnRequest view in RequestChequeBookActivity_ViewBinding, which debounces
     * repeated clicks.
     */
    @OnClick
    protected void onRequestClick(View view) {
        // Both pickers must have set a value; if either field is empty, a toast is shown and
        // nothing is sent.
        if (etBranch.getText().toString().isEmpty() || etSheetCount.getText().toString().isEmpty()) {
            new CustomToast(this, getString(2131952185));
            return;
        }
        requestChequeBook();
    }

    private void requestChequeBook() {
        // Shown here and dismissed in onConfirmResponse once a status other than IN_PROGRESS
        // arrives.
        progressDialog.show();
        otcRepository.prepareRequest().observe(this, liveResponse -> onConfirmResponse(liveResponse));
    }

    private void onConfirmResponse(LiveResponse liveResponse) {
        // Intermediate IN_PROGRESS emissions are ignored so the dialog stays up until the call
        // settles.
        if (liveResponse.getLiveStatus() != LiveResponseStatus.IN_PROGRESS) {
            progressDialog.dismiss();
            // submitChequeRequest is passed as the callback, so the second request is issued only
            // through ResponseHandler.
            liveResponseHelper.handleResponse(this, this::submitChequeRequest, liveResponse);
        }
    }

    private void submitChequeRequest(LiveResponse response) {
        progressDialog.show();
        // The deposit number comes from the spinner's current selection, the sheet count text is
        // parsed to an int here, and the branch is the stored branchId.
        otcRepository.registerChequeBook(getSelectedDeposit().getDepositNumber(),
                Integer.parseInt(etSheetCount.getText().toString()),
                String.valueOf(branchId))
                .observe(this, result -> onRequestSubmitted(result));
    }

    private Deposit getSelectedDeposit() {
        // -1 is the spinner's INVALID_POSITION, returned when nothing is selected.
        if (accountsSpinner.getSelectedItemPosition() == -1) {
            return null;
        }
        return depositsAdapter.getItem(accountsSpinner.getSelectedItemPosition());
    }

    private void onRequestSubmitted(LiveResponse response) {
        if (response.getLiveStatus() != LiveResponseStatus.IN_PROGRESS) {
            // The progress dialog shown in submitChequeRequest is dismissed here, when the final
            // status arrives.
            progressDialog.dismiss();
            liveResponseHelper.handleResponse(this, result -> onChequeRequestSuccess(result), response);
        }
    }

    private void onChequeRequestSuccess(LiveResponse response) {
        // The result is set before finish so the calling screen receives RESULT_OK.
        setResult(RESULT_OK);
        new CustomToast(RequestChequeBookActivity.this, getString(2131951884));
        finish();
    }

    private void populateDeposits(List<Deposit> deposits) {
        // Cleared first so a repeated emission replaces the spinner contents instead of appending
        // to them.
        depositsAdapter.clear();
        if (deposits != null) {
            // Only accounts that support cheques can be selected
            for (Deposit deposit : deposits) {
                // Every element must be a BankAccount; any other Deposit type would fail this cast
                // with ClassCastException.
                if (((BankAccount) deposit).isChequeSupport()) {
                    depositsAdapter.add(deposit);
                }
            }
            // Reached only when a non-null list yields no cheque-capable account; a null list
            // leaves the spinner empty and shows no dialog.
            if (depositsAdapter.getCount() == 0) {
                DialogFragment dialog = MyAlertDialog.create(getString(2131953170),
                        getString(2131952141), null, getString(2131951927),
                        null, this::finishActivity);
                // Not cancelable, so back press or an outside touch cannot dismiss it;
                // finishActivity is the callback handed to MyAlertDialog.create.
                dialog.setCancelable(false);
                dialog.show(getSupportFragmentManager(), null);
            }
        }
    }

    /**
     * Matches the callback shape MyAlertDialog.create takes; the dialog argument is not used.
     */
    private void finishActivity(MyAlertDialog dialog) {
        finish();
    }
}
