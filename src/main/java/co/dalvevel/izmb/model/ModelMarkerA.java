package co.dalvevel.izmb.model;

/**
 * Declares no fields or methods. The only member is the implicit constructor.
 */
public final class ModelMarkerA {
}
