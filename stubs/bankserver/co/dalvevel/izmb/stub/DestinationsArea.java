/*
 * Bank server stand-in: the destination sync service, under /sync/ (DestinationsSyncService
 * getAllDestinations, saveContacts, deleteContacts). With a token from
 * profile/external-access-token ("bearer <token>") it answers the saved transfer destinations of
 * that device's user; a saved one without id is added (it gets an id and version 1), one with the
 * id and version the server holds is changed (its version goes up), and so is a delete; an id the
 * server does not hold is "not.found", an older version "version.mismatch" (status 400 in the
 * entry).
 */
package co.dalvevel.izmb.stub;

import co.dalvevel.izmb.stub.BankServer.ApiError;
import co.dalvevel.izmb.stub.BankServer.Call;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.UUID;

final class DestinationsArea {

    private final Bank bank;

    DestinationsArea(Bank bank) {
        this.bank = bank;
    }

    void register(BankServer server) {
        server.route("POST", "sync/data/all", this::all);
        server.route("POST", "sync/data/save/contact", this::save);
        server.route("POST", "sync/data/delete", this::delete);
    }

    /** -> List<ServerDestinationDTO> */
    private JsonElement all(Call call) {
        return user(call).destinations.deepCopy();
    }

    /** List<ServerDestinationDTO> (type, title, data, id, version) -> each entry as the server now holds it. */
    private JsonElement save(Call call) {
        Bank.User user = user(call);
        JsonArray answers = new JsonArray();
        for (JsonElement element : call.jsonList()) {
            JsonObject entry = element.getAsJsonObject();
            JsonObject held = held(user, Bank.string(entry, "id"), Bank.string(entry, "version"));
            if (Bank.string(entry, "id") == null) {
                held = new JsonObject();
                held.addProperty("id", UUID.randomUUID().toString());
                held.addProperty("version", "0");
                user.destinations.add(held);
            } else if (held == null || held.has("status")) {
                answers.add(held == null ? error(entry, "not.found") : held);
                continue;
            }
            held.addProperty("type", Bank.string(entry, "type"));
            held.addProperty("title", Bank.string(entry, "title"));
            held.addProperty("data", Bank.string(entry, "data"));
            held.addProperty("version", String.valueOf(Integer.parseInt(Bank.string(held, "version")) + 1));
            JsonObject answer = held.deepCopy();
            answer.addProperty("status", 200);
            answers.add(answer);
        }
        return answers;
    }

    /** List<ServerDestinationDTO> (type, id, version) -> each entry with delete set once removed. */
    private JsonElement delete(Call call) {
        Bank.User user = user(call);
        JsonArray answers = new JsonArray();
        for (JsonElement element : call.jsonList()) {
            JsonObject entry = element.getAsJsonObject();
            JsonObject held = held(user, Bank.string(entry, "id"), Bank.string(entry, "version"));
            if (held == null || held.has("status")) {
                answers.add(held == null ? error(entry, "not.found") : held);
                continue;
            }
            user.destinations.remove(held);
            JsonObject answer = entry.deepCopy();
            answer.addProperty("status", 200);
            answer.addProperty("delete", true);
            answers.add(answer);
        }
        return answers;
    }

    /** The destination the user holds under this id; an error entry when its version is another; null when none. */
    private static JsonObject held(Bank.User user, String id, String version) {
        for (JsonElement element : user.destinations) {
            JsonObject held = element.getAsJsonObject();
            if (id != null && id.equals(Bank.string(held, "id")))
                return version == null || version.equals(Bank.string(held, "version")) ? held : error(held, "version.mismatch");
        }
        return null;
    }

    private static JsonObject error(JsonObject entry, String error) {
        JsonObject answer = new JsonObject();
        answer.addProperty("id", Bank.string(entry, "id"));
        answer.addProperty("version", Bank.string(entry, "version"));
        answer.addProperty("status", 400);
        answer.addProperty("error", error);
        return answer;
    }

    private Bank.User user(Call call) {
        String authorization = call.header("Authorization");
        Bank.Device device = authorization == null || !authorization.toLowerCase().startsWith("bearer ")
                ? null : bank.clubTokens.get(authorization.substring(7).trim());
        if (device == null) throw new ApiError(401, "invalid.token", "توکن دسترسی معتبر نیست");
        return device.user;
    }
}
