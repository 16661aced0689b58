/*
 * The user's profile as returned to the client. It holds ids, contact details, an unread count, a
 * device count and club information. Unlike most responses here it is built through its
 * constructor, yet only uuid and clubInfo have getters.
 */
package co.dalvevel.izmb.api.model.profile;

import co.dalvevel.izmb.api.model.club.ClubInfoResponse;
import co.dalvevel.izmb.model.BasicResponse;

public class ProfileResponse extends BasicResponse {
    private String uuid;
    private String name;
    private String mobileNumber;
    private String username;
    private String email;
    /**
     * Integer rather than int, so unreadCount and deviceCount can be null when the value is
     * unknown.
     */
    private Integer unreadCount;
    private Integer deviceCount;
    private ClubInfoResponse clubInfo;

    /**
     * Takes every field in order. Passing null for the two counts is allowed because they are
     * boxed.
     */
    public ProfileResponse(String uuid, String name, String mobileNumber, String username, String email, Integer unreadCount, Integer deviceCount, ClubInfoResponse clubInfo) {
        this.uuid = uuid;
        this.name = name;
        this.mobileNumber = mobileNumber;
        this.username = username;
        this.email = email;
        this.unreadCount = unreadCount;
        this.deviceCount = deviceCount;
        this.clubInfo = clubInfo;
    }

    public String getUuid() {
        return uuid;
    }

    public ClubInfoResponse getClubInfo() {
        return clubInfo;
    }
}
