/*
 * Screen for creating a new saved destination, or for editing and deleting an existing one; which
 * of these it does depends on whether the launching intent carries a "DestinationNumber" extra.
 * initViews sets up the slider, the recipient field and the progress dialog. In edit mode it also
 * loads the record from the repository and locks its number. The menu's next arrow runs
 * validateAndSave and the delete item opens a confirm dialog. Each save or delete either goes
 * straight to the repository and finishes, or, when the network is up and sync is on, calls the
 * repository's remote method and waits on a LiveData result. All three remote callbacks end in
 * handleServerResult, which either finishes or warns about a mismatch and lets the user leave with
 * a refresh result.
 */
package co.dalvevel.izmb.ui.more.destinations;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.destinationssync.ServerDestinationDTO;
import co.dalvevel.izmb.db.entity.Destination;
import co.dalvevel.izmb.model.DestinationType;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.model.LiveResponseStatus;
import co.dalvevel.izmb.ui.common.BaseActivity;
import co.dalvevel.izmb.ui.common.MyAlertDialog;
import co.dalvevel.izmb.widget.CustomSlider;
import co.dalvevel.izmb.widget.CustomToast;
import co.dalvevel.izmb.widget.MyRecipientWidget;

import app.helpers.LiveResponses;
import app.helpers.ResponseHandler;
import app.helpers.ViewUtils;

import app.repository.DestinationRepository;
import dagger.android.AndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

public class AddDestinationActivity extends BaseActivity implements HasSupportFragmentInjector {

    @BindView(R.id.title_text)
    EditText titleText;
    @BindView(R.id.recipient_text)
    MyRecipientWidget recipientText;
    @BindView(R.id.discreteSlider)
    CustomSlider discreteSlider;

    /**
     * Assigned through AddDestinationActivityAccessor, not by this class; initViews reads it
     * during onCreate, so it must be set before the activity is created.
     */
    DestinationRepository repository;
    /**
     * Also assigned through the accessor; used only after a remote call reaches a final status, to
     * pass the response on to the matching handle*Result method.
     */
    ResponseHandler responseHandler;
    /**
     * Becomes true once initViews finds a "DestinationNumber" extra. It hides the delete menu item
     * when false and switches validateAndSave between inserting and updating.
     */
    private boolean editMode;
    /**
     * Record loaded in edit mode, and the one that is later updated or deleted; stays null when
     * adding, which makes deleteDestination return without doing anything.
     */
    private Destination destination;
    /**
     * Read once in initViews, so a later change to the repository's sync setting does not reach
     * this screen until it is created again.
     */
    private boolean syncEnabled;
    /**
     * Shown before each remote call and dismissed by the response callbacks once the status is no
     * longer IN_PROGRESS.
     */
    private ProgressDialog progressDialog;

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_destination);
        ButterKnife.bind(this);

        initViews();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.add_destination, menu);
        // onCreate runs before the menu is built, so editMode is already known here; a new
        // destination has nothing to delete, so the item is hidden.
        if (!editMode)
            menu.findItem(R.id.item_delete).setVisible(false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_next_arrow:
                // The slider position picks the type, and the type decides which format check
                // validateAndSave applies.
                DestinationType type = DestinationType.getType(discreteSlider.getPosition());
                validateAndSave(recipientText.getRecipient(), titleText.getText().toString(), type);
                return true;
            case R.id.item_delete:
                showDeleteDialog();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void initViews() {
        syncEnabled = repository.isSyncEnabled();
        // Four labels in slider order; DestinationType.getType turns the same position indices
        // back into a type, so the label order has to stay in step with what getType returns for
        // each index.
        discreteSlider.setLabels(getString(R.string.acc_account), getString(R.string.all_card), getString(R.string.all_mobile_number),
                getString(R.string.all_sheba));
        discreteSlider.setOnDiscreteSliderChangeListener(this::onSliderChanged);
        // Starts as ACCOUNT until the slider moves or edit mode replaces it with the stored
        // record's type.
        recipientText.setRecipientType(DestinationType.ACCOUNT.name());

        progressDialog = ViewUtils.createProgressDialog(this, false, getString(R.string.progress_loading));

        String number = null;
        if (null != getIntent()) {
            number = getIntent().getStringExtra("DestinationNumber");
        }
        if (number != null) {
            editMode = true;
            // The result is used without a null check, so the number passed in must already exist
            // in the repository.
            destination = repository.findByNumber(number);

            // In edit mode the type and the number are fixed; only the title can change on this
            // screen.
            discreteSlider.setVisibility(View.GONE);
            recipientText.setRecipientType(DestinationType.getType(destination.getType()).name());
            recipientText.setText(number);
            recipientText.setEnabled(false);

            titleText.setText(destination.getTitle());
        }
    }

    private void onSliderChanged(int position) {
        recipientText.setRecipientType(DestinationType.getType(position).name());
    }

    private void validateAndSave(String number, String title, DestinationType type) {
        // Checks run in order and stop at the first failure, each with its own toast: empty
        // number, empty title, duplicate, then the format check for the type.
        if (TextUtils.isEmpty(number.trim())) {
            new CustomToast(this, getString(R.string.err_empty_destination));
            return;
        }
        if (TextUtils.isEmpty(title)) {
            new CustomToast(this, getString(R.string.err_empty_destination_title));
            return;
        }

        Destination d = repository.findByNumber(number);
        // A number that already exists only blocks adding; in edit mode the lookup finds the
        // record being edited, so it is not treated as a clash.
        if (!editMode && d != null) {
            new CustomToast(this, getString(R.string.err_destination_exist));
            return;
        }

        if (type == DestinationType.CARD && !repository.isValidCardNumber(number)) {
            new CustomToast(this, getString(R.string.err_invalid_card_number));
            return;
        }
        if (type == DestinationType.IBAN && !repository.isValidIban(number)) {
            new CustomToast(this, getString(R.string.err_invalid_sheba_number));
            return;
        }
        // Only prefix and length are checked: "09" followed by nine more characters has length 11
        // and passes, while "0912345678" has length 10 and is rejected.
        if (type == DestinationType.MOBILE && (!number.startsWith("09") || number.length() != 11)) {
            new CustomToast(this, getString(R.string.err_invalid_mobile_number));
            return;
        }

        ViewUtils.hideKeyboard(this, getCurrentFocus());

        if (!editMode) {
            Destination d1 = new Destination(number, title, type.getValue());
            // Flag 1 is set on a record created here; edits below set 2, and deletions of synced
            // records set 3.
            d1.setFlag(1);

            // With no network, or with sync off, the record is saved only locally and the screen
            // closes at once, with no server result.
            if (LiveResponses.isNetworkAvailable(this) && syncEnabled) {
                progressDialog.show();
                // The observer is tied to this activity's lifecycle; the screen is finished in
                // onAddResponse once a final status arrives.
                repository.addRemote(d1).observe(this, this::onAddResponse);
            } else {
                repository.saveLocal(d1);
                finish();
            }
        } else {
            if (destination != null) {
                destination.setNumber(number);
                destination.setTitle(title);
                destination.setFlag(2);

                if (LiveResponses.isNetworkAvailable(this) && syncEnabled) {
                    progressDialog.show();
                    repository.addRemote(destination).observe(this, this::onEditResponse);
                } else {
                    repository.update(destination);
                    finish();
                }
            }
        }
    }

    private void showDeleteDialog() {
        MyAlertDialog alertDialog = MyAlertDialog.create(getString(R.string.title_confirm_delete),
                getString(R.string.msg_confirm_delete_destination),
                getString(R.string.all_cancel),
                getString(R.string.all_accept),
                AddDestinationActivity::dismissDialog, this::onDeleteConfirmed);
        alertDialog.show(getSupportFragmentManager(), null);
    }

    private static void dismissDialog(MyAlertDialog dialog) {
        if (null != dialog) {
            dialog.dismiss();
        }
    }

    private void onDeleteConfirmed(MyAlertDialog dialog) {
        deleteDestination();
        if (null != dialog) {
            dialog.dismiss();
        }
    }

    private void deleteDestination() {
        if (destination == null) {
            return;
        }
        ViewUtils.hideKeyboard(this, getCurrentFocus());

        // A record that was never synced is removed outright. A synced one is kept and flagged 3,
        // then either sent to deleteRemote or stored with that flag through update.
        if (!destination.isSynced()) {
            // Can be safely deleted locally
            repository.deleteLocal(destination);
            finish();
        } else {
            destination.setFlag(3);

            if (LiveResponses.isNetworkAvailable(this) && syncEnabled) {
                progressDialog.show();
                repository.deleteRemote(destination).observe(this, this::onDeleteResponse);
            } else {
                repository.update(destination);
                finish();
            }
        }
    }

    private void onAddResponse(LiveResponse response) {
        // IN_PROGRESS updates are ignored, so the progress dialog stays up until a final status
        // arrives.
        if (response.getLiveStatus() == LiveResponseStatus.IN_PROGRESS) {
            return;
        }
        progressDialog.dismiss();
        // handleAddResult reads the DTO from the response captured here, not from the one that
        // handleResponse passes back.
        responseHandler.handleResponse(this, r -> handleAddResult(response, r), response);
    }

    private void handleAddResult(LiveResponse original, LiveResponse response) {
        // The data must be a ServerDestinationDTO, or the cast throws ClassCastException; the edit
        // and delete handlers below follow the same rule.
        ServerDestinationDTO result = (ServerDestinationDTO) original.getData();
        handleServerResult(result);
    }

    private void onEditResponse(LiveResponse response) {
        if (response.getLiveStatus() == LiveResponseStatus.IN_PROGRESS) {
            return;
        }
        progressDialog.dismiss();
        responseHandler.handleResponse(this, r -> handleEditResult(response, r), response);
    }

    private void handleEditResult(LiveResponse original, LiveResponse response) {
        ServerDestinationDTO result = (ServerDestinationDTO) original.getData();
        handleServerResult(result);
    }

    private void onDeleteResponse(LiveResponse response) {
        if (response.getLiveStatus() == LiveResponseStatus.IN_PROGRESS) {
            return;
        }
        progressDialog.dismiss();
        responseHandler.handleResponse(this, r -> handleDeleteResult(response, r), response);
    }

    private void handleDeleteResult(LiveResponse original, LiveResponse response) {
        ServerDestinationDTO result = (ServerDestinationDTO) original.getData();
        handleServerResult(result);
    }

    private void handleServerResult(ServerDestinationDTO result) {
        // In the warning dialog, the accept button closes the screen without a result, and the
        // refresh button returns RESULT_OK with "Refresh" set to true for the caller to act on.
        if (result.isMismatchedOrDuplicated()) {
            MyAlertDialog alertDialog = MyAlertDialog.create(getString(R.string.title_warning),
                    getString(R.string.err_destination_mismatched_or_duplicated),
                    getString(R.string.all_accept),
                    getString(R.string.msg_refresh_screen),
                    this::finishActivity, this::finishWithRefresh);
            alertDialog.show(getSupportFragmentManager(), null);
        } else {
            finish();
        }
    }

    private void finishActivity(MyAlertDialog dialog) {
        finish();
    }

    private void finishWithRefresh(MyAlertDialog dialog) {
        // The view holders start this screen with startActivityForResult, so their host activity
        // receives this intent in onActivityResult under request code 1001.
        Intent intent = new Intent().putExtra("Refresh", true);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
