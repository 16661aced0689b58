/*
 * Immutable value object that carries a similarity score, a match flag and a threshold, exposed
 * through the Matching interface.
 */
package co.dalvevel.sdk.shenas.internal.data.network.model.inquiry;

import co.dalvevel.sdk.shenas.model.inquiry.Matching;

public final class MatchingImpl implements Matching {
    private final float similarity;
    private final boolean isMatch;
    private final float threshold;

    public MatchingImpl(float similarity, boolean isMatch, float threshold) {
        this.similarity = similarity;
        // isMatch is stored as passed; nothing here compares similarity against threshold.
        this.isMatch = isMatch;
        this.threshold = threshold;
    }

    @Override
    public float getSimilarity() {
        return similarity;
    }

    @Override
    public boolean isMatch() {
        return isMatch;
    }

    @Override
    public float getThreshold() {
        return threshold;
    }
}
