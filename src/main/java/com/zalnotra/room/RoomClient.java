/*
 * Forwards join requests to TKRoomManager and passes the code it returns straight to the
 * registered JoinmeetingCallBack on the calling thread; regiestInterface must come before a join
 * for the result to be delivered, otherwise the code is dropped.
 */
package com.zalnotra.room;

import android.app.Activity;

import com.talkcloud.room.TKRoomManager;
import com.zalnotra.interfaces.JoinmeetingCallBack;
import com.zalnotra.interfaces.MeetingNotify;

import java.util.Map;

/**
 * 进入直播教室和回放教室的入口。进入结果交给 JoinmeetingCallBack，教室事件交给 MeetingNotify。
 */
public class RoomClient {

    private static RoomClient instance;

    /**
     * Both are replaced on each regiestInterface call, so only the last registered pair is held;
     * passing null turns delivery off.
     */
    private JoinmeetingCallBack joinmeetingCallBack;
    private MeetingNotify meetingNotify;

    public static synchronized RoomClient getInstance() {
        if (instance == null) {
            instance = new RoomClient();
        }
        return instance;
    }

    /**
     * 注册进入结果回调和教室事件通知
     */
    public void regiestInterface(JoinmeetingCallBack callBack, MeetingNotify notify) {
        this.joinmeetingCallBack = callBack;
        this.meetingNotify = notify;
    }

    /**
     * 进入直播教室，params 为 host、port、serial、nickname、userrole、userid、password 等
     */
    public void joinRoom(Activity activity, Map<String, Object> params) {
        // Per JoinmeetingCallBack, 0 means the join succeeded and any other value is an error
        // code.
        int code = TKRoomManager.getInstance().joinRoom(activity, params);
        if (joinmeetingCallBack != null) {
            joinmeetingCallBack.callBack(code);
        }
    }

    /**
     * 进入回放教室，params 为 host、domain、path、serial、type、recordtitle 等
     */
    public void joinPlayBackRoom(Activity activity, Map<String, Object> params) {
        int code = TKRoomManager.getInstance().joinPlayBackRoom(activity, params);
        if (joinmeetingCallBack != null) {
            joinmeetingCallBack.callBack(code);
        }
    }
}
