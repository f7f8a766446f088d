/*
 * Reads and writes rows of the SQLite table lockUser through the helper from DBHelper.getInstance,
 * and nearly every statement is scoped by family id and user number (the username column). The two
 * select methods map each cursor row, column by column, into a LockUser, and differ only in one
 * extra filter. updateLockUsers upserts a whole list inside a single transaction, while the delete
 * methods remove rows by one id, by a list of ids, or by a stamp cutoff. The int-returning methods
 * report 0 for success and 1 for failure, printing and swallowing exceptions instead of throwing
 * them. selLockUserTimestamp returns the highest stored stamp as a string, falling back to "0".
 */
package cc.belrania.lhzj.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import cc.belrania.lhzj.MyApplication;
import cc.belrania.lhzj.bean.LockUser;
import cc.belrania.lhzj.db.DBHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 网关Dao层
 */
public class LockUserDao {

    /**
     * Obtained once in the constructor; each method opens its database through it on demand rather
     * than keeping a database reference in a field.
     */
    private DBHelper helper;

    public LockUserDao(Context context) {
        this.helper = DBHelper.getInstance(context);
    }

    /**
     * 获取单个网关所有授权密码
     *
     * @param gwId
     * @param uId
     * @param familyId
     * @return
     */
    public ArrayList<LockUser> selLockUsers(Long gwId, Long uId, Long familyId) {
        ArrayList<LockUser> mGateWayUser = new ArrayList<LockUser>();
        Cursor cursor = null;
        // Arguments are turned into strings with + "", so a null Long is bound as the text null
        // rather than as SQL NULL.
        String sql = "select * from lockUser where wifiLockId = ? and  username = ? and familyId = ? order by id asc";
        try {
            SQLiteDatabase db = helper.getReadableDatabase();
            cursor = db.rawQuery(sql, new String[]{gwId + "", uId + "", familyId + ""});
            // No matching rows gives an empty list, never null; if an exception occurs mid-loop
            // the list keeps the rows already read.
            while (cursor.moveToNext()) {
                LockUser lockUser = new LockUser();
                // getColumnIndex returns -1 for a column the table lacks, and reading index -1
                // throws, which ends the loop in the catch block below.
                lockUser.setId(cursor.getLong(cursor.getColumnIndex("id")));
                lockUser.setWifiLockId(cursor.getLong(cursor.getColumnIndex("wifiLockId")));
                lockUser.setLockUserType(cursor.getInt(cursor.getColumnIndex("lockUserType")));
                lockUser.setLockUserId(cursor.getLong(cursor.getColumnIndex("lockUserId")));
                lockUser.setPasswordType(cursor.getInt(cursor.getColumnIndex("passwordType")));
                lockUser.setLockUserNickname(cursor.getString(cursor.getColumnIndex("lockUserNickname")));
                lockUser.setMac(cursor.getString(cursor.getColumnIndex("mac")));
                lockUser.setUserId(cursor.getString(cursor.getColumnIndex("userId")));
                lockUser.setPassword(cursor.getString(cursor.getColumnIndex("password")));
                lockUser.setStart(cursor.getString(cursor.getColumnIndex("startTime")));
                lockUser.setEnd(cursor.getString(cursor.getColumnIndex("endTime")));
                lockUser.setEffectiveTime(cursor.getString(cursor.getColumnIndex("effectiveTime")));
                lockUser.setUsedTime(cursor.getInt(cursor.getColumnIndex("usedTime")));
                lockUser.setState(cursor.getInt(cursor.getColumnIndex("state")));
                lockUser.setStamp(cursor.getString(cursor.getColumnIndex("stamp")));
                lockUser.setDataFlag(cursor.getInt(cursor.getColumnIndex("dataFlag")));
                lockUser.setFamilyId(cursor.getLong(cursor.getColumnIndex("familyId")));
                lockUser.setUsername(cursor.getLong(cursor.getColumnIndex("username")));
                mGateWayUser.add(lockUser);
            }
        } catch (Exception e) {
            // Errors are only printed, so callers cannot tell a failed query from an empty result.
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return mGateWayUser;
    }

    /**
     * 获取单个网关所有授权密码 压力测试
     *
     * @param gwId
     * @param uId
     * @param familyId
     * @return
     */
    public ArrayList<LockUser> selStressLockUsers(Long gwId, Long uId, Long familyId) {
        ArrayList<LockUser> mGateWayUser = new ArrayList<LockUser>();
        Cursor cursor = null;
        // Same mapping as selLockUsers; the only difference is that rows whose userId column is
        // NULL are excluded.
        String sql = "select * from lockUser where userId is not null and wifiLockId = ? and  username = ? and familyId = ? order by id asc";
        try {
            SQLiteDatabase db = helper.getReadableDatabase();
            cursor = db.rawQuery(sql, new String[]{gwId + "", uId + "", familyId + ""});
            while (cursor.moveToNext()) {
                LockUser lockUser = new LockUser();
                lockUser.setId(cursor.getLong(cursor.getColumnIndex("id")));
                lockUser.setWifiLockId(cursor.getLong(cursor.getColumnIndex("wifiLockId")));
                lockUser.setLockUserType(cursor.getInt(cursor.getColumnIndex("lockUserType")));
                lockUser.setLockUserId(cursor.getLong(cursor.getColumnIndex("lockUserId")));
                lockUser.setPasswordType(cursor.getInt(cursor.getColumnIndex("passwordType")));
                lockUser.setLockUserNickname(cursor.getString(cursor.getColumnIndex("lockUserNickname")));
                lockUser.setMac(cursor.getString(cursor.getColumnIndex("mac")));
                lockUser.setUserId(cursor.getString(cursor.getColumnIndex("userId")));
                lockUser.setPassword(cursor.getString(cursor.getColumnIndex("password")));
                lockUser.setStart(cursor.getString(cursor.getColumnIndex("startTime")));
                lockUser.setEnd(cursor.getString(cursor.getColumnIndex("endTime")));
                lockUser.setEffectiveTime(cursor.getString(cursor.getColumnIndex("effectiveTime")));
                lockUser.setUsedTime(cursor.getInt(cursor.getColumnIndex("usedTime")));
                lockUser.setState(cursor.getInt(cursor.getColumnIndex("state")));
                lockUser.setStamp(cursor.getString(cursor.getColumnIndex("stamp")));
                lockUser.setDataFlag(cursor.getInt(cursor.getColumnIndex("dataFlag")));
                lockUser.setFamilyId(cursor.getLong(cursor.getColumnIndex("familyId")));
                lockUser.setUsername(cursor.getLong(cursor.getColumnIndex("username")));
                mGateWayUser.add(lockUser);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return mGateWayUser;
    }

    /**
     * 根据网关 密码id修改昵称
     *
     * @param nickName
     * @param id
     * @param gwId
     * @return 0 成功, 1 未修改任何记录
     */
    public int updateNickNameById(String nickName, Long id, Long gwId) {
        // Opened outside the try, so an exception while getting the database reaches the caller
        // instead of becoming result 1.
        SQLiteDatabase db = helper.getWritableDatabase();
        int result = 0;
        try {
            ContentValues values = new ContentValues();
            values.put("lockUserNickname", nickName);
            // Family and user scope come from the MyApplication instance, not from arguments, so a
            // row with a matching id under another family or user is not touched and the method
            // returns 1; update returns the number of rows changed, and zero also means 1.
            if (db.update("lockUser", values, "id = ? and wifiLockId = ? and familyId = ? and username = ?",
                    new String[]{id + "", gwId + "", MyApplication.getInstance().getFamilyId() + "", MyApplication.getInstance().getU_id() + ""}) <= 0) {
                result = 1;
            }
        } catch (Exception e) {
            e.printStackTrace();
            result = 1;
        }
        return result;
    }

    /**
     * 根据网关 密码id修改 密码
     *
     * @param password 密码
     * @param id       授权密码id
     * @param gwId     网关
     * @return 0 成功, 1 未修改任何记录
     */
    public int updatePwById(String password, Long id, Long gwId) {
        // As in updateNickNameById, opening the database is outside the try and its exceptions
        // propagate.
        SQLiteDatabase db = helper.getWritableDatabase();
        int result = 0;
        try {
            ContentValues values = new ContentValues();
            values.put("password", password);
            // Same scoping as the nickname update: id and gwId from the arguments, family and user
            // from MyApplication, with 1 returned when no row changed.
            if (db.update("lockUser", values, "id = ? and wifiLockId = ? and familyId = ? and username = ?", new String[]{id + "", gwId + "", MyApplication.getInstance().getFamilyId() + "", MyApplication.getInstance().getU_id() + ""}) <= 0) {
                result = 1;
            }
        } catch (Exception e) {
            e.printStackTrace();
            result = 1;
        }
        return result;
    }

    /**
     * @param uId      用户id
     * @param familyId 家庭Id
     * @return
     * @Description:通过用户id数据库的授权密码时间戳
     */
    public String selLockUserTimestamp(long uId, long familyId) {
        // Opened outside the try, so only query errors are caught here.
        SQLiteDatabase db = helper.getReadableDatabase();
        Cursor cursor = null;
        String mUserStamp = "0";
        // An aggregate without GROUP BY always yields exactly one row; when no rows match, MAX
        // gives NULL, so the loop runs once and getString returns null.
        String sql = "select MAX(stamp) as stamp from lockUser where username = ? and familyId=?";
        try {
            cursor = db.rawQuery(sql, new String[]{uId + "", familyId + ""});
            while (cursor.moveToNext()) {
                mUserStamp = cursor.getString(cursor.getColumnIndex("stamp"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // Covers both the NULL from an empty table and an exception before any read; e.g. a user
        // with no rows gets "0".
        if (TextUtils.isEmpty(mUserStamp)) {
            mUserStamp = "0";
        }
        return mUserStamp;
    }

    /**
     * 更新网关 授权密码
     *
     * @param mGateWayUser
     * @param familyId
     * @param u_id
     * @return
     */
    public int updateLockUsers(List<LockUser> mGateWayUser, long familyId, long u_id) {
        // Declared outside the try so the finally block can end the transaction and close the last
        // cursor.
        SQLiteDatabase db = null;
        Cursor cursor = null;
        // Stays 1 for an empty list; it becomes 0 once a row has been written, and any exception
        // sets it back to 1.
        int result = 1;
        try {
            db = helper.getWritableDatabase();
            // Every update and insert below is applied together, or rolled back together on an
            // exception, when the transaction ends in the finally block.
            db.beginTransaction();
            // Each item is looked up by its lock id and own id within the given family and user; a
            // hit is updated in place, a miss is inserted.
            for (LockUser lockUser : mGateWayUser) {
                // A new cursor is opened on each pass, so the previous one is closed first; the
                // finally block closes the last.
                if (cursor != null) {
                    cursor.close();
                }
                String sql = "select * from lockUser where wifiLockId = ? and id = ? and familyId = ? and username = ?";
                cursor = db.rawQuery(sql, new String[]{lockUser.getWifiLockId() + "", lockUser.getId() + "", familyId + "", u_id + ""});
                if (cursor.moveToFirst()) {
                    ContentValues values = new ContentValues();
                    values.put("id", lockUser.getId());
                    values.put("wifiLockId", lockUser.getWifiLockId());
                    values.put("lockUserType", lockUser.getLockUserType());
                    values.put("lockUserId", lockUser.getLockUserId());
                    values.put("passwordType", lockUser.getPasswordType());
                    values.put("lockUserNickname", lockUser.getLockUserNickname());
                    values.put("mac", lockUser.getMac());
                    values.put("userId", lockUser.getUserId());
                    values.put("password", lockUser.getPassword());
                    values.put("startTime", lockUser.getStart());
                    values.put("endTime", lockUser.getEnd());
                    values.put("effectiveTime", lockUser.getEffectiveTime());
                    values.put("usedTime", lockUser.getUsedTime());
                    values.put("state", lockUser.getState());
                    values.put("stamp", lockUser.getStamp());
                    values.put("dataFlag", lockUser.getDataFlag());
                    // familyId and username are taken from the arguments, not from the LockUser,
                    // so the written row always falls inside the same scope the lookup used.
                    values.put("familyId", familyId);
                    values.put("username", u_id);
                    // The where clause repeats the lookup conditions, so only the row just found
                    // is rewritten, including its id column with the same value.
                    db.update("lockUser", values, "wifiLockId = ? and id = ? and familyId = ? and username = ?", new String[]{lockUser.getWifiLockId() + "", lockUser.getId() + "", familyId + "", u_id + ""});
                } else {
                    ContentValues values = new ContentValues();
                    values.put("id", lockUser.getId());
                    values.put("wifiLockId", lockUser.getWifiLockId());
                    values.put("lockUserType", lockUser.getLockUserType());
                    values.put("lockUserId", lockUser.getLockUserId());
                    values.put("passwordType", lockUser.getPasswordType());
                    values.put("lockUserNickname", lockUser.getLockUserNickname());
                    values.put("mac", lockUser.getMac());
                    values.put("userId", lockUser.getUserId());
                    values.put("password", lockUser.getPassword());
                    values.put("startTime", lockUser.getStart());
                    values.put("endTime", lockUser.getEnd());
                    values.put("effectiveTime", lockUser.getEffectiveTime());
                    values.put("usedTime", lockUser.getUsedTime());
                    values.put("state", lockUser.getState());
                    values.put("stamp", lockUser.getStamp());
                    values.put("dataFlag", lockUser.getDataFlag());
                    values.put("familyId", familyId);
                    values.put("username", u_id);
                    // Reached when the lookup found nothing, so the row is created with the item's
                    // own id and the scope from the arguments.
                    db.insert("lockUser", null, values);
                }
                result = 0;
            }
            // Without this mark, endTransaction in the finally block rolls back every update and
            // insert made in the loop.
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
            result = 1;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                // Checked for null because getWritableDatabase can throw before a transaction was
                // begun.
                db.endTransaction();
            }
        }
        // e.g. a list of three items that all succeed returns 0; an exception on the third returns
        // 1 and none of the three rows are kept.
        return result;

    }

    /**
     * 根据网关,密码id取消授权
     *
     * @param gateWayId 网关Id
     * @param lockUseId 单个密码id
     * @param u_id      用户id
     * @param familyId  家庭id
     * @return
     */
    public int delLockUserById(long gateWayId, long lockUseId, long u_id, long familyId) {
        // Declared null here, but the method only uses it after getWritableDatabase inside the
        // try.
        SQLiteDatabase db = null;
        int result = 0;
        try {
            db = helper.getWritableDatabase();
            String sql = "delete from lockUser where wifiLockId = ? and id = ? and username = ? and familyId = ? ";
            // execSQL does not report how many rows were removed, so 0 is returned even when
            // nothing matched; 1 comes only from an exception.
            db.execSQL(sql, new Object[]{gateWayId, lockUseId, u_id, familyId});
        } catch (Exception e) {
            e.printStackTrace();
            result = 1;
        }
        return result;
    }

    /**
     * 删除多个授权
     *
     * @param lockUseIds 所有密码id
     * @param u_id       用户id
     * @param familyId   家庭id
     * @return
     */
    public int delLockfoUserByIds(List<Long> lockUseIds, long u_id, long familyId) {
        SQLiteDatabase db = null;
        int result = 0;
        try {
            db = helper.getWritableDatabase();
            StringBuilder sb = new StringBuilder();
            // Joins the ids with commas, e.g. [5, 9, 12] becomes "5,9,12", giving "id in (5,9,12)"
            // in the statement below.
            for (int i = 0; i < lockUseIds.size(); i++) {
                if (i == 0) {
                    sb.append(lockUseIds.get(i));
                } else {
                    sb.append("," + lockUseIds.get(i));
                }
            }
            String lockUserIdAll = sb.toString();
            // An empty id list produces an empty string, so no statement runs and the method still
            // returns 0.
            if (lockUserIdAll != null && !"".equals(lockUserIdAll)) {
                // The ids are written into the SQL text, while family and user are bound as
                // arguments, so every deleted row must also belong to that family and user.
                String sql = "delete from lockUser where id in (" + lockUserIdAll + ") and familyId=? and username = ?";
                db.execSQL(sql, new Object[]{familyId, u_id});
            }
        } catch (Exception e) {
            e.printStackTrace();
            result = 1;
        }
        return result;
    }

    /**
     * 清空授权密码
     *
     * @param familyId 家庭id
     * @param u_id     用户id
     * @param stamp    时间戳, 为空时删除全部, 否则删除更早的记录
     * @return
     */
    public int delLockUserByFamilyIds(long familyId, long u_id, String stamp) {
        SQLiteDatabase db = null;
        int result = 0;
        try {
            db = helper.getWritableDatabase();
            // A null or empty stamp removes every row of this family and user.
            if (TextUtils.isEmpty(stamp)) {
                String sql = "delete from lockUser where  familyId=? and username = ?";
                db.execSQL(sql, new Object[]{familyId, u_id});
            } else {
                // Otherwise only rows with a stamp below the given one are removed, e.g. with
                // stamp "100" rows stamped lower go and rows stamped "100" stay.
                String sql = "delete from lockUser where stamp < ? and familyId=? and username = ?";
                db.execSQL(sql, new Object[]{stamp, familyId, u_id});
            }
        } catch (Exception e) {
            e.printStackTrace();
            // As with the other deletes, 1 only signals an exception; a statement that matched no
            // rows still returns 0.
            result = 1;
        }
        return result;
    }
}
