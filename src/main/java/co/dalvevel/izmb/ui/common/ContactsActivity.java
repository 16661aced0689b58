/*
 * Lets the user choose a phone number and returns it to the calling screen. The number comes
 * either from the app's own list, filtered as the user types, or from the system contact picker.
 * Either way it is returned as the extra "contacts.mobile" with RESULT_OK, and the screen closes.
 * readExtras sets the list mode from the calling screen's name, and onCreate runs it before
 * setupViews because loadContacts builds the list from those modes. viewModelFactory must be set
 * before onCreate.
 */
package co.dalvevel.izmb.ui.common;

import app.helpers.ContactDestinationReader;
import app.helpers.TextUtils2;

import dagger.android.support.HasSupportFragmentInjector;
import dagger.android.AndroidInjector;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.db.entity.Destination;
import co.dalvevel.izmb.ui.charge.TopupActivity;
import co.dalvevel.izmb.ui.common.contacts.ContactsAdapter;
import co.dalvevel.izmb.ui.common.contacts.ContactsViewModel;
import co.dalvevel.izmb.ui.transfer.CardTransferActivity;
import co.dalvevel.izmb.ui.transfer.DepositTransferActivity;
import co.dalvevel.izmb.widget.CustomToast;

public class ContactsActivity extends BaseActivity implements HasSupportFragmentInjector {
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.etSearch)
    EditText etSearch;
    private ContactsViewModel contactsViewModel;
    /**
     * Set from outside; onCreate builds the contacts view model from it.
     */
    ViewModelProvider.Factory viewModelFactory;
    private ContactsAdapter contactsAdapter;
    /**
     * Both modes stay false unless the caller's name matches one of the known screens in
     * readExtras.
     */
    private boolean topupMode;
    private boolean transferMode;

    private void setupViews() {
        contactsAdapter = new ContactsAdapter((contact -> {
            returnContact(contact);
        }));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, linearLayoutManager.getOrientation());

        list.setLayoutManager(linearLayoutManager);
        list.addItemDecoration(dividerItemDecoration);
        list.setAdapter(contactsAdapter);

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A null text is treated as an empty filter.
                contactsAdapter.applyFilter(s == null ? "" : s.toString());
            }
        });

        // Loading comes last in setupViews, after the adapter exists.
        loadContacts();

    }

    private void returnContact(String contact) {
        Intent intent = new Intent();
        // A number picked from the app's own list is returned as it is; only numbers from the
        // system picker are normalized.
        intent.putExtra("contacts.mobile", contact);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void loadContacts() {
        contactsAdapter.addContacts(contactsViewModel
                .buildContacts(topupMode, transferMode));
    }

    @OnClick
    public void pickFromContact(View view) {
        try {
            Intent contactPickerIntent = new Intent(Intent.ACTION_PICK,
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
            // Request code 10006 is matched again in onActivityResult.
            startActivityForResult(contactPickerIntent, 10006);
        } catch (ActivityNotFoundException exception) {
            // When no app on the device handles the pick intent, a toast is shown and the screen
            // stays open.
            new CustomToast(this, getString(R.string.contacts_not_support));
        }
    }

    private void handlePickedContact(Uri uri) {
        if (uri == null) {
            return;
        }
        String number = null;
        // The number comes from the destination read from the contact; no destination gives a null
        // number.
        Destination destination = ContactDestinationReader.INSTANCE.getDestinationFromContact(getContentResolver(), uri);
        if (destination != null) {
            number = destination.getNumber();
        }
        // A null or empty number shows a toast and keeps the screen open so the user can choose
        // again.
        if (number != null && !number.isEmpty()) {
            Intent intent = new Intent();
            intent.putExtra("contacts.mobile", TextUtils2.normalizePhoneNumber(number));
            setResult(RESULT_OK, intent);
            finish();
        } else {
            new CustomToast(this, getString(R.string.pick_from_contacts_mobile_number_required));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        switch (requestCode) {
            // The outcome depends only on the returned intent and its data; a null intent or a
            // null URI leaves the screen open.
            case 10006 -> {
                if (intent != null) {
                    Uri uri = intent.getData();
                    handlePickedContact(uri);
                }
            }
            default -> {
            }
        }
    }


    private void readExtras() {
        String activity = getIntent().getStringExtra("contacts.activityExtra");
        // The caller is named by its simple class name; the top-up screen sets top-up mode, and
        // either transfer screen sets transfer mode.
        if (activity.equals(TopupActivity.class.getSimpleName())) {
            topupMode = true;
            transferMode = false;
        } else if (activity.equals(CardTransferActivity.class.getSimpleName()) ||
                activity.equals(DepositTransferActivity.class.getSimpleName())) {
            topupMode = false;
            transferMode = true;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contacts);

        ButterKnife.bind(this);
        // The view model is scoped to this activity and built from the factory.
        this.contactsViewModel = new ViewModelProvider(this, viewModelFactory).get(ContactsViewModel.class);

        // Modes must be read before setupViews, whose loadContacts call uses them.
        readExtras();
        setupViews();
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return null;
    }
}
