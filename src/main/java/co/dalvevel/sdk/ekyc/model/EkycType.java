/*
 * Two-value enum that selects the eKYC mode: WithCard or WithReferenceCode.
 */
package co.dalvevel.sdk.ekyc.model;

public enum EkycType {
    WithCard,
    WithReferenceCode
}
