/*
 * Holds one section with an id, a server-side name, a display title and an int customizable mark,
 * all mutable.
 */
package co.dalvevel.izmb.db.entity;

public class Section {

    private long id;
    private String serverName;
    private String title;
    private int customizable;

    public Section(long id, String serverName, String title, int customizable) {
        this.id = id;
        this.serverName = serverName;
        this.title = title;
        this.customizable = customizable;
    }

    public int getCustomizable() {
        return customizable;
    }

    public long getId() {
        return id;
    }


    public String getServerName() {
        return serverName;
    }

    public String getTitle() {
        return title;
    }

    /**
     * True only when customizable is exactly 1; any other value, such as 0 or 2, reads false.
     */
    public boolean isCustomizable() {
        return customizable == 1;
    }

    public void setCustomizable(int customizable) {
        this.customizable = customizable;
    }

    public void setId(long id) {
        this.id = id;
    }


    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Returns just the title, so any list or widget that shows objects through toString displays
     * the title.
     */
    @Override
    public String toString() {
        return title;
    }
}
