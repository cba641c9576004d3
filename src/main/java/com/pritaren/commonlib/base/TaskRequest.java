/*
 * Request type that adds paused, cancelled and finished flags to BaseRequest and lets the paused
 * flag mark a request as a list result.
 */
package com.pritaren.commonlib.base;

import com.obdera.request.BaseRequest;

import java.util.WeakHashMap;

/**
 * 请求类
 *
 */
public class TaskRequest extends BaseRequest {


    /* 请求是否已经暂停 */
    private boolean paused = false;
    /* 请求是否已经取消 */
    private boolean cancelled = false;
    /* 请求是否已经完成 */
    private boolean finished = false;

    public TaskRequest(Integer action, String url, String tag,
                       WeakHashMap bodyParams) {
        super(action, url, tag, bodyParams);
    }

    public boolean isFinished() {
        return finished;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public boolean isPaused() {
        return paused;
    }

    /**
     * Only paused has a setter, and setting it also changes what isList reports.
     */
    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    /** Callers set the paused flag on the requests whose result is an array. */
    @Override
    public boolean isList() {
        // True when paused is set, otherwise whatever BaseRequest decides. For example, paused set
        // to true gives true even if the base returns false.
        return paused || super.isList();
    }
}
