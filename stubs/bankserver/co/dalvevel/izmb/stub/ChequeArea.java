/*
 * Bank server stand-in: cheques (ChequeService getChequeBooks, getChequeSheets, registerChequeSheet,
 * blockCheque, getTransferredCheques). Each deposit that supports cheques holds one book of ten
 * sheets (the first one passed, the second used, the rest unused); registering a used sheet (issuing
 * the cheque to a receiver's national code) or blocking it changes its status, and a book's counts
 * and a receiver's transferred cheques are computed from the sheets. Ahmadi's first sheet starts
 * registered to Rezaei's national code.
 * Also the virtual branch's requests (OtcApi): a cheque book requested at a branch (registerChequeBook,
 * either request form) listed until cancelled, the currencies and financial assessments (requested
 * for the customer's own deposits with the access token of profile/external-access-token, listed,
 * cancelled). The customer of these requests is the one whose cif they carry.
 */
package co.dalvevel.izmb.stub;

import co.dalvevel.izmb.stub.BankServer.ApiError;
import co.dalvevel.izmb.stub.BankServer.Call;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class ChequeArea {

    static final class Book {
        long number;
        long issueDate;
        String depositNumber;
        final List<Sheet> sheets = new ArrayList<>();
    }

    /** Field names are the app's (ChequeSheetItem); receiver is the stand-in's own. */
    static final class Sheet {
        String number;
        long changeStatusDate;
        long balance;
        long registerChequeDate;
        String description;
        String status;
        String depositNumber;
        transient long dueDate;
        transient String receiver;
    }

    private final Bank bank;
    private final List<Book> books = new ArrayList<>();
    /** cif -> the customer's cheque-book requests (ChequeBook of the otc models) and financial assessments. */
    private final Map<String, JsonArray> bookRequests = new HashMap<>();
    private final Map<String, JsonArray> assessments = new HashMap<>();
    private int nextRequest = 7100;

    ChequeArea(Bank bank) {
        this.bank = bank;
        long now = System.currentTimeMillis();
        long number = 4510001;
        for (Bank.Customer customer : bank.seed.customers)
            for (Bank.Deposit deposit : customer.deposits) {
                if (!deposit.chequeSupport) continue;
                Book book = new Book();
                book.number = number++;
                book.issueDate = now - 30 * 86_400_000L;
                book.depositNumber = deposit.depositNumber;
                for (int i = 1; i <= 10; i++) {
                    Sheet sheet = new Sheet();
                    sheet.number = book.number + String.format("%02d", i);
                    sheet.depositNumber = deposit.depositNumber;
                    sheet.status = i == 1 ? "PASS" : i == 2 ? "USED" : "UNUSED";
                    book.sheets.add(sheet);
                }
                books.add(book);
            }
        // a cheque of ahmadi's, issued to rezaei
        Sheet sheet = sheet(bank.seed.customers.get(1).deposits.get(0).depositNumber, null);
        register(sheet, bank.seed.customers.get(0).nationalCode, "اجاره", 25_000_000L, now + 10 * 86_400_000L);
    }

    void register(BankServer server) {
        server.route("POST", "cheque/book/list", this::books);
        server.route("POST", "cheque/list", this::sheets);
        server.route("POST", "cheque/registerCheque", this::registerCheque);
        server.route("POST", "cheque/block", this::block);
        server.route("POST", "cheque/transfer/list", this::transferred);
        server.route("POST", "cheque/registerChequeBook", this::registerChequeBook);
        server.route("POST", "auto/bank-gateway/otc/{bank}/chequebooks", call -> list(call, bookRequests));
        server.route("DELETE", "auto/bank-gateway/otc/{bank}/chequebooks/{requestId}", call -> cancel(call, bookRequests));
        server.route("GET", "auto/bank-gateway/general/{bank}/currency-list", this::currencies);
        server.route("POST", "auto/bank-gateway/otc/{bank}/financial-assessments", call -> list(call, assessments));
        server.route("DELETE", "auto/bank-gateway/otc/{bank}/financial-assessments/{requestId}", call -> cancel(call, assessments));
        server.route("POST", "auto/bank-gateway/otc/{bank}/financial-assessment", this::requestAssessment);
    }

    private Bank.Customer customer(Call call, JsonObject request) {
        bank.checkSwift(Bank.string(request, "bank"));
        return bank.session(Bank.string(request, "bankToken"), call.device()).customer;
    }

    /** The first sheet of the deposit's books with this number (or, for a null number, the first "USED" one). */
    private Sheet sheet(String depositNumber, String number) {
        for (Book book : books)
            if (book.depositNumber.equals(depositNumber))
                for (Sheet sheet : book.sheets)
                    if (number == null ? "USED".equals(sheet.status) : sheet.number.equals(number)) return sheet;
        throw new ApiError(404, "cheque.not.found", "برگ چک یافت نشد");
    }

    private static void register(Sheet sheet, String receiver, String description, long amount, long dueDate) {
        sheet.status = "REGISTER";
        sheet.receiver = receiver;
        sheet.description = description;
        sheet.balance = amount;
        sheet.dueDate = dueDate;
        sheet.registerChequeDate = System.currentTimeMillis();
        sheet.changeStatusDate = sheet.registerChequeDate;
    }

    private static int count(Book book, String status) {
        int count = 0;
        for (Sheet sheet : book.sheets) if (sheet.status.equals(status)) count++;
        return count;
    }

    /** ChequeBooksRequest (depositNumber, offset, length) -> ChequeBooksResponse (chequeBookDtos, totalRecord). */
    private JsonElement books(Call call) {
        JsonObject request = call.json();
        String deposit = customer(call, request).deposit(Bank.string(request, "depositNumber")).depositNumber;
        List<Book> found = new ArrayList<>();
        for (Book book : books) if (book.depositNumber.equals(deposit)) found.add(book);
        JsonArray items = new JsonArray();
        int offset = request.get("offset").getAsInt();
        for (int i = offset; i < Math.min(found.size(), offset + request.get("length").getAsInt()); i++) {
            Book book = found.get(i);
            JsonObject item = new JsonObject();
            item.addProperty("number", book.number);
            item.addProperty("issueDate", book.issueDate);
            item.addProperty("numberOfPassCheque", count(book, "PASS"));
            item.addProperty("numberOfPartialCashCheque", 0);
            item.addProperty("numberOfPermanentBlockedCheque", count(book, "BLOCKED"));
            item.addProperty("numberOfTemporaryBlockCheque", 0);
            item.addProperty("numberOfUnusedCheque", count(book, "UNUSED"));
            item.addProperty("numberOfRejectCheque", count(book, "REJECT"));
            item.addProperty("depositNumber", book.depositNumber);
            items.add(item);
        }
        JsonObject response = BankServer.ok();
        response.add("chequeBookDtos", items);
        response.addProperty("totalRecord", found.size());
        return response;
    }

    /** ChequeSheetsRequest (depositNumber, chequeBookNumber, offset, length) -> ChequeSheetsResponse (chequeSheetDtos, totalRecord). */
    private JsonElement sheets(Call call) {
        JsonObject request = call.json();
        String deposit = customer(call, request).deposit(Bank.string(request, "depositNumber")).depositNumber;
        for (Book book : books)
            if (book.depositNumber.equals(deposit) && ("" + book.number).equals(Bank.string(request, "chequeBookNumber"))) {
                JsonArray items = new JsonArray();
                int offset = request.get("offset").getAsInt();
                for (int i = offset; i < Math.min(book.sheets.size(), offset + request.get("length").getAsInt()); i++)
                    items.add(Bank.GSON.toJsonTree(book.sheets.get(i)));
                JsonObject response = BankServer.ok();
                response.add("chequeSheetDtos", items);
                response.addProperty("totalRecord", book.sheets.size());
                return response;
            }
        throw new ApiError(404, "cheque.book.not.found", "دسته چک یافت نشد");
    }

    /** RegisterChequeSheetRequest (referenceOwnerId: the sheet, checkOwnerId: the receiver, checkOwnerName: the description, depositNumber, amount, issueDate). */
    private JsonElement registerCheque(Call call) {
        JsonObject request = call.json();
        String deposit = customer(call, request).deposit(Bank.string(request, "depositNumber")).depositNumber;
        Sheet sheet = sheet(deposit, Bank.string(request, "referenceOwnerId"));
        if (!"USED".equals(sheet.status))
            throw new ApiError(400, "cheque.invalid.status", "این برگ چک قابل ثبت نیست");
        String receiver = Bank.string(request, "checkOwnerId");
        if (receiver == null || !receiver.matches("\\d{10}"))
            throw new ApiError(400, "cheque.invalid.receiver", "کد ملی گیرنده معتبر نیست");
        long amount = request.get("amount").getAsLong();
        if (amount <= 0)
            throw new ApiError(400, "cheque.invalid.amount", "مبلغ چک معتبر نیست");
        register(sheet, receiver, Bank.string(request, "checkOwnerName"), amount, request.get("issueDate").getAsLong());
        return BankServer.ok();
    }

    /** ChequeBlockRequest (depositNumber, chequeNumber): a used or registered sheet is blocked for good. */
    private JsonElement block(Call call) {
        JsonObject request = call.json();
        String deposit = customer(call, request).deposit(Bank.string(request, "depositNumber")).depositNumber;
        Sheet sheet = sheet(deposit, Bank.string(request, "chequeNumber"));
        if (!"USED".equals(sheet.status) && !"REGISTER".equals(sheet.status))
            throw new ApiError(400, "cheque.invalid.status", "این برگ چک قابل مسدود کردن نیست");
        sheet.status = "BLOCKED";
        sheet.changeStatusDate = System.currentTimeMillis();
        return BankServer.ok();
    }

    /** TransferredChequesRequest (depositNumber, offset, length) -> TransferredChequesResponse: the registered cheques whose receiver is the customer. */
    private JsonElement transferred(Call call) {
        JsonObject request = call.json();
        Bank.Customer customer = customer(call, request);
        customer.deposit(Bank.string(request, "depositNumber"));
        List<Sheet> found = new ArrayList<>();
        for (Book book : books)
            for (Sheet sheet : book.sheets)
                if (customer.nationalCode.equals(sheet.receiver) && !"BLOCKED".equals(sheet.status)) found.add(sheet);
        JsonArray items = new JsonArray();
        int offset = request.get("offset").getAsInt();
        for (int i = offset; i < Math.min(found.size(), offset + request.get("length").getAsInt()); i++) {
            Sheet sheet = found.get(i);
            JsonObject item = new JsonObject();
            item.addProperty("number", Long.parseLong(sheet.number));
            item.addProperty("depositNumber", sheet.depositNumber);
            item.addProperty("amount", sheet.balance);
            item.addProperty("passDate", "PASS".equals(sheet.status) ? sheet.changeStatusDate : 0);
            item.addProperty("registerDate", sheet.registerChequeDate);
            item.addProperty("dueDate", sheet.dueDate);
            item.addProperty("status", sheet.status);
            items.add(item);
        }
        JsonObject response = BankServer.ok();
        response.addProperty("totalRecord", found.size());
        response.add("transferChequeDtos", items);
        return response;
    }

    /** The customer whose cif an otc request (OTCBasicRequest) carries. */
    private Bank.Customer byCif(JsonObject request) {
        for (Bank.Customer customer : bank.seed.customers)
            if (customer.cif.equals(Bank.string(request, "cif"))) return customer;
        throw new ApiError(404, "customer.not.found", "مشتری یافت نشد");
    }

    /**
     * A cheque book requested: RegisterChequeBookRequest of the cheque models (depositNumber, pageCount,
     * branchCode) or of the otc models (depositNumber, leavesCount, depositType: the branch code).
     */
    private JsonElement registerChequeBook(Call call) {
        JsonObject request = call.json();
        Bank.Customer customer = customer(call, request);
        Bank.Deposit deposit = customer.deposit(Bank.string(request, "depositNumber"));
        if (!deposit.chequeSupport)
            throw new ApiError(400, "cheque.not.supported", "این سپرده دسته چک ندارد");
        int sheets = request.has("leavesCount") ? request.get("leavesCount").getAsInt() : request.get("pageCount").getAsInt();
        if (sheets != 10 && sheets != 25 && sheets != 50)
            throw new ApiError(400, "cheque.invalid.count", "تعداد برگ دسته چک معتبر نیست");
        String branch = request.has("depositType") ? Bank.string(request, "depositType") : Bank.string(request, "branchCode");
        JsonObject item = new JsonObject();
        item.addProperty("cif", customer.cif);
        item.addProperty("deposit", deposit.depositNumber);
        item.addProperty("requestId", "" + nextRequest++);
        item.addProperty("sheetCount", sheets);
        item.addProperty("requestDate", System.currentTimeMillis());
        item.addProperty("requestBranchCode", branch);
        item.addProperty("centralBankStatus", "در انتظار استعلام");
        item.addProperty("nationalCode", customer.nationalCode);
        item.addProperty("status", 0);
        item.addProperty("statusDescription", "ثبت شده");
        bookRequests.computeIfAbsent(customer.cif, cif -> new JsonArray()).add(item);
        return BankServer.ok();
    }

    /** OTCBasicRequest (cif) -> the customer's requests (RequestedChequesResponse / FinancialAssessmentsResponse: items). */
    private JsonElement list(Call call, Map<String, JsonArray> requests) {
        bank.checkSwift(call.var("bank"));
        JsonObject response = BankServer.ok();
        response.add("items", requests.getOrDefault(byCif(call.json()).cif, new JsonArray()));
        return response;
    }

    /** OTCBasicRequest (cif) with the request's id in the path: the request cancelled. */
    private JsonElement cancel(Call call, Map<String, JsonArray> requests) {
        bank.checkSwift(call.var("bank"));
        JsonArray items = requests.getOrDefault(byCif(call.json()).cif, new JsonArray());
        for (int i = 0; i < items.size(); i++)
            if (Bank.string(items.get(i).getAsJsonObject(), "requestId").equals(call.var("requestId"))) {
                items.remove(i);
                return BankServer.ok();
            }
        throw new ApiError(404, "request.not.found", "درخواست یافت نشد");
    }

    /** CurrenciesResponse: the rial and the currencies whose rates the bank holds (nameFa, value). */
    private JsonElement currencies(Call call) {
        bank.checkSwift(call.var("bank"));
        JsonArray items = new JsonArray();
        JsonObject rial = new JsonObject();
        rial.addProperty("nameFa", "ریال");
        rial.addProperty("value", 0);
        items.add(rial);
        for (JsonElement rate : bank.seed.currencyRates) {
            JsonObject currency = new JsonObject();
            currency.addProperty("nameFa", Bank.string(rate.getAsJsonObject(), "code"));
            currency.addProperty("value", items.size());
            items.add(currency);
        }
        JsonObject response = BankServer.ok();
        response.add("items", items);
        return response;
    }

    /** FinancialAssessmentRequest (cif, accessToken, bank, names, currency, period, deposits): a request for the customer's own deposits. */
    private JsonElement requestAssessment(Call call) {
        JsonObject request = call.json();
        bank.checkSwift(Bank.string(request, "bank"));
        if (!bank.clubTokens.containsKey(Bank.string(request, "accessToken")))
            throw new ApiError(401, "token.invalid", "نشست معتبر نیست؛ دوباره وارد شوید");
        Bank.Customer customer = byCif(request);
        if (!request.has("deposits") || request.get("deposits").isJsonNull() || request.getAsJsonArray("deposits").size() == 0)
            throw new ApiError(400, "deposits.empty", "سپرده‌ای انتخاب نشده است");
        for (JsonElement deposit : request.getAsJsonArray("deposits"))
            customer.deposit(deposit.getAsString());
        String[] name = customer.name.split(" ", 2);
        JsonObject item = new JsonObject();
        item.addProperty("requestId", "" + nextRequest++);
        item.addProperty("statusDescription", "ثبت شده");
        item.addProperty("firstName", name[0]);
        item.addProperty("lastName", name.length > 1 ? name[1] : "");
        item.addProperty("firstNameEn", Bank.string(request, "firstNameEn"));
        item.addProperty("lastNameEn", Bank.string(request, "lastNameEn"));
        item.addProperty("requestDate", System.currentTimeMillis());
        item.add("period", request.get("period"));
        item.add("currency", request.get("currency"));
        assessments.computeIfAbsent(customer.cif, cif -> new JsonArray()).add(item);
        return BankServer.ok();
    }
}
