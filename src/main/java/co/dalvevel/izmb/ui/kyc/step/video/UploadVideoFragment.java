/*
 * Waits for the result of the video upload requested on the review step and moves the user on.
 * onViewCreated fetches KycViewModel and observes getVideoUploadResponse. Each response copies its
 * in-progress flag into the view model's loading state. Once a response is no longer in progress,
 * it goes to the injected ResponseHandler with navigateAfterUpload as the callback.
 * responseHandler is a public field that must be set before a finished response arrives, or
 * getResponseHandler throws.
 */
package co.dalvevel.izmb.ui.kyc.step.video;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;

import app.common.KycViewModel;
import app.di.InjectableFragment;
import app.helpers.ResponseHandler;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.model.LiveResponse;

import kotlin.jvm.internal.Intrinsics;

import screen.BaseFragment;

public final class UploadVideoFragment extends BaseFragment implements InjectableFragment {
    private KycViewModel viewModel;
    public ResponseHandler responseHandler;

    public UploadVideoFragment() {
        super(R.layout.fragment_upload_video);
    }

    private final void setupViewModel() {
        viewModel = new ViewModelProvider(requireActivity()).get(KycViewModel.class);
        // Bound to the view lifecycle, so the observer is dropped when the view is destroyed. The
        // KycViewModel is activity-scoped and shared with the capture and review steps.
        viewModel.getVideoUploadResponse().observe(getViewLifecycleOwner(), this::onResponse);
    }

    private void onResponse(LiveResponse response) {
        // Set on every response, so loading turns off as soon as a finished response arrives.
        viewModel.setLoading(response.isInProgress());
        if (response.isNotInProgress()) {
            getResponseHandler().handleResponse(requireContext(), resp -> navigateAfterUpload(resp), response);
        }
    }

    private void navigateAfterUpload(LiveResponse response) {
        // The destination depends only on the second-match flag, not on the response: image
        // capture when the flag is on, the zoomId step otherwise.
        int action = viewModel.isSecondMatchEnabled() ?
                R.id.action_uploadVideoFragment_to_imageCaptureFragment
                : R.id.action_uploadVideoFragment_to_zoomIdFragment;
        Navigation.findNavController(requireActivity(), R.id.nav_host)
                .navigate(action);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViewModel();
    }

    public ResponseHandler getResponseHandler() {
        ResponseHandler responseHandler = this.responseHandler;
        if (responseHandler != null) {
            return responseHandler;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("responseHandler");
            return null;
        }
    }
}
