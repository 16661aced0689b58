/*
 * Shows one bank account, chosen by the "AccountId" intent extra, with its title, number, IBAN and
 * balances above a widget grid whose contents follow a two-position slider. onCreate binds the
 * views and gets both view models from the injected factory. setupList then builds the grid
 * adapter, and the observed account item drives showAccount, which redraws the card and rebinds
 * the buttons on each emission. Button actions go through a DepositActions built for that
 * emission, and share actions send plain text through the system chooser. The screen closes
 * whenever the account cannot be found.
 */
package co.dalvevel.izmb.ui.bank.deposits.details;

import screen.WidgetAdapter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.deposits.DepositSelectedCallback;
import app.deposits.DepositsViewModel;
import app.deposits.viewmodel.DepositViewModel;
import app.helpers.ResponseHandler;
import app.helpers.ShareUtils;
import app.helpers.TextUtils2;
import app.helpers.ViewUtils;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.AndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.db.entity.BankAccount;
import co.dalvevel.izmb.db.entity.BankAccountListItem;
import co.dalvevel.izmb.db.entity.Widget;
import co.dalvevel.izmb.model.Deposit;
import co.dalvevel.izmb.ui.bank.deposits.DepositActions;
import co.dalvevel.izmb.ui.common.BaseActivity;
import co.dalvevel.izmb.widget.CustomSlider;
import co.dalvevel.izmb.widget.CustomToast;

import java.text.DecimalFormat;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class AccountDetailsActivity extends BaseActivity
        implements HasSupportFragmentInjector, DepositSelectedCallback {
    // View Models
    private DepositsViewModel accountViewModel;
    /**
     * Supplies the slider sections, the widget list for each section, the compact setting and the
     * observed account item.
     */
    private DepositViewModel depositViewModel;
    // Adapters
    private WidgetAdapter adapter;
    /**
     * The widget source observed at present, kept so onSliderChanged can detach it before
     * switching sections.
     */
    private LiveData<List<Widget>> widgetsLiveData;

    /**
     * These three are set from outside through AccountDetailsFieldInjector and must be in place
     * before onCreate, which reads viewModelFactory at once.
     */
    DispatchingAndroidInjector<Fragment> fragmentInjector;
    ViewModelProvider.Factory viewModelFactory;
    ResponseHandler responseHandler;

    @BindView(R.id.account_details_account)
    TextView accountText;
    @BindView(R.id.account_details_number)
    TextView numberText;
    @BindView(R.id.account_details_iban)
    TextView ibanText;
    @BindView(R.id.balance_text)
    TextView balanceText;
    @BindView(R.id.tv_available_balance)
    TextView tvAvailableBalance;
    /**
     * Captured in onShare only to check that an image of the card can be made before the share
     * menu opens.
     */
    @BindView(R.id.account_details_card_background)
    View cardBackground;
    @BindView(R.id.refresh_button)
    View refreshBalanceButton;
    @BindView(R.id.share_button)
    View shareButton;
    @BindView(R.id.more_button)
    ImageButton moreButton;
    @BindView(R.id.btn_default)
    ImageButton btnDefault;
    @BindView(R.id.discrete_slider)
    CustomSlider discreteSlider;
    @BindView(android.R.id.list)
    RecyclerView list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_details);
        ButterKnife.bind(this);

        // Both view models come from this activity's ViewModelStore through the injected factory,
        // so they outlive configuration changes.
        accountViewModel = new ViewModelProvider(this, viewModelFactory)
                .get(DepositsViewModel.class);
        depositViewModel = new ViewModelProvider(this, viewModelFactory)
                .get(DepositViewModel.class);

        // Runs before the slider is wired, so the adapter exists by the time any widget list
        // reaches updateWidgets.
        setupList();

        // The first label is section 1's title because onSliderChanged maps position 0 to section
        // 1 and any other position to section 0.
        discreteSlider.setLabels(depositViewModel.getSections().get(1).getTitle(),
                depositViewModel.getSections().get(0).getTitle());
        discreteSlider.setOnDiscreteSliderChangeListener(this::onSliderChanged);
        discreteSlider.setPosition(0);

        // A missing extra yields 0, the same default setupList uses for its lookup.
        long accountId = getIntent()
                .getLongExtra("AccountId", 0);

        // The observer is tied to this activity's lifecycle, so showAccount runs on each change
        // while the screen is started and stops when it is destroyed.
        depositViewModel.getAccountItem(accountId)
                .observe(this, this::showAccount);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reapplied on every resume, so a compact setting changed on another screen shows up on
        // return.
        adapter.setCompact(depositViewModel.isCompact());
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }

    /**
     * Sizes the grid from the R.integer.items resource and looks up the account by the same extra.
     * If no account is found, the screen finishes without creating an adapter. Otherwise the
     * adapter is keyed by the account number.
     */
    private void setupList() {
        GridLayoutManager layoutManager = new GridLayoutManager(
                this, getResources().getInteger(R.integer.items));

        BankAccount bankAccount = accountViewModel
                .getBankAccount(getIntent().getLongExtra("AccountId", 0));

        if (bankAccount == null) {
            finish();
            return;
        }

        adapter = new WidgetAdapter(false, bankAccount.getNumber(), true);
        list.setLayoutManager(layoutManager);
        list.setAdapter(adapter);
    }


    /**
     * Sends the opposite of the item's current default flag: a default account is sent false and
     * any other is sent true. The item is the one from the emission that bound the button.
     */
    private static void toggleDefault(
            DepositActions actions,
            BankAccount account,
            BankAccountListItem item,
            View view
    ) {
        actions.onDepositToggle(account, !item.isDefault());
    }

    private void onRefreshBalance(DepositActions actions,
                                  BankAccount bankAccount,
                                  View view) {
        actions.onDepositOperation(bankAccount, this);
    }

    /**
     * Runs for each account item the LiveData emits. A null item, or one without an account,
     * closes the screen. Otherwise it builds a fresh DepositActions and rewrites every text and
     * click listener, so each listener acts on the latest emission's account.
     */
    private void showAccount(BankAccountListItem bankAccountListItem) {
        if (bankAccountListItem == null || bankAccountListItem.getBankAccount() == null) {
            finish();
            return;
        }
        BankAccount bankAccount = bankAccountListItem.getBankAccount();

        DepositActions actions = new DepositActions(
                this,
                this,
                getSupportFragmentManager(),
                accountViewModel,
                responseHandler
        );

        accountText.setText(bankAccount.getTitle());
        numberText.setText(bankAccount.getNumber());
        // Formatted as "label: value", with the IBAN passed through TextUtils2.groupWithSeparator
        // with 4 and a space.
        ibanText.setText(String.format("%s: %s", getString(R.string.account_iban), TextUtils2.groupWithSeparator(bankAccount.getIban(), 4, ' ')));
        // DecimalFormat "###,###" drops any fraction with half-even rounding and groups thousands
        // with the default locale's separator: 1234567.6 becomes 1,234,568 in an English locale.
        balanceText.setText(String.format("%s: %s %s", getString(R.string.account_balance),
                new DecimalFormat("###,###").format(bankAccount.getBalance()), getString(R.string.share_currency)));
        tvAvailableBalance.setText(String.format("%s: %s %s", getString(R.string.available_balance),
                new DecimalFormat("###,###").format(bankAccount.getAvailableBalance()), getString(R.string.share_currency)));


        refreshBalanceButton.setOnClickListener(v -> onRefreshBalance(actions, bankAccount, v));
        shareButton.setOnClickListener(v -> onShare(bankAccount, v));
        // The check icon reflects the default flag of this emission's item.
        int drawableRes = bankAccountListItem.isDefault() ?
                R.drawable.ic_btn_check_on : R.drawable.ic_btn_check_off;
        btnDefault.setImageDrawable(
                ContextCompat.getDrawable(this, drawableRes));
        btnDefault.setOnClickListener(v -> toggleDefault(actions, bankAccount, bankAccountListItem, v));
        moreButton.setOnClickListener(v -> showMoreMenu(actions, bankAccount, v));
    }

    /**
     * The captured image serves only as a check here. A null result shows the share_fail toast,
     * and anything else opens the share menu anchored to the tapped view.
     */
    private void onShare(BankAccount bankAccount, View view) {
        if (ShareUtils.captureView(this, cardBackground) == null) {
            new CustomToast(this, getString(R.string.share_fail));
        } else {
            showShareMenu(view, bankAccount);
        }
    }

    private void showShareMenu(View view, BankAccount bankAccount) {
        PopupMenu popupMenu = new PopupMenu(this, view);
        MenuInflater inflater = popupMenu.getMenuInflater();
        inflater.inflate(R.menu.menu_share_bank_account, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(item -> onShareMenuItemClick(bankAccount, item));
        ViewUtils.applyMenuFonts(this, popupMenu.getMenu());
        popupMenu.show();
    }


    /**
     * Returns true for each handled id so the menu treats the click as consumed. The share-all
     * text is the number, title and IBAN on separate lines.
     */
    private boolean onShareMenuItemClick(BankAccount bankAccount, MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.menu_share_bank_account_number:
                shareText(bankAccount.getNumber());
                return true;
            case R.id.menu_share_all:
                shareText(bankAccount.getNumber() + "\n"
                        + bankAccount.getTitle() + "\n"
                        + bankAccount.getIban());
                return true;
            case R.id.menu_share_bank_account_iban:
                shareText(bankAccount.getIban());
                return true;
            case R.id.menu_share_bank_account_title:
                shareText(bankAccount.getTitle());
                return true;
        }
        return false;
    }

    private void showMoreMenu(DepositActions actions,
                              BankAccount bankAccount,
                              View view) {
        final PopupMenu popup = new PopupMenu(this, view);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.menu_bottom_sheet_select, popup.getMenu());

        popup.setOnMenuItemClickListener(item -> onMoreMenuItemClick(actions, bankAccount, item));
        ViewUtils.applyMenuFonts(this, popup.getMenu());
        popup.show();
    }

    /**
     * Maps each menu id to one DepositActions call on this account. Unknown ids return false, so
     * the click is not consumed.
     */
    private boolean onMoreMenuItemClick(DepositActions actions,
                                        BankAccount bankAccount,
                                        MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_select:
                actions.onAccountAction(bankAccount, this);
                return true;
            case R.id.menu_delete:
                actions.onDepositClick(bankAccount);
                return true;
            case R.id.menu_get_statement:
                actions.onDepositEdit(bankAccount, this);
                return true;
            default:
                return false;
        }
    }


    /**
     * Rebuilds the grid from scratch on each emission. Inserting at getItemCount appends, so the
     * widgets keep the list's order.
     */
    private void updateWidgets(List<Widget> widgetList) {
        adapter.clearWidgets();

        for (Widget widget : widgetList) {
            adapter.insertWidget(adapter.getItemCount(), widget);
        }
    }

    /**
     * Detaches this activity from the previous section's LiveData before observing the new one, so
     * a late update from the old section cannot overwrite the grid. For example, position 1 loads
     * section 0's widgets, and position 0 loads section 1's.
     */
    private void onSliderChanged(int position) {
        if (widgetsLiveData != null) {
            widgetsLiveData.removeObservers(this);
        }
        widgetsLiveData = depositViewModel
                .getAccountWidgets(depositViewModel.getSections().get(position == 0 ? 1 : 0));
        widgetsLiveData.observe(this, this::updateWidgets);
    }

    /**
     * Sends the text as text/plain through a system chooser titled with common_send, so the user
     * picks the receiving app each time.
     */
    private void shareText(String str) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, str);
        startActivity(Intent.createChooser(intent, getString(R.string.common_send)));
    }


    @Override
    public void onDepositSelected(Deposit deposit) {
    }
}
