/*
 * Extends BasicResponse, whose status, error and message come through the constructor, with an
 * array of Deposit entries and one Customer. Each Deposit carries its own DepositCardsResponse,
 * itself a BasicResponse, and getCardLoadException turns a failed card response on the first
 * deposit into a CustomException. Deposit and Customer are non-static inner classes, so their
 * instances need an enclosing UserDepositsResponse, and all their fields are final with getters
 * only.
 */
package co.dalvevel.izmb.api.model.deposit;

import co.dalvevel.izmb.model.BasicResponse;
import co.dalvevel.izmb.model.CustomException;

import java.util.Arrays;
import java.util.Date;

public class UserDepositsResponse extends BasicResponse {

    /**
     * May be null; getItems returns the array as stored, so callers other than
     * getCardLoadException must check it themselves.
     */
    private final Deposit[] items;
    private final Customer customer;

    public UserDepositsResponse(int status, String error, String message, Deposit[] items, Customer customer) {
        super(status, error, message);
        this.items = items;
        this.customer = customer;
    }

    /**
     * Returns null when items is null or empty, when the first deposit has no cards response, or
     * when that response reports success; otherwise it copies that response's status, error and
     * message into a new CustomException. Only index 0 is checked: with three deposits where only
     * the second has a failing cards response, the result is still null. The exception is
     * returned, not thrown, so the caller decides what to do with it.
     */
    public CustomException getCardLoadException() {
        if (getItems() == null || getItems().length <= 0)
            return null;

        // Assigning to BasicResponse compiles because DepositCardsResponse is a BasicResponse
        // subtype, which gives access to isSuccessful, getStatus, getError and getMessage.
        BasicResponse cards = getItems()[0].getCards();
        if (cards != null && !cards.isSuccessful()) {
            return new CustomException(cards.getStatus(), cards.getError(), cards.getMessage());
        }
        return null;
    }

    public Customer getCustomer() {
        return customer;
    }

    public Deposit[] getItems() {
        return items;
    }

    @Override
    public String toString() {
        // Arrays.toString prints each Deposit through its own toString, and prints null when items
        // is null.
        return "UserDepositsResponse{" +
                "items=" + Arrays.toString(items) +
                ", customer=" + customer +
                '}';
    }

    public class Deposit {
        private final String depositNumber;
        private final String customerNumber;
        private final String depositStatus;
        private final Date expireDate;
        /**
         * balance and availableBalance are whole-number longs while blockedAmount is a double, so
         * arithmetic that mixes them widens to double.
         */
        private final long balance;
        private final double blockedAmount;
        private final String currency;
        private final String depositTitle;
        private final long availableBalance;
        private final String iban;
        private final boolean canWithdrawAlone;
        private final String personality;
        private final String authorizationRequirements;
        private final DepositCardsResponse cards;
        private final boolean bookletInitEnabled;
        private final boolean chequeSupport;

        /**
         * The argument order differs from the field order: chequeSupport comes before
         * bookletInitEnabled, and personality, authorizationRequirements and cards come last, so
         * the adjacent booleans and strings must be passed in exactly this sequence.
         */
        public Deposit(String depositNumber, String customerNumber, String depositStatus,
                       Date expireDate, long balance, double blockedAmount, String currency,
                       String depositTitle, long availableBalance, String iban,
                       boolean canWithdrawAlone, boolean chequeSupport, boolean bookletInitEnabled,
                       String personality, String authorizationRequirements,
                       DepositCardsResponse cards) {
            this.depositNumber = depositNumber;
            this.customerNumber = customerNumber;
            this.depositStatus = depositStatus;
            this.expireDate = expireDate;
            this.balance = balance;
            this.blockedAmount = blockedAmount;
            this.currency = currency;
            this.depositTitle = depositTitle;
            this.availableBalance = availableBalance;
            this.iban = iban;
            this.canWithdrawAlone = canWithdrawAlone;
            this.personality = personality;
            this.authorizationRequirements = authorizationRequirements;
            this.cards = cards;
            this.bookletInitEnabled = bookletInitEnabled;
            this.chequeSupport = chequeSupport;
        }

        public String getAuthorizationRequirements() {
            return authorizationRequirements;
        }

        public long getAvailableBalance() {
            return availableBalance;
        }

        public long getBalance() {
            return balance;
        }

        public double getBlockedAmount() {
            return blockedAmount;
        }

        public DepositCardsResponse getCards() {
            return cards;
        }

        public String getCurrency() {
            return currency;
        }

        public String getCustomerNumber() {
            return customerNumber;
        }

        public String getDepositNumber() {
            return depositNumber;
        }

        public String getDepositStatus() {
            return depositStatus;
        }

        public String getDepositTitle() {
            return depositTitle;
        }

        public Date getExpireDate() {
            return expireDate;
        }

        public String getIBAN() {
            return iban;
        }

        public String getPersonality() {
            return personality;
        }

        public boolean isBookletInitEnabled() {
            return bookletInitEnabled;
        }

        public boolean isCanWithdrawAlone() {
            return canWithdrawAlone;
        }

        public boolean isChequeSupport() {
            return chequeSupport;
        }

        @Override
        public String toString() {
            // Leaves out personality, authorizationRequirements, bookletInitEnabled and
            // chequeSupport; cards is appended through string concatenation.
            return "Deposit{" +
                    "depositNumber='" + depositNumber + '\'' +
                    ", customerNumber='" + customerNumber + '\'' +
                    ", depositStatus='" + depositStatus + '\'' +
                    ", expireDate=" + expireDate +
                    ", balance=" + balance +
                    ", blockedAmount=" + blockedAmount +
                    ", currency='" + currency + '\'' +
                    ", depositTitle='" + depositTitle + '\'' +
                    ", availableBalance=" + availableBalance +
                    ", iban='" + iban + '\'' +
                    ", canWithdrawAlone=" + canWithdrawAlone +
                    ", cards=" + cards +
                    '}';
        }
    }

    /**
     * Holds four strings fixed at construction, and its toString prints all four.
     */
    public class Customer {
        private final String code;
        private final String foreignName;
        private final String gender;
        private final String name;

        public Customer(String code, String foreignName, String gender, String name) {
            this.code = code;
            this.foreignName = foreignName;
            this.gender = gender;
            this.name = name;
        }

        public String getCode() {
            return code;
        }

        public String getForeignName() {
            return foreignName;
        }

        public String getGender() {
            return gender;
        }

        public String getName() {
            return name;
        }

        @Override
        public String toString() {
            return "Customer{" +
                    "code='" + code + '\'' +
                    ", foreignName='" + foreignName + '\'' +
                    ", gender='" + gender + '\'' +
                    ", name='" + name + '\'' +
                    '}';
        }
    }
}
