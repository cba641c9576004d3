/*
 * Saves two login users through LoginUserDao, finds the later one by uid with every saved field
 * intact, and shows the earlier one is no longer found.
 */
package com.obdera.zxbclassmobile.login.model.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.obdera.dlconfig.config.AppConfig2;
import com.obdera.zxbclassmobile.login.entities.LoginUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LoginUserDaoTest {

    /**
     * Builds a user whose member id and union id follow the uid, with a fixed password and login
     * type 1. For example, ("1002", "m1002") gives union id union-1002.
     */
    private static LoginUser.ResultBean user(String uid, String memberId) {
        LoginUser.ResultBean user = new LoginUser.ResultBean();
        user.setUid(uid);
        user.setMemberID(memberId);
        user.setUserPsw("secret1");
        user.setUnionID("union-" + uid);
        user.setLoginType("1");
        return user;
    }

    @Test
    public void savesTheLoginUserAndFindsItByUid() {
        // AppConfig2 is initialised with the application before any DAO call.
        AppConfig2.init(RuntimeEnvironment.getApplication());

        LoginUserDao.saveLoginUser(user("1001", "m1001"));
        LoginUserDao.saveLoginUser(user("1002", "m1002"));

        LoginUser.ResultBean found = LoginUserDao.findLoginUser("1002");
        assertEquals("m1002", found.getMemberID());
        assertEquals("secret1", found.getUserPsw());
        assertEquals("union-1002", found.getUnionID());
        assertEquals("1", found.getLoginType());
        // Saving keeps only the last user.
        assertNull(LoginUserDao.findLoginUser("1001"));
    }
}
