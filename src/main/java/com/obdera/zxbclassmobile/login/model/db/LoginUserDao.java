/*
 * Keeps one remembered login account in the login_user table of the shared LoginDatabase.
 * saveLoginUser empties the table before inserting, so after a save only that account is stored.
 * findLoginUser maps a row matching a uid back into a LoginUser.ResultBean, or returns null when
 * none matches.
 */
package com.obdera.zxbclassmobile.login.model.db;

import android.content.ContentValues;
import android.database.Cursor;

import com.obdera.zxbclassmobile.login.entities.LoginUser;

public class LoginUserDao {

    /**
     * 保存登录用户
     */
    public static void saveLoginUser(LoginUser.ResultBean resultBean){
        clearLoginUsers();
        ContentValues values = new ContentValues();
        // memberID is written to the userName column and read back from it in findLoginUser, so
        // both mappings must change together.
        values.put("userName",resultBean.getMemberID());
        values.put("userID",resultBean.getUid());
        values.put("userPsw",resultBean.getUserPsw());
        values.put("unionID",resultBean.getUnionID());
        values.put("loginType",resultBean.getLoginType());
        LoginDatabase.getInstance().insert("login_user",null,values);
    }

    /**
     * 查询userID对应的User
     */
    public static LoginUser.ResultBean findLoginUser(String userId){
        LoginUser.ResultBean resultBean = null;
        String[] whereArgs = new String[]{userId};
        Cursor cursor = LoginDatabase.getInstance().rawQuery("select * from login_user where userID = ?",whereArgs);
        // Only the first matching row is read; with no match the method returns null.
        if(cursor.moveToNext()){
            resultBean = new LoginUser.ResultBean();
            resultBean.setMemberID(cursor.getString(cursor.getColumnIndex("userName")));
            resultBean.setUserPsw(cursor.getString(cursor.getColumnIndex("userPsw")));
            resultBean.setUid(cursor.getString(cursor.getColumnIndex("userID")));
            resultBean.setUnionID(cursor.getString(cursor.getColumnIndex("unionID")));
            resultBean.setLoginType(cursor.getString(cursor.getColumnIndex("loginType")));
        }
        cursor.close();
        return resultBean;
    }

    /**
     * 清除所有登录用户
     */
    public static void clearLoginUsers(){
        LoginDatabase.getInstance().execSQL("delete from login_user");
    }
}
