/*
 * Stores and reads room records in the local SQLite table "roomInfo", where every row is scoped by
 * a family id and a username column, so rooms of several families and users share one table. Each
 * method opens its database through the DBHelper singleton held in the constructor. The update
 * methods insert or update by room id and user. New rooms get an orderNumber from selRoomInfoSize,
 * so they sort after existing ones in selRoomInfos. The sync pair works by stamp:
 * selRoomInfoTimestamp gives the newest stamp of a family, and the stamp variant of
 * delRoomInfoByFamilyIds drops rows older than a given stamp. The int-returning write methods
 * report 0 for success and 1 for failure.
 */
package cc.belrania.lhzj.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import cc.belrania.lhzj.MyApplication;
import cc.belrania.lhzj.bean.RoomInfo;
import cc.belrania.lhzj.db.DBHelper;

import com.blankj.utilcode.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class RoomInfoDao {

    public RoomInfoDao(Context context) {
        helper = DBHelper.getInstance(context);
    }

    /**
     * Shared helper from DBHelper.getInstance; every query in this class goes through it.
     */
    private DBHelper helper;

    /**
     * 添加房间信息
     *
     * @param roomInfo
     * @return
     */
    public int insRoomInfo(RoomInfo roomInfo) {
        // Starts at 1, so an exception thrown during the insert still returns failure; only a
        // successful insert changes it to 0.
        int result = 1;
        SQLiteDatabase db = helper.getReadableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("id", roomInfo.getId());
        cv.put("name", roomInfo.getName());
        cv.put("familyId", roomInfo.getFamilyId());
        cv.put("creator", roomInfo.getCreator());
        cv.put("stamp", roomInfo.getStamp());
        cv.put("orderNumber", roomInfo.getOrderNumber());
        // The single insert keeps the username stored in the bean, while the batch insert below
        // uses the app's current user instead.
        cv.put("username", roomInfo.getUsername());

        try {
            // SQLiteDatabase.insert returns the new row id, or -1 when the row could not be
            // inserted, so a negative value means failure.
            if ((int) db.insert("roomInfo", null, cv) < 0) {
                result = 1;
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
     * 批量添加房间信息
     *
     * @param roomInfos
     */
    public void insRoomInfos(List<RoomInfo> roomInfos) {

        SQLiteDatabase db = helper.getWritableDatabase();
        db.beginTransaction();
        // One ContentValues is reused for every room; all seven keys are put again on each pass,
        // so each insert carries only the current room's values.
        ContentValues values = new ContentValues();
        for (RoomInfo roomInfo : roomInfos) {

            values.put("id", roomInfo.getId());
            values.put("name", roomInfo.getName());
            values.put("familyId", roomInfo.getFamilyId());
            values.put("creator", roomInfo.getCreator());
            values.put("stamp", roomInfo.getStamp());
            values.put("orderNumber", roomInfo.getOrderNumber());
            // The owner column comes from the currently logged-in user in MyApplication, not from
            // the RoomInfo bean.
            values.put("username", MyApplication.getInstance().getU_id());

            db.insert("roomInfo", null, values);
        }
        // All inserts are committed together at endTransaction; rows are inserted one by one, but
        // the batch becomes visible only after this point.
        db.setTransactionSuccessful();
        db.endTransaction();

    }

    /**
     * 查询roomInfo的总数
     *
     * @param familyId
     * @param username
     * @return
     */
    public int selRoomInfoSize(Long familyId, Long username) {
        int sa = 0;
        Cursor cursor = null;

        try {
            SQLiteDatabase db = helper.getReadableDatabase();
            // count(*) always yields exactly one row, even when no room matches the family and
            // user.
            cursor = db.rawQuery("select count(*) as number from roomInfo where familyId = ? and username = ?", new String[]{familyId + "", username + ""});

            if (cursor.moveToFirst()) {
                sa = cursor.getInt(0);
                // Returns the count plus one. For example, 3 stored rooms give 4, which the update
                // methods use as the orderNumber of a newly added room. If the query throws, the
                // method returns 0.
                sa++;
            }

        } catch (Exception e) {
            e.printStackTrace();

        } finally {

            if (cursor != null) {
                cursor.close();
            }
        }
        return sa;
    }


    /**
     * 批量修改房间信息
     *
     * @param roomInfos
     */
    public int updateRoomInfos(List<RoomInfo> roomInfos, long username) {
        // Stays 1 when the list is empty, because only a processed room sets it to 0. An empty
        // batch therefore reports failure.
        int Result = 1;
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            db = helper.getWritableDatabase();
            db.beginTransaction();
            int size = 0;
            for (RoomInfo roomInfo : roomInfos) {
                // The previous room's lookup cursor is closed before the variable is reused; the
                // last cursor is closed in finally.
                if (cursor != null) {
                    cursor.close();
                }
                //查询对应id是否存在
                cursor = db.rawQuery("select * from roomInfo where id = ? and username = ?", new String[]{roomInfo.getId() + "", username + ""});

                if (cursor.moveToFirst()) {
                    //存在则修改

                    ContentValues cv = new ContentValues();
                    long id = roomInfo.getId();//取出id
                    cv.put("id", id);
                    cv.put("name", roomInfo.getName());
                    cv.put("familyId", roomInfo.getFamilyId());
                    cv.put("creator", roomInfo.getCreator());
                    cv.put("stamp", roomInfo.getStamp());
                    // An orderNumber of 0 in the bean means "no order given", so the column is
                    // left out and the stored order is kept.
                    if (roomInfo.getOrderNumber() != 0) {
                        cv.put("orderNumber", roomInfo.getOrderNumber());
                    }
                    cv.put("username", username);
                    // Matches on the same id and username as the lookup, so only this user's copy
                    // of the room is changed.
                    db.update("roomInfo", cv, "id = ? and username = ?", new String[]{roomInfo.getId() + "", username + ""});
                } else {
                    //不存在则向该家庭添加该房间
                    size = selRoomInfoSize(roomInfo.getFamilyId(), username);
                    ContentValues cv = new ContentValues();
                    cv.put("id", roomInfo.getId());
                    cv.put("name", roomInfo.getName());
                    cv.put("familyId", roomInfo.getFamilyId());
                    cv.put("creator", roomInfo.getCreator());
                    cv.put("stamp", roomInfo.getStamp());
                    cv.put("orderNumber", size);
                    cv.put("username", username);
                    db.insert("roomInfo", null, cv);

                }

                //每处理完一个房间即记为成功
                Result = 0;
            }
            // Reached only if every room was written without an exception; otherwise
            // endTransaction in finally discards the whole batch.
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
            Result = 1;

        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                // The transaction is marked successful only after every room is written, so an
                // exception rolls back the whole batch.
                db.endTransaction();
            }
        }
        return Result;
    }

    /**
     * 修改房间
     *
     * @param roomInfo
     * @return
     */
    public int updateRoomInfo(RoomInfo roomInfo, long username) {
        // Returns 0 whether the room was updated or inserted, and 1 only if an exception occurs.
        // There is no transaction here, so the lookup and the write are separate steps.
        int Result = 0;
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            db = helper.getWritableDatabase();

            //查询对应id是否存在
            cursor = db.rawQuery("select * from roomInfo where id = ? and username = ?", new String[]{roomInfo.getId() + "", username + ""});
            //查询不到则添加，查得到则修改
            if (cursor.moveToFirst()) {
                //存在则修改
                ContentValues cv = new ContentValues();
                cv.put("id", roomInfo.getId());
                cv.put("name", roomInfo.getName());
                cv.put("familyId", roomInfo.getFamilyId());
                cv.put("creator", roomInfo.getCreator());
                cv.put("stamp", roomInfo.getStamp());
                // Same rule as the batch version: 0 keeps the existing orderNumber.
                if (roomInfo.getOrderNumber() != 0) {
                    cv.put("orderNumber", roomInfo.getOrderNumber());
                }
                cv.put("username", username);
                db.update("roomInfo", cv, "id = ? and username = ?", new String[]{roomInfo.getId() + "", username + ""});
            } else {
                // The new room is placed after the family's current rooms. For example, with 2
                // rooms it gets orderNumber 3.
                int size = selRoomInfoSize(roomInfo.getFamilyId(), username);
                //不存在则添加
                ContentValues cv = new ContentValues();
                cv.put("id", roomInfo.getId());
                cv.put("name", roomInfo.getName());
                cv.put("familyId", roomInfo.getFamilyId());
                cv.put("creator", roomInfo.getCreator());
                cv.put("stamp", roomInfo.getStamp());
                cv.put("orderNumber", size);
                cv.put("username", username);
                db.insert("roomInfo", null, cv);

            }

            Result = 0;
        } catch (Exception e) {
            e.printStackTrace();
            Result = 1;

        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return Result;

    }

    /**
     * 查询房间名称（居室名称）
     *
     * @return
     */
    public String selRoomInfoName(long id, long familyId, long username) {
        String sa = null;
        Cursor cursor = null;
        try {
            SQLiteDatabase db = helper.getReadableDatabase();
            cursor = db.rawQuery("select name from roomInfo where id = ? and familyId = ? and username = ?", new String[]{id + "", familyId + "", username + ""});
            // If several rows match, the last one's name wins; when none match, null is returned.
            while (cursor.moveToNext()) {
                sa = cursor.getString(cursor.getColumnIndex("name"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return sa;
    }

    /**
     * 查询家庭下所有的房间信息
     *
     * @return
     */
    public ArrayList<RoomInfo> selRoomInfos(long familyId, long username) {
        ArrayList<RoomInfo> list = new ArrayList<>();
        Cursor cursor = null;
        try {
            SQLiteDatabase db = helper.getReadableDatabase();
            // Sorting by orderNumber gives the display order that the insert paths assign with
            // selRoomInfoSize.
            cursor = db.rawQuery("select * from roomInfo where familyId = ? and username = ? order by orderNumber ASC ", new String[]{familyId + "", username + ""});
            while (cursor.moveToNext()) {
                RoomInfo roomInfo = new RoomInfo();
                roomInfo.setId(cursor.getLong(cursor.getColumnIndex("id")));
                roomInfo.setName(cursor.getString(cursor.getColumnIndex("name")));
                roomInfo.setCreator(cursor.getLong(cursor.getColumnIndex("creator")));
                roomInfo.setFamilyId(cursor.getLong(cursor.getColumnIndex("familyId")));
                roomInfo.setStamp(cursor.getString(cursor.getColumnIndex("stamp")));
                // The columns are read by name, so the field order of the table does not matter
                // here.
                roomInfo.setOrderNumber(cursor.getInt(cursor.getColumnIndex("orderNumber")));
                roomInfo.setUsername(cursor.getLong(cursor.getColumnIndex("username")));
                list.add(roomInfo);

            }
        } catch (Exception e) {
            e.printStackTrace();

        } finally {
            if (cursor != null) {
                cursor.close();
            }

        }

        return list;
    }

    /**
     * 根据familyid将房间全部删除
     */
    public int delRoomInfoByFamilyIds(List<Long> familyIds, long username) {
        boolean flag = false;
        try {
            SQLiteDatabase db = helper.getWritableDatabase();
            StringBuilder stringBuilder = new StringBuilder();
            // Joins the ids with commas, e.g. [3, 7] becomes "3,7", which gives "familyId in
            // (3,7)" in the delete below.
            for (int i = 0; i < familyIds.size(); i++) {
                if (i == 0) {
                    stringBuilder.append(familyIds.get(i));
                } else {
                    stringBuilder.append("," + String.valueOf(familyIds.get(i)));
                }
            }
            String ids = stringBuilder.toString();

            // An empty list builds an empty string, so no delete runs and 0 is returned.
            if (ids != null && !"".equals(ids)) {
                db.execSQL("delete from roomInfo where familyId in (" + ids + ")" + " " + " and username = ?", new Object[]{username});
            }
        } catch (Exception e) {
            e.printStackTrace();
            flag = true;
        }
        // Reports only whether an exception occurred; the number of deleted rows is not returned.
        return flag ? 1 : 0;
    }

    /**
     * 根据familyid将房间删除
     */
    public int delRoomInfoByFamilyIds(long familyId, long username, String stamp) {
        boolean flag = false;
        try {
            SQLiteDatabase db = helper.getWritableDatabase();


            // A null or empty stamp removes every room of the family for this user. Otherwise only
            // rows whose stamp compares lower than the given one are removed, keeping rows that
            // are at least as new.
            if (TextUtils.isEmpty(stamp)) {
                db.execSQL("delete from roomInfo where  familyId=? and username = ?", new Object[]{familyId, username});
            } else {
                db.execSQL("delete from roomInfo where stamp < ?" + " " + "and familyId=? and username = ?", new Object[]{stamp, familyId, username});

            }


        } catch (Exception e) {
            e.printStackTrace();
            flag = true;
        }
        return flag ? 1 : 0;
    }


    /**
     * 查询最新的时间戳
     */
    public String selRoomInfoTimestamp(long username, long familyId) {
        SQLiteDatabase db = helper.getReadableDatabase();
        Cursor cursor = null;
        // "0" is the value for "no rooms yet".
        String time = "0";
        try {
            // MAX over the stamp column picks the newest stamp stored for this user and family.
            cursor = db.rawQuery("select MAX(stamp) as stamp from roomInfo where username = ? and familyId=?", new String[]{username + "", familyId + ""});

            while (cursor.moveToNext()) {
                time = cursor.getString(cursor.getColumnIndex("stamp"));
            }

        } catch (Exception e) {
            e.printStackTrace();

        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // MAX over zero rows returns one NULL row, so getString gives null; this resets it to "0",
        // as an exception would also leave it.
        if (TextUtils.isEmpty(time)) {
            time = "0";
        }
        return time;
    }

    /**
     * 将房间删除
     *
     * @param roomInfoIds
     * @param username
     * @return
     */

    public int delRoomInfoByIds(List<Long> roomInfoIds, long username, long familyId) {
        boolean flag = false;
        try {
            SQLiteDatabase db = helper.getWritableDatabase();
            StringBuilder stringBuilder = new StringBuilder();
            // Same comma join as the family-id delete: [5, 9] gives "id in (5,9)", still limited
            // to the given family and user.
            for (int i = 0; i < roomInfoIds.size(); i++) {
                if (i == 0) {
                    stringBuilder.append(roomInfoIds.get(i));
                } else {
                    stringBuilder.append("," + String.valueOf(roomInfoIds.get(i)));
                }
            }
            String ids = stringBuilder.toString();

            // An empty id list skips the delete and returns 0.
            if (ids != null && !"".equals(ids)) {
                db.execSQL("delete from roomInfo where id in (" + ids + ")" + " and " + "familyId=? and username = ?", new Object[]{familyId, username});
            }
        } catch (Exception e) {
            e.printStackTrace();
            flag = true;
        }
        return flag ? 1 : 0;

    }

    /**
     * 将房间删除
     *
     * @param roomInfoId
     * @param username
     * @return
     */

    public int delRoomInfoById(Long roomInfoId, long username, long familyId) {
        boolean flag = false;
        try {
            SQLiteDatabase db = helper.getWritableDatabase();
            // The id is written into the statement text, while family and user are bound. A null
            // roomInfoId becomes "id = (null)", which matches no row.
            db.execSQL("delete from roomInfo where id = (" + roomInfoId + ")" + " and " + "familyId=? and username = ?", new Object[]{familyId, username});

        } catch (Exception e) {
            e.printStackTrace();
            flag = true;
        }
        return flag ? 1 : 0;
    }


    /**
     * Renames a room; only the name column is written, matched by room id and user, across all
     * families.
     */
    public int upDateRoomInfo(Long roomId, long username, String roomName) {
        SQLiteDatabase db = helper.getWritableDatabase();
        int result = 1;
        try {

            ContentValues cv = new ContentValues();
            cv.put("name", roomName);
            // update returns the number of changed rows.
            int lines = db.update("roomInfo", cv, "id = ? and username = ? ", new String[]{roomId + "", username + ""});
            // Success needs at least one matching row. An unknown room id returns 1, just like an
            // exception.
            if (lines > 0)
                result = 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;

    }

    /**
     * 将家庭下的房间删除
     */

    public int delRoomInfo(Long familyId, Long roomInfoId) {
        boolean flag = false;
        try {
            SQLiteDatabase db = helper.getWritableDatabase();
            // The user is taken from the app's current login, not passed in by the caller.
            db.execSQL("delete from roomInfo where familyId=? and id = ? and username = ?", new Object[]{familyId, roomInfoId, MyApplication.getInstance().getU_id()});
        } catch (Exception e) {
            e.printStackTrace();
            flag = true;
        }

        return flag ? 1 : 0;
    }


}
