package com.obdera.zxbclassmobile.login.entities;

import com.obdera.zxbclassmobile.app.entites.BaseBean;

/**
 * Reply of the WeChat bind, unbind and bind-state requests; only the success flag is read.
 */
public class BindOrUnbindEntity extends BaseBean<Object> {
}
