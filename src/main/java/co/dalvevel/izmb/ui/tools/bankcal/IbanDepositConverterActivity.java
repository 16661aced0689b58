/*
 * Screen that converts an account number to an IBAN, or an IBAN to an account number, depending on
 * a two-position slider. onCreate binds the views, gets the DepositViewModel through the injected
 * factory, and observes its loading flag and IBAN result. A convert click sends the recipient text
 * to loadIban or loadIbanByCode, chosen by slider position. The response goes through the injected
 * ResponseHandler, which calls showResult.
 */
package co.dalvevel.izmb.ui.tools.bankcal;

import app.helpers.ResponseHandler;
import app.helpers.ViewUtils;
import app.profit.DepositViewModel;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.bankcalc.IBanDepositResponse;
import co.dalvevel.izmb.model.DestinationType;
import co.dalvevel.izmb.ui.common.BaseActivity;
import co.dalvevel.izmb.widget.CustomSlider;
import co.dalvevel.izmb.widget.MyRecipientWidget;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.AndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

public class IbanDepositConverterActivity extends BaseActivity
        implements HasSupportFragmentInjector {

    protected ProgressDialog progressDialog;

    @BindView(R.id.convert_type_slider)
    CustomSlider convertTypeSlider;

    @BindView(R.id.source)
    MyRecipientWidget source;

    @BindView(R.id.result)
    TextView result;

    @BindView(R.id.full_name_owner)
    TextView fullNameOwner;

    @BindView(R.id.source_label)
    TextView sourceLabel;

    @BindView(R.id.result_label)
    TextView resultLabel;

    ViewModelProvider.Factory viewModelFactory;

    DispatchingAndroidInjector<Fragment> childInjector;

    ResponseHandler responseHandler;

    DepositViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_iban_from_deposit_converter);
        ButterKnife.bind(this);

        // Needs viewModelFactory to be injected already. The model is obtained before the
        // observers below, because they subscribe to it.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(DepositViewModel.class);

        setupViews();

        viewModel.getLoading().observe(this, this::setLoading);
        viewModel.getIbanDeposit().observe(this, this::handleResponse);
    }

    private void setupViews() {
        progressDialog = ViewUtils.createProgressDialog(this, false,
                getString(R.string.please_wait2));

        convertTypeSlider.setLabels(getString(R.string.account), getString(R.string.iban));
        convertTypeSlider.setOnDiscreteSliderChangeListener(this::updateConvertType);
        // Position 0 is the account side and position 1 the IBAN side, matching the label order
        // above.
        convertTypeSlider.setPosition(0);
    }

    /**
     * Clears the input and both outputs so that an old result does not stay under swapped labels.
     * Positions other than 0 and 1 only clear.
     */
    private void updateConvertType(int position) {
        source.setText("");
        result.setText("");
        fullNameOwner.setText("");
        if (position == 1) {
            source.setRecipientType(DestinationType.IBAN.name());
            sourceLabel.setText(R.string.iban);
            resultLabel.setText(R.string.account_number);
            source.requestFocus();
        } else if (position == 0) {
            source.setRecipientType(DestinationType.ACCOUNT.name());
            sourceLabel.setText(R.string.account_number);
            resultLabel.setText(R.string.iban);
            source.requestFocus();
        }
    }

    @OnClick
    protected void onConvertClick(View view) {
        // Index 0 treats the input as an account and asks for its IBAN. Index 1 treats it as an
        // IBAN and asks for the account. Any other index sends nothing.
        switch (convertTypeSlider.getSelectedIndex()) {
            case 0:
                viewModel.loadIban(source.getRecipient());
                break;
            case 1:
                viewModel.loadIbanByCode(source.getRecipient());
                break;
        }
    }

    private void setLoading(Boolean loading) {
        // The keyboard is hidden and the dialog shown only when it is not already showing, so
        // repeated true values do not show it twice. Any false dismisses it.
        if (loading && !progressDialog.isShowing()) {
            ViewUtils.hideKeyboard(IbanDepositConverterActivity.this, getCurrentFocus());
            progressDialog.show();
        } else if (!loading) {
            progressDialog.dismiss();
        }
    }

    private void showResult(IBanDepositResponse res) {
        // Which field is shown depends on the slider position when the response arrives: the
        // deposit number on the IBAN side, the IBAN otherwise.
        result.setText(
                (convertTypeSlider.getSelectedIndex() == 1) ? res.getDepositNumber() :
                        res.getIban());
        fullNameOwner.setText(res.getFullName());
    }

    private void handleResponse(IBanDepositResponse res) {
        responseHandler.handleResponseWithFlags(this, this::showResult, res, false, true);
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return childInjector;
    }
}
