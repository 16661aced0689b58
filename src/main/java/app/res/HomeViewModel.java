/*
 * Backs the home screen: on construction it fills an empty local store with default banks, home
 * sections, widgets and the rows that place widgets into sections, and afterwards it answers
 * device-state and login checks and hands out LiveData streams from several repositories. The four
 * seed methods are called inside this class only from the constructor, and each one runs only when
 * its matching has-check finds nothing stored. Widgets carry launch intents flattened to strings
 * with Intent.toUri, and widget-section rows put each widget id from 1 to 44 into a section at a
 * position. Push registration moves through numbered steps: processPushNotification reads the
 * stored notification and either dispatches through handleNextCall or starts with createUser. Most
 * other public methods forward one call to one repository and return its result unchanged.
 */
package app.res;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.card.ValidCardsResponse;
import co.dalvevel.izmb.api.model.profile.ProfileResponse;
import co.dalvevel.izmb.db.entity.Bank;
import co.dalvevel.izmb.db.entity.PushNotification;
import co.dalvevel.izmb.db.entity.Section;
import co.dalvevel.izmb.db.entity.User;
import co.dalvevel.izmb.db.entity.Widget;
import co.dalvevel.izmb.db.entity.WidgetSection;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.model.version.VersionInfo;
import co.dalvevel.izmb.ui.bill.BillPaymentActivity;
import co.dalvevel.izmb.ui.booklet.BookletActivity;
import co.dalvevel.izmb.ui.charge.ChargePinActivity;
import co.dalvevel.izmb.ui.charge.GiftCardActivity;
import co.dalvevel.izmb.ui.charge.InternetPackageActivity;
import co.dalvevel.izmb.ui.charge.TopupActivity;
import co.dalvevel.izmb.ui.charity.CharityActivity;
import co.dalvevel.izmb.ui.cheque.ChequeServicesActivity;
import co.dalvevel.izmb.ui.kyc.KYCActivity;
import co.dalvevel.izmb.ui.loan.LoanServicesActivity;
import co.dalvevel.izmb.ui.more.AboutUsActivity;
import co.dalvevel.izmb.ui.more.ActiveSessionsActivity;
import co.dalvevel.izmb.ui.more.ClubActivity;
import co.dalvevel.izmb.ui.more.DestinationsActivity;
import co.dalvevel.izmb.ui.more.HelpActivity;
import co.dalvevel.izmb.ui.more.ManageMBAccountActivity;
import co.dalvevel.izmb.ui.more.NotificationsActivity;
import co.dalvevel.izmb.ui.more.SettingsActivity;
import co.dalvevel.izmb.ui.more.calendar.CalendarActivity;
import co.dalvevel.izmb.ui.more.settings.CustomersClubSettingActivity;
import co.dalvevel.izmb.ui.more.settings.FingerprintLoginSettingsActivity;
import co.dalvevel.izmb.ui.more.settings.ShortcutSettingsActivity;
import co.dalvevel.izmb.ui.more.settings.ThemeSettingsActivity;
import co.dalvevel.izmb.ui.otc.ChequeBookActivity;
import co.dalvevel.izmb.ui.otc.FinancialAssessmentsActivity;
import co.dalvevel.izmb.ui.otc.VirtualBranchActivity;
import co.dalvevel.izmb.ui.scanner.ScannerActivity;
import co.dalvevel.izmb.ui.ticket.FlightTicketActivity;
import co.dalvevel.izmb.ui.tools.BankBranchesActivity;
import co.dalvevel.izmb.ui.tools.BankCalculatorActivity;
import co.dalvevel.izmb.ui.tools.HistoryActivity;
import co.dalvevel.izmb.ui.tools.PeyvandCardsActivity;
import co.dalvevel.izmb.ui.tools.SectionBrowserActivity;
import co.dalvevel.izmb.ui.tools.bankcal.CurrencyRatesActivity;
import co.dalvevel.izmb.ui.tools.bankcal.DepositRatesActivity;
import co.dalvevel.izmb.ui.tools.bankcal.IbanDepositConverterActivity;
import co.dalvevel.izmb.ui.transfer.AchRtgsHistoryActivity;
import co.dalvevel.izmb.ui.transfer.AutoTransferActivity;
import co.dalvevel.izmb.ui.transfer.BatchTransferActivity;
import co.dalvevel.izmb.ui.transfer.CardTransferActivity;
import co.dalvevel.izmb.ui.transfer.DepositTransferActivity;
import co.dalvevel.izmb.ui.transfer.PolTransferActivity;

import app.helpers.ViewUtils;
import app.helpers.ShareUtils;
import app.helpers.DeviceInfo;
import app.helpers.SamsungMarshmallowCheck;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import app.repository.DestinationRepository;
import app.repository.SecurityViewModel;
import app.repository.BankStore;
import app.repository.UserRepository;
import app.repository.VersionInfoRepository;
import app.repository.HomeWidgetRepository;
import app.repository.AccountRepository;
import app.repository.ClubRepository;
import app.repository.PushRepository;
import app.repository.SecureStorage;
import app.helpers.PreferenceStore;
import app.repository.CardRepository;

/**
 * AndroidViewModel supplies getApplication(), which the seed methods use for resources and
 * localized strings. Every collaborator arrives through the constructor and is held in a final
 * field.
 */
public class HomeViewModel extends AndroidViewModel {

    private final BankStore bankRepository;
    private final UserRepository userRepository;
    private final HomeWidgetRepository homeRepository;
    /**
     * A SecurityViewModel despite the field name; syncConfig ends its session.
     */
    private final SecurityViewModel customerRepository;
    private final SecureStorage secureStorage;
    private final VersionInfoRepository versionRepository;
    private final AccountRepository profileRepository;
    private final PushRepository pushRepository;
    private final PreferenceStore preferenceStore;
    private final ClubRepository clubRepository;
    /**
     * Holds the DeviceInfo passed in as sysConfig; the four device checks below read from it.
     */
    private final DeviceInfo featureFlags;
    private final CardRepository cardRepository;
    private final DestinationRepository destinationRepository;

    /**
     * super(application) has to run before any use of getApplication() in the seed calls. All
     * fields are assigned before seeding because the has-checks and seed methods read
     * bankRepository and homeRepository, and those would still be null otherwise.
     */
    public HomeViewModel(Application application, BankStore bankRepository, UserRepository userRepository, HomeWidgetRepository homeRepository, SecurityViewModel customerRepository, SecureStorage secureStorage, VersionInfoRepository versionRepository, AccountRepository profileRepository, PushRepository pushRepository, PreferenceStore preferenceStore, ClubRepository clubRepository, DeviceInfo sysConfig, CardRepository cardRepository, DestinationRepository destinationRepository) {
        super(application);
        this.bankRepository = bankRepository;
        this.userRepository = userRepository;
        this.homeRepository = homeRepository;
        this.customerRepository = customerRepository;
        this.secureStorage = secureStorage;
        this.versionRepository = versionRepository;
        this.profileRepository = profileRepository;
        this.pushRepository = pushRepository;
        this.preferenceStore = preferenceStore;
        this.clubRepository = clubRepository;
        this.featureFlags = sysConfig;
        this.cardRepository = cardRepository;
        this.destinationRepository = destinationRepository;

        // Seed the default data when the local store is still empty
        if (!hasBanks())
            seedBanks();

        // Each store is checked separately. For example, if banks and sections exist but widgets
        // and widget sections do not, only seedWidgets and seedWidgetSections run.
        if (!hasSections())
            seedSections();

        if (!hasWidgets())
            seedWidgets();

        // Runs last, after seedWidgets has written the widget ids 1 to 44 that these rows name.
        if (!hasWidgetSections())
            seedWidgetSections();
    }

    /**
     * Decodes the iconRes drawable to a Bitmap, encodes it as PNG into memory, and stores the
     * bytes as a new Bank together with the name, the colorHex string and the idBik code. The last
     * three Bank arguments are fixed at null, 0L and 0L for every seeded bank.
     */
    private void insertBank(String nameBank, int iconRes, String colorHex, String idBik) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        Bitmap bmp = BitmapFactory.decodeResource(getApplication().getResources(), iconRes);
        // PNG is lossless, so the quality value of 100 does not change the bytes. The stream lives
        // only in memory and needs no closing.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] bytes = baos.toByteArray();

        bankRepository.saveBank(new Bank(nameBank, bytes, colorHex, idBik, null, 0L, 0L));
    }

    /**
     * These device checks forward to DeviceInfo on every call and cache nothing here, so each
     * answer reflects what that object reports at that moment.
     */
    public boolean isDebuggerAttached() {
        return featureFlags.isDebuggerAttached();
    }

    public boolean isEmulator() {
        return featureFlags.isEmulator();
    }

    public boolean isRooted() {
        return featureFlags.isRooted();
    }

    /**
     * Answers with DeviceInfo.isDeviceSecured() under a different name.
     */
    public boolean isLockEnabled() {
        return featureFlags.isDeviceSecured();
    }

    /**
     * Returns true only when a user exists and its server token is neither null nor empty, since
     * TextUtils.isEmpty covers both cases. getUser() is called twice. If the first call returns
     * null, && short-circuits before the second call.
     */
    public boolean isLoggedIn() {
        return userRepository.getUser() != null && !TextUtils.isEmpty(userRepository.getUser().getServerToken());
    }

    /**
     * Typed with the raw LiveResponse, so observers get no compile-time payload type.
     */
    public LiveData<LiveResponse> getAccountsResponse() {
        return destinationRepository.syncDestinations();
    }

    /**
     * Despite its name, this returns profileRepository.getClubInfo called with false.
     */
    public LiveData<LiveResponse<User>> getUser() {
        return profileRepository.getClubInfo(false);
    }

    /**
     * Passes false to checkVersion and returns that repository's LiveData as is.
     */
    public LiveData<LiveResponse<VersionInfo>> getVersionInfo() {
        return versionRepository.checkVersion(false);
    }

    /**
     * Clears SecureStorage through clearSecureValues. Despite the name, nothing is fetched or
     * reloaded here.
     */
    public void refreshConfig() {
        secureStorage.clearSecureValues();
    }

    /**
     * Only ends the session held in customerRepository. This method performs no synchronization of
     * its own.
     */
    public void syncConfig() {
        this.customerRepository.clearSession();
    }

    public LiveData<LiveResponse<ProfileResponse>> getProfile() {
        return profileRepository.getProfile();
    }

    public LiveData<LiveResponse<ValidCardsResponse>> getValidCards() {
        return cardRepository.getValidCards();
    }

    /**
     * The count is whatever Integer observeNotificationState emits.
     */
    public LiveData<Integer> getUnreadCount() {
        return pushRepository.observeNotificationState();
    }

    /**
     * Worked cases: a stored nextCall of 3 runs loginUser. A value of 1, a value of -1, or no
     * stored notification runs createUser. A value of 0 reaches handleNextCall, matches no case,
     * and calls nothing.
     */
    public void processPushNotification() {
        PushNotification pushNotification = pushRepository.getPushNotification();
        // Resume a pending registration step; otherwise start from the first one
        if (pushNotification != null &&
                pushNotification.getNextCall() != 1 &&
                pushNotification.getNextCall() != -1) {
            handleNextCall(pushNotification.getNextCall());
        } else {
            pushRepository.createUser();
        }
    }

    /**
     * Maps step 1 to createUser, step 2 to joinApp and step 3 to loginUser. Because it is public,
     * a caller can trigger one step directly; any value outside 1 to 3 falls through the switch
     * with no effect.
     */
    public void handleNextCall(int nextCall) {
        switch (nextCall) {
            case 1:
                pushRepository.createUser();
                break;
            case 2:
                pushRepository.joinApp();
                break;
            case 3:
                pushRepository.loginUser();
                break;
        }
    }

    /**
     * The constructor's seeding decisions depend on these has-checks, one per store in the bank or
     * home repository.
     */
    public boolean hasBanks() {
        return bankRepository.hasBanks();
    }

    public boolean hasSections() {
        return homeRepository.hasSections();
    }

    /**
     * Calls hasUser() alone and applies none of the server-token test that isLoggedIn uses.
     */
    public boolean hasActiveSession() {
        return userRepository.hasUser();
    }

    public boolean hasWidgets() {
        return homeRepository.hasWidgets();
    }

    public boolean hasWidgetSections() {
        return homeRepository.hasWidgetSections();
    }

    /**
     * Writes 38 banks one at a time through insertBank, in this fixed order. Each entry pairs a
     * name from the application's string resources (so it follows the current locale) with an icon
     * drawable, a hex colour string and a code.
     */
    public void seedBanks() {
        Context context = getApplication().getApplicationContext();
        insertBank(context.getString(R.string.bank_name_moadi), R.drawable.ic_bank_irzair, "#5613A2", "IRZAIR");
        insertBank(context.getString(R.string.bank_name_ansar), R.drawable.ic_bank_ansbir, "#A70E08", "ANSBIR");
        insertBank(context.getString(R.string.bank_name_ayandeh), R.drawable.ic_bank_aybkir, "#522D1D", "AYBKIR");
        insertBank(context.getString(R.string.bank_name_keshavarzi), R.drawable.ic_bank_ciybir, "#ED1C23", "CIYBIR");
        insertBank(context.getString(R.string.bank_name_day), R.drawable.ic_bank_daybir, "#0089A0", "DAYBIR");
        insertBank(context.getString(R.string.bank_name_tosee_taavon), R.drawable.ic_bank_edbiir, "#036B0F", "EDBIIR");
        insertBank(context.getString(R.string.bank_name_gardeshgari), R.drawable.ic_bank_begnir, "#5B2180", "BEGNIR");
        insertBank(context.getString(R.string.bank_name_hekmat), R.drawable.ic_bank_hekmir, "#015BAA", "HEKMIR");
        insertBank(context.getString(R.string.bank_name_eghtesad_novin), R.drawable.ic_bank_ivbbir, "#f6921e", "IVBBIR");
        insertBank(context.getString(R.string.bank_name_sanat_madan), R.drawable.ic_bank_kbidir, "#03653F", "KBIDIR");
        insertBank(context.getString(R.string.bank_name_keshavarzi1), R.drawable.ic_bank_keshir, "#355913", "KESHIR");
        insertBank(context.getString(R.string.bank_name_markazi), R.drawable.ic_bank_bkmnir, "#E25631", "BKMNIR");
        insertBank(context.getString(R.string.bank_name_mellaat), R.drawable.ic_bank_medbir, "#00A34F", "MEDBIR");
        insertBank(context.getString(R.string.bank_name_mehr), R.drawable.ic_bank_mehrir, "#00A550", "MEHRIR");
        insertBank(context.getString(R.string.bank_name_maskan), R.drawable.ic_bank_bkmtir, "#AA1F00", "BKMTIR");
        insertBank(context.getString(R.string.bank_name_mellii), R.drawable.ic_bank_melliir, "#FCF06F", "MELIIR");
        insertBank(context.getString(R.string.bank_name_parsian), R.drawable.ic_bank_bkpair, "#D43D33", "BKPAIR");
        insertBank(context.getString(R.string.bank_name_post), R.drawable.ic_bank_bkbpir, "#F0C239", "BKBPIR");
        insertBank(context.getString(R.string.bank_name_pasargad), R.drawable.ic_bank_pbiriir, "#007E31", "PBIRIR");
        insertBank(context.getString(R.string.bank_name_refah), R.drawable.ic_bank_refair, "#0B539F", "REFAIR");
        insertBank(context.getString(R.string.bank_name_sepah), R.drawable.ic_bank_bsirir, "#2F2382", "BSIRIR");
        insertBank(context.getString(R.string.bank_name_sanat), R.drawable.ic_bank_sabcir, "#004A8D", "SABCIR");
        insertBank(context.getString(R.string.bank_name_state), R.drawable.ic_bank_boimir, "#A5874B", "BOIMIR");
        insertBank(context.getString(R.string.bank_name_saderat), R.drawable.ic_bank_srmbir, "#1C1560", "SRMBIR");
        insertBank(context.getString(R.string.bank_name_tejarat), R.drawable.ic_bank_sepbir, "#E8651D", "SEPBIR");
        insertBank(context.getString(R.string.bank_name_sina), R.drawable.ic_bank_sinair, "#19499E", "SINAIR");
        insertBank(context.getString(R.string.bank_name_toseehavalat), R.drawable.ic_bank_btejir, "#2E428D", "BTEJIR");
        insertBank(context.getString(R.string.bank_name_toosehaali), R.drawable.ic_bank_ttbiir, "#54C4CF", "TTBIIR");
        insertBank(context.getString(R.string.bank_name_tosetaavon), R.drawable.ic_bank_tosmir, "#AF1116", "TOSMIR");
        insertBank(context.getString(R.string.bank_name_resalat), R.drawable.ic_bank_resair, "#009AAE", "RESAIR");
        insertBank(context.getString(R.string.bank_name_kargoshaei), R.drawable.ic_bank_khmiir, "#EB6749", "KHMIIR");
        insertBank(context.getString(R.string.bank_name_gharzolahasaneh), R.drawable.ic_bank_ghmir, "#095F3C", "GHMIR");
        insertBank(context.getString(R.string.bank_name_kosar), R.drawable.ic_bank_kosar, "#832D6A", "KOSAR");
        insertBank(context.getString(R.string.bank_name_asgari), R.drawable.ic_bank_asgari, "#0B539F", "ASGARI");
        insertBank(context.getString(R.string.bank_name_noor), R.drawable.ic_bank_noorir, "#77C7C8", "NOORIR");
        insertBank(context.getString(R.string.bank_name_orjtosee), R.drawable.ic_bank_btosir, "#A31A05", "BTOSIR");
        insertBank(context.getString(R.string.bank_name_maskanmehrIran), R.drawable.ic_bank_bmjiir, "#001B49", "BMJIIR");
        insertBank(context.getString(R.string.bank_name_others), R.drawable.ic_bank_etc, "#9e9e9e", "ETC");
    }

    /**
     * Creates sections with ids 1 to 8 and saves them in one saveSections call. The second
     * argument is "modern" for id 1, "banner" for id 5 and null for the rest. The last argument is
     * 1 only for ids 1 and 2. Ids 1 and 7 share the virtual_branch title. In seedWidgetSections,
     * section 5 gets no rows and section 8 gets widgets 12 and 13.
     */
    public void seedSections() {
        List<Section> sections = new ArrayList<>();
        sections.add(new Section(1L, "modern", getApplication().getString(R.string.virtual_branch), 1));
        sections.add(new Section(2L, null, getApplication().getString(R.string.bills), 1));
        sections.add(new Section(3L, null, getApplication().getString(R.string.enquiry), 0));
        sections.add(new Section(4L, null, getApplication().getString(R.string.bank_calculator), 0));
        sections.add(new Section(5L, "banner", getApplication().getString(R.string.cards), 0));
        sections.add(new Section(6L, null, getApplication().getString(R.string.settings), 0));
        sections.add(new Section(7L, null, getApplication().getString(R.string.virtual_branch), 0));
        sections.add(new Section(8L, null, getApplication().getString(R.string.more), 0));
        homeRepository.saveSections(sections);
    }

    /**
     * Builds exactly one row for each widget id from 1 to 44 and saves them together. The loops
     * cover the bulk ranges, and the fixed rows add the remaining ids at chosen positions in
     * sections 1, 2, 3 and 6. Each row passes the same value as its first and third argument.
     */
    public void seedWidgetSections() {
        List<WidgetSection> widgetSections = new ArrayList<>();
        // Consecutive widget ids per section, positioned from 1
        for (int i = 1, position = 1; i <= 5; i++, position++) {
            // Section 1 gets widgets 1 to 5 at positions 1 to 5. The fixed rows below add 34, 35
            // and 41 at positions 6, 7 and 8.
            widgetSections.add(new WidgetSection(i, 1L, i, position, 1));
        }
        // Section 2 gets widgets 6 to 16 at positions 1 to 11, so widget 12 sits at position 7 and
        // widget 13 at position 8 until the pass below moves them.
        for (int i = 6, position = 1; i <= 16; i++, position++) {
            widgetSections.add(new WidgetSection(i, 2L, i, position, 1));
        }
        // Sections 3, 4 and 6 take widgets 17 to 25, 26 to 28 and 29 to 32, each restarting at
        // position 1. No loop fills section 5 or section 8.
        for (int i = 17, position = 1; i <= 25; i++, position++) {
            widgetSections.add(new WidgetSection(i, 3L, i, position, 1));
        }
        for (int i = 26, position = 1; i <= 28; i++, position++) {
            widgetSections.add(new WidgetSection(i, 4L, i, position, 1));
        }
        for (int i = 29, position = 1; i <= 32; i++, position++) {
            widgetSections.add(new WidgetSection(i, 6L, i, position, 1));
        }
        // Ids 33 to 36 are added individually below, so this range starts at 37. Section 7 gets
        // widgets 37 and 38 at positions 1 and 2.
        for (int i = 37, position = 1; i <= 38; i++, position++) {
            widgetSections.add(new WidgetSection(i, 7L, i, position, 1));
        }

        // Section 2 continues after its loop: widget 33 at position 12, 36 at 13 and 42 at 10.
        // Section 6 gets 39 at position 5, and section 3 gets 40 at position 4.
        widgetSections.add(new WidgetSection(33L, 2L, 33L, 12, 1));
        widgetSections.add(new WidgetSection(34L, 1L, 34L, 6, 1));
        widgetSections.add(new WidgetSection(35L, 1L, 35L, 7, 1));
        widgetSections.add(new WidgetSection(36L, 2L, 36L, 13, 1));
        widgetSections.add(new WidgetSection(39L, 6L, 39L, 5, 1));
        widgetSections.add(new WidgetSection(40L, 3L, 40L, 4, 1));
        widgetSections.add(new WidgetSection(41L, 1L, 41L, 8, 1));
        widgetSections.add(new WidgetSection(42L, 2L, 42L, 10, 1));

        // Widgets 12 and 13 belong to section 8
        for (WidgetSection ws : widgetSections) {
            // The match is on getWidgetId only, so section and position play no part in selecting
            // the rows.
            if (ws.getWidgetId() != 12L && ws.getWidgetId() != 13L) {
                continue;
            }
            // Only the section changes, so widgets 12 and 13 keep positions 7 and 8. Rows 43 and
            // 44 are appended after this pass, but neither has widget id 12 or 13, so their order
            // relative to the pass does not change the result.
            ws.setSectionId(8L);
        }

        // Widget 43, which opens the browser on section 8, goes into section 2 at position 8, the
        // slot widget 13 held before it moved.
        widgetSections.add(new WidgetSection(43L, 2L, 43L, 8, 1));
        widgetSections.add(new WidgetSection(44L, 2L, 44L, 2, 1));

        homeRepository.saveWidgetSections(widgetSections);
    }

    /**
     * Builds 44 widgets with ids 1 to 44 and saves them in one call. Each widget has a title
     * string, an icon resolved by name through ShareUtils.resolveIcon, a launch intent flattened
     * with Intent.toUri(0), and four int flags. Ids are given explicitly, and placement comes from
     * the rows in seedWidgetSections.
     */
    public void seedWidgets() {
        List<Widget> myWidgets = new ArrayList<>();
        Context context = getApplication().getApplicationContext();

        // toUri(0) keeps the explicit component in the string, so Intent.parseUri on the stored
        // value rebuilds an intent for the same activity.
        myWidgets.add(new Widget(1L, context.getString(R.string.bill_payment), ShareUtils.resolveIcon(context, "ic_bill_payment"), new Intent(context, BillPaymentActivity.class).toUri(0), 0, 1, 1, 1));
        myWidgets.add(new Widget(2L, context.getString(R.string.charity), ShareUtils.resolveIcon(context, "ic_charity"), new Intent(context, CharityActivity.class).toUri(0), 0, 1, 1, 1));
        myWidgets.add(new Widget(3L, context.getString(R.string.charge_pin), ShareUtils.resolveIcon(context, "ic_charge_pin"), new Intent(context, ChargePinActivity.class).toUri(0), 0, 1, 1, 1));
        myWidgets.add(new Widget(4L, context.getString(R.string.top_up), ShareUtils.resolveIcon(context, "ic_topup"), new Intent(context, TopupActivity.class).toUri(0), 0, 1, 0, 1));
        myWidgets.add(new Widget(5L, context.getString(R.string.internet), ShareUtils.resolveIcon(context, "ic_internet_package"), new Intent(context, InternetPackageActivity.class).toUri(0), 0, 1, 1, 1));
        myWidgets.add(new Widget(34L, context.getString(R.string.scanner), ShareUtils.resolveIcon(context, "ic_scanner"), new Intent(context, ScannerActivity.class).toUri(0), 0, 1, 1, 1));
        myWidgets.add(new Widget(35L, context.getString(R.string.ticket_booking), ShareUtils.resolveIcon(context, "ic_flight"), new Intent(context, FlightTicketActivity.class).toUri(0), 1, 1, 1, 1));
        myWidgets.add(new Widget(41L, context.getString(R.string.gift_card), ShareUtils.resolveIcon(context, "ic_gift_card_charge"), new Intent(context, GiftCardActivity.class).toUri(0), 0, 1, 0, 1));

        myWidgets.add(new Widget(6L, context.getString(R.string.card_transfer), ShareUtils.resolveIcon(context, "ic_card_transfer"), new Intent(context, CardTransferActivity.class).toUri(0), 0, 1, 0, 1));
        myWidgets.add(new Widget(7L, context.getString(R.string.deposit_transfer), ShareUtils.resolveIcon(context, "ic_deposit_transfer"), new Intent(context, DepositTransferActivity.class).toUri(0), 1, 0, 1, 1));
        myWidgets.add(new Widget(8L, context.getString(R.string.auto_transfer), ShareUtils.resolveIcon(context, "ic_auto_transfer"), new Intent(context, AutoTransferActivity.class).toUri(0), 1, 0, 1, 1));
        myWidgets.add(new Widget(9L, context.getString(R.string.batch_transfer), ShareUtils.resolveIcon(context, "ic_batch_transfer"), new Intent(context, BatchTransferActivity.class).toUri(0), 1, 0, 1, 1));
        myWidgets.add(new Widget(10L, context.getString(R.string.cheque_services), ShareUtils.resolveIcon(context, "ic_cheque_services"), new Intent(context, ChequeServicesActivity.class).toUri(0), 1, 0, 1, 1));
        myWidgets.add(new Widget(11L, context.getString(R.string.loan_services), ShareUtils.resolveIcon(context, "ic_loan_services"), new Intent(context, LoanServicesActivity.class).toUri(0), 1, 0, 0, 1));
        myWidgets.add(new Widget(12L, context.getString(R.string.ach_rtgs_history), ShareUtils.resolveIcon(context, "ic_ach_rtgs_history"), new Intent(context, AchRtgsHistoryActivity.class).toUri(0), 1, 0, 0, 1));
        myWidgets.add(new Widget(13L, context.getString(R.string.history), ShareUtils.resolveIcon(context, "ic_history"), new Intent(context, HistoryActivity.class).toUri(0), 0, 0, 0, 1));
        myWidgets.add(new Widget(14L, context.getString(R.string.bank_branches), ShareUtils.resolveIcon(context, "ic_bank_branches"), new Intent(context, BankBranchesActivity.class).toUri(0), 0, 0, 0, 1));
        myWidgets.add(new Widget(15L, context.getString(R.string.bank_calculator), ShareUtils.resolveIcon(context, "ic_bank_calculator"), new Intent(context, BankCalculatorActivity.class).toUri(0), 0, 0, 0, 0));
        myWidgets.add(new Widget(16L, context.getString(R.string.peyvand_cards), ShareUtils.resolveIcon(context, "ic_peyvand_cards"), new Intent(context, PeyvandCardsActivity.class).toUri(0), 0, 0, 0, 0));

        myWidgets.add(new Widget(33L, context.getString(R.string.booklet), ShareUtils.resolveIcon(context, "ic_booklet"), new Intent(context, BookletActivity.class).toUri(0), 1, 0, 1, 1));

        // Opens the section browser on section 8
        myWidgets.add(new Widget(43L, context.getString(R.string.section_history), ShareUtils.resolveIcon(context, "ic_history"), SectionBrowserActivity.createIntent(context, 8L, context.getString(R.string.section_history)).toUri(0), 0, 0, 0, 1));

        // Widget 36's last flag is 0, as it is for 15, 16, 17 and 42. Widget 30 gets 0 only
        // through the device check below.
        myWidgets.add(new Widget(36L, context.getString(R.string.virtual_branch), ShareUtils.resolveIcon(context, "ic_virtual_branch"), new Intent(context, VirtualBranchActivity.class).toUri(0), 1, 0, 1, 0));

        myWidgets.add(new Widget(17L, context.getString(R.string.club), ShareUtils.resolveIcon(context, "ic_club"), new Intent(context, ClubActivity.class).toUri(0), 0, 0, 0, 0));
        myWidgets.add(new Widget(18L, context.getString(R.string.destinations), ShareUtils.resolveIcon(context, "ic_destinations"), new Intent(context, DestinationsActivity.class).toUri(0), 0, 0, 0, 1));
        myWidgets.add(new Widget(19L, context.getString(R.string.active_sessions), ShareUtils.resolveIcon(context, "ic_active_sessions"), new Intent(context, ActiveSessionsActivity.class).toUri(0), 0, 0, 0, 1));
        myWidgets.add(new Widget(20L, context.getString(R.string.notifications), ShareUtils.resolveIcon(context, "ic_notifications"), new Intent(context, NotificationsActivity.class).toUri(0), 0, 0, 0, 1));
        myWidgets.add(new Widget(21L, context.getString(R.string.settings), ShareUtils.resolveIcon(context, "ic_settings"), new Intent(context, SettingsActivity.class).toUri(0), 0, 0, 0, 1));
        myWidgets.add(new Widget(22L, context.getString(R.string.manage_mb_account), ShareUtils.resolveIcon(context, "ic_manage_mb_account"), new Intent(context, ManageMBAccountActivity.class).toUri(0), 1, 0, 0, 1));
        myWidgets.add(new Widget(23L, context.getString(R.string.about_us), ShareUtils.resolveIcon(context, "ic_about_us"), new Intent(context, AboutUsActivity.class).toUri(0), 0, 0, 0, 1));
        myWidgets.add(new Widget(24L, context.getString(R.string.help), ShareUtils.resolveIcon(context, "ic_help"), new Intent(context, HelpActivity.class).toUri(0), 0, 0, 0, 1));
        // Widget 25 stores an implicit intent that carries only a custom action and no component.
        // Launching it therefore depends on which component answers that action.
        myWidgets.add(new Widget(25L, context.getString(R.string.deactivate_account), ShareUtils.resolveIcon(context, "ic_deactivate"), new Intent("co.dalvevel.izmb.DEACTIVATE").toUri(0), 0, 0, 0, 1));
        myWidgets.add(new Widget(40L, context.getString(R.string.calendar), ShareUtils.resolveIcon(context, "ic_calendar"), new Intent(context, CalendarActivity.class).toUri(0), 0, 0, 0, 1));

        myWidgets.add(new Widget(26L, context.getString(R.string.currency_rate), ShareUtils.resolveIcon(context, "ic_currency_rate"), new Intent(context, CurrencyRatesActivity.class).toUri(0), 0, 0, 0, 1));
        myWidgets.add(new Widget(27L, context.getString(R.string.deposit_rate), ShareUtils.resolveIcon(context, "ic_deposit_rate"), new Intent(context, DepositRatesActivity.class).toUri(0), 0, 0, 0, 1));
        myWidgets.add(new Widget(28L, context.getString(R.string.iban_deposit), ShareUtils.resolveIcon(context, "ic_iban_deposit"), new Intent(context, IbanDepositConverterActivity.class).toUri(0), 0, 0, 0, 1));

        myWidgets.add(new Widget(29L, context.getString(R.string.shortcuts), ShareUtils.resolveIcon(context, "ic_shortcuts"), new Intent(context, ShortcutSettingsActivity.class).toUri(0), 0, 0, 0, 1));
        // Read once before widget 30 is built. When this check returns true, widget 30's last flag
        // is 0 instead of 1; it is the only flag in this list chosen at run time.
        boolean isSamsung23 = SamsungMarshmallowCheck.isSamsungSdk23();
        myWidgets.add(new Widget(30L, context.getString(R.string.fingerprint_login), ShareUtils.resolveIcon(context, "ic_fingerprint_login"), new Intent(context, FingerprintLoginSettingsActivity.class).toUri(0), 0, 0, 0, isSamsung23 ? 0 : 1));
        myWidgets.add(new Widget(31L, context.getString(R.string.themes), ShareUtils.resolveIcon(context, "ic_themes"), new Intent(context, ThemeSettingsActivity.class).toUri(0), 0, 0, 0, 1));
        // Titled with destinations_sync, but its intent opens CustomersClubSettingActivity.
        myWidgets.add(new Widget(32L, context.getString(R.string.destinations_sync), ShareUtils.resolveIcon(context, "ic_destinations_sync"), new Intent(context, CustomersClubSettingActivity.class).toUri(0), 0, 0, 0, 1));

        // Stores whatever intent ViewUtils.createAppSettingsIntent builds, flattened the same way
        // as the others.
        myWidgets.add(new Widget(39L, context.getString(R.string.permission_settings), ShareUtils.resolveIcon(context, "ic_permission_settings"), ViewUtils.createAppSettingsIntent(context).toUri(0), 0, 0, 0, 1));

        myWidgets.add(new Widget(37L, context.getString(R.string.financial_assessment), ShareUtils.resolveIcon(context, "ic_financial_assessment"), new Intent(context, FinancialAssessmentsActivity.class).toUri(0), 1, 0, 1, 1));
        myWidgets.add(new Widget(38L, context.getString(R.string.cheque_book), ShareUtils.resolveIcon(context, "ic_cheque_request"), new Intent(context, ChequeBookActivity.class).toUri(0), 1, 0, 1, 1));
        // Reuses the ic_virtual_branch icon name that widget 36 also uses.
        myWidgets.add(new Widget(42L, context.getString(R.string.ltp_identity), ShareUtils.resolveIcon(context, "ic_virtual_branch"), new Intent(context, KYCActivity.class).toUri(0), 0, 0, 0, 0));
        myWidgets.add(new Widget(44L, context.getString(R.string.pol_transfer), ShareUtils.resolveIcon(context, "ic_pol_transfer"), new Intent(context, PolTransferActivity.class).toUri(0), 1, 0, 1, 1));

        // The constructor calls this before seedWidgetSections, whose rows name these same ids.
        homeRepository.saveWidgets(myWidgets);
    }

}
