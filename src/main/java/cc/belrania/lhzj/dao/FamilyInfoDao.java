/*
 * Stores and reads family records in the SQLite table familyInfo through a DBHelper, copying each
 * FamilyInfo field to or from a column of the same name. Most statements filter on both the family
 * id and the username column, which holds a numeric user id. That id comes either from the
 * caller's u_id or from the current user in MyApplication. Most write methods return 0 for success
 * and 1 for failure and print exceptions instead of throwing them. The upsert methods query for an
 * existing row, then update or insert, and the last method also removes rows keyed by the family
 * id from seven related tables.
 */
package cc.belrania.lhzj.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import cc.belrania.lhzj.MyApplication;
import cc.belrania.lhzj.bean.FamilyInfo;
import cc.belrania.lhzj.db.DBHelper;

import com.blankj.utilcode.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds only the helper; every method gets a database handle from it on each call, and no method
 * here closes that handle.
 */
public class FamilyInfoDao {
    private DBHelper helper;

    /**
     * The helper comes from DBHelper.getInstance, so the open-and-upgrade logic lives there rather
     * than in this class.
     */
    public FamilyInfoDao(Context context){
        helper = DBHelper.getInstance(context);
    }


    /**
     * 插入家庭信息
     *
     * @return 0 成功, 1 失败
     */
    public int insFamilyInfo(FamilyInfo familyInfo) {
        // Stays 1 unless insert reports a row id; an exception also leaves it at 1.
        int result = 1;
        SQLiteDatabase db = helper.getReadableDatabase();
        ContentValues cv = new ContentValues();
        // Every column, username included, is taken from the bean as given; insFamilyInfos instead
        // forces username to the current user.
        cv.put("id", familyInfo.getId());
        cv.put("name", familyInfo.getName());
        cv.put("creator", familyInfo.getCreator());
        cv.put("createTime", familyInfo.getCreateTime());
        cv.put("username", familyInfo.getUsername());
        cv.put("icon", familyInfo.getIcon());
        cv.put("stamp", familyInfo.getStamp());
        cv.put("firmId",familyInfo.getFirmId());
        cv.put("appKey", familyInfo.getAppKey());
        cv.put("appSecret", familyInfo.getAppSecret());
        cv.put("password",familyInfo.getPassword());//密码
        cv.put("mnUsername", familyInfo.getMnUsername());//用户名
        try {
            // SQLiteDatabase.insert returns the new row id, or -1 when the insert fails, so a
            // negative value is the usual failure signal here; the long id is cast to int before
            // the check.
            int j = (int) db.insert("familyInfo", null, cv);
            if (j < 0) {
              LogUtils.e("添加失败");
            } else {
                result = 0;
             LogUtils.i("添加成功");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 批量插入
     *
     */
    public void insFamilyInfos(List<FamilyInfo> familyInfoList) {
        SQLiteDatabase db = null;
        // All rows are written inside one transaction, so they reach the file together at
        // endTransaction.
        db = helper.getWritableDatabase();
        db.beginTransaction();
        // One ContentValues object is reused for every item; each put replaces the previous item's
        // value under the same key, so every column is set again before each insert.
        ContentValues cv = new ContentValues();
       for (FamilyInfo familyInfo : familyInfoList) {
            cv.put("id", familyInfo.getId());
            cv.put("name", familyInfo.getName());
            cv.put("creator", familyInfo.getCreator());
            cv.put("createTime", familyInfo.getCreateTime());

            // The username column always gets the logged-in user's id from MyApplication, whatever
            // the bean's own username holds.
            cv.put("username", MyApplication.getInstance().getU_id());
            cv.put("stamp", familyInfo.getStamp());
            cv.put("icon", familyInfo.getIcon());
           cv.put("firmId",familyInfo.getFirmId());
           cv.put("appKey", familyInfo.getAppKey());
           cv.put("appSecret", familyInfo.getAppSecret());
           cv.put("password",familyInfo.getPassword());//密码
           cv.put("mnUsername", familyInfo.getMnUsername());//用户名
            // The returned row id is ignored, so a row that fails to insert does not stop the loop
            // or the commit.
            db.insert("familyInfo", null, cv);
       }
        // Marking the transaction successful before ending it is what makes the batch commit
        // instead of rolling back.
        db.setTransactionSuccessful();
        db.endTransaction();
    }

    /**
     * 修改家庭名称
     *
     * @return 0 成功, 1 失败
     */
    public int upDateFamilyInfo(String familyId, long u_id,String cName) {
        // Becomes 0 only when update changes at least one row; a family that is absent or stored
        // under another user returns 1, the same as an exception.
        int result = 1;
        SQLiteDatabase db = helper.getWritableDatabase();
        try {
            ContentValues cv = new ContentValues();
            cv.put("name", cName);
            // Only the name column changes, and only for the row matching both id and user, so one
            // user's copy of a shared family is renamed without touching another user's.
            if (db.update("familyInfo",
                    cv,
                    "id = ? and username = ? ",
                    new String[]{familyId, u_id + ""}) > 0) {
                result = 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;

    }

    /**
     * 修改家庭图标
     *
     * @return 0 成功, 1 失败
     */
    public int upDateFamilyIcon(Long familyId, long u_id, String icon) {
        // Same contract as upDateFamilyInfo; a null familyId turns into the string "null" through
        // concatenation, matches no row and returns 1.
        int result = 1;
        SQLiteDatabase db = helper.getWritableDatabase();
        try {
            ContentValues cv = new ContentValues();
            cv.put("icon", icon);
            if (db.update("familyInfo",
                    cv,
                    "id = ? and username = ? ",
                    new String[]{familyId + "", u_id + ""}) > 0) {
                result = 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 批量更新家庭信息, 不存在则插入
     *
     * @return 0 至少处理了一条, 否则 1
     */
    public int updateFamilyInfos(List<FamilyInfo> familyInfoList, long u_id) {
        // Stays 1 for an empty list. It becomes 0 once any item has been written, and any
        // exception sets it back to 1.
        int result = 1;
        // Declared outside the loop so the finally block can close whichever cursor the last item
        // left open.
        Cursor cursor = null;
        SQLiteDatabase db = null;
        try {
            db = helper.getWritableDatabase();
            // A single transaction covers the whole list; if any item throws, the transaction is
            // never marked successful and endTransaction in finally rolls back every item.
            db.beginTransaction();
            ContentValues cv;
            for (FamilyInfo familyInfo : familyInfoList) {
                // Closes the previous item's cursor before the variable is reassigned, so only one
                // cursor is open at a time.
                if (cursor != null) cursor.close();
                // Whether a row with this id already exists for u_id decides between update and
                // insert.
                cursor = db.rawQuery("select * from familyInfo where id = ? and username = ?", new String[]{familyInfo.getId() + "", u_id + ""});
                if (cursor.moveToFirst()) {
                    cv = new ContentValues();
                    cv.put("id", familyInfo.getId());
                    cv.put("name", familyInfo.getName());
                    cv.put("creator", familyInfo.getCreator());
                    cv.put("createTime", familyInfo.getCreateTime());
                    cv.put("stamp", familyInfo.getStamp());
                    // The row's owner is always set to the u_id argument, not to the bean's
                    // username.
                    cv.put("username", u_id);
                    cv.put("icon", familyInfo.getIcon());
                    cv.put("firmId", familyInfo.getFirmId());
                   cv.put("appKey", familyInfo.getAppKey());
                   cv.put("appSecret", familyInfo.getAppSecret());
                   cv.put("password", familyInfo.getPassword());//密码
                   cv.put("mnUsername", familyInfo.getMnUsername());//用户名
                    // The where clause repeats the id and user from the lookup, so only the row
                    // just found is overwritten.
                    db.update("familyInfo", cv, "id = ? and username = ?", new String[]{familyInfo.getId() + "", u_id + ""});
                } else {
                    cv = new ContentValues();
                    cv.put("id", familyInfo.getId());
                    cv.put("name", familyInfo.getName());
                    cv.put("creator", familyInfo.getCreator());
                    cv.put("createTime", familyInfo.getCreateTime());
                    cv.put("stamp", familyInfo.getStamp());
                    cv.put("username", u_id);
                    cv.put("icon", familyInfo.getIcon());
                    cv.put("firmId", familyInfo.getFirmId());
                   cv.put("appKey", familyInfo.getAppKey());
                   cv.put("appSecret", familyInfo.getAppSecret());
                   cv.put("password", familyInfo.getPassword());//密码
                   cv.put("mnUsername", familyInfo.getMnUsername());//用户名
                    db.insert("familyInfo", null, cv);
                }
                // Set after each item is written. For example, three items that all succeed give
                // 0, while an exception on the second sets 1 and rolls back the first as well.
                result = 0;
            }
            // Reached only when the whole loop finished; an empty list commits an empty
            // transaction and still returns 1.
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
            result = 1;
        } finally {
            if (cursor != null) cursor.close();
            // db is null only if getWritableDatabase threw, in which case no transaction was
            // started and there is nothing to end.
            if (db != null) {
                db.endTransaction();
            }
        }
        return result;
    }

    /**
     * 更新家庭信息, 不存在则插入
     *
     * @return 0 成功, 1 失败
     */
    public int updateFamilyInfo(FamilyInfo familyInfo, long u_id) {
        // Starts and ends at 0 unless an exception occurs. The lookup and the write are separate
        // statements with no transaction around them.
        int result = 0;
        Cursor cursor = null;
        SQLiteDatabase db = null;
        try {
            db = helper.getWritableDatabase();
            // An existing row for this id and u_id selects the update branch; otherwise a new row
            // is inserted.
            cursor = db.rawQuery("select * from familyInfo where id = ? and username = ?", new String[]{familyInfo.getId() + "", u_id + ""});
            ContentValues cv;
            if (cursor.moveToFirst()) {
                cv = new ContentValues();
                cv.put("id", familyInfo.getId());
                cv.put("name", familyInfo.getName());
                cv.put("creator", familyInfo.getCreator());
                cv.put("createTime", familyInfo.getCreateTime());
                cv.put("stamp", familyInfo.getStamp());
                cv.put("username", u_id);
                cv.put("icon", familyInfo.getIcon());
                cv.put("firmId", familyInfo.getFirmId());
               cv.put("appKey", familyInfo.getAppKey());
               cv.put("appSecret", familyInfo.getAppSecret());
               cv.put("password", familyInfo.getPassword());//密码
               cv.put("mnUsername", familyInfo.getMnUsername());//用户名
                // The count returned by update and the row id returned by insert are ignored, so 0
                // means that no exception was thrown, not that a row changed.
                db.update("familyInfo", cv, "id = ? and username = ?", new String[]{familyInfo.getId() + "", u_id + ""});
            } else {
                cv = new ContentValues();
                cv.put("id", familyInfo.getId());
                cv.put("name", familyInfo.getName());
                cv.put("creator", familyInfo.getCreator());
                cv.put("createTime", familyInfo.getCreateTime());
                cv.put("stamp", familyInfo.getStamp());
                cv.put("username", u_id);
                cv.put("icon", familyInfo.getIcon());
                cv.put("firmId", familyInfo.getFirmId());

                cv.put("appKey", familyInfo.getAppKey());
               cv.put("appSecret", familyInfo.getAppSecret());
               cv.put("password", familyInfo.getPassword());//密码
               cv.put("mnUsername", familyInfo.getMnUsername());//用户名
                db.insert("familyInfo", null, cv);
            }
            // Set again on the success path; the catch block is the only place that sets 1.
            result = 0;
        } catch (Exception e) {
            e.printStackTrace();
            result = 1;
        } finally {
            if (cursor != null) cursor.close();
        }

        return result;
    }

    /**
     * 查询所有家庭信息
     *
     * @return familyInfoList  家庭信息列表
     */
    public List<FamilyInfo> selFamilyInfos(long u_id) {
        // Returns an empty list both when the user has no families and when the query throws, so
        // callers cannot tell the two apart.
        Cursor cursor = null;
        SQLiteDatabase db = null;
        FamilyInfo familyInfo;
        List<FamilyInfo> familyInfoList = new ArrayList<>();
        try {
            db = helper.getReadableDatabase();
            // Filters only on username, so every family stored for this user is returned, whoever
            // created it.
            cursor = db.rawQuery("select * from familyInfo where username = ?", new String[]{u_id + ""});
            while (cursor.moveToNext()) {
                familyInfo = new FamilyInfo();
                // Columns are looked up by name on each row, so the order of columns in the table
                // does not matter for this mapping.
                familyInfo.setId(cursor.getLong(cursor.getColumnIndex("id")));
                familyInfo.setName(cursor.getString(cursor.getColumnIndex("name")));
                familyInfo.setCreator(cursor.getLong(cursor.getColumnIndex("creator")));
                familyInfo.setCreateTime(cursor.getString(cursor.getColumnIndex("createTime")));
                familyInfo.setStamp(cursor.getString(cursor.getColumnIndex("stamp")));

                familyInfo.setUsername(cursor.getLong(cursor.getColumnIndex("username")));
                familyInfo.setIcon(cursor.getString(cursor.getColumnIndex("icon")));
                familyInfo.setFirmId(cursor.getString(cursor.getColumnIndex("firmId")));

                familyInfo.setAppKey(cursor.getString(cursor.getColumnIndex("appKey")));
                familyInfo.setAppSecret(cursor.getString(cursor.getColumnIndex("appSecret")));
                familyInfo.setPassword(cursor.getString(cursor.getColumnIndex("password")));//密码
                familyInfo.setMnUsername(cursor.getString(cursor.getColumnIndex("mnUsername")));//用户名
                familyInfoList.add(familyInfo);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) cursor.close();
        }
        return familyInfoList;
    }

    /**
     * 按创建者查询家庭信息, isCreator 为 0 时查询自建家庭, 否则查询他人创建的家庭
     *
     * @return familyInfoList  家庭信息列表
     */
    public List<FamilyInfo> selFamilyInfosByCreator(int isCreator, long u_id) {
        Cursor cursor = null;
        SQLiteDatabase db = null;
        FamilyInfo familyInfo;
        List<FamilyInfo> familyInfoList = new ArrayList<>();
        try {
            db = helper.getReadableDatabase();
            // 0 selects rows whose creator is the logged-in user; any other value selects rows
            // whose creator differs.
            if (0 == isCreator) {
                // The creator value comes from MyApplication while username comes from u_id. For
                // example, with current user 7 and u_id 7, isCreator 1 returns families stored for
                // user 7 that someone else created.
                cursor = db.rawQuery("select * from familyInfo where creator = ? and username = ?", new String[]{MyApplication.getInstance().getU_id() + "", u_id + ""});
            } else {
                cursor = db.rawQuery("select * from familyInfo where creator <> ? and username = ?", new String[]{MyApplication.getInstance().getU_id() + "", u_id + ""});
            }

            while (cursor.moveToNext()) {
                familyInfo = new FamilyInfo();
                familyInfo.setId(cursor.getLong(cursor.getColumnIndex("id")));
                familyInfo.setName(cursor.getString(cursor.getColumnIndex("name")));
                familyInfo.setCreator(cursor.getLong(cursor.getColumnIndex("creator")));
                familyInfo.setCreateTime(cursor.getString(cursor.getColumnIndex("createTime")));
                familyInfo.setStamp(cursor.getString(cursor.getColumnIndex("stamp")));
                familyInfo.setUsername(cursor.getLong(cursor.getColumnIndex("username")));
                familyInfo.setIcon(cursor.getString(cursor.getColumnIndex("icon")));
                familyInfo.setFirmId(cursor.getString(cursor.getColumnIndex("firmId")));

                familyInfo.setAppKey(cursor.getString(cursor.getColumnIndex("appKey")));
                familyInfo.setAppSecret(cursor.getString(cursor.getColumnIndex("appSecret")));
                familyInfo.setPassword(cursor.getString(cursor.getColumnIndex("password")));//密码
                familyInfo.setMnUsername(cursor.getString(cursor.getColumnIndex("mnUsername")));//用户名
                familyInfoList.add(familyInfo);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) cursor.close();
        }
        return familyInfoList;
    }

    /**
     * 查询某个家庭详细信息
     *
     * @return familyInfo  家庭信息
     */
    public FamilyInfo selFamilyInfo(Long id) {
        // Returns null when no row matches or when the query throws.
        Cursor cursor = null;
        SQLiteDatabase db = null;
        FamilyInfo familyInfo = null;
        try {
            db = helper.getReadableDatabase();
            // The owner is taken from MyApplication's current user, not from a parameter.
            cursor = db.rawQuery("select * from familyInfo where id = ? and username = ?", new String[]{id + "", MyApplication.getInstance().getU_id() + ""});
            // Each matching row overwrites familyInfo, so if several rows match, the last one read
            // is returned.
            while (cursor.moveToNext()) {
                familyInfo = new FamilyInfo();
                familyInfo.setId(cursor.getLong(cursor.getColumnIndex("id")));
                familyInfo.setName(cursor.getString(cursor.getColumnIndex("name")));
                familyInfo.setCreator(cursor.getLong(cursor.getColumnIndex("creator")));
                familyInfo.setCreateTime(cursor.getString(cursor.getColumnIndex("createTime")));
                familyInfo.setStamp(cursor.getString(cursor.getColumnIndex("stamp")));
                familyInfo.setUsername(cursor.getLong(cursor.getColumnIndex("username")));
                familyInfo.setIcon(cursor.getString(cursor.getColumnIndex("icon")));
                familyInfo.setFirmId(cursor.getString(cursor.getColumnIndex("firmId")));

                familyInfo.setAppKey(cursor.getString(cursor.getColumnIndex("appKey")));
                familyInfo.setAppSecret(cursor.getString(cursor.getColumnIndex("appSecret")));
                familyInfo.setPassword(cursor.getString(cursor.getColumnIndex("password")));//密码
                familyInfo.setMnUsername(cursor.getString(cursor.getColumnIndex("mnUsername")));//用户名
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) cursor.close();
        }
        return familyInfo;
    }

    /**
     * 删除家庭信息
     *
     * @return 0 成功, 1 失败
     */
    public int delFamilyInfoByIds(List<Long> familyIds, long u_id) {
        // Stays 0 for an empty list, because no statement runs.
        int result = 0;
        SQLiteDatabase db = null;
        try {
            db = helper.getWritableDatabase();
            StringBuilder builder = new StringBuilder();
            // Joins the ids with commas. For example, [3, 8, 15] becomes "3,8,15" and the
            // statement reads id in (3,8,15).
            for (int i = 0; i < familyIds.size(); i++) {
                if (i == 0) {
                    builder.append(familyIds.get(i));
                } else {
                    builder.append("," + familyIds.get(i));
                }
            }
            String familyIdsStr = builder.toString();
            // An empty list gives an empty string, and skipping the statement avoids the invalid
            // clause "in ()".
            if (familyIdsStr != null && !"".equals(familyIdsStr)) {
                // The ids are written into the SQL text itself, and only the username is bound as
                // an argument.
                db.execSQL("delete from familyInfo where id in (" + familyIdsStr + ")  and username = ?", new Object[]{u_id});
            }
        } catch (Exception e) {
            e.printStackTrace();
            result = 1;
        }
        return result;
    }

    /**
     * 删除家庭信息
     *
     * @return 0 成功, 1 失败
     */
    public int delFamilyInfoById(Long familyId, long u_id) {
        int result = 0;
        SQLiteDatabase db = null;
        try {
            db = helper.getWritableDatabase();
            // The id is concatenated into the SQL text. A null familyId yields "id = (null)",
            // which matches no row, so nothing is deleted and 0 is still returned.
            db.execSQL("delete from familyInfo where id = (" + familyId + ")  and username = ?", new Object[]{u_id});
        } catch (Exception e) {
            e.printStackTrace();
            result = 1;
        }
        return result;
    }

    /**
     * 删除家庭信息
     *
     * @return 0 成功, 1 失败
     */
    public int delFamilyInfoByFamilyIds(long familyId, long u_id, String stamp) {
        int result = 0;
        SQLiteDatabase db = null;
        try {
            db = helper.getWritableDatabase();
            // An empty or null stamp deletes the family row for this user unconditionally.
            if (TextUtils.isEmpty(stamp)) {
                db.execSQL("delete from familyInfo where  id=? and username = ?", new Object[]{familyId, u_id});
            } else {
                // Otherwise the row is deleted only when its stored stamp compares below the given
                // one. A row whose stamp is equal or greater is kept, and 0 is still returned.
                db.execSQL("delete from familyInfo where stamp < ? and id=? and username = ?", new Object[]{stamp, familyId, u_id});
            }
        } catch (Exception e) {
            e.printStackTrace();
            result = 1;
        }
        return result;
    }

    /**
     * 根据用户名和家庭id查询戳信息
     *
     * @return stamp  时间戳
     */
    public String selFamilyInfoTimestamp(long u_id,long familyId) {
        Cursor cursor = null;
        SQLiteDatabase db = helper.getReadableDatabase();
        // Returned unchanged only if the query throws before a row is read.
        String stamp = "0";
        try {
            // An aggregate with no GROUP BY always yields exactly one row; when no family matches,
            // MAX gives NULL and getString returns null.
            cursor = db.rawQuery("select MAX(stamp) as stamp from familyInfo where username = ? and id=?", new String[]{u_id + "",familyId+""});
            while (cursor.moveToNext()) {
                stamp = cursor.getString(cursor.getColumnIndex("stamp"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) cursor.close();
        }
        // Turns both that null and an empty stamp into "0", so callers always get a non-empty
        // string.
        if (TextUtils.isEmpty(stamp)) {
            stamp = "0";
        }
        return stamp;
    }

    /**
     * 删除家庭信息
     *
     * @return 0 成功, 1 失败
     */
    public int delDeviceInfoById(Long familyId) {
        int result = 0;
        SQLiteDatabase db = null;
        try {
            db = helper.getWritableDatabase();
            // Both the id and the current user from MyApplication are bound as arguments, so only
            // this user's copy of the family is removed.
            db.execSQL("delete from familyInfo where id=?  and username = ? ", new Object[]{familyId, MyApplication.getInstance().getU_id()});
        } catch (Exception e) {
            e.printStackTrace();
            result = 1;
        }
        return result;
    }

    /**
     * 删除家庭及其关联的房间、成员、设备、场景、联动、布防和定时信息
     *
     * @return 0 成功, 1 失败
     */
    public int delDeviceInfoByMac(Long familyId) {
        // Each statement commits on its own. A failure partway through returns 1, and the tables
        // already cleared stay cleared.
        int result = 0;
        SQLiteDatabase db = null;
        try {
            db = helper.getWritableDatabase();
            // The family row goes first, then the room, member, device, scene, linkage, deploy and
            // timing rows that carry this familyId for the same user.
            db.execSQL("delete from familyInfo where id=?  and username = ?", new Object[]{familyId, MyApplication.getInstance().getU_id()});
            db.execSQL("delete from roomInfo where familyId=?  and username = ?", new Object[]{familyId, MyApplication.getInstance().getU_id()});
            db.execSQL("delete from memberInfo where familyId=?  and username = ?", new Object[]{familyId, MyApplication.getInstance().getU_id()});
            db.execSQL("delete from familyDevice where familyId=?  and username = ?", new Object[]{familyId, MyApplication.getInstance().getU_id()});
            db.execSQL("delete from multiScene where familyId=?  and username = ?", new Object[]{familyId, MyApplication.getInstance().getU_id()});
            db.execSQL("delete from multiLinkage where familyId=?  and username = ?", new Object[]{familyId, MyApplication.getInstance().getU_id()});
            db.execSQL("delete from deploy where familyId=?  and username = ?", new Object[]{familyId, MyApplication.getInstance().getU_id()});
            db.execSQL("delete from timing where familyId=?  and username = ?", new Object[]{familyId, MyApplication.getInstance().getU_id()});
        } catch (Exception e) {
            e.printStackTrace();
            result = 1;
        }
        return result;
    }
}
