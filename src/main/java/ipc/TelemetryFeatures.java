package ipc;

import t3.d_2;

public final class TelemetryFeatures {

    public static final d_2 clientTelemetry = new d_2("CLIENT_TELEMETRY", 1L);

    /**
     * Lists every declared feature; a new feature must be added here as well.
     */
    public static final d_2[] allFeatures = new d_2[]{clientTelemetry};
}
