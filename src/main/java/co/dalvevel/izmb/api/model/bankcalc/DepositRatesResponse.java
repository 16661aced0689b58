/*
 * Holds a response's list of deposit rate entries. Each entry has a currency, description, group,
 * numeric rate and integer type, all final and read through getters. The list is set once, and the
 * no-argument constructor leaves it null.
 */
package co.dalvevel.izmb.api.model.bankcalc;

import co.dalvevel.izmb.model.BasicResponse;

import java.util.List;

public class DepositRatesResponse extends BasicResponse {
    /**
     * Null after the no-argument constructor, so callers of getItems must check for null before
     * iterating.
     */
    private final List<DepositRate> items;

    public DepositRatesResponse() {
        items = null;
    }

    public List<DepositRate> getItems() {
        return items;
    }

    public DepositRatesResponse(List<DepositRate> items) {
        this.items = items;
    }

    /**
     * This is an inner (non-static) class, so each instance needs an enclosing
     * DepositRatesResponse to be created in plain Java.
     */
    public class DepositRate {
        private final String currency;
        private final String description;
        private final String group;
        private final double rate;
        /**
         * Kept as a raw int; this class maps it to nothing.
         */
        private final int type;

        public DepositRate(String currency, String description, String group, double rate, int type) {
            this.currency = currency;
            this.description = description;
            this.group = group;
            this.rate = rate;
            this.type = type;
        }

        public String getCurrency() {
            return currency;
        }

        public String getDescription() {
            return description;
        }

        public String getGroup() {
            return group;
        }

        public double getRate() {
            return rate;
        }

        @Override
        public String toString() {
            // All five fields appear. The string fields are wrapped in single quotes, so a null
            // description prints as description='null'.
            return "DepositRate{" +
                    "currency='" + currency + '\'' +
                    ", description='" + description + '\'' +
                    ", group='" + group + '\'' +
                    ", rate=" + rate +
                    ", type=" + type +
                    '}';
        }

        public int getType() {
            return type;
        }
    }
}
