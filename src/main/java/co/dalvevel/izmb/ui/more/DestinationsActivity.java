/*
 * Lists saved destinations and keeps the list current by observing the view model; each emitted
 * list replaces the adapter's contents. The adapter gets three callbacks: one that resolves a
 * number to its bank, findLogo, and onDeleteConfirmed. Responses from the opening sync and from
 * remote deletes both go through onSyncResponse, which passes on only responses that are no longer
 * in progress.
 */
package co.dalvevel.izmb.ui.more;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.db.entity.Bank;
import co.dalvevel.izmb.db.entity.Destination;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.model.LiveResponseStatus;
import co.dalvevel.izmb.ui.common.BaseActivity;
import co.dalvevel.izmb.ui.more.destinations.AddDestinationActivity;
import co.dalvevel.izmb.ui.more.destinations.DestinationAdapter;

import app.deposits.DepositsViewModel;
import app.helpers.BankLogoResolver;
import app.helpers.LiveResponses;
import app.helpers.ResponseHandler;
import app.repository.DestinationRepository;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import java.util.List;

/**
 * The saved destinations (accounts, cards, mobile numbers, IBANs). A tap offers share, edit and
 * delete (the rows call back here once a deletion is confirmed), the button adds one; with sync
 * on, local changes are sent to the server on opening.
 */
public class DestinationsActivity extends BaseActivity implements HasSupportFragmentInjector {

    /**
     * These three fields are not set in this class, and onCreate and its callbacks use them, so
     * they must be assigned before onCreate runs.
     */
    DestinationRepository destinationRepository;
    ResponseHandler errorHandler;
    DepositsViewModel destinationsViewModel;

    private DestinationAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_destinations);
        setTitle(R.string.destinations);

        RecyclerView list = findViewById(android.R.id.list);
        list.setLayoutManager(new LinearLayoutManager(this));
        // The first callback turns a card number into a bank code with BankLogoResolver and then
        // asks the view model for that bank.
        adapter = new DestinationAdapter(this,
                number -> destinationsViewModel.getBank(BankLogoResolver.findBankByCardNumber(number)),
                this::findLogo,
                this::onDeleteConfirmed);
        list.setAdapter(adapter);
        findViewById(R.id.btn_add).setOnClickListener(v -> startActivity(new Intent(this, AddDestinationActivity.class)));

        // The observer is tied to this activity, so it stops receiving lists once the activity is
        // destroyed.
        destinationsViewModel.getAllDestinations().observe(this, this::showDestinations);
        // Sync runs only when the repository reports it enabled; its intermediate updates are
        // filtered in onSyncResponse.
        if (destinationRepository.isSyncEnabled())
            destinationRepository.syncDestinations().observe(this, this::onSyncResponse);
    }

    /**
     * Returns null when the view model has no bank for the code, so the adapter must cope with a
     * missing logo.
     */
    private byte[] findLogo(String bankCode) {
        Bank bank = destinationsViewModel.getBank(bankCode);
        return bank != null ? bank.getLogo() : null;
    }

    private void showDestinations(List<Destination> destinations) {
        // Clearing first makes each emission a full replacement; without it, rows would repeat on
        // every update.
        adapter.clear();
        adapter.addDestinations(destinations);
    }

    /** Deleted as the edit screen deletes: an unsynced row locally, a synced one on the server. */
    private void onDeleteConfirmed(Destination item) {
        // There are three outcomes. An unsynced row is deleted locally. A synced row gets flag 3
        // and is then deleted remotely if the network is up and sync is enabled. Otherwise the
        // flagged row is only updated locally.
        if (!item.isSynced()) {
            destinationRepository.deleteLocal(item);
        } else {
            item.setFlag(3);
            if (LiveResponses.isNetworkAvailable(this) && destinationRepository.isSyncEnabled())
                destinationRepository.deleteRemote(item).observe(this, this::onSyncResponse);
            else
                destinationRepository.update(item);
        }
    }

    private void onSyncResponse(LiveResponse response) {
        // IN_PROGRESS updates are skipped; every other status goes to errorHandler with a success
        // action that does nothing.
        if (response.getLiveStatus() != LiveResponseStatus.IN_PROGRESS)
            errorHandler.handleResponse(this, r -> { }, response);
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return null;
    }
}
