/*
 * Bank server stand-in: the bank's tools (BankApi convertIban, getCurrencyRates; BranchesService
 * patchBranches; PeyvandApi inquiry, initRegisterCard, registerCard, unregisterCards).
 * - IBAN: a deposit number of this bank is turned into its Iranian IBAN (IR, the ISO 13616 check
 *   digits by mod 97, the bank code, 0 and the deposit's digits padded to 18) and an IBAN back into
 *   the deposit whose IBAN it is, with the owner's name; a wrong check digit or an unknown deposit
 *   is an error.
 * - Currency rates and branches: the bank's lists as seed.json holds them.
 * - Peyvand (cards linked to the app user): registering a card number sends a code by SMS to the
 *   user's mobile (to the log, kept for lastSms) and answers with the mobile and a reference; the
 *   register call with that reference and code adds the card to the user's list, which inquiry
 *   lists and unregister shortens. The app's register request carries the card number under
 *   "branchCode", the code under "isoName" and the reference under "cardOwnerName".
 */
package co.dalvevel.izmb.stub;

import co.dalvevel.izmb.stub.BankServer.ApiError;
import co.dalvevel.izmb.stub.BankServer.Call;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class ToolsArea {

    /** The bank's code in its IBANs (as in the seeded deposits' IBANs). */
    private static final String IBAN_BANK_CODE = "069";

    private final Bank bank;
    /** Peyvand cards by the app user (mobile number). */
    private final Map<String, List<String>> peyvandCards = new HashMap<>();
    /** Card registrations waiting for their SMS code, by reference: {mobile, pan, code}. */
    private final Map<String, String[]> peyvandPending = new HashMap<>();

    ToolsArea(Bank bank) {
        this.bank = bank;
    }

    void register(BankServer server) {
        server.route("POST", "bank/{bank}/deposit-to-iban/{number}", this::depositToIban);
        server.route("POST", "bank/{bank}/iban-to-deposit/{number}", this::ibanToDeposit);
        server.route("GET", "bank/{bank}/currency-rates", this::currencyRates);
        server.route("POST", "bank/branches-patch", this::branches);
        server.route("POST", "auto/bank-gateway/peyvand/inquiry/init", this::peyvandInquiry);
        server.route("POST", "auto/bank-gateway/peyvand/register/init", this::peyvandInit);
        server.route("POST", "auto/bank-gateway/peyvand/card/register", this::peyvandRegister);
        server.route("POST", "auto/bank-gateway/peyvand/unregister", this::peyvandUnregister);
    }

    static String iban(String depositNumber) {
        String digits = depositNumber.replace("-", "");
        if (!digits.matches("\\d{1,18}")) throw new ApiError(400, "invalid.deposit", "شماره سپرده نامعتبر است");
        String bban = IBAN_BANK_CODE + "0" + "0".repeat(18 - digits.length()) + digits;
        // ISO 13616: BBAN + "IR00" with letters as numbers (I=18, R=27), check = 98 - n mod 97
        int check = 98 - new BigInteger(bban + "182700").mod(BigInteger.valueOf(97)).intValue();
        return String.format("IR%02d%s", check, bban);
    }

    /** The deposit of this bank with this IBAN, with its owner: {customer, deposit}. */
    private Object[] findByIban(String iban) {
        for (Bank.Customer customer : bank.seed.customers)
            for (Bank.Deposit deposit : customer.deposits)
                if (iban(deposit.depositNumber).equals(iban)) return new Object[]{customer, deposit};
        throw new ApiError(404, "not.found", "سپرده یافت نشد");
    }

    private static JsonObject ibanResponse(Object[] found) {
        Bank.Customer customer = (Bank.Customer) found[0];
        Bank.Deposit deposit = (Bank.Deposit) found[1];
        JsonObject response = BankServer.ok();
        response.addProperty("depositNumber", deposit.depositNumber);
        response.addProperty("iban", iban(deposit.depositNumber));
        response.addProperty("fullName", customer.name);
        return response;
    }

    /** IBanDepositRequest, deposit number in the path -> IBanDepositResponse. */
    private JsonElement depositToIban(Call call) {
        call.device();
        bank.checkSwift(call.var("bank"));
        return ibanResponse(findByIban(iban(call.var("number"))));
    }

    /** IBanDepositRequest, IBAN in the path -> IBanDepositResponse. */
    private JsonElement ibanToDeposit(Call call) {
        call.device();
        bank.checkSwift(call.var("bank"));
        String iban = call.var("number").toUpperCase();
        if (!iban.matches("IR\\d{24}")
                || new BigInteger(iban.substring(4) + "1827" + iban.substring(2, 4)).mod(BigInteger.valueOf(97)).intValue() != 1)
            throw new ApiError(400, "invalid.iban", "شماره شبا نامعتبر است");
        return ibanResponse(findByIban(iban));
    }

    /** -> CurrencyRatesResponse (items). */
    private JsonElement currencyRates(Call call) {
        call.device();
        bank.checkSwift(call.var("bank"));
        JsonObject response = BankServer.ok();
        response.add("items", bank.seed.currencyRates);
        return response;
    }

    /** BranchesPatchRequest (lastUpdateDate, null for all) -> BranchesResponse (items). */
    private JsonElement branches(Call call) {
        call.device();
        JsonElement since = call.json().get("lastUpdateDate");
        JsonArray items = new JsonArray();
        for (JsonElement branch : bank.seed.branches)
            if (since == null || since.isJsonNull() || branch.getAsJsonObject().get("lastUpdateDate").getAsLong() > since.getAsLong())
                items.add(branch);
        JsonObject response = BankServer.ok();
        response.add("items", items);
        return response;
    }

    /** The app user whose username the request names; it must be the device's own. */
    private static String user(Call call, JsonObject request) {
        Bank.Device device = call.device();
        if (!device.user.mobile.equals(Bank.string(request, "username")))
            throw new ApiError(403, "forbidden", "کاربر نامعتبر است");
        return device.user.mobile;
    }

    /** InquiryRequest (username, bank) -> InquiryResponse (items: pan). */
    private synchronized JsonElement peyvandInquiry(Call call) {
        JsonObject request = call.json();
        bank.checkSwift(Bank.string(request, "bank"));
        JsonArray items = new JsonArray();
        for (String pan : peyvandCards.getOrDefault(user(call, request), new ArrayList<>())) {
            JsonObject item = new JsonObject();
            item.addProperty("pan", pan);
            items.add(item);
        }
        JsonObject response = BankServer.ok();
        response.add("items", items);
        return response;
    }

    /** InitRegisterCardRequest (pan, expiration, bank) -> InitRegisterCardResponse (mobile, reference). */
    private synchronized JsonElement peyvandInit(Call call) {
        JsonObject request = call.json();
        bank.checkSwift(Bank.string(request, "bank"));
        String mobile = call.device().user.mobile;
        String pan = Bank.string(request, "pan");
        if (pan == null || !pan.matches("\\d{16}") || !luhn(pan))
            throw new ApiError(400, "invalid.card", "شماره کارت نامعتبر است");
        if (peyvandCards.getOrDefault(mobile, new ArrayList<>()).contains(pan))
            throw new ApiError(409, "card.registered", "این کارت قبلا ثبت شده است");
        String reference = Crypto.random(16);
        String code = Crypto.digits(5);
        peyvandPending.put(reference, new String[]{mobile, pan, code});
        bank.sms(mobile, "کد ثبت کارت پیوند: " + code);
        JsonObject response = BankServer.ok();
        response.addProperty("mobile", mobile);
        response.addProperty("reference", reference);
        return response;
    }

    /** RegisterCardRequest (branchCode: the card, isoName: the SMS code, cardOwnerName: the reference) -> BasicResponse. */
    private synchronized JsonElement peyvandRegister(Call call) {
        JsonObject request = call.json();
        bank.checkSwift(Bank.string(request, "bank"));
        String mobile = user(call, request);
        String[] pending = peyvandPending.get(Bank.string(request, "cardOwnerName"));
        if (pending == null || !pending[0].equals(mobile) || !pending[1].equals(Bank.string(request, "branchCode")))
            throw new ApiError(404, "not.found", "درخواست ثبت کارت یافت نشد");
        if (!pending[2].equals(Bank.string(request, "isoName")))
            throw new ApiError(400, "invalid.code", "کد تایید نادرست است");
        peyvandPending.remove(Bank.string(request, "cardOwnerName"));
        peyvandCards.computeIfAbsent(mobile, m -> new ArrayList<>()).add(pending[1]);
        return BankServer.ok();
    }

    /** UnregisterCardsRequest (username, pan) -> BasicResponse. */
    private synchronized JsonElement peyvandUnregister(Call call) {
        JsonObject request = call.json();
        if (!peyvandCards.getOrDefault(user(call, request), new ArrayList<>()).remove(Bank.string(request, "pan")))
            throw new ApiError(404, "not.found", "کارت یافت نشد");
        return BankServer.ok();
    }

    private static boolean luhn(String pan) {
        int sum = 0;
        for (int i = 0; i < pan.length(); i++) {
            int digit = pan.charAt(pan.length() - 1 - i) - '0';
            if (i % 2 == 1) digit = digit * 2 > 9 ? digit * 2 - 9 : digit * 2;
            sum += digit;
        }
        return sum % 10 == 0;
    }
}
