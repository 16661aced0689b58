/*
 * Account-level actions, with a helper that returns their constant names.
 */
package co.dalvevel.izmb.model.tx;

public enum ActionType {
    BLOCK, CHANGE_PIN, CHANGE_PASS, CHANGE_SECOND_PASS, CHANGE_USER_NAME;

    /**
     * Builds a new array on each call in declaration order, so BLOCK is at index 0 and
     * CHANGE_USER_NAME at index 4.
     */
    public static String[] labels() {
        String[] result = new String[values().length];
        for (int i = 0; i < result.length; i++) {
            result[i] = values()[i].name();
        }
        return result;
    }
}
