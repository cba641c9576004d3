package com.classroomsdk.common;

/**
 * Stand-in for the live-classroom SDK's room feature switches (the classroom service is not
 * available here): no room is joined, so no room feature is switched on.
 */
public class RoomControler {

    /** Whether the assistant's audio and video are shown in this room. */
    public static boolean isShowAssistantAV() {
        return false;
    }
}
