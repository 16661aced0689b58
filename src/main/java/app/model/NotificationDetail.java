/*
 * Body of ChaparApi.notificationDetail: a list of NewsItem, possibly null.
 */
package app.model;

import java.util.List;

public class NotificationDetail {
    private List<NewsItem> items;

    public List<NewsItem> getItems() {
        return items;
    }
}
