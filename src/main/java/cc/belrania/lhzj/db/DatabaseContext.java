/*
 * Moves database files into a DB folder on external storage: a ContextWrapper whose
 * getDatabasePath builds and creates the file, and whose two openOrCreateDatabase overrides open
 * SQLite on that file instead of the app's private database folder. Any helper that opens its
 * database through this context gets the external location and also needs storage to be mounted.
 */
package cc.belrania.lhzj.db;

import android.content.Context;
import android.content.ContextWrapper;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

import java.io.File;
import java.io.IOException;

public class DatabaseContext extends ContextWrapper {

    public DatabaseContext(Context base) {
        super(base);
    }

    /**
     * 获得数据库路径，如果不存在，则创建
     *
     * @param name
     */
    @Override
    public File getDatabasePath(String name)
    {

        String state = Environment.getExternalStorageState();

        boolean isOk=false;

        // Only a read-write mount passes; a read-only mount or a removed card makes every open
        // throw.
        if ( Environment.MEDIA_MOUNTED.equals(state))
        {
            isOk=true;
        }

        if (!isOk)
        {

            throw new IllegalStateException("External storage is not mounted: " + state);

        }

        //获取sd卡路径

        String dbDir = Environment.getExternalStorageDirectory().getAbsolutePath();
        // For the name "lhzj.db" this gives <external root>/DB/lhzj.db.
        dbDir += "/DB";//数据库所在目录
        String dbPath = dbDir+"/"+name;//数据库路径
        //判断目录是否存在，不存在则创建该目录
        File dirFile = new File(dbDir);
        if (!dirFile.exists())
            dirFile.mkdirs();

        //db文件是否存在，不存在则创建该文件
        boolean isFileCreateSuccess = false;
        File dbFile = new File(dbPath);
        // The empty file is created ahead of time; SQLite treats a zero-length file as a new empty
        // database.
        if (!dbFile.exists()){
            try {
                isFileCreateSuccess = dbFile.createNewFile();//创建文件
            } catch (IOException e) {
                throw new IllegalStateException("Cannot create database file: " + dbPath, e);
            }
        } else
            isFileCreateSuccess = true;

        //返回数据库文件对象
        if (isFileCreateSuccess)
            return dbFile;
        else
            throw new IllegalStateException("Cannot create database file: " + dbPath);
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
        // The mode flags are ignored; the path alone decides where the database lives.
        return SQLiteDatabase.openOrCreateDatabase(getDatabasePath(name), factory);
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
    public SQLiteDatabase openOrCreateDatabase(String name, int mode,
                                               SQLiteDatabase.CursorFactory factory,
                                               DatabaseErrorHandler errorHandler) {

        // The error handler is passed on, so corruption handling still applies.
        return SQLiteDatabase.openOrCreateDatabase(getDatabasePath(name).getPath(), factory, errorHandler);

    }
}
