/*
 * Collects a bill id and payment id from typed fields, a plain-text clipboard entry or the
 * embedded barcode scanner fragment, and sends every pair through submitBill, which validates it
 * with BillHelper. A valid pair is stored through the view model and returned to the caller as a
 * Bill extra keyed "Bill" with RESULT_OK, and then the screen closes; an invalid pair shows a
 * toast and the screen stays open. onCreate binds the views and builds the view model before
 * loadClipboard and populateBillIds use them, and viewModelFactory has to be set through
 * AddBillActivityInjector before onCreate runs.
 */
package co.dalvevel.izmb.ui.bill.addition;

import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.model.Bill;
import co.dalvevel.izmb.ui.common.BaseActivity;
import co.dalvevel.izmb.widget.CustomToast;

import dagger.android.AndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import app.helpers.BillHelper;
import app.helpers.TextUtils2;

import viewmodel.BillPaymentViewModel;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Set;
import timber.log.Timber;

public class AddBillActivity extends BaseActivity implements HasSupportFragmentInjector {
    /**
     * Only AddBillActivityInjector assigns this in the shown code; onCreate reads it once to build
     * the view model.
     */
    ViewModelProvider.Factory viewModelFactory;

    private BillPaymentViewModel viewModel;

    @BindView(R.id.bill_id)
    AutoCompleteTextView billIdText;

    @BindView(R.id.bill_payment_id)
    EditText paymentIdText;

    /**
     * Handles the keyboard action on the payment field: GO submits both fields and returns true to
     * consume the event, and any other action returns false so default handling goes on.
     */
    private boolean handleEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_GO) {
            submitBill(billIdText.getText().toString(), paymentIdText.getText().toString());
            return true;
        } else {
            return false;
        }
    }

    /**
     * Feeds the bill id autocomplete from the view model's saved ids, copying the Set into a List
     * for ArrayAdapter.
     */
    private void populateBillIds() {
        Set<String> billIds = viewModel.getSavedBillIds();
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, 2131558722, new ArrayList<>(billIds));
        billIdText.setAdapter(adapter);
    }

    /**
     * Prefills the fields from the clipboard, reading only the first clip item; it does nothing
     * when there is no clip, the clip is not plain text, or the item has no text.
     */
    private void loadClipboard() {
        var clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        if (!clipboard.hasPrimaryClip()) return;
        if (!clipboard.getPrimaryClipDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) return;
        var clip = clipboard.getPrimaryClip();

        var item = clip.getItemAt(0);
        var text = item.getText() == null ? null : item.getText().toString();
        if (text == null) return;
        Timber.tag("AddBillActivity").i("loadClipboard: %s", text);
        try {
            var reader = new BufferedReader(new StringReader(text));
            String billId = null;
            String paymentId = null;
            var line = reader.readLine();
            // A line labelled as bill id is never read as payment id
            while (line != null) {
                // Each labelled line goes through TextUtils2.digitsOnly, and a later line with the
                // same label overwrites an earlier one, so two bill id lines leave the second
                // value.
                if (line.contains("شناسه قبض") || line.contains("ش.ق") || line.contains("ش. ق") || line.contains("ش ق"))
                    billId = TextUtils2.digitsOnly(line);
                else if (line.contains("شناسه پرداخت") || line.contains("ش.پ") || line.contains("ش. پ") || line.contains("ش پ"))
                    paymentId = TextUtils2.digitsOnly(line);

                line = reader.readLine();
            }

            // A field is only overwritten when its label was found, so a clipboard holding just a
            // payment id leaves the typed bill id alone.
            if (billId != null)
                billIdText.setText(billId);
            if (paymentId != null)
                paymentIdText.setText(paymentId);
        } catch (IOException e) {
            // Both fields are set only after the loop ends, so on failure neither is changed and
            // the error is just logged.
            Timber.tag("Error").d(e);
        }
    }

    /**
     * Checks run in order: both present, bill id checksum, payment id format, then payment id
     * against bill id. Each failure shows its own toast and keeps the screen open, so the entry
     * can be corrected.
     */
    private void submitBill(String billId, String paymentId) {
        // Null only comes from the scanner path, where a barcode that is not 26 characters long
        // yields null ids; typed input arrives as empty strings, which the next branches catch.
        if (billId == null || paymentId == null)
            new CustomToast(this, getString(2131952133));
        else if (TextUtils.isEmpty(billId) || !BillHelper.isValidBillIdChecksum(billId)) {
            new CustomToast(this, getString(2131952193));
        } else if (TextUtils.isEmpty(paymentId) || !BillHelper.isValidBillNumber(paymentId)) {
            new CustomToast(this, getString(2131952215));
        } else if (!BillHelper.isValidPaymentId(billId, paymentId)) {
            new CustomToast(this, getString(2131952194));
        } else {
            viewModel.saveBillId(billId);
            // The caller receives the validated pair as a Bill extra, and finish() runs only on
            // this successful path.
            setResult(RESULT_OK, new Intent().putExtra("Bill", new Bill(billId, paymentId)));
            finish();
        }
    }

    /**
     * The add button wired in AddBillActivity_ViewBinding calls this; it reads the current field
     * text, so empty fields reach submitBill as empty strings.
     */
    @OnClick
    public void onAddClicked() {
        submitBill(billIdText.getText().toString(), paymentIdText.getText().toString());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558432);
        ButterKnife.bind(this);

        viewModel = new ViewModelProvider(this, viewModelFactory).get(BillPaymentViewModel.class);

        // Scan results go straight to submitBill, so a valid scanned bill closes the activity
        // exactly as a typed one does.
        var fragment = BillScannerFactory.createFragment((id, payment) -> submitBill(id, payment));
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();

        // This runs after ButterKnife.bind because it writes into the bound fields.
        loadClipboard();
        populateBillIds();
        paymentIdText.setOnEditorActionListener((v, actionId, event) -> handleEditorAction(v, actionId, event));
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return null;
    }
}
