/*
 * Part of the stand-in for the app's backend (the real backend can't be had): one answer. JSON
 * answers use the backend's envelope, which the app's request classes parse:
 * {"errorCode":200,"success":true,"errorMsg":"","retry":false,"result":...}; a failed call has
 * success false, an errorCode other than 200 and a Chinese errorMsg, and no result.
 */
package com.obdera.backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import javax.imageio.ImageIO;

public final class Reply {

    /** Missing or malformed parameters. */
    public static final int BAD_REQUEST = 400;
    /** Client, token or session not accepted. */
    public static final int UNAUTHORIZED = 401;
    /** Wrong password or verification code. */
    public static final int REJECTED = 403;
    /** No such user or record. */
    public static final int NOT_FOUND = 404;
    /** The phone or account is taken by another user. */
    public static final int CONFLICT = 409;
    /** The asked-for binding does not exist. */
    public static final int NOT_BOUND = 410;

    private static final Gson GSON = new Gson();
    /** The colours of the placeholder pictures: blue, orange, green, red, purple. */
    private static final int[] PICTURE_COLOURS = {0x2E7DF6, 0xF5A623, 0x43A047, 0xE5484D, 0x8E5CF6};

    final int status;
    final String contentType;
    final byte[] body;

    private Reply(int status, String contentType, String body) {
        this(status, contentType, body.getBytes(StandardCharsets.UTF_8));
    }

    private Reply(int status, String contentType, byte[] body) {
        this.status = status;
        this.contentType = contentType;
        this.body = body;
    }

    /** A successful call with the given result (may be null). */
    public static Reply ok(JsonElement result) {
        JsonObject envelope = envelope(200, true, "");
        if (result != null) {
            envelope.add("result", result);
        }
        return json(envelope);
    }

    /** A successful call whose result only reports the outcome: {"message":"success"}. */
    public static Reply done() {
        return ok(message("success"));
    }

    /** A failed call. */
    public static Reply error(int errorCode, String errorMsg) {
        return json(envelope(errorCode, false, errorMsg));
    }

    /** The answer to a call that needs a signed-in user when there is none. */
    public static Reply notSignedIn(BackendRequest request) {
        return error(UNAUTHORIZED, request.uid() == 0 ? "请先登录" : "登录已失效，请重新登录");
    }

    /** A result object with one "message" field. */
    public static JsonObject message(String text) {
        JsonObject result = new JsonObject();
        result.addProperty("message", text);
        return result;
    }

    /** A JSON answer without the backend's envelope, as an outside host (WeChat) sends it. */
    public static Reply bare(JsonObject body) {
        return json(body);
    }

    public static Reply html(String page) {
        return new Reply(200, "text/html; charset=utf-8", page);
    }

    /** HTTP 401: the request's API token is not accepted. */
    static Reply tokenRefused() {
        return new Reply(401, "application/json; charset=utf-8", GSON.toJson(envelope(UNAUTHORIZED, false, "token 无效或已过期")));
    }

    /** A file's bytes as they are. */
    public static Reply file(String contentType, byte[] content) {
        return new Reply(200, contentType, content);
    }

    /**
     * A 300×200 picture in one colour, the n-th of PICTURE_COLOURS (in turn), as "png" or "jpg": the
     * placeholder for a picture the backend serves.
     */
    public static Reply picture(int n, String format) throws IOException {
        BufferedImage image = new BufferedImage(300, 200, BufferedImage.TYPE_INT_RGB);
        int[] pixels = new int[300 * 200];
        Arrays.fill(pixels, PICTURE_COLOURS[Math.floorMod(n, PICTURE_COLOURS.length)]);
        image.setRGB(0, 0, 300, 200, pixels, 0, 300);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, format, out);
        return file(format.equals("png") ? "image/png" : "image/jpeg", out.toByteArray());
    }

    public static Reply notFound(String path) {
        return new Reply(404, "text/plain; charset=utf-8", "404 Not Found: " + path);
    }

    static Reply serverError(String message) {
        return new Reply(500, "text/plain; charset=utf-8", "500 Internal Server Error: " + message);
    }

    private static JsonObject envelope(int errorCode, boolean success, String errorMsg) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("errorCode", errorCode);
        envelope.addProperty("success", success);
        envelope.addProperty("errorMsg", errorMsg);
        envelope.addProperty("retry", false);
        return envelope;
    }

    private static Reply json(JsonObject envelope) {
        return new Reply(200, "application/json; charset=utf-8", GSON.toJson(envelope));
    }
}
