package com.obdera.baseui.qqshare;

import android.content.Intent;

/**
 * QQ 分享工具。
 */
public class QQShareUtil {

    /**
     * 把 Activity 的结果交给 QQ 分享的监听器。The QQ SDK is not part of this build, so no share
     * result can arrive and there is nothing to hand on.
     */
    public static void qqShareCallBack(int requestCode, int resultCode, Intent data) {
    }
}
