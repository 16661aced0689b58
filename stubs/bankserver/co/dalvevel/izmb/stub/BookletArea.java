/*
 * Bank server stand-in: booklets, the transfer orders of joint deposits that wait for their
 * signers (BookletApi getUserBooklets, getBookletDetails, editBooklet, confirmBooklet,
 * cancelBooklet, removeBooklet). Each seeded booklet of a customer (seed.json: customers[].booklets)
 * is listed for each of its users, each with a role (creator, approver, executor) and the last
 * action taken. The details tell the logged-in customer what they may do now (from the status and
 * their roles): an
 * approver approves or denies a waiting booklet (all approvals make it approved), its executor (or
 * its creator where it has none) executes an approved one, which moves the amount from the source
 * deposit (to its destination, or to each destination of a batch); its creator edits the
 * description and expiry date, removes users or cancels it (with a note) while it waits. As the app
 * calls them, the path segment of the operations is the booklet id, and the request's bookletId
 * carries the edit's expiry date and the cancel's note.
 * A transfer from a joint deposit that its owner may not withdraw from alone (BookletApi
 * normalTransfer, achTransfer, batchTransfer) takes the transfer password and the SMS ticket (as
 * TransferArea checks them) and moves no money: it becomes a booklet that its creator and the
 * deposit's signers (seed.json: deposits[].signers, the approvers) see in their lists.
 */
package co.dalvevel.izmb.stub;

import co.dalvevel.izmb.stub.BankServer.ApiError;
import co.dalvevel.izmb.stub.BankServer.Call;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

final class BookletArea {

    /** A booklet as the bank keeps it; field names are the app's (BookletResponse, BookletDetailsResponse.User). */
    static final class Booklet {
        String bookletID;
        String serviceName;
        String description;
        String bookletStatus;
        String sourceDeposit;
        String destinationDeposit;
        String ownerName;
        long amount;
        long creationDate;
        long expirationDate;
        long lastStatusChangeDate;
        String currency;
        /** A batch transfer's destinations (BatchTransferDetail.Destination: destinationDepositNumber, balance, description). */
        JsonArray destinations;
        List<User> users;

        User user(String cif, String role) {
            for (User user : users) if (user.userId.equals(cif) && user.role.equals(role)) return user;
            return null;
        }

        boolean has(String role) {
            for (User user : users) if (user.role.equals(role)) return true;
            return false;
        }

        boolean approvable(String cif) {
            User approver = user(cif, "APPROVER");
            return bookletStatus.equals("WAITING_OR_CREATED") && approver != null && approver.lastAction.equals("NO_ACTION");
        }

        boolean executable(String cif) {
            return bookletStatus.equals("APPROVED") && user(cif, has("EXECUTOR") ? "EXECUTOR" : "CREATOR") != null;
        }

        boolean editable(String cif) {
            return bookletStatus.equals("WAITING_OR_CREATED") && user(cif, "CREATOR") != null;
        }

        boolean cancellable(String cif) {
            return (bookletStatus.equals("WAITING_OR_CREATED") || bookletStatus.equals("APPROVED")) && user(cif, "CREATOR") != null;
        }

        void status(String status) {
            bookletStatus = status;
            lastStatusChangeDate = System.currentTimeMillis();
        }
    }

    static final class User {
        String userId;
        String name;
        String gender;
        String role;
        String lastAction;
        long lastActionDate;
        String lastActionNote;
        boolean activeUser = true;

        void act(String action, String note) {
            lastAction = action;
            lastActionDate = System.currentTimeMillis();
            lastActionNote = note;
        }
    }

    private final Bank bank;
    private final TransferArea transfers;
    private int created;

    BookletArea(Bank bank, TransferArea transfers) {
        this.bank = bank;
        this.transfers = transfers;
        for (Bank.Customer holder : bank.seed.customers)
            for (Booklet booklet : new java.util.ArrayList<>(holder.booklets))
                for (User user : booklet.users)
                    for (Bank.Customer signer : bank.seed.customers)
                        if (signer.cif.equals(user.userId) && !signer.booklets.contains(booklet)) signer.booklets.add(booklet);
    }

    void register(BankServer server) {
        server.route("POST", "auto/bank-gateway/booklet/list", this::list);
        server.route("POST", "auto/bank-gateway/booklet/details/{booklet}", this::details);
        server.route("POST", "auto/bank-gateway/booklet/{booklet}/edit", this::edit);
        server.route("POST", "auto/bank-gateway/booklet/{booklet}/confirm", this::confirm);
        server.route("POST", "auto/bank-gateway/booklet/{booklet}/cancel", this::cancel);
        server.route("POST", "auto/bank-gateway/booklet/{booklet}/remove", this::remove);
        server.route("POST", "auto/bank-gateway/booklet/transfer/normal", call -> transfer(call, "TRANSFER"));
        server.route("POST", "auto/bank-gateway/booklet/transfer/ach", call -> transfer(call, "ACH_TRANSFER"));
        server.route("POST", "auto/bank-gateway/booklet/transfer/batch", call -> transfer(call, "BATCH_TRANSFER"));
    }

    private Bank.Customer customer(Call call) {
        bank.checkSwift(Bank.string(call.json(), "bank"));
        return bank.session(Bank.string(call.json(), "bankToken"), call.device()).customer;
    }

    private static Booklet booklet(Bank.Customer customer, String id) {
        for (Booklet booklet : customer.booklets) if (booklet.bookletID.equals(id)) return booklet;
        throw new ApiError(404, "not.found", "کارپوشه یافت نشد");
    }

    private static void check(boolean allowed) {
        if (!allowed) throw new ApiError(400, "booklet.not.allowed", "این عملیات برای این کارپوشه مجاز نیست");
    }

    /** UserBookletsRequest (bank, bankToken, page, count) -> UserBookletsResponse: that page of the customer's booklets, newest first. */
    private JsonElement list(Call call) {
        Bank.Customer customer = customer(call);
        int page = call.json().get("page").getAsInt(), count = call.json().get("count").getAsInt();
        List<Booklet> booklets = new java.util.ArrayList<>(customer.booklets);
        booklets.sort((x, y) -> Long.compare(y.creationDate, x.creationDate));
        JsonArray items = new JsonArray();
        for (int i = page * count; i < Math.min(booklets.size(), (page + 1) * count); i++) {
            JsonObject item = Bank.GSON.toJsonTree(booklets.get(i)).getAsJsonObject();
            item.remove("users");
            item.remove("destinations");
            items.add(item);
        }
        JsonObject response = BankServer.ok();
        response.add("items", items);
        return response;
    }

    /** BookletBasicRequest -> BookletDetailsResponse: the booklet, its users and what the customer may do with it. */
    private JsonElement details(Call call) {
        Bank.Customer customer = customer(call);
        Booklet booklet = booklet(customer, call.var("booklet"));
        JsonObject response = BankServer.ok();
        response.addProperty("sourceDeposit", booklet.sourceDeposit);
        response.addProperty("amount", booklet.amount);
        response.addProperty("creationDate", booklet.creationDate);
        response.addProperty("expirationDate", booklet.expirationDate);
        response.addProperty("description", booklet.description);
        response.addProperty("detailType", booklet.serviceName);
        response.addProperty("cif", customer.cif);
        response.addProperty("destinationDeposit", booklet.destinationDeposit);
        response.addProperty("approvable", booklet.approvable(customer.cif));
        response.addProperty("executable", booklet.executable(customer.cif));
        response.addProperty("editable", booklet.editable(customer.cif));
        response.addProperty("userRemovable", booklet.editable(customer.cif));
        response.addProperty("cancellable", booklet.cancellable(customer.cif));
        response.add("users", Bank.GSON.toJsonTree(booklet.users));
        if (booklet.serviceName.equals("ACH_TRANSFER")) {
            JsonObject transaction = new JsonObject();
            transaction.addProperty("ibanNumber", booklet.destinationDeposit);
            transaction.addProperty("ownerName", booklet.ownerName);
            transaction.addProperty("amount", booklet.amount);
            JsonObject detail = new JsonObject();
            detail.add("transaction", transaction);
            response.add("achTransferDetail", detail);
        } else if (booklet.destinations != null) {
            JsonObject detail = new JsonObject();
            detail.add("destinations", booklet.destinations);
            response.add("batchTransferDetail", detail);
        } else {
            JsonObject detail = new JsonObject();
            detail.addProperty("destinationDeposit", booklet.destinationDeposit);
            response.add("NormalTransferDetail", detail);
        }
        return response;
    }

    private static JsonObject operation(Booklet booklet) {
        JsonObject response = BankServer.ok();
        response.addProperty("sourceDeposit", booklet.sourceDeposit);
        response.addProperty("amount", booklet.amount);
        response.addProperty("creationDate", booklet.creationDate);
        return response;
    }

    /** EditBookletRequest (description, bookletId: the expiry date) -> BookletOperationResponse; the creator's new description and expiry date. */
    private JsonElement edit(Call call) {
        Bank.Customer customer = customer(call);
        Booklet booklet = booklet(customer, call.var("booklet"));
        check(booklet.editable(customer.cif));
        booklet.description = Bank.string(call.json(), "description");
        booklet.expirationDate = call.json().get("bookletId").getAsLong();
        return operation(booklet);
    }

    /** ConfirmBookletRequest (action APPROVE, DENY or EXECUTE; note) -> BookletOperationResponse. */
    private JsonElement confirm(Call call) {
        Bank.Customer customer = customer(call);
        Booklet booklet = booklet(customer, call.var("booklet"));
        String action = Bank.string(call.json(), "action"), note = Bank.string(call.json(), "note");
        if (action.equals("APPROVE") || action.equals("DENY")) {
            check(booklet.approvable(customer.cif));
            booklet.user(customer.cif, "APPROVER").act(action, note);
            boolean all = true;
            for (User user : booklet.users) if (user.role.equals("APPROVER") && !user.lastAction.equals("APPROVE")) all = false;
            if (action.equals("DENY")) booklet.status("UNSUCCESSFUL");
            else if (all) booklet.status("APPROVED");
        } else if (action.equals("EXECUTE")) {
            check(booklet.executable(customer.cif));
            Bank.Deposit source = customer.deposit(booklet.sourceDeposit);
            if (source.availableBalance() < booklet.amount) throw new ApiError(400, "insufficient.balance", "موجودی سپرده کافی نیست");
            Bank.turnover(source, -booklet.amount, "انتقال کارپوشه", booklet.description);
            for (Bank.Customer owner : bank.seed.customers)
                for (Bank.Deposit deposit : owner.deposits)
                    if (booklet.destinations == null) {
                        if (deposit.depositNumber.equals(booklet.destinationDeposit)) Bank.turnover(deposit, booklet.amount, "انتقال کارپوشه", booklet.description);
                    } else for (JsonElement destination : booklet.destinations)
                        if (deposit.depositNumber.equals(Bank.string(destination.getAsJsonObject(), "destinationDepositNumber")))
                            Bank.turnover(deposit, destination.getAsJsonObject().get("balance").getAsLong(), "انتقال کارپوشه", booklet.description);
            booklet.user(customer.cif, booklet.has("EXECUTOR") ? "EXECUTOR" : "CREATOR").act(action, note);
            booklet.status("SUCCESSFUL");
        } else check(false);
        return operation(booklet);
    }

    /** CancelBookletRequest (bookletId: the note) -> BookletOperationResponse; the creator cancels a booklet not yet executed. */
    private JsonElement cancel(Call call) {
        Bank.Customer customer = customer(call);
        Booklet booklet = booklet(customer, call.var("booklet"));
        check(booklet.cancellable(customer.cif));
        booklet.user(customer.cif, "CREATOR").act("CANCEL", Bank.string(call.json(), "bookletId"));
        booklet.status("CANCELLED");
        return operation(booklet);
    }

    /** RemoveBookletRequest (changedBookletUsers: userId, role) -> RemoveBookletResponse; those users leave the booklet. */
    private JsonElement remove(Call call) {
        Bank.Customer customer = customer(call);
        Booklet booklet = booklet(customer, call.var("booklet"));
        check(booklet.editable(customer.cif));
        for (JsonElement changed : call.json().getAsJsonArray("changedBookletUsers")) {
            User user = booklet.user(Bank.string(changed.getAsJsonObject(), "userId"), Bank.string(changed.getAsJsonObject(), "role"));
            check(user != null && !user.role.equals("CREATOR"));
            booklet.users.remove(user);
        }
        return BankServer.ok();
    }

    /**
     * NormalTransferRequest, AchTransferRequest (destination, amount, description, destinationFullName)
     * or BatchTransferRequest (rows) -> BookletTransferResponse: the booklet waiting for the signers.
     */
    private JsonElement transfer(Call call, String serviceName) {
        JsonObject request = call.json();
        bank.checkSwift(Bank.string(request, "bank"));
        Bank.Device device = call.device();
        Bank.Session session = bank.session(Bank.string(request, "bankToken"), device);
        Bank.Deposit source = session.customer.deposit(Bank.string(request, "source"));
        Booklet booklet = new Booklet();
        booklet.serviceName = serviceName;
        booklet.destinationDeposit = Bank.string(request, "destination");
        if (serviceName.equals("BATCH_TRANSFER")) {
            booklet.destinations = new JsonArray();
            for (JsonElement element : request.getAsJsonArray("rows")) {
                JsonObject row = element.getAsJsonObject(), destination = new JsonObject();
                destination.addProperty("destinationDepositNumber", Bank.string(row, "destination"));
                destination.addProperty("balance", row.get("amount").getAsLong());
                destination.addProperty("description", Bank.string(row, "description"));
                booklet.destinations.add(destination);
                booklet.amount += row.get("amount").getAsLong();
            }
        } else {
            if (serviceName.equals("TRANSFER")) transfers.deposit(booklet.destinationDeposit);
            booklet.amount = request.get("amount").getAsLong();
            booklet.description = Bank.string(request, "description");
            booklet.ownerName = Bank.string(request, "destinationFullName");
        }
        transfers.authorize(session, device, source, booklet.destinations != null ? TransferArea.batchDestination(request.getAsJsonArray("rows"))
                : booklet.destinationDeposit, booklet.amount, Bank.string(request, "txPass"), Bank.string(request, "ticket"));
        booklet.bookletID = String.valueOf(6000 + ++created);
        booklet.sourceDeposit = source.depositNumber;
        booklet.currency = source.currency;
        booklet.creationDate = System.currentTimeMillis();
        booklet.expirationDate = booklet.creationDate + 30 * 86_400_000L;
        booklet.status("WAITING_OR_CREATED");
        booklet.users = new java.util.ArrayList<>();
        booklet.users.add(user(session.customer, "CREATOR", "CREATE"));
        session.customer.booklets.add(booklet);
        for (Bank.Customer signer : bank.seed.customers)
            if (source.signers != null && source.signers.contains(signer.cif)) {
                booklet.users.add(user(signer, "APPROVER", "NO_ACTION"));
                signer.booklets.add(booklet);
            }
        JsonObject response = BankServer.ok();
        response.addProperty("bookletId", booklet.bookletID);
        return response;
    }

    private static User user(Bank.Customer customer, String role, String action) {
        User user = new User();
        user.userId = customer.cif;
        user.name = customer.name;
        user.gender = customer.gender;
        user.role = role;
        user.lastAction = action;
        if (action.equals("CREATE")) user.lastActionDate = System.currentTimeMillis();
        return user;
    }
}
