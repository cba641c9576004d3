package com.classroomsdk.manage;

/**
 * Stand-in for the live-classroom SDK's shared whiteboard manager (the classroom service is not
 * available here): no room is joined, so the document server address is empty until one is set.
 */
public class SharePadMgr {

    private static final SharePadMgr INSTANCE = new SharePadMgr();

    private String docServerAddr = "";

    public static SharePadMgr getInstance() {
        return INSTANCE;
    }

    public String getDocServerAddr() {
        return docServerAddr;
    }

    public void setDocServerAddr(String docServerAddr) {
        this.docServerAddr = docServerAddr == null ? "" : docServerAddr;
    }
}
