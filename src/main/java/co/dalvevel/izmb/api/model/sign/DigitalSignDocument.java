/*
 * Tracks one local file to be signed under a string id, with a signed flag that is the only value
 * allowed to change after construction.
 */
package co.dalvevel.izmb.api.model.sign;

import java.io.File;

public class DigitalSignDocument {

    private final String id;
    private final File document;
    private boolean isSigned;

    public DigitalSignDocument(String id, File document, boolean isSigned) {
        this.id = id;
        this.document = document;
        this.isSigned = isSigned;
    }

    public File getDocument() {
        return document;
    }

    public String getId() {
        return id;
    }

    public boolean isSigned() {
        return isSigned;
    }

    /**
     * Sets the flag despite its name; the overload taking no argument reads it.
     */
    public void isSigned(boolean signed) {
        isSigned = signed;
    }

}
