/*
 * List of deposits linked to a card. Each entry has a deposit number, a title, a pan and a main
 * flag, and items stays null unless filled in.
 */
package co.dalvevel.izmb.api.model.card;

import co.dalvevel.izmb.model.BasicResponse;

import java.util.List;

public class CardDepositsResponse extends BasicResponse {
    private List<CardDeposit> items;

    public List<CardDeposit> getItems() {
        return items;
    }

    public static class CardDeposit {
        private String deposit;
        private String depositTitle;
        private String pan;
        private boolean main;

        public String getDeposit() {
            return deposit;
        }

        public String getDepositTitle() {
            return depositTitle;
        }

        public String getPan() {
            return pan;
        }

        public boolean isMain() {
            return main;
        }

        /**
         * Only depositTitle and pan have setters, so these two can be replaced after the response
         * is read, while deposit and main keep the values they were built with.
         */
        public void setDepositTitle(String depositTitle) {
            this.depositTitle = depositTitle;
        }

        public void setPan(String pan) {
            this.pan = pan;
        }
    }
}
