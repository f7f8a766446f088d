/*
 * Keeps a local table of deploy entries, each an id with a name, tagged with the current family
 * and user from MyApplication. insProduct replaces the table's contents, and selDeployById later
 * looks up a name by id within the current family and user.
 */
package cc.belrania.lhzj.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import cc.belrania.lhzj.MyApplication;
import cc.belrania.lhzj.bean.Deploy;
import cc.belrania.lhzj.db.DBHelper;

import java.util.List;

public class DeployDao {
    private DBHelper helper;

    public DeployDao(Context context) {
        helper = DBHelper.getInstance(context);
    }

    // Replaces all stored deploy rows with the given list.
    public void insProduct(List<Deploy> deployList) {
        // The delete clears rows for all families and users, and it runs before the transaction
        // begins.
        SQLiteDatabase db = helper.getWritableDatabase();
        db.delete("deploy", null, null);
        db.beginTransaction();
        // One ContentValues is reused for every entry. Each put replaces the previous value under
        // the same key, so every insert carries only the current entry's fields.
        ContentValues values = new ContentValues();
        for (Deploy deploy : deployList) {
            values.put("id", deploy.getId());
            values.put("name", deploy.getName());
            values.put("pcFlag", deploy.getPcFlag());
            values.put("familyId", MyApplication.getInstance().getFamilyId());
            values.put("username", MyApplication.getInstance().getU_id());
            db.insert("deploy", null, values);
        }
        // The inserts are committed together. An exception thrown inside the loop would skip these
        // two calls.
        db.setTransactionSuccessful();
        db.endTransaction();
    }

    public String selDeployById(long id) {
        // The empty string is returned when no row matches or the query fails. If several rows
        // match, the last one read wins.
        String name = "";
        Cursor rawQuery = null;
        try {
            SQLiteDatabase db = helper.getWritableDatabase();
            rawQuery = db.rawQuery("select name from deploy where id = ? and familyId = ? and username = ?", new String[]{id + "", MyApplication.getInstance().getFamilyId() + "", MyApplication.getInstance().getU_id() + ""});
            while (rawQuery.moveToNext()) {
                name = rawQuery.getString(rawQuery.getColumnIndex("name"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (rawQuery != null) {
                rawQuery.close();
            }
        }
        return name;
    }
}
