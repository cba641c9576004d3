package com.obdera.share;

import com.tencent.tauth.Tencent;

/**
 * QQ 分享：保存当前分享所用的 Tencent 实例。
 */
public class QQShareManager {

    /** 当前分享所用的 Tencent 实例。 */
    public static Tencent tencent;
}
