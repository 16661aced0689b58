/*
 * Response listing top-up choices. Each entry pairs an operator type with the amounts allowed for
 * it.
 */
package co.dalvevel.izmb.api.model.topup;

import co.dalvevel.izmb.model.BasicResponse;

import java.util.List;

public class TopupOptionResponse extends BasicResponse {
    private List<Item> items;

    public List<Item> getItems() {
        return items;
    }

    /**
     * One operator and its allowed amounts, held as boxed Long values.
     */
    public static class Item {
        private String operatorType;
        private List<Long> amounts;

        public String getOperatorType() {
            return operatorType;
        }

        public List<Long> getAmounts() {
            return amounts;
        }
    }
}
