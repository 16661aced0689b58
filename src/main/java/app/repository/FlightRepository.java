/*
 * Fronts the flight service: airport, flight detail, history, search, reservation and ticket-issue
 * calls, plus local airport and passenger storage. Every network method returns a MutableLiveData
 * set to IN_PROGRESS at once. That value is later replaced by the response body when the status is
 * successful and a body is present, or otherwise by an error the ErrorMapper builds from the error
 * body or the thrown exception. Airport and passenger responses also feed the local DAOs, whose
 * LiveData getCachedAirports and getSavedPassengers expose. The two ticket-issue calls sign their
 * payload with a user HMAC over a time offset. Completing the issue also encrypts the PIN and
 * needs the active bank customer's token.
 */
package app.repository;

import app.db.dao.AirportDao;
import app.db.dao.BankCustomerDao;
import app.db.dao.PassengerDao;
import app.db.dao.UserDao;
import app.helpers.CryptoUtils;
import app.network.api.FlightService;

import com.google.gson.Gson;

import error.ErrorMapper;
import timber.log.Timber;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import co.dalvevel.izmb.api.model.flight.AirportListResponse;
import co.dalvevel.izmb.api.model.flight.FlightDetailsResponse;
import co.dalvevel.izmb.api.model.flight.FlightHistoryRequest;
import co.dalvevel.izmb.api.model.flight.FlightHistoryResponse;
import co.dalvevel.izmb.api.model.flight.FlightStatus;
import co.dalvevel.izmb.api.model.flight.FlightTicketIssueDoneRequest;
import co.dalvevel.izmb.api.model.flight.InitFlightTicketIssueRequest;
import co.dalvevel.izmb.api.model.flight.InitFlightTicketIssueResponse;
import co.dalvevel.izmb.api.model.flight.PassengerListResponse;
import co.dalvevel.izmb.api.model.flight.ReserveFlightRequest;
import co.dalvevel.izmb.api.model.flight.ReserveFlightResponse;
import co.dalvevel.izmb.api.model.flight.SearchFlightRequest;
import co.dalvevel.izmb.api.model.flight.SearchFlightResponse;
import co.dalvevel.izmb.db.entity.Airport;
import co.dalvevel.izmb.db.entity.BankCustomer;
import co.dalvevel.izmb.db.entity.Passenger;
import co.dalvevel.izmb.db.entity.User;
import co.dalvevel.izmb.model.BasicResponse;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.model.LiveResponseStatus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.List;

public class FlightRepository {

    /**
     * These fields are assigned once in the constructor and never reassigned in this class.
     */
    private FlightService flightApi;
    private AirportDao airportDao;
    private PassengerDao passengerDao;
    private UserDao userDao;
    private BankCustomerDao bankCustomerDao;
    private ErrorMapper errorMapper;

    public FlightRepository(FlightService flightApi, AirportDao airportDao, PassengerDao passengerDao, UserDao userDao, BankCustomerDao bankCustomerDao, ErrorMapper errorMapper) {
        this.flightApi = flightApi;
        this.airportDao = airportDao;
        this.passengerDao = passengerDao;
        this.userDao = userDao;
        this.bankCustomerDao = bankCustomerDao;
        this.errorMapper = errorMapper;
    }

    /**
     * The callbacks use setValue, so they must be delivered on the main thread; the same holds for
     * every network method here.
     */
    public LiveData<LiveResponse<AirportListResponse>> fetchAirports() {
        MutableLiveData<LiveResponse<AirportListResponse>> result = new MutableLiveData<>();
        result.setValue(LiveResponse.of(LiveResponseStatus.IN_PROGRESS));
        flightApi.getAirports()
                .enqueue(new Callback<AirportListResponse>() {
                    @Override
                    public void onResponse(Call<AirportListResponse> call, Response<AirportListResponse> response) {
                        // A successful status with a null body also falls to the else branch.
                        // Retrofit's errorBody() is null for a successful response, so the mapper
                        // receives null there. The same check appears in every callback below.
                        if (response.isSuccessful() && response.body() != null) {
                            // The body is published before the cache is touched, so observers may
                            // see the response before the DAO reflects it.
                            result.setValue(LiveResponse.of(response.body()));
                            // refresh the local cache only when the server has more airports
                            if (airportDao.countAirports() < response.body().getItems().size()) {
                                airportDao.insertAirports(response.body().getItems());
                            }
                            // Logs the stored count after any insert. These DAO calls run on
                            // whatever thread delivers the callback.
                            Timber.tag("CCC").d("onResponse: " + airportDao.countAirports());
                        } else {
                            result.setValue(LiveResponse.of(errorMapper.fromErrorBody(response.errorBody())));
                        }
                    }

                    @Override
                    public void onFailure(Call<AirportListResponse> call, Throwable throwable) {
                        result.setValue(LiveResponse.of(errorMapper.fromThrowable(throwable)));
                    }
                });
        return result;
    }

    /**
     * The id goes straight to the service; no local cache is read or written for flight details.
     */
    public LiveData<LiveResponse<FlightDetailsResponse>> getFlightDetails(String id) {
        MutableLiveData<LiveResponse<FlightDetailsResponse>> result = new MutableLiveData<>();
        result.setValue(LiveResponse.of(LiveResponseStatus.IN_PROGRESS));
        flightApi.getFlightDetails(id)
                .enqueue(new Callback<FlightDetailsResponse>() {
                    @Override
                    public void onResponse(Call<FlightDetailsResponse> call, Response<FlightDetailsResponse> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            result.setValue(LiveResponse.of(response.body()));
                        } else {
                            result.setValue(LiveResponse.of(errorMapper.fromErrorBody(response.errorBody())));
                        }
                    }

                    @Override
                    public void onFailure(Call<FlightDetailsResponse> call, Throwable throwable) {
                        result.setValue(LiveResponse.of(errorMapper.fromThrowable(throwable)));

                    }
                });
        return result;
    }

    public LiveData<LiveResponse<FlightHistoryResponse>> getFlightHistory(Long fromDate, Long toDate, String from, String to, FlightStatus flightStatus, int page, int limit) {
        MutableLiveData<LiveResponse<FlightHistoryResponse>> result = new MutableLiveData<>();
        result.setValue(LiveResponse.of(LiveResponseStatus.IN_PROGRESS));
        // fromDate and toDate are Long objects, so null can be passed through. They go into the
        // request unchanged, together with the route, status, page and limit.
        FlightHistoryRequest request = new FlightHistoryRequest(fromDate, toDate, from, to, flightStatus, page, limit);
        flightApi.getFlightHistory(request)
                .enqueue(new Callback<FlightHistoryResponse>() {
                    @Override
                    public void onResponse(Call<FlightHistoryResponse> call, Response<FlightHistoryResponse> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            result.setValue(LiveResponse.of(response.body()));
                        } else {
                            result.setValue(LiveResponse.of(errorMapper.fromErrorBody(response.errorBody())));
                        }
                    }

                    @Override
                    public void onFailure(Call<FlightHistoryResponse> call, Throwable throwable) {
                        result.setValue(LiveResponse.of(errorMapper.fromThrowable(throwable)));
                    }
                });
        return result;
    }

    /**
     * Completes a ticket purchase. It requires an active bank customer, whose token is read
     * without a null check. The SMS code, HMAC and time are sent beside the request.
     */
    public LiveData<LiveResponse<BasicResponse>> issueFlightTicket(String reservationNumber, String amount, String smsCode, String pin) {
        MutableLiveData<LiveResponse<BasicResponse>> result = new MutableLiveData<>();
        result.setValue(LiveResponse.of(LiveResponseStatus.IN_PROGRESS));

        User user = userDao.getUser();
        BankCustomer customer = bankCustomerDao.findActive();

        String cacheToken = customer.getToken();
        final String time = CryptoUtils.currentTimeOffset(user);
        final String encryptedPin = CryptoUtils.encryptForUser(pin, user);
        // The signed order is time, amount, token, reservation number, then encrypted PIN. For
        // example, time "T", amount "900", token "K" and reservation "R1" give "T900KR1" followed
        // by the encrypted PIN. The encrypted PIN, not the raw one, is both signed and sent.
        final String hmac = CryptoUtils.hmacForUser(time
                + amount
                + cacheToken
                + reservationNumber
                + encryptedPin, user);

        // The first two arguments are fixed literals. The reservation number, token, amount and
        // encrypted PIN fill the remaining positions of the request constructor.
        FlightTicketIssueDoneRequest request = new FlightTicketIssueDoneRequest("purchase", "IRZAIR", reservationNumber, cacheToken, amount, encryptedPin);
        flightApi.completeFlightTicketIssue(request, smsCode, hmac, time)
                .enqueue(new Callback<BasicResponse>() {
                    @Override
                    public void onResponse(Call<BasicResponse> call, Response<BasicResponse> response) {
                        if (response.isSuccessful() && response.body() != null)
                            result.setValue(LiveResponse.of(response.body()));
                        else {
                            result.setValue(LiveResponse.of(errorMapper.fromErrorBody(response.errorBody())));
                        }
                    }

                    @Override
                    public void onFailure(Call<BasicResponse> call, Throwable throwable) {
                        result.setValue(LiveResponse.of(errorMapper.fromThrowable(throwable)));
                    }
                });
        return result;
    }

    /**
     * Reads straight from the local table. The fromAirport flag is handed to the DAO, which
     * decides which airports match.
     */
    public LiveData<List<Airport>> getCachedAirports(boolean fromAirport) {
        return airportDao.observeAirports(fromAirport);
    }

    /**
     * A paged fetch that also saves new passengers locally before the body is published, the
     * reverse of the order used for airports.
     */
    public LiveData<LiveResponse<PassengerListResponse>> fetchPassengers(int page, int limit) {
        MutableLiveData<LiveResponse<PassengerListResponse>> result = new MutableLiveData<>();
        result.setValue(LiveResponse.of(LiveResponseStatus.IN_PROGRESS));

        flightApi.getPassengers(page, limit)
                .enqueue(new Callback<PassengerListResponse>() {
                    @Override
                    public void onResponse(Call<PassengerListResponse> call, Response<PassengerListResponse> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            // store passengers not yet saved locally
                            for (Passenger passenger : response.body().getItems()) {
                                // Duplicates are matched by national code through getByNumber.
                                // Passengers already stored are left as they are and not updated
                                // from the response.
                                if (passengerDao.getByNumber(passenger.getNationalCode()) == null) {
                                    passengerDao.insert(passenger);
                                }
                            }
                            result.setValue(LiveResponse.of(response.body()));
                        } else
                            result.setValue(LiveResponse.of(errorMapper.fromErrorBody(response.errorBody())));
                    }

                    @Override
                    public void onFailure(Call<PassengerListResponse> call, Throwable throwable) {

                        result.setValue(LiveResponse.of(errorMapper.fromThrowable(throwable)));
                    }
                });

        return result;
    }

    /**
     * LiveData comes straight from the DAO, so it reflects inserts made by both fetchPassengers
     * and savePassenger.
     */
    public LiveData<List<Passenger>> getSavedPassengers() {
        return passengerDao.getAllLiveData();
    }

    /**
     * Starts a ticket issue for a reservation. Unlike issueFlightTicket, it needs only the user,
     * not the bank customer.
     */
    public LiveData<LiveResponse<InitFlightTicketIssueResponse>> initFlightTicketIssue(long reservationID, String fareOptionId, String cabinType) {
        MutableLiveData<LiveResponse<InitFlightTicketIssueResponse>> result = new MutableLiveData<>();
        result.setValue(LiveResponse.of(LiveResponseStatus.IN_PROGRESS));

        InitFlightTicketIssueRequest request = new InitFlightTicketIssueRequest(fareOptionId, cabinType);

        final User user = userDao.getUser();
        final String time = CryptoUtils.currentTimeOffset(user);

        // The request is signed as serialized by a fresh default Gson instance, so the signed text
        // follows that serializer's output for the fare option and cabin type. For example,
        // reservationID 42 contributes "42" between the time and the JSON, and a fixed literal
        // ends the string.
        final String hmac = CryptoUtils.hmacForUser(time
                + reservationID
                + new Gson().toJson(request)
                + "sme-flightflight", user);

        flightApi.initFlightTicketIssue(reservationID, request, hmac, time)
                .enqueue(new Callback<InitFlightTicketIssueResponse>() {
                    @Override
                    public void onResponse(Call<InitFlightTicketIssueResponse> call, Response<InitFlightTicketIssueResponse> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            result.setValue(LiveResponse.of(response.body()));
                        } else {
                            result.setValue(LiveResponse.of(errorMapper.fromErrorBody(response.errorBody())));
                        }
                    }

                    @Override
                    public void onFailure(Call<InitFlightTicketIssueResponse> call, Throwable throwable) {
                        result.setValue(LiveResponse.of(errorMapper.fromThrowable(throwable)));
                    }
                });
        return result;
    }

    /**
     * Inserts without the national-code check that fetchPassengers applies, so any conflict
     * handling is left to the DAO.
     */
    public void savePassenger(Passenger passenger) {
        passengerDao.insert(passenger);
    }

    /**
     * An unsigned call. The flight id is passed separately from the request object, which holds
     * the fare id, cabin type and passenger list.
     */
    public LiveData<LiveResponse<ReserveFlightResponse>> reserveFlight(String flightId, String bestFareId, String cabinType, List<Passenger> passengers) {
        MutableLiveData<LiveResponse<ReserveFlightResponse>> result = new MutableLiveData<>();
        result.setValue(LiveResponse.of(LiveResponseStatus.IN_PROGRESS));

        ReserveFlightRequest request = new ReserveFlightRequest(bestFareId, cabinType, passengers);
        flightApi.reserveFlight(flightId, request)
                .enqueue(new Callback<ReserveFlightResponse>() {
                    @Override
                    public void onResponse(Call<ReserveFlightResponse> call, Response<ReserveFlightResponse> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            result.setValue(LiveResponse.of(response.body()));
                        } else {
                            result.setValue(LiveResponse.of(errorMapper.fromErrorBody(response.errorBody())));
                        }
                    }

                    @Override
                    public void onFailure(Call<ReserveFlightResponse> call, Throwable throwable) {
                        result.setValue(LiveResponse.of(errorMapper.fromThrowable(throwable)));
                    }
                });

        return result;
    }

    /**
     * An unsigned search. All criteria go into one request object, including the departure date as
     * a long and the adult, child and infant counts.
     */
    public LiveData<LiveResponse<SearchFlightResponse>> searchFlights(long departureDate, String origin, String destination, int adults,
                                                                      int children, int infants, String cabinType) {
        MutableLiveData<LiveResponse<SearchFlightResponse>> result = new MutableLiveData<>();
        result.setValue(LiveResponse.of(LiveResponseStatus.IN_PROGRESS));

        SearchFlightRequest request = new SearchFlightRequest(departureDate, origin, destination, adults, children, infants, cabinType);
        flightApi.searchFlights(request)
                .enqueue(new Callback<SearchFlightResponse>() {
                    @Override
                    public void onResponse(Call<SearchFlightResponse> call, Response<SearchFlightResponse> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            result.setValue(LiveResponse.of(response.body()));
                        } else {
                            result.setValue(LiveResponse.of(errorMapper.fromErrorBody(response.errorBody())));
                        }
                    }

                    @Override
                    public void onFailure(Call<SearchFlightResponse> call, Throwable throwable) {
                        result.setValue(LiveResponse.of(errorMapper.fromThrowable(throwable)));

                    }
                });

        return result;
    }
}
