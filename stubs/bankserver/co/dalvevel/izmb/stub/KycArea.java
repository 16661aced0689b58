/*
 * Bank server stand-in: the identity-verification (KYC) service the app reaches through its Shenas
 * SDK (app.liveness.ApiService), on its own base URL (string url_shenas, http://127.0.0.1:8777/kyc/;
 * the paths the SDK writes with a leading '/' replace that base's path, so most arrive at /v1/...).
 * A start opens a process with an id for the mobile number sent, and lists the steps it needs:
 * inquiry (national code, birth date and the card's or birth certificate's serial, then the
 * mobile's owner), the video (the voice captcha it issued read back), with a card the front and
 * back of the national card (a landscape photo each, read back as the registry's data of the
 * inquired person), liveness (a session started, then its result) and the signature. Each step is
 * taken only when the steps before it are done; one posted out of order is refused (409, naming
 * the step due), one done again is refused too. The three matchings and the verify answer only
 * once every step is done, from what the steps brought: no face model can be had, so faces are
 * not compared (the liveness matching is its success rate, the inquiry matching the registry's
 * record for the card's owner, the video matching the captcha); a verified process gets a KYC
 * token. The civil registry's persons (national code, birth date, card serial, birth
 * certificate's serial, mobile) are seed.json's kycRegistry.
 */
package co.dalvevel.izmb.stub;

import co.dalvevel.izmb.stub.BankServer.ApiError;
import co.dalvevel.izmb.stub.BankServer.Call;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayInputStream;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import javax.imageio.ImageIO;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

final class KycArea {

    static final String INQUIRY = "INQUIRY", VIDEO = "VIDEO", FRONT = "FRONT_CARD", BACK = "BACK_CARD",
            LIVENESS = "LIVENESS", SIGNATURE = "SIGNATURE";

    static final class Process {
        final String id = UUID.randomUUID().toString();
        final String mobile;
        final List<String> steps;
        final List<String> done = new ArrayList<>();
        final List<String> failed = new ArrayList<>();
        final String captcha;
        JsonObject person;
        String inquiredCode;
        String livenessReference;
        int livenessSuccess, livenessFailures;
        boolean captchaRead;
        String kycToken;

        Process(String mobile, boolean withCard, String captcha) {
            this.mobile = mobile;
            this.steps = withCard ? Arrays.asList(INQUIRY, VIDEO, FRONT, BACK, LIVENESS, SIGNATURE)
                    : Arrays.asList(INQUIRY, VIDEO, LIVENESS, SIGNATURE);
            this.captcha = captcha;
        }

        /** Refuses the step unless every step before it is done (or is done already). */
        void due(String step) {
            if (done.contains(step)) throw error(409, "step.done", "این مرحله پیش‌تر انجام شده است");
            for (String before : steps.subList(0, steps.indexOf(step)))
                if (!done.contains(before)) throw error(409, "step.out.of.order", "ترتیب مراحل رعایت نشده است؛ مرحله بعد: " + before);
        }

        void allDone() {
            for (String step : steps)
                if (!done.contains(step)) throw error(409, "step.out.of.order", "ترتیب مراحل رعایت نشده است؛ مرحله بعد: " + step);
        }
    }

    private final Bank bank;
    private final Map<String, Process> processes = new HashMap<>();
    private final Random random = new Random();

    KycArea(Bank bank) {
        this.bank = bank;
    }

    void register(BankServer server) {
        server.route("POST", "v1/ekyc/start", this::start);
        server.route("POST", "v1/ekyc/inquiry/{id}/nationalcard/data", this::inquiry);
        server.route("POST", "v1/ekyc/inquiry/{id}/mobile/{code}", this::mobile);
        server.route("POST", "v1/upload/v2/{id}/video", this::video);
        server.route("POST", "kyc/v1/ekyc/verify/{id}/nationalcard", this::card);
        server.route("GET", "v1/ekyc/ocr/{id}", this::ocr);
        server.route("GET", "v1/ekyc/liveness-detection/{id}/start", this::livenessStart);
        server.route("POST", "v1/ekyc/liveness-detection/{id}/set-result", this::livenessResult);
        server.route("POST", "v1/upload/{id}/signature", this::signature);
        server.route("GET", "v1/ekyc/matching/{id}/nationalcard/liveness", this::livenessMatching);
        server.route("GET", "v1/ekyc/matching/{id}/snd-nationalcard/inq-nationalcard", this::inquiryMatching);
        server.route("GET", "v1/ekyc/matching/{id}/video/inq-nationalcard", this::videoMatching);
        server.route("GET", "kyc/v1/ekyc/verify/{id}", this::verify);
    }

    /** An error: the SDK reads its code from the body's status. */
    static ApiError error(int http, String error, String message) {
        return new ApiError(http, error, message);
    }

    private synchronized Process process(Call call) {
        if (call.header("clientKey") == null || call.header("clientKey").isEmpty())
            throw error(401, "client.key", "کلید برنامه فرستاده نشده است");
        Process process = processes.get(call.var("id"));
        if (process == null) throw error(404, "request.not.found", "فرایند احراز هویت یافت نشد");
        return process;
    }

    /** StartRequest (mobile, device, withCard) -> StartResponse (requestId, metadata, timestamp, verifySteps). */
    private synchronized JsonElement start(Call call) {
        if (call.header("clientKey") == null || call.header("clientKey").isEmpty())
            throw error(401, "client.key", "کلید برنامه فرستاده نشده است");
        JsonObject request = call.json();
        String captcha = String.valueOf(1000 + random.nextInt(9000));
        Process process = new Process(Bank.string(request, "mobile"), !request.has("withCard") || request.get("withCard").getAsBoolean(), captcha);
        processes.put(process.id, process);
        Bank.log("kyc process " + process.id + " for " + process.mobile + ": " + process.steps);
        JsonObject condition = new JsonObject();
        condition.addProperty("successful", 0);
        condition.addProperty("total", process.steps.size());
        JsonObject metadata = new JsonObject();
        metadata.addProperty("borderColor", "#1E88E5");
        metadata.addProperty("voiceCaptchaParams", "");
        metadata.addProperty("voiceCaptchaText", captcha);
        metadata.add("kycCondition", condition);
        metadata.addProperty("videLengthSeconds", 10);
        metadata.addProperty("videoSizeMb", 20.0);
        metadata.addProperty("appName", call.header("appId"));
        JsonObject response = new JsonObject();
        response.addProperty("requestId", process.id);
        response.add("metadata", metadata);
        response.addProperty("timestamp", System.currentTimeMillis());
        response.add("verifySteps", Bank.GSON.toJsonTree(process.steps));
        return response;
    }

    /**
     * NationalCardInquiryRequest (nationalCode, birthDate, serial): the registry's person of that code;
     * the serial is the card's, or without a card the birth certificate's (its serial, then series).
     */
    private synchronized JsonElement inquiry(Call call) {
        Process process = process(call);
        process.due(INQUIRY);
        JsonObject request = call.json();
        String code = Bank.string(request, "nationalCode");
        if (!validNationalCode(code)) throw error(400, "national.code", "کد ملی نامعتبر است");
        process.person = null;
        for (JsonObject person : bank.seed.kycRegistry) if (code.equals(Bank.string(person, "nationalCode"))) process.person = person;
        if (process.person == null) throw error(404, "person.not.found", "کد ملی در ثبت احوال یافت نشد");
        if (!Bank.string(process.person, "birthDate").equals(Bank.string(request, "birthDate"))
                || !Bank.string(process.person, process.steps.contains(FRONT) ? "serial" : "bookSerial").equalsIgnoreCase(Bank.string(request, "serial")))
            throw error(400, "inquiry.mismatch", "تاریخ تولد یا سریال با ثبت احوال یکی نیست");
        process.inquiredCode = code;
        return new JsonObject();
    }

    /** The mobile inquiry: the process's mobile number must be the inquired person's own. */
    private synchronized JsonElement mobile(Call call) {
        Process process = process(call);
        process.due(INQUIRY);
        if (process.inquiredCode == null || !process.inquiredCode.equals(call.var("code")))
            throw error(409, "step.out.of.order", "ترتیب مراحل رعایت نشده است؛ مرحله بعد: " + INQUIRY);
        if (!Bank.string(process.person, "mobile").equals(process.mobile))
            throw error(400, "mobile.owner", "شماره همراه به نام صاحب کد ملی نیست");
        process.done.add(INQUIRY);
        return new JsonObject();
    }

    /** The video (multipart: video, frames, metadata = the voice captcha read, a newline, its params). */
    private synchronized JsonElement video(Call call) {
        Process process = process(call);
        process.due(VIDEO);
        Map<String, byte[]> parts = parts(call);
        if (parts.get("video") == null || parts.get("video").length == 0) throw error(400, "video", "فایل ویدیو فرستاده نشده است");
        String metadata = parts.containsKey("metadata") ? new String(parts.get("metadata"), UTF_8) : "";
        process.captchaRead = metadata.split("\n")[0].trim().equals(process.captcha);
        process.done.add(VIDEO);
        return new JsonObject();
    }

    /** A side of the national card (?label=Front|Back, multipart image): a landscape photo -> VerifyNationalCardResponse. */
    private synchronized JsonElement card(Call call) {
        Process process = process(call);
        String step = "Back".equals(call.query("label")) ? BACK : FRONT;
        process.due(step);
        BufferedImage image = null;
        try {
            image = ImageIO.read(new ByteArrayInputStream(parts(call).getOrDefault("image", new byte[0])));
        } catch (java.io.IOException ignored) {
        }
        if (image == null || image.getWidth() <= image.getHeight())
            throw error(400, "card.image", "تصویر کارت ملی خوانا نیست");
        process.done.add(step);
        JsonObject response = new JsonObject();
        response.addProperty("confirmation", true);
        response.addProperty("preview", "");
        response.addProperty("moreInfo", image.getWidth() + "x" + image.getHeight());
        return response;
    }

    /** The card side read (?label=Front|Back): the inquired person's national code, birth date, serial. */
    private synchronized JsonElement ocr(Call call) {
        Process process = process(call);
        String step = "Back".equals(call.query("label")) ? BACK : FRONT;
        if (!process.done.contains(step)) throw error(409, "step.out.of.order", "ترتیب مراحل رعایت نشده است؛ مرحله بعد: " + step);
        JsonObject response = new JsonObject();
        response.addProperty("nationalcode", process.inquiredCode);
        response.addProperty("birthdate", Bank.string(process.person, "birthDate"));
        response.addProperty("serial", Bank.string(process.person, "serial"));
        return response;
    }

    /** A liveness session -> StartLivenessResponse (referenceId). */
    private synchronized JsonElement livenessStart(Call call) {
        Process process = process(call);
        process.due(LIVENESS);
        process.livenessReference = UUID.randomUUID().toString();
        JsonObject response = new JsonObject();
        response.addProperty("referenceId", process.livenessReference);
        return response;
    }

    /** The session's result (?numberOfSuccess, numberOfFailures, status, referenceId; multipart frames). */
    private synchronized JsonElement livenessResult(Call call) {
        Process process = process(call);
        process.due(LIVENESS);
        if (process.livenessReference == null || !process.livenessReference.equals(call.query("referenceId")))
            throw error(409, "step.out.of.order", "جلسه تشخیص زنده بودن شروع نشده است");
        process.livenessSuccess = Integer.parseInt(call.query("numberOfSuccess"));
        process.livenessFailures = Integer.parseInt(call.query("numberOfFailures"));
        process.livenessReference = null;
        if ("Successful".equals(call.query("status")) && process.livenessSuccess > 0) process.done.add(LIVENESS);
        else process.failed.add(LIVENESS);
        return new JsonObject();
    }

    /** The signature (multipart image drawn by the customer). */
    private synchronized JsonElement signature(Call call) {
        Process process = process(call);
        process.due(SIGNATURE);
        BufferedImage image = null;
        try {
            image = ImageIO.read(new ByteArrayInputStream(parts(call).getOrDefault("signature", new byte[0])));
        } catch (java.io.IOException ignored) {
        }
        if (image == null) throw error(400, "signature", "تصویر امضا خوانا نیست");
        process.done.add(SIGNATURE);
        return new JsonObject();
    }

    private static JsonObject matching(float similarity, float threshold) {
        JsonObject matching = new JsonObject();
        matching.addProperty("similarity", similarity);
        matching.addProperty("isMatch", similarity >= threshold);
        matching.addProperty("threshold", threshold);
        return matching;
    }

    /** The liveness against the card: the session's success rate (NationalCardLivenessMatchingResponse, flat). */
    private synchronized JsonElement livenessMatching(Call call) {
        Process process = process(call);
        process.allDone();
        return matching((float) process.livenessSuccess / Math.max(1, process.livenessSuccess + process.livenessFailures), 0.5f);
    }

    /** The card's owner against the registry's person (matchingResult). */
    private synchronized JsonElement inquiryMatching(Call call) {
        Process process = process(call);
        process.allDone();
        JsonObject response = new JsonObject();
        response.add("matchingResult", matching(Bank.string(process.person, "nationalCode").equals(process.inquiredCode) ? 1f : 0f, 0.5f));
        return response;
    }

    /** The video: the voice captcha read back as issued (matchingResult). */
    private synchronized JsonElement videoMatching(Call call) {
        Process process = process(call);
        process.allDone();
        JsonObject response = new JsonObject();
        response.add("matchingResult", matching(process.captchaRead ? 1f : 0f, 0.5f));
        return response;
    }

    /** VerifyResponse: the steps done, left and failed, and the KYC token once all are done and match. */
    private synchronized JsonElement verify(Call call) {
        Process process = process(call);
        List<String> remaining = new ArrayList<>(process.steps);
        remaining.removeAll(process.done);
        boolean verified = remaining.isEmpty() && process.captchaRead && process.livenessSuccess > 0;
        if (verified && process.kycToken == null) {
            process.kycToken = "kyc-" + process.inquiredCode + "-" + UUID.randomUUID().toString().substring(0, 8);
            Bank.log("kyc " + process.id + " verified: " + process.kycToken);
        }
        JsonObject response = new JsonObject();
        response.addProperty("isVerified", verified);
        response.add("remainingSteps", Bank.GSON.toJsonTree(remaining));
        response.add("unsuccessfulSteps", Bank.GSON.toJsonTree(process.failed));
        response.add("successfulSteps", Bank.GSON.toJsonTree(process.done));
        response.addProperty("kycToken", verified ? process.kycToken : null);
        return response;
    }

    static boolean validNationalCode(String code) {
        if (code == null || !code.matches("\\d{10}")) return false;
        int sum = 0;
        for (int i = 0; i < 9; i++) sum += (code.charAt(i) - '0') * (10 - i);
        int rest = sum % 11, check = code.charAt(9) - '0';
        return rest < 2 ? check == rest : check == 11 - rest;
    }

    /** The parts of a multipart body by name (their bytes). */
    private static Map<String, byte[]> parts(Call call) {
        Map<String, byte[]> parts = new LinkedHashMap<>();
        String type = call.header("Content-Type");
        if (type == null || !type.contains("boundary=")) return parts;
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).trim();
        // ISO-8859-1 keeps one char per byte, so a part's text slice gives back its bytes
        String body = new String(call.raw, ISO_8859_1);
        for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            int name = part.indexOf("name=\"");
            if (head < 0 || name < 0 || name > head) continue;
            String data = part.substring(head + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
            parts.put(part.substring(name + 6, part.indexOf('"', name + 6)), data.getBytes(ISO_8859_1));
        }
        return parts;
    }
}
