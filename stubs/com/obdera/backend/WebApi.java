/*
 * Part of the stand-in for the app's backend (the real backend can't be had): the outside web hosts
 * that the app's web pages and sharing reach. The online-service chat host (WEB_CHAT_DOMAIN of the
 * app's .properties, http://chat.example in the code) takes the voice (WEB_CHAT_AMR) and picture
 * (WEB_CHAT_PIC) messages the chat page sends through the app, keeps them, answers where they can
 * be fetched and serves them there (/chat/file?name=...). The app's share image
 * (APP_SHARE_IMAGE_URL) is a plain image of the stand-in's own.
 */
package com.obdera.backend;

import com.google.gson.JsonObject;

import java.net.URI;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

final class WebApi {

    private final Properties settings;
    /** The chat messages' files by name. */
    private final Map<String, byte[]> chatFiles = new ConcurrentHashMap<>();
    private final AtomicInteger nextFile = new AtomicInteger(1);

    WebApi(Properties settings) {
        this.settings = settings;
    }

    void register(BackendServer server) {
        server.route(pathOf("WEB_CHAT_AMR", "/chat/uploadAudio"), this::uploadAudio);
        server.route(pathOf("WEB_CHAT_PIC", "/chat/uploadImage"), this::uploadImage);
        server.route("/chat/file", this::chatFile);
        server.routePicture(pathOf("APP_SHARE_IMAGE_URL", "/share/logo.png"), 0);
    }

    /** duration (whole seconds) + the recorded file → {type "voice", url, duration}. */
    Reply uploadAudio(BackendRequest request) {
        int duration = request.intParam("duration", 0);
        if (duration <= 0) {
            return Reply.error(Reply.BAD_REQUEST, "语音时长不正确");
        }
        JsonObject message = keep(request, "voice", "amr");
        if (message == null) {
            return Reply.error(Reply.BAD_REQUEST, "没有收到语音");
        }
        message.addProperty("duration", duration);
        return Reply.ok(message);
    }

    /** img (the picture's extension) + the picture → {type "image", url}. */
    Reply uploadImage(BackendRequest request) {
        JsonObject message = keep(request, "image", request.text("img").isEmpty() ? "jpg" : request.text("img"));
        return message == null ? Reply.error(Reply.BAD_REQUEST, "没有收到图片") : Reply.ok(message);
    }

    /** name → the kept file. */
    Reply chatFile(BackendRequest request) {
        String name = request.text("name");
        byte[] content = chatFiles.get(name);
        if (content == null) {
            return Reply.notFound(request.path() + "?name=" + name);
        }
        return Reply.file(name.endsWith(".amr") ? "audio/amr" : "image/" + name.substring(name.lastIndexOf('.') + 1), content);
    }

    /** Keeps the upload's (non-empty) file under a new name; the message telling where, or null. */
    private JsonObject keep(BackendRequest request, String type, String extension) {
        if (request.files().isEmpty() || request.files().get(0).content.length == 0) {
            return null;
        }
        String name = nextFile.getAndIncrement() + "." + extension;
        chatFiles.put(name, request.files().get(0).content);
        JsonObject message = new JsonObject();
        message.addProperty("type", type);
        message.addProperty("url", settings.getProperty("WEB_CHAT_DOMAIN", settings.getProperty("DOMAIN")) + "/chat/file?name=" + name);
        return message;
    }

    /** The path of the URL under the settings key, or the fallback when the key is missing. */
    private String pathOf(String key, String fallback) {
        String value = settings.getProperty(key);
        return value == null || value.isEmpty() ? fallback : URI.create(value).getPath();
    }
}
