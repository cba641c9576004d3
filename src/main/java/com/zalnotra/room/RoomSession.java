/*
 * Keeps classroom state in static fields shared by all callers; the lazily made instance's two
 * methods scan TKRoomManager's current users, one rebuilding the shared publishState list, the
 * other returning the publishing students.
 */
package com.zalnotra.room;

import com.talkcloud.room.RoomUser;
import com.talkcloud.room.TKRoomManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 教室会话状态：是否上课、纯音频教室、正在发布音视频的用户
 */
public class RoomSession {

    private static RoomSession instance;

    /**
     * 是否已上课
     */
    public static boolean isClassBegin;

    /**
     * 是否纯音频教室
     */
    public static boolean isOnliyAudioRoom;

    /**
     * 正在发布音视频（上台）的用户
     */
    public static List<RoomUser> publishState = new ArrayList<>();

    public static synchronized RoomSession getInstance() {
        if (instance == null) {
            instance = new RoomSession();
        }
        return instance;
    }

    /**
     * 从教室用户中重新整理正在发布的用户（发布状态大于 0）到 publishState
     */
    public void getUserPublishStateList() {
        // Clearing first makes this a full rebuild, so users who stopped publishing drop out of
        // the list.
        publishState.clear();
        for (RoomUser user : TKRoomManager.getInstance().getUsers().values()) {
            // Any publish state above 0 counts as publishing, whatever the kind of stream.
            if (user.getPublishState() > 0) {
                publishState.add(user);
            }
        }
    }

    /**
     * 在讲台上的学生（角色 2 且发布状态大于 0）
     */
    public List<RoomUser> getPlatformMemberList() {
        // Unlike getUserPublishStateList, this leaves publishState untouched and returns a new
        // list on each call.
        List<RoomUser> platformMembers = new ArrayList<>();
        for (RoomUser user : TKRoomManager.getInstance().getUsers().values()) {
            if (user.role == 2 && user.getPublishState() > 0) {
                platformMembers.add(user);
            }
        }
        return platformMembers;
    }
}
