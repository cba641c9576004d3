package com.talkcloud.room;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the live-classroom SDK's room manager (the classroom service is not available here):
 * a join is accepted (code 0) and its parameters are kept as the room joined; no classroom is shown
 * and property changes are recorded and sent to no one.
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

    private final List<PropertyChange> changes = new ArrayList<>();

    private final Map<String, RoomUser> users = new HashMap<>();

    private Map<String, Object> joinedRoom;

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

    /** Joins a live room: the parameters are kept as the joined room; 0, the join succeeded. */
    public int joinRoom(Activity activity, Map<String, Object> params) {
        joinedRoom = new HashMap<>(params);
        return 0;
    }

    /** Joins a recorded (playback) room, as {@link #joinRoom}. */
    public int joinPlayBackRoom(Activity activity, Map<String, Object> params) {
        return joinRoom(activity, params);
    }

    /** The parameters of the room last joined, or null. */
    public Map<String, Object> getJoinedRoom() {
        return joinedRoom;
    }

    /** Members of the joined room by peer id; empty, as no room is joined. */
    public Map<String, RoomUser> getUsers() {
        return users;
    }
}
