/*
 * Read-only contract for face-check results: five double scores, an int id and a message string.
 * The three error-name constants are declared both on the interface and on the nested Companion
 * class with identical values. Code that reads either path gets the same strings, and matching on
 * message text must use these exact values.
 */
package co.dalvevel.sdk.ekyc.model;

public interface FaceRecognitionInfo {
    public static final String ERR_CLOSE_EYES_FRAME = "errorInClosedEyesFrames";
    public static final String ERR_OPEN_EYES_FRAME = "errorInOpenedEyesFrames";
    public static final String ERR_SMILE_FRAME = "errorInSmilingFrames";
    // The field name hides the nested type, so the shared instance is read through the qualified field
    public static final Companion Companion = FaceRecognitionInfo.Companion.INSTANCE;
    
    double getAmountOfAvgSimilarity();
    
    double getAmountOfClosedEyesDetected();
    
    double getAmountOfOpenedEyesDetected();
    
    double getAmountOfSimilarity();
    
    double getAmountOfSmileDetected();
    
    int getId();
    
    String getMessage();
    
    public static final class Companion {
        public static final String ERR_CLOSE_EYES_FRAME = "errorInClosedEyesFrames";
        public static final String ERR_OPEN_EYES_FRAME = "errorInOpenedEyesFrames";
        public static final String ERR_SMILE_FRAME = "errorInSmilingFrames";
        /**
         * Created once when the class loads, and the private constructor prevents any other
         * instance.
         */
        static final Companion INSTANCE = new Companion();
        
        private Companion() {
        }
    }
}
