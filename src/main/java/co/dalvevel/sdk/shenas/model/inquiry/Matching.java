package co.dalvevel.sdk.shenas.model.inquiry;

/**
 * Similarity and matching details
 */
public interface Matching {
    /**
     * @return similarity [Float]
     */
    float getSimilarity();

    /**
     * @return threshold [Float]
     */
    float getThreshold();

    /**
     * @return whether the data is a match or not.
     */
    boolean isMatch();
}
