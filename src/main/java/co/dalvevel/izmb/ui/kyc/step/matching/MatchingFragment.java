/*
 * Shows the outcome of three matching responses and one verification response, all taken from the
 * shared KycViewModel. On view creation it asks the view model to run verifySecondMatch and
 * observes four LiveData streams with the view lifecycle. The three matching streams share one
 * handler. That handler toggles the loading flag, offers a retry dialog on failure, and shows an
 * error dialog when the data reports no match. The verify stream is handled the same way, with its
 * own retry action. Every cancel path and every error-dismiss path finishes the host activity.
 */
package co.dalvevel.izmb.ui.kyc.step.matching;

import screen.BaseFragment;

import app.common.KycViewModel;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import butterknife.ButterKnife;

import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.widget.ErrorDialog;
import co.dalvevel.izmb.widget.RetryDialog;
import co.dalvevel.sdk.shenas.model.inquiry.Matching;
import co.dalvevel.sdk.shenas.model.verify.Verify;

import app.helpers.ResponseHandler;

import app.di.InjectableFragment;

public class MatchingFragment extends BaseFragment implements InjectableFragment {

    private KycViewModel viewModel;

    /**
     * Assigned only through MatchingFragmentHandlerSetter.
     */
    ResponseHandler responseHandler;

    public MatchingFragment() {
        super(2131558628);
    }

    private void observeViewModel() {
        // The request starts before the observers attach. LiveData delivers its latest value to
        // each observer once it becomes active, so an early result is still seen.
        viewModel.verifySecondMatch();

        viewModel.getSecondMatching().observe(getViewLifecycleOwner(), this::onMatchingResponse);
        viewModel.getFirstMatching().observe(getViewLifecycleOwner(), this::onVerifyResponse);
        viewModel.getMatching().observe(getViewLifecycleOwner(), this::onSyncResponse);
        viewModel.getVerifyResponse().observe(getViewLifecycleOwner(), this::onVerifyResultResponse);
    }

    /**
     * errorResId chooses the text of the "no match" dialog; that text is the only difference
     * between the three matching streams.
     */
    private void handleResponse(LiveResponse<Matching> response, int errorResId){
        if (response.isInProgress()) {
            viewModel.setLoading(true);
        } else if (response.isFailed()) {
            // status 2019 gets no retry dialog
            if(response.toCustomException().getStatus() != 2019) {
                viewModel.setLoading(false);
                RetryDialog.newInstance(response.getMessage(),
                                this::retryMatching, this::cancelRetry)
                        .show(getChildFragmentManager(), null);
            }
        } else {
            viewModel.setLoading(false);
            // A successful response whose data is a match shows nothing further here.
            if (!response.getData().isMatch()) {
                ErrorDialog dialog = ErrorDialog.newInstance(getString(errorResId));
                dialog.setDismissCallback(this::dismissMatchError);
                dialog.show(getChildFragmentManager(), null);
            }
        }
    }

    /**
     * Retry always runs verifySecondMatch again, whichever of the three matching streams failed.
     */
    private void retryMatching(View v) {
        viewModel.verifySecondMatch();
    }

    private void cancelRetry(View v) {
        requireActivity().finish();
    }

    private void dismissMatchError() {
        requireActivity().finish();
    }

    private void onMatchingResponse(LiveResponse response) {
        handleResponse(response, 2131952115);
    }

    private void onVerifyResponse(LiveResponse response) {
        handleResponse(response, 2131952117);
    }

    private void onSyncResponse(LiveResponse response) {
        handleResponse(response, 2131952116);
    }

    private void dismissVerifyError() {
        requireActivity().finish();
    }

    private void retryVerification(View v) {
        viewModel.fetchVerify();
    }

    private void cancelVerificationRetry(View v) {
        requireActivity().finish();
    }

    /**
     * Unlike handleResponse, every result that is neither in progress nor successful goes to the
     * retry dialog, with no status excluded.
     */
    private void onVerifyResultResponse(LiveResponse response) {
        if (response.isInProgress()) {
            viewModel.setLoading(true);
        } else if (response.isSuccessful()) {
            viewModel.setLoading(false);
            // The cast assumes that this stream carries Verify data.
            Verify verify = (Verify) response.getData();
            if (!verify.isVerified()) {

                ErrorDialog dialog = ErrorDialog.newInstance(getString(2131952458));
                dialog.setDismissCallback(this::dismissVerifyError);
                dialog.show(getChildFragmentManager(), null);
            }
        } else {
            viewModel.setLoading(false);
            RetryDialog.newInstance(response.getMessage(),
                            this::retryVerification, this::cancelVerificationRetry)
                    .show(getChildFragmentManager(), null);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Activity scope gives this fragment the same view model instance as the other steps.
        viewModel = new ViewModelProvider(requireActivity()).get(KycViewModel.class);
        ButterKnife.bind(this, view);

        observeViewModel();
    }
}
