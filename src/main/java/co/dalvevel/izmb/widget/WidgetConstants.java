/*
 * Final class with no members, so it holds no constants or behavior.
 */
package co.dalvevel.izmb.widget;

public final class WidgetConstants {

}
