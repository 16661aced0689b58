/*
 * Serializable holder for a list of NotificationMessage items that starts as an empty ArrayList,
 * so getItems is non-null until setItems or the list constructor replaces it; both keep the list
 * passed in, null included.
 */
package co.dalvevel.izmb.api.model.chapar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NotificationMessages implements Serializable {

    private List<NotificationMessage> items = new ArrayList<NotificationMessage>();


    public NotificationMessages() {

    }

    public List<NotificationMessage> getItems() {
        return items;
    }

    public void setItems(List<NotificationMessage> items) {
        this.items = items;
    }

    public NotificationMessages(List<NotificationMessage> items) {
        this.items = items;
    }

}
