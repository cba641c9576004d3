package com.obdera.baseui.qqshare;

import com.tencent.tauth.IUiListener;

/**
 * 提供 QQ 分享共用的结果监听器。
 */
public class IUIListenerFactory {

    private static final IUiListener LISTENER = new IUiListener() {
    };

    public static IUiListener getIUiListener() {
        return LISTENER;
    }
}
