/*
 * Caches infrared devices in a local SQLite store, keyed by family id and user id: every query,
 * update and delete here filters on familyId and username. Writes come in two forms: a single
 * insert that leaves existing rows alone, and a batched upsert in one transaction that inserts new
 * serial numbers and overwrites known ones. Some methods take the family and user from the
 * MyApplication singleton and others take them as arguments, so callers must pass the same values
 * the singleton holds. A few methods work on the familyDevice table instead of irDevice, and
 * queryNameById falls back to ProductsDao for a product name. Exceptions are caught and printed;
 * the int results are 0 for success and 1 otherwise.
 */
package cc.belrania.lhzj.dao;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import cc.belrania.lhzj.MyApplication;
import cc.belrania.lhzj.bean.IrDevice;
import cc.belrania.lhzj.bean.Product;
import cc.belrania.lhzj.db.DBHelper;

import java.util.List;

/**
 * Data access for the irDevice table plus a few familyDevice columns; each instance holds its own
 * helper reference and ProductsDao.
 */
public class IrDeviceDao {
    /**
     * Comes from DBHelper.getInstance, so every DAO built with any context reaches the same helper
     * that the factory returns.
     */
    private DBHelper dbHelper;
    /**
     * Used only by queryNameById, to look up a product name when no stored device name exists.
     */
    private ProductsDao productsDao;

    public IrDeviceDao(Context context) {
        dbHelper = DBHelper.getInstance(context);
        // ProductsDao is built from the application context, not the context passed in.
        productsDao = new ProductsDao(MyApplication.getAppContext());
    }

    /**
     * Inserts one device unless a row with its serial already exists for the current family and
     * user; an existing row is left unchanged, not updated.
     */
    public void insertIrDevice(IrDevice irDevice) {
        try {
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            Cursor cursor = db.rawQuery("select * from irDevice where sn = ? and familyId = ? and username = ?",
                    new String[]{irDevice.getDeviceSn(),MyApplication.getInstance().getFamilyId()+"",MyApplication.getInstance().getU_id()+""});
            // moveToFirst returns false on an empty result, which is the only case where a row is
            // written.
            if (!cursor.moveToFirst()) {
                ContentValues contentValues = new ContentValues();
                contentValues.put("id",irDevice.getId());
                contentValues.put("type",irDevice.getType());
                contentValues.put("sn",irDevice.getDeviceSn());
                contentValues.put("mac",irDevice.getDeviceMac());
                contentValues.put("roomId",irDevice.getRoomId());
                contentValues.put("roomName",irDevice.getRoomName());
                contentValues.put("deviceType",irDevice.getDeviceType());
                contentValues.put("modelId",irDevice.getModelId());
                contentValues.put("mode",irDevice.getMode());
                contentValues.put("irStudy",irDevice.getIrStudy());
                contentValues.put("stdType",irDevice.getStdType());
                contentValues.put("ssid",irDevice.getSsid());
                contentValues.put("rssi",irDevice.getRssi());
                contentValues.put("temper",irDevice.getTemp());
                contentValues.put("lxPpYk",irDevice.getLxPpYk());
                contentValues.put("irLibPp",irDevice.getIrLibPp());
                contentValues.put("irLibXh",irDevice.getIrLibXh());
                contentValues.put("relayDelayShutdown",irDevice.getRelayCd());
                contentValues.put("fw",irDevice.getFwVersion());
                contentValues.put("version",irDevice.getVersion());
                contentValues.put("kClose",irDevice.getIsClosed());
                contentValues.put("isOnline",irDevice.getIsOnline());
                contentValues.put("name",irDevice.getDeviceName());
                contentValues.put("password",irDevice.getPassword());
                contentValues.put("dataFlag",irDevice.getDataFlag());
                contentValues.put("familyId",irDevice.getFamilyId());
                contentValues.put("username",irDevice.getUsername());
                db.insert("irDevice", null, contentValues);
            }
            // The cursor is closed whether or not a row was inserted; any exception before this is
            // printed and swallowed.
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Upserts a list of devices in a single transaction: for each device, a row with the same
     * serial, family and user is updated, and otherwise a new row is inserted. The familyId and
     * username arguments replace the bean's own values in the stored rows.
     */
    public void updateIrDevices(List<IrDevice> irDevices,long familyId,long username) {
        Cursor cursor = null;
        SQLiteDatabase db = null;
        try {
            db = dbHelper.getWritableDatabase();
            //开启事务
            db.beginTransaction();
            // An empty list runs no statements but still commits the empty transaction.
            for (IrDevice irDevice : irDevices) {
                // Only one cursor is open at a time; the one from the previous device is closed
                // before the next query replaces it.
                if (cursor != null) {
                    cursor.close();
                }
                cursor = db.rawQuery("select * from irDevice where sn = ? and familyId = ? and username = ?",
                        new String[]{irDevice.getDeviceSn(), familyId+"",username+""});
                if (!cursor.moveToFirst()) {
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("id",irDevice.getId());
                    contentValues.put("type",irDevice.getType());
                    contentValues.put("sn",irDevice.getDeviceSn());
                    contentValues.put("mac",irDevice.getDeviceMac());
                    contentValues.put("roomId",irDevice.getRoomId());
                    contentValues.put("roomName",irDevice.getRoomName());
                    contentValues.put("deviceType",irDevice.getDeviceType());
                    contentValues.put("modelId",irDevice.getModelId());
                    contentValues.put("mode",irDevice.getMode());
                    contentValues.put("irStudy",irDevice.getIrStudy());
                    contentValues.put("stdType",irDevice.getStdType());
                    contentValues.put("ssid",irDevice.getSsid());
                    contentValues.put("rssi",irDevice.getRssi());
                    contentValues.put("temper",irDevice.getTemp());
                    contentValues.put("lxPpYk",irDevice.getLxPpYk());
                    contentValues.put("irLibPp",irDevice.getIrLibPp());
                    contentValues.put("irLibXh",irDevice.getIrLibXh());
                    contentValues.put("relayDelayShutdown",irDevice.getRelayCd());
                    contentValues.put("fw",irDevice.getFwVersion());
                    contentValues.put("version",irDevice.getVersion());
                    contentValues.put("kClose",irDevice.getIsClosed());
                    contentValues.put("isOnline",irDevice.getIsOnline());
                    contentValues.put("name",irDevice.getDeviceName());
                    contentValues.put("password",irDevice.getPassword());
                    contentValues.put("dataFlag",irDevice.getDataFlag());
                    contentValues.put("familyId",familyId);
                    contentValues.put("username",username);
                    db.insert("irDevice", null, contentValues);
                } else {
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("id",irDevice.getId());
                    contentValues.put("type",irDevice.getType());
                    contentValues.put("sn",irDevice.getDeviceSn());
                    contentValues.put("mac",irDevice.getDeviceMac());
                    contentValues.put("roomId",irDevice.getRoomId());
                    contentValues.put("roomName",irDevice.getRoomName());
                    contentValues.put("deviceType",irDevice.getDeviceType());
                    contentValues.put("modelId",irDevice.getModelId());
                    contentValues.put("mode",irDevice.getMode());
                    contentValues.put("irStudy",irDevice.getIrStudy());
                    contentValues.put("stdType",irDevice.getStdType());
                    contentValues.put("ssid",irDevice.getSsid());
                    contentValues.put("rssi",irDevice.getRssi());
                    contentValues.put("temper",irDevice.getTemp());
                    contentValues.put("lxPpYk",irDevice.getLxPpYk());
                    contentValues.put("irLibPp",irDevice.getIrLibPp());
                    contentValues.put("irLibXh",irDevice.getIrLibXh());
                    contentValues.put("relayDelayShutdown",irDevice.getRelayCd());
                    contentValues.put("fw",irDevice.getFwVersion());
                    contentValues.put("version",irDevice.getVersion());
                    contentValues.put("kClose",irDevice.getIsClosed());
                    contentValues.put("isOnline",irDevice.getIsOnline());
                    contentValues.put("name",irDevice.getDeviceName());
                    contentValues.put("password",irDevice.getPassword());
                    contentValues.put("dataFlag",irDevice.getDataFlag());
                    contentValues.put("familyId",familyId);
                    contentValues.put("username",username);
                    // The WHERE clause repeats the lookup keys, so every row with this serial in
                    // the same family and user gets the new values, including a rewritten id.
                    db.update("irDevice", contentValues,
                            "sn = ? and familyId = ? and username = ?", new String[]{irDevice.getDeviceSn(), familyId+"",username+""});
                }
            }
            //设置事务执行成功
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            // Ending the transaction only happens if the database was opened,
            // so a failed open does not call endTransaction without a begin.
            if (db != null) {
                //结束事务
                db.endTransaction();
            }
        }
    }

    /**
     * Returns the stored device for a serial within one family and user, or null when no row
     * matches or the read fails. When several rows match, each loop turns builds a new object, so
     * the last row wins.
     */
    public IrDevice selIrDeviceBySn(String sn, long familyId, long username) {
        IrDevice irDevice = null;
        Cursor cursor = null;
        try {
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            cursor = db.rawQuery("select * from irDevice where sn = ? and familyId = ? and username = ?",
                    new String[]{sn,familyId+"",username+""});
            // Each column is found by name with getColumnIndex, so the column order in the table
            // does not matter.
            while (cursor.moveToNext()) {
                irDevice = new IrDevice();
                irDevice.setId(cursor.getInt(cursor.getColumnIndex("id")));
                irDevice.setType(cursor.getInt(cursor.getColumnIndex("type")));
                irDevice.setDeviceSn(cursor.getString(cursor.getColumnIndex("sn")));
                irDevice.setDeviceMac(cursor.getString(cursor.getColumnIndex("mac")));
                irDevice.setRoomId(cursor.getLong(cursor.getColumnIndex("roomId")));
                irDevice.setRoomName(cursor.getString(cursor.getColumnIndex("roomName")));
                irDevice.setDeviceType(cursor.getString(cursor.getColumnIndex("deviceType")));
                irDevice.setModelId(cursor.getString(cursor.getColumnIndex("modelId")));
                irDevice.setMode(cursor.getInt(cursor.getColumnIndex("mode")));
                irDevice.setIrStudy(cursor.getInt(cursor.getColumnIndex("irStudy")));
                irDevice.setStdType(cursor.getInt(cursor.getColumnIndex("stdType")));
                irDevice.setSsid(cursor.getString(cursor.getColumnIndex("ssid")));
                irDevice.setRssi(cursor.getInt(cursor.getColumnIndex("rssi")));
                irDevice.setTemp(cursor.getInt(cursor.getColumnIndex("temper")));
                irDevice.setLxPpYk(cursor.getString(cursor.getColumnIndex("lxPpYk")));
                irDevice.setIrLibPp(cursor.getString(cursor.getColumnIndex("irLibPp")));
                irDevice.setIrLibXh(cursor.getString(cursor.getColumnIndex("irLibXh")));
                irDevice.setRelayCd(cursor.getInt(cursor.getColumnIndex("relayDelayShutdown")));
                irDevice.setFwVersion(cursor.getString(cursor.getColumnIndex("fw")));
                irDevice.setVersion(cursor.getInt(cursor.getColumnIndex("version")));
                irDevice.setIsClosed(cursor.getInt(cursor.getColumnIndex("kClose")));
                irDevice.setIsOnline(cursor.getInt(cursor.getColumnIndex("isOnline")));
                irDevice.setDeviceName(cursor.getString(cursor.getColumnIndex("name")));
                irDevice.setPassword(cursor.getString(cursor.getColumnIndex("password")));
                irDevice.setDataFlag(cursor.getInt(cursor.getColumnIndex("dataFlag")));
                irDevice.setFamilyId(cursor.getLong(cursor.getColumnIndex("familyId")));
                irDevice.setUsername(cursor.getLong(cursor.getColumnIndex("username")));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // Returned after the finally block closed the cursor, so the caller never holds database
        // resources.
        return irDevice;
    }

    /**
     * Sets the mode column for one serial in the current family and user. Returns 0 if at least
     * one row changed and 1 if none matched or the update threw; the database is opened outside
     * the try, so an error while opening reaches the caller.
     */
    public int upDateIrDeviceMode(String mode, String sn) {
        int code = 1;
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        try {
            ContentValues contentValues = new ContentValues();
            // The mode is stored as the given string.
            contentValues.put("mode",mode);
            int update = db.update("irDevice", contentValues,
                    "sn = ? and familyId = ? and username = ?",
                    new String[]{sn,MyApplication.getInstance().getFamilyId()+"",MyApplication.getInstance().getU_id()+""});
            if (update > 0) {
                code = 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return code;
    }

    /**
     * Renames a device in the familyDevice table, matched by deviceSn within the current family
     * and user; returns 0 when a row changed, else 1.
     */
    public int upDateIrDeviceName(String deviceName, String deviceSn) {
        int code = 1;
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put("deviceName", deviceName);
            int update = db.update("familyDevice", contentValues,
                    "deviceSn = ? and familyId = ? and username = ?",
                    new String[]{deviceSn,MyApplication.getInstance().getFamilyId()+"",MyApplication.getInstance().getU_id()+""});
            if (update > 0) {
                code = 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return code;
    }

    /**
     * Moves a device in familyDevice to a room by writing both roomId and roomName together, so
     * the two stay paired; returns 0 when a row changed, else 1.
     */
    public int updateIrDeviceRoomId(String deviceSn, long roomId, String roomName) {
        int code = 1;
        try {
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put("roomId", roomId);
            contentValues.put("roomName", roomName);
            int update = db.update("familyDevice", contentValues,
                    "deviceSn = ? and familyId = ? and username = ?",
                    new String[]{deviceSn,MyApplication.getInstance().getFamilyId()+"",MyApplication.getInstance().getU_id()+""});
            if (update > 0) {
                code = 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return code;
    }

    /**
     * 根据自定义的id查询设备名称
     * @param id 自定义的id
     * @param deviceType 设备类型
     * @param modelId 型号
     * @return  设备名称
     */
    @SuppressLint("Range")
    public String queryNameById(long id,String deviceType,String modelId) {
        // deviceName holds the last value read from the table and decides the fallback, while name
        // is the value returned.
        String deviceName = null;
        String name = null;
        Cursor cursor = null;
        try {
            SQLiteDatabase db = dbHelper.getReadableDatabase();
            cursor = db.rawQuery("select deviceName from familyDevice where id = ? and familyId = ? and username = ?",
                    new String[]{id+"",MyApplication.getInstance().getFamilyId()+"",MyApplication.getInstance().getU_id()+""});
            // If several rows match, the last row's name is kept.
            while (cursor.moveToNext()) {
                deviceName = cursor.getString(cursor.getColumnIndex("deviceName"));
                name = deviceName;
            }
            // Falls back to the product name when no row matched (deviceName null) or the stored
            // name is empty. For example, a stored empty string with no matching product returns
            // an empty string, and no row with no product returns null.
            if (TextUtils.isEmpty(deviceName)) {
                Product product = productsDao.selProduce(deviceType, modelId);
                if (product != null) {
                    name = product.getProdName();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return name;
    }


    @SuppressLint("Range")
    public String selIrDeviceTimestamp(long uid,long familyId) {
        Cursor cursor = null;
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        String stamp = "0";
        try {
            // MAX is an aggregate, so one row comes back even when the user has no devices, and
            // its stamp is then SQL NULL.
            cursor = db.rawQuery("select MAX(stamp) as stamp from irDevice where username = ? and familyId=?",
                    new String[]{uid + "",familyId + ""});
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
        // Covers the NULL from an empty table as well as an empty stored value: getString gives
        // null, which is turned into "0".
        if (TextUtils.isEmpty(stamp)) {
            stamp = "0";
        }
        return stamp;
    }

    /**
     * Deletes irDevice rows whose id is in the list, within one family and user. Returns 1 if the
     * delete threw and 0 otherwise, including when nothing was deleted.
     */
    public int delIrDeviceByIds(List<Long> ids,long uid,long familyId) {
        int flag = 0;
        try {
            SQLiteDatabase sqLiteDatabase = dbHelper.getWritableDatabase();
            StringBuilder sb = new StringBuilder();
            // Builds a comma-separated list of ids, e.g. [3, 7, 9] gives "3,7,9", placed directly
            // inside the IN clause; only familyId and uid are bound as parameters.
            for (int i = 0; i < ids.size(); i++) {
                if (i == 0) {
                    sb.append(ids.get(i));
                } else {
                    sb.append("," + ids.get(i));
                }
            }
            String result = sb.toString();
            // An empty list gives an empty string, so no statement runs and 0 is returned.
            if (result != null && !"".equals(result)) {
                String sql = "delete from irDevice where id in (" + result + ") and familyId=? and username = ?";
                sqLiteDatabase.execSQL(sql, new Object[]{familyId,uid});
            }
        } catch (Exception e) {
            flag = 1;
            e.printStackTrace();
        }
        return flag;
    }

    /**
     * Clears a family's devices for one user: with no stamp, all rows go; with a stamp, only rows
     * whose stamp is below it, keeping rows at or above it.
     */
    public int delIrDeviceByFamilyIds(long familyId,long uid,String stamp) {
        int flag = 0;
        try {
            SQLiteDatabase sqLiteDatabase = dbHelper.getWritableDatabase();
            if (TextUtils.isEmpty(stamp)) {
                String sql = "delete from irDevice where  familyId=? and username = ?";
                sqLiteDatabase.execSQL(sql, new Object[]{familyId, uid});
            } else {
                // The stamp is bound as a string, so the comparison follows SQLite's rules for the
                // stamp column's stored type.
                String sql = "delete from irDevice where stamp < ? and familyId=? and username = ?";
                sqLiteDatabase.execSQL(sql, new Object[]{stamp,familyId, uid});
            }
        } catch (Exception e) {
            flag = 1;
            e.printStackTrace();
        }
        return flag;
    }
    /**
     * Despite the plural name, this overload removes one row from familyDevice, not irDevice, by
     * id within the current family and user; it returns 1 only if the delete threw.
     */
    public int delIrDeviceByIds(long id) {
        int flag = 0;
        try {
            SQLiteDatabase sqLiteDatabase = dbHelper.getWritableDatabase();
            String sql = "delete from familyDevice where id = ? and familyId=? and username = ?";
            sqLiteDatabase.execSQL(sql, new Object[]{id, MyApplication.getInstance().getFamilyId(),MyApplication.getInstance().getU_id()});
        } catch (Exception e) {
            flag = 1;
            e.printStackTrace();
        }
        return flag;
    }
}
