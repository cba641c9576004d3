package com.talkcloud.room;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the live-classroom SDK's room member (the classroom service is not available here):
 * the member's id, name, role, publishing state and free-form properties.
 */
public class RoomUser {

    public String peerId;
    public String nickName;
    /** 0 teacher, 1 assistant, 2 student, as the app reads it. */
    public int role;
    public int publishState;
    public boolean disableaudio;
    public boolean disablevideo;
    public Map<String, Object> properties = new HashMap<>();

    public int getPublishState() {
        return publishState;
    }
}
