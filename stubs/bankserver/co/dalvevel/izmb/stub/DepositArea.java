/*
 * Bank server stand-in: the logged-in customer's deposits (DepositService getUserDeposits,
 * getDepositBalance, getDepositStatements): every deposit of the customer whose bank session the
 * bankToken names, with its balance, blocked and available amount, IBAN and the PANs of its cards,
 * as the bank's state holds them now; a deposit's statements are its turnover (the seed's lines and
 * one for each money move the stand-in made since, Bank.turnover) filtered by the
 * request (dates, credit/debit, description, pay id), ordered and paged as asked; the statements
 * report (DepositService downloadDepositStatements) is that turnover as an Excel sheet or a PDF;
 * the turnovers report (getTurnoversReport) sums it per month, income and expense, with the
 * balance after the month's last line, over the days asked, for a deposit of the customer logged
 * in to the bank on the device.
 */
package co.dalvevel.izmb.stub;

import co.dalvevel.izmb.stub.BankServer.Call;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import static java.nio.charset.StandardCharsets.US_ASCII;
import static java.nio.charset.StandardCharsets.UTF_8;

final class DepositArea {

    private final Bank bank;

    DepositArea(Bank bank) {
        this.bank = bank;
    }

    void register(BankServer server) {
        server.route("POST", "bank/{bank}/user-deposits", this::userDeposits);
        server.route("POST", "bank/{bank}/user-deposits/{deposit}/balance", this::balance);
        server.route("POST", "bank/{bank}/deposit/{deposit}/statements", this::statements);
        server.rawRoute("POST", "auto/report/download", this::download);
        server.route("GET", "auto/report/turnovers/{deposit}/{days}", this::turnovers);
    }

    /** UserDepositsRequest (bankToken) -> UserDepositsResponse (items, customer). */
    private JsonElement userDeposits(Call call) {
        bank.checkSwift(call.var("bank"));
        Bank.Customer customer = bank.session(Bank.string(call.json(), "bankToken"), call.device()).customer;
        JsonArray items = new JsonArray();
        for (Bank.Deposit deposit : customer.deposits) {
            JsonObject item = Bank.GSON.toJsonTree(deposit).getAsJsonObject();
            item.remove("statements");
            item.addProperty("customerNumber", customer.cif);
            item.addProperty("availableBalance", deposit.availableBalance());
            JsonArray pans = new JsonArray();
            for (Bank.Card card : deposit.cards) {
                JsonObject pan = new JsonObject();
                pan.addProperty("pan", card.pan);
                pans.add(pan);
            }
            JsonObject cards = BankServer.ok();
            cards.add("items", pans);
            item.add("cards", cards);
            items.add(item);
        }
        JsonObject owner = new JsonObject();
        owner.addProperty("code", customer.cif);
        owner.addProperty("foreignName", customer.foreignName);
        owner.addProperty("gender", customer.gender);
        owner.addProperty("name", customer.name);
        JsonObject response = BankServer.ok();
        response.add("items", items);
        response.add("customer", owner);
        return response;
    }

    /** DepositBalanceRequest (cif, bankToken) -> DepositBalanceResponse of one of the customer's deposits. */
    private JsonElement balance(Call call) {
        bank.checkSwift(call.var("bank"));
        Bank.Deposit deposit = bank.session(Bank.string(call.json(), "bankToken"), call.device()).customer.deposit(call.var("deposit"));
        JsonObject data = new JsonObject();
        data.addProperty("balance", deposit.balance);
        data.addProperty("blockedAmount", deposit.blockedAmount);
        data.addProperty("availableBalance", deposit.availableBalance());
        JsonObject response = BankServer.ok();
        response.add("data", data);
        return response;
    }

    /**
     * DepositStatementsRequest (bankToken, offset, length, fromDate, toDate as epoch ms, action
     * CREDIT/DEBIT, description, payId, order ASC/DESC) -> DepositStatementsResponse (items, hasMore).
     */
    private JsonElement statements(Call call) {
        bank.checkSwift(call.var("bank"));
        JsonObject request = call.json();
        Bank.Deposit deposit = bank.session(Bank.string(request, "bankToken"), call.device()).customer.deposit(call.var("deposit"));
        List<JsonObject> found = filtered(deposit, request);
        int offset = request.get("offset").getAsInt();
        int end = Math.min(found.size(), offset + request.get("length").getAsInt());
        JsonArray items = new JsonArray();
        for (int i = offset; i < end; i++) items.add(found.get(i));
        JsonObject response = BankServer.ok();
        response.add("items", items);
        response.addProperty("hasMore", end < found.size());
        return response;
    }

    /**
     * DepositStatementsDownloadRequest (reportId "pdf" or "xls", criteria as for the statements) ->
     * the report file itself: an Excel (SpreadsheetML) sheet or a one-page PDF of those statements.
     */
    private byte[] download(Call call) {
        JsonObject criteria = call.json().getAsJsonObject("criteria");
        Bank.Customer customer = bank.session(Bank.string(criteria, "bankToken"), call.device()).customer;
        List<JsonObject> found = filtered(customer.deposit(Bank.string(criteria, "depositNumber")), criteria);
        found = found.subList(0, Math.min(found.size(), criteria.get("length").getAsInt()));
        String format = Bank.string(call.json(), "reportId");
        if ("xls".equals(format)) {
            StringBuilder sheet = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
                    + "<Workbook xmlns=\"urn:schemas-microsoft-com:office:spreadsheet\" xmlns:ss=\"urn:schemas-microsoft-com:office:spreadsheet\">"
                    + "<Worksheet ss:Name=\"" + Bank.string(criteria, "depositNumber") + "\"><Table>");
            for (JsonObject statement : found) {
                sheet.append("<Row>");
                for (String field : new String[]{"date", "statementSerial", "transferAmount", "description", "ownerFullName", "payId", "balance"}) {
                    String value = Bank.string(statement, field);
                    boolean number = field.equals("date") || field.equals("transferAmount") || field.equals("balance");
                    sheet.append("<Cell><Data ss:Type=\"").append(number ? "Number" : "String").append("\">")
                            .append(value == null ? "" : value.replace("&", "&amp;").replace("<", "&lt;")).append("</Data></Cell>");
                }
                sheet.append("</Row>");
            }
            return sheet.append("</Table></Worksheet></Workbook>\n").toString().getBytes(UTF_8);
        }
        if (!"pdf".equals(format)) throw new BankServer.ApiError(400, "invalid.format", "قالب گزارش نامعتبر است");
        // one page, one line per statement (serial, amount, balance: plain digits the base font holds)
        StringBuilder text = new StringBuilder("BT /F1 11 Tf 40 800 Td 14 TL (" + Bank.string(criteria, "depositNumber") + ") Tj");
        for (JsonObject statement : found)
            text.append(" T* (").append(Bank.string(statement, "statementSerial")).append("  ")
                    .append(Bank.string(statement, "transferAmount")).append("  ").append(Bank.string(statement, "balance")).append(") Tj");
        text.append(" ET");
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", pdf.length()));
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int start = pdf.length();
        pdf.append(xref).append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(start).append("\n%%EOF\n");
        return pdf.toString().getBytes(US_ASCII);
    }

    /** The days segment ("365days") -> TurnoversReportResponse (turnovers: month "yyyy-MM", income, expense, closing balance), oldest month first. */
    private JsonElement turnovers(Call call) {
        // the request names no bankToken: the customer of the device's latest bank login
        Bank.Device device = call.device();
        String login = null;
        for (Bank.Session session : bank.sessions.values()) if (session.device == device && !session.temporary) login = session.id;
        Bank.Customer customer = bank.session(login, device).customer;
        Bank.Deposit deposit = customer.deposit(call.var("deposit"));
        long since = System.currentTimeMillis() - Long.parseLong(call.var("days").replace("days", "")) * 86_400_000L;
        Map<String, long[]> months = new TreeMap<>();
        for (JsonObject statement : deposit.statements) {
            long date = statement.get("date").getAsLong();
            if (date < since) continue;
            String month = Instant.ofEpochMilli(date).atZone(ZoneId.of("Asia/Tehran")).format(DateTimeFormatter.ofPattern("yyyy-MM"));
            long amount = statement.get("transferAmount").getAsLong();
            long[] sums = months.computeIfAbsent(month, m -> new long[3]);
            sums[amount >= 0 ? 0 : 1] += Math.abs(amount);
            sums[2] = statement.get("balance").getAsLong();
        }
        JsonArray turnovers = new JsonArray();
        for (Map.Entry<String, long[]> month : months.entrySet()) {
            JsonObject turnover = new JsonObject();
            turnover.addProperty("month", month.getKey());
            turnover.addProperty("income", month.getValue()[0]);
            turnover.addProperty("expense", month.getValue()[1]);
            turnover.addProperty("balance", month.getValue()[2]);
            turnovers.add(turnover);
        }
        JsonObject response = BankServer.ok();
        response.add("turnovers", turnovers);
        return response;
    }

    /** A deposit's turnover as the request's criteria (dates, action, description, pay id, order) pick it. */
    private static List<JsonObject> filtered(Bank.Deposit deposit, JsonObject request) {
        String from = Bank.string(request, "fromDate");
        String to = Bank.string(request, "toDate");
        String action = Bank.string(request, "action");
        String description = Bank.string(request, "description");
        String payId = Bank.string(request, "payId");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject statement : deposit.statements) {
            long date = statement.get("date").getAsLong();
            long amount = statement.get("transferAmount").getAsLong();
            if (from != null && date < Long.parseLong(from)) continue;
            // the to-date names a day: the whole of it counts
            if (to != null && date >= Long.parseLong(to) + 86_400_000L) continue;
            if ("CREDIT".equals(action) && amount < 0 || "DEBIT".equals(action) && amount >= 0) continue;
            if (description != null && !Bank.string(statement, "description").contains(description)) continue;
            if (payId != null && !payId.equals(Bank.string(statement, "payId"))) continue;
            found.add(statement);
        }
        if (!"ASC".equals(Bank.string(request, "order"))) Collections.reverse(found);
        return found;
    }
}
