/*
 * Part of the stand-in for the app's backend (the real backend can't be had): one request as the
 * handlers see it. The parameters come from the query and from the body in whichever form the app
 * sent it: a JSON object (raw posts), a url-encoded form, or multipart form data (text parts become
 * parameters, file parts are kept as files).
 */
package com.obdera.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public final class BackendRequest {

    /** A file part of a multipart upload. */
    public static final class UploadedFile {
        public final String field;
        public final String fileName;
        public final byte[] content;

        UploadedFile(String field, String fileName, byte[] content) {
            this.field = field;
            this.fileName = fileName;
            this.content = content;
        }
    }

    private final String method;
    private final String path;
    private final JsonObject params = new JsonObject();
    private final List<UploadedFile> files = new ArrayList<>();

    private BackendRequest(String method, String path) {
        this.method = method;
        this.path = path;
    }

    /** Reads the exchange's query and body. */
    static BackendRequest read(HttpExchange exchange) throws IOException {
        BackendRequest request = new BackendRequest(exchange.getRequestMethod(),
                exchange.getRequestURI().getPath());
        request.putForm(exchange.getRequestURI().getRawQuery());
        byte[] body = readAll(exchange.getRequestBody());
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        String type = contentType == null ? "" : contentType.toLowerCase(Locale.ROOT);
        if (type.startsWith("multipart/")) {
            request.putMultipart(body, boundaryOf(contentType));
        } else if (type.contains("x-www-form-urlencoded")) {
            request.putForm(new String(body, StandardCharsets.UTF_8));
        } else if (body.length > 0) {
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (text.startsWith("{")) {
                JsonObject json = JsonParser.parseString(text).getAsJsonObject();
                for (String key : json.keySet()) {
                    request.params.add(key, json.get(key));
                }
            } else if (text.contains("=")) {
                request.putForm(text);
            }
        }
        return request;
    }

    public String method() {
        return method;
    }

    public String path() {
        return path;
    }

    /** The parameter as text: null when absent, JSON text when it is an object or array. */
    public String str(String name) {
        JsonElement value = params.get(name);
        if (value == null || value.isJsonNull()) {
            return null;
        }
        return value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }

    /** The parameter as text, trimmed; "" when absent. */
    public String text(String name) {
        String value = str(name);
        return value == null ? "" : value.trim();
    }

    /** The parameter as sent, or null. */
    public JsonElement json(String name) {
        return params.get(name);
    }

    /** The page size asked for (pageSize, 10 when absent, at least 1). */
    public int pageSize() {
        return Math.max(1, intParam("pageSize", 10));
    }

    /** The index of the first item of the page asked for (pageNum, from 1). */
    public int pageStart() {
        return (Math.max(1, intParam("pageNum", 1)) - 1) * pageSize();
    }

    /** The parameter as a whole number, or the fallback when absent or not a number. */
    public int intParam(String name, int fallback) {
        try {
            return Integer.parseInt(text(name));
        } catch (NumberFormatException e) {
            try {
                return (int) Double.parseDouble(text(name));
            } catch (NumberFormatException e2) {
                return fallback;
            }
        }
    }

    /** The common field uid: the signed-in user's id, 0 when none. */
    public int uid() {
        return intParam("uid", 0);
    }

    /** The common field sid: the session id of the signed-in user, "" when none. */
    public String sid() {
        return text("sid");
    }

    /** The file parts of a multipart upload. */
    public List<UploadedFile> files() {
        return files;
    }

    private void putForm(String encoded) {
        if (encoded == null || encoded.isEmpty()) {
            return;
        }
        for (String pair : encoded.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            params.add(key, new JsonPrimitive(value));
        }
    }

    private static String boundaryOf(String contentType) {
        for (String piece : contentType.split(";")) {
            String p = piece.trim();
            if (p.toLowerCase(Locale.ROOT).startsWith("boundary=")) {
                String b = p.substring("boundary=".length());
                return b.startsWith("\"") && b.endsWith("\"") ? b.substring(1, b.length() - 1) : b;
            }
        }
        return "";
    }

    /** Splits a multipart body at its boundary lines and files each part. */
    private void putMultipart(byte[] body, String boundary) {
        if (boundary.isEmpty()) {
            return;
        }
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int partStart = start + delimiter.length;
            if (partStart + 1 < body.length && body[partStart] == '-' && body[partStart + 1] == '-') {
                break;
            }
            partStart = skipLineBreak(body, partStart);
            int next = indexOf(body, delimiter, partStart);
            if (next < 0) {
                break;
            }
            int partEnd = next;
            if (partEnd >= 2 && body[partEnd - 2] == '\r' && body[partEnd - 1] == '\n') {
                partEnd -= 2;
            }
            putPart(Arrays.copyOfRange(body, partStart, partEnd));
            start = next;
        }
    }

    private void putPart(byte[] part) {
        byte[] gap = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int headerEnd = indexOf(part, gap, 0);
        if (headerEnd < 0) {
            return;
        }
        String headers = new String(part, 0, headerEnd, StandardCharsets.UTF_8);
        byte[] content = Arrays.copyOfRange(part, headerEnd + gap.length, part.length);
        String name = null;
        String fileName = null;
        for (String line : headers.split("\r\n")) {
            if (line.toLowerCase(Locale.ROOT).startsWith("content-disposition:")) {
                name = attribute(line, "name");
                fileName = attribute(line, "filename");
            }
        }
        if (name == null) {
            return;
        }
        if (fileName == null) {
            params.add(name, new JsonPrimitive(new String(content, StandardCharsets.UTF_8)));
        } else {
            files.add(new UploadedFile(name, fileName, content));
        }
    }

    /** The quoted value of {@code key="..."} in a header line, or null. */
    private static String attribute(String line, String key) {
        for (String piece : line.split(";")) {
            String p = piece.trim();
            if (p.startsWith(key + "=")) {
                String v = p.substring(key.length() + 1);
                return v.startsWith("\"") && v.endsWith("\"") && v.length() >= 2 ? v.substring(1, v.length() - 1) : v;
            }
        }
        return null;
    }

    private static int skipLineBreak(byte[] data, int at) {
        if (at + 1 < data.length && data[at] == '\r' && data[at + 1] == '\n') {
            return at + 2;
        }
        return at;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
