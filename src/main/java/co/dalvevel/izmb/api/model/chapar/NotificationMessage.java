/*
 * Read-only notification payload with a creation time, a type string and a MessageData body;
 * Serializable, and with no setters its fields are filled only by reflection or deserialization.
 */
package co.dalvevel.izmb.api.model.chapar;

import java.io.Serializable;

public class NotificationMessage implements Serializable {
    private long createDate;
    private String type;
    private MessageData generalResponseDto;

    public long getCreateDate() {
        return createDate;
    }

    public String getType() {
        return type;
    }

    public MessageData getGeneralResponseDto() {
        return generalResponseDto;
    }
}
