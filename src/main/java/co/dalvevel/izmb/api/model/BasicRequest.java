/*
 * Base for request bodies, carrying a cif that subclasses inherit and that can be set later
 * through setCif.
 */
package co.dalvevel.izmb.api.model;

public class BasicRequest {
    protected String cif;

    public BasicRequest() {
    }

    public BasicRequest(String cif) {
        this.cif = cif;
    }

    public String getCif() {
        return cif;
    }

    public void setCif(String cif) {
        this.cif = cif;
    }
}
