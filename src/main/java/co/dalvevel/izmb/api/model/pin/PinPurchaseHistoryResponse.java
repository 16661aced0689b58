/*
 * Response listing past pin purchases, each as a PinHistory record with id, cif, amount, save
 * time, transaction source, follow-up and external references, operator, and the charge serial and
 * pin. The list reference is final, but the list and each record stay mutable through setters.
 */
package co.dalvevel.izmb.api.model.pin;

import co.dalvevel.izmb.model.BasicResponse;
import co.dalvevel.izmb.model.tx.TransactionSource;

import java.util.ArrayList;
import java.util.List;

public class PinPurchaseHistoryResponse extends BasicResponse {
    /**
     * The no-argument constructor makes this an empty ArrayList; the other constructor stores the
     * given list itself, so a null argument gives null items.
     */
    private final List<PinHistory> items;

    public PinPurchaseHistoryResponse() {
        this.items = new ArrayList<>();
    }

    public List<PinHistory> getItems() {
        return items;
    }

    public PinPurchaseHistoryResponse(List<PinHistory> items) {
        this.items = items;
    }

    /**
     * Declared as a non-static inner class, so each PinHistory holds a reference to an enclosing
     * PinPurchaseHistoryResponse and is created outside the outer class as response.new
     * PinHistory(...).
     */
    public class PinHistory {
        private long id;
        private String cif;
        private long amount;
        private long saveDate;
        /**
         * source uses TransactionSource from the shared transaction model.
         */
        private TransactionSource source;
        private String followupCode;
        private String externalRef;
        private String operator;
        private String chargeSerial;
        /**
         * The pin is kept as a plain string alongside its serial and returned unchanged by
         * getChargePin.
         */
        private String chargePin;

        /**
         * Takes all ten values in field declaration order; with no no-argument constructor,
         * setters only change records already built.
         */
        public PinHistory(long id, String cif, long amount, long saveDate, TransactionSource source, String followupCode, String externalRef, String operator, String chargeSerial, String chargePin) {
            this.id = id;
            this.cif = cif;
            this.amount = amount;
            this.saveDate = saveDate;
            this.source = source;
            this.followupCode = followupCode;
            this.externalRef = externalRef;
            this.operator = operator;
            this.chargeSerial = chargeSerial;
            this.chargePin = chargePin;

        }

        public long getAmount() {
            return amount;
        }

        public String getChargePin() {
            return chargePin;
        }

        public String getChargeSerial() {
            return chargeSerial;
        }

        public String getCif() {
            return cif;
        }

        public String getExternalRef() {
            return externalRef;
        }

        public String getFollowupCode() {
            return followupCode;
        }

        public long getId() {
            return id;
        }

        public String getOperator() {
            return operator;
        }

        public long getSaveDate() {
            return saveDate;
        }

        public TransactionSource getSource() {
            return source;
        }

        /**
         * Each setter replaces one field after construction, and none of them checks its value.
         */
        public void setAmount(long amount) {
            this.amount = amount;
        }

        public void setChargePin(String chargePin) {
            this.chargePin = chargePin;
        }

        public void setChargeSerial(String chargeSerial) {
            this.chargeSerial = chargeSerial;
        }

        public void setCif(String cif) {
            this.cif = cif;
        }

        public void setExternalRef(String externalRef) {
            this.externalRef = externalRef;
        }

        public void setFollowupCode(String followupCode) {
            this.followupCode = followupCode;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setOperator(String operator) {
            this.operator = operator;
        }

        public void setSaveDate(long saveDate) {
            this.saveDate = saveDate;
        }

        public void setSource(TransactionSource source) {
            this.source = source;
        }
    }
}
