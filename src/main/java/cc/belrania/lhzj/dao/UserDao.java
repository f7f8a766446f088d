/*
 * Keeps the user's profile in the userinfo table through the shared DBHelper database, keyed by
 * userId. Profile, token and gesture-lock fields are written by a batch upsert, a single insert or
 * targeted column updates, and read back either as a whole User or as single column values.
 * Methods that take no user argument use the id from MyApplication, so that id must be set before
 * they are called. Writes return 0 on success and 1 otherwise. Reads return null when no row
 * exists or the query fails.
 */
package cc.belrania.lhzj.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import cc.belrania.lhzj.MyApplication;
import cc.belrania.lhzj.bean.User;
import cc.belrania.lhzj.db.DBHelper;

import com.blankj.utilcode.util.LogUtils;

import java.util.List;

public class UserDao {

    public static final String USERINFORMATION_TABLE_NAME = "userinformation";
    /**
     * Left null by the empty constructor, so the database methods need an instance built with a
     * Context.
     */
    private DBHelper helper;

    public UserDao() {
    }

    public UserDao(Context context) {
        helper = DBHelper.getInstance(context);
    }

    /**
     * 添加用户基本信息
     */
    public int insUserInfo(User user) {
        int flag = 1;
        SQLiteDatabase helperReadableDatabase = helper.getReadableDatabase();
        ContentValues values = new ContentValues();
        values.put("userId", user.getUserId());
        values.put("nickName", user.getNickName());
        values.put("realName", user.getRealName());
        values.put("portrait", user.getPortrait());
        values.put("accessToken", user.getAccessToken());
        values.put("refreshToken", user.getRefreshToken());
        values.put("isgesturepd", user.getIsgesturepd());
        values.put("gesturepassword", user.getGesturepassword());
        try {
            // insert returns the new row id, or -1 on failure, and a negative result keeps flag at
            // 1. All eight columns, including both gesture fields, are written here, unlike the
            // batch upsert.
            int result = (int) helperReadableDatabase.insert("userinfo", null, values);
            if (result < 0) {
                LogUtils.e("添加失败");
            } else {
                flag = 0;
                LogUtils.i("添加成功");
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
        return flag;
    }


    /**
     * 修改用户基本信息
     */
    public int updateUserInfos(List<User> userList) {
        // Upserts by userId alone. The gesture columns are not in these values, so an update keeps
        // their stored values and an insert leaves them unset. Returns 0 when every user is
        // written, and 1 for an empty list or when any user throws (the batch is rolled back).
        int flag = 1;
        Cursor cursor = null;
        SQLiteDatabase db = null;
        try {
            db = helper.getWritableDatabase();
            db.beginTransaction();
            for (User user : userList) {
                if (cursor != null) {
                    cursor.close();
                }
                // Lookup is by userId alone, unlike the composite key used for timings; the
                // previous user's cursor was closed just above.
                cursor = db.rawQuery("select * from userinfo where userId = ? ", new String[]{user.getUserId() + ""});
                if (cursor.moveToFirst()) {
                    ContentValues values = new ContentValues();
                    values.put("userId", user.getUserId());
                    values.put("nickName", user.getNickName());
                    values.put("realName", user.getRealName());
                    values.put("portrait", user.getPortrait());
                    values.put("accessToken", user.getAccessToken());
                    values.put("refreshToken", user.getRefreshToken());
                    db.update("userinfo", values, "userId = ?", new String[]{user.getUserId() + ""});
                } else {
                    ContentValues values = new ContentValues();
                    values.put("userId", user.getUserId());
                    values.put("nickName", user.getNickName());
                    values.put("realName", user.getRealName());
                    values.put("portrait", user.getPortrait());
                    values.put("accessToken", user.getAccessToken());
                    values.put("refreshToken", user.getRefreshToken());
                    db.insert("userinfo", null, values);
                }
                flag = 0;
            }
            // Marks the batch for commit only when every user was written; otherwise
            // endTransaction in finally rolls all of them back.
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
            flag = 1;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                db.endTransaction();
            }
        }
        return flag;
    }


    /**
     * 根据u_id获取用户信息
     */
    public User selUser() {
        Cursor cursor = null;
        User user = null;
        try {
            SQLiteDatabase helperReadableDatabase = helper.getReadableDatabase();
            cursor = helperReadableDatabase.rawQuery("select * from userinfo where userId = ?", new String[]{MyApplication.getInstance().getU_id() + ""});
            while (cursor.moveToNext()) {
                user = new User();
                user.setUserId(cursor.getLong(cursor.getColumnIndex("userId")));
                user.setNickName(cursor.getString(cursor.getColumnIndex("nickName")));
                user.setRealName(cursor.getString(cursor.getColumnIndex("realName")));
                user.setPortrait(cursor.getString(cursor.getColumnIndex("portrait")));
                user.setAccessToken(cursor.getString(cursor.getColumnIndex("accessToken")));
                user.setRefreshToken(cursor.getString(cursor.getColumnIndex("refreshToken")));
                user.setIsgesturepd(cursor.getString(cursor.getColumnIndex("isgesturepd")));
                user.setGesturepassword(cursor.getString(cursor.getColumnIndex("gesturepassword")));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return user;
    }

    /**
     * 更新用户基本信息(如果pos = 1 修改昵称 ；pos = 2 修改头像；其他 修改昵称和头像)
     */
    public int upDateUserInfo(String nickName, String portrait, long u_id, int pos) {
        int flag = 1;
        SQLiteDatabase writableDatabase = helper.getWritableDatabase();
        try {
            ContentValues values = new ContentValues();
            if (pos == 1) {
                values.put("nickName", nickName);
            } else if (pos == 2) {
                values.put("portrait", portrait);
            } else {
                values.put("nickName", nickName);
                values.put("portrait", portrait);
            }
            int updateResult = writableDatabase.update("userinfo", values, "userId = ? ", new String[]{u_id + ""});
            if (updateResult > 0) {
                flag = 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }

    /**
     * 修改是否设置过手势密码及手势密码
     */
    public int updateUserInfoGuidePwd(String isgesturepd, String gesturepassword) {
        int flag = 1;
        SQLiteDatabase writableDatabase = helper.getWritableDatabase();
        try {
            ContentValues values = new ContentValues();
            if (!TextUtils.isEmpty(isgesturepd) && !TextUtils.isEmpty(gesturepassword)){
                values.put("isgesturepd", isgesturepd);
                values.put("gesturepassword", gesturepassword);
            }else if (!TextUtils.isEmpty(isgesturepd)){
                values.put("isgesturepd", isgesturepd);
            }else if (!TextUtils.isEmpty(gesturepassword)){
                values.put("gesturepassword", gesturepassword);
            }
            int updateResult = writableDatabase.update("userinfo", values, "userId = ? ", new String[]{MyApplication.getInstance().getU_id() + ""});
            if (updateResult > 0) {
                flag = 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }


    /**
     * 根据用户的id来查询用户是否设置了开机手势
     */
    public String selectIsgesturepdbyU_id() {
        String isgesturepd = null;
        Cursor cursor = null;
        try {
            SQLiteDatabase writableDatabase = helper.getWritableDatabase();
            cursor = writableDatabase.rawQuery("select isgesturepd from userinfo where userId = ? ", new String[]{MyApplication.getInstance().getU_id() + ""});
            if (cursor.moveToFirst()) {
                isgesturepd = cursor.getString(cursor.getColumnIndex("isgesturepd"));
            }
        } catch (Exception e) {
            // errors are ignored, null is returned
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return isgesturepd;
    }

    /**
     * 根据u_id来获取u_id所对应的手势密码
     */
    public String selectGreatepwbyU_id(Long u_id) {
        String gesturepassword = null;
        Cursor cursor = null;
        try {
            SQLiteDatabase writableDatabase = helper.getWritableDatabase();
            cursor = writableDatabase.rawQuery("select gesturepassword from userinfo where userId = ? ", new String[]{u_id + ""});
            if (cursor.moveToFirst()) {
                gesturepassword = cursor.getString(cursor.getColumnIndex("gesturepassword"));
            }
        } catch (Exception e) {
            // errors are ignored, null is returned
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return gesturepassword;
    }


    /**
     * 简单验证是否设置开启自动上锁
     */
    public int updateUserInfoIsOpenUnlock(String isOpenUnlock) {
        int flag = 1;
        SQLiteDatabase writableDatabase = helper.getWritableDatabase();
        try {
            ContentValues values = new ContentValues();
            values.put("isOpenUnlock", isOpenUnlock);
            int updateResult = writableDatabase.update("userinfo", values, "userId = ? ", new String[]{MyApplication.getInstance().getU_id() + ""});
            if (updateResult > 0) {
                flag = 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }

    /**
     * 简单验证当前账号是否设置开启自动上锁
     */
    public String selectIsOpenUnlockbyU_id() {
        String isgesturepd = null;
        Cursor cursor = null;
        try {
            SQLiteDatabase writableDatabase = helper.getWritableDatabase();
            cursor = writableDatabase.rawQuery("select isOpenUnlock from userinfo where userId = ? ", new String[]{MyApplication.getInstance().getU_id() + ""});
            if (cursor.moveToFirst()) {
                isgesturepd = cursor.getString(cursor.getColumnIndex("isOpenUnlock"));
            }
        } catch (Exception e) {
            // errors are ignored, null is returned
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return isgesturepd;
    }

}
