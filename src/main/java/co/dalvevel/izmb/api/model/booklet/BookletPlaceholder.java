/*
 * Empty final class with no fields, methods or behavior.
 */
package co.dalvevel.izmb.api.model.booklet;

public final class BookletPlaceholder {
}
