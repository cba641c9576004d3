package com.obdera.share;

import com.tencent.tauth.IUiListener;

import org.json.JSONObject;

/**
 * QQ 分享结果监听：子类在 onSuccess 中处理返回的结果。
 */
public abstract class BaseUiListener implements IUiListener {

    /** 分享成功时收到的结果。 */
    protected abstract void onSuccess(JSONObject response);
}
