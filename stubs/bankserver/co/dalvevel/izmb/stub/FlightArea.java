/*
 * Bank server stand-in: flight tickets (FlightService getAirports, searchFlights, getFlightDetails,
 * getPassengers, reserveFlight, initFlightTicketIssue, completeFlightTicketIssue, getFlightHistory).
 * The airports and the daily flight schedules come from seed.json's flights group. A search offers,
 * for the day asked, the flights of that route and cabin not yet departed that still have seats for
 * the passengers (infants fly on a lap), each offer under its own reference code that the details
 * and the reservation name. A reservation takes the offer's number of passengers, prices each by
 * its type, holds their seats and saves them among the device user's passengers (its contacts,
 * seeded). Its purchase is opened for its amount (the request's hmac checked) and done from the
 * bank session with the transfer password, from the deposit that the SMS ticket of the transfer
 * password screen was asked for with that amount (TransferArea), lowering that deposit's balance.
 * The history lists the device user's reservations (STARTED until bought, then ISSUED), filtered
 * by the request. As the app fills its requests: the reservation carries the receiver's mobile as
 * bestFareId and e-mail as cabinType; the purchase init carries the amount in the path, the offer
 * as fareOptionId and the reserve code as cabinType; the completion carries the purchase's serial
 * in the path and its trace code as reservationNumber.
 */
package co.dalvevel.izmb.stub;

import co.dalvevel.izmb.stub.BankServer.ApiError;
import co.dalvevel.izmb.stub.BankServer.Call;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import static java.nio.charset.StandardCharsets.UTF_8;

final class FlightArea {

    /** One flight of a schedule on one day, offered to a search for its passengers. */
    private static final class Offer {
        final String referenceCode = Crypto.random(20);
        final JsonObject schedule;
        final LocalDate day;
        final int adults, children, infants;

        Offer(JsonObject schedule, LocalDate day, int adults, int children, int infants) {
            this.schedule = schedule;
            this.day = day;
            this.adults = adults;
            this.children = children;
            this.infants = infants;
        }

        long departure() {
            return day.atTime(LocalTime.parse(Bank.string(schedule, "time"))).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
        }

        String seatsKey() {
            return Bank.string(schedule, "flightNo") + "/" + day;
        }
    }

    private static final class Reservation {
        final String reserveCode = Crypto.digits(10);
        final long date = System.currentTimeMillis();
        final Bank.User user;
        final Offer offer;
        final JsonArray passengers;
        final long amount;
        String status = "STARTED";
        String traceCode;
        String txSerial;

        Reservation(Bank.User user, Offer offer, JsonArray passengers, long amount) {
            this.user = user;
            this.offer = offer;
            this.passengers = passengers;
            this.amount = amount;
        }
    }

    private final Bank bank;
    private final TransferArea transfers;
    private final Map<String, Offer> offers = new HashMap<>();
    private final Map<String, Integer> seatsTaken = new HashMap<>();
    private final Map<String, JsonArray> contacts = new HashMap<>();
    private final List<Reservation> reservations = new ArrayList<>();

    FlightArea(Bank bank, TransferArea transfers) {
        this.bank = bank;
        this.transfers = transfers;
        for (Map.Entry<String, JsonElement> entry : bank.seed.flights.getAsJsonObject("contacts").entrySet())
            contacts.put(entry.getKey(), entry.getValue().getAsJsonArray().deepCopy());
    }

    void register(BankServer server) {
        server.route("GET", "auto/sme-flight/flight/airports", this::airports);
        server.route("POST", "auto/sme-flight/flight/search", this::search);
        server.route("GET", "auto/sme-flight/flight/{referenceCode}/detail", this::detail);
        server.route("GET", "auto/contacts/{offset}/{length}", this::passengers);
        server.route("POST", "auto/sme-flight/flight/{referenceCode}/reserve", this::reserve);
        server.route("POST", "sme-flight/flight/v2/purchase/init/bank/{amount}", this::init);
        server.route("POST", "sme-flight/flight/v2/purchase/do/{txSerial}", this::complete);
        server.route("POST", "auto/sme-flight/flight/history", this::history);
    }

    /** -> AirportListResponse (items: Airport). */
    private JsonElement airports(Call call) {
        call.device();
        JsonObject response = BankServer.ok();
        response.add("items", bank.seed.flights.getAsJsonArray("airports").deepCopy());
        return response;
    }

    /** SearchFlightRequest (departureDate, origin, destination, adults, children, infants, cabinType) -> SearchFlightResponse. */
    private JsonElement search(Call call) {
        call.device();
        JsonObject request = call.json();
        int adults = request.get("adults").getAsInt(), children = request.get("children").getAsInt(), infants = request.get("infants").getAsInt();
        if (adults < 1) throw new ApiError(400, "invalid.passengers", "حداقل یک بزرگسال لازم است");
        LocalDate day = Instant.ofEpochMilli(request.get("departureDate").getAsLong()).atZone(ZoneId.systemDefault()).toLocalDate();
        JsonArray items = new JsonArray();
        for (JsonElement element : bank.seed.flights.getAsJsonArray("schedules")) {
            JsonObject schedule = element.getAsJsonObject();
            if (!Bank.string(schedule, "origin").equals(Bank.string(request, "origin"))
                    || !Bank.string(schedule, "destination").equals(Bank.string(request, "destination"))
                    || !Bank.string(schedule, "cabinType").equalsIgnoreCase(Bank.string(request, "cabinType"))) continue;
            Offer offer = new Offer(schedule, day, adults, children, infants);
            if (offer.departure() <= System.currentTimeMillis() || seatsLeft(offer) < adults + children) continue;
            offers.put(offer.referenceCode, offer);
            items.add(flight(offer));
        }
        JsonObject response = BankServer.ok();
        response.add("items", items);
        return response;
    }

    /** -> FlightDetailsResponse (data: the offer's flight with its passenger counts, number and cities). */
    private JsonElement detail(Call call) {
        call.device();
        JsonObject response = BankServer.ok();
        response.add("data", details(offer(call.var("referenceCode"))));
        return response;
    }

    /** -> PassengerListResponse: the passengers the device user has saved, length of them from offset. */
    private JsonElement passengers(Call call) {
        Bank.Device device = call.device();
        JsonArray saved = contacts.computeIfAbsent(device.user.mobile, m -> new JsonArray());
        int offset = Integer.parseInt(call.var("offset")), length = Integer.parseInt(call.var("length"));
        JsonArray items = new JsonArray();
        for (int i = offset; i < saved.size() && i < offset + length; i++) items.add(saved.get(i).deepCopy());
        JsonObject response = BankServer.ok();
        response.add("items", items);
        return response;
    }

    /** ReserveFlightRequest (bestFareId: mobile, cabinType: e-mail, passengers) -> ReserveFlightResponse (amount, reserveCode). */
    private JsonElement reserve(Call call) {
        Bank.Device device = call.device();
        Offer offer = offer(call.var("referenceCode"));
        JsonArray passengers = call.json().getAsJsonArray("passengers");
        if (passengers == null || passengers.size() != offer.adults + offer.children + offer.infants)
            throw new ApiError(400, "invalid.passengers", "تعداد مسافران با جستجو یکی نیست");
        long amount = 0;
        int seats = 0;
        for (JsonElement element : passengers) {
            JsonObject passenger = element.getAsJsonObject();
            String nationalCode = Bank.string(passenger, "nationalCode");
            if (nationalCode == null || nationalCode.isEmpty() || Bank.string(passenger, "nameEn") == null)
                throw new ApiError(400, "invalid.passenger", "اطلاعات مسافر کامل نیست");
            String type = Bank.string(passenger, "passengerType");
            amount += price(offer.schedule, "INFANT".equals(type) ? "infantPrice" : "CHILD".equals(type) ? "childPrice" : "adultPrice");
            if (!"INFANT".equals(type)) seats++;
        }
        if (seatsLeft(offer) < seats) throw new ApiError(400, "no.seats", "ظرفیت این پرواز تکمیل است");
        seatsTaken.merge(offer.seatsKey(), seats, Integer::sum);
        JsonArray saved = contacts.computeIfAbsent(device.user.mobile, m -> new JsonArray());
        for (JsonElement element : passengers) {
            JsonObject passenger = element.getAsJsonObject().deepCopy();
            boolean known = false;
            for (JsonElement contact : saved)
                known |= Bank.string(passenger, "nationalCode").equals(Bank.string(contact.getAsJsonObject(), "nationalCode"));
            passenger.remove("id");
            passenger.remove("selected");
            if (!known) saved.add(passenger);
        }
        Reservation reservation = new Reservation(device.user, offer, passengers, amount);
        reservations.add(reservation);
        JsonObject response = BankServer.ok();
        response.addProperty("amount", amount);
        response.addProperty("reserveCode", reservation.reserveCode);
        return response;
    }

    /** InitFlightTicketIssueRequest (fareOptionId: the offer, cabinType: the reserve code), headers hmac and T -> traceCode, txSerial. */
    private JsonElement init(Call call) {
        Bank.Device device = call.device();
        JsonObject request = call.json();
        String amount = call.var("amount");
        if (!hmac(device.secret, call.header("T") + amount + request + "sme-flightflight").equals(call.header("hmac")))
            throw new ApiError(400, "invalid.hmac", "امضای درخواست نامعتبر است");
        Reservation reservation = null;
        for (Reservation item : reservations)
            if (item.user == device.user && item.reserveCode.equals(Bank.string(request, "cabinType"))
                    && item.offer.referenceCode.equals(Bank.string(request, "fareOptionId"))) reservation = item;
        if (reservation == null) throw new ApiError(404, "reservation.not.found", "رزرو یافت نشد");
        if (!"STARTED".equals(reservation.status)) throw new ApiError(400, "already.issued", "بلیت این رزرو قبلا صادر شده است");
        if (reservation.amount != Long.parseLong(amount)) throw new ApiError(400, "invalid.amount", "مبلغ با رزرو یکی نیست");
        reservation.traceCode = Crypto.digits(12);
        reservation.txSerial = Crypto.digits(16);
        JsonObject response = BankServer.ok();
        response.addProperty("traceCode", reservation.traceCode);
        response.addProperty("txSerial", reservation.txSerial);
        return response;
    }

    /** FlightTicketIssueDoneRequest (bank, reservationNumber: the trace code, cacheToken: the bank session, pin: the transfer password), headers HMac and T. */
    private JsonElement complete(Call call) {
        Bank.Device device = call.device();
        JsonObject request = call.json();
        bank.checkSwift(Bank.string(request, "bank"));
        Bank.Session session = bank.session(Bank.string(request, "cacheToken"), device);
        if (!hmac(device.secret, call.header("T") + Bank.string(request, "amount") + Bank.string(request, "cacheToken")
                + Bank.string(request, "reservationNumber") + Bank.string(request, "pin")).equals(call.header("HMac")))
            throw new ApiError(400, "invalid.hmac", "امضای درخواست نامعتبر است");
        Reservation reservation = null;
        for (Reservation item : reservations)
            if (item.user == device.user && call.var("txSerial").equals(item.txSerial)
                    && item.traceCode.equals(Bank.string(request, "reservationNumber"))) reservation = item;
        if (reservation == null) throw new ApiError(404, "purchase.not.found", "خرید یافت نشد");
        if (!"STARTED".equals(reservation.status)) throw new ApiError(400, "already.issued", "بلیت این رزرو قبلا صادر شده است");
        String password = Bank.string(request, "pin");
        if (!session.customer.transferPassword.equals(password == null ? null : device.decrypt(password)))
            throw new ApiError(400, "invalid.transfer.password", "رمز انتقال وجه اشتباه است");
        Bank.Deposit source = transfers.ticketSource(session, reservation.amount);
        if (reservation.amount > source.availableBalance()) throw new ApiError(400, "insufficient.balance", "موجودی کافی نیست");
        Bank.turnover(source, -reservation.amount, "خرید بلیت هواپیما", reservation.traceCode);
        reservation.status = "ISSUED";
        return BankServer.ok();
    }

    /** FlightHistoryRequest (fromDate, toDate, from, to, status, page, limit) -> FlightHistoryResponse: the user's reservations, newest first. */
    private JsonElement history(Call call) {
        Bank.Device device = call.device();
        JsonObject request = call.json();
        String status = Bank.string(request, "status"), from = Bank.string(request, "from"), to = Bank.string(request, "to");
        Long fromDate = request.has("fromDate") ? request.get("fromDate").getAsLong() : null;
        Long toDate = request.has("toDate") ? request.get("toDate").getAsLong() : null;
        List<JsonObject> matching = new ArrayList<>();
        for (int i = reservations.size() - 1; i >= 0; i--) {
            Reservation reservation = reservations.get(i);
            long departure = reservation.offer.departure();
            if (reservation.user != device.user || (status != null && !status.equals(reservation.status))
                    || (from != null && !from.equals(Bank.string(reservation.offer.schedule, "origin")))
                    || (to != null && !to.equals(Bank.string(reservation.offer.schedule, "destination")))
                    || (fromDate != null && departure < fromDate) || (toDate != null && departure > toDate)) continue;
            JsonObject item = new JsonObject();
            item.add("detail", details(reservation.offer));
            item.add("passengers", reservation.passengers.deepCopy());
            item.addProperty("reservationStatus", reservation.status);
            item.addProperty("reserveCode", reservation.reserveCode);
            item.addProperty("amount", reservation.amount);
            matching.add(item);
        }
        int limit = request.has("limit") ? request.get("limit").getAsInt() : matching.size();
        int page = request.has("page") ? request.get("page").getAsInt() : 0;
        JsonArray items = new JsonArray();
        for (int i = page * limit; i < matching.size() && i < (page + 1) * limit; i++) items.add(matching.get(i));
        JsonObject response = BankServer.ok();
        response.add("items", items);
        return response;
    }

    private Offer offer(String referenceCode) {
        Offer offer = offers.get(referenceCode);
        if (offer == null) throw new ApiError(404, "flight.not.found", "پرواز یافت نشد");
        return offer;
    }

    private int seatsLeft(Offer offer) {
        return offer.schedule.get("seats").getAsInt() - seatsTaken.getOrDefault(offer.seatsKey(), 0);
    }

    private static long price(JsonObject schedule, String kind) {
        return schedule.getAsJsonObject(kind).get("net").getAsLong();
    }

    /** The offer as the app's Flight. */
    private static JsonObject flight(Offer offer) {
        JsonObject route = new JsonObject();
        route.add("airline", offer.schedule.get("airline").deepCopy());
        route.addProperty("departureDate", offer.departure());
        route.addProperty("elapseTime", offer.schedule.get("elapseTime").getAsInt());
        route.addProperty("airplaneName", Bank.string(offer.schedule, "airplaneName"));
        JsonArray routes = new JsonArray();
        routes.add(route);
        JsonObject flight = new JsonObject();
        flight.addProperty("referenceCode", offer.referenceCode);
        flight.add("goingRoutes", routes);
        for (String kind : new String[]{"adultPrice", "childPrice", "infantPrice"}) flight.add(kind, offer.schedule.get(kind).deepCopy());
        flight.addProperty("flightType", Bank.string(offer.schedule, "flightType"));
        flight.addProperty("bookingClass", Bank.string(offer.schedule, "bookingClass"));
        return flight;
    }

    /** The offer as the app's FlightDetails. */
    private JsonObject details(Offer offer) {
        JsonObject details = flight(offer);
        details.addProperty("adultCount", offer.adults);
        details.addProperty("childCount", offer.children);
        details.addProperty("infantCount", offer.infants);
        details.addProperty("flightNo", Bank.string(offer.schedule, "flightNo"));
        details.add("origin", city(Bank.string(offer.schedule, "origin")));
        details.add("destination", city(Bank.string(offer.schedule, "destination")));
        return details;
    }

    private JsonObject city(String iata) {
        JsonObject city = new JsonObject();
        for (JsonElement airport : bank.seed.flights.getAsJsonArray("airports"))
            if (iata.equals(Bank.string(airport.getAsJsonObject(), "iataCode")))
                city.addProperty("city", Bank.string(airport.getAsJsonObject(), "cityName"));
        return city;
    }

    /** The app's request hmac (CryptoUtils.hmacForUser): HMAC-SHA256 with the device secret, Base64. */
    private static String hmac(String secret, String message) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(secret.getBytes(UTF_8), "HmacSHA256"));
            return java.util.Base64.getEncoder().encodeToString(mac.doFinal(message.getBytes(UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
