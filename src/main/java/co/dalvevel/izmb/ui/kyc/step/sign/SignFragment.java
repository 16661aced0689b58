/*
 * Collects a drawn signature and submits it through the shared KycViewModel. The view binding is
 * inflated once and kept, with the clear and confirm listeners attached at that time. The view
 * model is fetched from the activity with the injected factory on every onCreateView. Confirm
 * submits only a valid signature. The returned LiveData drives the loading flag until a final
 * response goes to the response handler, and the callback passed to that handler navigates to the
 * next step.
 */
package co.dalvevel.izmb.ui.kyc.step.sign;

import screen.BaseFragment;

import app.common.KycViewModel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.sdk.shenas.model.sign.Signature;

import app.helpers.ResponseHandler;

import app.di.InjectableFragment;

import app.binding2.SignatureBinding;

import kotlin.jvm.internal.Intrinsics;

public final class SignFragment extends BaseFragment implements InjectableFragment {

    /**
     * Must be set before onCreateView, because initViewModel reads it through getViewModelFactory.
     */
    public ViewModelProvider.Factory viewModelFactory;

    public ResponseHandler responseHandler;

    /**
     * Kept across view recreations: onCreateView inflates only while this is null, so later calls
     * return the same root with the same listeners.
     */
    private SignatureBinding binding;

    private KycViewModel viewModel;

    public SignFragment() {
        super(2131558624);
    }

    private View.OnClickListener onClear = view -> {
        binding.signatureInput.clear();
    };

    private View.OnClickListener onSubmit = view -> {
        // An invalid signature is ignored without any feedback.
        if (binding.signatureInput.isValidSignature()) {
            Signature signature = binding.signatureInput.export();
            // Each valid submit observes the LiveData returned for that call, tied to the view
            // lifecycle.
            viewModel.submitSignature(signature).observe(getViewLifecycleOwner(), this::onSignResponse);
        }
    };

    /**
     * Throws UninitializedPropertyAccessException when the field was never set, so the null
     * assignment after that call is never reached.
     */
    public final ViewModelProvider.Factory getViewModelFactory() {
        ViewModelProvider.Factory factory = this.viewModelFactory;
        if (factory == null) {
            Intrinsics.throwUninitializedPropertyAccessException("factory");
            factory = null;
        }
        return factory;
    }

    /**
     * Same guard as getViewModelFactory: reading the handler before it is assigned throws.
     */
    public final ResponseHandler getResponseHandler() {
        ResponseHandler responseHandler = this.responseHandler;
        if (responseHandler == null) {
            Intrinsics.throwUninitializedPropertyAccessException("responseHandler");
            responseHandler = null;
        }
        return responseHandler;
    }

    private void setupClickListeners() {
        binding.cancelButton.setOnClickListener(onClear);
        binding.confirmButton.setOnClickListener(onSubmit);
    }

    private void onSignResponse(LiveResponse response) {
        // Set from isInProgress on every update, so the loading flag clears as soon as a final
        // response arrives.
        this.viewModel.setLoading(response.isInProgress());
        if (response.isNotInProgress()) {
            // Handling of success or error is left to ResponseHandler; navigation happens only
            // when that handler invokes this lambda.
            getResponseHandler().handleResponse(requireContext(), (res) -> {
                Navigation.findNavController(requireActivity(), R.id.nav_host).navigate(R.id.action_signFragment_to_profileFragment);
            }, response);
        }
    }

    private void initViewModel() {
        viewModel = new ViewModelProvider(requireActivity(), getViewModelFactory()).get(KycViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reusing the binding avoids inflating the layout again and attaching the listeners twice.
        if (binding == null) {
            binding = SignatureBinding.inflate(getLayoutInflater(), container, false);
            setupClickListeners();
        }
        // Scoped to the activity, so the same KycViewModel instance is shared with the other steps
        // that fetch it from the activity.
        initViewModel();
        return binding.getRoot();
    }
}
