/*
 * Bank server stand-in: auto (scheduled) and batch transfers (TransferApi createAutoTransfer,
 * calculateAutoAchTransfer, createAutoAchTransfer, getAutoTransferStatements, getAutoTransferDetail,
 * cancelAutoTransfer, createBatchTransfer). An auto transfer takes the
 * customer's transfer password and the SMS ticket issued for its source, destination and amount (as
 * TransferArea checks them) and registers an order of transactionCount runs, one every periodLength
 * days, weeks or months (periodType) from startDate. A run whose date has come moves the amount
 * inside the bank (or fails when the balance does not cover it); cancelling an active order cancels
 * its runs still to come. As the app fills AutoTransferRequest: the encrypted transfer password is
 * txPass, the encrypted ticket is ticket; the destination deposit and the amount are path segments.
 * An ACH auto transfer goes to another bank's IBAN on the dates of its periods (issueDate), which the
 * app first has the bank compute from a start date, a period and a count or an end date; each run
 * takes the amount from the source as an order to the other bank.
 * A batch transfer takes the password and the ticket issued for its rows (TransferArea names a
 * batch ticket by its rows' destinations) and carries out each row on its own: to a deposit of the
 * bank it moves the amount, to an IBAN (ach) it takes the amount as an order to another bank; a
 * row whose deposit is unknown, whose amount is not positive or that the balance no longer covers
 * is rejected with its reason, the others done. A deposit its owner may not withdraw from alone is
 * refused (its batch becomes a booklet for its signers, BookletArea).
 */
package co.dalvevel.izmb.stub;

import co.dalvevel.izmb.stub.BankServer.ApiError;
import co.dalvevel.izmb.stub.BankServer.Call;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

final class AutoTransferArea {

    /** One run of an order (AutoTransferDetailItem's fields). */
    private static final class Run {
        final long date;
        String status = "WAITING";
        String followupCode;

        Run(long date) {
            this.date = date;
        }
    }

    /** An auto transfer order (AutoTransferItem's fields). */
    private static final class Order {
        final String serial = Crypto.digits(10);
        final long registerDate = System.currentTimeMillis();
        final Bank.Customer customer;
        final Bank.Deposit source;
        final String destination;
        final Bank.Deposit target;
        final long amount;
        final String note;
        final List<Run> runs = new ArrayList<>();
        String status = "ACTIVE";

        /** target: the destination deposit in the bank, or null for another bank's IBAN (ACH). */
        Order(Bank.Customer customer, Bank.Deposit source, String destination, Bank.Deposit target, long amount, String note) {
            this.customer = customer;
            this.source = source;
            this.destination = destination;
            this.target = target;
            this.amount = amount;
            this.note = note;
        }

        int count(String status) {
            int count = 0;
            for (Run run : runs) if (run.status.equals(status)) count++;
            return count;
        }
    }

    private final Bank bank;
    private final TransferArea transfers;
    private final List<Order> orders = new ArrayList<>();

    AutoTransferArea(Bank bank, TransferArea transfers) {
        this.bank = bank;
        this.transfers = transfers;
    }

    void register(BankServer server) {
        server.route("POST", "bank/{bank}/deposits/{source}/auto-transfer/{destination}/{amount}", this::create);
        server.route("POST", "auto/bank-gateway/transfer/auto-ach-transfer/calculate", this::calculate);
        server.route("POST", "bank/{bank}/deposits/{source}/auto-ach-transfer/{destination}/{amount}", this::createAch);
        server.route("POST", "auto/bank-gateway/transfer/auto-transfers", this::list);
        server.route("POST", "auto/bank-gateway/transfer/auto-transfer/detail", this::detail);
        server.route("POST", "bank/{bank}/auto-transfers/{internalNumber}/cancel", this::cancel);
        server.route("POST", "bank/{bank}/deposits/{source}/batch-transfer", this::batch);
    }

    /** BatchTransferRequest (bankToken, txPass, ticket, ach, rows) -> BatchTransferResponse: each row's outcome. */
    private JsonElement batch(Call call) {
        bank.checkSwift(call.var("bank"));
        JsonObject request = call.json();
        Bank.Device device = call.device();
        Bank.Session session = bank.session(Bank.string(request, "bankToken"), device);
        Bank.Deposit source = session.customer.deposit(call.var("source"));
        if (!source.canWithdrawAlone) throw new ApiError(400, "withdraw.not.alone", "برداشت از این سپرده به تنهایی مجاز نیست");
        JsonArray rows = request.getAsJsonArray("rows");
        if (rows == null || rows.size() == 0) throw new ApiError(400, "no.rows", "مقصدی برای انتقال گروهی وارد نشده است");
        boolean ach = request.has("ach") && request.get("ach").getAsBoolean();
        long total = 0;
        for (JsonElement row : rows) total += row.getAsJsonObject().get("amount").getAsLong();
        transfers.authorize(session, device, source, TransferArea.batchDestination(rows), total, Bank.string(request, "txPass"), Bank.string(request, "ticket"));
        long done = 0;
        JsonArray receipts = new JsonArray();
        for (JsonElement element : rows) {
            JsonObject row = element.getAsJsonObject();
            String destination = Bank.string(row, "destination");
            long amount = row.get("amount").getAsLong();
            Bank.Deposit target = null;
            String status = "COMPLETED";
            if (ach) {
                if (destination == null || !destination.matches("IR\\d{24}")) status = "INVALID_DEPOSIT_NUMBER";
            } else {
                try {
                    target = transfers.deposit(destination);
                } catch (ApiError e) {
                    status = "INVALID_DEPOSIT_NUMBER";
                }
            }
            if ("COMPLETED".equals(status) && amount <= 0) status = "INVALID_AMOUNT";
            else if ("COMPLETED".equals(status) && (target == source || amount > source.availableBalance()))
                status = target == source ? "ILLEGAL_DESTINATION_DEPOSIT_STATE" : "INSUFFICIENT_FUNDS";
            JsonObject receipt = new JsonObject();
            receipt.addProperty("destination", destination);
            receipt.addProperty("ownerName", Bank.string(row, "ownerName"));
            receipt.addProperty("description", Bank.string(row, "description"));
            receipt.addProperty("amount", amount);
            if ("COMPLETED".equals(status)) {
                Bank.turnover(source, -amount, "انتقال گروهی", Bank.string(row, "description"));
                if (target != null) Bank.turnover(target, amount, "انتقال گروهی", Bank.string(row, "description"));
                done += amount;
                if (ach) status = "ACCEPTED";
                receipt.addProperty("referenceNumber", Crypto.digits(12));
            }
            receipt.addProperty("status", status);
            receipt.addProperty("done", "COMPLETED".equals(status) || "ACCEPTED".equals(status));
            receipts.add(receipt);
        }
        JsonObject response = BankServer.ok();
        response.addProperty("followupCode", Crypto.digits(12));
        response.addProperty("amount", total);
        response.addProperty("successAmount", done);
        response.addProperty("description", Bank.string(request, "destination"));
        response.add("rows", receipts);
        return response;
    }

    /** AutoTransferRequest -> AutoTransferResponse: registers the order and its runs. */
    private JsonElement create(Call call) {
        bank.checkSwift(call.var("bank"));
        JsonObject request = call.json();
        Bank.Device device = call.device();
        Bank.Session session = bank.session(Bank.string(request, "bankToken"), device);
        Bank.Deposit source = session.customer.deposit(call.var("source"));
        String destination = call.var("destination");
        long amount = Long.parseLong(call.var("amount"));
        Bank.Deposit target = transfers.deposit(destination);
        int periodLength = request.get("periodLength").getAsInt();
        int count = request.get("transactionCount").getAsInt();
        if (amount <= 0 || periodLength <= 0 || count <= 0)
            throw new ApiError(400, "invalid.schedule", "مبلغ، دوره یا تعداد دفعات انتقال نامعتبر است");
        Calendar date = date(Bank.string(request, "startDate"));
        transfers.authorize(session, device, source, destination, amount, Bank.string(request, "txPass"), Bank.string(request, "ticket"));
        Order order = new Order(session.customer, source, destination, target, amount, Bank.string(request, "reason"));
        for (long run : schedule(date, periodLength, Bank.string(request, "periodType"), count, null))
            order.runs.add(new Run(run));
        orders.add(order);
        JsonObject response = TransferArea.transferResponse(destination, "ACCOUNT", order.note);
        response.addProperty("followupCode", order.serial);
        response.addProperty("date", order.registerDate);
        return response;
    }

    /** AutoAchTransferCalculateRequest (fromDate, periodLength, periodType, transactionCount or toDate) -> AutoAchTransferCalculateResponse: the dates as epoch ms. */
    private JsonElement calculate(Call call) {
        JsonObject request = call.json();
        bank.checkSwift(Bank.string(request, "bank"));
        bank.session(Bank.string(request, "bankToken"), call.device());
        int periodLength = request.get("periodLength").getAsInt();
        boolean byCount = request.has("transactionCount");
        String toDate = Bank.string(request, "toDate");
        if (periodLength <= 0 || byCount == (toDate != null) || byCount && request.get("transactionCount").getAsInt() <= 0)
            throw new ApiError(400, "invalid.schedule", "دوره و تعداد دفعات یا تاریخ پایان نامعتبر است");
        Calendar end = byCount ? null : date(toDate);
        JsonArray items = new JsonArray();
        for (long run : schedule(date(Bank.string(request, "fromDate")), periodLength, Bank.string(request, "periodType"),
                byCount ? request.get("transactionCount").getAsInt() : MAX_RUNS, end))
            items.add(String.valueOf(run));
        if (items.size() == 0) throw new ApiError(400, "invalid.schedule", "تاریخ پایان پیش از تاریخ شروع است");
        JsonObject response = BankServer.ok();
        response.add("items", items);
        return response;
    }

    /** AutoAchTransferRequest (txPass, ticket, destinationFullName, periods[].issueDate, reason) -> AutoAchTransferResponse: an order to an IBAN run on those dates. */
    private JsonElement createAch(Call call) {
        bank.checkSwift(call.var("bank"));
        JsonObject request = call.json();
        Bank.Device device = call.device();
        Bank.Session session = bank.session(Bank.string(request, "bankToken"), device);
        Bank.Deposit source = session.customer.deposit(call.var("source"));
        String iban = call.var("destination");
        long amount = Long.parseLong(call.var("amount"));
        JsonArray periods = request.getAsJsonArray("periods");
        if (!iban.matches("IR\\d{24}")) throw new ApiError(400, "invalid.iban", "شماره شبا نامعتبر است");
        if (amount <= 0 || periods == null || periods.size() == 0 || periods.size() > MAX_RUNS)
            throw new ApiError(400, "invalid.schedule", "مبلغ یا تاریخ‌های انتقال نامعتبر است");
        List<Long> dates = new ArrayList<>();
        for (JsonElement period : periods) dates.add(date(Bank.string(period.getAsJsonObject(), "issueDate")).getTimeInMillis());
        transfers.authorize(session, device, source, iban, amount, Bank.string(request, "txPass"), Bank.string(request, "ticket"));
        Order order = new Order(session.customer, source, iban, null, amount, Bank.string(request, "reason"));
        java.util.Collections.sort(dates);
        for (long run : dates) order.runs.add(new Run(run));
        orders.add(order);
        JsonObject response = TransferArea.transferResponse(iban, "IBAN", order.note);
        response.addProperty("followupCode", order.serial);
        return response;
    }

    private static final int MAX_RUNS = 120;

    /** The app's date text (yyyy-MM-ddThh:mm:ss). */
    private static Calendar date(String text) {
        Calendar date = Calendar.getInstance();
        try {
            date.setTime(new SimpleDateFormat("yyyy-MM-dd'T'hh:mm:ss", Locale.ENGLISH).parse(text));
        } catch (java.text.ParseException | NullPointerException e) {
            throw new ApiError(400, "invalid.date", "تاریخ نامعتبر است");
        }
        return date;
    }

    /** count dates from start, one every periodLength days, weeks or months (periodType), none after end. */
    private static List<Long> schedule(Calendar start, int periodLength, String periodType, int count, Calendar end) {
        int field = "DAILY".equals(periodType) ? Calendar.DAY_OF_MONTH : "WEEKLY".equals(periodType) ? Calendar.WEEK_OF_YEAR : Calendar.MONTH;
        List<Long> dates = new ArrayList<>();
        for (int i = 0; i < Math.min(count, MAX_RUNS) && (end == null || !start.after(end)); i++) {
            dates.add(start.getTimeInMillis());
            start.add(field, periodLength);
        }
        return dates;
    }

    /** AutoTransferStatementsRequest (bank, bankToken, pageNumber: the offset, pageSize) -> AutoTransferStatementsResponse, newest first. */
    private JsonElement list(Call call) {
        JsonObject request = call.json();
        bank.checkSwift(Bank.string(request, "bank"));
        Bank.Customer customer = bank.session(Bank.string(request, "bankToken"), call.device()).customer;
        List<Order> found = new ArrayList<>();
        for (int i = orders.size() - 1; i >= 0; i--)
            if (orders.get(i).customer == customer) found.add(run(orders.get(i)));
        int offset = request.get("pageNumber").getAsInt();
        int size = request.get("pageSize").getAsInt();
        JsonArray items = new JsonArray();
        for (int i = offset; i < found.size() && i < offset + size; i++) {
            Order order = found.get(i);
            JsonObject item = new JsonObject();
            item.addProperty("serial", order.serial);
            item.addProperty("orderStatus", order.status);
            item.addProperty("note", order.note);
            item.addProperty("disable", !"ACTIVE".equals(order.status));
            item.addProperty("registerDate", order.registerDate);
            item.addProperty("startDate", order.runs.get(0).date);
            item.addProperty("endDate", order.runs.get(order.runs.size() - 1).date);
            item.addProperty("transactions", order.runs.size());
            item.addProperty("successTransactions", order.count("DONE"));
            item.addProperty("failedTransactions", order.count("FAILED"));
            item.addProperty("suspendedTransactions", order.count("CANCELED"));
            item.addProperty("unProcessedTransactions", order.count("WAITING"));
            items.add(item);
        }
        JsonObject response = BankServer.ok();
        response.addProperty("total", found.size());
        response.add("items", items);
        return response;
    }

    /** AutoTransferDetailRequest (internalNumber: the order's serial, pageNumber, pageSize) -> AutoTransferDetailResponse: the order's runs. */
    private JsonElement detail(Call call) {
        JsonObject request = call.json();
        bank.checkSwift(Bank.string(request, "bank"));
        Order order = run(order(bank.session(Bank.string(request, "bankToken"), call.device()).customer, Bank.string(request, "internalNumber")));
        int offset = request.get("pageNumber").getAsInt();
        int size = request.get("pageSize").getAsInt();
        JsonArray items = new JsonArray();
        for (int i = offset; i < order.runs.size() && i < offset + size; i++) {
            Run run = order.runs.get(i);
            JsonObject item = new JsonObject();
            item.addProperty("serial", i + 1);
            item.addProperty("autoTransferStatus", run.status);
            item.addProperty("autoWithdrawalType", order.target == null ? "ACH" : "NORMAL");
            item.addProperty("currency", order.source.currency);
            item.addProperty("sourceDepositNumber", order.source.depositNumber);
            item.addProperty("destinationDepositNumber", order.destination);
            item.addProperty("followupCode", run.followupCode);
            item.addProperty("successful", "DONE".equals(run.status));
            item.addProperty("registerDate", run.date);
            item.addProperty("requestedAmount", order.amount);
            item.addProperty("transferredAmount", "DONE".equals(run.status) ? order.amount : 0);
            items.add(item);
        }
        JsonObject response = BankServer.ok();
        response.addProperty("total", order.runs.size());
        response.add("items", items);
        return response;
    }

    /** AutoTransferCancelRequest (bankToken) -> AutoTransferCancelResponse: the runs still to come are cancelled. */
    private JsonElement cancel(Call call) {
        bank.checkSwift(call.var("bank"));
        JsonObject request = call.json();
        Order order = run(order(bank.session(Bank.string(request, "bankToken"), call.device()).customer, call.var("internalNumber")));
        if (!"ACTIVE".equals(order.status)) throw new ApiError(400, "not.active", "این انتقال خودکار فعال نیست");
        int canceled = 0;
        for (Run item : order.runs)
            if ("WAITING".equals(item.status)) {
                item.status = "CANCELED";
                canceled++;
            }
        order.status = "CANCELED";
        JsonObject response = BankServer.ok();
        response.addProperty("canceledTransactions", canceled);
        return response;
    }

    /** Carries out the order's runs whose date has come. */
    private static Order run(Order order) {
        if (!"ACTIVE".equals(order.status)) return order;
        long now = System.currentTimeMillis();
        for (Run run : order.runs)
            if ("WAITING".equals(run.status) && run.date <= now) {
                if (order.amount > order.source.availableBalance()) {
                    run.status = "FAILED";
                } else {
                    Bank.turnover(order.source, -order.amount, "انتقال خودکار", order.note);
                    if (order.target != null) Bank.turnover(order.target, order.amount, "انتقال خودکار", order.note);
                    run.status = "DONE";
                    run.followupCode = Crypto.digits(12);
                }
            }
        if (order.count("WAITING") == 0) order.status = "DONE";
        return order;
    }

    private Order order(Bank.Customer customer, String serial) {
        for (Order order : orders) if (order.customer == customer && order.serial.equals(serial)) return order;
        throw new ApiError(404, "not.found", "انتقال خودکار یافت نشد");
    }
}
