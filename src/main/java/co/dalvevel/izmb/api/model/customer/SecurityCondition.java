/*
 * Holds a condition's id, regex text, title and a boxed Boolean match flag in final fields set
 * once by the constructor. getMatch returns that Boolean as stored, so it is null if null was
 * passed in.
 */
package co.dalvevel.izmb.api.model.customer;

public class SecurityCondition {

    private final String id;
    private final String regex;
    private final String title;
    private final Boolean isMatch;

    public SecurityCondition(String id, String regex, String title, Boolean isMatch) {
        this.id = id;
        this.regex = regex;
        this.title = title;
        this.isMatch = isMatch;
    }

    public String getId() {
        return id;
    }

    public Boolean getMatch() {
        return isMatch;
    }

    public String getRegex() {
        return regex;
    }

    public String getTitle() {
        return title;
    }
}
