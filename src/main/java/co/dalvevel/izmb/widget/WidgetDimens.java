/*
 * Final class with no members, so it holds no values or behavior.
 */
package co.dalvevel.izmb.widget;

public final class WidgetDimens {

}
