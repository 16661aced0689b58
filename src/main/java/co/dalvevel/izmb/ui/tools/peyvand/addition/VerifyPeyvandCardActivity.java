/*
 * Takes the verification code for a card registration started by AddPeyvandCardActivity. The
 * screen reads the "Card", "RequestId", "Reference" and "Mobile" extras from its launching intent
 * and shows the mobile number in the description. On verify it sends the card, code, request id
 * and reference to CardRegisterViewModel.registerCard behind a progress dialog. A finished
 * response goes to liveHandler, and success returns RESULT_OK, on which AddPeyvandCardActivity
 * finishes too.
 */
package co.dalvevel.izmb.ui.tools.peyvand.addition;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.model.LiveResponseStatus;
import co.dalvevel.izmb.ui.common.BaseActivity;
import co.dalvevel.izmb.widget.CustomToast;

import app.helpers.ResponseHandler;
import app.helpers.ViewUtils;

import cardregister.CardRegisterViewModel;

import dagger.android.support.HasSupportFragmentInjector;
import dagger.android.AndroidInjector;

public class VerifyPeyvandCardActivity extends BaseActivity implements HasSupportFragmentInjector {
    /**
     * Used in onCreate, so it must be set via VerifyPeyvandCardActivityInjector before then.
     */
    ViewModelProvider.Factory viewModelFactory;
    ResponseHandler liveHandler;

    @BindView(R.id.description_text)
    TextView descriptionText;
    @BindView(R.id.code_text)
    EditText codeText;

    private CardRegisterViewModel viewModel;

    @OnClick
    public void onVerifyClick() {
        // The code is read from the input on each click, while the other values come from the
        // intent extras set by AddPeyvandCardActivity.
        String code = codeText.getText().toString();
        String card = getIntent().getStringExtra("Card");
        String requestId = getIntent().getStringExtra("RequestId");
        String reference = getIntent().getStringExtra("Reference");

        // Only emptiness is checked here; no length or format check is made before sending.
        if (TextUtils.isEmpty(code)) {
            new CustomToast(this, getString(R.string.empty_code));
        } else {
            submitVerification(card, code, requestId, reference);
        }
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_peyvand_card);
        ButterKnife.bind(this);

        showDescription();

        viewModel = new ViewModelProvider(this, viewModelFactory).get(CardRegisterViewModel.class);
    }

    private void showDescription() {
        // card_verify_description is formatted with the "Mobile" extra as its argument.
        descriptionText.setText(getString(R.string.card_verify_description,
                getIntent().getStringExtra("Mobile")));
    }

    private void submitVerification(String card, String code, String requestId, String reference) {
        ViewUtils.hideKeyboard(this, getCurrentFocus());
        ProgressDialog dialog = ViewUtils.createProgressDialog(this, false, getString(R.string.wait_for_request));
        dialog.show();

        // call register api
        viewModel.registerCard(card, code, requestId, reference).observe(this, response1 -> onVerifyLive(dialog, response1));
    }

    /**
     * Ignores IN_PROGRESS emissions, so the dialog stays up until a final status arrives.
     */
    private void onVerifyLive(ProgressDialog dialog, LiveResponse response) {
        if (response.getLiveStatus() != LiveResponseStatus.IN_PROGRESS) {
            dialog.dismiss();

            // pass the finished response to the handler
            liveHandler.handleResponse(this, this::onVerifySuccess, response);
        }
    }

    /**
     * The caller's onActivityResult waits for this RESULT_OK under request code 1001.
     */
    private void onVerifySuccess(LiveResponse response) {
        new CustomToast(this, getString(R.string.success_common));
        setResult(RESULT_OK);
        finish();
    }
}
