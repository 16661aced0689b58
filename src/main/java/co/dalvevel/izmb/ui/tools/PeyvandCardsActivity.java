/*
 * Lists Peyvand cards from CardRegisterViewModel's inquiry. onCreate builds the list and adapter,
 * gets the view model from the factory and calls loadCards. loadCards observes the inquiry,
 * responses that are no longer in progress go through responseHandler, and showCards refills the
 * adapter from the response items. The add button opens the registration screen for a result, and
 * a RESULT_OK for request 1001 loads the cards again.
 */
package co.dalvevel.izmb.ui.tools;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.peyvand.InquiryResponse;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.model.LiveResponseStatus;
import co.dalvevel.izmb.ui.common.BaseActivity;
import co.dalvevel.izmb.ui.tools.peyvand.PeyvandCardAdapter;
import co.dalvevel.izmb.ui.tools.peyvand.addition.AddPeyvandCardActivity;

import app.helpers.BankLogoResolver;
import app.helpers.ResponseHandler;
import app.repository.BankStore;

import cardregister.CardRegisterViewModel;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

/**
 * The cards registered with Peyvand; the button starts registering another one.
 */
public class PeyvandCardsActivity extends BaseActivity implements HasSupportFragmentInjector {

    /**
     * Not set in this class; onCreate and its callbacks read them, so they must be assigned before
     * onCreate runs.
     */
    DispatchingAndroidInjector<Fragment> fragmentInjector;
    ViewModelProvider.Factory viewModelFactory;
    ResponseHandler responseHandler;
    BankStore bankStore;

    private CardRegisterViewModel viewModel;
    private PeyvandCardAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_peyvand_cards);
        setTitle(R.string.peyvand_cards);

        RecyclerView list = findViewById(android.R.id.list);
        list.setLayoutManager(new LinearLayoutManager(this));
        // The adapter callback turns a card number into a bank code with BankLogoResolver, then
        // looks that bank up in bankStore when it runs.
        adapter = new PeyvandCardAdapter(pan -> bankStore.findBankByCode(BankLogoResolver.findBankByCardNumber(pan)));
        list.setAdapter(adapter);
        // Request code 1001 must match the check in onActivityResult, or a finished registration
        // will not refresh the list.
        findViewById(R.id.btn_add).setOnClickListener(v -> startActivityForResult(new Intent(this, AddPeyvandCardActivity.class), 1001));

        viewModel = new ViewModelProvider(this, viewModelFactory).get(CardRegisterViewModel.class);
        loadCards();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001 && resultCode == RESULT_OK)
            loadCards();
    }

    private void loadCards() {
        // Called at start and after a successful registration; each call observes the LiveData
        // getInquiry returns, with this activity as the owner.
        viewModel.getInquiry().observe(this, this::onInquiry);
    }

    private void onInquiry(LiveResponse<InquiryResponse> response) {
        // Progress updates are ignored; every other status goes to responseHandler, which is given
        // showCards as the success action.
        if (response.getLiveStatus() != LiveResponseStatus.IN_PROGRESS)
            responseHandler.handleResponse(this, this::showCards, response);
    }

    private void showCards(LiveResponse<InquiryResponse> response) {
        // Clearing first makes each successful response replace the list; cards are appended at
        // the end in response order.
        adapter.clearCards();
        for (InquiryResponse.PeyvandCard card : response.getData().getItems())
            adapter.insertCard(adapter.getItemCount(), card);
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }
}
