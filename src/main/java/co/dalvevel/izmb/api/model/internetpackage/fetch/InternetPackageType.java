/*
 * Serializable package type with an id and a Persian title.
 */
package co.dalvevel.izmb.api.model.internetpackage.fetch;

import java.io.Serializable;

public class InternetPackageType implements Serializable {
    private String id;
    private String persianTitle;

    public String getId() {
        return id;
    }

    public String getPersianTitle() {
        return persianTitle;
    }
}
