/*
 * Declares the CLIENT_TELEMETRY Play services Feature at version 1 and a one-element array holding
 * it.
 */
package ipc;

import com.google.android.gms.common.Feature;

public final class TelemetryFeatures {

    public static final Feature clientTelemetry = new Feature("CLIENT_TELEMETRY", 1L);

    public static final Feature[] allFeatures = new Feature[]{clientTelemetry};
}
