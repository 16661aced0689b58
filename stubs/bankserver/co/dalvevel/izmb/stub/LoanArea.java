/*
 * Bank server stand-in: loans (LoanApi loans, loanDetail, readyToPayLoans, fetchLoanHolder,
 * payLoanByDeposit, payLoanByCard, configAutoPay). Each seeded loan of a customer has its
 * instalments (pay date, amount, what was paid of it); the loan list, a loan's detail and the loans
 * ready to pay are computed from them and today's date (an instalment whose date has passed and is
 * not paid in full is matured). A payment is taken from a deposit (with the transfer password and
 * the SMS ticket issued for that deposit, loan and amount, as TransferArea checks them) or from a
 * card (its PIN2 encrypted with the device secret, CVV2 and expiry), and settles the instalments in
 * date order. As the app fills PayLoanByDepositRequest: the deposit paid from is its loanNumber.
 */
package co.dalvevel.izmb.stub;

import co.dalvevel.izmb.stub.BankServer.ApiError;
import co.dalvevel.izmb.stub.BankServer.Call;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.List;

final class LoanArea {

    /** A loan as the bank keeps it (seed.json: customers[].loans). */
    static final class Loan {
        String loanNumber;
        String title;
        String holder;
        String automaticPaymentAccountNumber;
        List<Instalment> instalments;

        long amount() {
            long sum = 0;
            for (Instalment instalment : instalments) sum += instalment.amount;
            return sum;
        }

        long paid() {
            long sum = 0;
            for (Instalment instalment : instalments) sum += instalment.paid;
            return sum;
        }
    }

    static final class Instalment {
        String payDate;
        long amount;
        long paid;

        long unpaid() {
            return amount - paid;
        }

        boolean matured() {
            return unpaid() > 0 && !LocalDate.parse(payDate).isAfter(LocalDate.now());
        }
    }

    private final Bank bank;
    private final TransferArea transfers;

    LoanArea(Bank bank, TransferArea transfers) {
        this.bank = bank;
        this.transfers = transfers;
    }

    void register(BankServer server) {
        server.route("POST", "bank/{bank}/user-loans", this::loans);
        server.route("POST", "bank/{bank}/user-loans/payment-info", this::readyToPay);
        server.route("POST", "bank/{bank}/user-loans/{loan}", this::detail);
        server.route("POST", "bank/{bank}/loans/{loan}/holder", this::holder);
        server.route("POST", "bank/{bank}/user-loans/{loan}/pay/{amount}", this::pay);
        server.route("POST", "bank/{bank}/user-loans/{loan}/config-auto-pay", this::autoPay);
    }

    /** LoansRequest (bankToken) -> LoansResponse of LoanItem. */
    private JsonElement loans(Call call) {
        bank.checkSwift(call.var("bank"));
        Bank.Customer customer = bank.session(Bank.string(call.json(), "bankToken"), call.device()).customer;
        JsonArray items = new JsonArray();
        for (Loan loan : customer.loans) {
            JsonObject item = new JsonObject();
            item.addProperty("loanNumber", loan.loanNumber);
            item.addProperty("amount", loan.amount());
            item.addProperty("totalPaidAmount", loan.paid());
            item.addProperty("totalUnpaidAmount", loan.amount() - loan.paid());
            item.addProperty("status", loan.paid() == loan.amount() ? "FREE" : "ACTIVE");
            int matured = 0, unpaid = 0;
            for (Instalment instalment : loan.instalments) {
                if (instalment.matured()) matured++;
                if (instalment.unpaid() > 0) unpaid++;
            }
            item.addProperty("countOfMaturedUnpaid", matured);
            item.addProperty("countOfUnpaid", unpaid);
            item.addProperty("countOfPaid", loan.instalments.size() - unpaid);
            item.addProperty("beginDate", loan.instalments.get(0).payDate);
            item.addProperty("endDate", loan.instalments.get(loan.instalments.size() - 1).payDate);
            items.add(item);
        }
        JsonObject response = BankServer.ok();
        response.add("items", items);
        response.addProperty("totalRecords", items.size());
        return response;
    }

    /** LoanDetailRequest (bankToken) -> LoanDetailResponse: the totals and each instalment. */
    private JsonElement detail(Call call) {
        bank.checkSwift(call.var("bank"));
        Loan loan = loan(bank.session(Bank.string(call.json(), "bankToken"), call.device()).customer, call.var("loan"));
        long maturedAmount = 0;
        int matured = 0, unpaid = 0;
        JsonArray payments = new JsonArray();
        for (Instalment instalment : loan.instalments) {
            if (instalment.matured()) {
                matured++;
                maturedAmount += instalment.unpaid();
            }
            if (instalment.unpaid() > 0) unpaid++;
            JsonObject payment = new JsonObject();
            payment.addProperty("payDate", instalment.payDate);
            payment.addProperty("unpaidAmount", instalment.unpaid());
            payment.addProperty("payedAmount", instalment.paid);
            payment.addProperty("delayDay", instalment.matured() ? ChronoUnit.DAYS.between(LocalDate.parse(instalment.payDate), LocalDate.now()) : 0);
            payment.addProperty("penaltyAmount", 0);
            payment.addProperty("payStatus", instalment.unpaid() == 0 ? "PAID" : "UNPAID");
            payments.add(payment);
        }
        JsonObject data = new JsonObject();
        data.addProperty("automaticPaymentAccountNumber", loan.automaticPaymentAccountNumber);
        data.addProperty("amount", loan.amount());
        data.addProperty("monthlyAmount", loan.instalments.get(0).amount);
        data.addProperty("countOfPaid", loan.instalments.size() - unpaid);
        data.addProperty("discount", 0);
        data.addProperty("penalty", 0);
        data.addProperty("countOfMaturedUnpaid", matured);
        data.addProperty("countOfUnpaid", unpaid);
        data.addProperty("totalMaturedUnpaidAmount", maturedAmount);
        data.addProperty("totalPaidAmount", loan.paid());
        data.addProperty("totalUnpaidAmount", loan.amount() - loan.paid());
        data.add("payments", payments);
        JsonObject response = BankServer.ok();
        response.add("data", data);
        return response;
    }

    /** ReadyToPayLoansRequest (bankToken) -> the loans with an instalment to pay: what is due now and the next one. */
    private JsonElement readyToPay(Call call) {
        bank.checkSwift(call.var("bank"));
        Bank.Customer customer = bank.session(Bank.string(call.json(), "bankToken"), call.device()).customer;
        JsonArray items = new JsonArray();
        for (Loan loan : customer.loans) {
            long due = 0;
            Instalment next = null;
            for (Instalment instalment : loan.instalments) {
                if (instalment.matured()) due += instalment.unpaid();
                else if (next == null && instalment.unpaid() > 0) next = instalment;
            }
            if (due == 0 && next == null) continue;
            JsonObject item = new JsonObject();
            item.addProperty("loanNumber", loan.loanNumber);
            item.addProperty("amount", due);
            item.addProperty("nextLoanAmount", next == null ? 0 : next.unpaid());
            item.addProperty("nextLoanDate", next == null ? null : next.payDate);
            items.add(item);
        }
        JsonObject response = BankServer.ok();
        response.add("items", items);
        return response;
    }

    /** FetchLoanHolderRequest (bankToken) -> FetchLoanHolderResponse: whose loan it is, for any loan of the bank. */
    private JsonElement holder(Call call) {
        bank.checkSwift(call.var("bank"));
        bank.session(Bank.string(call.json(), "bankToken"), call.device());
        for (Bank.Customer customer : bank.seed.customers)
            for (Loan loan : customer.loans)
                if (loan.loanNumber.equals(call.var("loan"))) {
                    JsonObject response = BankServer.ok();
                    response.addProperty("fullName", loan.holder);
                    response.addProperty("referenceCode", Crypto.digits(10));
                    response.addProperty("destination", loan.loanNumber);
                    return response;
                }
        throw new ApiError(404, "loan.not.found", "تسهیلات یافت نشد");
    }

    /** PayLoanByDepositRequest or PayLoanByCardRequest -> PayLoanResponse; the instalments are settled in date order. */
    private JsonElement pay(Call call) {
        bank.checkSwift(call.var("bank"));
        Bank.Device device = call.device();
        JsonObject request = call.json();
        long amount = Long.parseLong(call.var("amount"));
        Bank.Deposit source;
        Loan loan;
        if (request.has("pan")) {
            source = bank.card(Bank.string(request, "pan"), device, Bank.string(request, "pin"),
                    Bank.string(request, "cvv2"), Bank.string(request, "expireDate")).deposit;
            loan = loan(null, call.var("loan"));
        } else {
            Bank.Session session = bank.session(Bank.string(request, "bankToken"), device);
            source = session.customer.deposit(Bank.string(request, "loanNumber"));
            loan = loan(null, call.var("loan"));
            transfers.authorize(session, device, source, loan.loanNumber, amount,
                    Bank.string(request, "txPass"), Bank.string(request, "ticket"));
        }
        if (amount <= 0 || amount > loan.amount() - loan.paid())
            throw new ApiError(400, "invalid.amount", "مبلغ از مانده تسهیلات بیشتر است");
        if (amount > source.availableBalance()) throw new ApiError(400, "insufficient.balance", "موجودی کافی نیست");
        Bank.turnover(source, -amount, "پرداخت قسط تسهیلات", loan.loanNumber);
        long left = amount;
        for (Instalment instalment : loan.instalments) {
            long part = Math.min(left, instalment.unpaid());
            instalment.paid += part;
            left -= part;
        }
        JsonObject response = BankServer.ok();
        response.addProperty("depositNumber", source.depositNumber);
        response.addProperty("loanNumber", loan.loanNumber);
        response.addProperty("loanTitle", loan.title);
        response.addProperty("rrn", Crypto.digits(12));
        response.addProperty("trackingCode", Crypto.digits(10));
        response.addProperty("amount", amount);
        return response;
    }

    /** LoanAutoPaymentRequest (bankToken, autoPay: the deposit, or empty to stop) -> LoanAutoPaymentResponse. */
    private JsonElement autoPay(Call call) {
        bank.checkSwift(call.var("bank"));
        JsonObject request = call.json();
        Bank.Customer customer = bank.session(Bank.string(request, "bankToken"), call.device()).customer;
        Loan loan = loan(customer, call.var("loan"));
        String deposit = Bank.string(request, "autoPay");
        if (deposit != null && !deposit.isEmpty()) customer.deposit(deposit);
        loan.automaticPaymentAccountNumber = deposit == null || deposit.isEmpty() ? null : deposit;
        JsonObject response = BankServer.ok();
        response.addProperty("depositNumber", loan.automaticPaymentAccountNumber);
        response.addProperty("loanNumber", loan.loanNumber);
        return response;
    }

    /** The customer's loan, or (customer null) any loan of the bank: anyone may pay an instalment. */
    private Loan loan(Bank.Customer customer, String number) {
        for (Bank.Customer holder : bank.seed.customers)
            if (customer == null || holder == customer)
                for (Loan loan : holder.loans) if (loan.loanNumber.equals(number)) return loan;
        throw new ApiError(404, "loan.not.found", "تسهیلات یافت نشد");
    }
}
