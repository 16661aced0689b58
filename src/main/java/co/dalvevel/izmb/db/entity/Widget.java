/*
 * Plain holder for a widget with a title, cover, link and four int flags. Each flag has a raw
 * getter and a boolean reader that is true only when the flag equals exactly 1. The first
 * constructor sets an id and the second leaves it null.
 */
package co.dalvevel.izmb.db.entity;

public class Widget {
    /**
     * Boxed, so a widget built without an id holds null here.
     */
    private Long id;
    private String title;
    private String cover;
    private String link;
    /**
     * A flag is on only when it is 1; any other value, such as 0 or 2, reads as off through the
     * boolean readers.
     */
    private int loginRequired;
    private int cardSupport;
    private int depositSupport;
    private int active;

    /**
     * The primitive id is boxed into the Long field, so this constructor never leaves id null.
     */
    public Widget(long id, String title, String cover, String link,
            int loginRequired, int cardSupport, int depositSupport, int active) {
        this.id = id;
        this.title = title;
        this.cover = cover;
        this.link = link;
        this.loginRequired = loginRequired;
        this.cardSupport = cardSupport;
        this.depositSupport = depositSupport;
        this.active = active;
    }

    public int getActive() {
        return active;
    }

    public int getCardSupport() {
        return cardSupport;
    }

    public String getCover() {
        return cover;
    }

    public int getDepositSupport() {
        return depositSupport;
    }

    public Long getId() {
        return id;
    }

    public String getLink() {
        return link;
    }

    public int getLoginRequired() {
        return loginRequired;
    }

    public String getTitle() {
        return title;
    }

    /**
     * For example active 1 gives true, while 0, 2 or -1 all give false.
     */
    public boolean isActive() {
        return active == 1;
    }

    public boolean isCardSupport() {
        return cardSupport == 1;
    }

    public boolean isDepositSupport() {
        return depositSupport == 1;
    }

    public boolean requireLogin() {
        return loginRequired == 1;
    }

    public void setActive(int active) {
        this.active = active;
    }

    public void setCardSupport(int cardSupport) {
        this.cardSupport = cardSupport;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setDepositSupport(int depositSupport) {
        this.depositSupport = depositSupport;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setLoginRequired(int loginRequired) {
        this.loginRequired = loginRequired;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Returns only the title, so code that shows a widget through toString shows its title, or
     * null when none was set.
     */
    @Override
    public String toString() {
        return title;
    }

    /**
     * Leaves id null and sets every other field.
     */
    public Widget(String title, String cover, String link, int loginRequired,
            int cardSupport, int depositSupport, int active) {
        this.title = title;
        this.cover = cover;
        this.link = link;
        this.loginRequired = loginRequired;
        this.cardSupport = cardSupport;
        this.depositSupport = depositSupport;
        this.active = active;
    }
}
