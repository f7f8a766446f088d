/*
 * Keeps database files in a test folder on external storage: getDatabasePath maps a name to that
 * folder, and both openOrCreateDatabase overrides open SQLite there and drop the mode flags.
 * Unlike DatabaseContext, it does not check that storage is mounted and does not create the file
 * beforehand.
 */
package cc.belrania.lhzj.db;

import android.content.Context;
import android.content.ContextWrapper;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

import java.io.File;

public class GreenDaoContext extends ContextWrapper {
    public GreenDaoContext(Context base) {
        super(base);
    }

    /**
     * 获得数据库路径
     *
     * @param name
     */
    @Override
    public File getDatabasePath(String name)
    {

        // For "lhzj.db" the file is <external root>/test/lhzj.db; a name with slashes nests deeper
        // folders.
        File file = new File(Environment.getExternalStorageDirectory().getPath(), "test/" +name);
        // SQLite creates a missing file but not missing folders, so the parent is made first.
        file.getParentFile().mkdirs();
        return file;

    }

    /**
     * 重载这个方法，是用来打开SD卡上的数据库的。
     *
     * @param name
     * @param mode
     * @param factory
     */
    @Override
    public SQLiteDatabase openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory) {
        SQLiteDatabase result = null;
        File file = getDatabasePath(name);
        if (file != null) {
            result = SQLiteDatabase.openOrCreateDatabase(file, factory);
        }
        return result;
    }

    /**
     * 打开SD卡上的数据库。
     *
     * @param name
     * @param mode
     * @param factory
     * @param errorHandler
     */
    @Override
    public SQLiteDatabase openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory, DatabaseErrorHandler errorHandler) {

        SQLiteDatabase result = null;

        File file = getDatabasePath(name);

        if (file != null) {

            result = SQLiteDatabase.openOrCreateDatabase(file.getPath(), factory, errorHandler);

        }

        return result;

    }
}
