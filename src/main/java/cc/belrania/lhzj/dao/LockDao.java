/*
 * Reads and writes device records in the SQLite tables familyDevice and lock, always going through
 * the DBHelper instance obtained in the constructor. Every query is scoped by an id and by
 * username and/or familyId. Those values are passed in, or for the rename, room, and single-delete
 * methods taken from MyApplication. Write methods return 0 for success and 1 for failure, and
 * exceptions are caught and printed rather than thrown. updateLocks upserts a batch of devices
 * inside one transaction, and selLockTimestamp returns the newest stamp so that a caller can
 * compare it against remote data.
 */
package cc.belrania.lhzj.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import cc.belrania.lhzj.MyApplication;
import cc.belrania.lhzj.bean.Lock;
import cc.belrania.lhzj.db.DBHelper;

import java.util.List;

public class LockDao {
    /**
     * Shared database helper; every method opens its own readable or writable database from it.
     */
    private DBHelper helper;

    public LockDao(Context context) {
        helper = DBHelper.getInstance(context);
    }

    /**
     * Returns null when no row matches or when the query throws. Only sysId and deviceSn are
     * filled from the id and deviceMac columns.
     */
    public Lock selLock(Long sysId,Long username) {
        // 游标
        Cursor cursor = null;
        Lock login = null;
        try {
            cursor = helper.getReadableDatabase().rawQuery("select * from familyDevice where id = ?  and username = ?",
                    new String[]{sysId + "",username+""});
            // If several rows match, each one replaces the previous object, so the last row read
            // is returned.
            while (cursor.moveToNext()) {
                login = new Lock();
                login.setSysId(cursor.getLong(cursor.getColumnIndex("id")));
                login.setDeviceSn(cursor.getString(cursor.getColumnIndex("deviceMac")));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return login;
    }

    /**
     * 插入或更新
     * @param locks
     * @return
     */
    public int updateLocks(List<Lock> locks,long familyId,long username) {
        SQLiteDatabase database = null;
        Cursor cursor = null;
        // Stays 1 if the list is empty, so an empty batch is reported as failure even though
        // nothing is written.
        int count = 1;
        try {
            // 获取可写的数据库对象
            database = helper.getWritableDatabase();
            database.beginTransaction();  //手动设置开始事务
            for (Lock log : locks) {
                // A new cursor is opened on each pass, so the previous one is closed first; the
                // last one is closed in finally.
                if (cursor != null) {
                    cursor.close();
                }
                // 条件语句后面的参数会自动填充到前面的占位符中
                //先查询，查询有无当前数据
                cursor = database.rawQuery("select * from familyDevice where id = ? and familyId = ?"
                        + " and username = ?", new String[]{log.getSysId() +"",familyId+"",username+""});
                // Existence is checked with the same id, familyId and username triple used as the
                // update's WHERE clause, so the update touches exactly the row that was found.
                if (cursor.moveToFirst()) {
                    //有就更新数据
                    ContentValues values = new ContentValues();
                    values.put("id", log.getSysId());
                    values.put("deviceName", log.getDeviceName());
                    values.put("deviceType", log.getDeviceType());
                    values.put("modelId", log.getModelId());
                    values.put("isOnline", log.getIsOnline());
                    values.put("deviceMac", log.getDeviceSn());
                    values.put("roomId", log.getRoomId());
                    values.put("roomName", log.getRoomName());
                    values.put("stamp", log.getStamp());
                    values.put("dataFlag", log.getDataFlag());
                    values.put("familyId", familyId);
                    values.put("username", username);
                    database.update("familyDevice",values,"id = ? and familyId = ?"
                                    +" and username = ?",new String[]{log.getSysId() +"",familyId+"",username+""});
                } else {
                    ContentValues values = new ContentValues();
                    values.put("id", log.getSysId());
                    values.put("deviceName", log.getDeviceName());
                    values.put("deviceType", log.getDeviceType());
                    values.put("modelId", log.getModelId());
                    values.put("isOnline", log.getIsOnline());
                    values.put("deviceMac", log.getDeviceSn());
                    values.put("roomId", log.getRoomId());
                    values.put("roomName", log.getRoomName());
                    values.put("stamp", log.getStamp());
                    values.put("dataFlag", log.getDataFlag());
                    values.put("familyId", familyId);
                    values.put("username", username);
                    database.insert("familyDevice",null,values);
                }
                // Reset on each successful pass; any exception later in the loop sets it back to
                // 1.
                count = 0;
            }
            database.setTransactionSuccessful();   //设置事务处理成功，不设置会自动回滚不提交
        } catch (Exception e) {
            e.printStackTrace();
            // The commit flag is never set on this path, so endTransaction below discards every
            // insert and update from the batch.
            count = 1;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (database != null) {
                // Must pair with beginTransaction even on failure, otherwise the database is left
                // inside an open transaction.
                database.endTransaction();        //结束事务
            }
        }
        return count;
    }
    public String selLockTimestamp(long username,long familyId) {
        final SQLiteDatabase database = helper.getReadableDatabase();
        //查询
        Cursor cursor = null;
        // MAX over no rows still yields one row whose value is NULL, so getString gives null. The
        // isEmpty check below turns that, or an empty string, into "0".
        String timestamp="0";
        try {
            cursor = database.rawQuery("select MAX(stamp) as stamp from lock where username = ? and familyId=?",
                    new String[]{username+"",familyId+""});
            while (cursor.moveToNext()) {
                timestamp = cursor.getString(cursor.getColumnIndex("stamp"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();
        }
        // Example: with no matching lock rows the method returns "0"; with stamps 100 and 250 it
        // returns "250".
        if(TextUtils.isEmpty(timestamp)){
            return "0";
        }else {
            return timestamp;
        }
    }
    /**
     * 更新
     * @param id
     * @param newName
     * @return
     */
    public int upDateLockName(Long id, String newName) {
        SQLiteDatabase database = helper.getWritableDatabase();
        int count = 1;
        try {
            ContentValues cv = new ContentValues();
            cv.put("deviceName", newName);
            // The user id comes from the application singleton, so a rename only affects rows
            // owned by the current user.
            int num = database.update("familyDevice", cv, "id = ? and username = ? ",
                        new String[]{id + "",MyApplication.getInstance().getU_id()+""});
            // Zero updated rows, meaning no matching id for this user, is reported as failure (1)
            // even though no exception occurred.
            if (num > 0) {
                count = 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return count;
    }
    public int upDateLockRoomId(Long id, String newId,String newName) {
        SQLiteDatabase database = helper.getWritableDatabase();
        int count = 1;
        try {
            ContentValues cv = new ContentValues();
            cv.put("roomId", newId);
            cv.put("roomName", newName);
            // Same contract as upDateLockName: 0 only when at least one row for the current user
            // was changed.
            int num = database.update("familyDevice",cv,"id = ? and username = ?",
                    new String[]{id+"",MyApplication.getInstance().getU_id()+""});
            if(num>0){
                count = 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return count;
    }

    /**
     * 删除
     * @param ids
     * @return
     */
    public int delLockfoByIds(List<Long> ids,long username,long familyId) {
        SQLiteDatabase database = null;
        int count = 0;
        try {
            database = helper.getWritableDatabase();
             StringBuilder idsSB = new StringBuilder();
            // Joins the ids with commas, for example [3, 7] becomes "3,7", which is spliced into
            // "id in (3,7)". Only familyId and username are bound as parameters.
            for(int i=0;i<ids.size();i++){
                if(i==0){
                    idsSB.append(ids.get(i));
                }else {
                    idsSB.append(","+String.valueOf(ids.get(i)));
                }
            }

            String strIds = idsSB.toString();
            // An empty id list produces an empty string, so no statement runs and the method
            // returns 0.
            if(strIds!=null&&!"".equals(strIds)){
                String sql = "delete from lock where id in ("+strIds+") and familyId=? and username = ?";
                database.execSQL(sql,new Object[]{familyId,username});
            }

        } catch (Exception e) {
            e.printStackTrace();
            count = 1;
        }
        return count;
    }
    /**
     * 删除
     * @param familyId
     * @return
     */
    public int delLockByFamilyIds(long familyId,long username,String time) {
        SQLiteDatabase database = null;
        int count = 0;
        try {
            database = helper.getWritableDatabase();
            // Without a time bound, every lock row for this family and user is removed; otherwise
            // only rows whose stamp is below the given time are removed.
            if(TextUtils.isEmpty(time)){
                String sql = "delete from lock where familyId=? and username = ?";
                database.execSQL(sql,new Object[]{familyId,username});
            }else {
                String sql = "delete from lock where stamp < ? and familyId=? and username = ?";
                database.execSQL(sql,new Object[]{time,familyId,username});
            }
        } catch (Exception e) {
            e.printStackTrace();
            count = 1;
        }
        return count;
    }
    /**
     * 删除
     * @param id
     * @return
     */
    public int delLockByIds(long id) {
        SQLiteDatabase database = null;
        int count = 0;
        try {
            database = helper.getWritableDatabase();
            String sql = "delete from familyDevice where id = ? and familyId=? and username = ?";
            // familyId and username are read from the application singleton rather than passed in,
            // so the delete is limited to the current user's current family.
            database.execSQL(sql,new Object[]{id, MyApplication.getInstance().getFamilyId(),MyApplication.getInstance().getU_id()});
        } catch (Exception e) {
            e.printStackTrace();
            count = 1;
        }
        return count;
    }
}
