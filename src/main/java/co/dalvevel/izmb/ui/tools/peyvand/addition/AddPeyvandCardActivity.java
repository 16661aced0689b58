/*
 * Collects a card number and registers it in one or two steps. onContinueClick reads the recipient
 * and the "RequestId" extra, rejects an empty card, and calls initRegisterCard on
 * CardRegisterViewModel behind a progress dialog. When the finished response carries no mobile,
 * the card is confirmed here with a null code. Otherwise VerifyPeyvandCardActivity is started for
 * a result with the reference and mobile, and its RESULT_OK is passed back to this screen's
 * caller. viewModelFactory and liveHandler are set through AddPeyvandCardActivityInjector.
 */
package co.dalvevel.izmb.ui.tools.peyvand.addition;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.peyvand.InitRegisterCardResponse;
import co.dalvevel.izmb.model.DestinationType;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.model.LiveResponseStatus;
import co.dalvevel.izmb.ui.common.BaseActivity;
import co.dalvevel.izmb.widget.CustomToast;
import co.dalvevel.izmb.widget.MyRecipientWidget;

import app.helpers.ResponseHandler;
import app.helpers.ViewUtils;

import cardregister.CardRegisterViewModel;

import dagger.android.support.HasSupportFragmentInjector;
import dagger.android.AndroidInjector;

public class AddPeyvandCardActivity extends BaseActivity implements HasSupportFragmentInjector {
    /**
     * Read in onCreate to build the ViewModel, so it has to be assigned before onCreate runs.
     */
    ViewModelProvider.Factory viewModelFactory;
    /**
     * Given each finished LiveResponse together with the callback to run on it, for both the init
     * and the confirm responses.
     */
    ResponseHandler liveHandler;

    @BindView(R.id.recipient_text)
    MyRecipientWidget recipientText;

    private CardRegisterViewModel viewModel;

    @OnClick
    public void onContinueClick() {
        validateAndRegister(
                recipientText.getRecipient(),
                getIntent().getStringExtra("RequestId")
        );
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_peyvand_card);
        ButterKnife.bind(this);

        // Limits the recipient widget to card input by passing the CARD destination name.
        setRecipientTypeCard();

        // Scoped to this activity, so a configuration change reuses the same
        // CardRegisterViewModel.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(CardRegisterViewModel.class);
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return null;
    }

    private void setRecipientTypeCard() {
        recipientText.setRecipientType(DestinationType.CARD.name());
    }

    private void validateAndRegister(String card, String requestId) {
        // TextUtils.isEmpty treats null and "" alike, so both show the empty_card message and
        // nothing is sent.
        if (TextUtils.isEmpty(card)) {
            new CustomToast(this, getString(R.string.empty_card));
        } else {
            requestCardRegistration(card, requestId);
        }
    }

    private void requestCardRegistration(String card, String requestId) {
        // Hides the keyboard of the focused view before the wait dialog appears.
        ViewUtils.hideKeyboard(this, getCurrentFocus());
        ProgressDialog dialog = ViewUtils.createProgressDialog(this, false, getString(R.string.wait_for_request));
        dialog.show();

        // call init card registration api
        viewModel.initRegisterCard(card, requestId).observe(this, response -> onInitLive(dialog, card, requestId, response));

    }

    /**
     * Called for every emission of the LiveData. IN_PROGRESS values are ignored, so the dialog
     * stays up until a final status arrives.
     */
    private void onInitLive(ProgressDialog dialog, String card, String requestId, LiveResponse response) {
        // wait until response is ready
        if (response.getLiveStatus() != LiveResponseStatus.IN_PROGRESS) {
            dialog.dismiss();

            // pass the finished response to the handler
            liveHandler.handleResponse(this, r -> onInitResponse(card, requestId, r), response);
        }
    }

    private void onInitResponse(String card, String requestId, LiveResponse response) {
        // Both values come from the same InitRegisterCardResponse; the cast throws
        // ClassCastException if the data is of another type.
        String phone = ((InitRegisterCardResponse) response.getData()).getMobile();
        String reference = ((InitRegisterCardResponse) response.getData()).getReference();

        // An empty or null mobile means there is no verification step, so registration is
        // confirmed right away with the init reference.
        if (TextUtils.isEmpty(phone)) {
            // go to confirm card registration
            confirmRegistration(card, requestId, reference);
        } else {
            // start verification activity
            startActivityForResult(
                    new Intent(this, VerifyPeyvandCardActivity.class)
                            .putExtra("Card", card)
                            .putExtra("RequestId", requestId)
                            .putExtra("Reference", reference)
                            .putExtra("Mobile", phone),
                    1001
            );
        }
    }

    /**
     * One-step path: registerCard gets a null code, the same requestId and the reference returned
     * by the init call.
     */
    private void confirmRegistration(String card, String requestId, String reference) {
        ViewUtils.hideKeyboard(this, getCurrentFocus());
        ProgressDialog dialog = ViewUtils.createProgressDialog(this, false, getString(R.string.wait_for_request));
        dialog.show();

        // call confirm registration api
        viewModel.registerCard(card, null, requestId, reference).observe(this, response1 -> onRegisterLive(dialog, response1));
    }

    private void onRegisterLive(ProgressDialog dialog, LiveResponse response) {
        if (response.getLiveStatus() != LiveResponseStatus.IN_PROGRESS) {
            dialog.dismiss();

            // pass the finished response to the handler
            liveHandler.handleResponse(this, this::onRegisterSuccess, response);
        }
    }

    /**
     * This and onActivityResult are the two places that set RESULT_OK and finish.
     */
    private void onRegisterSuccess(LiveResponse response) {
        new CustomToast(this, getString(R.string.success_common));
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 1001 is the request code used when starting VerifyPeyvandCardActivity. Any other result,
        // such as a cancelled verification, leaves this screen open.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
