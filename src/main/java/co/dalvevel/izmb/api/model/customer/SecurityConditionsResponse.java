/*
 * Wraps a list of SecurityCondition items, and getItems returns the same list reference the
 * constructor received.
 */
package co.dalvevel.izmb.api.model.customer;

import java.util.List;

public class SecurityConditionsResponse {

    private final List<SecurityCondition> items;

    public SecurityConditionsResponse(List<SecurityCondition> items) {
        this.items = items;
    }

    public List<SecurityCondition> getItems() {
        return items;
    }
}
