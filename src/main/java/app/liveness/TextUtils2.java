/*
 * True when the text is non-null and has at least one character.
 */
package app.liveness;

public final class TextUtils2 {
    public static final boolean isNotNullOrEmpty(CharSequence charSequence) {
        return !(charSequence == null || charSequence.length() == 0);
    }
}
