/*
 * Response with no fields of its own; all of its content comes from BasicResponse.
 */
package co.dalvevel.izmb.api.model.profile;

import co.dalvevel.izmb.model.BasicResponse;

public class DeviceDisableResponse extends BasicResponse {
}
