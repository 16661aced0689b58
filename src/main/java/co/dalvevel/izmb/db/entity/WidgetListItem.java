package co.dalvevel.izmb.db.entity;

/**
 * A widget with its order and visible flag in one section (the WidgetSection columns).
 */
public class WidgetListItem {

    private Widget widget;
    private int order;
    private int visible;

    public WidgetListItem(Widget widget, int order, int visible) {
        this.widget = widget;
        this.order = order;
        this.visible = visible;
    }

    public int getOrder() {
        return order;
    }

    public int getVisible() {
        return visible;
    }

    public Widget getWidget() {
        return widget;
    }

    public void setVisible(int visible) {
        this.visible = visible;
    }
}
