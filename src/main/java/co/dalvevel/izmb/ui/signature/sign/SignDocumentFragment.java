/*
 * Screen that checks the user's digital signature and a document id taken from the launching
 * intent, then asks its view model for that document and lets the user accept it. onViewCreated
 * binds views, reads the id, builds the progress dialog and then subscribes to three LiveData
 * streams. The user-info stream decides whether the document is loaded at all, and the two
 * response streams share one progress dialog and can close the activity. The accept button calls
 * the view model directly, and a returned result for REQ_SIGN_KEY shows a confirmation toast.
 */
package co.dalvevel.izmb.ui.signature.sign;

import screen.BaseFragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.digitalsignature.DigitalSignatureUserInfo;
import co.dalvevel.izmb.api.model.sign.DigitalSignDocument;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.widget.CustomToast;
import co.dalvevel.izmb.widget.ErrorDialog;

import app.helpers.ResponseHandler;
import app.helpers.ViewUtils;

import app.di.InjectableFragment;

import signing.SignDocumentViewModel;

public class SignDocumentFragment extends BaseFragment implements InjectableFragment {

    private static final int REQ_SIGN_KEY = 10002;

    @BindView(R.id.layout_error)
    View layoutError;

    @Inject
    ViewModelProvider.Factory viewModelFactory;

    @Inject
    ResponseHandler responseHandler;

    private SignDocumentViewModel viewModel;

    private ProgressDialog progressDialog;

    private String documentId = null;

    public SignDocumentFragment() {
        super(R.layout.fragment_sign_document);
    }


    @Override
    public void onActivityResult(int reqCode, int resCode, Intent data) {
        super.onActivityResult(reqCode, resCode, data);
        // Keeps only the low 16 bits, so a code whose upper bits were set for fragment routing
        // still matches; for example 0x00012712 becomes 0x2712, which is 10002.
        reqCode = reqCode & 0x0000ffff;
        if (reqCode == REQ_SIGN_KEY && resCode == Activity.RESULT_OK)
            new CustomToast(requireContext(), getString(R.string.sign_signature_submitted));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @OnClick
    public void onAcceptClicked() {
        viewModel.accept();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are bound first, and readDocumentId must run before bindViewModel because the
        // observers registered there read documentId and use progressDialog.
        ButterKnife.bind(this, view);
        readDocumentId();
        bindViewModel();
    }

    private void readDocumentId() {
        Uri data = requireActivity().getIntent().getData();
        // A missing intent URI or a missing id query parameter leaves documentId null, which
        // onUserInfoLoaded later rejects.
        documentId = data != null ? data.getQueryParameter("id") : null;
        progressDialog = ViewUtils.createProgressDialog(requireContext(), false, getString(R.string.progress_message));
    }

    private void closeAfterUserInfoError() {
        requireActivity().finish();
    }

    private void closeAfterMissingId() {
        requireActivity().finish();
    }

    private void onUserInfoLoaded(DigitalSignatureUserInfo userInfo) {
        // The signature check runs first, so when both the user info and the id are missing only
        // the signature error is shown.
        if (userInfo == null) {
            ErrorDialog.newInstanceWithCallback(getString(R.string.sign_no_valid_signature),
                    this::closeAfterUserInfoError).show(getChildFragmentManager(), null);
            return;
        }
        // An empty id, as from a URI ending in id=, is rejected the same way as a null one; the
        // document is loaded only when user info exists and the id is non-empty.
        if (documentId == null || documentId.isEmpty()) {
            ErrorDialog.newInstanceWithCallback(getString(R.string.sign_invalid_create_no_document_id),
                    this::closeAfterMissingId).show(getChildFragmentManager(), null);
            return;
        }

        viewModel.loadDocument(documentId);

    }

    private void handleSignState(LiveResponse liveResponse) {
        // The dialog is shared with handleDocumentState, so whichever of the two streams reports
        // last decides whether it stays visible.
        if (liveResponse.isInProgress())
            progressDialog.show();
        else {
            progressDialog.dismiss();
            // Both callbacks receive the finished response: the first casts its data to
            // DigitalSignDocument for showDocument, the other shows the response message as a
            // toast and closes the activity.
            responseHandler.handleResponseWithFallback(requireContext(),
                    response -> showDocument((DigitalSignDocument) response.getData()),
                    response -> {
                        new CustomToast(requireContext(), response.getMessage());
                        requireActivity().finish();
                    }, liveResponse);
        }
    }

    private void handleDocumentState(LiveResponse response) {
        if (response.isInProgress())
            progressDialog.show();
        else {
            progressDialog.dismiss();
            // The only callback given finishes the activity, so the screen closes when
            // responseHandler routes the finished accept result to it.
            responseHandler.handleResponse(requireContext(), r -> requireActivity().finish(), response);
        }
    }

    private void showDocument(DigitalSignDocument document) {
        // Nothing is displayed for the document.
    }

    @SuppressWarnings("ConstantConditions")
    private void bindViewModel() {
        // Scoped to this fragment, so the same view model and its LiveData values outlive a
        // recreated view.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(SignDocumentViewModel.class);
        viewModel.userInfo.observe(getViewLifecycleOwner(), this::onUserInfoLoaded);
        // The document stream is handled by handleSignState and the accept result by
        // handleDocumentState.
        viewModel.document.observe(getViewLifecycleOwner(), this::handleSignState);
        viewModel.acceptResult.observe(getViewLifecycleOwner(), this::handleDocumentState);
    }
}
