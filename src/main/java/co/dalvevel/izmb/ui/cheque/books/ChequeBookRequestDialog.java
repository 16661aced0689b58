/*
 * Bottom sheet that lets the user choose a sheet count for one deposit and register a cheque book
 * with it. onCreateView reads the deposit number, gets ChequeViewModel and calls setupViews, whose
 * views were bound earlier in setupDialog; onActivityCreated then observes loading, available
 * sheets and the register result, and starts the sheets fetch. Each response goes through
 * apiHelper.handleResponse with a callback: sheets are appended to the spinner adapter, and a
 * registration result shows a toast and dismisses the sheet. onAccept sends the selected count to
 * registerChequeBook.
 */
package co.dalvevel.izmb.ui.cheque.books;

import cheques.ChequeViewModel;

import app.helpers.ResponseHandler;
import app.helpers.ViewUtils;

import app.di.InjectableFragment;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.cheque.AvailableChequeSheetResponse;
import co.dalvevel.izmb.api.model.cheque.RegisterChequeBookResponse;
import co.dalvevel.izmb.widget.CustomSpinner;
import co.dalvevel.izmb.widget.CustomToast;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class ChequeBookRequestDialog extends BottomSheetDialogFragment implements InjectableFragment {

    /**
     * Read under the key "DEPOSIT" in onCreateView and saved under the same key; it feeds the
     * message text, the sheets fetch and the registration call.
     */
    private String depositNumber;

    /**
     * viewModelFactory and apiHelper are set only through ChequeBookRequestDialogInjector;
     * chequeViewModel is created from the factory in onCreateView.
     */
    ViewModelProvider.Factory viewModelFactory;
    ResponseHandler apiHelper;
    ChequeViewModel chequeViewModel;

    @BindView(R.id.tvMessage)
    TextView tvMessage;
    @BindView(R.id.availableSheets)
    CustomSpinner availableSheets;
    @BindView(R.id.btnAccept)
    TextView btnAccept;
    @BindView(R.id.btnReject)
    TextView btnReject;

    ChequeBookAvailableSheetsAdapter availableSheetsAdapter;
    /**
     * Created in setupViews; showProgress dereferences it, so a loading value must not arrive
     * before setupViews has run.
     */
    protected ProgressDialog progressDialog;

    /**
     * Show is skipped when the dialog is already visible, so repeated true values do not call show
     * again; false always dismisses.
     */
    private void showProgress(Boolean show) {
        if (show && !progressDialog.isShowing())
            progressDialog.show();
        else if (!show)
            progressDialog.dismiss();
    }

    /**
     * A null response leaves the spinner as it is; addAll appends, and this class never clears the
     * adapter.
     */
    private void addAvailableSheets(AvailableChequeSheetResponse sheetsResponse) {
        if (sheetsResponse != null) {
            availableSheetsAdapter.addAll(sheetsResponse.getItems());
        }
    }

    private void requestAvailableSheets(AvailableChequeSheetResponse sheetsResponse) {
        // The raw LiveData value is handed to apiHelper together with addAvailableSheets as the
        // callback to run on the response.
        apiHelper.handleResponse(requireActivity(), response -> addAvailableSheets(response), sheetsResponse);
    }

    private void showRegistrationResult(RegisterChequeBookResponse response) {
        // The response content is not read here; any result reaching this method shows the fixed
        // RegisterChequeBook message and closes the sheet.
        new CustomToast(requireActivity(), getString(R.string.RegisterChequeBook));
        dismiss();
    }

    private void requestRegistration(RegisterChequeBookResponse rcbr) {
        apiHelper.handleResponse(requireActivity(), response -> showRegistrationResult(response), rcbr);
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);

        // The layout is set as the dialog's content, and ButterKnife binds against the dialog, so
        // the @BindView fields are ready before setupViews runs in onCreateView.
        View contentView = View.inflate(getContext(), R.layout.dialog_cheque_book_request, null);
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(true);
        ButterKnife.bind(this, dialog);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // All three observers are registered before fetchAvailableSheets is called, so the fetch's
        // loading and result values reach showProgress and requestAvailableSheets.
        chequeViewModel.getLoading().observe(this, aBoolean -> showProgress(aBoolean));
        chequeViewModel.getAvailableSheets().observe(this, response -> requestAvailableSheets(response));
        chequeViewModel.getRegisterResult().observe(this, response -> requestRegistration(response));
        chequeViewModel.fetchAvailableSheets(depositNumber);
    }

    public void setupViews(){
        tvMessage.setText(getString(R.string.activate_cheuqe_book_message, depositNumber));
        availableSheetsAdapter = new ChequeBookAvailableSheetsAdapter(getContext());
        availableSheets.getSpinner().setAdapter(availableSheetsAdapter);
        progressDialog = ViewUtils.createProgressDialog(requireActivity(), false, getString(R.string.progress_title_in_operation_other));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Saved state is read first and the arguments second, so a present arguments bundle wins;
        // if that bundle has no "DEPOSIT" entry, getString returns null and replaces the restored
        // value.
        if (savedInstanceState != null) {
            depositNumber = savedInstanceState.getString("DEPOSIT");
        }
        Bundle bundle = getArguments();
        if (bundle != null) {
            depositNumber = bundle.getString("DEPOSIT");
        }
        // Scoped to this dialog, so the observers above and the fetch and registration calls all
        // share one ChequeViewModel instance.
        chequeViewModel = new ViewModelProvider(this, viewModelFactory).get(ChequeViewModel.class);
        setupViews();
        // The visible layout comes from setupDialog, not from this returned view.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @OnClick
    protected void onAccept(View v) {
        // The spinner returns a negative position when nothing is selected, for example while no
        // sheets have loaded, and then no registration is sent.
        int position = availableSheets.getSpinner().getSelectedItemPosition();
        if (position < 0) {
            return;
        }
        Integer sheets = availableSheetsAdapter.getItem(position);
        // The outcome is not handled here; it comes back through the getRegisterResult observer
        // into requestRegistration.
        chequeViewModel.registerChequeBook(depositNumber, sheets);
    }

    @OnClick
    protected void onReject(View v) {
        dismiss();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored under the same "DEPOSIT" key that onCreateView reads back.
        outState.putString("DEPOSIT", depositNumber);
    }
}
