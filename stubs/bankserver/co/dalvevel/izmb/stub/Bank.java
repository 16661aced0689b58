/*
 * Bank server stand-in: the state of the stand-in bank, in memory only. Seeded by load() from
 * seed.json (the bank's swift code, its customers with username, password, mobile number, club
 * data, notifications, deposits with balances and IBANs, cards with PANs and their PIN2, CVV2 and
 * expiry; the latest app version, the card operations, the services-tab widgets, the currency
 * rates and the branches), it then
 * holds what the running server adds: the devices registered for each mobile number and their
 * sessions, bank login sessions, the codes and tokens it issued, push-service users, the SMS
 * it "sent" — an SMS is written to the log (it stands in for SMS delivery) and kept for lastSms —
 * and the payments the customers made through the app (transactions), which the transaction
 * report lists.
 */
package co.dalvevel.izmb.stub;

import co.dalvevel.izmb.stub.BankServer.ApiError;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static java.nio.charset.StandardCharsets.UTF_8;

public final class Bank {

    /** seed.json */
    static final class Seed {
        String swiftCode;
        JsonObject version;
        JsonObject operations;
        JsonArray widgets;
        /** The notifier's channels (NewsItem lists by channel id, e.g. "news"). */
        JsonObject channels;
        JsonArray currencyRates;
        JsonArray branches;
        List<Customer> customers;
        // transfers (TransferArea): reasons per transfer kind, limits, other banks' IBANs and their owners
        JsonObject transferReasons;
        JsonObject transferLimits;
        JsonArray interbankAccounts;
        // bills and charity (BillArea): the bank's charities (CharitiesResponse.Charity: serviceId, title)
        JsonArray charities;
        // identity verification (KycArea): the civil registry's persons (nationalCode, birthDate, card serial, birth certificate's bookSerial, mobile, name)
        List<JsonObject> kycRegistry;
        // the payment gateway (GatewayArea): merchants' purchases waiting to be paid
        List<GatewayArea.Purchase> purchases;
        // flight tickets (FlightArea): airports, daily flight schedules, the passengers each mobile number has saved
        JsonObject flights;
        // account security (AccountArea): the conditions of each SecurityConditionService (SecurityCondition JSON lists)
        JsonObject securityConditions;
    }

    static final class Customer {
        String username;
        String password;
        String mobile;
        String email;
        String cif;
        String nationalCode;
        String name;
        String foreignName;
        String gender;
        boolean twoPhaseLogin;
        boolean usernameChangeRequired;
        boolean passwordChangeRequired;
        int passwordValidityDays;
        JsonObject club;
        List<JsonObject> notifications;
        List<Deposit> deposits;
        List<LoanArea.Loan> loans = new ArrayList<>();
        List<BookletArea.Booklet> booklets = new ArrayList<>();
        /** Devices registered for the mobile number before (RegisterRequest JSON; AccountArea). */
        List<JsonObject> devices = new ArrayList<>();
        String transferPassword;
        transient long passwordSetAt;
        transient Date lastLoginDate;

        Deposit deposit(String number) {
            for (Deposit deposit : deposits) if (deposit.depositNumber.equals(number)) return deposit;
            throw new ApiError(404, "not.found", "سپرده یافت نشد");
        }

        int passwordChangeDaysLeft() {
            return passwordValidityDays - (int) ((System.currentTimeMillis() - passwordSetAt) / 86_400_000L);
        }

        int unreadCount() {
            int count = 0;
            for (JsonObject notification : notifications) if (!notification.get("read").getAsBoolean()) count++;
            return count;
        }
    }

    /** Field names are the app's (UserDepositsResponse.Deposit), so it is sent as it is. */
    static final class Deposit {
        String depositNumber;
        String depositTitle;
        String depositStatus;
        String currency;
        String iban;
        String expireDate;
        long balance;
        long blockedAmount;
        boolean canWithdrawAlone;
        boolean chequeSupport;
        boolean bookletInitEnabled;
        String personality;
        String authorizationRequirements;
        /** A joint deposit's co-owners (cif) who sign its transfers, which wait for them as booklets (BookletArea). */
        List<String> signers;
        List<Card> cards;
        /** Its turnover, oldest first (DepositStatement JSON: date, statementSerial, transferAmount, description, ownerFullName, payId, balance). */
        List<JsonObject> statements = new ArrayList<>();

        long availableBalance() {
            return balance - blockedAmount;
        }
    }

    static final class Card {
        String pan;
        String pin2;
        String cvv2;
        String expiration;
        transient Deposit deposit;
    }

    /** A device user of the app: a mobile number with its registered devices. */
    static final class User {
        final String uuid = UUID.randomUUID().toString();
        final String mobile;
        final List<Device> devices = new ArrayList<>();
        /** Saved transfer destinations (ServerDestinationDTO JSON) that the destination sync serves. */
        final JsonArray destinations = new JsonArray();

        User(String mobile) {
            this.mobile = mobile;
        }
    }

    /** A registration waiting for its SMS code. */
    static final class Registration {
        final String uuid = UUID.randomUUID().toString();
        final String code = Crypto.digits(5);
        final String mobile;
        final JsonObject request;

        Registration(String mobile, JsonObject request) {
            this.mobile = mobile;
            this.request = request;
        }
    }

    /** A verified device and its session: the app sends Basic base64(token:uuid). */
    static final class Device {
        final String token = Crypto.random(32);
        final String secret = Crypto.random(16);
        final String uuid;
        final User user;
        final JsonObject registration;
        final long registeredAt = System.currentTimeMillis();
        String pushToken;
        String osVersion;

        Device(String uuid, User user, JsonObject registration) {
            this.uuid = uuid;
            this.user = user;
            this.registration = registration;
        }

        /** A value the app encrypted for this device (CryptoUtils.encryptForUser): the part before "###". */
        String decrypt(String value) {
            String plain = value == null ? null : Crypto.decrypt(value, secret);
            int end = plain == null ? -1 : plain.lastIndexOf("###");
            return end < 0 ? plain : plain.substring(0, end);
        }
    }

    /** A bank login; a temporary one waits for its login ticket (two-phase login). */
    static final class Session {
        final String id = Crypto.random(32);
        final Customer customer;
        final Device device;
        final boolean temporary;
        String ticket;

        Session(Customer customer, Device device, boolean temporary) {
            this.customer = customer;
            this.device = device;
            this.temporary = temporary;
        }

        /** The session id for the payment gateway, encrypted with the device secret (read by getPaymentToken). */
        String encryptCode() {
            return Crypto.encrypt(id + "###" + System.currentTimeMillis(), device.secret);
        }
    }

    static final Gson GSON = new Gson();

    final Seed seed;
    final Map<String, User> users = new HashMap<>();
    final Map<String, Registration> registrations = new HashMap<>();
    final Map<String, Device> devices = new HashMap<>();
    /** In the order they were opened. */
    final Map<String, Session> sessions = new LinkedHashMap<>();
    final Map<String, Device> clubTokens = new HashMap<>();
    final Map<String, JsonObject> pushUsers = new HashMap<>();
    private final Map<String, List<String>> sms = new HashMap<>();
    /** Payments made through the app (purchases, transfers, bills, donations), oldest first: see record. */
    final List<JsonObject> transactions = new ArrayList<>();

    private Bank(Seed seed) {
        this.seed = seed;
        for (Customer customer : seed.customers) {
            customer.passwordSetAt = System.currentTimeMillis();
            for (Deposit deposit : customer.deposits) for (Card card : deposit.cards) card.deposit = deposit;
        }
    }

    static Bank load() {
        try (Reader reader = new InputStreamReader(Bank.class.getResourceAsStream("seed.json"), UTF_8)) {
            return new Bank(GSON.fromJson(reader, Seed.class));
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Keeps a payment the customer made through the app, for the transaction report (TopupArea):
     * its TransactionType (kind), its source (a deposit "ACCOUNT" or a card "CARD"), amount, date
     * and a follow-up code; the caller adds the fields of its kind (e.g. a transfer's destination).
     */
    synchronized JsonObject record(Customer customer, String kind, String source, String sourceType, long amount) {
        JsonObject transaction = new JsonObject();
        transaction.addProperty("kind", kind);
        transaction.addProperty("cif", customer == null ? null : customer.cif);
        transaction.addProperty("source", source);
        transaction.addProperty("sourceType", sourceType);
        transaction.addProperty("amount", amount);
        transaction.addProperty("date", System.currentTimeMillis());
        transaction.addProperty("followupCode", Crypto.digits(12));
        transactions.add(transaction);
        return transaction;
    }

    /**
     * Moves money on the deposit (amount: + in, - out) and adds its line to the deposit's turnover,
     * which its statements and charts list: the date, amount, balance after it and what it was (the
     * kind of move, with the customer's own description when there is one).
     */
    static void turnover(Deposit deposit, long amount, String kind, String description) {
        deposit.balance += amount;
        JsonObject line = new JsonObject();
        line.addProperty("date", System.currentTimeMillis());
        line.addProperty("statementSerial", String.valueOf(880100 + deposit.statements.size()));
        line.addProperty("transferAmount", amount);
        line.addProperty("description", description == null || description.isEmpty() ? kind : kind + " - " + description);
        line.addProperty("balance", deposit.balance);
        deposit.statements.add(line);
    }

    static void log(String line) {
        System.out.println("[bank-server] " + line);
    }

    synchronized void sms(String mobile, String text) {
        sms.computeIfAbsent(mobile, m -> new ArrayList<>()).add(text);
        log("SMS to " + mobile + ": " + text.replace('\n', ' '));
    }

    /** The last SMS sent to this mobile number, or null. */
    public synchronized String lastSms(String mobile) {
        List<String> texts = sms.get(mobile);
        return texts == null ? null : texts.get(texts.size() - 1);
    }

    /** The balance a deposit has now, e.g. for a test to see a transfer move money. */
    public synchronized long balance(String depositNumber) {
        for (Customer customer : seed.customers)
            for (Deposit deposit : customer.deposits) if (deposit.depositNumber.equals(depositNumber)) return deposit.balance;
        throw new IllegalArgumentException(depositNumber);
    }

    /** The saved destinations the sync service holds for this mobile number (ServerDestinationDTO JSON list). */
    public synchronized String destinations(String mobile) {
        User user = users.get(mobile);
        return user == null ? "[]" : user.destinations.toString();
    }

    /** The models of the devices registered for this mobile number, e.g. for a test to see one disabled. */
    public synchronized List<String> devices(String mobile) {
        List<String> models = new ArrayList<>();
        if (users.containsKey(mobile)) for (Device device : users.get(mobile).devices) models.add(string(device.registration, "model"));
        return models;
    }

    void checkSwift(String swiftCode) {
        if (!seed.swiftCode.equals(swiftCode)) throw new ApiError(404, "bank.not.found", "بانک پشتیبانی نمی‌شود");
    }

    Device device(String authorization) {
        Device device = null;
        if (authorization != null && authorization.startsWith("Basic ")) {
            String[] credential = new String(Base64.getDecoder().decode(authorization.substring(6).trim()), UTF_8).split(":", 2);
            device = devices.get(credential[0]);
            if (device != null && (credential.length < 2 || !device.uuid.equals(credential[1]))) device = null;
        }
        if (device == null) throw new ApiError(401, "13", "این دستگاه ثبت نشده است؛ دوباره ثبت‌نام کنید");
        return device;
    }

    Device addDevice(Registration registration) {
        User user = users.computeIfAbsent(registration.mobile, User::new);
        // the app's later calls carry the device id it registered with (its User.uuid) beside the token
        Device device = new Device(string(registration.request, "deviceId"), user, registration.request);
        user.devices.add(device);
        devices.put(device.token, device);
        return device;
    }

    Customer customerByMobile(String mobile) {
        for (Customer customer : seed.customers) if (customer.mobile.equals(mobile)) return customer;
        return null;
    }

    Customer customerByUsername(String username) {
        for (Customer customer : seed.customers) if (customer.username.equals(username)) return customer;
        return null;
    }

    Card card(String pan) {
        for (Customer customer : seed.customers)
            for (Deposit deposit : customer.deposits)
                for (Card card : deposit.cards) if (card.pan.equals(pan)) return card;
        throw new ApiError(404, "not.found", "کارت یافت نشد");
    }

    /** The card, when the PIN2 (encrypted with the device secret), CVV2 and expiry (its digits) sent are its own; else the bank refuses. */
    Card card(String pan, Device device, String pin, String cvv2, String expiration) {
        Card card = card(pan);
        if (!card.pin2.equals(device.decrypt(pin)) || !card.cvv2.equals(cvv2)
                || expiration == null || !card.expiration.equals(expiration.replaceAll("\\D", "")))
            throw new ApiError(400, "invalid.card", "اطلاعات کارت اشتباه است");
        return card;
    }

    Session openSession(Customer customer, Device device, boolean temporary) {
        Session session = new Session(customer, device, temporary);
        sessions.put(session.id, session);
        if (!temporary) customer.lastLoginDate = new Date();
        return session;
    }

    /** The bank login of this device that a bankToken names. */
    Session session(String id, Device device) {
        Session session = id == null ? null : sessions.get(id);
        if (session == null || session.temporary || session.device != device)
            throw new ApiError(401, "28", "نشست بانکی معتبر نیست؛ دوباره وارد شوید");
        return session;
    }

    Session temporarySession(String id, Device device) {
        Session session = id == null ? null : sessions.get(id);
        if (session == null || !session.temporary || session.device != device)
            throw new ApiError(401, "31", "مهلت ورود به پایان رسید؛ دوباره وارد شوید");
        return session;
    }

    static String string(JsonObject object, String name) {
        JsonElement element = object.get(name);
        return element == null || element.isJsonNull() ? null : element.getAsString();
    }
}
