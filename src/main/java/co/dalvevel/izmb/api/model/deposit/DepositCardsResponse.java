/*
 * List of cards tied to a deposit, each reduced to its PAN.
 */
package co.dalvevel.izmb.api.model.deposit;

import co.dalvevel.izmb.model.BasicResponse;

import java.util.List;

public class DepositCardsResponse extends BasicResponse {
    private List<DepositCard> items;

    public List<DepositCard> getItems() {
        return items;
    }

    /**
     * Holds only the PAN string; static, so it needs no outer response instance.
     */
    public static class DepositCard {
        private String pan;

        public String getPan() {
            return pan;
        }
    }
}
