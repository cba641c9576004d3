package com.zalnotra.interfaces;

/**
 * 进入教室的结果回调
 */
public interface JoinmeetingCallBack {

    /**
     * @param errorCode 0 表示成功，其他为错误码
     */
    void callBack(int errorCode);
}
