/*
 * Empty final class with no fields or methods; it cannot be subclassed and carries no state.
 */
package co.dalvevel.izmb.api.model.otc;

public final class OtcMarker {
}
