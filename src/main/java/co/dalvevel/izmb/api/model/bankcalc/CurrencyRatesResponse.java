/*
 * Holds a response's list of currency rate entries. Each entry carries buy and sell prices, a code
 * and two flags for whether buying and selling are allowed, all read through getters. The list is
 * fixed when the object is built, and the no-argument constructor leaves it null.
 */
package co.dalvevel.izmb.api.model.bankcalc;

import co.dalvevel.izmb.model.BasicResponse;

import java.util.List;

public class CurrencyRatesResponse extends BasicResponse {
    /**
     * Null after the no-argument constructor, so callers of getItems must handle a null list as
     * well as an empty one.
     */
    private final List<CurrencyRate> items;

    public CurrencyRatesResponse() {
        items = null;
    }

    public List<CurrencyRate> getItems() {
        return items;
    }

    public CurrencyRatesResponse(List<CurrencyRate> items) {
        this.items = items;
    }

    /**
     * This is an inner (non-static) class, so in plain Java each instance needs an enclosing
     * CurrencyRatesResponse, for example outer.new CurrencyRate(...).
     */
    public class CurrencyRate {
        private final float buyPrice;
        private final String code;
        private final boolean buyable;
        private final boolean sellable;
        private final float sellPrice;

        /**
         * Both prices arrive as long and are widened to float on assignment, so the getters return
         * float. Values above 2^24 may be rounded to the nearest representable float.
         */
        public CurrencyRate(long buyPrice, String code, boolean buyable, boolean sellable, long sellPrice) {
            this.buyPrice = buyPrice;
            this.code = code;
            this.buyable = buyable;
            this.sellable = sellable;
            this.sellPrice = sellPrice;
        }

        public float getBuyPrice() {
            return buyPrice;
        }

        public String getCode() {
            return code;
        }

        public float getSellPrice() {
            return sellPrice;
        }

        public boolean isBuyable() {
            return buyable;
        }

        public boolean isSellable() {
            return sellable;
        }

        /**
         * Neither field is set by the constructor or by any setter in this class, so getGroup and
         * getUnit return null unless the field is filled some other way.
         */
        private String group;
        private String unit;

        @Override
        public String toString() {
            // The text covers the prices, code and both flags but leaves out group and unit.
            return "CurrencyRate{" +
                    "buyPrice=" + buyPrice +
                    ", code='" + code + '\'' +
                    ", buyable=" + buyable +
                    ", sellable=" + sellable +
                    ", sellPrice=" + sellPrice +
                    '}';
        }

        public String getGroup() {
            return group;
        }

        public String getUnit() {
            return unit;
        }
    }
}
