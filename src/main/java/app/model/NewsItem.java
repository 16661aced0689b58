/*
 * Read-only title, date and link of one news entry; none has a setter.
 */
package app.model;

public class NewsItem {
    private String title;
    private String date;
    private String link;

    public String getTitle() {
        return title;
    }

    public String getDate() {
        return date;
    }

    public String getLink() {
        return link;
    }
}
