/*
 * Turns a scanned code into an app action. A child GoogleBarcodeScannerFragment filters results
 * through ScannerViewModel, and scanResult is observed here. When the caller asked for a returned
 * result, the raw text is sent back; otherwise the code's URI is routed by its srv parameter to
 * card, deposit or mobile transfer screens, a two-step club submission, or an external viewer.
 * Almost every path ends by finishing the host activity. The options menu opens
 * GenerateBarcodeActivity, whose codes use the same srv, account key and amount parameters.
 */
package co.dalvevel.izmb.ui.scanner;

import scanning.ScannerViewModel;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import scan.ScanResult;
import butterknife.ButterKnife;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.customersclub.SaveQRResponse;
import co.dalvevel.izmb.model.DestinationType;
import co.dalvevel.izmb.model.LiveResponseStatus;
import co.dalvevel.izmb.ui.common.MyAlertDialog;
import co.dalvevel.izmb.ui.mpg.PaymentGatewayActivity;
import co.dalvevel.izmb.ui.transfer.CardTransferActivity;
import co.dalvevel.izmb.ui.transfer.DepositTransferActivity;
import co.dalvevel.izmb.util.scanner.GoogleBarcodeScannerFragment;
import co.dalvevel.izmb.widget.CustomToast;

import app.helpers.ResponseHandler;
import app.helpers.TextUtils2;
import app.helpers.ViewUtils;

import app.di.InjectableFragment;

import screen.BaseFragment;

public class ScannerFragment extends BaseFragment implements InjectableFragment {

    /**
     * Set by ScannerFragmentInjector; onViewCreated needs viewModelFactory, and handleDataUri
     * needs resultHandler.
     */
    ViewModelProvider.Factory viewModelFactory;

    ResponseHandler resultHandler;

    private ScannerViewModel viewModel;
    private ProgressDialog progressDialog;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this the fragment's onCreateOptionsMenu is never called and the generator item
        // never appears.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        menu.add(getString(R.string.BARCODE_GENERATOR)).setOnMenuItemClickListener(this::openGenerateBarcode)
                .setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS).setIcon(R.drawable.ic_action_qr);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_scanner, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Scoped to this fragment, so the view model survives configuration changes of the
        // fragment.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(ScannerViewModel.class);

        Intent intent = requireActivity().getIntent();
        // Hands the launching intent's data URI, which may be null, to the view model.
        viewModel.setIntentData(intent.getData());

        ButterKnife.bind(this, view);

        attachScannerViewModel();
        setupScanResults();
    }

    private void attachScannerViewModel() {
        // Assign view model to GoogleBarcodeScannerFragment
        Fragment fragment = getChildFragmentManager().findFragmentById(R.id.fragScanner);
        // The instanceof check also rejects a null lookup, so a missing child simply runs without
        // a result filter.
        if (fragment instanceof GoogleBarcodeScannerFragment)
            ((GoogleBarcodeScannerFragment) fragment).setResultFilter(viewModel);
    }

    private void setupScanResults() {
        // Created before observing, so handleDataUri never finds the dialog null when a result
        // arrives.
        progressDialog = ViewUtils.createProgressDialog(requireContext(), false, getString(R.string.SERVICE_CALL_PROCESS));
        // Observing on the view lifecycle stops delivery once the fragment's view is destroyed.
        viewModel.scanResult.observe(getViewLifecycleOwner(), this::handleScanResult);
    }

    private void handleScanResult(ScanResult qrCodeResult) {
        Activity activity = requireActivity();
        // When the caller requested a returned result, the raw text goes back as EXTRA_TEXT and no
        // routing happens.
        if (activity.getIntent().getBooleanExtra(Intent.EXTRA_RETURN_RESULT, false)) {
            activity.setResult(Activity.RESULT_OK, new Intent().putExtra(Intent.EXTRA_TEXT, qrCodeResult.text));
            activity.finish();
        } else {
            Uri uri = qrCodeResult.getUri();
            // A null or relative URI cannot carry a usable srv, so it is reported invalid and the
            // activity closes.
            if (uri != null && uri.isAbsolute())
                routeScanUri(uri);
            else {
                showInvalidCode();
                activity.finish();
            }
        }
    }

    private void routeScanUri(Uri uri) {
        try {
            // String.valueOf turns a missing srv (a null return) into the text "null", which is
            // why that literal has its own case.
            final String prefix = String.valueOf(uri.getQueryParameter("srv"));
            switch (prefix) {
                case "club":
                    handleDataUri(uri);
                    break;
                case "cardTransfer":
                    handleCardUri(uri);
                    break;
                case "depositTransfer":
                    handleDepositUri(uri);
                    break;
                case "mobileTransfer":
                    handleMobileUri(uri);
                    break;

                case "null":
                    showInvalidCode();
                    requireActivity().finish();
                    break;

                // An unknown srv opens the URI elsewhere; if nothing can handle it, startActivity
                // throws and the catch below reports it as invalid.
                default:
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(uri);
                    startActivity(intent);
                    requireActivity().finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
            showInvalidCode();
            requireActivity().finish();
        }
    }

    private void handleMobileUri(Uri uri) {
        try {
            String mobile = uri.getQueryParameter("mobile");
            // Example: amount=5000 gives 5000 and an empty value gives 0; text that is not a plain
            // number makes parseLong throw, which the catch reports as invalid.
            long amount = TextUtils2.isEmpty(uri.getQueryParameter("amount"))
                    ? 0
                    : Long.parseLong(uri.getQueryParameter("amount"));
            // A missing mobile shows the invalid toast but, unlike the exception path, leaves the
            // scanner open.
            if (mobile == null || TextUtils2.isEmpty(mobile)) {
                showInvalidCode();
                return;
            }
            startActivity(new Intent(requireActivity(), CardTransferActivity.class)
                    .putExtra("destination", mobile)
                    .putExtra("amount", amount)
                    .putExtra("destinationType", DestinationType.MOBILE.name()));
            requireActivity().finish();
        } catch (Exception e) {
            e.printStackTrace();
            showInvalidCode();
            requireActivity().finish();
        }
    }

    private void showInvalidCode() {
        final String message = getString(R.string.INVALID_BARCODE);
        new CustomToast(requireContext(), message);
    }

    private void handleCardUri(Uri uri) {
        try {
            String cardNumber = uri.getQueryParameter("card");
            long amount = TextUtils2.isEmpty(uri.getQueryParameter("amount"))
                    ? 0
                    : Long.parseLong(uri.getQueryParameter("amount"));
            if (cardNumber == null || TextUtils2.isEmpty(cardNumber)) {
                showInvalidCode();
                return;
            }

            // Same extras as the mobile route but without destinationType.
            startActivity(new Intent(requireActivity(), CardTransferActivity.class)
                    .putExtra("destination", cardNumber)
                    .putExtra("amount", amount));
            requireActivity().finish();
        } catch (Exception e) {
            e.printStackTrace();
            showInvalidCode();
            requireActivity().finish();
        }
    }

    private void handleDepositUri(Uri uri) {
        try {
            String deposit = uri.getQueryParameter("deposit");
            long amount = TextUtils2.isEmpty(uri.getQueryParameter("amount"))
                    ? 0
                    : Long.parseLong(uri.getQueryParameter("amount"));
            if (deposit == null || TextUtils2.isEmpty(deposit)) {
                showInvalidCode();
                return;
            }
            // The deposit route goes to DepositTransferActivity and also passes login as true.
            startActivity(new Intent(requireActivity(), DepositTransferActivity.class)
                    .putExtra("destination", deposit)
                    .putExtra("amount", amount)
                    .putExtra("login", true));

            requireActivity().finish();
        } catch (Exception e) {
            e.printStackTrace();
            showInvalidCode();
            requireActivity().finish();
        }
    }

    private void handleDataUri(Uri uri) {
        final String data = uri.getQueryParameter("data");
        // Like the transfer routes, empty data gives a toast without finishing the activity.
        if (data == null || TextUtils2.isEmpty(data)) {
            showInvalidCode();
            return;
        }
        progressDialog.show();

        // Prepare the request first, then submit the scanned data and show its result
        viewModel.prepareSaveQr().observe(getViewLifecycleOwner(), response -> {
            if (response.getLiveStatus() != LiveResponseStatus.IN_PROGRESS) {
                progressDialog.dismiss();

                resultHandler.handleResponse(requireActivity(), started ->
                        viewModel.saveQr(data).observe(requireActivity(), saveQRServiceCallResponse -> {
                            if (saveQRServiceCallResponse.getLiveStatus() != LiveResponseStatus.IN_PROGRESS) {
                                progressDialog.dismiss();

                                resultHandler.handleResponseWithFallback(requireActivity(), SaveQRResult -> {

                                    handleSaveQrResponse((SaveQRResponse) saveQRServiceCallResponse.getData());
                                }, failed -> {
                                    // On failure a fixed resource string is shown, then the
                                    // activity finishes.
                                    new CustomToast(requireActivity(), getString(2131952739));
                                    requireActivity().finish();
                                }, saveQRServiceCallResponse);
                            }
                        }), response);
            }
        });
    }

    private void handleSaveQrResponse(SaveQRResponse response) {
        String message = response.getMessage();
        String url = response.getUrl();
        // Four cases by which fields are non-empty. With both message and url, a dialog offers the
        // gateway or close; with url alone, the gateway opens directly without a title and the
        // scanner stays open; with message alone, a close-only dialog is shown; with neither, a
        // generic success dialog is shown.
        if ((message != null && !message.isEmpty()) && (url != null && !url.isEmpty()))
            MyAlertDialog.create(getString(R.string.TRANSACTION_RESULT), message, getString(R.string.IZBANK_GATEWAY),
                    getString(R.string.CLOSE), dialog -> openPaymentGateway(url, dialog), this::finishOnCancel)
                    .show(getChildFragmentManager(), null);
        else if ((message == null || message.isEmpty()) && (url != null && !url.isEmpty()))
            startActivity(new Intent(requireActivity(), PaymentGatewayActivity.class).putExtra("Url", url));
        else if (message != null && !message.isEmpty())
            MyAlertDialog.create(getString(R.string.TRANSACTION_RESULT), message, null, getString(R.string.CLOSE),
                    null, this::finishOnConfirm).show(getChildFragmentManager(), null);
        else
            MyAlertDialog.create(getString(R.string.TRANSACTION_RESULT), getString(R.string.ACTION_WAS_SUCCESSFUL), null,
                    getString(R.string.CLOSE), null, this::finishOnDismiss).show(getChildFragmentManager(), null);
    }

    /**
     * This handler and the cancel and confirm handlers all just finish; they take the dialog only
     * to match the callback type given to MyAlertDialog.create.
     */
    private void finishOnDismiss(MyAlertDialog d) {
        requireActivity().finish();
    }

    private void openPaymentGateway(String url, MyAlertDialog d) {
        startActivity(new Intent(requireActivity(), PaymentGatewayActivity.class)
                .putExtra("Url", url)
                .putExtra("Title", getString(R.string.TRANSACTION_RESULT)));
        // The dialog is dismissed before the activity finishes, after the gateway has been started
        // with the URL and a title.
        d.dismiss();
        requireActivity().finish();
    }

    private void finishOnCancel(MyAlertDialog d) {
        requireActivity().finish();
    }

    private void finishOnConfirm(MyAlertDialog d) {
        requireActivity().finish();
    }

    private boolean openGenerateBarcode(MenuItem item) {
        // Starts without a depositNumber extra, so the generator falls back to the first loaded
        // deposit.
        startActivity(new Intent(requireActivity(), GenerateBarcodeActivity.class));
        // Returning true marks the click as handled, so no further menu handling runs.
        return true;
    }
}
