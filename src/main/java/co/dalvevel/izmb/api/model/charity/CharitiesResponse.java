/*
 * Response carrying a list of charities, each with a service id and a title that also serves as
 * its text form.
 */
package co.dalvevel.izmb.api.model.charity;

import co.dalvevel.izmb.model.BasicResponse;

import java.util.List;

public class CharitiesResponse extends BasicResponse {
    private List<Charity> items;

    public List<Charity> getItems() {
        return items;
    }

    public static class Charity {
        private String serviceId;
        private String title;

        public String getServiceId() {
            return serviceId;
        }

        /**
         * Returns the title, so code that renders a Charity through toString shows its title; it
         * returns null when no title was set.
         */
        @Override
        public String toString() {
            return title;
        }
    }
}
