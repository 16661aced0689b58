package co.dalvevel.izmb.widget;

/**
 * Final and empty; it declares no fields or methods.
 */
public final class WidgetStyles {

}
