/*
 * Holds the face-recognition results of one check: an id, a message and five scores for
 * similarity, average similarity, smile, closed eyes and open eyes. All fields are final and set
 * once in the constructor, and the class offers only getters, so an instance cannot change after
 * it is built. InquiryResponse exposes it through getFaceRecognitionInfo.
 */
package co.dalvevel.sdk.ekyc.io.network.model.kyc;

import co.dalvevel.sdk.ekyc.model.FaceRecognitionInfo;

/**
 *
 * FaceRecognition model returned in the inquiry response
 */
public final class FaceRecognitionInfoData implements FaceRecognitionInfo {
    private final double amountOfAvgSimilarity;
    private final double amountOfClosedEyesDetected;
    private final double amountOfOpenedEyesDetected;
    private final double amountOfSimilarity;
    private final double amountOfSmileDetected;
    private final int id;
    private final String message;


    /**
     * The parameter order, with id first and message last, differs from the field order; the five
     * doubles share one type, so swapping two of them compiles without error.
     */
    public FaceRecognitionInfoData(int id, double amountOfSimilarity, double amountOfAvgSimilarity, double amountOfSmileDetected,
                                   double amountOfClosedEyesDetected, double amountOfOpenedEyesDetected, String message) {

        this.id = id;
        this.amountOfSimilarity = amountOfSimilarity;
        this.amountOfAvgSimilarity = amountOfAvgSimilarity;
        this.amountOfSmileDetected = amountOfSmileDetected;
        this.amountOfClosedEyesDetected = amountOfClosedEyesDetected;
        this.amountOfOpenedEyesDetected = amountOfOpenedEyesDetected;
        this.message = message;
    }


    @Override
    public double getAmountOfAvgSimilarity() {
        return amountOfAvgSimilarity;
    }

    @Override
    public double getAmountOfClosedEyesDetected() {
        return amountOfClosedEyesDetected;
    }

    @Override
    public double getAmountOfOpenedEyesDetected() {
        return amountOfOpenedEyesDetected;
    }

    @Override
    public double getAmountOfSimilarity() {
        return amountOfSimilarity;
    }

    @Override
    public double getAmountOfSmileDetected() {
        return amountOfSmileDetected;
    }



    @Override
    public int getId() {
        return id;
    }

    @Override
    public String getMessage() {
        return message;
    }
}
