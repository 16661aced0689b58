package app.di;

import android.content.Context;

import app.network.api.AuthApi;
import app.network.api.BankApi;
import app.network.api.BillPaymentApi;
import app.network.api.BranchesService;
import app.network.api.CardApi;
import app.network.api.CardOtpService;
import app.network.api.CardService;
import app.network.api.CharityService;
import app.network.api.ChaparApi;
import app.network.api.ChequeService;
import app.network.api.ClubService;
import app.network.api.CoreService;
import app.network.api.CustomerService;
import app.network.api.CustomersClubService;
import app.network.api.DepositService;
import app.network.api.DestinationsSyncService;
import app.network.api.DigitalSignatureService;
import app.network.api.FlightService;
import app.network.api.GiftCardService;
import app.network.api.InternetPackageService;
import app.network.api.LayoutService;
import app.network.api.LoanApi;
import app.network.api.LoanHolderApi;
import app.network.api.NotificationApi;
import app.network.api.OtcApi;
import app.network.api.PeyvandApi;
import app.network.api.PinService;
import app.network.api.PurchaseApi;
import app.network.api.PushApi;
import app.network.api.ReportApi;
import app.network.api.TicketApi;
import co.dalvevel.izmb.model.BasicResponse;
import session.SessionManager;

import java.lang.annotation.Annotation;

/**
 * These provider methods return API interfaces. Most take the shared u8.G_2 from provideRetrofit.
 * PushApi, ChaparApi, DestinationsSyncService and CustomersClubService instead call
 * SessionManager.withBaseUrl with their own base URL string resource, so changing the shared
 * instance does not reach them.
 */
public class ApiServiceModule {

    /**
     * This is the message callback for the interceptor built in provideHttpLoggingInterceptor.
     */
    private static void logOkHttpMessage(String message) {
        x8.a_2.d("OkHttp").a(message);
    }

    //Otc Api
    OtcApi provideOtcApi(u8.G_2 retrofit) {
        return retrofit.b(OtcApi.class);
    }

    //Purchase
    PurchaseApi providePurchaseApi(u8.G_2 retrofit) {
        return retrofit.b(PurchaseApi.class);
    }

    //Peyvand
    PeyvandApi providePeyvandApi(u8.G_2 retrofit) {
        return retrofit.b(PeyvandApi.class);
    }

    //Auth
    AuthApi provideAuthApi(u8.G_2 retrofit) {
        return retrofit.b(AuthApi.class);
    }

    //Push
    PushApi providePushApi(Context context, SessionManager sessionManager) {
        // PushApi uses its own base URL resource instead of the shared instance.
        return sessionManager.withBaseUrl(context.getString(2131952859)).b(PushApi.class);
    }

    /**
     * This is the shared instance behind most providers here. ChaparApi reads the same string
     * resource but calls withBaseUrl again rather than taking this instance.
     */
    u8.G_2 provideRetrofit(Context context, SessionManager sessionManager) {
        return sessionManager.withBaseUrl(context.getString(2131952525));
    }

    //ChaparApi
    ChaparApi provideChaparApi(Context context, SessionManager sessionManager) {
        return sessionManager.withBaseUrl(context.getString(2131952525)).b(ChaparApi.class);
    }

    LoanHolderApi provideLoanHolderApi(u8.G_2 retrofit) {
        return retrofit.b(LoanHolderApi.class);
    }

    CardApi provideCardApi(u8.G_2 retrofit) {
        return retrofit.b(CardApi.class);
    }

    //TicketApi
    TicketApi provideTicketApi(u8.G_2 retrofit) {
        return retrofit.b(TicketApi.class);
    }

    ReportApi provideReportApi(u8.G_2 retrofit) {
        return retrofit.b(ReportApi.class);
    }

    /**
     * All four pins are registered for the same host pattern. Adding or removing one means editing
     * this list before b() builds the result.
     */
    R7.h_2 provideCertificatePinner() {
        return new R7.h_2.a_2()
                .a("*.service.example", "sha256/JK28dTAS/3Qz3rQY9lAUY0jSLsJcIqmNt/LShnaiNZQ=")
                .a("*.service.example", "sha256/YWTq6C4nnwz++JN9/8SswwTHVAzTpZ2Q+hN3dv7n54I=")
                .a("*.service.example", "sha256/bz47hwnj64LSdPb6RKEoPJM6dYZxCBZykrs5mHYGzxo=")
                .a("*.service.example", "sha256/N4RlLiw15PrWUEaXUkD46ajgGdpYUN8rjeOWMcylssY=")
                .b();
    }

    BankApi provideBankApi(u8.G_2 retrofit) {
        return retrofit.b(BankApi.class);
    }

    BillPaymentApi provideBillPaymentApi(u8.G_2 retrofit) {
        return retrofit.b(BillPaymentApi.class);
    }

    CoreService provideCoreService(u8.G_2 retrofit) {
        return retrofit.b(CoreService.class);
    }

    BranchesService provideBranchesService(u8.G_2 retrofit) {
        return retrofit.b(BranchesService.class);
    }

    CardService provideCardService(u8.G_2 retrofit) {
        return retrofit.b(CardService.class);
    }

    CardOtpService provideCardOtpService(u8.G_2 retrofit) {
        return retrofit.b(CardOtpService.class);
    }

    GiftCardService provideGiftCardService(u8.G_2 retrofit) {
        return retrofit.b(GiftCardService.class);
    }

    PinService providePinService(u8.G_2 retrofit) {
        return retrofit.b(PinService.class);
    }

    CharityService provideCharityService(u8.G_2 retrofit) {
        return retrofit.b(CharityService.class);
    }

    ChequeService provideChequeService(u8.G_2 retrofit) {
        return retrofit.b(ChequeService.class);
    }

    ClubService provideClubService(u8.G_2 retrofit) {
        return retrofit.b(ClubService.class);
    }

    CustomerService provideCustomerService(u8.G_2 retrofit) {
        return retrofit.b(CustomerService.class);
    }

    DepositService provideDepositService(u8.G_2 retrofit) {
        return retrofit.b(DepositService.class);
    }

    /**
     * DestinationsSyncService uses its own base URL resource, like PushApi.
     */
    DestinationsSyncService provideDestinationsSyncService(Context context, SessionManager sessionManager) {
        return sessionManager.withBaseUrl(context.getString(2131953034)).b(DestinationsSyncService.class);
    }

    /**
     * CustomersClubService also uses its own base URL resource and bypasses the shared instance.
     */
    CustomersClubService provideCustomersClubService(Context context, SessionManager sessionManager) {
        return sessionManager.withBaseUrl(context.getString(2131951928)).b(CustomersClubService.class);
    }

    DigitalSignatureService provideDigitalSignatureService(u8.G_2 retrofit) {
        return retrofit.b(DigitalSignatureService.class);
    }

    /**
     * The lookup uses the shared instance for BasicResponse and passes an empty annotation array,
     * not null.
     */
    u8.i_2<R7.I_2, BasicResponse> provideBasicResponseCall(u8.G_2 retrofit) {
        return retrofit.h(BasicResponse.class, new Annotation[0]);
    }

    FlightService provideFlightService(u8.G_2 retrofit) {
        return retrofit.b(FlightService.class);
    }

    /**
     * The level is set to NONE right after construction. Any other level has to be chosen here.
     */
    b8.a_2 provideHttpLoggingInterceptor() {
        b8.a_2 loggingInterceptor = new b8.a_2(ApiServiceModule::logOkHttpMessage);
        loggingInterceptor.e(b8.a_2.a_3.NONE);
        return loggingInterceptor;
    }

    InternetPackageService provideInternetPackageService(u8.G_2 retrofit) {
        return retrofit.b(InternetPackageService.class);
    }

    LayoutService provideLayoutService(u8.G_2 retrofit) {
        return retrofit.b(LayoutService.class);
    }

    LoanApi provideLoanApi(u8.G_2 retrofit) {
        return retrofit.b(LoanApi.class);
    }

    NotificationApi provideNotificationApi(u8.G_2 retrofit) {
        return retrofit.b(NotificationApi.class);
    }
}
