/* Stand-in for the face-liveness SDK (faceliveness.sdk.core, not served by any registry here): only the
 * members the app calls, written from its callers, in the shapes its Kotlin build gives them. It stands
 * for a camera face model that can't be had here: it does not look at the frames; it asks for a
 * sequence of movements, counts down before each, and reports each movement it asks for as seen once
 * enough frames have come in, then reports the liveness as passed. */
package faceliveness.sdk.core.detector.model;

/** A head movement the detector asks for, with the text that tells the user to make it. */
public enum Movement {
    ROTATE_UP("سر خود را به بالا بچرخانید"),
    ROTATE_DOWN("سر خود را به پایین بچرخانید"),
    ROTATE_LEFT("سر خود را به چپ بچرخانید"),
    ROTATE_RIGHT("سر خود را به راست بچرخانید");

    private final String message;

    Movement(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
