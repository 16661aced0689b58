/*
 * Plain holder that places a widget in a section by pairing their ids with a display order and an
 * int visibility flag; only a flag value of exactly 1 reads as visible.
 */
package co.dalvevel.izmb.db.entity;

public class WidgetSection {
    /**
     * Null when built with the four-argument constructor; the section and widget ids are primitive
     * and always set.
     */
    private Long id;
    private long sectionId;
    private long widgetId;
    private int order;
    private int visible;

    public WidgetSection(long id, long sectionId, long widgetId, int order,
            int visible) {
        this.id = id;
        this.sectionId = sectionId;
        this.widgetId = widgetId;
        this.order = order;
        this.visible = visible;
    }

    public Long getId() {
        return id;
    }

    public int getOrder() {
        return order;
    }

    public long getSectionId() {
        return sectionId;
    }

    public int getVisible() {
        return visible;
    }

    public long getWidgetId() {
        return widgetId;
    }

    /**
     * Any visible value other than 1, such as 0 or 2, gives false.
     */
    public boolean isVisible() {
        return visible == 1;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setSectionId(long sectionId) {
        this.sectionId = sectionId;
    }

    public void setVisible(int visible) {
        this.visible = visible;
    }

    public void setWidgetId(long widgetId) {
        this.widgetId = widgetId;
    }

    /**
     * Leaves id null.
     */
    public WidgetSection(long sectionId, long widgetId, int order, int visible) {
        this.sectionId = sectionId;
        this.widgetId = widgetId;
        this.order = order;
        this.visible = visible;
    }
}
