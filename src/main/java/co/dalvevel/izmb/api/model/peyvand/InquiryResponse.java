/*
 * Response listing the cards found by an inquiry. Each entry holds only a card number.
 */
package co.dalvevel.izmb.api.model.peyvand;

import co.dalvevel.izmb.model.BasicResponse;

import java.util.List;

public class InquiryResponse extends BasicResponse {
    private List<PeyvandCard> items;

    public List<PeyvandCard> getItems() {
        return items;
    }

    /**
     * Nested read-only entry for one registered card.
     */
    public static class PeyvandCard {
        private String pan;

        public String getPan() {
            return pan;
        }
    }
}
