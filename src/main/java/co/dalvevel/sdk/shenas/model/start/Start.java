/*
 * Read-only start response: steps to verify, metadata, timestamp and request id.
 */
package co.dalvevel.sdk.shenas.model.start;

import java.util.List;

public interface Start {
    List<String> getVerifySteps();

    Metadata getMetadata();

    long getTimestamp();

    String getRequestId();
}
