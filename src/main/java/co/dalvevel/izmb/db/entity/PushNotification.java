/*
 * Mutable record of the push-notification registration, with a no-argument constructor and a
 * getter and setter for each field. It holds the user id, token, full name, username, password and
 * mobile number, plus the step counter. Each setter stores its value as given.
 */
package co.dalvevel.izmb.db.entity;

/**
 * The push registration state; nextCall names the next registration step to run.
 */
public class PushNotification {

    /**
     * A primitive long, zero until setId is called.
     */
    private long id;
    private String userId;
    private String token;
    private String fullName;
    private String username;
    private String password;
    private String mobile;
    /**
     * A primitive int, so it starts at zero before any step is recorded.
     */
    private int nextCall;

    public PushNotification() {
    }

    public long getId() {
        return id;
    }

    public String getUserId() {
        return userId;
    }

    public String getToken() {
        return token;
    }

    public String getFullName() {
        return fullName;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    public String getMobile() {
        return mobile;
    }

    public int getNextCall() {
        return nextCall;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    /**
     * Accepts any int, with no check that it matches a known step.
     */
    public void setNextCall(int nextCall) {
        this.nextCall = nextCall;
    }
}
