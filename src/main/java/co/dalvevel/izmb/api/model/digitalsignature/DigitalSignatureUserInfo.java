/*
 * Immutable holder of a user's national code, name, expiry date and issue date, all kept as
 * strings.
 */
package co.dalvevel.izmb.api.model.digitalsignature;

public class DigitalSignatureUserInfo {

    private final String nationalCode;
    private final String name;
    private final String expireDate;
    /**
     * This field name differs from the constructor parameter only in case, which is why the
     * constructor assigns it without this.
     */
    private final String IssueDate;

    public DigitalSignatureUserInfo(String nationalCode, String name, String expireDate, String issueDate) {
        this.nationalCode = nationalCode;
        this.name = name;
        this.expireDate = expireDate;
        IssueDate = issueDate;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public String getIssueDate() {
        return IssueDate;
    }

    public String getName() {
        return name;
    }

    public String getNationalCode() {
        return nationalCode;
    }
}
