/*
 * Screen showing whether the user holds a digital signature, with its details when present or a
 * description and amount when not. The view model is loaded on view creation and three streams
 * drive the UI: user info switches between the signed and unsigned layouts, validity closes the
 * activity through an error dialog when false, and the status response fills the description or
 * closes on error. The accept button either starts a KYC token flow that navigates to the cartable
 * screen with the token and amount, or finishes the activity when a signature exists; revoke asks
 * for confirmation first.
 */
package co.dalvevel.izmb.ui.signature.status;

import screen.BaseFragment;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.digitalsignature.DigitalSignatureUserInfo;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.ui.common.MyAlertDialog;
import co.dalvevel.izmb.widget.ErrorDialog;
import co.dalvevel.izmb.widget.ItemInfoView;

import app.helpers.ResponseHandler;
import app.helpers.TextUtils2;
import app.helpers.ViewUtils;

import app.di.InjectableFragment;

import app.common.KycTokenContract;
import signstatus.DigitalSignatureStatusViewModel;

@SuppressLint("NonConstantResourceId")
public class DigitalSignatureStatusFragment extends BaseFragment implements InjectableFragment {

    @BindView(R.id.tv_desc)
    TextView tvDescription;

    @BindView(R.id.expire_date)
    ItemInfoView infoExpireDate;

    @BindView(R.id.issue_date)
    ItemInfoView infoIssueDate;

    @BindView(R.id.name)
    ItemInfoView infoName;

    @BindView(R.id.national_code)
    ItemInfoView infoNationalCode;

    @BindView(R.id.btn_accept)
    Button btnAccept;

    @BindView(R.id.group_description)
    ViewGroup layoutDescription;

    @BindView(R.id.group_signature)
    ViewGroup layoutSignature;

    @Inject
    ViewModelProvider.Factory viewModelFactory;

    @Inject
    ResponseHandler responseHandler;

    private DigitalSignatureStatusViewModel viewModel;

    private ProgressDialog progressDialog;

    /**
     * Registered in a field initializer because activity-result launchers must be registered
     * before the fragment is created; the callback reads viewModel, which bindViewModel assigns.
     */
    ActivityResultLauncher<KycTokenContract.KycArgs> kycLauncher = registerForActivityResult(
            new KycTokenContract(), token -> {
                // A null token leaves the user on this screen without navigating.
                if (token != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("kyc-token", token);
                    bundle.putLong("Amount", viewModel.getAmount());
                    Navigation.findNavController(requireView()).navigate(R.id.action_digitalSignatureStatusFragment_to_cartableFragment, bundle);
                }
            }
    );

    public DigitalSignatureStatusFragment() {
        super(R.layout.fragment_digital_signature_status);
    }

    private void initProgressDialog() {
        progressDialog = ViewUtils.createProgressDialog(requireContext(),
                false, getString(R.string.progress_message));
    }

    @OnClick
    public void onAccept() {
        // Null user info is the unsigned state, where showUnsignedState labels the button
        // sign_sign; with a signature the button reads accept and only closes the activity.
        if (viewModel.userInfo.getValue() == null) {
            kycLauncher.launch(new KycTokenContract.KycArgs(
                    getString(R.string.btn_cancel),
                    getString(R.string.title_request_sign_token)));
        } else
            requireActivity().finish();
    }

    @OnClick
    public void onRevoke() {
        // The negative button only dismisses the dialog; the positive one goes to
        // onRevokeConfirmed.
        MyAlertDialog.create(getString(R.string.dlg_revoke_title), getString(R.string.dlg_revoke_text),
                getString(R.string.dialog_cancel), getString(R.string.accept),
                DialogFragment::dismiss, this::onRevokeConfirmed)
                .show(getChildFragmentManager(), null);
    }

    private void onRevokeConfirmed(MyAlertDialog myAlertDialog) {
        viewModel.revoke();
        myAlertDialog.dismiss();
    }

    private void onUserInfoChanged(DigitalSignatureUserInfo info) {
        if (info == null)
            showUnsignedState();
        else
            showSignedInfo(info);
    }

    private void closeActivity() {
        requireActivity().finish();
    }

    private void onValidityChanged(Boolean valid) {
        // Null is ignored and true needs no action; only false shows the dialog, whose callback
        // closes the activity.
        if (valid == null)
            return;
        if (!valid)
            ErrorDialog.newInstanceWithCallback(getString(R.string.sign_invalid_validity), this::closeActivity)
                    .show(getChildFragmentManager(), null);
    }

    private void onDescriptionLoaded(LiveResponse response) {
        // The response argument is unused; the text is built from the view model's description
        // argument and its amount passed through formatThousands.
        tvDescription.setText(getString(R.string.sign_desc, viewModel.getDescriptionArgument(), TextUtils2.formatThousands(viewModel.getAmount())));
    }

    private void closeAfterError() {
        requireActivity().finish();
    }

    private void showErrorDialog(LiveResponse response) {
        ErrorDialog errorDialog = ErrorDialog.newInstance(response.getMessage());
        // The dismiss callback closes the activity, so every status error ends the screen.
        errorDialog.setDismissCallback(this::closeAfterError);
        errorDialog.show(getChildFragmentManager(), null);
    }

    private void handleStatusState(LiveResponse response) {
        if (response == null)
            return;
        // Unlike the sign screen, the response reaches responseHandler even while in progress,
        // after the dialog state is updated.
        if (response.isInProgress())
            progressDialog.show();
        else
            progressDialog.dismiss();
        responseHandler.handleResponseWithFallback(requireContext(), this::onDescriptionLoaded, this::showErrorDialog, response);
    }

    private void showSignedInfo(DigitalSignatureUserInfo info) {
        btnAccept.setText(R.string.accept);
        // The signed and unsigned states toggle the same two groups in opposite ways, so exactly
        // one group is visible after either runs.
        layoutDescription.setVisibility(View.GONE);
        layoutSignature.setVisibility(View.VISIBLE);
        infoExpireDate.setInfo(info.getExpireDate());
        infoIssueDate.setInfo(info.getIssueDate());
        infoName.setInfo(info.getName());
        infoNationalCode.setInfo(info.getNationalCode());
    }

    private void showUnsignedState() {
        btnAccept.setText(R.string.sign_sign);
        layoutDescription.setVisibility(View.VISIBLE);
        layoutSignature.setVisibility(View.GONE);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // The progress dialog must exist before bindViewModel, because handleStatusState shows or
        // dismisses it.
        initProgressDialog();
        bindViewModel();
    }

    @SuppressWarnings("ConstantConditions")
    private void bindViewModel() {
        viewModel = new ViewModelProvider(this, viewModelFactory).get(DigitalSignatureStatusViewModel.class);
        // load runs each time the view is created and before the observers attach; LiveData still
        // hands each observer its latest value once the view lifecycle is active.
        viewModel.load();
        viewModel.userInfo.observe(getViewLifecycleOwner(), this::onUserInfoChanged);
        viewModel.validity.observe(getViewLifecycleOwner(), this::onValidityChanged);
        viewModel.status.observe(getViewLifecycleOwner(), this::handleStatusState);
    }

}
