/*
 * Reads and writes rows of the multiScene table, with every operation limited to one familyId and
 * username pair. selMultiScenes and selMultiSceneName read rows, updateMultiScenes inserts or
 * updates a batch in one transaction, and three methods delete by id list, by id with
 * associatedDn, or by stamp cutoff. selMultiSceneTimestamp returns the largest stored stamp, with
 * "0" when there is none. Failures are caught and printed, and int-returning methods report 0 for
 * success and 1 for a caught failure.
 */
package cc.belrania.lhzj.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import cc.belrania.lhzj.bean.MultiScene;
import cc.belrania.lhzj.db.DBHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 多场景数据库
 */
public class MultiSceneDao {
    /**
     * Set once in the constructor from DBHelper.getInstance; every method obtains its database
     * through it.
     */
    private DBHelper dbHelper;

    public MultiSceneDao(Context context) {
        dbHelper = DBHelper.getInstance(context);
    }

    /**
     * 查询多场景
     */
    public ArrayList<MultiScene> selMultiScenes(Long familyId, Long usernmae, int flag) {
        ArrayList<MultiScene> multiScenes = new ArrayList<>();
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            db = dbHelper.getReadableDatabase();
            // A flag of 0 returns all rows. Any other value filters on that exact flag, so 2
            // matches flag = 2. Neither query sorts its rows.
            if (flag == 0)
                cursor = db.rawQuery("select * from multiScene where familyId = ? and username = ?", new String[]{"" + familyId, "" + usernmae});
            else
                cursor = db.rawQuery("select * from multiScene where familyId = ? and username = ? and flag = ?", new String[]{"" + familyId, "" + usernmae, "" + flag});
            while (cursor.moveToNext()) {
                MultiScene scene = new MultiScene();
                // id and creator are read as int here, while familyId and username are read as
                // long.
                scene.setId(cursor.getInt(cursor.getColumnIndex("id")));
                scene.setName(cursor.getString(cursor.getColumnIndex("name")));
                scene.setIcon(cursor.getString(cursor.getColumnIndex("icon")));
                scene.setAssociatedDn(cursor.getString(cursor.getColumnIndex("associatedDn")));
                scene.setCreator(cursor.getInt(cursor.getColumnIndex("creator")));
                scene.setStamp(cursor.getString(cursor.getColumnIndex("stamp")));
                scene.setFlag(cursor.getInt(cursor.getColumnIndex("flag")));
                scene.setFamilyId(cursor.getLong(cursor.getColumnIndex("familyId")));
                scene.setUsername(cursor.getLong(cursor.getColumnIndex("username")));
                // Scene items get expand 0, unlike the linkage items from MultiLinkageDao, which
                // get 1.
                scene.setExpand(0);
                multiScenes.add(scene);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return multiScenes;
    }

    /**
     * 更新多场景
     */
    public void updateMultiScenes(List<MultiScene> multiScenes, long familyId, long username) {
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            db = dbHelper.getWritableDatabase();
            db.beginTransaction();
            for (MultiScene scene : multiScenes) {
                // Closes the previous item's lookup cursor before a new one is opened for this
                // item.
                if (cursor != null) {
                    cursor.close();
                }
                cursor = db.rawQuery("select * from multiScene where id = ? and familyId = ? and username = ?", new String[]{scene.getId() + "", familyId + "", username + "",});
                // An existing row is updated and a missing one is inserted. Neither branch writes
                // flag, so this method never changes a stored flag.
                if (cursor.moveToFirst()) {
                    ContentValues values = new ContentValues();
                    values.put("id", scene.getId());
                    values.put("name", scene.getName());
                    values.put("icon", scene.getIcon());
                    values.put("associatedDn", scene.getAssociatedDn());
                    values.put("creator", scene.getCreator());
                    values.put("stamp", scene.getStamp());
                    values.put("familyId", familyId);
                    values.put("username", username);
                    db.update("multiScene", values, "id = ? and familyId = ? and username = ?",
                            new String[]{scene.getId() + "", familyId + "", username + ""});
                } else {
                    ContentValues values = new ContentValues();
                    values.put("id", scene.getId());
                    values.put("name", scene.getName());
                    values.put("icon", scene.getIcon());
                    values.put("associatedDn", scene.getAssociatedDn());
                    values.put("creator", scene.getCreator());
                    values.put("stamp", scene.getStamp());
                    values.put("familyId", familyId);
                    values.put("username", username);
                    db.insert("multiScene", null, values);
                }
            }
            // Commits the batch only when every item was handled. An exception skips this line,
            // and endTransaction then rolls everything back.
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                db.endTransaction();
            }
        }
    }

    /**
     * 根据id查询多场景名称
     */
    public String selMultiSceneName(String id, Long familyId, Long usernmae) {
        SQLiteDatabase db = null;
        Cursor cursor = null;
        // Stays "" when no row matches or the query fails. If several rows match, the name of the
        // last one wins.
        String multiSceneName = "";
        try {
            db = dbHelper.getReadableDatabase();
            cursor = db.rawQuery("select * from multiScene where id = ? and familyId = ? and username = ?", new String[]{id, familyId + "", usernmae + ""});
            while (cursor.moveToNext()) {
                multiSceneName = cursor.getString(cursor.getColumnIndex("name"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return multiSceneName;

    }

    /**
     * 根据id删除多场景
     */
    public int delMultiSceneByIds(List<Long> multiSceneDN, long username, long familyId) {
        int result = 0;
        try {
            SQLiteDatabase mDb = dbHelper.getWritableDatabase();

            StringBuilder multiSceneDNStr = new StringBuilder();

            // Builds a comma list such as "3,8" for the id in (...) clause. An empty list skips
            // the delete and returns 0.
            for (int i = 0; i < multiSceneDN.size(); i++) {
                if (i == 0) {
                    multiSceneDNStr.append(multiSceneDN.get(i));
                } else {
                    multiSceneDNStr.append("," + String.valueOf(multiSceneDN.get(i)));
                }
            }
            String id = multiSceneDNStr.toString();
            if (id != null && !"".equals(id)) {
                mDb.execSQL("delete from multiScene where id in (" + id + ")  and familyId=? and username = ?",
                        new Object[]{familyId, username});
            }
        } catch (Exception exception) {
            result = 1;
            exception.printStackTrace();
        }
        return result;
    }

    /**
     * 删除多场景
     */
    public int delMultiScene(List<MultiScene> multiScenes, long familyId, long username) {
        // Starts at 1 and becomes 0 only after every delete has run.
        int result = 1;
        try {
            SQLiteDatabase mDb = dbHelper.getWritableDatabase();
            for (int i = 0; i < multiScenes.size(); i++) {
                // Each item is deleted on its own, matching both id and associatedDn. Without a
                // transaction, items deleted before a failure stay deleted.
                mDb.execSQL("delete from multiScene where id = ? and associatedDn = ? and familyId=? and username = ?",
                        new Object[]{multiScenes.get(i).getId(), multiScenes.get(i).getAssociatedDn(), familyId, username});
            }
            result = 0;
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return result;
    }

    /**
     * 查询多场景的最大时间戳
     */
    public String selMultiSceneTimestamp(long username, long familyId) {
        // Opened outside the try, so an exception from opening the database reaches the caller.
        SQLiteDatabase mDb = dbHelper.getReadableDatabase();
        Cursor cursor = null;
        String stamp = "0";
        try {
            // MAX over zero rows still returns one row with a NULL value, so getString yields null
            // here.
            cursor = mDb.rawQuery("select MAX(stamp) as stamp from multiScene where username = ? and familyId=?", new String[]{
                    username + "", familyId + ""});
            while (cursor.moveToNext()) {
                stamp = cursor.getString(cursor.getColumnIndex("stamp"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // Turns a null or empty result into "0". For example, a family with no scenes returns "0".
        if (TextUtils.isEmpty(stamp))
            return "0";
        return stamp;
    }

    /**
     * 根据家庭id删除多场景
     */
    public int delMultiSceneByFamilyIds(long familyId, long username, String stamp) {
        SQLiteDatabase mDb = null;
        int result = 0;
        try {
            mDb = dbHelper.getWritableDatabase();
            // A null or empty stamp deletes all rows for the family and user. Otherwise only rows
            // whose stamp compares less than the given value are removed.
            if (TextUtils.isEmpty(stamp))
                mDb.execSQL("delete from multiScene where  familyId=? and username = ?", new Object[]{familyId, username}); else
                mDb.execSQL("delete from multiScene where stamp < ? and familyId=? and username = ?", new Object[]{stamp, familyId, username});
        } catch (Exception exception) {
            result = 1;
            exception.printStackTrace();
        }
        return result;
    }
}
