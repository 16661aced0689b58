/*
 * Bank server stand-in: the destination sync service, under /sync/ (DestinationsSyncService
 * getAllDestinations). With a token from profile/external-access-token ("bearer <token>") it
 * answers the saved transfer destinations of that device's user.
 */
package co.dalvevel.izmb.stub;

import co.dalvevel.izmb.stub.BankServer.ApiError;
import co.dalvevel.izmb.stub.BankServer.Call;

import com.google.gson.JsonElement;

final class DestinationsArea {

    private final Bank bank;

    DestinationsArea(Bank bank) {
        this.bank = bank;
    }

    void register(BankServer server) {
        server.route("POST", "sync/data/all", this::all);
    }

    /** -> List<ServerDestinationDTO> */
    private JsonElement all(Call call) {
        return user(call).destinations.deepCopy();
    }

    private Bank.User user(Call call) {
        String authorization = call.header("Authorization");
        Bank.Device device = authorization == null || !authorization.toLowerCase().startsWith("bearer ")
                ? null : bank.clubTokens.get(authorization.substring(7).trim());
        if (device == null) throw new ApiError(401, "invalid.token", "توکن دسترسی معتبر نیست");
        return device.user;
    }
}
