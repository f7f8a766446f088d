/*
 * Reads and writes rows of the multiLinkage table, with every query and change limited to one
 * familyId and username pair. The two query methods turn rows into MultiScene list items or a
 * single MultiLinkage. updateMultiLinkages inserts or updates a whole batch inside one
 * transaction, and the other writers change onOff or flag on one row, or delete rows by id list or
 * by stamp cutoff. Errors are caught and printed rather than thrown. Each int-returning method
 * reports 0 for success and 1 for a caught failure.
 */
package cc.belrania.lhzj.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import cc.belrania.lhzj.MyApplication;
import cc.belrania.lhzj.bean.MultiLinkage;
import cc.belrania.lhzj.bean.MultiScene;
import cc.belrania.lhzj.db.DBHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 多联动数据库
 */
public class MultiLinkageDao {
    /**
     * Set once in the constructor from DBHelper.getInstance, and every method opens its readable
     * or writable database through it.
     */
    private DBHelper dbHelper;

    public MultiLinkageDao(Context context) {
        dbHelper = DBHelper.getInstance(context);
    }

    /**
     * 查询多联动
     */
    public ArrayList<MultiScene> selLinkagesec(Long familyId, Long usernmae, int flag) {
        ArrayList<MultiScene> dnList = new ArrayList<>();
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            db = dbHelper.getReadableDatabase();
            // A flag of 0 returns all rows, with the newest stamp first. Any other value returns
            // only rows whose stored flag is 1, with no ordering, so passing 2 still filters on
            // flag = 1.
            if (flag == 0)
                cursor = db.rawQuery("select * from multiLinkage where familyId = ? and username = ? " +
                        "order by stamp desc", new String[]{"" + familyId, "" + usernmae});
            else
                cursor = db.rawQuery("select * from multiLinkage where familyId = ? and username = ? and flag = 1", new String[]{"" + familyId, "" + usernmae});
            // Each row becomes a MultiScene filled through its linkage-specific setters, so the
            // result can share a list type with scene items.
            while (cursor.moveToNext()) {
                MultiScene item = new MultiScene();
                item.setMultiLinkageId(cursor.getLong(cursor.getColumnIndex("id")));
                item.setMultiLinkageName(cursor.getString(cursor.getColumnIndex("name")));
                item.setImage(cursor.getString(cursor.getColumnIndex("icon")));
                item.setOnOff(cursor.getInt(cursor.getColumnIndex("onOff")));
                item.setFamilyId(cursor.getLong(cursor.getColumnIndex("familyId")));
                item.setUsername(cursor.getLong(cursor.getColumnIndex("username")));
                // Every linkage item gets expand 1, while MultiSceneDao.selMultiScenes sets 0 on
                // its scene items.
                item.setExpand(1);
                dnList.add(item);
            }
        } catch (Exception e) {
            // After a failure, the rows already read stay in the list and are returned, so an
            // error can look like a short result.
            e.printStackTrace();
        } finally {
            // Only the cursor is closed here; the database object is left open.
            if (cursor != null) {
                cursor.close();
            }
        }
        return dnList;
    }

    /**
     * 根据id查询多联动
     */
    public MultiLinkage selMultiLinkage(Long id, Long familyId, Long usernmae) {
        SQLiteDatabase db = null;
        Cursor cursor = null;
        MultiLinkage multiLinkage = null;
        try {
            db = dbHelper.getReadableDatabase();
            cursor = db.rawQuery("select * from multiLinkage where id = ? and familyId = ? and username = ?", new String[]{id + "", familyId + "", usernmae + ""});
            // If more than one row matches, each one replaces the last and the final row wins. If
            // none match, the method returns null.
            while (cursor.moveToNext()) {
                multiLinkage = new MultiLinkage();
                multiLinkage.setId(cursor.getLong(cursor.getColumnIndex("id")));
                multiLinkage.setName(cursor.getString(cursor.getColumnIndex("name")));
                multiLinkage.setIcon(cursor.getString(cursor.getColumnIndex("icon")));
                multiLinkage.setOnOff(cursor.getInt(cursor.getColumnIndex("onOff")));
                multiLinkage.setLogicType(cursor.getString(cursor.getColumnIndex("logicType")));
                multiLinkage.setCreator(cursor.getString(cursor.getColumnIndex("creator")));
                multiLinkage.setFlag(cursor.getInt(cursor.getColumnIndex("flag")));
                multiLinkage.setStamp(cursor.getString(cursor.getColumnIndex("stamp")));
                multiLinkage.setFamilyId(cursor.getLong(cursor.getColumnIndex("familyId")));
                multiLinkage.setUsername(cursor.getLong(cursor.getColumnIndex("username")));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return multiLinkage;
    }

    /**
     * 更新多联动
     */
    public void updateMultiLinkages(List<MultiLinkage> multiLinkages, long familyId, long username) {
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            db = dbHelper.getWritableDatabase();
            // All inserts and updates in the batch are committed together. An exception skips
            // setTransactionSuccessful, so endTransaction rolls back the whole batch.
            db.beginTransaction();
            for (MultiLinkage multiLinkage : multiLinkages) {
                // This lookup on id, familyId and username decides per item whether to update an
                // existing row or insert a new one.
                cursor = db.rawQuery("select * from multiLinkage where id = ? and familyId = ? and username = ?", new String[]{multiLinkage.getId() + "", familyId + "", username + ""});
                if (cursor.moveToFirst()) {
                    // The update branch does not write flag, so the locally stored flag of an
                    // existing row is kept; only new rows take the item's flag.
                    ContentValues values = new ContentValues();
                    values.put("id", multiLinkage.getId());
                    values.put("name", multiLinkage.getName());
                    values.put("icon", multiLinkage.getIcon());
                    values.put("onOff", multiLinkage.getOnOff());
                    values.put("logicType", multiLinkage.getLogicType());
                    values.put("creator", multiLinkage.getCreator());
                    values.put("stamp", multiLinkage.getStamp());
                    // The familyId and username come from the method arguments and override any
                    // values carried on the item.
                    values.put("familyId", familyId);
                    values.put("username", username);
                    db.update("multiLinkage", values, "id = ? and familyId = ? and username = ?", new String[]{multiLinkage.getId() + "", familyId + "", username + ""});
                } else {
                    ContentValues values = new ContentValues();
                    values.put("id", multiLinkage.getId());
                    values.put("name", multiLinkage.getName());
                    values.put("icon", multiLinkage.getIcon());
                    values.put("onOff", multiLinkage.getOnOff());
                    values.put("logicType", multiLinkage.getLogicType());
                    values.put("creator", multiLinkage.getCreator());
                    values.put("flag", multiLinkage.getFlag());
                    values.put("stamp", multiLinkage.getStamp());
                    values.put("familyId", familyId);
                    values.put("username", username);
                    db.insert("multiLinkage", null, values);
                }
                // Closes each lookup cursor before the next iteration replaces it. The finally
                // block covers a cursor left open when an exception interrupts the loop.
                cursor.close();
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            // db is null only when getWritableDatabase threw, in which case no transaction was
            // started and none must be ended.
            if (db != null) {
                db.endTransaction();
            }
        }
    }

    /**
     * 更新多联动状态
     */
    public int updateMultiLinkageonOff(int onoff, String id) {
        // This call is outside the try, so an exception from opening the database reaches the
        // caller instead of producing result 1.
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        int result = 1;
        try {
            ContentValues values = new ContentValues();
            values.put("onOff", onoff);
            // Scoped to the family and user currently held by MyApplication. update returns the
            // number of rows changed, so when no row matches it returns 0 and the method still
            // reports 0.
            if (db.update("multiLinkage", values, "id = ? and familyId = ? and username = ? "
                    , new String[]{id, "" + MyApplication.getInstance().getFamilyId(), MyApplication.getInstance().getU_id() + ""}) >= 0) {
                result = 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 更新多联动flag
     */
    public int updateLinkageFlag(int flag, String id) {
        // Same scoping and return rule as updateMultiLinkageonOff, applied to the flag column.
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        int result = 1;
        try {
            ContentValues values = new ContentValues();
            values.put("flag", flag);
            if (db.update("multiLinkage", values, "id = ? and familyId = ? and username = ? "
                    , new String[]{id, "" + MyApplication.getInstance().getFamilyId(), MyApplication.getInstance().getU_id() + ""}) >= 0) {
                result = 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 根据id删除多联动
     */
    public int delMultiLinkageByIds(List<Long> multiLinkageId, long username, long familyId) {
        int result = 0;
        try {
            SQLiteDatabase mDb = dbHelper.getWritableDatabase();

            StringBuilder multiLinkageDNStr = new StringBuilder();

            // Joins the ids into a comma list. For example, [5, 7, 9] becomes "5,7,9", which the
            // statement uses as id in (5,7,9).
            for (int i = 0; i < multiLinkageId.size(); i++) {
                if (i == 0) {
                    multiLinkageDNStr.append(multiLinkageId.get(i));
                } else {
                    multiLinkageDNStr.append("," + String.valueOf(multiLinkageId.get(i)));
                }
            }
            String id = multiLinkageDNStr.toString();
            // An empty list yields an empty string, so no statement runs and the method returns 0.
            if (id != null && !"".equals(id)) {
                mDb.execSQL("delete from multiLinkage where id in (" + id + ") and familyId=? and username = ?",
                        new Object[]{familyId, username});
            }
        } catch (Exception exception) {
            // Any failure, including a null list, reports 1.
            result = 1;
            exception.printStackTrace();
        }
        return result;
    }

    /**
     * 根据家庭id删除多联动
     */
    public int delMultiLinkageByFamilyIds(long familyId, long username, String stamp) {
        SQLiteDatabase mDb = null;
        int result = 0;
        try {
            mDb = dbHelper.getWritableDatabase();
            // A null or empty stamp deletes every row for the family and user. Otherwise only rows
            // whose stamp compares less than the given value are deleted; for example, a stamp of
            // "100" keeps rows stamped "100" or later.
            if (TextUtils.isEmpty(stamp))
                mDb.execSQL("delete from multiLinkage where  familyId=? and username = ?", new Object[]{familyId, username}); else
                mDb.execSQL("delete from multiLinkage where stamp < ? and familyId=? and username = ?", new Object[]{stamp, familyId, username});
        } catch (Exception exception) {
            result = 1;
            exception.printStackTrace();
        }
        return result;
    }
}
