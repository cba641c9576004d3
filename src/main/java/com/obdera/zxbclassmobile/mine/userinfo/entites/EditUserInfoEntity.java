package com.obdera.zxbclassmobile.mine.userinfo.entites;

/**
 * Result of the update-user request; the app only checks that the reply succeeded.
 */
public class EditUserInfoEntity {
}
