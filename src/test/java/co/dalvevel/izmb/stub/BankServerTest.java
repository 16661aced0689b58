/*
 * Starts a BankServer on a free port for each test and calls it over HTTP with OkHttp, using the
 * app's paths and JSON. The test registers a mobile number and reads the code the server recorded
 * as sent by SMS. It checks that a wrong code is refused and that the right one returns a token
 * and an encrypted secret. It then logs in with a password encrypted under that secret and reads
 * the deposits. Steps share state through fields: call() stores each response's status in code and
 * sends the Authorization header while authorization is set.
 */
package co.dalvevel.izmb.stub;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.IOException;
import java.util.Base64;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;

/**
 * The bank server stand-in over real HTTP, through the paths and JSON of the app's interfaces:
 * a seeded customer's mobile registers and verifies with the code it got by SMS, logs in to the
 * bank with the password encrypted as the app does, and reads its deposits with the seeded balances.
 */
public class BankServerTest {

    private static final MediaType JSON = MediaType.get("application/json");

    private final BankServer server = new BankServer();
    private final OkHttpClient client = new OkHttpClient();
    /**
     * Root URL with the port chosen at start, ending in "/" so paths append directly.
     */
    private String base;
    /**
     * Null means requests go out without an Authorization header.
     */
    private String authorization;
    /**
     * HTTP status of the most recent call(), for assertions on failures whose body is still JSON.
     */
    private int code;

    @Before
    public void start() throws IOException {
        // Port 0 lets the server pick a free port, which port() reports afterwards.
        server.start(0);
        base = "http://127.0.0.1:" + server.port() + "/";
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void registeredCustomerLogsInAndReadsDeposits() throws IOException {
        JsonObject registered = call(post("auto/auth/noauth/register", "{\"username\":\"09121234567\",\"deviceId\":\"d1\",\"platform\":\"Android\",\"model\":\"Pixel Google\",\"buildVersion\":\"1\"}"));
        String sms = server.bank().lastSms("09121234567");
        // The code is the last space-separated word of the SMS text.
        String smsCode = sms.substring(sms.lastIndexOf(' ') + 1);

        String uuid = registered.get("uuid").getAsString();
        call(new Request.Builder().url(base + "auto/auth/noauth/verify").post(new FormBody.Builder()
                .add("deviceId", "d1").add("username", uuid).add("code", "09121234567").add("contract", "00000".equals(smsCode) ? "11111" : "00000").build()));
        assertEquals(400, code);

        JsonObject verified = call(new Request.Builder().url(base + "auto/auth/noauth/verify").post(new FormBody.Builder()
                .add("deviceId", "d1").add("username", uuid).add("code", "09121234567").add("contract", smsCode).build()));
        String token = verified.get("token").getAsString();
        // Decrypting the returned contract with the token gives the secret that passwords are
        // encrypted under.
        String secret = Crypto.decrypt(verified.get("contract").getAsString(), token);
        // Basic credentials are token:deviceId in Base64; from here on, every call sends them.
        authorization = "Basic " + Base64.getEncoder().encodeToString((token + ":d1").getBytes(UTF_8));

        // Same suffix and secret as the real login below, so only the password itself differs.
        JsonObject wrong = call(post("bank/IRZAIR/token", "{\"username\":\"rezaei\",\"password\":\"" + Crypto.encrypt("wrong###5", secret) + "\"}"));
        assertEquals("invalid.credentials", wrong.get("error").getAsString());

        JsonObject login = call(post("bank/IRZAIR/token", "{\"username\":\"rezaei\",\"password\":\"" + Crypto.encrypt("Rz@12345###5", secret) + "\"}"));
        assertEquals("1002345", login.get("code").getAsString());

        // The login's sessionID is the bankToken for later bank calls.
        JsonObject deposits = call(post("bank/IRZAIR/user-deposits", "{\"bankToken\":\"" + login.get("sessionID").getAsString() + "\"}"));
        assertEquals(200, code);
        JsonObject first = deposits.getAsJsonArray("items").get(0).getAsJsonObject();
        assertEquals(152450000L, first.get("balance").getAsLong());
        assertEquals("IR490690000110181023456711", first.get("iban").getAsString());
        assertEquals("5057851023456780", first.getAsJsonObject("cards").getAsJsonArray("items").get(0).getAsJsonObject().get("pan").getAsString());
        JsonObject second = deposits.getAsJsonArray("items").get(1).getAsJsonObject();
        assertEquals(3000000000L, second.get("availableBalance").getAsLong());

        // Clearing the header shows the server rejecting an unauthenticated call with its own
        // error code, whatever the bankToken.
        authorization = null;
        assertEquals("13", call(post("bank/IRZAIR/user-deposits", "{\"bankToken\":\"x\"}")).get("error").getAsString());
    }

    private Request.Builder post(String path, String json) {
        return new Request.Builder().url(base + path).post(RequestBody.create(json, JSON));
    }

    private JsonObject call(Request.Builder request) throws IOException {
        if (authorization != null) request.header("Authorization", authorization);
        // try-with-resources closes the response; the body must parse as a JSON object even for
        // error statuses, or the parse throws.
        try (Response response = client.newCall(request.build()).execute()) {
            code = response.code();
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }
}
