/*
 * Retrofit declarations for flights: airports, search, reservation by reference code, details,
 * history, saved passengers, and the ticket purchase init and do calls. Read and search calls go
 * through auto/ paths with no extra headers. The purchase calls under sme-flight/flight/v2 take
 * per-request hmac and T header values. The do call is addressed by a txSerial path value.
 */
package app.network.api;

import co.dalvevel.izmb.api.model.flight.AirportListResponse;
import co.dalvevel.izmb.api.model.flight.FlightDetailsResponse;
import co.dalvevel.izmb.api.model.flight.FlightHistoryRequest;
import co.dalvevel.izmb.api.model.flight.FlightHistoryResponse;
import co.dalvevel.izmb.api.model.flight.FlightTicketIssueDoneRequest;
import co.dalvevel.izmb.api.model.flight.InitFlightTicketIssueRequest;
import co.dalvevel.izmb.api.model.flight.InitFlightTicketIssueResponse;
import co.dalvevel.izmb.api.model.flight.PassengerListResponse;
import co.dalvevel.izmb.api.model.flight.ReserveFlightRequest;
import co.dalvevel.izmb.api.model.flight.ReserveFlightResponse;
import co.dalvevel.izmb.api.model.flight.SearchFlightRequest;
import co.dalvevel.izmb.api.model.flight.SearchFlightResponse;
import co.dalvevel.izmb.model.BasicResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface FlightService {

    @GET("auto/sme-flight/flight/airports")
    Call<AirportListResponse> getAirports();

    @POST("auto/sme-flight/flight/search")
    Call<SearchFlightResponse> searchFlights(@Body SearchFlightRequest request);

    @POST("auto/sme-flight/flight/{referenceCode}/reserve")
    Call<ReserveFlightResponse> reserveFlight(@Path("referenceCode") String referenceCode,
                                              @Body ReserveFlightRequest request);

    /**
     * Paging values go into the path as plain integers, so offset 20 and length 10 request
     * auto/contacts/20/10.
     */
    @GET("auto/contacts/{offset}/{length}")
    Call<PassengerListResponse> getPassengers(@Path("offset") int offset,
                                              @Path("length") int length);

    @POST("sme-flight/flight/v2/purchase/init/bank/{amount}")
    Call<InitFlightTicketIssueResponse> initFlightTicketIssue(@Path("amount") long amount,
                                                              @Body InitFlightTicketIssueRequest request,
                                                              @Header("hmac") String totpCode,
                                                              @Header("T") String ipAddress);

    @GET("auto/sme-flight/flight/{referenceCode}/detail")
    Call<FlightDetailsResponse> getFlightDetails(@Path("referenceCode") String referenceCode);

    @POST("auto/sme-flight/flight/history")
    Call<FlightHistoryResponse> getFlightHistory(@Body FlightHistoryRequest request);

    /**
     * This header is spelled HMac. Header names are case-insensitive, so it is the same header as
     * hmac in initFlightTicketIssue.
     */
    @POST("sme-flight/flight/v2/purchase/do/{txSerial}")
    Call<BasicResponse> completeFlightTicketIssue(@Body FlightTicketIssueDoneRequest request,
                                                  @Path("txSerial") String txSerial,
                                                  @Header("HMac") String totpCode,
                                                  @Header("T") String ipAddress);

}
