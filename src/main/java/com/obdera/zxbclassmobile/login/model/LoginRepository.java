/*
 * Singleton repository that keeps the LoginApi singleton in a field and exposes nothing but
 * getInstance.
 */
package com.obdera.zxbclassmobile.login.model;

import com.obdera.data.BaseRepository;

public class LoginRepository extends BaseRepository {
    private LoginApi clientApi;

    private LoginRepository() {
        clientApi = LoginApi.getInstance();
    }

    private static class InstanceHolder {
        private static final LoginRepository INSTANCE = new LoginRepository();
    }

    public static LoginRepository getInstance() {
        return InstanceHolder.INSTANCE;
    }

}
