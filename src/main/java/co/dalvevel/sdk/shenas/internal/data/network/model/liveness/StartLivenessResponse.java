/*
 * Response carrying the reference id returned when a liveness session starts; its inherited code,
 * status, error and message are all null.
 */
package co.dalvevel.sdk.shenas.internal.data.network.model.liveness;

import kotlin.jvm.internal.Intrinsics;

import co.dalvevel.sdk.shenas.internal.data.network.model.BaseResponse;

public final class StartLivenessResponse extends BaseResponse {
    private final String referenceId;

    public StartLivenessResponse(String referenceId) {
        super(null, null, null, null, 15, null);
        // A null referenceId makes construction throw rather than store null.
        Intrinsics.checkNotNullParameter(referenceId, "referenceId");
        this.referenceId = referenceId;
    }

    public final String getReferenceId() {
        return referenceId;
    }
}
