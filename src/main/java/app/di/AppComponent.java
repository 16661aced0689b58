/*
 * Builds the app's object graph from AppModule, ApiServiceModule and DatabaseModule. The
 * Application yields the context and the database with its DAOs, a SessionManager feeds the shared
 * Retrofit behind most API interfaces, and DAOs and APIs feed the repositories. Repositories reach
 * screens through the one MultiViewModelFactory made from viewModelCreators, or directly through
 * each screen's setter class in the private inject methods. Providers wrapped in DoubleCheck.of
 * are shared by all their users; lambdas and unwrapped factories are asked again on each get().
 * Builder must receive the Application, and the constructor assigns providers in dependency order.
 */
package app.di;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import app.auth.login.LoginViewModel;
import app.auth.login.LoginViewModelFactory;
import app.auth.login.SessionViewModel;
import app.auth.login.SessionViewModelFactory;
import app.autotransfer.AutoTransferDetailViewModel;
import app.autotransfer.AutoTransferDetailViewModelFactory;
import app.autotransfer.AutoTransferStatementsViewModel;
import app.autotransfer.AutoTransferStatementsViewModelFactory;
import app.autotransfer.TransferViewModel;
import app.autotransfer.TransferViewModelFactory;
import app.db.dao.AccountPriorityDao;
import app.db.dao.AirportDao;
import app.db.dao.BankAccountDao;
import app.db.dao.BankCardDao;
import app.db.dao.BankCustomerDao;
import app.db.dao.BankDao;
import app.db.dao.BankOperationDao;
import app.db.dao.CalendarDao;
import app.db.dao.DestinationDao;
import app.db.dao.NonPaymentActionHistoryDao;
import app.db.dao.PassengerDao;
import app.db.dao.PushNotificationDao;
import app.db.dao.SystemDao;
import app.db.dao.TransactionHistoryDao;
import app.db.dao.UserDao;
import app.db.dao.WidgetDao;
import app.deposits.BankDepositsViewModelFactory;
import app.deposits.DepositsViewModel;
import app.deposits.DepositsViewModelFactory;
import app.di.internal.DoubleCheck;
import app.helpers.AmountInWords;
import app.helpers.AmountInWordsFactory;
import app.helpers.AnalyticsTracker;
import app.helpers.AnalyticsTrackerFactory;
import app.helpers.DeviceInfo;
import app.helpers.DeviceInfoFactory;
import app.helpers.PreferenceStore;
import app.helpers.PreferenceStoreFactory;
import app.helpers.ResponseHandler;
import app.helpers.ResponseHandlerFactory;
import app.helpers.UserDepositUpdater;
import app.history.HistoryViewModel;
import app.history.HistoryViewModel_Factory;
import app.kyc.injection.KycFragmentInjector;
import app.loan.LoanAutoPayViewModel;
import app.loan.LoanAutoPayViewModelFactory;
import app.loan.LoanDetailViewModel;
import app.loan.LoanDetailViewModelFactory;
import app.loan.payable.ReadyToPayLoansViewModel;
import app.loan.payable.ReadyToPayLoansViewModelFactory;
import app.loan2.LoansViewModel;
import app.loan2.LoansViewModelFactory;
import app.network.api.AuthApi;
import app.network.api.BankApi;
import app.network.api.BookletApi;
import app.network.api.CardOtpService;
import app.network.api.CardService;
import app.network.api.ChaparApi;
import app.network.api.CharityService;
import app.network.api.ClubService;
import app.network.api.CustomerService;
import app.network.api.DepositService;
import app.network.api.DestinationsSyncService;
import app.network.api.FlightService;
import app.network.api.GiftCardService;
import app.repository.BranchRepository;
import app.repository.BranchRepositoryFactory;
import app.repository.PurchaseRepositoryFactory;
import app.repository.TurnoversRepositoryFactory;
import app.network.api.LayoutService;
import app.network.api.LoanApi;
import app.network.api.NotificationApi;
import app.network.api.OtcApi;
import app.network.api.PeyvandApi;
import app.network.api.PinService;
import app.network.api.PushApi;
import app.network.api.TransactionApi;
import app.network.api.TransferApi;
import app.network.api.VersionApi;
import app.notification.NotificationViewModel;
import app.notification.NotificationViewModelFactory;
import app.profit.DepositViewModel;
import app.profit.DepositViewModel_Factory;
import app.repository.AccountRepository;
import app.repository.AccountRepositoryFactory;
import app.repository.GiftCardRepositoryFactory;
import app.repository.AuthRepository;
import app.repository.AuthRepositoryFactory;
import app.repository.BankStore;
import app.repository.BankStoreFactory;
import app.repository.BankCalcRepository;
import app.repository.BillPaymentRepository;
import app.repository.BillPaymentRepositoryFactory;
import app.repository.BookletRepository;
import app.repository.BookletRepositoryFactory;
import app.repository.CardRegistrationRepository;
import app.repository.CardRegistrationRepositoryFactory;
import app.repository.CardRepository;
import app.repository.ShenasKycRepositoryFactory;
import app.repository.CharityRepository;
import app.repository.CharityRepositoryFactory;
import app.repository.ChequeRepository;
import app.repository.ChequeRepositoryFactory;
import app.repository.ClubRepository;
import app.repository.DepositPriorityManager;
import app.repository.DepositPriorityManagerFactory;
import app.repository.DepositRepository;
import app.repository.DestinationRepository;
import app.repository.DestinationRepositoryFactory;
import app.repository.FlightRepository;
import app.repository.GiftCardRepository;
import app.repository.HomeWidgetRepository;
import app.repository.HomeWidgetRepositoryFactory;
import app.repository.LoanRepository;
import app.repository.LoanRepositoryFactory;
import app.repository.LoginRepository;
import app.repository.NotificationRepository;
import app.repository.NotificationRepositoryFactory;
import app.repository.OtcRepository;
import app.repository.OtcRepositoryFactory;
import app.repository.PinRepository;
import app.repository.PinRepositoryFactory;
import app.repository.FlightRepositoryFactory;
import app.repository.PushRepository;
import app.repository.SecureStorage;
import app.repository.ShenasKycRepository;
import app.repository.SecurityViewModel;
import app.repository.SecurityViewModelFactory;
import app.repository.UserRepositoryFactory;
import app.repository.DepositRepositoryFactory;
import app.repository.CardRepositoryFactory;
import app.repository.TransactionRepository;
import app.repository.TransactionRepositoryFactory;
import app.repository.TransferService;
import app.repository.TransferServiceFactory;
import app.repository.UserRepository;
import app.repository.VersionInfoRepository;
import app.repository.VersionInfoRepositoryFactory;
import app.sessions.ActiveSessionsViewModel;
import app.sessions.ActiveSessionsViewModelFactory;
import app.startup.StartupTasks;
import app.transfer.status.TransferLimitsViewModel;
import app.transfer.status.TransferLimitsViewModelFactory;
import app.viewmodel.MultiViewModelFactory;
import bus.DepositEventBus;
import cardregister.CardRegisterViewModel;
import cardregister.CardRegisterViewModelFactory;
import charity.DonateViewModel;
import charity.DonateViewModel_Factory;
import co.dalvevel.izmb.MainActivity;
import co.dalvevel.izmb.MainActivityInjector;
import co.dalvevel.izmb.MyApplication;
import co.dalvevel.izmb.MyApplicationInjector;
import co.dalvevel.izmb.db.MyDatabase;
import co.dalvevel.izmb.ui.bank.BankFragment;
import co.dalvevel.izmb.ui.bank.BankFragmentInjector;
import co.dalvevel.izmb.ui.bank.deposits.BankDepositsFragment;
import co.dalvevel.izmb.ui.bank.deposits.BankDepositsFragmentInjector;
import co.dalvevel.izmb.ui.bank.deposits.BankDepositsViewModel;
import co.dalvevel.izmb.ui.bank.deposits.CardInfoDialog;
import co.dalvevel.izmb.ui.bank.deposits.CardInfoDialogInjector;
import co.dalvevel.izmb.ui.bank.deposits.cardaddition.AddCardActivity;
import co.dalvevel.izmb.ui.bank.deposits.cardaddition.AddCardActivityInjector;
import co.dalvevel.izmb.ui.bank.deposits.carddeposits.CardAddDepositDialog;
import co.dalvevel.izmb.ui.bank.deposits.carddeposits.CardAddDepositDialog_MembersInjector;
import co.dalvevel.izmb.ui.bank.deposits.carddeposits.CardDepositsActivity;
import co.dalvevel.izmb.ui.bank.deposits.carddeposits.CardDepositsActivity_MembersInjector;
import co.dalvevel.izmb.ui.bank.deposits.cardpin.CardChangePinDialog;
import co.dalvevel.izmb.ui.modernservices.ValidCardsDialog;
import co.dalvevel.izmb.ui.modernservices.ValidCardsDialogInjector;
import co.dalvevel.izmb.ui.bank.deposits.charts.ChartsActivity;
import co.dalvevel.izmb.ui.bank.deposits.charts.ChartsActivityBinder;
import co.dalvevel.izmb.ui.bank.deposits.details.AccountDetailsActivity;
import co.dalvevel.izmb.ui.bank.deposits.details.AccountDetailsFieldInjector;
import co.dalvevel.izmb.ui.bank.deposits.details.CardDetailsActivity;
import co.dalvevel.izmb.ui.bank.deposits.details.CardDetailsFieldInjector;
import co.dalvevel.izmb.ui.bank.deposits.statements.CardStatementsActivity;
import co.dalvevel.izmb.ui.bank.deposits.statements.CardStatementsActivityFieldSetter;
import co.dalvevel.izmb.ui.bank.deposits.statements.DepositStatementFilterFragment;
import co.dalvevel.izmb.ui.bank.deposits.statements.DepositStatementListFragment;
import co.dalvevel.izmb.ui.bank.deposits.statements.DepositStatementListFragmentFieldSetter;
import co.dalvevel.izmb.ui.bank.deposits.statements.DepositStatementsActivity;
import co.dalvevel.izmb.ui.bank.deposits.statements.DepositStatementsActivityFieldSetter;
import co.dalvevel.izmb.ui.bank.services.BankServicesFragment;
import co.dalvevel.izmb.ui.bank.services.BankServicesFragmentFieldSetter;
import co.dalvevel.izmb.ui.bill.BillPaymentActivity;
import co.dalvevel.izmb.ui.bill.BillPaymentActivityFieldSetter;
import co.dalvevel.izmb.ui.bill.addition.AddBillActivity;
import co.dalvevel.izmb.ui.bill.addition.AddBillActivityInjector;
import co.dalvevel.izmb.ui.booklet.BookletActivity;
import co.dalvevel.izmb.ui.booklet.BookletActivityInjector;
import co.dalvevel.izmb.ui.booklet.BookletDetailsActivity;
import co.dalvevel.izmb.ui.booklet.BookletDetailsActivityInjector;
import co.dalvevel.izmb.ui.charge.ChargePinActivity;
import co.dalvevel.izmb.ui.charge.GiftCardActivity;
import co.dalvevel.izmb.ui.charge.GiftCardActivityInjector;
import co.dalvevel.izmb.ui.charge.InternetPackageActivity;
import co.dalvevel.izmb.ui.charge.InternetPackageActivityInjector;
import co.dalvevel.izmb.ui.charge.TopupActivity;
import co.dalvevel.izmb.ui.charge.giftcard.GiftCardChargeFragment;
import co.dalvevel.izmb.ui.charge.giftcard.GiftCardChargeFragmentInjector;
import co.dalvevel.izmb.ui.charge.pin.PinHistoryFragment;
import co.dalvevel.izmb.ui.charge.pin.PinHistoryFragmentInjector;
import co.dalvevel.izmb.ui.charge.pin.PinPurchaseFragment;
import co.dalvevel.izmb.ui.charge.pin.PinPurchaseFragmentInjector;
import co.dalvevel.izmb.ui.charity.CharityActivity;
import co.dalvevel.izmb.ui.charity.CharityActivityFieldSetters;
import co.dalvevel.izmb.ui.cheque.ChequeServicesActivity;
import co.dalvevel.izmb.ui.cheque.books.ChequeBookRequestDialog;
import co.dalvevel.izmb.ui.cheque.books.ChequeBooksFragment;
import co.dalvevel.izmb.ui.cheque.sheets.ChequeSheetBlockDialog;
import co.dalvevel.izmb.ui.cheque.sheets.ChequeSheetRegisterDialog;
import co.dalvevel.izmb.ui.cheque.sheets.ChequeSheetsActivity;
import co.dalvevel.izmb.ui.cheque.transfered.ChequeTransferredFragment;
import co.dalvevel.izmb.ui.common.ContactsActivity;
import co.dalvevel.izmb.ui.common.ContactsActivityHelper;
import co.dalvevel.izmb.ui.kyc.KYCActivity;
import co.dalvevel.izmb.ui.kyc.KYCActivityFieldInjector;
import co.dalvevel.izmb.ui.kyc.step.card.BackCardCaptureFragment;
import co.dalvevel.izmb.ui.kyc.step.card.FrontCardCaptureFragment;
import co.dalvevel.izmb.ui.kyc.step.init.InitKycFragment;
import co.dalvevel.izmb.ui.kyc.step.inquiry.InquiryFragmentInjector;
import co.dalvevel.izmb.ui.kyc.step.inquiry.InquiryWithCardFragment;
import co.dalvevel.izmb.ui.kyc.step.inquiry.InquiryWithReferenceFragment;
import co.dalvevel.izmb.ui.kyc.step.liveness.LivenessFragment;
import co.dalvevel.izmb.ui.kyc.step.matching.MatchingFragment;
import co.dalvevel.izmb.ui.kyc.step.matching.MatchingFragmentHandlerSetter;
import co.dalvevel.izmb.ui.kyc.step.sign.SignFragment;
import co.dalvevel.izmb.ui.kyc.step.video.UploadVideoFragment;
import co.dalvevel.izmb.ui.kyc.step.video.VideoCaptureFragment;
import co.dalvevel.izmb.ui.kyc.step.video.VideoReviewFragment;
import co.dalvevel.izmb.ui.loan.LoanServicesActivity;
import co.dalvevel.izmb.ui.loan.LoanServicesInjection;
import co.dalvevel.izmb.ui.loan.detail.LoanAutoPayActivity;
import co.dalvevel.izmb.ui.loan.detail.LoanAutoPayActivityInjector;
import co.dalvevel.izmb.ui.loan.detail.LoanDetailActivity;
import co.dalvevel.izmb.ui.loan.detail.LoanDetailActivityInjector;
import co.dalvevel.izmb.ui.loan.detail.LoanDetailFragment;
import co.dalvevel.izmb.ui.loan.detail.LoanDetailFragmentInjector;
import co.dalvevel.izmb.ui.loan.detail.LoanPaymentsFragment;
import co.dalvevel.izmb.ui.loan.detail.LoanPaymentsFragmentInjector;
import co.dalvevel.izmb.ui.loan.list.LoanListFragment;
import co.dalvevel.izmb.ui.loan.list.LoanListFragmentInjector;
import co.dalvevel.izmb.ui.loan.owner.LoanHolderActivity;
import co.dalvevel.izmb.ui.loan.owner.LoanHolderInjector;
import co.dalvevel.izmb.ui.loan.pay.LoanPayActivity;
import co.dalvevel.izmb.ui.loan.pay.LoanPayInjector;
import co.dalvevel.izmb.ui.loan.payable.LoanReadyToPaysFragment;
import co.dalvevel.izmb.ui.loan.payable.LoanReadyToPaysFragmentInjector;
import co.dalvevel.izmb.ui.login.BankLoginActivity;
import co.dalvevel.izmb.ui.login.BankLoginActivityFieldSetter;
import co.dalvevel.izmb.ui.login.BankLoginTicketActivity;
import co.dalvevel.izmb.ui.login.BankLoginTicketActivityFieldSetter;
import co.dalvevel.izmb.ui.login.RegisterActivity;
import co.dalvevel.izmb.ui.login.RegisterActivityFieldSetter;
import co.dalvevel.izmb.ui.login.VerificationActivity;
import co.dalvevel.izmb.ui.login.VerificationActivityFieldSetter;
import co.dalvevel.izmb.ui.modernservices.ModernServicesFragment;
import co.dalvevel.izmb.ui.modernservices.ModernServicesFragmentInjector;
import co.dalvevel.izmb.ui.more.AboutUsActivity;
import co.dalvevel.izmb.ui.more.AboutUsActivityMembersInjector;
import co.dalvevel.izmb.ui.more.ActiveSessionsActivity;
import co.dalvevel.izmb.ui.more.ActiveSessionsActivityMembersInjector;
import co.dalvevel.izmb.ui.more.ClubActivity;
import co.dalvevel.izmb.ui.more.ClubActivityMembersInjector;
import co.dalvevel.izmb.ui.more.DestinationsActivity;
import co.dalvevel.izmb.ui.more.DestinationsActivityMembersInjector;
import co.dalvevel.izmb.ui.more.ManageMBAccountActivity;
import co.dalvevel.izmb.ui.more.ManageMBAccountActivityMembersInjector;
import co.dalvevel.izmb.ui.more.MoreFragment;
import co.dalvevel.izmb.ui.more.MoreFragmentMembersInjector;
import co.dalvevel.izmb.ui.more.NotificationsActivity;
import co.dalvevel.izmb.ui.more.NotificationsActivityMembersInjector;
import co.dalvevel.izmb.ui.more.SettingsActivity;
import co.dalvevel.izmb.ui.more.SettingsActivityMembersInjector;
import co.dalvevel.izmb.ui.more.calendar.CalendarActivity;
import co.dalvevel.izmb.ui.more.customer.ChangePasswordFragment;
import co.dalvevel.izmb.ui.more.customer.ChangeTransferPasswordFragment;
import co.dalvevel.izmb.ui.more.customer.ChangeUsernameFragment;
import co.dalvevel.izmb.ui.more.customer.ManageMobileBankAccountFragment;
import co.dalvevel.izmb.ui.more.customer.ManageMobileBankAccountFragmentInjector;
import co.dalvevel.izmb.ui.more.destinations.AddDestinationActivity;
import co.dalvevel.izmb.ui.more.destinations.AddDestinationActivityAccessor;
import co.dalvevel.izmb.ui.more.notifications.MessagesFragment;
import co.dalvevel.izmb.ui.more.notifications.MessagesFragmentInjector;
import co.dalvevel.izmb.ui.more.notifications.NewsFragment;
import co.dalvevel.izmb.ui.more.notifications.NewsFragmentInjector;
import co.dalvevel.izmb.ui.more.settings.CustomersClubSettingActivity;
import co.dalvevel.izmb.ui.more.settings.CustomersClubSettingInjector;
import co.dalvevel.izmb.ui.more.settings.FingerprintLoginSettingsActivity;
import co.dalvevel.izmb.ui.more.settings.FingerprintLoginSettingsInjector;
import co.dalvevel.izmb.ui.more.settings.ShortcutSettingsActivity;
import co.dalvevel.izmb.ui.more.settings.ShortcutSettingsInjector;
import co.dalvevel.izmb.ui.more.settings.ShortcutSettingsViewModel;
import co.dalvevel.izmb.ui.more.settings.ThemeSettingsActivity;
import co.dalvevel.izmb.ui.more.settings.ThemeSettingsInjector;
import co.dalvevel.izmb.ui.more.settings.shortcuts.SectionShortcutsActivity;
import co.dalvevel.izmb.ui.more.settings.shortcuts.SectionShortcutsInjector;
import co.dalvevel.izmb.ui.modernservices.gateway.GatewayActivity;
import co.dalvevel.izmb.ui.mpg.PaymentActivity;
import co.dalvevel.izmb.ui.mpg.PaymentActivityInjector;
import co.dalvevel.izmb.ui.otc.BranchListActivity;
import co.dalvevel.izmb.ui.otc.BranchListActivityInjector;
import co.dalvevel.izmb.ui.otc.ChequeBookActivity;
import co.dalvevel.izmb.ui.otc.FinancialAssessmentsActivity;
import co.dalvevel.izmb.ui.otc.FinancialAssessmentsActivityInjector;
import co.dalvevel.izmb.ui.otc.VirtualBranchActivity;
import co.dalvevel.izmb.ui.otc.assessment.RequestFinancialAssessmentActivity;
import co.dalvevel.izmb.ui.otc.assessment.RequestFinancialAssessmentActivityInjector;
import co.dalvevel.izmb.ui.otc.cheque.RequestChequeBookActivity;
import co.dalvevel.izmb.ui.otc.cheque.RequestChequeBookFieldSetter;
import co.dalvevel.izmb.ui.scanner.GenerateBarcodeActivity;
import co.dalvevel.izmb.ui.scanner.GenerateBarcodeActivityInjector;
import co.dalvevel.izmb.ui.scanner.ScannerActivity;
import co.dalvevel.izmb.ui.scanner.ScannerActivityInjector;
import co.dalvevel.izmb.ui.scanner.ScannerFragment;
import co.dalvevel.izmb.ui.scanner.ScannerFragmentInjector;
import co.dalvevel.izmb.ui.signature.DigitalSignatureActivity;
import co.dalvevel.izmb.ui.signature.DigitalSignatureActivityInjector;
import co.dalvevel.izmb.ui.signature.payment.DigitalSignaturePaymentFragment;
import co.dalvevel.izmb.ui.signature.payment.DigitalSignaturePaymentFragmentInjector;
import co.dalvevel.izmb.ui.signature.payment.DigitalSignatureReceiptFragment;
import co.dalvevel.izmb.ui.signature.payment.DigitalSignatureReceiptFragmentInjector;
import co.dalvevel.izmb.ui.signature.sign.SignDocumentFragment;
import co.dalvevel.izmb.ui.signature.sign.SignDocumentFragment_MembersInjector;
import co.dalvevel.izmb.ui.signature.status.DigitalSignatureStatusFragment;
import co.dalvevel.izmb.ui.signature.status.DigitalSignatureStatusFragment_MembersInjector;
import co.dalvevel.izmb.ui.ticket.AddNewPassengerActivity;
import co.dalvevel.izmb.ui.ticket.AddNewPassengerActivityInjector;
import co.dalvevel.izmb.ui.ticket.FlightTicketActivity;
import co.dalvevel.izmb.ui.ticket.FlightTicketActivityInjector;
import co.dalvevel.izmb.ui.ticket.flight.AddPassengerFragment;
import co.dalvevel.izmb.ui.ticket.flight.AddPassengerFragment_MembersInjector;
import co.dalvevel.izmb.ui.ticket.flight.AvailableFlightsFragment;
import co.dalvevel.izmb.ui.ticket.flight.AvailableFlightsFragment_MembersInjector;
import co.dalvevel.izmb.ui.ticket.flight.FlightHistoryFragment;
import co.dalvevel.izmb.ui.ticket.flight.FlightHistoryFragment_MembersInjector;
import co.dalvevel.izmb.ui.ticket.flight.FlightInfoFragment;
import co.dalvevel.izmb.ui.ticket.flight.FlightInfoFragment_MembersInjector;
import co.dalvevel.izmb.ui.ticket.flight.ReserveFlightActivity;
import co.dalvevel.izmb.ui.ticket.flight.ReserveFlightActivity_MembersInjector;
import co.dalvevel.izmb.ui.ticket.flight.ReserveFlightFragment;
import co.dalvevel.izmb.ui.ticket.flight.ReserveFlightFragment_MembersInjector;
import co.dalvevel.izmb.ui.ticket.flight.SearchFlightFragment;
import co.dalvevel.izmb.ui.ticket.flight.SearchFlightFragment_MembersInjector;
import co.dalvevel.izmb.ui.ticket.flight.SelectAirportActivity;
import co.dalvevel.izmb.ui.ticket.flight.SelectAirportActivity_MembersInjector;
import co.dalvevel.izmb.ui.ticket.flight.ShowTicketsFragment;
import co.dalvevel.izmb.ui.ticket.flight.ShowTicketsFragment_MembersInjector;
import co.dalvevel.izmb.ui.tools.BankBranchesActivity;
import co.dalvevel.izmb.ui.tools.BankBranchesActivityInjector;
import co.dalvevel.izmb.ui.tools.BankCalculatorActivity;
import co.dalvevel.izmb.ui.tools.BankCalculatorActivityInjector;
import co.dalvevel.izmb.ui.tools.HistoryActivity;
import co.dalvevel.izmb.ui.tools.HistoryActivityInjector;
import co.dalvevel.izmb.ui.tools.PeyvandCardsActivity;
import co.dalvevel.izmb.ui.tools.PeyvandCardsActivityInjector;
import co.dalvevel.izmb.ui.tools.SectionBrowserActivity;
import co.dalvevel.izmb.ui.tools.SectionBrowserActivityInjector;
import co.dalvevel.izmb.ui.tools.bankcal.CurrencyRatesActivity;
import co.dalvevel.izmb.ui.tools.bankcal.CurrencyRatesActivityInjector;
import co.dalvevel.izmb.ui.tools.bankcal.DepositRatesActivity;
import co.dalvevel.izmb.ui.tools.bankcal.DepositRatesActivityInjector;
import co.dalvevel.izmb.ui.tools.bankcal.IbanDepositConverterActivity;
import co.dalvevel.izmb.ui.tools.bankcal.IbanDepositConverterActivityInjector;
import co.dalvevel.izmb.ui.tools.bankcal.depositrate.ConsecutiveDepositProfitFragment;
import co.dalvevel.izmb.ui.tools.bankcal.depositrate.LongTermProfitFragment;
import co.dalvevel.izmb.ui.tools.bankcal.depositrate.LongTermProfitFragmentInjector;
import co.dalvevel.izmb.ui.tools.bankcal.depositrate.ShortTermProfitFragment;
import co.dalvevel.izmb.ui.tools.bankcal.depositrate.ShortTermProfitFragmentInjector;
import co.dalvevel.izmb.ui.tools.bankcal.depositrate.ShortTermWithRateProfitFragment;
import co.dalvevel.izmb.ui.tools.bankcal.depositrate.ShortTermWithRateProfitFragmentInjector;
import co.dalvevel.izmb.ui.tools.peyvand.addition.AddPeyvandCardActivity;
import co.dalvevel.izmb.ui.tools.peyvand.addition.AddPeyvandCardActivityInjector;
import co.dalvevel.izmb.ui.tools.peyvand.addition.VerifyPeyvandCardActivity;
import co.dalvevel.izmb.ui.transfer.AchRtgsHistoryActivity;
import co.dalvevel.izmb.ui.transfer.AchRtgsHistoryInjector;
import co.dalvevel.izmb.ui.transfer.AutoTransferActivity;
import co.dalvevel.izmb.ui.transfer.AutoTransferInjector;
import co.dalvevel.izmb.ui.transfer.BatchTransferActivity;
import co.dalvevel.izmb.ui.transfer.BatchTransferInjector;
import co.dalvevel.izmb.ui.transfer.CardTransferActivity;
import co.dalvevel.izmb.ui.transfer.CardTransferInjector;
import co.dalvevel.izmb.ui.transfer.DepositTransferActivity;
import co.dalvevel.izmb.ui.transfer.DepositTransferInjector;
import co.dalvevel.izmb.ui.transfer.PolTransferActivity;
import co.dalvevel.izmb.ui.transfer.PolTransferInjector;
import co.dalvevel.izmb.ui.transfer.ReceiptActivity;
import co.dalvevel.izmb.ui.transfer.auto.AutoTransferCalculateDialog;
import co.dalvevel.izmb.ui.transfer.auto.AutoTransferCalculateDialogInjector;
import co.dalvevel.izmb.ui.transfer.auto.AutoTransferCreateFragment;
import co.dalvevel.izmb.ui.transfer.auto.AutoTransferCreateFragmentInjector;
import co.dalvevel.izmb.ui.transfer.auto.AutoTransferDetailsActivity;
import co.dalvevel.izmb.ui.transfer.auto.AutoTransferDetailsActivityInjector;
import co.dalvevel.izmb.ui.transfer.auto.AutoTransferStatementsFragment;
import co.dalvevel.izmb.ui.transfer.auto.AutoTransferStatementsFragmentInjector;
import co.dalvevel.izmb.ui.transfer.batch.BatchTransferDestinationDialog;
import co.dalvevel.izmb.ui.transfer.batch.BatchTransferDestinationDialog_Injector;
import co.dalvevel.izmb.ui.transfer.batch.BatchTransferDestinationsActivity;
import co.dalvevel.izmb.ui.transfer.batch.BatchTransferDestinationsActivity_Injector;
import co.dalvevel.izmb.ui.transfer.booklet.BookletSignersActivity;
import co.dalvevel.izmb.ui.transfer.booklet.BookletSignersActivityInjector;
import co.dalvevel.izmb.ui.transfer.card.CardDestinationHolderActivity;
import co.dalvevel.izmb.ui.transfer.card.CardDestinationHolderActivityInjector;
import co.dalvevel.izmb.ui.transfer.card.CardInfoActivity;
import co.dalvevel.izmb.ui.transfer.card.CardInfoActivityInjector;
import co.dalvevel.izmb.ui.transfer.deposit.DepositDestinationHolderActivity;
import co.dalvevel.izmb.ui.transfer.deposit.DepositDestinationHolderInjector;
import co.dalvevel.izmb.ui.transfer.deposit.TransferPasswordActivity;
import co.dalvevel.izmb.ui.transfer.deposit.TransferPasswordInjector;
import co.dalvevel.izmb.ui.transfer.destination.DestinationsDialogFragment;
import co.dalvevel.izmb.ui.transfer.destination.DestinationsDialogFragmentBinder;
import co.dalvevel.izmb.ui.transfer.interbank.AchHistoryFragment;
import co.dalvevel.izmb.ui.transfer.interbank.AchHistoryFragmentInjector;
import co.dalvevel.izmb.ui.transfer.interbank.InterbankFilterDialogFragment;
import co.dalvevel.izmb.ui.transfer.interbank.InterbankFilterDialogFragmentInjector;
import co.dalvevel.izmb.ui.transfer.interbank.RtgsHistoryFragment;
import co.dalvevel.izmb.ui.transfer.interbank.RtgsHistoryFragmentInjector;
import com.google.firebase.analytics.FirebaseAnalytics;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import deposits.statements.CardStatementsViewModel;
import deposits.statements.CardStatementsViewModelFactory;
import deposits.statements.DepositStatementsViewModel;
import deposits.statements.DepositStatementsViewModelFactory;
import error.ErrorMapper;
import java.util.Collections;
import java.util.Map;
import javax.inject.Provider;
import okhttp3.CertificatePinner;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import session.SessionManager;
import state.ProgressState;

/**
 * The application component, written by hand in the form of the factories and injectors beside
 * it (no annotation processor runs). It builds the application-wide objects once, fills
 * MyApplication through MyApplicationInjector and gives each activity and fragment that
 * AppInjector injects its injector: activities through MyApplication's activityInjector,
 * fragments through their activity's DispatchingAndroidInjector, both built from the maps below.
 */
public final class AppComponent implements MyApplicationComponent {
    /**
     * The three modules are plain objects owned by this component instance. Every provider below
     * that calls a provide method goes through these same module objects.
     */
    private final AppModule appModule = new AppModule();
    private final ApiServiceModule apiServiceModule = new ApiServiceModule();
    private final DatabaseModule databaseModule = new DatabaseModule();

    /**
     * Provider fields are assigned once in the constructor and never change. Whether a get()
     * builds a new object depends on how the constructor made that provider, not on the field's
     * type.
     */
    private final Provider<Application> applicationProvider;
    private final Provider<Context> contextProvider;
    private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;
    /**
     * Wrapped in DoubleCheck over the FirebaseAnalytics provider, which is wrapped too. Many
     * screens receive it through setters whose names vary, such as injectFactory, setState or
     * injectDispatcher.
     */
    private final Provider<AnalyticsTracker> analyticsTrackerProvider;
    private final Provider<ResponseHandler> responseHandlerProvider;
    private final Provider<DeviceInfo> deviceInfoProvider;
    private final Provider<PreferenceStore> preferenceStoreProvider;
    /**
     * Not wrapped in DoubleCheck. The charity, loan pay, transfer, cheque sheet and auto transfer
     * screens receive it through their setters.
     */
    private final Provider<AmountInWords> amountInWordsProvider;
    private final Provider<ErrorMapper> errorMapperProvider;
    private final Provider<ProgressState> progressStateProvider;
    /**
     * The one DepositEventBus, handed to UserDepositUpdater.
     */
    private final Provider<DepositEventBus> depositEventBusProvider;

    /**
     * The one MyDatabase. The DAO providers below ask DatabaseModule for their DAO on each get(),
     * always passing this provider's database.
     */
    private final Provider<MyDatabase> databaseProvider;
    private final Provider<AccountPriorityDao> accountPriorityDaoProvider;
    private final Provider<AirportDao> airportDaoProvider;
    private final Provider<BankAccountDao> bankAccountDaoProvider;
    private final Provider<BankCardDao> bankCardDaoProvider;
    private final Provider<BankCustomerDao> bankCustomerDaoProvider;
    private final Provider<BankDao> bankDaoProvider;
    private final Provider<BankOperationDao> bankOperationDaoProvider;
    private final Provider<CalendarDao> calendarDaoProvider;
    private final Provider<DestinationDao> destinationDaoProvider;
    private final Provider<NonPaymentActionHistoryDao> nonPaymentActionHistoryDaoProvider;
    private final Provider<PassengerDao> passengerDaoProvider;
    private final Provider<PushNotificationDao> pushNotificationDaoProvider;
    private final Provider<SystemDao> systemDaoProvider;
    private final Provider<TransactionHistoryDao> transactionHistoryDaoProvider;
    private final Provider<UserDao> userDaoProvider;
    private final Provider<WidgetDao> widgetDaoProvider;

    /**
     * Read only inside the SessionManager lambda, so these two are fetched just when that manager
     * is first built.
     */
    private final Provider<CertificatePinner> certificatePinnerProvider;
    private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;
    /**
     * Shared by the Retrofit instance and by the services that ApiServiceModule builds from the
     * context and this manager instead of from Retrofit.
     */
    private final Provider<SessionManager> sessionManagerProvider;
    private final Provider<Retrofit> retrofitProvider;
    /**
     * API providers are not wrapped. Each get() asks ApiServiceModule again, using the shared
     * Retrofit or, for a few, the context and SessionManager.
     */
    private final Provider<AuthApi> authApiProvider;
    private final Provider<BankApi> bankApiProvider;
    private final Provider<BookletApi> bookletApiProvider;
    private final Provider<CardService> cardServiceProvider;
    private final Provider<CardOtpService> cardOtpServiceProvider;
    private final Provider<ChaparApi> chaparApiProvider;
    private final Provider<CharityService> charityServiceProvider;
    private final Provider<ClubService> clubServiceProvider;
    private final Provider<CustomerService> customerServiceProvider;
    private final Provider<DepositService> depositServiceProvider;
    private final Provider<DestinationsSyncService> destinationsSyncServiceProvider;
    private final Provider<FlightService> flightServiceProvider;
    private final Provider<GiftCardService> giftCardServiceProvider;
    private final Provider<LayoutService> layoutServiceProvider;
    private final Provider<LoanApi> loanApiProvider;
    private final Provider<NotificationApi> notificationApiProvider;
    private final Provider<OtcApi> otcApiProvider;
    private final Provider<PeyvandApi> peyvandApiProvider;
    private final Provider<PinService> pinServiceProvider;
    private final Provider<PushApi> pushApiProvider;
    private final Provider<TransactionApi> transactionApiProvider;
    private final Provider<TransferApi> transferApiProvider;
    private final Provider<VersionApi> versionApiProvider;

    /**
     * Every repository provider except digitalSignatureManagerProvider is wrapped in DoubleCheck
     * in the constructor, so each serves all its view models and screens with one instance.
     */
    private final Provider<BankStore> bankStoreProvider;
    private final Provider<UserRepository> userRepositoryProvider;
    private final Provider<SecureStorage> secureStorageProvider;
    private final Provider<StartupTasks> startupTasksProvider;
    private final Provider<app.repository.DigitalSignatureManager> digitalSignatureManagerProvider;
    /**
     * The SecurityViewModel entry in viewModelCreators builds from its own
     * SecurityViewModelFactory. Screens that ask the view-model factory for it therefore do not
     * get this field's instance.
     */
    private final Provider<SecurityViewModel> securityViewModelProvider;
    private final Provider<HomeWidgetRepository> homeWidgetRepositoryProvider;
    private final Provider<ClubRepository> clubRepositoryProvider;
    private final Provider<PushRepository> pushRepositoryProvider;
    private final Provider<LoginRepository> loginRepositoryProvider;
    private final Provider<AuthRepository> authRepositoryProvider;
    private final Provider<AccountRepository> accountRepositoryProvider;
    private final Provider<VersionInfoRepository> versionInfoRepositoryProvider;
    private final Provider<CardRepository> cardRepositoryProvider;
    private final Provider<DepositRepository> depositRepositoryProvider;
    private final Provider<DestinationRepository> destinationRepositoryProvider;
    private final Provider<TransferService> transferServiceProvider;
    private final Provider<DepositPriorityManager> depositPriorityManagerProvider;
    private final Provider<BookletRepository> bookletRepositoryProvider;
    private final Provider<TransactionRepository> transactionRepositoryProvider;
    private final Provider<LoanRepository> loanRepositoryProvider;
    private final Provider<NotificationRepository> notificationRepositoryProvider;
    private final Provider<CardRegistrationRepository> cardRegistrationRepositoryProvider;
    private final Provider<CharityRepository> charityRepositoryProvider;
    private final Provider<BankCalcRepository> bankCalcRepositoryProvider;
    private final Provider<PinRepository> pinRepositoryProvider;
    private final Provider<GiftCardRepository> giftCardRepositoryProvider;
    private final Provider<FlightRepository> flightRepositoryProvider;
    private final Provider<OtcRepository> otcRepositoryProvider;
    private final Provider<BranchRepository> branchRepositoryProvider;
    private final Provider<BillPaymentRepository> billPaymentRepositoryProvider;
    private final Provider<ChequeRepository> chequeRepositoryProvider;
    private final Provider<ShenasKycRepository> shenasKycRepositoryProvider;
    private final Provider<UserDepositUpdater> userDepositUpdaterProvider;

    /**
     * Kept as fields because both viewModelCreators and the inject methods read them; none of
     * these view-model providers is wrapped in DoubleCheck.
     */
    private final Provider<app.res.HomeViewModel> homeViewModelProvider;
    /**
     * A second HomeViewModel type from another package. Several screens get it directly through
     * setters named injectUserSession, injectSessionManager, setPreferencesViewModel or
     * injectOptionsRepository.
     */
    private final Provider<screen.HomeViewModel> screenHomeViewModelProvider;
    private final Provider<SessionViewModel> sessionViewModelProvider;
    private final Provider<DepositsViewModel> depositsViewModelProvider;
    private final Provider<ShortcutSettingsViewModel> shortcutSettingsViewModelProvider;
    private final Provider<DepositViewModel> depositViewModelProvider;
    /**
     * The one ViewModelProvider.Factory handed to screens and to CardDetailsActivity and
     * PaymentActivity for direct create calls.
     */
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;
    /**
     * Class-keyed fragment injector factories. The map is built once at the end of the constructor
     * and shared by every DispatchingAndroidInjector that fragmentInjector() makes.
     */
    private final Map<Class<?>, Provider<AndroidInjector.Factory<?>>> fragmentInjectorFactories;

    /**
     * Order here is a rule. Each Factory.create call receives the provider fields' current values,
     * and a lambda may only name final fields already assigned above it, so a provider must be set
     * before any line that uses it. Lambdas run only when their provider's get() is called, never
     * while this constructor runs.
     */
    private AppComponent(Application application) {
        // InstanceFactory returns the given Application on every get(). Builder has already
        // rejected null, so contextProvider's source is never null.
        applicationProvider = InstanceFactory.create(application);
        contextProvider = ContextFactory.create(appModule, applicationProvider);
        // FirebaseAnalytics and the tracker over it are each wrapped, so every screen's tracker
        // goes through one analytics instance.
        firebaseAnalyticsProvider = DoubleCheck.of(FirebaseAnalyticsFactory.create(appModule, applicationProvider));
        analyticsTrackerProvider = DoubleCheck.of(AnalyticsTrackerFactory.create(firebaseAnalyticsProvider));
        // Unlike its neighbours, not wrapped in DoubleCheck; each inject method below calls get()
        // on it for every injection.
        responseHandlerProvider = ResponseHandlerFactory.create();
        deviceInfoProvider = DoubleCheck.of(DeviceInfoFactory.create(contextProvider));
        preferenceStoreProvider = DoubleCheck.of(PreferenceStoreFactory.create(contextProvider));
        amountInWordsProvider = AmountInWordsFactory.create(contextProvider);
        // DoubleCheck over ErrorMapper::new, giving one ErrorMapper to every repository and view
        // model that maps errors.
        errorMapperProvider = DoubleCheck.of(ErrorMapper::new);
        // Not wrapped: each get() runs ProgressState::new. The lambdas below that call get() when
        // building a repository, such as the topup and internet package ones, each hand that
        // repository its own ProgressState.
        progressStateProvider = ProgressState::new;
        depositEventBusProvider = DoubleCheck.of(DepositEventBus::new);

        // The database wraps DatabaseFactory, so the DAO providers that follow, whether factories
        // or lambdas, all draw from one database.
        databaseProvider = DoubleCheck.of(DatabaseFactory.create(databaseModule, applicationProvider));
        accountPriorityDaoProvider = AccountPriorityDaoFactory.create(databaseModule, databaseProvider);
        airportDaoProvider = AirportDaoFactory.create(databaseModule, databaseProvider);
        bankAccountDaoProvider = BankAccountDaoFactory.create(databaseModule, databaseProvider);
        bankCardDaoProvider = BankCardDaoFactory.create(databaseModule, databaseProvider);
        bankCustomerDaoProvider = BankCustomerDaoFactory.create(databaseModule, databaseProvider);
        bankDaoProvider = BankDaoFactory.create(databaseModule, databaseProvider);
        bankOperationDaoProvider = BankOperationDaoFactory.create(databaseModule, databaseProvider);
        calendarDaoProvider = CalendarDaoFactory.create(databaseModule, databaseProvider);
        destinationDaoProvider = DestinationDaoFactory.create(databaseModule, databaseProvider);
        nonPaymentActionHistoryDaoProvider = NonPaymentActionHistoryDaoFactory.create(databaseModule, databaseProvider);
        passengerDaoProvider = PassengerDaoFactory.create(databaseModule, databaseProvider);
        pushNotificationDaoProvider = PushNotificationDaoFactory.create(databaseModule, databaseProvider);
        // DAOs without a factory class use lambdas that call the module with the shared database.
        // They read databaseProvider at call time, which the compiler allows only because it is
        // assigned above.
        systemDaoProvider = () -> databaseModule.provideSystemDao(databaseProvider.get());
        transactionHistoryDaoProvider = () -> databaseModule.provideTransactionHistoryDao(databaseProvider.get());
        userDaoProvider = () -> databaseModule.provideUserDao(databaseProvider.get());
        widgetDaoProvider = () -> databaseModule.provideWidgetDao(databaseProvider.get());

        // Not wrapped. Only the SessionManager lambda below calls these two providers.
        certificatePinnerProvider = CertificatePinnerFactory.create(apiServiceModule);
        loggingInterceptorProvider = LoggingInterceptorFactory.create(apiServiceModule);
        // Builds the single SessionManager on first use from the user DAO, the pinner and the
        // logging interceptor. The Retrofit instance and the APIs built without Retrofit all take
        // this manager.
        sessionManagerProvider = DoubleCheck.of(() -> new SessionManager(userDaoProvider.get(),
                certificatePinnerProvider.get(), loggingInterceptorProvider.get()));
        // One Retrofit, built from the context and the SessionManager. Every API provider given
        // retrofitProvider or calling it builds its interface from this instance.
        retrofitProvider = DoubleCheck.of(() -> apiServiceModule.provideRetrofit(contextProvider.get(), sessionManagerProvider.get()));
        // Each get() calls provideAuthApi on the shared Retrofit again. AuthRepository and
        // AccountRepository receive this provider.
        authApiProvider = () -> apiServiceModule.provideAuthApi(retrofitProvider.get());
        bankApiProvider = BankApiFactory.create(apiServiceModule, retrofitProvider);
        bookletApiProvider = () -> apiServiceModule.provideBookletApi(retrofitProvider.get());
        cardServiceProvider = CardServiceFactory.create(apiServiceModule, retrofitProvider);
        cardOtpServiceProvider = CardOtpServiceFactory.create(apiServiceModule, retrofitProvider);
        // Chapar, push and destination-sync services, and the customers club service built in
        // viewModelCreators, take the context and SessionManager rather than the shared Retrofit.
        chaparApiProvider = () -> apiServiceModule.provideChaparApi(contextProvider.get(), sessionManagerProvider.get());
        charityServiceProvider = CharityServiceFactory.create(apiServiceModule, retrofitProvider);
        clubServiceProvider = ClubServiceFactory.create(apiServiceModule, retrofitProvider);
        customerServiceProvider = CustomerServiceFactory.create(apiServiceModule, retrofitProvider);
        depositServiceProvider = DepositServiceFactory.create(apiServiceModule, retrofitProvider);
        destinationsSyncServiceProvider = DestinationsSyncServiceFactory.create(apiServiceModule, contextProvider, sessionManagerProvider);
        flightServiceProvider = FlightServiceFactory.create(apiServiceModule, retrofitProvider);
        giftCardServiceProvider = GiftCardServiceFactory.create(apiServiceModule, retrofitProvider);
        layoutServiceProvider = LayoutServiceFactory.create(apiServiceModule, retrofitProvider);
        loanApiProvider = LoanApiFactory.create(apiServiceModule, retrofitProvider);
        notificationApiProvider = NotificationApiFactory.create(apiServiceModule, retrofitProvider);
        otcApiProvider = OtcApiFactory.create(apiServiceModule, retrofitProvider);
        peyvandApiProvider = () -> apiServiceModule.providePeyvandApi(retrofitProvider.get());
        pinServiceProvider = PinServiceFactory.create(apiServiceModule, retrofitProvider);
        pushApiProvider = () -> apiServiceModule.providePushApi(contextProvider.get(), sessionManagerProvider.get());
        transactionApiProvider = () -> apiServiceModule.provideTransactionApi(retrofitProvider.get());
        transferApiProvider = () -> apiServiceModule.provideTransferApi(retrofitProvider.get());
        versionApiProvider = () -> apiServiceModule.provideVersionApi(retrofitProvider.get());

        // Repositories start here; each DoubleCheck wrapper keeps the first object its inner
        // factory or lambda returns.
        bankStoreProvider = DoubleCheck.of(BankStoreFactory.create(bankDaoProvider));
        userRepositoryProvider = DoubleCheck.of(UserRepositoryFactory.create(userDaoProvider));
        secureStorageProvider = DoubleCheck.of(() -> new SecureStorage(contextProvider.get()));
        // StartupTasks needs only the push notification DAO. Its single instance is passed on to
        // AccountRepository.
        startupTasksProvider = DoubleCheck.of(() -> new StartupTasks(pushNotificationDaoProvider.get()));
        // A local provider wrapped once and reachable only through the digital signature manager.
        // The signature service provider is likewise made inline and kept in no field.
        Provider<signing.SigningHelper> signingHelperProvider = DoubleCheck.of(() -> new signing.SigningHelper(contextProvider.get()));
        // Not wrapped in DoubleCheck, unlike the repositories around it. The signature,
        // sign-document and signature-status view models each call get() on it when they are
        // created.
        digitalSignatureManagerProvider = app.repository.DigitalSignatureManagerFactory.create(
                DigitalSignatureServiceFactory.create(apiServiceModule, retrofitProvider), signingHelperProvider,
                errorMapperProvider, preferenceStoreProvider, bankDaoProvider, userDaoProvider, bankCustomerDaoProvider);
        // This shared SecurityViewModel goes to UserDepositUpdater, DonateViewModel, both
        // HomeViewModel types, SessionViewModel, DepositsViewModel and
        // app.deposits.viewmodel.DepositViewModel.
        securityViewModelProvider = DoubleCheck.of(SecurityViewModelFactory.create(bankCustomerDaoProvider, bankDaoProvider,
                userDaoProvider, nonPaymentActionHistoryDaoProvider, customerServiceProvider, errorMapperProvider,
                progressStateProvider));
        // The widget repository takes the database provider as well as the widget DAO and the
        // layout service.
        homeWidgetRepositoryProvider = DoubleCheck.of(HomeWidgetRepositoryFactory.create(widgetDaoProvider, databaseProvider,
                layoutServiceProvider, errorMapperProvider));
        // Its dependencies are fetched with get() once, when the repository is first built. It
        // keeps whatever club service, destination DAO and user DAO those providers return at that
        // moment.
        clubRepositoryProvider = DoubleCheck.of(() -> new ClubRepository(clubServiceProvider.get(),
                destinationDaoProvider.get(), userDaoProvider.get(), errorMapperProvider.get()));
        pushRepositoryProvider = DoubleCheck.of(() -> new PushRepository(pushApiProvider.get(),
                pushNotificationDaoProvider.get(), userDaoProvider.get()));
        // Same pattern as ClubRepository: a DoubleCheck lambda that resolves six dependencies on
        // first use.
        loginRepositoryProvider = DoubleCheck.of(() -> new LoginRepository(contextProvider.get(), bankDaoProvider.get(),
                bankCustomerDaoProvider.get(), userDaoProvider.get(), customerServiceProvider.get(), errorMapperProvider.get()));
        // Receives providers rather than values, so any get() calls on them happen inside
        // AuthRepositoryFactory.
        authRepositoryProvider = DoubleCheck.of(AuthRepositoryFactory.create(userDaoProvider, deviceInfoProvider,
                authApiProvider, errorMapperProvider));
        // Of the repositories, this one takes the widest mix: DAOs, the database, auth and club
        // APIs, preferences and the StartupTasks instance.
        accountRepositoryProvider = DoubleCheck.of(AccountRepositoryFactory.create(userDaoProvider, bankCustomerDaoProvider,
                bankCardDaoProvider, bankAccountDaoProvider, destinationDaoProvider, pushNotificationDaoProvider,
                databaseProvider, authApiProvider, errorMapperProvider, deviceInfoProvider, clubServiceProvider,
                preferenceStoreProvider, startupTasksProvider));
        // Version information reads the system DAO alongside the version API and device info.
        versionInfoRepositoryProvider = DoubleCheck.of(VersionInfoRepositoryFactory.create(versionApiProvider,
                errorMapperProvider, deviceInfoProvider, systemDaoProvider));
        // CardRepository is the only repository here given the bank operation DAO, and also the
        // card OTP and destination-sync services.
        cardRepositoryProvider = DoubleCheck.of(CardRepositoryFactory.create(contextProvider, bankCardDaoProvider, bankDaoProvider,
                userDaoProvider, nonPaymentActionHistoryDaoProvider, bankCustomerDaoProvider, bankOperationDaoProvider,
                cardServiceProvider, cardOtpServiceProvider, destinationsSyncServiceProvider, clubServiceProvider,
                preferenceStoreProvider, errorMapperProvider));
        // DepositRepository feeds UserDepositUpdater, the deposits view models and, through
        // viewModelCreators, several transfer and statement view models.
        depositRepositoryProvider = DoubleCheck.of(DepositRepositoryFactory.create(bankAccountDaoProvider, bankCardDaoProvider,
                bankDaoProvider, bankCustomerDaoProvider, preferenceStoreProvider, depositServiceProvider,
                errorMapperProvider, databaseProvider, contextProvider));
        destinationRepositoryProvider = DoubleCheck.of(DestinationRepositoryFactory.create(destinationsSyncServiceProvider,
                clubServiceProvider, destinationDaoProvider, userDaoProvider, preferenceStoreProvider, errorMapperProvider));
        // The deposit priority manager is given the account priority DAO and the database
        // provider.
        depositPriorityManagerProvider = DoubleCheck.of(DepositPriorityManagerFactory.create(accountPriorityDaoProvider,
                databaseProvider));
        bookletRepositoryProvider = DoubleCheck.of(BookletRepositoryFactory.create(bookletApiProvider, transferApiProvider,
                userDaoProvider, bankCustomerDaoProvider, bankDaoProvider, bankAccountDaoProvider, progressStateProvider,
                errorMapperProvider));
        transactionRepositoryProvider = DoubleCheck.of(TransactionRepositoryFactory.create(bankDaoProvider,
                bankCustomerDaoProvider, nonPaymentActionHistoryDaoProvider, transactionHistoryDaoProvider,
                databaseProvider, transactionApiProvider, errorMapperProvider));
        // The loan repository is the only one given the calendar DAO.
        loanRepositoryProvider = DoubleCheck.of(LoanRepositoryFactory.create(bankDaoProvider, bankCustomerDaoProvider,
                userDaoProvider, calendarDaoProvider, loanApiProvider, errorMapperProvider, preferenceStoreProvider,
                progressStateProvider, contextProvider));
        // Notifications combine the Retrofit-built notification API with the Chapar API, which is
        // built from the context and SessionManager.
        notificationRepositoryProvider = DoubleCheck.of(NotificationRepositoryFactory.create(notificationApiProvider,
                chaparApiProvider, errorMapperProvider));
        cardRegistrationRepositoryProvider = DoubleCheck.of(CardRegistrationRepositoryFactory.create(bankDaoProvider,
                userDaoProvider, peyvandApiProvider, errorMapperProvider));
        charityRepositoryProvider = DoubleCheck.of(CharityRepositoryFactory.create(userDaoProvider, bankDaoProvider,
                bankCustomerDaoProvider, charityServiceProvider, errorMapperProvider, progressStateProvider,
                analyticsTrackerProvider));
        // Built by a lambda on first use from the bank, customer and user DAOs and the bank API.
        bankCalcRepositoryProvider = DoubleCheck.of(() -> new BankCalcRepository(bankDaoProvider.get(),
                bankCustomerDaoProvider.get(), userDaoProvider.get(), bankApiProvider.get(), errorMapperProvider.get()));
        pinRepositoryProvider = DoubleCheck.of(PinRepositoryFactory.create(userDaoProvider, bankDaoProvider,
                bankCustomerDaoProvider, pinServiceProvider, errorMapperProvider, progressStateProvider,
                analyticsTrackerProvider));
        giftCardRepositoryProvider = DoubleCheck.of(GiftCardRepositoryFactory.create(userDaoProvider, giftCardServiceProvider,
                errorMapperProvider));
        flightRepositoryProvider = DoubleCheck.of(FlightRepositoryFactory.create(flightServiceProvider, airportDaoProvider,
                passengerDaoProvider, userDaoProvider, bankCustomerDaoProvider, errorMapperProvider));
        // The TransferService factory is kept local, so transferServiceProvider below is the only
        // way to obtain a TransferService.
        Provider<TransferService> newTransferService = TransferServiceFactory.create(bankDaoProvider, bankCustomerDaoProvider,
                bankAccountDaoProvider, userDaoProvider, bankCardDaoProvider, destinationDaoProvider, transferApiProvider,
                errorMapperProvider, preferenceStoreProvider, progressStateProvider);
        // Builds the single TransferService and hands it the booklet and flight repositories
        // before returning it. Every holder of this provider therefore sees a service with both
        // set. Both providers are assigned above, as a lambda naming final fields requires.
        transferServiceProvider = DoubleCheck.of(() -> {
            TransferService service = newTransferService.get();
            service.setPaymentRepositories(bookletRepositoryProvider.get(), flightRepositoryProvider.get());
            return service;
        });
        otcRepositoryProvider = DoubleCheck.of(OtcRepositoryFactory.create(otcApiProvider, userDaoProvider, bankDaoProvider,
                bankCustomerDaoProvider, errorMapperProvider, preferenceStoreProvider));
        // The branch DAO and branches service providers are made inline and used only by this
        // repository.
        branchRepositoryProvider = DoubleCheck.of(BranchRepositoryFactory.create(userDaoProvider,
                BranchDaoFactory.create(databaseModule, databaseProvider), systemDaoProvider, databaseProvider,
                BranchesServiceFactory.create(apiServiceModule, retrofitProvider), errorMapperProvider));
        billPaymentRepositoryProvider = DoubleCheck.of(BillPaymentRepositoryFactory.create(bankDaoProvider, userDaoProvider,
                bankCustomerDaoProvider, BillPaymentApiFactory.create(apiServiceModule, retrofitProvider),
                progressStateProvider, errorMapperProvider));
        chequeRepositoryProvider = DoubleCheck.of(ChequeRepositoryFactory.create(bankDaoProvider, bankCustomerDaoProvider,
                userDaoProvider, ChequeServiceFactory.create(apiServiceModule, retrofitProvider), errorMapperProvider));
        // The SDK client provider is a lambda, so each get() on it creates a new
        // ShenasSdkClientFactory from the context.
        shenasKycRepositoryProvider = DoubleCheck.of(ShenasKycRepositoryFactory.create(contextProvider,
                () -> new factory.ShenasSdkClientFactory(contextProvider.get()), errorMapperProvider));
        // Ties the deposit repository, the shared SecurityViewModel and the event bus together.
        // inject(MyApplication) calls get() on it, so it is built when the application is
        // injected.
        userDepositUpdaterProvider = DoubleCheck.of(() -> new UserDepositUpdater(contextProvider.get(),
                depositRepositoryProvider.get(), securityViewModelProvider.get(), depositEventBusProvider.get()));

        // Not wrapped: every get() builds a new app.res.HomeViewModel over the shared objects
        // listed. A view-model factory entry can therefore give each owner its own.
        homeViewModelProvider = () -> new app.res.HomeViewModel(applicationProvider.get(), bankStoreProvider.get(),
                userRepositoryProvider.get(), homeWidgetRepositoryProvider.get(), securityViewModelProvider.get(),
                secureStorageProvider.get(), versionInfoRepositoryProvider.get(), accountRepositoryProvider.get(),
                pushRepositoryProvider.get(), preferenceStoreProvider.get(), clubRepositoryProvider.get(),
                deviceInfoProvider.get(), cardRepositoryProvider.get(), destinationRepositoryProvider.get());
        // Given providers, not values, for the widget, security, user and club repositories and
        // the user DAO.
        screenHomeViewModelProvider = screen.HomeViewModelFactory.create(homeWidgetRepositoryProvider,
                securityViewModelProvider, userRepositoryProvider, clubRepositoryProvider, userDaoProvider);
        // SessionViewModel draws on both AuthRepository and LoginRepository, and is also set
        // directly on BankLoginActivity.
        sessionViewModelProvider = SessionViewModelFactory.create(applicationProvider, authRepositoryProvider,
                loginRepositoryProvider, accountRepositoryProvider, secureStorageProvider, preferenceStoreProvider,
                userRepositoryProvider, securityViewModelProvider);
        // DepositsViewModel is also set directly on many screens through setters with other names,
        // such as injectCardViewModel, setDepositRepository and setFilterBinder.
        depositsViewModelProvider = DepositsViewModelFactory.create(bankStoreProvider, securityViewModelProvider,
                depositRepositoryProvider, cardRepositoryProvider, clubRepositoryProvider, preferenceStoreProvider,
                transferServiceProvider, depositPriorityManagerProvider);
        // A new ShortcutSettingsViewModel per get(). Its LocalBroadcastManager comes from
        // AppModule with the Application.
        shortcutSettingsViewModelProvider = () -> new ShortcutSettingsViewModel(homeWidgetRepositoryProvider.get(),
                secureStorageProvider.get(), preferenceStoreProvider.get(), destinationRepositoryProvider.get(),
                LocalBroadcastManagerFactory.provideLocalBroadcastManager(appModule, applicationProvider.get()));
        // Provides app.profit.DepositViewModel over the bank calculator repository. It is keyed
        // under that imported type in viewModelCreators, apart from
        // app.deposits.viewmodel.DepositViewModel, which is keyed by its full name.
        depositViewModelProvider = DepositViewModel_Factory.create(bankCalcRepositoryProvider);
        // The creator map is built inside the lambda, so viewModelCreators() runs on the first
        // get() rather than during construction.
        viewModelFactoryProvider = DoubleCheck.of(() -> new MultiViewModelFactory(viewModelCreators()));
        // Built last. Its factories call inject methods and providers only when a fragment is
        // injected, which is after construction.
        fragmentInjectorFactories = fragmentInjectorFactories();
    }

    /**
     * The only way to obtain an AppComponent, since the constructor is private.
     */
    public static MyApplicationComponent.MyApplicationComponentBuilder builder() {
        return new Builder();
    }

    /**
     * Gives the application its activity injector, a service injector, and the UserDepositUpdater.
     * The activity map is rebuilt on each call.
     */
    @Override
    public void inject(MyApplication app) {
        // Activities are looked up by their exact class name. An activity whose class, including a
        // subclass of a listed one, has no entry makes the dispatcher throw
        // IllegalArgumentException when asked to inject it.
        MyApplicationInjector.setActivityInjector(app, DispatchingAndroidInjector_Factory.<Activity>newInstance(
                activityInjectorFactories(), Collections.emptyMap()));
        // Both maps are empty, so no service can be injected through this dispatcher.
        MyApplicationInjector.setServiceInjector(app, DispatchingAndroidInjector_Factory.<Service>newInstance(
                Collections.emptyMap(), Collections.emptyMap()));
        // setComponent receives the UserDepositUpdater, as it is named. Calling get() here builds
        // the updater and, through it, the deposit repository, SecurityViewModel and event bus.
        MyApplicationInjector.setComponent(app, userDepositUpdaterProvider.get());
    }

    /**
     * Every view model a screen asks its ViewModelProvider.Factory for; a new one is made on each
     * request, the ViewModelProvider keeps it for its owner.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelCreators() {
        // MapBuilder only sizes its backing map from the number given, and a key put twice keeps
        // the later provider. Entries that call get() on wrapped providers share those instances:
        // the TransferService entry returns the component's one service. Entries that build
        // repositories inline, as for PurchaseViewModel, TopupViewModel and
        // BatchTransferViewModel, make a new repository per view model. The bare DepositViewModel
        // key is app.profit.DepositViewModel.
        return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(43)
                .put(app.res.HomeViewModel.class, homeViewModelProvider::get)
                .put(screen.HomeViewModel.class, screenHomeViewModelProvider::get)
                .put(SessionViewModel.class, sessionViewModelProvider::get)
                .put(cards.CardViewModel.class, () -> new cards.CardViewModel(accountRepositoryProvider.get()))
                .put(cards.CardDepositsViewModel.class, () -> new cards.CardDepositsViewModel(cardRepositoryProvider.get()))
                .put(app.deposits.viewmodel.DepositViewModel.class, () -> new app.deposits.viewmodel.DepositViewModel(
                        homeWidgetRepositoryProvider.get(), depositRepositoryProvider.get(), cardRepositoryProvider.get(),
                        bankStoreProvider.get(), securityViewModelProvider.get()))
                .put(viewmodel.CardInfoViewModel.class, () -> new viewmodel.CardInfoViewModel(cardRepositoryProvider.get()))
                .put(co.dalvevel.izmb.ui.common.contacts.ContactsViewModel.class,
                        () -> new co.dalvevel.izmb.ui.common.contacts.ContactsViewModel(destinationDaoProvider.get()))
                .put(co.dalvevel.izmb.ui.mpg.PurchaseViewModel.class, () -> new co.dalvevel.izmb.ui.mpg.PurchaseViewModel(
                        PurchaseRepositoryFactory.create(() -> apiServiceModule.providePurchaseApi(retrofitProvider.get()),
                                userDaoProvider, errorMapperProvider).get()))
                .put(LoginViewModel.class, LoginViewModelFactory.create(loginRepositoryProvider)::get)
                .put(DepositsViewModel.class, depositsViewModelProvider::get)
                .put(BankDepositsViewModel.class, BankDepositsViewModelFactory.create(depositRepositoryProvider, cardRepositoryProvider)::get)
                .put(SecurityViewModel.class, SecurityViewModelFactory.create(bankCustomerDaoProvider, bankDaoProvider,
                        userDaoProvider, nonPaymentActionHistoryDaoProvider, customerServiceProvider, errorMapperProvider,
                        progressStateProvider)::get)
                .put(ShortcutSettingsViewModel.class, shortcutSettingsViewModelProvider::get)
                .put(DepositViewModel.class, depositViewModelProvider::get)
                .put(HistoryViewModel.class, HistoryViewModel_Factory.create(transactionRepositoryProvider)::get)
                .put(LoanDetailViewModel.class, LoanDetailViewModelFactory.create(loanRepositoryProvider)::get)
                .put(LoanAutoPayViewModel.class, LoanAutoPayViewModelFactory.create(loanRepositoryProvider)::get)
                .put(ReadyToPayLoansViewModel.class, ReadyToPayLoansViewModelFactory.create(loanRepositoryProvider)::get)
                .put(LoansViewModel.class, LoansViewModelFactory.create(loanRepositoryProvider)::get)
                .put(NotificationViewModel.class, NotificationViewModelFactory.create(notificationRepositoryProvider)::get)
                .put(ActiveSessionsViewModel.class, ActiveSessionsViewModelFactory.create(accountRepositoryProvider)::get)
                .put(TransferLimitsViewModel.class, TransferLimitsViewModelFactory.create(transferServiceProvider)::get)
                .put(AutoTransferStatementsViewModel.class, AutoTransferStatementsViewModelFactory.create(transferServiceProvider)::get)
                .put(AutoTransferDetailViewModel.class, AutoTransferDetailViewModelFactory.create(transferServiceProvider)::get)
                .put(TransferViewModel.class, TransferViewModelFactory.create(transferServiceProvider, bookletRepositoryProvider, bankStoreProvider)::get)
                .put(CardRegisterViewModel.class, CardRegisterViewModelFactory.create(cardRegistrationRepositoryProvider)::get)
                .put(CardStatementsViewModel.class, CardStatementsViewModelFactory.create(cardRepositoryProvider)::get)
                .put(DepositStatementsViewModel.class, DepositStatementsViewModelFactory.create(depositRepositoryProvider)::get)
                .put(DonateViewModel.class, DonateViewModel_Factory.create(securityViewModelProvider, depositRepositoryProvider, cardRepositoryProvider, charityRepositoryProvider)::get)
                .put(aboutus.AboutUsViewModel.class, () -> new aboutus.AboutUsViewModel(versionInfoRepositoryProvider.get()))
                .put(ach.AchHistoryViewModel.class, () -> new ach.AchHistoryViewModel(transferServiceProvider.get()))
                .put(app.common.KycViewModel.class, app.common.KycViewModelFactory.create(applicationProvider, shenasKycRepositoryProvider,
                        clubRepositoryProvider, preferenceStoreProvider, userRepositoryProvider)::get)
                .put(viewmodel.BillPaymentViewModel.class, () -> new viewmodel.BillPaymentViewModel(
                        billPaymentRepositoryProvider.get(), preferenceStoreProvider.get()))
                .put(viewmodel.BookletViewModel.class, () -> new viewmodel.BookletViewModel(bookletRepositoryProvider.get()))
                .put(branches.BranchViewModel.class, () -> new branches.BranchViewModel(branchRepositoryProvider.get()))
                .put(card.CardDestinationViewModel.class, () -> new card.CardDestinationViewModel(transferServiceProvider.get(),
                        cardRepositoryProvider.get(), bankStoreProvider.get()))
                .put(viewmodels.CardTransferViewModel.class, () -> new viewmodels.CardTransferViewModel(transferServiceProvider.get(),
                        cardRepositoryProvider.get(), clubRepositoryProvider.get()))
                .put(cheque.ChequeSheetViewModel.class, () -> new cheque.ChequeSheetViewModel(chequeRepositoryProvider.get()))
                .put(cheques.ChequeViewModel.class, () -> new cheques.ChequeViewModel(chequeRepositoryProvider.get()))
                .put(cheques.ChequeTransferredViewModel.class, () -> new cheques.ChequeTransferredViewModel(chequeRepositoryProvider.get()))
                .put(viewmodel.DestinationViewModel.class, () -> new viewmodel.DestinationViewModel(transferServiceProvider.get(),
                        depositRepositoryProvider.get()))
                .put(statement.InterbankStatementViewModel.class, () -> new statement.InterbankStatementViewModel(transferServiceProvider.get()))
                .put(loanholder.LoanHolderViewModel.class, () -> new loanholder.LoanHolderViewModel(loanRepositoryProvider.get()))
                .put(loanpay.PayLoanViewModel.class, () -> new loanpay.PayLoanViewModel(loanRepositoryProvider.get()))
                .put(viewmodel.TransferPasswordViewModel.class, () -> new viewmodel.TransferPasswordViewModel(
                        depositRepositoryProvider.get(), transferServiceProvider.get()))
                .put(TransferService.class, transferServiceProvider::get)
                .put(scanning.ScannerViewModel.class, () -> new scanning.ScannerViewModel(
                        apiServiceModule.provideCustomersClubService(contextProvider.get(), sessionManagerProvider.get()),
                        userDaoProvider.get(), errorMapperProvider.get()))
                .put(viewmodels.TopupViewModel.class, () -> new viewmodels.TopupViewModel(new app.repository.TopupRepository(
                        userDaoProvider.get(), bankDaoProvider.get(), bankCustomerDaoProvider.get(),
                        apiServiceModule.provideTopupApi(retrofitProvider.get()), errorMapperProvider.get(),
                        progressStateProvider.get(), analyticsTrackerProvider.get())))
                .put(batchtransfer.BatchTransferViewModel.class, () -> new batchtransfer.BatchTransferViewModel(
                        transferServiceProvider.get(), bookletRepositoryProvider.get(),
                        new app.repository.FileRepository(new app.helpers.FileListUtils(contextProvider.get()),
                                preferenceStoreProvider.get(), contextProvider.get().getContentResolver()),
                        depositRepositoryProvider.get(), bankStoreProvider.get()))
                .put(signature.SignatureViewModel.class, () -> new signature.SignatureViewModel(digitalSignatureManagerProvider.get(),
                        new auth.CertificateAuthentication(contextProvider.get(), userDaoProvider.get())))
                .put(signing.SignDocumentViewModel.class, () -> new signing.SignDocumentViewModel(digitalSignatureManagerProvider.get()))
                .put(signstatus.DigitalSignatureStatusViewModel.class, () -> new signstatus.DigitalSignatureStatusViewModel(
                        digitalSignatureManagerProvider.get(), userDaoProvider.get()))
                .build();
    }

    /**
     * Wraps an already built factory in a provider that returns that same factory on every get().
     * The type parameter lets each lambda below be typed for its own class.
     */
    private static <T> Provider<AndroidInjector.Factory<?>> injector(AndroidInjector.Factory<T> factory) {
        return () -> factory;
    }

    /**
     * Each activity's own DispatchingAndroidInjector for the fragments it hosts.
     */
    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
        // A new DispatchingAndroidInjector on each call, over the shared class-keyed fragment map.
        // Every activity gets its own dispatcher, but any fragment listed in the map can be
        // injected through it.
        return DispatchingAndroidInjector_Factory.newInstance(fragmentInjectorFactories, Collections.emptyMap());
    }

    /**
     * Called from inject(MyApplication). The lambdas capture this component and read its providers
     * only when an activity is injected.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> activityInjectorFactories() {
        // Each factory ignores the instance passed to create and returns an injector that calls
        // the matching inject method. The outer cast gives the lambda its functional type, and the
        // inner cast types the method reference as the injector that factory returns. A few
        // entries inject inline: CalendarActivity gets a new CalendarViewModel and
        // CalendarRepository per injection, four activities get only a fragment injector, and
        // GatewayActivity's injector does nothing, so its lookup still succeeds.
        return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(84)
                .put(MainActivity.class, injector((AndroidInjector.Factory<MainActivity>) instance -> this::injectMainActivity))
                .put(AddCardActivity.class, injector((AddCardActivitySubcomponent.Builder) instance -> (AddCardActivitySubcomponent) this::injectAddCardActivity))
                .put(CardDepositsActivity.class, injector((CardDepositsMembersInjector.Factory) instance -> (CardDepositsMembersInjector) this::injectCardDepositsActivity))
                .put(ChartsActivity.class, injector((ChartsActivityInjector.ChartsActivityBuilder) instance -> (ChartsActivityInjector) this::injectChartsActivity))
                .put(AccountDetailsActivity.class, injector((AccountDetailsActivitySubcomponent.Builder) instance -> (AccountDetailsActivitySubcomponent) this::injectAccountDetailsActivity))
                .put(CardDetailsActivity.class, injector((CardDetailsMembersInjector.Factory) instance -> (CardDetailsMembersInjector) this::injectCardDetailsActivity))
                .put(CardStatementsActivity.class, injector((CardStatementsActivityInjector.CardStatementsActivityBuilder) instance -> (CardStatementsActivityInjector) this::injectCardStatementsActivity))
                .put(DepositStatementsActivity.class, injector((DepositStatementsActivitySubcomponent.Factory) instance -> (DepositStatementsActivitySubcomponent) this::injectDepositStatementsActivity))
                .put(BillPaymentActivity.class, injector((AndroidInjector.Factory<BillPaymentActivity>) instance -> this::injectBillPaymentActivity))
                .put(AddBillActivity.class, injector((AddBillActivitySubcomponent.Builder) instance -> (AddBillActivitySubcomponent) this::injectAddBillActivity))
                .put(BookletActivity.class, injector((AndroidInjector.Factory<BookletActivity>) instance -> this::injectBookletActivity))
                .put(BookletDetailsActivity.class, injector((AndroidInjector.Factory<BookletDetailsActivity>) instance -> this::injectBookletDetailsActivity))
                .put(ChargePinActivity.class, injector((ChargePinActivityInjector.ChargePinActivityBuilder) instance -> (ChargePinActivityInjector) this::injectChargePinActivity))
                .put(GiftCardActivity.class, injector((GiftCardActivitySubcomponent.Builder) instance -> (GiftCardActivitySubcomponent) this::injectGiftCardActivity))
                .put(InternetPackageActivity.class, injector((InternetPackageActivitySubcomponent.Builder) instance -> (InternetPackageActivitySubcomponent) this::injectInternetPackageActivity))
                .put(TopupActivity.class, injector((TopupActivityInjector.TopupActivityBuilder) instance -> (TopupActivityInjector) this::injectTopupActivity))
                .put(CharityActivity.class, injector((CharityActivityInjector.CharityActivityBuilder) instance -> (CharityActivityInjector) this::injectCharityActivity))
                .put(ChequeServicesActivity.class, injector((ChequeServicesActivityInjector.ChequeServicesActivityBuilder) instance -> (ChequeServicesActivityInjector) this::injectChequeServicesActivity))
                .put(ChequeSheetsActivity.class, injector((ChequeSheetsActivityInjector.ChequeSheetsActivityBuilder) instance -> (ChequeSheetsActivityInjector) this::injectChequeSheetsActivity))
                .put(ContactsActivity.class, injector((ContactsActivityInjector.ContactsActivityBuilder) instance -> (ContactsActivityInjector) this::injectContactsActivity))
                .put(KYCActivity.class, injector((KYCActivitySubcomponent.Builder) instance -> (KYCActivitySubcomponent) this::injectKYCActivity))
                .put(LoanServicesActivity.class, injector((AndroidInjector.Factory<LoanServicesActivity>) instance -> this::injectLoanServicesActivity))
                .put(LoanAutoPayActivity.class, injector((LoanAutoPayActivitySubcomponent.Builder) instance -> (LoanAutoPayActivitySubcomponent) this::injectLoanAutoPayActivity))
                .put(LoanDetailActivity.class, injector((LoanDetailActivitySubcomponent.Builder) instance -> (LoanDetailActivitySubcomponent) this::injectLoanDetailActivity))
                .put(LoanHolderActivity.class, injector((LoanHolderActivitySubcomponent.Builder) instance -> (LoanHolderActivitySubcomponent) this::injectLoanHolderActivity))
                .put(LoanPayActivity.class, injector((AndroidInjector.Factory<LoanPayActivity>) instance -> this::injectLoanPayActivity))
                .put(BankLoginActivity.class, injector((AndroidInjector.Factory<BankLoginActivity>) instance -> this::injectBankLoginActivity))
                .put(BankLoginTicketActivity.class, injector((BankLoginTicketActivityInjector.BankLoginTicketActivityBuilder) instance -> (BankLoginTicketActivityInjector) this::injectBankLoginTicketActivity))
                .put(RegisterActivity.class, injector((AndroidInjector.Factory<RegisterActivity>) instance -> this::injectRegisterActivity))
                .put(VerificationActivity.class, injector((VerificationActivityInjector.VerificationActivityBuilder) instance -> (VerificationActivityInjector) this::injectVerificationActivity))
                .put(AboutUsActivity.class, injector((AboutUsActivitySubcomponent.Builder) instance -> (AboutUsActivitySubcomponent) this::injectAboutUsActivity))
                .put(ActiveSessionsActivity.class, injector((ActiveSessionsActivitySubcomponent.Builder) instance -> (ActiveSessionsActivitySubcomponent) this::injectActiveSessionsActivity))
                .put(ClubActivity.class, injector((ClubActivityInjector.ClubActivityBuilder) instance -> (ClubActivityInjector) this::injectClubActivity))
                .put(SettingsActivity.class, injector((SettingsMembersInjector.Factory) instance -> (SettingsMembersInjector) this::injectSettingsActivity))
                .put(CalendarActivity.class, injector((CalendarMembersInjector.Factory) instance -> (CalendarMembersInjector) target -> co.dalvevel.izmb.ui.more.calendar.CalendarActivityInjector.injectViewModel(target,
                        new viewmodels.CalendarViewModel(new app.repository.CalendarRepository(calendarDaoProvider.get())))))
                .put(AddDestinationActivity.class, injector((AndroidInjector.Factory<AddDestinationActivity>) instance -> this::injectAddDestinationActivity))
                .put(CustomersClubSettingActivity.class, injector((CustomersClubSettingActivitySubcomponent.Factory) instance -> (CustomersClubSettingActivitySubcomponent) this::injectCustomersClubSettingActivity))
                .put(FingerprintLoginSettingsActivity.class, injector((FingerprintLoginSettingsActivitySubcomponent.Factory) instance -> (FingerprintLoginSettingsActivitySubcomponent) this::injectFingerprintLoginSettingsActivity))
                .put(ShortcutSettingsActivity.class, injector((ShortcutSettingsMembersInjector.Factory) instance -> (ShortcutSettingsMembersInjector) this::injectShortcutSettingsActivity))
                .put(ThemeSettingsActivity.class, injector((ThemeSettingsActivityInjector.ThemeSettingsActivityBuilder) instance -> (ThemeSettingsActivityInjector) this::injectThemeSettingsActivity))
                .put(SectionShortcutsActivity.class, injector((SectionShortcutsMembersInjector.Factory) instance -> (SectionShortcutsMembersInjector) this::injectSectionShortcutsActivity))
                .put(PaymentActivity.class, injector((AndroidInjector.Factory<PaymentActivity>) instance -> this::injectPaymentActivity))
                .put(BranchListActivity.class, injector((BranchListMembersInjector.Factory) instance -> (BranchListMembersInjector) this::injectBranchListActivity))
                .put(ChequeBookActivity.class, injector((ChequeBookActivityInjector.ChequeBookActivityBuilder) instance -> (ChequeBookActivityInjector) this::injectChequeBookActivity))
                .put(FinancialAssessmentsActivity.class, injector((FinancialAssessmentsActivitySubcomponent.Factory) instance -> (FinancialAssessmentsActivitySubcomponent) this::injectFinancialAssessmentsActivity))
                .put(VirtualBranchActivity.class, injector((VirtualBranchActivityInjector.VirtualBranchActivityBuilder) instance -> (VirtualBranchActivityInjector) this::injectVirtualBranchActivity))
                .put(RequestFinancialAssessmentActivity.class, injector((AndroidInjector.Factory<RequestFinancialAssessmentActivity>) instance -> this::injectRequestFinancialAssessmentActivity))
                .put(RequestChequeBookActivity.class, injector((AndroidInjector.Factory<RequestChequeBookActivity>) instance -> this::injectRequestChequeBookActivity))
                .put(GenerateBarcodeActivity.class, injector((GenerateBarcodeActivitySubcomponent.Builder) instance -> (GenerateBarcodeActivitySubcomponent) this::injectGenerateBarcodeActivity))
                .put(ScannerActivity.class, injector((ScannerMembersInjector.Factory) instance -> (ScannerMembersInjector) this::injectScannerActivity))
                .put(DigitalSignatureActivity.class, injector((DigitalSignatureActivitySubcomponent.Factory) instance -> (DigitalSignatureActivitySubcomponent) this::injectDigitalSignatureActivity))
                .put(AddNewPassengerActivity.class, injector((AndroidInjector.Factory<AddNewPassengerActivity>) instance -> this::injectAddNewPassengerActivity))
                .put(FlightTicketActivity.class, injector((FlightTicketActivitySubcomponent.Builder) instance -> (FlightTicketActivitySubcomponent) this::injectFlightTicketActivity))
                .put(ReserveFlightActivity.class, injector((AndroidInjector.Factory<ReserveFlightActivity>) instance -> this::injectReserveFlightActivity))
                .put(SelectAirportActivity.class, injector((SelectAirportMembersInjector.Factory) instance -> (SelectAirportMembersInjector) this::injectSelectAirportActivity))
                .put(BankBranchesActivity.class, injector((AndroidInjector.Factory<BankBranchesActivity>) instance -> this::injectBankBranchesActivity))
                .put(BankCalculatorActivity.class, injector((AndroidInjector.Factory<BankCalculatorActivity>) instance -> this::injectBankCalculatorActivity))
                .put(HistoryActivity.class, injector((HistoryActivitySubcomponent.Builder) instance -> (HistoryActivitySubcomponent) this::injectHistoryActivity))
                .put(IbanDepositConverterActivity.class, injector((IbanDepositConverterActivitySubcomponent.Builder) instance -> (IbanDepositConverterActivitySubcomponent) this::injectIbanDepositConverterActivity))
                .put(AddPeyvandCardActivity.class, injector((AndroidInjector.Factory<AddPeyvandCardActivity>) instance -> this::injectAddPeyvandCardActivity))
                .put(VerifyPeyvandCardActivity.class, injector((VerifyPeyvandCardActivityInjector.VerifyPeyvandCardActivityBuilder) instance -> (VerifyPeyvandCardActivityInjector) this::injectVerifyPeyvandCardActivity))
                .put(CardTransferActivity.class, injector((CardTransferActivityInjector.CardTransferActivityBuilder) instance -> (CardTransferActivityInjector) this::injectCardTransferActivity))
                .put(DepositTransferActivity.class, injector((DepositTransferActivitySubcomponent.Factory) instance -> (DepositTransferActivitySubcomponent) this::injectDepositTransferActivity))
                .put(PolTransferActivity.class, injector((AndroidInjector.Factory<PolTransferActivity>) instance -> this::injectPolTransferActivity))
                .put(ReceiptActivity.class, injector((ReceiptActivityInjector.ReceiptActivityBuilder) instance -> (ReceiptActivityInjector) this::injectReceiptActivity))
                .put(AutoTransferDetailsActivity.class, injector((AndroidInjector.Factory<AutoTransferDetailsActivity>) instance -> this::injectAutoTransferDetailsActivity))
                .put(BatchTransferDestinationsActivity.class, injector((AndroidInjector.Factory<BatchTransferDestinationsActivity>) instance -> this::injectBatchTransferDestinationsActivity))
                .put(BookletSignersActivity.class, injector((BookletSignersMembersInjector.Factory) instance -> (BookletSignersMembersInjector) this::injectBookletSignersActivity))
                .put(CardDestinationHolderActivity.class, injector((CardDestinationHolderMembersInjector.Factory) instance -> (CardDestinationHolderMembersInjector) this::injectCardDestinationHolderActivity))
                .put(CardInfoActivity.class, injector((CardInfoMembersInjector.Factory) instance -> (CardInfoMembersInjector) this::injectCardInfoActivity))
                .put(DepositDestinationHolderActivity.class, injector((DepositDestinationHolderActivitySubcomponent.Factory) instance -> (DepositDestinationHolderActivitySubcomponent) this::injectDepositDestinationHolderActivity))
                .put(TransferPasswordActivity.class, injector((TransferPasswordActivityInjector.TransferPasswordActivityBuilder) instance -> (TransferPasswordActivityInjector) this::injectTransferPasswordActivity))
                .put(DestinationsActivity.class, injector((DestinationsActivitySubcomponent.Factory) instance -> (DestinationsActivitySubcomponent) this::injectDestinationsActivity))
                .put(ManageMBAccountActivity.class, injector((AndroidInjector.Factory<ManageMBAccountActivity>) instance -> target ->
                        ManageMBAccountActivityMembersInjector.injectFragmentInjector(target, fragmentInjector())))
                .put(NotificationsActivity.class, injector((AndroidInjector.Factory<NotificationsActivity>) instance -> target ->
                        NotificationsActivityMembersInjector.injectFragmentInjector(target, fragmentInjector())))
                .put(SectionBrowserActivity.class, injector((SectionBrowserMembersInjector.Factory) instance -> (SectionBrowserMembersInjector) this::injectSectionBrowserActivity))
                .put(PeyvandCardsActivity.class, injector((AndroidInjector.Factory<PeyvandCardsActivity>) instance -> this::injectPeyvandCardsActivity))
                .put(CurrencyRatesActivity.class, injector((CurrencyRatesActivitySubcomponent.Factory) instance -> (CurrencyRatesActivitySubcomponent) this::injectCurrencyRatesActivity))
                .put(DepositRatesActivity.class, injector((DepositRatesActivitySubcomponent.Factory) instance -> (DepositRatesActivitySubcomponent) target ->
                        DepositRatesActivityInjector.injectFragmentInjector(target, fragmentInjector())))
                .put(BatchTransferActivity.class, injector((AndroidInjector.Factory<BatchTransferActivity>) instance -> this::injectBatchTransferActivity))
                .put(AutoTransferActivity.class, injector((AndroidInjector.Factory<AutoTransferActivity>) instance -> this::injectAutoTransferActivity))
                .put(AchRtgsHistoryActivity.class, injector((AchRtgsHistoryActivitySubcomponent.Builder) instance -> (AchRtgsHistoryActivitySubcomponent) target ->
                        AchRtgsHistoryInjector.injectFragmentInjector(target, fragmentInjector())))
                .put(GatewayActivity.class, injector((GatewayActivitySubcomponent.Builder) instance -> (GatewayActivitySubcomponent) target -> { }))
                .build();
    }

    /**
     * Built once, from the constructor, into fragmentInjectorFactories.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> fragmentInjectorFactories() {
        // Entries follow the activity map's form. The back and front card-capture and the upload
        // and capture video fragments get only the response handler, assigned to their field.
        // InquiryWithCardFragment gets it through its setter, and ValidCardsDialog gets only the
        // view-model factory. DepositStatementFilterFragment, LivenessFragment and
        // VideoReviewFragment have injectors that do nothing, so their injection resolves without
        // setting anything.
        return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(63)
                .put(BankFragment.class, injector((BankFragmentMembersInjector.Factory) instance -> (BankFragmentMembersInjector) this::injectBankFragment))
                .put(BankDepositsFragment.class, injector((AndroidInjector.Factory<BankDepositsFragment>) instance -> this::injectBankDepositsFragment))
                .put(CardInfoDialog.class, injector((CardInfoDialogMembersInjector.Factory) instance -> (CardInfoDialogMembersInjector) this::injectCardInfoDialog))
                .put(CardAddDepositDialog.class, injector((CardAddDepositDialogMembersInjector.Factory) instance -> (CardAddDepositDialogMembersInjector) this::injectCardAddDepositDialog))
                .put(DepositStatementFilterFragment.class, injector((DepositStatementFilterFragmentSubcomponent.Factory) instance -> (DepositStatementFilterFragmentSubcomponent) target -> { }))
                .put(DepositStatementListFragment.class, injector((DepositStatementListFragmentSubcomponent.Factory) instance -> (DepositStatementListFragmentSubcomponent) this::injectDepositStatementListFragment))
                .put(BankServicesFragment.class, injector((BankServicesFragmentMembersInjector.Factory) instance -> (BankServicesFragmentMembersInjector) this::injectBankServicesFragment))
                .put(GiftCardChargeFragment.class, injector((GiftCardChargeFragmentSubcomponent.Factory) instance -> (GiftCardChargeFragmentSubcomponent) this::injectGiftCardChargeFragment))
                .put(DigitalSignatureStatusFragment.class, injector((DigitalSignatureStatusFragmentSubcomponent.Factory) instance -> (DigitalSignatureStatusFragmentSubcomponent) this::injectDigitalSignatureStatusFragment))
                .put(DigitalSignaturePaymentFragment.class, injector((DigitalSignaturePaymentFragmentSubcomponent.Factory) instance -> (DigitalSignaturePaymentFragmentSubcomponent) this::injectDigitalSignaturePaymentFragment))
                .put(DigitalSignatureReceiptFragment.class, injector((DigitalSignatureReceiptFragmentSubcomponent.Factory) instance -> (DigitalSignatureReceiptFragmentSubcomponent) this::injectDigitalSignatureReceiptFragment))
                .put(SignDocumentFragment.class, injector((SignDocumentFragmentMembersInjector.Factory) instance -> (SignDocumentFragmentMembersInjector) this::injectSignDocumentFragment))
                .put(PinHistoryFragment.class, injector((AndroidInjector.Factory<PinHistoryFragment>) instance -> this::injectPinHistoryFragment))
                .put(PinPurchaseFragment.class, injector((AndroidInjector.Factory<PinPurchaseFragment>) instance -> this::injectPinPurchaseFragment))
                .put(ChequeBookRequestDialog.class, injector((ChequeBookRequestDialogInjector.ChequeBookRequestDialogBuilder) instance -> (ChequeBookRequestDialogInjector) this::injectChequeBookRequestDialog))
                .put(ChequeBooksFragment.class, injector((ChequeBooksFragmentInjector.ChequeBooksFragmentBuilder) instance -> (ChequeBooksFragmentInjector) this::injectChequeBooksFragment))
                .put(ChequeSheetBlockDialog.class, injector((ChequeSheetBlockDialogInjector.ChequeSheetBlockDialogBuilder) instance -> (ChequeSheetBlockDialogInjector) this::injectChequeSheetBlockDialog))
                .put(ChequeSheetRegisterDialog.class, injector((ChequeSheetRegisterDialogInjector.ChequeSheetRegisterDialogBuilder) instance -> (ChequeSheetRegisterDialogInjector) this::injectChequeSheetRegisterDialog))
                .put(ChequeTransferredFragment.class, injector((ChequeTransferredFragmentInjector.ChequeTransferredFragmentBuilder) instance -> (ChequeTransferredFragmentInjector) this::injectChequeTransferredFragment))
                .put(BackCardCaptureFragment.class, injector((AndroidInjector.Factory<BackCardCaptureFragment>) instance -> target ->
                        target.responseHandler = responseHandlerProvider.get()))
                .put(FrontCardCaptureFragment.class, injector((FrontCardCaptureFragmentSubcomponent.Factory) instance -> (FrontCardCaptureFragmentSubcomponent) target ->
                        target.responseHandler = responseHandlerProvider.get()))
                .put(InitKycFragment.class, injector((InitKycFragmentSubcomponent.Builder) instance -> (InitKycFragmentSubcomponent) this::injectInitKycFragment))
                .put(InquiryWithCardFragment.class, injector((InquiryWithCardFragmentSubcomponent.Builder) instance -> (InquiryWithCardFragmentSubcomponent) target ->
                        target.setResponseHandler(responseHandlerProvider.get())))
                .put(InquiryWithReferenceFragment.class, injector((InquiryWithReferenceFragmentSubcomponent.Builder) instance -> (InquiryWithReferenceFragmentSubcomponent) this::injectInquiryWithReferenceFragment))
                .put(LivenessFragment.class, injector((LivenessFragmentSubcomponent.Factory) instance -> (LivenessFragmentSubcomponent) target -> { }))
                .put(MatchingFragment.class, injector((AndroidInjector.Factory<MatchingFragment>) instance -> this::injectMatchingFragment))
                .put(SignFragment.class, injector((SignFragmentInjector.SignFragmentBuilder) instance -> (SignFragmentInjector) this::injectSignFragment))
                .put(UploadVideoFragment.class, injector((UploadVideoFragmentMembersInjector.Factory) instance -> (UploadVideoFragmentMembersInjector) target ->
                        target.responseHandler = responseHandlerProvider.get()))
                .put(VideoReviewFragment.class, injector((VideoReviewFragmentMembersInjector.Factory) instance -> (VideoReviewFragmentMembersInjector) target -> { }))
                .put(VideoCaptureFragment.class, injector((VideoCaptureFragmentMembersInjector.Factory) instance -> (VideoCaptureFragmentMembersInjector) target ->
                        target.responseHandler = responseHandlerProvider.get()))
                .put(LoanDetailFragment.class, injector((LoanDetailFragmentSubcomponent.Builder) instance -> (LoanDetailFragmentSubcomponent) this::injectLoanDetailFragment))
                .put(LoanPaymentsFragment.class, injector((LoanPaymentsFragmentSubcomponent.Builder) instance -> (LoanPaymentsFragmentSubcomponent) this::injectLoanPaymentsFragment))
                .put(LoanListFragment.class, injector((LoanListFragmentSubcomponent.Builder) instance -> (LoanListFragmentSubcomponent) this::injectLoanListFragment))
                .put(LoanReadyToPaysFragment.class, injector((LoanReadyToPaysFragmentSubcomponent.Builder) instance -> (LoanReadyToPaysFragmentSubcomponent) this::injectLoanReadyToPaysFragment))
                .put(ModernServicesFragment.class, injector((AndroidInjector.Factory<ModernServicesFragment>) instance -> this::injectModernServicesFragment))
                .put(ChangePasswordFragment.class, injector((ChangePasswordFragmentInjector.ChangePasswordFragmentBuilder) instance -> (ChangePasswordFragmentInjector) this::injectChangePasswordFragment))
                .put(ChangeTransferPasswordFragment.class, injector((ChangeTransferPasswordFragmentInjector.ChangeTransferPasswordFragmentBuilder) instance -> (ChangeTransferPasswordFragmentInjector) this::injectChangeTransferPasswordFragment))
                .put(ChangeUsernameFragment.class, injector((ChangeUsernameFragmentInjector.ChangeUsernameFragmentBuilder) instance -> (ChangeUsernameFragmentInjector) this::injectChangeUsernameFragment))
                .put(ManageMobileBankAccountFragment.class, injector((ManageMobileBankAccountFragmentSubcomponent.Builder) instance -> (ManageMobileBankAccountFragmentSubcomponent) this::injectManageMobileBankAccountFragment))
                .put(MessagesFragment.class, injector((AndroidInjector.Factory<MessagesFragment>) instance -> this::injectMessagesFragment))
                .put(NewsFragment.class, injector((AndroidInjector.Factory<NewsFragment>) instance -> this::injectNewsFragment))
                .put(ScannerFragment.class, injector((AndroidInjector.Factory<ScannerFragment>) instance -> this::injectScannerFragment))
                .put(AddPassengerFragment.class, injector((AndroidInjector.Factory<AddPassengerFragment>) instance -> this::injectAddPassengerFragment))
                .put(AvailableFlightsFragment.class, injector((AndroidInjector.Factory<AvailableFlightsFragment>) instance -> this::injectAvailableFlightsFragment))
                .put(FlightHistoryFragment.class, injector((FlightHistoryFragmentSubcomponent.Factory) instance -> (FlightHistoryFragmentSubcomponent) this::injectFlightHistoryFragment))
                .put(FlightInfoFragment.class, injector((FlightInfoFragmentSubcomponent.Factory) instance -> (FlightInfoFragmentSubcomponent) this::injectFlightInfoFragment))
                .put(ReserveFlightFragment.class, injector((AndroidInjector.Factory<ReserveFlightFragment>) instance -> this::injectReserveFlightFragment))
                .put(SearchFlightFragment.class, injector((AndroidInjector.Factory<SearchFlightFragment>) instance -> this::injectSearchFlightFragment))
                .put(ShowTicketsFragment.class, injector((ShowTicketsFragmentMembersInjector.Factory) instance -> (ShowTicketsFragmentMembersInjector) this::injectShowTicketsFragment))
                .put(ConsecutiveDepositProfitFragment.class, injector((ConsecutiveDepositProfitFragmentInjector.ConsecutiveDepositProfitFragmentBuilder) instance -> (ConsecutiveDepositProfitFragmentInjector) this::injectConsecutiveDepositProfitFragment))
                .put(LongTermProfitFragment.class, injector((LongTermProfitFragmentSubcomponent.Builder) instance -> (LongTermProfitFragmentSubcomponent) this::injectLongTermProfitFragment))
                .put(ShortTermProfitFragment.class, injector((AndroidInjector.Factory<ShortTermProfitFragment>) instance -> this::injectShortTermProfitFragment))
                .put(ShortTermWithRateProfitFragment.class, injector((AndroidInjector.Factory<ShortTermWithRateProfitFragment>) instance -> this::injectShortTermWithRateProfitFragment))
                .put(AutoTransferCalculateDialog.class, injector((AndroidInjector.Factory<AutoTransferCalculateDialog>) instance -> this::injectAutoTransferCalculateDialog))
                .put(AutoTransferCreateFragment.class, injector((AndroidInjector.Factory<AutoTransferCreateFragment>) instance -> this::injectAutoTransferCreateFragment))
                .put(AutoTransferStatementsFragment.class, injector((AndroidInjector.Factory<AutoTransferStatementsFragment>) instance -> this::injectAutoTransferStatementsFragment))
                .put(BatchTransferDestinationDialog.class, injector((BatchTransferDestinationDialogMembersInjector.Factory) instance -> (BatchTransferDestinationDialogMembersInjector) this::injectBatchTransferDestinationDialog))
                .put(DestinationsDialogFragment.class, injector((DestinationsDialogFragmentSubcomponent.Factory) instance -> (DestinationsDialogFragmentSubcomponent) this::injectDestinationsDialogFragment))
                .put(AchHistoryFragment.class, injector((AndroidInjector.Factory<AchHistoryFragment>) instance -> this::injectAchHistoryFragment))
                .put(InterbankFilterDialogFragment.class, injector((InterbankFilterDialogFragmentSubcomponent.Builder) instance -> (InterbankFilterDialogFragmentSubcomponent) this::injectInterbankFilterDialogFragment))
                .put(RtgsHistoryFragment.class, injector((AndroidInjector.Factory<RtgsHistoryFragment>) instance -> this::injectRtgsHistoryFragment))
                .put(CardChangePinDialog.class, injector((CardChangePinDialogMembersInjector.Factory) instance -> (CardChangePinDialogMembersInjector) this::injectCardChangePinDialog))
                .put(ValidCardsDialog.class, injector((ValidCardsDialogMembersInjector.Factory) instance -> (ValidCardsDialogMembersInjector)
                        dialog -> ValidCardsDialogInjector.injectViewModelFactory(dialog, viewModelFactoryProvider.get())))
                .put(MoreFragment.class, injector((AndroidInjector.Factory<MoreFragment>) instance -> this::injectMoreFragment))
                .build();
    }

    /**
     * MainActivity gets a fresh fragment dispatcher and the shared view-model factory. Any
     * fragment it hosts that is listed in fragmentInjectorFactories can then be injected.
     */
    private void injectMainActivity(MainActivity instance) {
        MainActivityInjector.setFragmentInjector(instance, fragmentInjector());
        MainActivityInjector.setViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * Only the shared CardRepository is set; this activity receives neither a view-model factory
     * nor a fragment dispatcher.
     */
    private void injectAddCardActivity(AddCardActivity instance) {
        AddCardActivityInjector.setCardRepository(instance, cardRepositoryProvider.get());
    }

    /**
     * Sets the fragment dispatcher, the response handler and the shared view-model factory, in
     * that order, through the activity's members-injector class.
     */
    private void injectCardDepositsActivity(CardDepositsActivity instance) {
        CardDepositsActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjector());
        CardDepositsActivity_MembersInjector.injectResponseHandler(instance, responseHandlerProvider.get());
        CardDepositsActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * ChartViewModel and its turnovers repository are built with new on every injection from the
     * deposit service and error mapper providers. No ViewModelProvider holds this instance.
     */
    private void injectChartsActivity(ChartsActivity instance) {
        ChartsActivityBinder.setViewModel(instance, new viewmodel.ChartViewModel(
                TurnoversRepositoryFactory.create(depositServiceProvider, errorMapperProvider).get()));
        ChartsActivityBinder.setResponseHandler(instance, responseHandlerProvider.get());
    }

    /**
     * The setter injectPreferences is handed the response handler, as it is named. The activity
     * also receives the fragment dispatcher and the shared factory.
     */
    private void injectAccountDetailsActivity(AccountDetailsActivity instance) {
        AccountDetailsFieldInjector.injectFragmentInjector(instance, fragmentInjector());
        AccountDetailsFieldInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        AccountDetailsFieldInjector.injectPreferences(instance, responseHandlerProvider.get());
    }

    /**
     * injectDepositViewModel gets an app.deposits.viewmodel.DepositViewModel from a direct create
     * call on the shared factory, so it is a new instance per injection rather than one kept by a
     * ViewModelProvider. injectCardViewModel receives the DepositsViewModel provider's result.
     */
    private void injectCardDetailsActivity(CardDetailsActivity instance) {
        CardDetailsFieldInjector.injectFragmentInjector(instance, fragmentInjector());
        CardDetailsFieldInjector.injectCardViewModel(instance, depositsViewModelProvider.get());
        CardDetailsFieldInjector.injectDepositViewModel(instance, viewModelFactoryProvider.get().create(app.deposits.viewmodel.DepositViewModel.class));
        CardDetailsFieldInjector.injectPreferences(instance, responseHandlerProvider.get());
    }

    /**
     * setCardService receives the response handler, as it is named, alongside the fragment
     * dispatcher and the shared factory.
     */
    private void injectCardStatementsActivity(CardStatementsActivity instance) {
        CardStatementsActivityFieldSetter.setFragmentInjector(instance, fragmentInjector());
        CardStatementsActivityFieldSetter.setCardService(instance, responseHandlerProvider.get());
        CardStatementsActivityFieldSetter.setViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * Only the fragment dispatcher and the shared view-model factory are set; no response handler
     * is given to this activity.
     */
    private void injectDepositStatementsActivity(DepositStatementsActivity instance) {
        DepositStatementsActivityFieldSetter.setFragmentInjector(instance, fragmentInjector());
        DepositStatementsActivityFieldSetter.setViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * setLiveResponseHandler receives the response handler, set after the dispatcher and the
     * shared factory.
     */
    private void injectBillPaymentActivity(BillPaymentActivity instance) {
        BillPaymentActivityFieldSetter.setFragmentInjector(instance, fragmentInjector());
        BillPaymentActivityFieldSetter.setViewModelFactory(instance, viewModelFactoryProvider.get());
        BillPaymentActivityFieldSetter.setLiveResponseHandler(instance, responseHandlerProvider.get());
    }

    /**
     * Only the shared view-model factory is set; the activity gets no fragment dispatcher.
     */
    private void injectAddBillActivity(AddBillActivity instance) {
        AddBillActivityInjector.setViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * injectNavigator receives the response handler, as it is named, after the dispatcher and the
     * shared factory.
     */
    private void injectBookletActivity(BookletActivity instance) {
        BookletActivityInjector.injectFragmentInjector(instance, fragmentInjector());
        BookletActivityInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        BookletActivityInjector.injectNavigator(instance, responseHandlerProvider.get());
    }

    /**
     * injectViewModelFactory here receives a BookletViewModel built with new over the shared
     * booklet repository. Each injection therefore gives a new view model, not the factory.
     */
    private void injectBookletDetailsActivity(BookletDetailsActivity instance) {
        BookletDetailsActivityInjector.injectNavigator(instance, responseHandlerProvider.get());
        BookletDetailsActivityInjector.injectViewModelFactory(instance, new viewmodel.BookletViewModel(bookletRepositoryProvider.get()));
    }

    /**
     * injectFactory receives the analytics tracker, as it is named. The fragment dispatcher lets
     * the pin fragments in the map be injected under this activity.
     */
    private void injectChargePinActivity(ChargePinActivity instance) {
        co.dalvevel.izmb.ui.charge.ChargePinActivityInjector.injectFactory(instance, analyticsTrackerProvider.get());
        co.dalvevel.izmb.ui.charge.ChargePinActivityInjector.injectFragmentInjector(instance, fragmentInjector());
    }

    /**
     * Only a fragment dispatcher is set, so this activity's fragments carry their own
     * dependencies, such as GiftCardChargeFragment's setters.
     */
    private void injectGiftCardActivity(GiftCardActivity instance) {
        GiftCardActivityInjector.injectFragmentInjector(instance, fragmentInjector());
    }

    /**
     * Builds a new InternetPackageViewModel and InternetPackageRepository on every injection. The
     * package service is asked from the module against the shared Retrofit, and a fresh
     * ProgressState is used. The card repository and DepositsViewModel are the shared or provider
     * instances.
     */
    private void injectInternetPackageActivity(InternetPackageActivity instance) {
        InternetPackageActivityInjector.injectSourceViewModel(instance, depositsViewModelProvider.get());
        InternetPackageActivityInjector.injectFactory(instance, new viewmodel.InternetPackageViewModel(new app.repository.InternetPackageRepository(
                bankDaoProvider.get(), apiServiceModule.provideInternetPackageService(retrofitProvider.get()), userDaoProvider.get(),
                progressStateProvider.get(), errorMapperProvider.get()), cardRepositoryProvider.get()));
        InternetPackageActivityInjector.injectFragmentInjector(instance, fragmentInjector());
        InternetPackageActivityInjector.injectResponseHandler(instance, responseHandlerProvider.get());
    }

    /**
     * injectFactory receives the shared view-model factory here, unlike in ChargePinActivity,
     * where the same-named setter gets the tracker.
     */
    private void injectTopupActivity(TopupActivity instance) {
        co.dalvevel.izmb.ui.charge.TopupActivityInjector.injectFragmentInjector(instance, fragmentInjector());
        co.dalvevel.izmb.ui.charge.TopupActivityInjector.injectFactory(instance, viewModelFactoryProvider.get());
        co.dalvevel.izmb.ui.charge.TopupActivityInjector.injectResponseHandler(instance, responseHandlerProvider.get());
    }

    /**
     * setDialogHandler receives the analytics tracker and setAmountFormatter the amount-in-words
     * helper, as they are named.
     */
    private void injectCharityActivity(CharityActivity instance) {
        CharityActivityFieldSetters.setDialogHandler(instance, analyticsTrackerProvider.get());
        CharityActivityFieldSetters.setResponseHandler(instance, responseHandlerProvider.get());
        CharityActivityFieldSetters.setAmountFormatter(instance, amountInWordsProvider.get());
        CharityActivityFieldSetters.setViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * Only the tracker and a fragment dispatcher. The cheque books and transferred fragments get
     * their view-model factory through their own injectors.
     */
    private void injectChequeServicesActivity(ChequeServicesActivity instance) {
        co.dalvevel.izmb.ui.cheque.ChequeServicesActivityInjector.setTracker(instance, analyticsTrackerProvider.get());
        co.dalvevel.izmb.ui.cheque.ChequeServicesActivityInjector.setSupportFragmentInjector(instance, fragmentInjector());
    }

    /**
     * Sets the dispatcher, the response handler and the shared factory. The cheque sheet dialogs
     * are injected separately through the fragment map.
     */
    private void injectChequeSheetsActivity(ChequeSheetsActivity instance) {
        co.dalvevel.izmb.ui.cheque.sheets.ChequeSheetsActivityInjector.setFragmentInjector(instance, fragmentInjector());
        co.dalvevel.izmb.ui.cheque.sheets.ChequeSheetsActivityInjector.setResponseHandler(instance, responseHandlerProvider.get());
        co.dalvevel.izmb.ui.cheque.sheets.ChequeSheetsActivityInjector.setViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * Only the shared view-model factory is set, which serves the ContactsViewModel entry.
     */
    private void injectContactsActivity(ContactsActivity instance) {
        ContactsActivityHelper.setFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * KYC step fragments resolve through this fresh dispatcher. Several of them are filled inline
     * in the fragment map or injected with nothing.
     */
    private void injectKYCActivity(KYCActivity instance) {
        KYCActivityFieldInjector.setFragmentInjector(instance, fragmentInjector());
        KYCActivityFieldInjector.setViewModelFactory(instance, viewModelFactoryProvider.get());
        KYCActivityFieldInjector.setResponseHandler(instance, responseHandlerProvider.get());
    }

    /**
     * Only a fragment dispatcher; the loan fragments in the map each receive their own tracker,
     * handler and factory.
     */
    private void injectLoanServicesActivity(LoanServicesActivity instance) {
        LoanServicesInjection.setFragmentInjector(instance, fragmentInjector());
    }

    /**
     * Same three dependencies as LoanDetailActivity: fragment dispatcher, response handler and the
     * shared factory.
     */
    private void injectLoanAutoPayActivity(LoanAutoPayActivity instance) {
        LoanAutoPayActivityInjector.injectFragmentInjector(instance, fragmentInjector());
        LoanAutoPayActivityInjector.injectResponseHandler(instance, responseHandlerProvider.get());
        LoanAutoPayActivityInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * The shared view-model factory serves LoanDetailViewModel from the loan repository; the
     * fragments hosted here get the same factory through their own injectors.
     */
    private void injectLoanDetailActivity(LoanDetailActivity instance) {
        LoanDetailActivityInjector.injectFragmentInjector(instance, fragmentInjector());
        LoanDetailActivityInjector.injectResponseHandler(instance, responseHandlerProvider.get());
        LoanDetailActivityInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * No fragment dispatcher is set; only the response handler and the shared factory are given.
     */
    private void injectLoanHolderActivity(LoanHolderActivity instance) {
        LoanHolderInjector.setResponseHandler(instance, responseHandlerProvider.get());
        LoanHolderInjector.setViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * setPayResponseHandler receives the response handler and setAmountFormatter the
     * amount-in-words helper, as they are named.
     */
    private void injectLoanPayActivity(LoanPayActivity instance) {
        LoanPayInjector.setFragmentInjector(instance, fragmentInjector());
        LoanPayInjector.setPayResponseHandler(instance, responseHandlerProvider.get());
        LoanPayInjector.setAmountFormatter(instance, amountInWordsProvider.get());
        LoanPayInjector.setViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * Gets view models directly rather than a factory: injectUserSession receives a
     * screen.HomeViewModel and injectLoginService a SessionViewModel, both from unwrapped
     * providers.
     */
    private void injectBankLoginActivity(BankLoginActivity instance) {
        BankLoginActivityFieldSetter.injectUserSession(instance, screenHomeViewModelProvider.get());
        BankLoginActivityFieldSetter.injectLoginService(instance, sessionViewModelProvider.get());
    }

    /**
     * Only the shared view-model factory is set.
     */
    private void injectBankLoginTicketActivity(BankLoginTicketActivity instance) {
        BankLoginTicketActivityFieldSetter.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * Only the shared view-model factory is set, as for BankLoginTicketActivity.
     */
    private void injectRegisterActivity(RegisterActivity instance) {
        RegisterActivityFieldSetter.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * Sets the response handler, then the shared factory; no fragment dispatcher.
     */
    private void injectVerificationActivity(VerificationActivity instance) {
        VerificationActivityFieldSetter.injectResponseHandler(instance, responseHandlerProvider.get());
        VerificationActivityFieldSetter.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * injectAboutService receives the device info, as it is named. AboutUsViewModel itself comes
     * from the shared factory.
     */
    private void injectAboutUsActivity(AboutUsActivity instance) {
        AboutUsActivityMembersInjector.injectFragmentInjector(instance, fragmentInjector());
        AboutUsActivityMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        AboutUsActivityMembersInjector.injectAboutService(instance, deviceInfoProvider.get());
    }

    /**
     * injectSessionService receives the device info, as it is named, after the dispatcher, the
     * shared factory and the response handler.
     */
    private void injectActiveSessionsActivity(ActiveSessionsActivity instance) {
        ActiveSessionsActivityMembersInjector.injectFragmentInjector(instance, fragmentInjector());
        ActiveSessionsActivityMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        ActiveSessionsActivityMembersInjector.injectResponseHandler(instance, responseHandlerProvider.get());
        ActiveSessionsActivityMembersInjector.injectSessionService(instance, deviceInfoProvider.get());
    }

    /**
     * injectClubRepository receives the response handler, and injectClubService a ClubViewModel
     * built with new over the account repository on every injection.
     */
    private void injectClubActivity(ClubActivity instance) {
        ClubActivityMembersInjector.injectFragmentInjector(instance, fragmentInjector());
        ClubActivityMembersInjector.injectClubRepository(instance, responseHandlerProvider.get());
        ClubActivityMembersInjector.injectClubService(instance, new club.ClubViewModel(accountRepositoryProvider.get()));
    }

    /**
     * Only the shared view-model factory is set.
     */
    private void injectSettingsActivity(SettingsActivity instance) {
        SettingsActivityMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * setRepository receives the shared destination repository directly; no view-model factory is
     * given.
     */
    private void injectAddDestinationActivity(AddDestinationActivity instance) {
        AddDestinationActivityAccessor.setResponseHandler(instance, responseHandlerProvider.get());
        AddDestinationActivityAccessor.setRepository(instance, destinationRepositoryProvider.get());
    }

    /**
     * Gets two view models directly. setPreferencesViewModel receives a screen.HomeViewModel, and
     * setSettingsViewModel a new ShortcutSettingsViewModel from its unwrapped provider.
     */
    private void injectCustomersClubSettingActivity(CustomersClubSettingActivity instance) {
        CustomersClubSettingInjector.setFragmentInjector(instance, fragmentInjector());
        CustomersClubSettingInjector.setPreferencesViewModel(instance, screenHomeViewModelProvider.get());
        CustomersClubSettingInjector.setSettingsViewModel(instance, shortcutSettingsViewModelProvider.get());
    }

    /**
     * Only the shared view-model factory is set.
     */
    private void injectFingerprintLoginSettingsActivity(FingerprintLoginSettingsActivity instance) {
        FingerprintLoginSettingsInjector.setViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * The factory given here includes the ShortcutSettingsViewModel entry, which builds a new view
     * model per create.
     */
    private void injectShortcutSettingsActivity(ShortcutSettingsActivity instance) {
        ShortcutSettingsInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * Only the shared view-model factory is set.
     */
    private void injectThemeSettingsActivity(ThemeSettingsActivity instance) {
        ThemeSettingsInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * Only the shared view-model factory is set.
     */
    private void injectSectionShortcutsActivity(SectionShortcutsActivity instance) {
        SectionShortcutsInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * injectPaymentViewModel gets a PurchaseViewModel from a direct create call. That entry also
     * builds a new purchase repository, so each injection makes both anew.
     */
    private void injectPaymentActivity(PaymentActivity instance) {
        PaymentActivityInjector.injectLiveResponseHandler(instance, responseHandlerProvider.get());
        PaymentActivityInjector.injectDepositsViewModel(instance, depositsViewModelProvider.get());
        PaymentActivityInjector.injectPaymentViewModel(instance, viewModelFactoryProvider.get().create(co.dalvevel.izmb.ui.mpg.PurchaseViewModel.class));
    }

    /**
     * injectBranchViewModel receives the shared BranchRepository, as it is named, not a view
     * model.
     */
    private void injectBranchListActivity(BranchListActivity instance) {
        BranchListActivityInjector.injectBranchViewModel(instance, branchRepositoryProvider.get());
    }

    /**
     * injectChequeViewModel receives the shared OTC repository, as it is named.
     */
    private void injectChequeBookActivity(ChequeBookActivity instance) {
        co.dalvevel.izmb.ui.otc.ChequeBookActivityInjector.injectResponseHandler(instance, responseHandlerProvider.get());
        co.dalvevel.izmb.ui.otc.ChequeBookActivityInjector.injectChequeViewModel(instance, otcRepositoryProvider.get());
    }

    /**
     * injectAssessmentViewModel receives the shared OTC repository, as it is named, then the
     * response handler.
     */
    private void injectFinancialAssessmentsActivity(FinancialAssessmentsActivity instance) {
        FinancialAssessmentsActivityInjector.injectAssessmentViewModel(instance, otcRepositoryProvider.get());
        FinancialAssessmentsActivityInjector.injectResponseHandler(instance, responseHandlerProvider.get());
    }

    /**
     * injectVirtualBranchViewModel receives a screen.HomeViewModel from its unwrapped provider.
     */
    private void injectVirtualBranchActivity(VirtualBranchActivity instance) {
        co.dalvevel.izmb.ui.otc.VirtualBranchActivityInjector.injectVirtualBranchViewModel(instance, screenHomeViewModelProvider.get());
    }

    /**
     * injectCurrencyRepository receives the DepositsViewModel provider's result, and injectService
     * the shared OTC repository, as they are named.
     */
    private void injectRequestFinancialAssessmentActivity(RequestFinancialAssessmentActivity instance) {
        RequestFinancialAssessmentActivityInjector.injectService(instance, otcRepositoryProvider.get());
        RequestFinancialAssessmentActivityInjector.injectCurrencyRepository(instance, depositsViewModelProvider.get());
        RequestFinancialAssessmentActivityInjector.injectLiveHandler(instance, responseHandlerProvider.get());
    }

    /**
     * setDepositRepository receives DepositsViewModel and setChequeBookApi the shared OTC
     * repository, as they are named.
     */
    private void injectRequestChequeBookActivity(RequestChequeBookActivity instance) {
        RequestChequeBookFieldSetter.setDepositRepository(instance, depositsViewModelProvider.get());
        RequestChequeBookFieldSetter.setLiveResponseHelper(instance, responseHandlerProvider.get());
        RequestChequeBookFieldSetter.setChequeBookApi(instance, otcRepositoryProvider.get());
    }

    /**
     * injectSessionManager receives a screen.HomeViewModel, as it is named, along with
     * DepositsViewModel.
     */
    private void injectGenerateBarcodeActivity(GenerateBarcodeActivity instance) {
        GenerateBarcodeActivityInjector.injectDepositsViewModel(instance, depositsViewModelProvider.get());
        GenerateBarcodeActivityInjector.injectSessionManager(instance, screenHomeViewModelProvider.get());
    }

    /**
     * Only a fragment dispatcher. ScannerFragment gets its factory and result handler through its
     * own injector.
     */
    private void injectScannerActivity(ScannerActivity instance) {
        ScannerActivityInjector.injectFragmentInjector(instance, fragmentInjector());
    }

    /**
     * Only a fragment dispatcher. The signature status, payment, receipt and sign-document
     * fragments are injected through the fragment map.
     */
    private void injectDigitalSignatureActivity(DigitalSignatureActivity instance) {
        DigitalSignatureActivityInjector.injectFragmentInjector(instance, fragmentInjector());
    }

    /**
     * injectRepository receives the shared FlightRepository, the same instance the flight
     * fragments get.
     */
    private void injectAddNewPassengerActivity(AddNewPassengerActivity instance) {
        AddNewPassengerActivityInjector.injectRepository(instance, flightRepositoryProvider.get());
    }

    /**
     * Only a fragment dispatcher; the flight fragments it may host are in the fragment map.
     */
    private void injectFlightTicketActivity(FlightTicketActivity instance) {
        FlightTicketActivityInjector.injectFragmentInjector(instance, fragmentInjector());
    }

    /**
     * Only a fragment dispatcher is set through this activity's members-injector class.
     */
    private void injectReserveFlightActivity(ReserveFlightActivity instance) {
        ReserveFlightActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjector());
    }

    /**
     * injectViewModelFactory receives the shared FlightRepository, as it is named.
     */
    private void injectSelectAirportActivity(SelectAirportActivity instance) {
        SelectAirportActivity_MembersInjector.injectViewModelFactory(instance, flightRepositoryProvider.get());
    }

    /**
     * Sets the dispatcher, the shared factory and the response handler. The factory's
     * BranchViewModel entry uses the shared BranchRepository.
     */
    private void injectBankBranchesActivity(BankBranchesActivity instance) {
        BankBranchesActivityInjector.injectFragmentInjector(instance, fragmentInjector());
        BankBranchesActivityInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        BankBranchesActivityInjector.injectResponseHandler(instance, responseHandlerProvider.get());
    }

    /**
     * The dispatcher serves the profit calculator fragments in the map; the shared factory carries
     * the bank calculator view models.
     */
    private void injectBankCalculatorActivity(BankCalculatorActivity instance) {
        BankCalculatorActivityInjector.injectFragmentInjector(instance, fragmentInjector());
        BankCalculatorActivityInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * injectFilterListener receives the analytics tracker, as it is named. The factory serves
     * HistoryViewModel from the transaction repository.
     */
    private void injectHistoryActivity(HistoryActivity instance) {
        HistoryActivityInjector.injectFragmentInjector(instance, fragmentInjector());
        HistoryActivityInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        HistoryActivityInjector.injectResponseHandler(instance, responseHandlerProvider.get());
        HistoryActivityInjector.injectFilterListener(instance, analyticsTrackerProvider.get());
    }

    /**
     * injectChildInjector receives the fragment dispatcher, as it is named, followed by the
     * response handler and the shared factory.
     */
    private void injectIbanDepositConverterActivity(IbanDepositConverterActivity instance) {
        IbanDepositConverterActivityInjector.injectChildInjector(instance, fragmentInjector());
        IbanDepositConverterActivityInjector.injectResponseHandler(instance, responseHandlerProvider.get());
        IbanDepositConverterActivityInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * injectLiveHandler receives the response handler; the factory serves CardRegisterViewModel.
     */
    private void injectAddPeyvandCardActivity(AddPeyvandCardActivity instance) {
        AddPeyvandCardActivityInjector.injectLiveHandler(instance, responseHandlerProvider.get());
        AddPeyvandCardActivityInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * Same pair as AddPeyvandCardActivity, set through the injector class in its own package.
     */
    private void injectVerifyPeyvandCardActivity(VerifyPeyvandCardActivity instance) {
        co.dalvevel.izmb.ui.tools.peyvand.addition.VerifyPeyvandCardActivityInjector.injectLiveHandler(instance, responseHandlerProvider.get());
        co.dalvevel.izmb.ui.tools.peyvand.addition.VerifyPeyvandCardActivityInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * injectTransferFactory receives the tracker and injectTransferViewModelFactory the
     * amount-in-words helper, as they are named. The real factory comes last.
     */
    private void injectCardTransferActivity(CardTransferActivity instance) {
        CardTransferInjector.injectTransferFactory(instance, analyticsTrackerProvider.get());
        CardTransferInjector.injectFragmentInjector(instance, fragmentInjector());
        CardTransferInjector.injectResponseHandler(instance, responseHandlerProvider.get());
        CardTransferInjector.injectTransferViewModelFactory(instance, amountInWordsProvider.get());
        CardTransferInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * Same five setters and arguments as CardTransferActivity, through DepositTransferInjector.
     */
    private void injectDepositTransferActivity(DepositTransferActivity instance) {
        DepositTransferInjector.injectTransferFactory(instance, analyticsTrackerProvider.get());
        DepositTransferInjector.injectFragmentInjector(instance, fragmentInjector());
        DepositTransferInjector.injectResponseHandler(instance, responseHandlerProvider.get());
        DepositTransferInjector.injectTransferViewModelFactory(instance, amountInWordsProvider.get());
        DepositTransferInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * Only the response handler and the shared factory; no tracker or fragment dispatcher.
     */
    private void injectPolTransferActivity(PolTransferActivity instance) {
        PolTransferInjector.injectResponseHandler(instance, responseHandlerProvider.get());
        PolTransferInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * injectAccountRepository receives the DepositsViewModel provider's result, as it is named.
     */
    private void injectReceiptActivity(ReceiptActivity instance) {
        co.dalvevel.izmb.ui.transfer.ReceiptActivityInjector.injectAccountRepository(instance, depositsViewModelProvider.get());
    }

    /**
     * setApiHandler receives the response handler. The auto transfer fragments resolve through the
     * dispatcher.
     */
    private void injectAutoTransferDetailsActivity(AutoTransferDetailsActivity instance) {
        AutoTransferDetailsActivityInjector.setFragmentInjector(instance, fragmentInjector());
        AutoTransferDetailsActivityInjector.setApiHandler(instance, responseHandlerProvider.get());
        AutoTransferDetailsActivityInjector.setViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * setTransferHandler receives the amount-in-words helper and setAnalytics the tracker. The
     * factory's batch transfer entry builds a new FileRepository per view model.
     */
    private void injectBatchTransferDestinationsActivity(BatchTransferDestinationsActivity instance) {
        BatchTransferDestinationsActivity_Injector.setAnalytics(instance, analyticsTrackerProvider.get());
        BatchTransferDestinationsActivity_Injector.setFragmentInjector(instance, fragmentInjector());
        BatchTransferDestinationsActivity_Injector.setLiveResponseHandler(instance, responseHandlerProvider.get());
        BatchTransferDestinationsActivity_Injector.setTransferHandler(instance, amountInWordsProvider.get());
        BatchTransferDestinationsActivity_Injector.setViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * setViewModelFactory receives a BookletViewModel built with new over the shared booklet
     * repository, once per injection.
     */
    private void injectBookletSignersActivity(BookletSignersActivity instance) {
        BookletSignersActivityInjector.setResponseHandler(instance, responseHandlerProvider.get());
        BookletSignersActivityInjector.setViewModelFactory(instance, new viewmodel.BookletViewModel(bookletRepositoryProvider.get()));
    }

    /**
     * Factory first, then response handler; no fragment dispatcher.
     */
    private void injectCardDestinationHolderActivity(CardDestinationHolderActivity instance) {
        CardDestinationHolderActivityInjector.setViewModelFactory(instance, viewModelFactoryProvider.get());
        CardDestinationHolderActivityInjector.setResponseHandler(instance, responseHandlerProvider.get());
    }

    /**
     * setState receives the analytics tracker, as it is named.
     */
    private void injectCardInfoActivity(CardInfoActivity instance) {
        CardInfoActivityInjector.setViewModelFactory(instance, viewModelFactoryProvider.get());
        CardInfoActivityInjector.setResponseHandler(instance, responseHandlerProvider.get());
        CardInfoActivityInjector.setState(instance, analyticsTrackerProvider.get());
    }

    /**
     * Response handler first, then the shared factory; no fragment dispatcher.
     */
    private void injectDepositDestinationHolderActivity(DepositDestinationHolderActivity instance) {
        DepositDestinationHolderInjector.setResponseHandler(instance, responseHandlerProvider.get());
        DepositDestinationHolderInjector.setViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * setTransferHandler receives the analytics tracker, as it is named. The factory serves
     * TransferPasswordViewModel over the deposit repository and the shared TransferService.
     */
    private void injectTransferPasswordActivity(TransferPasswordActivity instance) {
        TransferPasswordInjector.setTransferHandler(instance, analyticsTrackerProvider.get());
        TransferPasswordInjector.setResponseHandler(instance, responseHandlerProvider.get());
        TransferPasswordInjector.setViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * As named: injectDestinationService receives the destination repository,
     * injectDestinationRepository the response handler, and injectViewModelFactory the
     * DepositsViewModel.
     */
    private void injectDestinationsActivity(DestinationsActivity instance) {
        DestinationsActivityMembersInjector.injectDestinationService(instance, destinationRepositoryProvider.get());
        DestinationsActivityMembersInjector.injectDestinationRepository(instance, responseHandlerProvider.get());
        DestinationsActivityMembersInjector.injectViewModelFactory(instance, depositsViewModelProvider.get());
    }

    /**
     * The dispatcher and the shared factory; the factory serves the widget-based screens' view
     * models.
     */
    private void injectSectionBrowserActivity(SectionBrowserActivity instance) {
        SectionBrowserActivityInjector.injectFragmentInjector(instance, fragmentInjector());
        SectionBrowserActivityInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * The only screen here that receives the shared BankStore directly, after the dispatcher,
     * factory and handler.
     */
    private void injectPeyvandCardsActivity(PeyvandCardsActivity instance) {
        PeyvandCardsActivityInjector.injectFragmentInjector(instance, fragmentInjector());
        PeyvandCardsActivityInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        PeyvandCardsActivityInjector.injectResponseHandler(instance, responseHandlerProvider.get());
        PeyvandCardsActivityInjector.injectBankStore(instance, bankStoreProvider.get());
    }

    /**
     * injectViewModel receives app.profit.DepositViewModel directly from its provider, a new one
     * per get(), built over the shared bank calculator repository.
     */
    private void injectCurrencyRatesActivity(CurrencyRatesActivity instance) {
        CurrencyRatesActivityInjector.injectFragmentInjector(instance, fragmentInjector());
        CurrencyRatesActivityInjector.injectResponseHandler(instance, responseHandlerProvider.get());
        CurrencyRatesActivityInjector.injectViewModel(instance, depositViewModelProvider.get());
    }

    /**
     * injectTransferFactory receives the tracker, as it is named, like the card and deposit
     * transfer activities.
     */
    private void injectBatchTransferActivity(BatchTransferActivity instance) {
        BatchTransferInjector.injectTransferFactory(instance, analyticsTrackerProvider.get());
        BatchTransferInjector.injectFragmentInjector(instance, fragmentInjector());
        BatchTransferInjector.injectResponseHandler(instance, responseHandlerProvider.get());
        BatchTransferInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * Only the tracker and a fragment dispatcher. AutoTransferCreateFragment and
     * AutoTransferStatementsFragment get their factory through the fragment map.
     */
    private void injectAutoTransferActivity(AutoTransferActivity instance) {
        AutoTransferInjector.injectTransferFactory(instance, analyticsTrackerProvider.get());
        AutoTransferInjector.injectFragmentInjector(instance, fragmentInjector());
    }

    /**
     * Reached through the fragment map when the hosting activity's dispatcher injects
     * MoreFragment. injectDispatcher receives the analytics tracker.
     */
    private void injectMoreFragment(MoreFragment instance) {
        MoreFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        MoreFragmentMembersInjector.injectDispatcher(instance, analyticsTrackerProvider.get());
    }

    /**
     * injectScreenTracker receives the analytics tracker, together with the shared view-model
     * factory.
     */
    private void injectBankFragment(BankFragment instance) {
        BankFragmentInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        BankFragmentInjector.injectScreenTracker(instance, analyticsTrackerProvider.get());
    }

    /**
     * injectAppHelper receives the analytics tracker, as it is named. The factory's
     * BankDepositsViewModel entry goes through BankDepositsViewModelFactory.
     */
    private void injectBankDepositsFragment(BankDepositsFragment instance) {
        BankDepositsFragmentInjector.injectAppHelper(instance, analyticsTrackerProvider.get());
        BankDepositsFragmentInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        BankDepositsFragmentInjector.injectResponseHandler(instance, responseHandlerProvider.get());
    }

    /**
     * The factory serves CardInfoViewModel from the shared card repository.
     */
    private void injectCardInfoDialog(CardInfoDialog instance) {
        CardInfoDialogInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        CardInfoDialogInjector.injectResponseHandler(instance, responseHandlerProvider.get());
    }

    /**
     * Only the shared view-model factory is set; the factory serves CardDepositsViewModel.
     */
    private void injectCardAddDepositDialog(CardAddDepositDialog instance) {
        CardAddDepositDialog_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * setStatementService receives the response handler, as it is named; no view-model factory is
     * set.
     */
    private void injectDepositStatementListFragment(DepositStatementListFragment instance) {
        DepositStatementListFragmentFieldSetter.setStatementService(instance, responseHandlerProvider.get());
    }

    /**
     * setScreenTracker receives the analytics tracker alongside the shared factory.
     */
    private void injectBankServicesFragment(BankServicesFragment instance) {
        BankServicesFragmentFieldSetter.setScreenTracker(instance, analyticsTrackerProvider.get());
        BankServicesFragmentFieldSetter.setViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * The factory's signature-status entry gets the digital signature manager and user DAO.
     */
    private void injectDigitalSignatureStatusFragment(DigitalSignatureStatusFragment instance) {
        DigitalSignatureStatusFragment_MembersInjector.setViewModelFactory(instance, viewModelFactoryProvider.get());
        DigitalSignatureStatusFragment_MembersInjector.setResponseHandler(instance, responseHandlerProvider.get());
    }

    /**
     * Same pair as the status fragment, through its own injector class.
     */
    private void injectDigitalSignaturePaymentFragment(DigitalSignaturePaymentFragment instance) {
        DigitalSignaturePaymentFragmentInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        DigitalSignaturePaymentFragmentInjector.injectResponseHandler(instance, responseHandlerProvider.get());
    }

    /**
     * Only the response handler; no view-model factory.
     */
    private void injectDigitalSignatureReceiptFragment(DigitalSignatureReceiptFragment instance) {
        DigitalSignatureReceiptFragmentInjector.injectResponseHandler(instance, responseHandlerProvider.get());
    }

    /**
     * The factory's SignDocumentViewModel entry asks the unwrapped digital signature manager
     * provider on each create.
     */
    private void injectSignDocumentFragment(SignDocumentFragment instance) {
        SignDocumentFragment_MembersInjector.setViewModelFactory(instance, viewModelFactoryProvider.get());
        SignDocumentFragment_MembersInjector.setResponseHandler(instance, responseHandlerProvider.get());
    }

    /**
     * setDepositRepository receives DepositsViewModel and setGiftCardService the shared gift card
     * repository, as they are named.
     */
    private void injectGiftCardChargeFragment(GiftCardChargeFragment instance) {
        GiftCardChargeFragmentInjector.setDepositRepository(instance, depositsViewModelProvider.get());
        GiftCardChargeFragmentInjector.setLiveResponseHandler(instance, responseHandlerProvider.get());
        GiftCardChargeFragmentInjector.setGiftCardService(instance, giftCardRepositoryProvider.get());
    }

    /**
     * Only the shared view-model factory is set.
     */
    private void injectPinHistoryFragment(PinHistoryFragment instance) {
        PinHistoryFragmentInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * Takes objects directly, not through the factory. injectOptionsRepository receives a
     * screen.HomeViewModel, and injectChargeRepository the shared PinRepository.
     */
    private void injectPinPurchaseFragment(PinPurchaseFragment instance) {
        PinPurchaseFragmentInjector.injectDepositsViewModel(instance, depositsViewModelProvider.get());
        PinPurchaseFragmentInjector.injectLiveResponseHandler(instance, responseHandlerProvider.get());
        PinPurchaseFragmentInjector.injectOptionsRepository(instance, screenHomeViewModelProvider.get());
        PinPurchaseFragmentInjector.injectChargeRepository(instance, pinRepositoryProvider.get());
    }

    /**
     * setApiHelper receives the response handler, as it is named.
     */
    private void injectChequeBookRequestDialog(ChequeBookRequestDialog instance) {
        co.dalvevel.izmb.ui.cheque.books.ChequeBookRequestDialogInjector.setApiHelper(instance, responseHandlerProvider.get());
        co.dalvevel.izmb.ui.cheque.books.ChequeBookRequestDialogInjector.setViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * setTracker and setApiHelper receive the tracker and response handler; the factory serves the
     * cheque view models.
     */
    private void injectChequeBooksFragment(ChequeBooksFragment instance) {
        co.dalvevel.izmb.ui.cheque.books.ChequeBooksFragmentInjector.setTracker(instance, analyticsTrackerProvider.get());
        co.dalvevel.izmb.ui.cheque.books.ChequeBooksFragmentInjector.setApiHelper(instance, responseHandlerProvider.get());
        co.dalvevel.izmb.ui.cheque.books.ChequeBooksFragmentInjector.setViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * Response handler and shared factory; the factory serves ChequeSheetViewModel.
     */
    private void injectChequeSheetBlockDialog(ChequeSheetBlockDialog instance) {
        co.dalvevel.izmb.ui.cheque.sheets.ChequeSheetBlockDialogInjector.setResponseHandler(instance, responseHandlerProvider.get());
        co.dalvevel.izmb.ui.cheque.sheets.ChequeSheetBlockDialogInjector.setViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * setAmountWatcher receives the amount-in-words helper, as it is named.
     */
    private void injectChequeSheetRegisterDialog(ChequeSheetRegisterDialog instance) {
        co.dalvevel.izmb.ui.cheque.sheets.ChequeSheetRegisterDialogInjector.setResponseHandler(instance, responseHandlerProvider.get());
        co.dalvevel.izmb.ui.cheque.sheets.ChequeSheetRegisterDialogInjector.setAmountWatcher(instance, amountInWordsProvider.get());
        co.dalvevel.izmb.ui.cheque.sheets.ChequeSheetRegisterDialogInjector.setViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * setChequeRequester receives the response handler, as it is named.
     */
    private void injectChequeTransferredFragment(ChequeTransferredFragment instance) {
        co.dalvevel.izmb.ui.cheque.transfered.ChequeTransferredFragmentInjector.setAnalyticsTracker(instance, analyticsTrackerProvider.get());
        co.dalvevel.izmb.ui.cheque.transfered.ChequeTransferredFragmentInjector.setChequeRequester(instance, responseHandlerProvider.get());
        co.dalvevel.izmb.ui.cheque.transfered.ChequeTransferredFragmentInjector.setViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * setFormatter receives the response handler, as it is named. The factory's KycViewModel entry
     * uses the Shenas KYC repository.
     */
    private void injectInitKycFragment(InitKycFragment instance) {
        KycFragmentInjector.setViewModelFactory(instance, viewModelFactoryProvider.get());
        KycFragmentInjector.setFormatter(instance, responseHandlerProvider.get());
    }

    /**
     * Only the response handler is set.
     */
    private void injectInquiryWithReferenceFragment(InquiryWithReferenceFragment instance) {
        InquiryFragmentInjector.setResponseHandler(instance, responseHandlerProvider.get());
    }

    /**
     * Only the response handler is set, through MatchingFragmentHandlerSetter.
     */
    private void injectMatchingFragment(MatchingFragment instance) {
        MatchingFragmentHandlerSetter.setResponseHandler(instance, responseHandlerProvider.get());
    }

    /**
     * Assigns the two fields directly, so they must stay non-private and reachable from app.di.
     */
    private void injectSignFragment(SignFragment instance) {
        instance.viewModelFactory = viewModelFactoryProvider.get();
        instance.responseHandler = responseHandlerProvider.get();
    }

    /**
     * Tracker, response handler and shared factory, the same trio as the other loan fragments.
     */
    private void injectLoanDetailFragment(LoanDetailFragment instance) {
        LoanDetailFragmentInjector.injectTracker(instance, analyticsTrackerProvider.get());
        LoanDetailFragmentInjector.injectResponseHandler(instance, responseHandlerProvider.get());
        LoanDetailFragmentInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * Same trio as LoanDetailFragment, through its own injector class.
     */
    private void injectLoanPaymentsFragment(LoanPaymentsFragment instance) {
        LoanPaymentsFragmentInjector.injectTracker(instance, analyticsTrackerProvider.get());
        LoanPaymentsFragmentInjector.injectResponseHandler(instance, responseHandlerProvider.get());
        LoanPaymentsFragmentInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * Same trio; the factory's LoansViewModel entry uses the shared loan repository.
     */
    private void injectLoanListFragment(LoanListFragment instance) {
        LoanListFragmentInjector.injectTracker(instance, analyticsTrackerProvider.get());
        LoanListFragmentInjector.injectResponseHandler(instance, responseHandlerProvider.get());
        LoanListFragmentInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * injectAnalytics and injectLoanHelper receive the tracker and response handler, as they are
     * named.
     */
    private void injectLoanReadyToPaysFragment(LoanReadyToPaysFragment instance) {
        LoanReadyToPaysFragmentInjector.injectAnalytics(instance, analyticsTrackerProvider.get());
        LoanReadyToPaysFragmentInjector.injectLoanHelper(instance, responseHandlerProvider.get());
        LoanReadyToPaysFragmentInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * Factory, response handler and tracker, set in that order.
     */
    private void injectModernServicesFragment(ModernServicesFragment instance) {
        ModernServicesFragmentInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        ModernServicesFragmentInjector.injectResponseHandler(instance, responseHandlerProvider.get());
        ModernServicesFragmentInjector.injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    }

    /**
     * injectResultHandler receives the response handler, as it is named.
     */
    private void injectChangePasswordFragment(ChangePasswordFragment instance) {
        co.dalvevel.izmb.ui.more.customer.ChangePasswordFragmentInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        co.dalvevel.izmb.ui.more.customer.ChangePasswordFragmentInjector.injectResultHandler(instance, responseHandlerProvider.get());
    }

    /**
     * Same pair as ChangePasswordFragment, set handler first.
     */
    private void injectChangeTransferPasswordFragment(ChangeTransferPasswordFragment instance) {
        co.dalvevel.izmb.ui.more.customer.ChangeTransferPasswordFragmentInjector.injectResultHandler(instance, responseHandlerProvider.get());
        co.dalvevel.izmb.ui.more.customer.ChangeTransferPasswordFragmentInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * Same pair as ChangePasswordFragment, set factory first.
     */
    private void injectChangeUsernameFragment(ChangeUsernameFragment instance) {
        co.dalvevel.izmb.ui.more.customer.ChangeUsernameFragmentInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        co.dalvevel.izmb.ui.more.customer.ChangeUsernameFragmentInjector.injectResultHandler(instance, responseHandlerProvider.get());
    }

    /**
     * Handler first, then the shared factory.
     */
    private void injectManageMobileBankAccountFragment(ManageMobileBankAccountFragment instance) {
        ManageMobileBankAccountFragmentInjector.injectResultHandler(instance, responseHandlerProvider.get());
        ManageMobileBankAccountFragmentInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * As named: setMessagesSecondary receives the tracker and setMessagesDependency the response
     * handler. The factory serves NotificationViewModel.
     */
    private void injectMessagesFragment(MessagesFragment instance) {
        MessagesFragmentInjector.setMessagesSecondary(instance, analyticsTrackerProvider.get());
        MessagesFragmentInjector.setMessagesDependency(instance, responseHandlerProvider.get());
        MessagesFragmentInjector.setMessagesViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * setNewsSecondary receives the tracker, as it is named; no response handler is set.
     */
    private void injectNewsFragment(NewsFragment instance) {
        NewsFragmentInjector.setNewsSecondary(instance, analyticsTrackerProvider.get());
        NewsFragmentInjector.setNewsViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * The factory's ScannerViewModel entry builds a customers club service from the context and
     * SessionManager on each create.
     */
    private void injectScannerFragment(ScannerFragment instance) {
        ScannerFragmentInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        ScannerFragmentInjector.injectResultHandler(instance, responseHandlerProvider.get());
    }

    /**
     * injectViewModelFactory receives the shared FlightRepository, as it is named, in this and the
     * other flight fragments below.
     */
    private void injectAddPassengerFragment(AddPassengerFragment instance) {
        AddPassengerFragment_MembersInjector.injectViewModelFactory(instance, flightRepositoryProvider.get());
        AddPassengerFragment_MembersInjector.injectResponseHandler(instance, responseHandlerProvider.get());
    }

    /**
     * The shared FlightRepository and the response handler.
     */
    private void injectAvailableFlightsFragment(AvailableFlightsFragment instance) {
        AvailableFlightsFragment_MembersInjector.injectViewModelFactory(instance, flightRepositoryProvider.get());
        AvailableFlightsFragment_MembersInjector.injectResponseHandler(instance, responseHandlerProvider.get());
    }

    /**
     * The shared FlightRepository and the response handler.
     */
    private void injectFlightHistoryFragment(FlightHistoryFragment instance) {
        FlightHistoryFragment_MembersInjector.injectViewModelFactory(instance, flightRepositoryProvider.get());
        FlightHistoryFragment_MembersInjector.injectResponseHandler(instance, responseHandlerProvider.get());
    }

    /**
     * The shared FlightRepository and the response handler.
     */
    private void injectFlightInfoFragment(FlightInfoFragment instance) {
        FlightInfoFragment_MembersInjector.injectViewModelFactory(instance, flightRepositoryProvider.get());
        FlightInfoFragment_MembersInjector.injectResponseHandler(instance, responseHandlerProvider.get());
    }

    /**
     * The shared FlightRepository and the response handler.
     */
    private void injectReserveFlightFragment(ReserveFlightFragment instance) {
        ReserveFlightFragment_MembersInjector.injectViewModelFactory(instance, flightRepositoryProvider.get());
        ReserveFlightFragment_MembersInjector.injectResponseHandler(instance, responseHandlerProvider.get());
    }

    /**
     * Only the shared FlightRepository; no response handler is set.
     */
    private void injectSearchFlightFragment(SearchFlightFragment instance) {
        SearchFlightFragment_MembersInjector.injectViewModelFactory(instance, flightRepositoryProvider.get());
    }

    /**
     * The shared FlightRepository and the response handler.
     */
    private void injectShowTicketsFragment(ShowTicketsFragment instance) {
        ShowTicketsFragment_MembersInjector.injectViewModelFactory(instance, flightRepositoryProvider.get());
        ShowTicketsFragment_MembersInjector.injectResponseHandler(instance, responseHandlerProvider.get());
    }

    /**
     * Tracker and shared factory, like the other profit fragments.
     */
    private void injectConsecutiveDepositProfitFragment(ConsecutiveDepositProfitFragment instance) {
        co.dalvevel.izmb.ui.tools.bankcal.depositrate.ConsecutiveDepositProfitFragmentInjector.setTracker(instance, analyticsTrackerProvider.get());
        co.dalvevel.izmb.ui.tools.bankcal.depositrate.ConsecutiveDepositProfitFragmentInjector.setViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * Tracker and shared factory.
     */
    private void injectLongTermProfitFragment(LongTermProfitFragment instance) {
        LongTermProfitFragmentInjector.setTracker(instance, analyticsTrackerProvider.get());
        LongTermProfitFragmentInjector.setViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * Tracker and shared factory.
     */
    private void injectShortTermProfitFragment(ShortTermProfitFragment instance) {
        ShortTermProfitFragmentInjector.setTracker(instance, analyticsTrackerProvider.get());
        ShortTermProfitFragmentInjector.setViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * Tracker and shared factory.
     */
    private void injectShortTermWithRateProfitFragment(ShortTermWithRateProfitFragment instance) {
        ShortTermWithRateProfitFragmentInjector.setTracker(instance, analyticsTrackerProvider.get());
        ShortTermWithRateProfitFragmentInjector.setViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * Only the shared view-model factory is set.
     */
    private void injectAutoTransferCalculateDialog(AutoTransferCalculateDialog instance) {
        AutoTransferCalculateDialogInjector.setViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * setFormatter receives the amount-in-words helper and setApiHandler the response handler, as
     * they are named.
     */
    private void injectAutoTransferCreateFragment(AutoTransferCreateFragment instance) {
        AutoTransferCreateFragmentInjector.setTracker(instance, analyticsTrackerProvider.get());
        AutoTransferCreateFragmentInjector.setApiHandler(instance, responseHandlerProvider.get());
        AutoTransferCreateFragmentInjector.setFormatter(instance, amountInWordsProvider.get());
        AutoTransferCreateFragmentInjector.setViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * The factory's AutoTransferStatementsViewModel entry uses the shared TransferService.
     */
    private void injectAutoTransferStatementsFragment(AutoTransferStatementsFragment instance) {
        AutoTransferStatementsFragmentInjector.setTracker(instance, analyticsTrackerProvider.get());
        AutoTransferStatementsFragmentInjector.setApiHandler(instance, responseHandlerProvider.get());
        AutoTransferStatementsFragmentInjector.setViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * setTransferHandler receives the amount-in-words helper, as it is named.
     */
    private void injectBatchTransferDestinationDialog(BatchTransferDestinationDialog instance) {
        BatchTransferDestinationDialog_Injector.setLiveResponseHandler(instance, responseHandlerProvider.get());
        BatchTransferDestinationDialog_Injector.setTransferHandler(instance, amountInWordsProvider.get());
        BatchTransferDestinationDialog_Injector.setViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * setViewModel receives the DepositsViewModel provider's result directly.
     */
    private void injectDestinationsDialogFragment(DestinationsDialogFragment instance) {
        DestinationsDialogFragmentBinder.setViewModel(instance, depositsViewModelProvider.get());
    }

    /**
     * setStatementHelper receives the response handler, as it is named. The factory's
     * AchHistoryViewModel entry uses the shared TransferService.
     */
    private void injectAchHistoryFragment(AchHistoryFragment instance) {
        AchHistoryFragmentInjector.setAnalyticsTracker(instance, analyticsTrackerProvider.get());
        AchHistoryFragmentInjector.setViewModelFactory(instance, viewModelFactoryProvider.get());
        AchHistoryFragmentInjector.setStatementHelper(instance, responseHandlerProvider.get());
    }

    /**
     * setFilterBinder receives the DepositsViewModel provider's result, as it is named.
     */
    private void injectInterbankFilterDialogFragment(InterbankFilterDialogFragment instance) {
        InterbankFilterDialogFragmentInjector.setFilterBinder(instance, depositsViewModelProvider.get());
    }

    /**
     * Same three setters as AchHistoryFragment, through RtgsHistoryFragmentInjector.
     */
    private void injectRtgsHistoryFragment(RtgsHistoryFragment instance) {
        RtgsHistoryFragmentInjector.setAnalyticsTracker(instance, analyticsTrackerProvider.get());
        RtgsHistoryFragmentInjector.setViewModelFactory(instance, viewModelFactoryProvider.get());
        RtgsHistoryFragmentInjector.setStatementHelper(instance, responseHandlerProvider.get());
    }

    /**
     * Uses CardInfoDialogInjector's setters, the same ones injectCardInfoDialog calls.
     */
    private void injectCardChangePinDialog(CardChangePinDialog instance) {
        CardInfoDialogInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        CardInfoDialogInjector.injectResponseHandler(instance, responseHandlerProvider.get());
    }

    /**
     * Collects the single required input; build fails until application has been set.
     */
    private static final class Builder implements MyApplicationComponent.MyApplicationComponentBuilder {
        private Application application;

        /**
         * checkNotNull throws NullPointerException on null, so a stored Application is never null.
         * A second call replaces the first.
         */
        @Override
        public Builder application(Application application) {
            this.application = Preconditions.checkNotNull(application);
            return this;
        }

        /**
         * checkBuilderRequirement throws IllegalStateException when application was never set.
         * Each successful build makes a new, independent component with its own shared instances.
         */
        @Override
        public MyApplicationComponent build() {
            Preconditions.checkBuilderRequirement(application, Application.class);
            return new AppComponent(application);
        }
    }
}
