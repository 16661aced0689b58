/*
 * Supplies the app's Retrofit and the HTTP service interfaces built from it, along with a
 * certificate pinner, a logging interceptor and a converter for BasicResponse bodies.
 * provideRetrofit asks SessionManager.withBaseUrl for a Retrofit tied to one string resource, and
 * most providers take a Retrofit parameter and call create on it. provideCertificatePinner and
 * provideHttpLoggingInterceptor take no arguments, and nothing in this module attaches what they
 * return to a Retrofit; other code has to apply them.
 */
package app.di;

import android.content.Context;

import app.liveness.ApiService;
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
import app.network.api.TopupApi;
import app.network.api.PushApi;
import app.network.api.BookletApi;
import app.network.api.TransactionApi;
import app.network.api.TransferApi;
import app.network.api.VersionApi;
import app.network.api.ReportApi;
import app.network.api.TicketApi;
import co.dalvevel.izmb.model.BasicResponse;
import session.SessionManager;

import java.lang.annotation.Annotation;
import okhttp3.CertificatePinner;
import okhttp3.logging.HttpLoggingInterceptor;
import timber.log.Timber;
import retrofit2.Retrofit;
import retrofit2.Converter;
import okhttp3.ResponseBody;

/**
 * These provider methods return API interfaces. Most take the shared Retrofit from provideRetrofit.
 * PushApi, ChaparApi, DestinationsSyncService and CustomersClubService instead call
 * SessionManager.withBaseUrl with their own base URL string resource, so changing the shared
 * instance does not reach them.
 */
public class ApiServiceModule {

    /**
     * Sends each line the logging interceptor emits to Timber at debug priority under the tag
     * "OkHttp". Whether anything is printed depends on which Timber trees are planted.
     */
    private static void logOkHttpMessage(String message) {
        Timber.tag("OkHttp").d(message);
    }

    //Otc Api
    OtcApi provideOtcApi(Retrofit retrofit) {
        // Retrofit.create rejects a class that is not an interface with IllegalArgumentException.
        // Requests made through the returned proxy resolve against the base URL and converters of
        // the Retrofit passed in.
        return retrofit.create(OtcApi.class);
    }

    //Purchase
    PurchaseApi providePurchaseApi(Retrofit retrofit) {
        return retrofit.create(PurchaseApi.class);
    }

    //Peyvand
    PeyvandApi providePeyvandApi(Retrofit retrofit) {
        return retrofit.create(PeyvandApi.class);
    }

    //Auth
    AuthApi provideAuthApi(Retrofit retrofit) {
        return retrofit.create(AuthApi.class);
    }

    //Push
    PushApi providePushApi(Context context, SessionManager sessionManager) {
        // PushApi does not use the injected Retrofit. Its requests go to the base URL held in its
        // own string resource.
        return sessionManager.withBaseUrl(context.getString(2131952859)).create(PushApi.class);
    }

    /**
     * The other providers in this module get their Retrofit as a parameter. This method is what
     * turns the resource 2131952525 into a Retrofit through SessionManager.
     */
    Retrofit provideRetrofit(Context context, SessionManager sessionManager) {
        return sessionManager.withBaseUrl(context.getString(2131952525));
    }

    //ChaparApi
    ChaparApi provideChaparApi(Context context, SessionManager sessionManager) {
        // Passes the same resource id as provideRetrofit. It still calls withBaseUrl itself
        // instead of taking the Retrofit parameter, so ChaparApi is created on whatever Retrofit
        // this call returns.
        return sessionManager.withBaseUrl(context.getString(2131952525)).create(ChaparApi.class);
    }

    LoanHolderApi provideLoanHolderApi(Retrofit retrofit) {
        return retrofit.create(LoanHolderApi.class);
    }

    CardApi provideCardApi(Retrofit retrofit) {
        return retrofit.create(CardApi.class);
    }

    //TicketApi
    TicketApi provideTicketApi(Retrofit retrofit) {
        return retrofit.create(TicketApi.class);
    }

    ReportApi provideReportApi(Retrofit retrofit) {
        return retrofit.create(ReportApi.class);
    }

    /**
     * All four pins are registered for the same host pattern. Adding or removing one means editing
     * this list before build() builds the result.
     */
    public CertificatePinner provideCertificatePinner() {
        // A connection to a host matching the pattern is accepted when any one of the listed pins
        // matches a certificate in its chain. In OkHttp, a leading "*." matches exactly one
        // subdomain label.
        return new CertificatePinner.Builder()
                .add("*.service.example", "sha256/JK28dTAS/3Qz3rQY9lAUY0jSLsJcIqmNt/LShnaiNZQ=")
                .add("*.service.example", "sha256/YWTq6C4nnwz++JN9/8SswwTHVAzTpZ2Q+hN3dv7n54I=")
                .add("*.service.example", "sha256/bz47hwnj64LSdPb6RKEoPJM6dYZxCBZykrs5mHYGzxo=")
                .add("*.service.example", "sha256/N4RlLiw15PrWUEaXUkD46ajgGdpYUN8rjeOWMcylssY=")
                .build();
    }

    TopupApi provideTopupApi(Retrofit retrofit) {
        return retrofit.create(TopupApi.class);
    }

    BankApi provideBankApi(Retrofit retrofit) {
        return retrofit.create(BankApi.class);
    }

    BillPaymentApi provideBillPaymentApi(Retrofit retrofit) {
        return retrofit.create(BillPaymentApi.class);
    }

    CoreService provideCoreService(Retrofit retrofit) {
        return retrofit.create(CoreService.class);
    }

    BranchesService provideBranchesService(Retrofit retrofit) {
        return retrofit.create(BranchesService.class);
    }

    CardService provideCardService(Retrofit retrofit) {
        return retrofit.create(CardService.class);
    }

    CardOtpService provideCardOtpService(Retrofit retrofit) {
        return retrofit.create(CardOtpService.class);
    }

    GiftCardService provideGiftCardService(Retrofit retrofit) {
        return retrofit.create(GiftCardService.class);
    }

    PinService providePinService(Retrofit retrofit) {
        return retrofit.create(PinService.class);
    }

    CharityService provideCharityService(Retrofit retrofit) {
        return retrofit.create(CharityService.class);
    }

    ChequeService provideChequeService(Retrofit retrofit) {
        return retrofit.create(ChequeService.class);
    }

    ClubService provideClubService(Retrofit retrofit) {
        return retrofit.create(ClubService.class);
    }

    CustomerService provideCustomerService(Retrofit retrofit) {
        return retrofit.create(CustomerService.class);
    }

    DepositService provideDepositService(Retrofit retrofit) {
        return retrofit.create(DepositService.class);
    }

    DestinationsSyncService provideDestinationsSyncService(Context context, SessionManager sessionManager) {
        // Built on its own string resource, not on provideRetrofit's instance.
        return sessionManager.withBaseUrl(context.getString(2131953034)).create(DestinationsSyncService.class);
    }

    CustomersClubService provideCustomersClubService(Context context, SessionManager sessionManager) {
        // Uses another separate string resource for the base URL.
        return sessionManager.withBaseUrl(context.getString(2131951928)).create(CustomersClubService.class);
    }

    DigitalSignatureService provideDigitalSignatureService(Retrofit retrofit) {
        return retrofit.create(DigitalSignatureService.class);
    }

    Converter<ResponseBody, BasicResponse> provideBasicResponseCall(Retrofit retrofit) {
        // Asks the Retrofit's converter factories for one that turns a raw ResponseBody into
        // BasicResponse. The empty annotation array means no annotation can influence which
        // factory is chosen. Retrofit throws IllegalArgumentException when no factory can handle
        // the type.
        return retrofit.responseBodyConverter(BasicResponse.class, new Annotation[0]);
    }

    FlightService provideFlightService(Retrofit retrofit) {
        return retrofit.create(FlightService.class);
    }

    HttpLoggingInterceptor provideHttpLoggingInterceptor() {
        // Passing a method reference as the logger routes output through logOkHttpMessage instead
        // of OkHttp's default platform logger.
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(ApiServiceModule::logOkHttpMessage);
        // At Level.NONE the interceptor passes traffic through without logging anything.
        // logOkHttpMessage receives no lines until this level is raised.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        return loggingInterceptor;
    }

    InternetPackageService provideInternetPackageService(Retrofit retrofit) {
        return retrofit.create(InternetPackageService.class);
    }

    LayoutService provideLayoutService(Retrofit retrofit) {
        return retrofit.create(LayoutService.class);
    }

    LoanApi provideLoanApi(Retrofit retrofit) {
        return retrofit.create(LoanApi.class);
    }

    NotificationApi provideNotificationApi(Retrofit retrofit) {
        return retrofit.create(NotificationApi.class);
    }

    TransferApi provideTransferApi(Retrofit retrofit) {
        return retrofit.create(TransferApi.class);
    }

    BookletApi provideBookletApi(Retrofit retrofit) {
        return retrofit.create(BookletApi.class);
    }

    TransactionApi provideTransactionApi(Retrofit retrofit) {
        return retrofit.create(TransactionApi.class);
    }

    VersionApi provideVersionApi(Retrofit retrofit) {
        return retrofit.create(VersionApi.class);
    }

    ApiService provideApiService(Retrofit retrofit) {
        // ApiService comes from the app.liveness package rather than app.network.api, yet it is
        // created on the same injected Retrofit as the other services.
        return retrofit.create(ApiService.class);
    }
}
