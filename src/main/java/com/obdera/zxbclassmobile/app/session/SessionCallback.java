/*
 * Base subscriber for session requests; retryCount is static, shared by all instances.
 */
package com.obdera.zxbclassmobile.app.session;

import com.pritaren.commonlib.base.ResponseSubscriber;

public abstract class SessionCallback<T> extends ResponseSubscriber<T> {
    // 获取或刷新token成功后重置为3
    public static int retryCount = 3;
}
