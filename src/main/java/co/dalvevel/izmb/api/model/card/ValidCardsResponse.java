/*
 * Tree of settings, all mutable and with no explicit constructors, so every field starts null or
 * zero until a setter or deserializer fills it. operationsInfo holds an Operation, and Operation
 * has one Info for each of bill, pin, topup and transfer. Each Info lists its active Provider
 * entries, and each Provider carries integer min and max bounds, a bank swift code and a Status.
 * Info keeps its status as a free string, whereas Provider restricts its status to the Status
 * enum.
 */
package co.dalvevel.izmb.api.model.card;

import java.util.List;

public class ValidCardsResponse {
    private Operation operationsInfo;

    public Operation getOperationsInfo() {
        return this.operationsInfo;
    }

    public void setOperationsInfo(Operation operationsInfo) {
        this.operationsInfo = operationsInfo;
    }

    public static class Operation {
        private Info bill;
        private Info pin;
        private Info topup;
        private Info transfer;

        public Info getBill() {
            return this.bill;
        }

        public Info getPin() {
            return this.pin;
        }

        public Info getTopup() {
            return this.topup;
        }

        public Info getTransfer() {
            return this.transfer;
        }

        public void setBill(Info bill) {
            this.bill = bill;
        }

        public void setPin(Info pin) {
            this.pin = pin;
        }

        public void setTopup(Info topup) {
            this.topup = topup;
        }

        public void setTransfer(Info transfer) {
            this.transfer = transfer;
        }
    }

    /**
     * Status has a single constant, so ACTIVE is the only non-null value a Provider can hold.
     */
    public enum Status {
        ACTIVE
    }

    public static class Provider {
        private String additionalData;
        private String bankSwiftCode;
        /**
         * min and max are plain ints with no check that min is at most max.
         */
        private int max;
        private int min;
        private String name;
        private Status status;

        public String getAdditionalData() {
            return this.additionalData;
        }

        public String getBankSwiftCode() {
            return this.bankSwiftCode;
        }

        public int getMax() {
            return this.max;
        }

        public int getMin() {
            return this.min;
        }

        public String getName() {
            return this.name;
        }

        public Status getStatus() {
            return this.status;
        }

        public void setAdditionalData(String additionalData) {
            this.additionalData = additionalData;
        }

        public void setBankSwiftCode(String bankSwiftCode) {
            this.bankSwiftCode = bankSwiftCode;
        }

        public void setMax(int max) {
            this.max = max;
        }

        public void setMin(int min) {
            this.min = min;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setStatus(Status status) {
            this.status = status;
        }
    }

    public static class Info {
        /**
         * This list is whatever was last set and may be null when nothing set it.
         */
        private List<Provider> activeProviders;
        private String additionalData;
        private String alias;
        private String name;
        private String status;

        public List<Provider> getActiveProviders() {
            return this.activeProviders;
        }

        public String getAdditionalData() {
            return this.additionalData;
        }

        public String getAlias() {
            return this.alias;
        }

        public String getName() {
            return this.name;
        }

        public String getStatus() {
            return this.status;
        }

        public void setActiveProviders(List<Provider> activeProviders) {
            this.activeProviders = activeProviders;
        }

        public void setAdditionalData(String additionalData) {
            this.additionalData = additionalData;
        }

        public void setAlias(String alias) {
            this.alias = alias;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
