/*
 * Serializable pair of Persian and English titles for a package duration, read through getters.
 */
package co.dalvevel.izmb.api.model.internetpackage.fetch;

import java.io.Serializable;

public class DurationType implements Serializable {
    private String persianTitle;
    private String englishTitle;

    public String getPersianTitle() {
        return persianTitle;
    }

    public String getEnglishTitle() {
        return englishTitle;
    }
}
