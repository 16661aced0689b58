package co.dalvevel.sdk.shenas.model.start;

/**
 * Declaration order sets each ordinal, so reordering changes ordinal and compareTo results.
 */
public enum Step {
    START_PROCESS,                      // Start
    NATIONAL_CARD_VERIFICATION_FRONT,   //Front national card
    NATIONAL_CARD_VERIFICATION_BACK,    //Back national card
    LIVENESS,
    UPLOAD_VIDEO_V2,
    UPLOAD_SIGNATURE,                   //Signature
    FETCH_USER_INFORMATION,
    INQUIRY_MOBILE_OWNERSHIP,
    MATCHING_1,
    MATCHING_2,
    MATCHING_3
}
