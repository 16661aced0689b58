/*
 * Hands one ActiveDeviceItem to the implementer when a session row is clicked.
 */
package app.sessions;

import co.dalvevel.izmb.api.model.profile.DeviceListResponse;

public interface SessionActionListener {

	void onSessionClick(DeviceListResponse.ActiveDeviceItem session);
}
