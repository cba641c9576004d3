package com.talkcloud.room;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the live-classroom SDK's room manager (the classroom service is not available here):
 * no room is joined, so property changes are recorded and sent to no one.
 */
public class TKRoomManager {

    /** One property change asked for by the app. */
    public static class PropertyChange {
        public final String peerId;
        public final String tellWhom;
        public final String key;
        public final Object value;

        PropertyChange(String peerId, String tellWhom, String key, Object value) {
            this.peerId = peerId;
            this.tellWhom = tellWhom;
            this.key = key;
            this.value = value;
        }
    }

    private static final TKRoomManager INSTANCE = new TKRoomManager();

    /** Returned by the join calls: the classroom service cannot be reached from this stand-in. */
    public static final int ERROR_SERVICE_UNAVAILABLE = -1;

    private final List<PropertyChange> changes = new ArrayList<>();

    private final Map<String, RoomUser> users = new HashMap<>();

    public static TKRoomManager getInstance() {
        return INSTANCE;
    }

    /** Records the change of one member's property; returns 0 as nothing can fail here. */
    public int changeUserProperty(String peerId, String tellWhom, String key, Object value) {
        changes.add(new PropertyChange(peerId, tellWhom, key, value));
        return 0;
    }

    public List<PropertyChange> getPropertyChanges() {
        return Collections.unmodifiableList(changes);
    }

    /** Joins a live room; no room can be joined here, so the code says the service is unavailable. */
    public int joinRoom(Activity activity, Map<String, Object> params) {
        return ERROR_SERVICE_UNAVAILABLE;
    }

    /** Joins a recorded (playback) room; unavailable here, as {@link #joinRoom}. */
    public int joinPlayBackRoom(Activity activity, Map<String, Object> params) {
        return ERROR_SERVICE_UNAVAILABLE;
    }

    /** Members of the joined room by peer id; empty, as no room is joined. */
    public Map<String, RoomUser> getUsers() {
        return users;
    }
}
