package com.talkcloud.room;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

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

    private final List<PropertyChange> changes = new ArrayList<>();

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
}
