/*
 * Shows one bank card, chosen by the "CardId" intent extra: the bank's color and logo, the PAN,
 * title, expiry, a masked CVV2 and balances, above a widget grid driven by a two-position slider.
 * The two view models are set from outside rather than built here, and onCreate uses
 * depositViewModel at once, so both must be injected first. setupList builds the adapter. The
 * observed card item then drives showCard, which redraws the card and rebinds the buttons with a
 * fresh DepositActions and a login flag read at that moment. The share and more menus adapt their
 * items to what the card holds and to the login state.
 */
package co.dalvevel.izmb.ui.bank.deposits.details;

import screen.WidgetAdapter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.deposits.ActionCallback;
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
import co.dalvevel.izmb.db.entity.Bank;
import co.dalvevel.izmb.db.entity.BankCard;
import co.dalvevel.izmb.db.entity.BankCardListItem;
import co.dalvevel.izmb.db.entity.Widget;
import co.dalvevel.izmb.model.Deposit;
import co.dalvevel.izmb.ui.bank.deposits.DepositActions;
import co.dalvevel.izmb.ui.common.BaseActivity;
import co.dalvevel.izmb.widget.CustomSlider;
import co.dalvevel.izmb.widget.CustomToast;

import java.text.DecimalFormat;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class CardDetailsActivity extends BaseActivity
        implements HasSupportFragmentInjector, DepositSelectedCallback, ActionCallback {

    private WidgetAdapter adapter;
    /**
     * The widget source observed at present, kept so onSliderChanged can detach it before
     * switching sections.
     */
    private LiveData<List<Widget>> widgetsLiveData;

    DispatchingAndroidInjector<Fragment> fragmentInjector;
    /**
     * Provides the card lookup in setupList and the login state, and is handed to DepositActions.
     * It is assigned through CardDetailsFieldInjector.
     */
    DepositsViewModel cardViewModel;
    /**
     * Supplies the sections, the widgets for each section, the compact setting, the bank lookup
     * and the observed card item.
     */
    DepositViewModel depositViewModel;
    // Utils
    ResponseHandler responseHandler;

    @BindView(R.id.card_details_background)
    CardView cardBackground;
    @BindView(R.id.icon)
    ImageView icon;
    @BindView(R.id.pan)
    TextView panText;
    @BindView(R.id.title)
    TextView titleText;
    @BindView(R.id.expiration_date_text)
    TextView expirationDateText;
    @BindView(R.id.cvv2_text)
    TextView cvv2Text;
    @BindView(R.id.balance_text)
    TextView balanceText;
    @BindView(R.id.tv_available_balance)
    TextView tvAvailableBalance;

    @BindView(R.id.refresh_button)
    View refreshBalanceButton;
    @BindView(R.id.share_button)
    View shareButton;
    @BindView(R.id.more_button)
    View moreButton;
    @BindView(R.id.btn_default)
    ImageButton btnDefault;

    @BindView(R.id.discrete_slider)
    CustomSlider discreteSlider;
    @BindView(android.R.id.list)
    RecyclerView list;


    /**
     * Closes the screen. showCard calls it when the emitted item carries no card.
     */
    @Override
    public void onDone() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_details);
        ButterKnife.bind(this);

        // Runs before the slider is wired, so the adapter exists before widget lists reach
        // updateWidgets.
        setupList();

        // The first label is section 1's title because onSliderChanged maps position 0 to section
        // 1.
        discreteSlider.setLabels(depositViewModel.getSections().get(1).getTitle(),
                depositViewModel.getSections().get(0).getTitle());
        discreteSlider.setOnDiscreteSliderChangeListener(this::onSliderChanged);
        discreteSlider.setPosition(0);

        // A missing extra yields 0, the same default setupList uses.
        long cardId = getIntent()
                .getLongExtra("CardId", 0);

        // Lifecycle-bound, so showCard runs on each change while the screen is started.
        depositViewModel.getCardItem(cardId)
                .observe(this, this::showCard);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reapplied on every resume, so a compact setting changed elsewhere shows up on return.
        adapter.setCompact(depositViewModel.isCompact());
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }

    /**
     * Looks up the card synchronously and finishes without creating an adapter when it is missing.
     * Otherwise the adapter is keyed by the card's PAN.
     */
    private void setupList() {
        GridLayoutManager layoutManager = new GridLayoutManager(
                this, getResources().getInteger(R.integer.items));

        BankCard bankCard = cardViewModel
                .getBankCard(getIntent().getLongExtra("CardId", 0));

        if (bankCard == null) {
            finish();
            return;
        }

        adapter = new WidgetAdapter(false, bankCard.getPan(), true);
        list.setLayoutManager(layoutManager);
        list.setAdapter(adapter);

    }

    /**
     * Sends the opposite of the item's current default flag, taken from the emission that bound
     * the button.
     */
    private static void toggleDefault(
            DepositActions actions,
            BankCard bankCard,
            BankCardListItem bankCardListItem,
            View view
    ) {
        actions.onDepositToggle(bankCard, !bankCardListItem.isDefault);
    }

    /**
     * Uses the login flag captured when showCard last ran, not a fresh one. If logged in, it
     * starts the balance operation; otherwise it shows a get_balance_error toast.
     */
    private void onRefreshBalance(boolean isLogin,
                                  DepositActions actions,
                                  BankCard bankCard,
                                  View view) {

        if (isLogin)
            actions.onDepositOperation(bankCard, this);
        else
            new CustomToast(this, getString(R.string.get_balance_error));
    }

    /**
     * A null item finishes directly, and a null card finishes through onDone. Otherwise the bank
     * is fetched by the card's bank id. Its color must be a string Color.parseColor accepts, such
     * as "#RRGGBB", or parsing throws IllegalArgumentException.
     */
    private void showCard(BankCardListItem bankCardListItem) {
        if (bankCardListItem == null) {
            finish();
            return;
        }

        BankCard bankCard = bankCardListItem.card;

        if (bankCard == null) {
            onDone();
            return;
        }

        DepositActions actions = new DepositActions(
                this,
                this,
                getSupportFragmentManager(),
                cardViewModel,
                responseHandler
        );

        Bank bank = depositViewModel.getBank(bankCard.getBankId());

        boolean isLogin = cardViewModel.isLoggedIn();
        cardBackground.setCardBackgroundColor(Color.parseColor(bank.getColor()));
        titleText.setVisibility(bankCard.getTitle() == null ? View.GONE : View.VISIBLE);

        // Decodes the whole logo array. decodeByteArray returns null for bytes it cannot decode,
        // which leaves the icon empty.
        icon.setImageBitmap(BitmapFactory.decodeByteArray(bank.getLogo(), 0, bank.getLogo().length));

        // The PAN goes through TextUtils2.groupWithSeparator with 4 and '-'.
        panText.setText(TextUtils2.groupWithSeparator(bankCard.getPan(), 4, '-'));
        titleText.setText(bankCard.getTitle());

        // A null expiry shows "-". Otherwise the value goes through groupWithSeparator with 2 and
        // '/'.
        expirationDateText.setText(String.format("%s: %s", getString(R.string.card_expiration_date),
                bankCard.getExpirationDate() == null ? "-" :
                        TextUtils2.groupWithSeparator(bankCard.getExpirationDate(), 2, '/')));
        // The CVV2 is always masked on screen; its value is reachable only through the share menu.
        cvv2Text.setText(String.format("%s: %s", getString(R.string.card_cvv2), "***"));
        // Null balances show "-". Other values use "###,###" with no fraction, so 2500000 becomes
        // 2,500,000 in a locale that groups with commas.
        balanceText.setText(String.format("%s: %s %s", getString(R.string.account_balance),
                bankCard.getBalance() == null ? "-" :
                        new DecimalFormat("###,###").format(bankCard.getBalance()),
                getString(R.string.share_currency)));
        tvAvailableBalance.setText(String.format("%s: %s %s", getString(R.string.available_balance),
                bankCard.getAvailableBalance() == null ? "-" : new DecimalFormat("###,###").format(bankCard.getAvailableBalance()), getString(R.string.share_currency)));
        int drawableRes = bankCardListItem.isDefault ?
                R.drawable.ic_btn_check_on : R.drawable.ic_btn_check_off;
        btnDefault.setImageDrawable(
                ContextCompat.getDrawable(this, drawableRes));
        btnDefault.setOnClickListener(v -> toggleDefault(actions, bankCard, bankCardListItem, v));

        // Balance refresh is only offered for cards of this bank
        refreshBalanceButton.setVisibility(bank.getSwiftCode().equals("IRZAIR") ? View.VISIBLE :
                View.GONE);
        // These listeners capture isLogin as read above, so a change in login state takes effect
        // only after the next emission.
        refreshBalanceButton.setOnClickListener(v -> onRefreshBalance(isLogin, actions, bankCard, v));
        shareButton.setOnClickListener(v -> onShare(bankCard, v));
        moreButton.setOnClickListener(v -> showMoreMenu(bankCard, isLogin, actions, v));
    }


    /**
     * enabled is the hasExpire flag from showShareMenu. Share-all sends the PAN and a newline,
     * followed by the expiry only when enabled, so without an expiry the text is the PAN plus a
     * trailing newline. CVV2 and expiry are shared only when non-empty, and TextUtils.isEmpty also
     * catches null. Otherwise a common_no_value toast names the missing field and false is
     * returned.
     */
    private boolean onShareMenuItemClick(BankCard bankCard, boolean enabled, MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.menu_share_all:
                shareText(bankCard.getPan() + "\n"
                        + (enabled ? bankCard.getExpirationDate() : ""));
                return true;
            case R.id.menu_share_bank_card_pin2:
                if (TextUtils.isEmpty(bankCard.getCvv2())) {
                    String text = getString(R.string.common_no_value, getString(R.string.card_cvv2));
                    new CustomToast(this, text);
                    return false;
                } else {
                    shareText(bankCard.getCvv2());
                    return true;
                }

            case R.id.menu_share_bank_card_ed:
                if (TextUtils.isEmpty(bankCard.getExpirationDate())) {
                    String text = getString(R.string.common_no_value, getString(R.string.expiration_date));
                    new CustomToast(this, text);
                    return false;
                } else {
                    shareText(bankCard.getExpirationDate());
                    return true;
                }

            case R.id.menu_share_bank_card_pan:
                shareText(bankCard.getPan());
                return true;
        }
        return false;
    }

    /**
     * The captured image serves only as a check. A null result shows the share_fail toast, and
     * anything else opens the share menu.
     */
    private void onShare(BankCard bankCard, View view) {
        if (ShareUtils.captureView(this, cardBackground) == null) {
            new CustomToast(this, getString(R.string.share_fail));
        } else {
            showShareMenu(view, bankCard);
        }
    }

    /**
     * The inflated menu must contain the expiry and share-all ids, because findItem's result is
     * used directly. The expiry item shows only for a non-empty expiry, and share-all only for a
     * non-empty CVV2.
     */
    private void showShareMenu(View view, BankCard bankCard) {
        PopupMenu popupMenu = new PopupMenu(this, view);
        MenuInflater inflater = popupMenu.getMenuInflater();

        inflater.inflate(R.menu.menu_share_bank_card, popupMenu.getMenu());
        String expirationDate = bankCard.getExpirationDate();
        String cvv2 = bankCard.getCvv2();
        boolean hasCvv2 = false;
        boolean hasExpire = false;
        if (expirationDate != null && !bankCard.getExpirationDate().isEmpty()) {
            hasExpire = true;
        }
        if (cvv2 != null && !bankCard.getCvv2().isEmpty()) {
            hasCvv2 = true;
        }

        popupMenu.getMenu().findItem(R.id.menu_share_bank_card_ed).setVisible(hasExpire);
        popupMenu.getMenu().findItem(R.id.menu_share_all).setVisible(hasCvv2);

        // Copied into an effectively final local so the lambda can capture it.
        boolean finalHasExpire = hasExpire;
        popupMenu.setOnMenuItemClickListener(item -> onShareMenuItemClick(bankCard, finalHasExpire, item));
        ViewUtils.applyMenuFonts(this, popupMenu.getMenu());
        popupMenu.show();
    }

    /**
     * Routes each menu id to one DepositActions call on this card, and unknown ids return false.
     * When not logged in, the statement id shows a get_balance_error toast instead, and still
     * returns true.
     */
    private boolean onMoreMenuItemClick(boolean isLoggedIn,
                                        DepositActions actions,
                                        BankCard bankCard,
                                        MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_delete:
                actions.onCardAction(bankCard, this);
                return true;
            case R.id.menu_get_statement:
                if (isLoggedIn) {
                    actions.onDepositEdit(bankCard, this);
                } else {
                    new CustomToast(this, getString(R.string.get_balance_error));
                }
                return true;
            case R.id.menu_set_source:
                actions.onCardDetails(bankCard, this);
                return true;
            case R.id.menu_set_destination:
                actions.onDepositClick(bankCard);
                return true;
            case R.id.menu_freeze_mobile_payment:
                actions.onCardDelete(bankCard, this);
                return true;
            case R.id.menu_set_shaparak:
                actions.onCardEdit(bankCard, this);
                return true;
            case R.id.menu_change_name:
                actions.onCardOperation(bankCard, this);
                return true;
            default:
                return false;
        }
    }

    /**
     * A card with no CIF gets the credit menu, and any other card gets the standard menu.
     * Whichever menu is inflated must contain menu_get_statement, which is disabled unless the
     * user is logged in.
     */
    private void showMoreMenu(
            BankCard bankCard,
            boolean isLoggedIn,
            DepositActions actions,
            View view) {
        final PopupMenu popupMenu = new PopupMenu(this, view);
        MenuInflater inflater = popupMenu.getMenuInflater();
        int menuRes;
        if (bankCard.getCif() == null)
            menuRes = R.menu.menu_bottom_sheet_credit;
        else
            menuRes = R.menu.menu_standard_bottom_sheet;
        inflater.inflate(menuRes, popupMenu.getMenu());

        MenuItem item = popupMenu.getMenu().findItem(R.id.menu_get_statement);
        item.setEnabled(isLoggedIn);
        popupMenu.setOnMenuItemClickListener(item1 ->
                onMoreMenuItemClick(isLoggedIn, actions, bankCard, item1));
        ViewUtils.applyMenuFonts(this, popupMenu.getMenu());
        popupMenu.show();
    }


    /**
     * Rebuilds the grid on each emission. Inserting at getItemCount appends, so the widgets that
     * are kept stay in list order.
     */
    private void updateWidgets(List<Widget> widgets) {
        adapter.clearWidgets();

        for (Widget widget : widgets) {
            // Widget 35 is not shown for cards
            if (widget.getId() != 35)
                adapter.insertWidget(adapter.getItemCount(), widget);

        }
    }

    /**
     * Drops this activity's observer on the previous section before observing the new one, so a
     * late update cannot overwrite the grid. For example, position 0 loads section 1's widgets,
     * and position 1 loads section 0's.
     */
    private void onSliderChanged(int position) {
        if (widgetsLiveData != null) {
            widgetsLiveData.removeObservers(this);
        }
        widgetsLiveData = depositViewModel
                .getCardWidgets(depositViewModel.getSections().get(position == 0 ? 1 : 0));
        widgetsLiveData.observe(this, this::updateWidgets);
    }

    /**
     * Sends the string as text/plain through a chooser titled with common_send. The same path is
     * used for the PAN, expiry and CVV2.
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
