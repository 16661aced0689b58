/*
 * Shows the registration result in a nested ReceiptFragment and, when the user accepts, runs an
 * authentication step before confirming the registration. observeViewModel attaches to the
 * activity-scoped SignatureViewModel filled by the payment fragment: each completed
 * registerResponse rebuilds the receipt, and confirmResponse drives the last step. onAccept passes
 * the view model's authentication request to the response handler, whose callback starts
 * authentication with request code 10001. The hosting activity forwards that result here, where
 * RESULT_OK shows progress and calls confirmRegistration. A handled confirmation pops back to the
 * main graph and clears both responses.
 */
package co.dalvevel.izmb.ui.signature.payment;

import screen.BaseFragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;

import butterknife.ButterKnife;
import butterknife.OnClick;

import app.helpers.ResponseHandler;
import app.helpers.ViewUtils;
import app.di.InjectableFragment;

import auth.Authentication;

import signature.SignatureViewModel;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.digitalsignature.DigitalSignatureRegisterResponse;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.ui.common.ReceiptFragment;

import dates.DateFormatter;

import java.util.Calendar;

@SuppressLint("NonConstantResourceId")
public class DigitalSignatureReceiptFragment extends BaseFragment implements InjectableFragment {


    /**
     * Set by DigitalSignatureReceiptFragmentInjector, and used by submitRequest and handleResult.
     */
    ResponseHandler responseHandler;
    private SignatureViewModel viewModel;

    private ProgressDialog progressDialog;

    public DigitalSignatureReceiptFragment() {
        super(2131558611);
    }


    private void submitRequest() {
        responseHandler.handleResponse(requireContext(), this::startAuthentication, viewModel.getAuthenticationRequest());
    }

    private void showReceipt(LiveResponse<DigitalSignatureRegisterResponse> digitalSignatureRegisterResponse) {
        // Null, in-progress and data-less responses are skipped. Null is what initAuthentication
        // and resetAfterSuccess write.
        if (digitalSignatureRegisterResponse == null || digitalSignatureRegisterResponse.isInProgress()
                || digitalSignatureRegisterResponse.getData() == null) return;
        // The fragment's own argument bundle is reused, so the IsCard, Status and Source values
        // from the payment fragment reach ReceiptFragment along with the new keys.
        Bundle bundle = getArguments() != null ? getArguments() : new Bundle();
        bundle.putString("Amount", String.valueOf(digitalSignatureRegisterResponse.getData().getAmount()));
        bundle.putString("FollowupCode", String.valueOf(digitalSignatureRegisterResponse.getData().getFollowupCode()));
        // The date shown is the device's time when the receipt is built, not a value taken from
        // the response.
        bundle.putString("Date", DateFormatter.from(Calendar.getInstance()).format());
        bundle.putString("Reason", getString(2131952096));
        Fragment fragment = new ReceiptFragment();
        fragment.setArguments(bundle);
        // LiveData delivers the retained response again when the view is recreated, so the receipt
        // is rebuilt then. commitAllowingStateLoss avoids an exception if the state has already
        // been saved.
        getChildFragmentManager().beginTransaction().replace(R.id.container_fragment, fragment).commitAllowingStateLoss();
    }

    private void startAuthentication(LiveResponse authenticationResponseLiveResponse) {
        ((Authentication.StartAuthenticationResponse) authenticationResponseLiveResponse.getData()).startForResult(requireActivity(), 10001);
    }

    private void resetAfterSuccess(LiveResponse result) {
        // Pops back to the main graph's destination and keeps it. The two responses are then reset
        // to null, which both observers here ignore, so the old results are not shown again.
        Navigation.findNavController(requireView()).popBackStack(R.id.main_nav_graph, false);
        viewModel.registerResponse.postValue(null);
        viewModel.confirmResponse.postValue(null);
    }

    private void handleResult(LiveResponse response) {
        // In-progress updates are ignored because onActivityResult has already shown the dialog;
        // only the final state dismisses it.
        if (response == null || response.isInProgress()) return;
        progressDialog.dismiss();
        responseHandler.handleResponse(requireContext(), this::resetAfterSuccess, response);
    }

    private void observeViewModel() {
        // No factory is given here, so this returns the instance the payment fragment already
        // created in the same activity with its injected factory.
        viewModel = new ViewModelProvider(requireActivity()).get(SignatureViewModel.class);
        viewModel.registerResponse.observe(getViewLifecycleOwner(), this::showReceipt);

        viewModel.confirmResponse.observe(getViewLifecycleOwner(), this::handleResult);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for 10001 confirms the registration; any other result is
        // ignored.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 10001) {
                progressDialog.show();
                viewModel.confirmRegistration();
            }
        }
    }

    @OnClick
    public void onAccept() {
        submitRequest();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        // Created before observeViewModel because handleResult dismisses it.
        progressDialog = ViewUtils.createProgressDialog(requireContext(), false, getString(2131952837));
        observeViewModel();
    }

}
