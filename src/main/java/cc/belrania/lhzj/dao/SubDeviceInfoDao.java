/*
 * Reads and writes the device records of the local SQLite database held by DBHelper. Most of the
 * work is on the familyDevice table, a few methods use subDeviceInfo, and several list queries
 * read state, fanMode and workMode from subDeviceInfoState by mac. Most queries are scoped to the
 * current user and family read from MyApplication at call time, so results follow whichever
 * account and family are active. Query methods turn cursor rows into SubDeviceInfo or DeviceItem
 * objects, and some replace an empty stored device name with a product name from ProductsDao. Most
 * methods catch their own exceptions and print them, and the int-returning writes answer 0 for
 * success and 1 for failure.
 */
package cc.belrania.lhzj.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import cc.belrania.lhzj.MyApplication;
import cc.belrania.lhzj.bean.DeviceItem;
import cc.belrania.lhzj.bean.Product;
import cc.belrania.lhzj.bean.RoomInfo;
import cc.belrania.lhzj.bean.SubDeviceInfo;
import cc.belrania.lhzj.bean.ZigbeeState;
import cc.belrania.lhzj.db.DBHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SubDeviceInfoDao {

    /**
     * Source of every database handle here; each method asks it for a readable or writable
     * database per call instead of holding one open across calls.
     */
    private DBHelper helper;
    /**
     * Used only to replace an empty stored device name with a product name, looked up by prodCode
     * or by vendor and model.
     */
    private ProductsDao productsDao;

    public SubDeviceInfoDao(Context context) {
        helper = DBHelper.getInstance(context);
        productsDao = new ProductsDao(context);
    }

    /**
     * Returns the highest topFlag in subDeviceInfo for the given family and user, for example 3
     * when their rows hold 0, 1 and 3. The aggregate always yields a single row, so the loop body
     * runs once, and 0 is returned if the query throws.
     */
    public int selMaxTopFlag(Long familyId, Long username) {
        int top = 0;

        Cursor cursor = null;

        try {
            SQLiteDatabase readableDatabase = helper.getReadableDatabase();
            String sql = "select max(topFlag) as topFlag from subDeviceInfo where  familyId = ? and username = ?";

            // Concatenating with "" turns each Long into text, so the bind array never holds null;
            // a null Long becomes the text "null" rather than SQL NULL.
            cursor = readableDatabase.rawQuery(sql, new String[]{"" + familyId, "" + username});
            while (cursor.moveToNext()) {
                top = cursor.getInt(cursor.getColumnIndex("topFlag"));
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return top;
    }

    /**
     * @return 1:失败  0 成功
     * @discription:更新置顶标记位
     */
    public int upDateTopFlag(String mac, int topFlag) {
        // Starts at the failure code, so both a thrown exception and an update that changes no row
        // report 1.
        int result = 1;
        // Opened before the try, so a failure to open the database reaches the caller as an
        // exception instead of becoming a return of 1.
        SQLiteDatabase database = helper.getWritableDatabase();
        try {
            ContentValues values = new ContentValues();
            values.put("topFlag", topFlag);
            // subDeviceInfo names its address column mac, while familyDevice uses deviceMac; the
            // row is matched on mac plus the current user and family, so the same mac in another
            // family is left unchanged.
            String whereClause = "mac = ? and username = ? and familyId = ? ";
            String[] whereArgs = {mac + "", MyApplication.getInstance().getU_id() + "", MyApplication.getInstance().getFamilyId() + ""};

            // update returns the number of rows changed; any positive count counts as success,
            // including when several rows matched.
            long count = database.update("subDeviceInfo", values, whereClause, whereArgs);
            if (count > 0) {
                result = 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }


    /** 通过Mac更新设备在线状态 */
    public void updateSubDeviceStatus(List<ZigbeeState> list) {
        SQLiteDatabase writableDatabase = helper.getWritableDatabase();
        // All per-device updates share one transaction: they are committed together only if
        // setTransactionSuccessful is reached, and an exception anywhere in the loop skips it, so
        // endTransaction rolls back every change made so far.
        writableDatabase.beginTransaction();

        try {
            // Each ZigbeeState sets isOnline on the familyDevice rows of its mac under the current
            // user, in every family of that user. A mac with no row is passed over without notice
            // because execSQL gives no row count. An empty list commits an empty transaction; a
            // null list throws inside the try and is caught.
            for (ZigbeeState state : list){
                String sql = "update familyDevice set isOnline = ? where deviceMac = ? and username = ?";
                writableDatabase.execSQL(sql, new Object[]{state.getOnline(), state.getMac(), MyApplication.getInstance().getU_id()});
            }
            writableDatabase.setTransactionSuccessful();

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // endTransaction has to run on every path, or the transaction would stay open on this
            // connection; the null test always passes here because the handle was obtained before
            // the try.
            if (writableDatabase!= null) {

                writableDatabase.endTransaction();


            }

        }



    }
    /** 查询设备 */
    public SubDeviceInfo selSubDeviceInfo(String mac, Long username) {
        // Returns null when no familyDevice row matches, otherwise an object whose only filled
        // field is id, which makes the call usable as an existence check plus id lookup. When
        // several rows match, each pass replaces the object, so the last row read wins.
        SubDeviceInfo subDeviceInfo = null;
        Cursor cursor = null;
        try {
            SQLiteDatabase readableDatabase = helper.getReadableDatabase();
            String sql = "select * from familyDevice where deviceMac = ?  and username = ?";
            // The user comes from the argument rather than MyApplication, and no family condition
            // is applied, so a mac present in several families of that user matches several rows.
            cursor = readableDatabase.rawQuery(sql, new String[]{mac,  username + ""});
            while (cursor.moveToNext()) {
                subDeviceInfo = new SubDeviceInfo();
                subDeviceInfo.setId(cursor.getLong(cursor.getColumnIndex("id")));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return subDeviceInfo;
    }
    /** 通过id查询设备 */
    public SubDeviceInfo selSubDeviceInfoById(long id) {
        // Looks up a device by its primary key under the current user and fills only deviceName;
        // the result is null when no row matches, and its deviceName is null when the stored
        // column is NULL.
        SubDeviceInfo subDeviceInfo = null;
        Cursor cursor = null;
        try {
            SQLiteDatabase readableDatabase = helper.getReadableDatabase();
            String sql = "select * from familyDevice where id = ?  and username = ?";
            // The id is turned into text for binding; SQLite compares it against the id column
            // with that column's type affinity.
            cursor = readableDatabase.rawQuery(sql, new String[]{"" + id, MyApplication.getInstance().getU_id() + ""});
            while (cursor.moveToNext()) {
                subDeviceInfo = new SubDeviceInfo();
                subDeviceInfo.setDeviceName(cursor.getString(cursor.getColumnIndex("deviceName")));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return subDeviceInfo;
    }

    /** 通过mac查询设备 */
    public SubDeviceInfo selSubDeviceInfo(String mac) {
        // Unlike the other single-device lookups, this one filters by mac alone, with no user or
        // family condition, so it can match rows stored for any local account; the last matching
        // row is returned.
        SubDeviceInfo subDeviceInfo = null;
        Cursor cursor = null;
        try {
            SQLiteDatabase readableDatabase = helper.getReadableDatabase();
            String sql = "select * from familyDevice where deviceMac = ? ";
            // A null mac would put null into the bind array; callers are expected to pass a real
            // mac string.
            cursor = readableDatabase.rawQuery(sql, new String[]{mac});
            while (cursor.moveToNext()) {
                subDeviceInfo = new SubDeviceInfo();
                subDeviceInfo.setDeviceName(cursor.getString(cursor.getColumnIndex("deviceName")));
                subDeviceInfo.setDeviceType(cursor.getString(cursor.getColumnIndex("deviceType")));
                subDeviceInfo.setRoomId(cursor.getLong(cursor.getColumnIndex("roomId")));
                subDeviceInfo.setRoomName(cursor.getString(cursor.getColumnIndex("roomName")));
                // The stored icon column fills deviceIconSml; updateDeviceInfos writes that column
                // from getDeviceIconMid, so both sizes share one stored value.
                subDeviceInfo.setDeviceIconSml(cursor.getString(cursor.getColumnIndex("prodIconSml")));
                subDeviceInfo.setProdCode(cursor.getString(cursor.getColumnIndex("prodCode")));
                subDeviceInfo.setMac(cursor.getString(cursor.getColumnIndex("deviceMac")));
                // An empty or null stored name is replaced by the product name for prodCode when
                // ProductsDao finds one; otherwise deviceName stays empty or null. For example a
                // row with deviceName '' and a prodCode known to ProductsDao comes back carrying
                // that product's name.
                if (TextUtils.isEmpty(subDeviceInfo.getDeviceName())) {
                    Product product = productsDao.selProduce(subDeviceInfo.getProdCode());
                    if (product != null) {
                        subDeviceInfo.setDeviceName(product.getProdName());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return subDeviceInfo;
    }

    /** 通过类型查询设备 */
    public SubDeviceInfo selSubDeviceInfoByType(String deviceType) {
        // Finds a device of the given type in the current family, for any user. The query has no
        // ORDER BY, so when the family holds several devices of that type the row read last is the
        // one returned, and callers get a single match, not all of them.
        SubDeviceInfo subDeviceInfo = null;
        Cursor cursor = null;
        try {
            SQLiteDatabase readableDatabase = helper.getReadableDatabase();
            String sql = "select * from familyDevice where deviceType = ? and familyId = ?";
            cursor = readableDatabase.rawQuery(sql, new String[]{deviceType, MyApplication.getInstance().getFamilyId() + ""});
            while (cursor.moveToNext()) {
                subDeviceInfo = new SubDeviceInfo();
                subDeviceInfo.setId(cursor.getLong(cursor.getColumnIndex("id")));
                subDeviceInfo.setGatewayMac(cursor.getString(cursor.getColumnIndex("gatewayMac")));
                subDeviceInfo.setDeviceType(cursor.getString(cursor.getColumnIndex("deviceType")));
                subDeviceInfo.setModelId(cursor.getString(cursor.getColumnIndex("modelId")));
                subDeviceInfo.setDeviceName(cursor.getString(cursor.getColumnIndex("deviceName")));
                subDeviceInfo.setProdCode(cursor.getString(cursor.getColumnIndex("prodCode")));
                subDeviceInfo.setDeviceIconSml(cursor.getString(cursor.getColumnIndex("prodIconSml")));
                // Same empty-name fallback as selSubDeviceInfo(mac), keyed on the prodCode read
                // from this row.
                if (TextUtils.isEmpty(subDeviceInfo.getDeviceName())) {
                    Product product = productsDao.selProduce(subDeviceInfo.getProdCode());
                    if (product != null) {
                        subDeviceInfo.setDeviceName(product.getProdName());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return subDeviceInfo;
    }

    /**
     * Returns the stored deviceName for the id in the current family and user, otherwise the
     * product name found from deviceVendor and deviceModel, otherwise null.
     */
    public String queryNameById(long id,String deviceVendor, String deviceModel) {
        String name = null;
        Cursor cursor = null;
        try {
            SQLiteDatabase readableDatabase = helper.getReadableDatabase();
            String sql = "select * from familyDevice where id = ? and familyId = ? and username = ?";
            // The family and user ids are both read from MyApplication for this call, so the
            // result follows whichever family is active when it runs.
            cursor = readableDatabase.rawQuery(sql, new String[]{id + "", MyApplication.getInstance().getFamilyId() + "", MyApplication.getInstance().getU_id() + ""});
            while (cursor.moveToNext()) {
                name = cursor.getString(cursor.getColumnIndex("deviceName"));
            }
            // Runs after the loop, so it sees the final name. It also runs when no row matched,
            // because name is then still null, and a row holding an empty string is treated the
            // same as a missing row.
            if (TextUtils.isEmpty(name)) {
                Product product = productsDao.selProduce(deviceVendor,deviceModel);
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

    /**
     * Returns endptLabel, the value the DeviceItem list queries expose as name, for the id in the
     * current family and user; null when no row matches or the column is NULL, with no product
     * fallback.
     */
    public String queryNameById(long id) {
        String name = null;
        Cursor cursor = null;
        try {
            SQLiteDatabase readableDatabase = helper.getWritableDatabase();
            String sql = "select endptLabel from familyDevice where id = ? and familyId = ? and username = ?";
            cursor = readableDatabase.rawQuery(sql, new String[]{id + "", MyApplication.getInstance().getFamilyId() + "", MyApplication.getInstance().getU_id() + ""});
            while (cursor.moveToNext()) {
                name = cursor.getString(cursor.getColumnIndex("endptLabel"));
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

    /**
     * Returns the modelId of a device with the given prodCode in the current family and user; with
     * several such devices the last row read decides, and null means no match or a NULL modelId.
     */
    public String queryModelIdByProdCode(String prodCode) {
        String deviceVendor = null;
        Cursor cursor = null;
        try {
            SQLiteDatabase readableDatabase = helper.getWritableDatabase();
            String sql = "select modelId from familyDevice where prodCode = ? and familyId = ? and username = ?";
            cursor = readableDatabase.rawQuery(sql, new String[]{prodCode, MyApplication.getInstance().getFamilyId() + "", MyApplication.getInstance().getU_id() + ""});
            while (cursor.moveToNext()) {
                deviceVendor = cursor.getString(cursor.getColumnIndex("modelId"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return deviceVendor;
    }


    /**
     * @return 1:失败  0 成功
     * @discription:更新设备节点名称
     */
    public int upDateSubDeviceInfo(String mac, String name) {
        // Writes endptLabel, which the DeviceItem list queries read back as the item's name;
        // upDateSubDeviceName writes the separate deviceName column.
        int result = 1;
        SQLiteDatabase database = helper.getWritableDatabase();
        try {
            ContentValues values = new ContentValues();
            values.put("endptLabel", name);
            // Matched on mac and the current user only, so every family of that user holding this
            // mac gets the new label.
            String whereClause = "deviceMac = ? and username = ? ";
            String[] whereArgs = {mac + "", MyApplication.getInstance().getU_id() + ""};

            // Success means at least one row took the label; a mac with no familyDevice row
            // returns 1.
            long count = database.update("familyDevice", values, whereClause, whereArgs);
            if (count > 0) {
                result = 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * @return 1:失败  0 成功
     * @discription:更新设备名称
     */
    public int upDateSubDeviceName(String mac, String name) {
        // Readers with a product fallback show the product name when this value is empty, while
        // the typed list queries show the text "null" instead.
        int result = 1;
        SQLiteDatabase database = helper.getWritableDatabase();
        try {
            ContentValues values = new ContentValues();
            values.put("deviceName", name);
            // Like the label update, matched on mac and current user across all of that user's
            // families.
            String whereClause = "deviceMac = ? and username = ? ";
            String[] whereArgs = {mac + "", MyApplication.getInstance().getU_id() + ""};

            long count = database.update("familyDevice", values, whereClause, whereArgs);
            if (count > 0) {
                result = 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * @return 1:失败  0 成功
     * @discription:更新设备房间id
     */
    public int upDateSubDeviceRoomId(String mac, RoomInfo info) {
        int result = 1;
        SQLiteDatabase database = helper.getWritableDatabase();
        try {
            ContentValues values = new ContentValues();
            // A null RoomInfo clears the assignment by writing roomId 0 and an empty roomName.
            // List methods then report roomName as the text "null", because the empty string fails
            // their TextUtils.isEmpty test, and getMainFrameDeviceItemsOutByRoomId returns such a
            // device for any room other than 0.
            if (info != null) {
                values.put("roomId", info.getId());
                values.put("roomName", info.getName());
            } else {
                values.put("roomId", 0);
                values.put("roomName", "");
            }

            // The family is not part of the match, so the room is set on this mac in every family
            // of the current user.
            String whereClause = "deviceMac = ? and username = ?";
            String[] whereArgs = {mac, MyApplication.getInstance().getU_id() + ""};

            long count = database.update("familyDevice", values, whereClause, whereArgs);
            if (count > 0) {
                result = 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * @param mac
     * @param status
     * @return 1:失败  0 成功
     * @discription:更新子设备在线状态
     */
    public int updateSubDeviceStatusByMac(String mac, int status) {
        // Unlike the update-based methods, success here means only that execSQL did not throw: a
        // mac with no subDeviceInfo row still returns 0, because execSQL reports no row count.
        int result = 1;
        SQLiteDatabase database = helper.getWritableDatabase();
        try {

            // Targets subDeviceInfo.isOnline; the DeviceItem lists read isOnline from
            // familyDevice, which updateSubDeviceStatus and updateSubDeviceStatusByGateWayMac
            // write.
            String sql = "update subDeviceInfo set isOnline = ? where mac = ? and username = ?";
            database.execSQL(sql, new Object[]{status, mac, MyApplication.getInstance().getU_id()});
            result = 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * @param gatewayMac
     * @param status
     * @return 1:失败  0 成功
     * @discription:更新所有子设备的在线状态
     */
    public int updateSubDeviceStatusByGateWayMac(String gatewayMac, int status) {
        int result = 1;
        SQLiteDatabase database = helper.getWritableDatabase();
        try {
            ContentValues values = new ContentValues();
            // status is stored as its decimal text, so 1 is written as "1"; readers use getInt on
            // isOnline, which SQLite converts back to the number 1.
            values.put("isOnline", status + "");
            // Every familyDevice row of the current user whose gatewayMac matches is changed,
            // including a row whose deviceMac equals that gatewayMac as well as the devices
            // attached to it.
            String whereClause = "gatewayMac = ? and username = ?";
            String[] whereArgs = {gatewayMac, MyApplication.getInstance().getU_id() + ""};

            // One statement updates the whole group; 0 is returned if it changed at least one row.
            long count = database.update("familyDevice", values, whereClause, whereArgs);
            if (count > 0) {
                result = 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }


    /**
     * @return 1:失败  0 成功
     * @discription:更新设备状态
     */
    public int upDateSubDeviceState(int state, String mac) {
        int result = 1;
        SQLiteDatabase database = helper.getWritableDatabase();
        try {
            ContentValues values = new ContentValues();
            // Writes familyDevice.state, which selSubDeviceInfos reads; the DeviceItem lists take
            // state from subDeviceInfoState by mac instead, so this value does not reach them.
            values.put("state", state);
            String whereClause = "deviceMac = ? and username = ?";
            String[] whereArgs = {mac + "", MyApplication.getInstance().getU_id() + ""};

            // Matched on mac and current user across that user's families; 1 when no row has this
            // mac.
            long count = database.update("familyDevice", values, whereClause, whereArgs);
            if (count > 0) {
                result = 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * @return 1:失败  0 成功
     * @discription:更新设备状态
     */
    public int upDateSubDeviceStateByGateWayMac(int state, String gatewayMac) {
        int result = 1;
        SQLiteDatabase database = helper.getWritableDatabase();
        try {
            ContentValues values = new ContentValues();
            // Same column as upDateSubDeviceState, set on all rows of the current user under
            // gatewayMac in one statement.
            values.put("state", state);
            String whereClause = "gatewayMac = ? and username = ?";
            String[] whereArgs = {gatewayMac, MyApplication.getInstance().getU_id() + ""};

            long count = database.update("familyDevice", values, whereClause, whereArgs);
            if (count > 0) {
                result = 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * @return 1:失败  0 成功
     * @discription:添加设备
     */
    public int updateDeviceInfos(List<SubDeviceInfo> list,final long username, final Long familyId) {
        // Upserts each SubDeviceInfo into familyDevice, keyed on mac, username and familyId,
        // inside a single transaction, so either every device in the list is written or, after any
        // exception, none are.
        int result = 1;
        SQLiteDatabase db = null;
        Cursor c = null;
        try {
            db = helper.getWritableDatabase();
            // The transaction also speeds up the many small statements, since they are committed
            // once at the end instead of one by one.
            db.beginTransaction();
            for (SubDeviceInfo subDeviceInfo : list) {
                // One cursor variable serves every device; closing the previous one before the
                // next query keeps at most one open, and the finally closes the last.
                if (c != null) {
                    c.close();
                }
                // The lookup only chooses between update and insert; moveToFirst is true when a
                // row already exists for this mac in the given family and user.
                c = db.rawQuery("select * from familyDevice where deviceMac = ?  and username = ? and familyId = ?",
                        new String[]{subDeviceInfo.getMac(), username + "", familyId + ""});
                if (c.moveToFirst()) {
                    // The update rewrites only the fields received here; deviceName, endptLabel,
                    // roomId, roomName, state and toppingFlag keep their stored values, so local
                    // renames and room assignments survive a refresh from this list.
                    ContentValues values = new ContentValues();
                    values.put("deviceMac", subDeviceInfo.getMac());
                    values.put("modelId", subDeviceInfo.getModelId());
                    values.put("deviceType", subDeviceInfo.getDeviceType());
                    values.put("gatewayMac", subDeviceInfo.getGatewayMac());
                    values.put("isOnline", subDeviceInfo.getIsOnline());
                    // prodIconSml receives the mid-size icon; the readers map this same column to
                    // the small icon.
                    values.put("prodIconSml", subDeviceInfo.getDeviceIconMid());
                    values.put("familyId", familyId);
                    values.put("username", username);
                    // The where clause repeats the lookup key, so every row carrying that key is
                    // updated.
                    db.update("familyDevice", values, "deviceMac = ? and username = ? and familyId = ?",
                            new String[]{subDeviceInfo.getMac(), username + "", familyId + ""});
                }else {
                    // New rows get no deviceName, so readers with a product fallback show the
                    // product name until upDateSubDeviceName sets one, and the typed lists show
                    // "null".
                    ContentValues values = new ContentValues();
                    values.put("deviceMac", subDeviceInfo.getMac());
                    values.put("gatewayMac", subDeviceInfo.getGatewayMac());
                    values.put("deviceType", subDeviceInfo.getDeviceType());
                    values.put("modelId", subDeviceInfo.getModelId());
                    values.put("prodIconSml", subDeviceInfo.getDeviceIconMid());
                    values.put("isOnline", subDeviceInfo.getIsOnline());
                    values.put("familyId", familyId);
                    values.put("username", username);
                    // The row id returned by insert is not used; the outcome is judged only by
                    // whether an exception occurred.
                    db.insert("familyDevice", null, values);
                }
                // An empty list leaves result at 1, the same code as a failure.
                result = 0;
            }
            // Marks the work as committed; it is reached only when every device in the loop was
            // handled without an exception.
            db.setTransactionSuccessful();
        } catch (Exception e1) {
            e1.printStackTrace();
            // Resetting to 1 is needed because earlier devices may already have set 0; since the
            // transaction was not marked successful, endTransaction in the finally discards every
            // write made in the loop.
            result = 1;
        } finally {
            if (c != null) {
                c.close();
            }
            // db stays null only when getWritableDatabase itself threw, in which case no
            // transaction was begun and there is nothing to end.
            if (db != null) {
                db.endTransaction();
            }
        }

        return result;
    }

    /**
     * @discription:查询子设备最新的时间戳，没有时返回"0"
     */
    public String selSubDeviceTimestamp(long username, long familyId) {
        // Opened before the try, so a failure to open the database propagates to the caller.
        SQLiteDatabase readableDatabase = helper.getReadableDatabase();

        Cursor cursor = null;
        // Defaults to "0" so that callers always get a non-empty string, even when the query
        // fails.
        String timestamp = "0";
        try {

            // The aggregate always returns one row; with no matching rows its value is NULL, which
            // getString reads as null and the check below turns into "0".
            String sql = "select MAX(stamp) as stamp from subDeviceInfo where username = ? and familyId=?";
            cursor = readableDatabase.rawQuery(sql, new String[]{username + "", familyId + ""});
            while (cursor.moveToNext()) {
                timestamp = cursor.getString(cursor.getColumnIndex("stamp"));
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // Replaces both the null from an empty set of rows and a stored empty stamp with "0".
        if (TextUtils.isEmpty(timestamp)) {
            timestamp = "0";
        }
        return timestamp;
    }

    /**
     * @discription:查询IPC信息
     */
    public DeviceItem getCameraDeviceItem(String deviceSn) {
        // Builds one DeviceItem for the device with the given serial in the current family and
        // user, or returns null. Fields this query has no source for are constants: ip, fanMode
        // and workMode are "-1", the three version fields are empty strings and state is 0.
        DeviceItem deviceItem = null;
        Cursor cursor = null;
        try {
            // subDeviceCount counts rows of the same user and family that share this device's
            // gatewayMac, skipping rows whose deviceMac equals their own gatewayMac. For a gateway
            // G stored as its own row plus devices S1 and S2 whose gatewayMac is G, each of the
            // three rows gets 2. Here name comes from deviceName, not from endptLabel as in the
            // list queries.
            String sql = " select  familyDevice.id as id , familyDevice.deviceName as name , familyDevice.deviceName as deviceName , " +
                    "familyDevice.prodIconSml as deviceIcon , familyDevice.isOnline as isOnline , familyDevice.deviceType as deviceType , " +
                    "familyDevice.modelId as modelId , familyDevice.prodCode as prodCode , " +
                    "familyDevice.deviceSn as deviceSn , familyDevice.gatewayMac as gatewayMac , " +
                    "'-1' as ip , familyDevice.deviceMac as mac , familyDevice.endptCount as endPoints , " +
                    "'' as swVersion , '' as zCLVersion , '' as stackVersion , " +
                    "familyDevice.toppingFlag as topFlag , familyDevice.roomId as roomId , " +
                    "familyDevice.roomName as roomName , " +
                    "0 as state , " +
                    "'-1' as fanMode , " +
                    "'-1' as workMode , " +
                    "(select count(*) from familyDevice as A where familyDevice.gatewayMac = " +
                    "A.gatewayMac and A.deviceMac != A.gatewayMac and A.username = familyDevice.username and A.familyId = familyDevice.familyId) as subDeviceCount " +
                    " from familyDevice where familyDevice.deviceSn = ? " +
                    "and familyDevice.familyId = '" + MyApplication.getInstance().getFamilyId() + "' " +
                    "and familyDevice.username = '" + MyApplication.getInstance().getU_id() + "'" ;


            // Only deviceSn is bound; the family and user ids are already written into the SQL
            // text as quoted values.
            cursor = helper.getReadableDatabase().rawQuery(sql, new String[]{"" + deviceSn});
            while (cursor.moveToNext()) {
                deviceItem = new DeviceItem();
                deviceItem.setId(cursor.getLong(cursor.getColumnIndex("id")));
                deviceItem.setName(cursor.getString(cursor.getColumnIndex("name")));
                deviceItem.setDeviceType(cursor.getString(cursor.getColumnIndex("deviceType")));
                deviceItem.setModelId(cursor.getString(cursor.getColumnIndex("modelId")));
                deviceItem.setProdCode(cursor.getString(cursor.getColumnIndex("prodCode")));
                // An empty deviceName falls back to the product name for prodCode; when
                // ProductsDao has none, deviceName is left unset on the item.
                if (TextUtils.isEmpty(cursor.getString(cursor.getColumnIndex("deviceName")))) {
                    Product product = productsDao.selProduce(deviceItem.getProdCode());
                    if (product != null) {
                        deviceItem.setDeviceName(product.getProdName());
                    }
                } else {
                    deviceItem.setDeviceName(cursor.getString(cursor.getColumnIndex("deviceName")));
                }
                deviceItem.setDeviceIcon(cursor.getString(cursor.getColumnIndex("deviceIcon")));
                // isOnline may hold text such as "1" written by updateSubDeviceStatusByGateWayMac;
                // getInt reads it back as a number.
                deviceItem.setIsOnline(cursor.getInt(cursor.getColumnIndex("isOnline")));
                deviceItem.setMac(cursor.getString(cursor.getColumnIndex("mac")));
                deviceItem.setEndPoints(cursor.getInt(cursor.getColumnIndex("endPoints")));
                deviceItem.setIp(cursor.getString(cursor.getColumnIndex("ip")));
                deviceItem.setDeviceSn(cursor.getString(cursor.getColumnIndex("deviceSn")));
                deviceItem.setGateWayMac(cursor.getString(cursor.getColumnIndex("gatewayMac")));
                deviceItem.setSwVersion(cursor.getString(cursor.getColumnIndex("swVersion")));
                deviceItem.setzCLVersion(cursor.getString(cursor.getColumnIndex("zCLVersion")));
                deviceItem.setStackVersion(cursor.getString(cursor.getColumnIndex("stackVersion")));
                deviceItem.setTopFlag(cursor.getInt(cursor.getColumnIndex("topFlag")));
                // Carries the count from the correlated subquery, so the item knows how many
                // devices sit under its gateway without a second query.
                deviceItem.setSubDeviceCount(cursor.getInt(cursor.getColumnIndex("subDeviceCount")));
                deviceItem.setState(cursor.getInt(cursor.getColumnIndex("state")));
                deviceItem.setFanMode(cursor.getString(cursor.getColumnIndex("fanMode")));
                deviceItem.setWorkMode(cursor.getString(cursor.getColumnIndex("workMode")));
                // An empty or null room name becomes the literal text "null", the marker the list
                // methods also use for a device with no room, so the item never carries a null
                // roomName.
                if (TextUtils.isEmpty(cursor.getString(cursor.getColumnIndex("roomName")))) {
                    deviceItem.setRoomName("null");
                } else {
                    deviceItem.setRoomName(cursor.getString(cursor.getColumnIndex("roomName")));
                }
                deviceItem.setRoomId(cursor.getLong(cursor.getColumnIndex("roomId")));
                // Each item gets its own empty map, so callers can add entries to one item without
                // affecting another.
                deviceItem.setMap(new HashMap<String, Object>());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return deviceItem;
    }

    /**
     * @discription:查询所有设备(主界面）
     */
    public List<DeviceItem> getMainFrameDeviceItems() {
        // Returns every device of the current family and user as DeviceItems, or an empty list
        // when there are none or the query fails.
        Cursor cursor = null;
        List<DeviceItem> list = new ArrayList<>();
        try {
            // state, fanMode and workMode come from subDeviceInfoState matched on mac alone,
            // giving NULL when that table has no row for the device. The count also requires
            // A.gatewayMac != '', so devices stored with an empty gatewayMac do not count one
            // another. topFlag and the ordering use familyDevice.toppingFlag; the topFlag methods
            // at the top of this class work on the subDeviceInfo table instead.
            String sql = " select  familyDevice.id as id , familyDevice.endptLabel as name , familyDevice.deviceName as deviceName , " +
                    "familyDevice.prodIconSml as deviceIcon , familyDevice.isOnline as isOnline , familyDevice.deviceType as deviceType , " +
                    "familyDevice.modelId as modelId , familyDevice.prodCode as prodCode , " +
                    "familyDevice.deviceSn as deviceSn , familyDevice.gatewayMac as gatewayMac , " +
                    "'' as ip , familyDevice.deviceMac as mac , familyDevice.endptCount as endPoints , " +
                    "'' as swVersion , '' as zCLVersion , '' as stackVersion , " +
                    "familyDevice.toppingFlag as topFlag , familyDevice.roomId as roomId ," +
                    " familyDevice.roomName as roomName, " +
                    " (select state from subDeviceInfoState where familyDevice.deviceMac = mac) " +
                    "as state , " +
                    "(select fanMode from subDeviceInfoState where familyDevice.deviceMac = mac) " +
                    "as fanMode , " +
                    "(select workMode from subDeviceInfoState where familyDevice.deviceMac = mac) " +
                    "as workMode , " +

                    "(select count(*) from familyDevice as A where A.gatewayMac != '' and familyDevice.gatewayMac = " +
                    "A.gatewayMac and A.deviceMac != A.gatewayMac and A.username = '" + MyApplication.getInstance().getU_id() + "' and A.familyId = '" + MyApplication.getInstance().getFamilyId() + "') " +
                    "as subDeviceCount " +
                    "from familyDevice where familyDevice.familyId = '" + MyApplication.getInstance().getFamilyId() + "'  and familyDevice.username='" + MyApplication.getInstance().getU_id() + "' " +
                    "order by familyDevice.toppingFlag, familyDevice.toppingTime desc, familyDevice.createTime desc ";


            // Every value is already in the SQL text, so no bind arguments are passed.
            cursor = helper.getReadableDatabase().rawQuery(sql, null);
            while (cursor.moveToNext()) {
                DeviceItem deviceItem = new DeviceItem();
                deviceItem.setId(cursor.getLong(cursor.getColumnIndex("id")));
                // name holds endptLabel while deviceName holds the stored device name or its
                // product fallback, so the item keeps both values apart.
                deviceItem.setName(cursor.getString(cursor.getColumnIndex("name")));
                deviceItem.setDeviceType(cursor.getString(cursor.getColumnIndex("deviceType")));
                deviceItem.setModelId(cursor.getString(cursor.getColumnIndex("modelId")));
                deviceItem.setProdCode(cursor.getString(cursor.getColumnIndex("prodCode")));
                // Same product fallback as getCameraDeviceItem; an unknown prodCode leaves
                // deviceName unset.
                if (TextUtils.isEmpty(cursor.getString(cursor.getColumnIndex("deviceName")))) {
                    Product product = productsDao.selProduce(deviceItem.getProdCode());
                    if (product != null) {
                        deviceItem.setDeviceName(product.getProdName());
                    }
                } else {
                    deviceItem.setDeviceName(cursor.getString(cursor.getColumnIndex("deviceName")));
                }
                deviceItem.setDeviceIcon(cursor.getString(cursor.getColumnIndex("deviceIcon")));
                deviceItem.setIsOnline(cursor.getInt(cursor.getColumnIndex("isOnline")));
                deviceItem.setMac(cursor.getString(cursor.getColumnIndex("mac")));
                deviceItem.setEndPoints(cursor.getInt(cursor.getColumnIndex("endPoints")));
                deviceItem.setIp(cursor.getString(cursor.getColumnIndex("ip")));
                deviceItem.setDeviceSn(cursor.getString(cursor.getColumnIndex("deviceSn")));
                deviceItem.setGateWayMac(cursor.getString(cursor.getColumnIndex("gatewayMac")));
                deviceItem.setSwVersion(cursor.getString(cursor.getColumnIndex("swVersion")));
                deviceItem.setzCLVersion(cursor.getString(cursor.getColumnIndex("zCLVersion")));
                deviceItem.setStackVersion(cursor.getString(cursor.getColumnIndex("stackVersion")));
                deviceItem.setTopFlag(cursor.getInt(cursor.getColumnIndex("topFlag")));
                deviceItem.setSubDeviceCount(cursor.getInt(cursor.getColumnIndex("subDeviceCount")));
                // state is the number read from subDeviceInfoState for this mac.
                deviceItem.setState(cursor.getInt(cursor.getColumnIndex("state")));
                deviceItem.setFanMode(cursor.getString(cursor.getColumnIndex("fanMode")));
                deviceItem.setWorkMode(cursor.getString(cursor.getColumnIndex("workMode")));
                if (TextUtils.isEmpty(cursor.getString(cursor.getColumnIndex("roomName")))) {
                    deviceItem.setRoomName("null");
                } else {
                    deviceItem.setRoomName(cursor.getString(cursor.getColumnIndex("roomName")));
                }
                deviceItem.setRoomId(cursor.getLong(cursor.getColumnIndex("roomId")));
                deviceItem.setMap(new HashMap<String, Object>());
                // The list keeps the SQL order: ascending toppingFlag, then newest toppingTime,
                // then newest createTime; with flags 0 and 1, every 0 row comes first.
                list.add(deviceItem);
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
     * @discription:查询有节点数的设备集合
     */
    public List<DeviceItem> getMainFrameDeviceItems(String[] deviceType, int onLineStatus) {
        // Returns the devices of the current family and user whose deviceType is one of the given
        // types, with no online filtering in this method.
        Cursor cursor = null;
        List<DeviceItem> list = new ArrayList<>();
        try {
            SQLiteDatabase readableDatabase = helper.getReadableDatabase();
            // deviceIcon and deviceIconSml are the same prodIconSml column selected under two
            // aliases; this query has no subDeviceCount, topFlag or version columns.
            String sql = " select  familyDevice.id as id , familyDevice.endptLabel as name , familyDevice.deviceName as deviceName , familyDevice.prodIconSml as deviceIcon , familyDevice.prodIconSml as deviceIconSml , familyDevice.isOnline as isOnline , familyDevice.deviceType as deviceType, familyDevice.modelId as modelId , familyDevice.prodCode as prodCode , familyDevice.deviceSn as deviceSn ," +
                    "familyDevice.gatewayMac as gatewayMac , " +
                    "'-1' as ip ," +
                    "familyDevice.deviceMac as mac ," +
                    "familyDevice.endptCount as endPoints ," +
                    "familyDevice.roomId as roomId , (select state from subDeviceInfoState where familyDevice.deviceMac = mac) as state , familyDevice.roomName as roomName " +
                    "from familyDevice where familyDevice.familyId = '" + MyApplication.getInstance().getFamilyId() + "'  and familyDevice.username='" + MyApplication.getInstance().getU_id() + "' and familyDevice.deviceType in (";
            // Appends one "?, " per type and, on the last pass, drops the trailing comma and space
            // and closes the list: with two types the tail reads "in (?, ? )". The statement is
            // complete only when deviceType has at least one element; with an empty array it is
            // left unclosed, rawQuery throws and the catch returns an empty list.
            for (int i = 0; i < deviceType.length; i++) {

                sql += "?" + ", ";
                if (i == deviceType.length - 1) {
                    sql = sql.substring(0, sql.length() - 2) + " )";
                }
            }

            // The placeholders match deviceType one to one and in order, so the array serves
            // directly as the bind arguments.
            cursor = readableDatabase.rawQuery(sql, deviceType);
            while (cursor.moveToNext()) {
                DeviceItem deviceItem = new DeviceItem();
                deviceItem.setId(cursor.getLong(cursor.getColumnIndex("id")));
                deviceItem.setName(cursor.getString(cursor.getColumnIndex("name")));
                // Here an empty deviceName becomes the text "null" without any product lookup,
                // unlike getMainFrameDeviceItems().
                if (TextUtils.isEmpty(cursor.getString(cursor.getColumnIndex("deviceName")))) {
                    deviceItem.setDeviceName("null");
                } else {
                    deviceItem.setDeviceName(cursor.getString(cursor.getColumnIndex("deviceName")));
                }

                deviceItem.setDeviceIcon(cursor.getString(cursor.getColumnIndex("deviceIcon")));
                deviceItem.setDeviceIconSml(cursor.getString(cursor.getColumnIndex("deviceIconSml")));
                deviceItem.setIsOnline(cursor.getInt(cursor.getColumnIndex("isOnline")));
                deviceItem.setDeviceType(cursor.getString(cursor.getColumnIndex("deviceType")));
                deviceItem.setModelId(cursor.getString(cursor.getColumnIndex("modelId")));
                deviceItem.setProdCode(cursor.getString(cursor.getColumnIndex("prodCode")));
                deviceItem.setMac(cursor.getString(cursor.getColumnIndex("mac")));
                deviceItem.setEndPoints(cursor.getInt(cursor.getColumnIndex("endPoints")));
                deviceItem.setIp(cursor.getString(cursor.getColumnIndex("ip")));
                deviceItem.setDeviceSn(cursor.getString(cursor.getColumnIndex("deviceSn")));
                deviceItem.setGateWayMac(cursor.getString(cursor.getColumnIndex("gatewayMac")));
                deviceItem.setState(cursor.getInt(cursor.getColumnIndex("state")));
                // The map is set before roomName in this method; the order has no effect on the
                // item.
                deviceItem.setMap(new HashMap<String, Object>());
                if (TextUtils.isEmpty(cursor.getString(cursor.getColumnIndex("roomName")))) {
                    deviceItem.setRoomName("null");
                } else {
                    deviceItem.setRoomName(cursor.getString(cursor.getColumnIndex("roomName")));
                }
                deviceItem.setRoomId(cursor.getLong(cursor.getColumnIndex("roomId")));
                list.add(deviceItem);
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
     * @discription:查询有节点数的设备集合 (该网关下所有设备)
     */
    public List<DeviceItem> getMainFrameDeviceItemsByMac(String[] deviceType, String gatewayMac) {
        // Returns devices of the listed types whose gatewayMac equals the argument, in the current
        // family and user; a row whose deviceMac equals that gatewayMac is included along with the
        // devices attached to it.
        Cursor cursor = null;
        List<DeviceItem> list = new ArrayList<>();
        try {
            SQLiteDatabase readableDatabase = helper.getReadableDatabase();
            String sql = " select  familyDevice.id as id , familyDevice.endptLabel as name , familyDevice.deviceName as deviceName , " +
                    "familyDevice.prodIconSml as deviceIcon , familyDevice.isOnline as isOnline ," +
                    " familyDevice.deviceType as deviceType, familyDevice.modelId as modelId , familyDevice.prodCode as prodCode , " +
                    "familyDevice.deviceSn as deviceSn , familyDevice.gatewayMac as gatewayMac , " +
                    "'-1' as ip , familyDevice.deviceMac as mac , " +
                    "'' as zCLVersion , '' as stackVersion , familyDevice.roomName as roomName, " +
                    " familyDevice.roomId as roomId, " +
                    " (select state from subDeviceInfoState where familyDevice.deviceMac = mac) " +
                    "as state , (select count(*) from familyDevice as A where " +
                    "familyDevice.gatewayMac = A.gatewayMac and A.deviceMac != A.gatewayMac and A.username = familyDevice.username and A.familyId = familyDevice.familyId) as " +
                    "subDeviceCount " +
                    "from familyDevice where familyDevice.gatewayMac = ? and familyDevice.familyId = '" + MyApplication.getInstance().getFamilyId() + "'  and familyDevice.username='" + MyApplication.getInstance().getU_id() + "' and familyDevice.deviceType in (";
            // Same placeholder construction as the type-filtered list above; here the IN list
            // follows the gatewayMac placeholder.
            for (int i = 0; i < deviceType.length; i++) {

                sql += "?" + ", ";
                if (i == deviceType.length - 1) {
                    sql = sql.substring(0, sql.length() - 2) + " )";
                }
            }

            // The gatewayMac placeholder comes before the type placeholders, so withLeadingArg
            // puts it first. String.valueOf turns a null gatewayMac into the text "null", keeping
            // the bind array free of null values, which Android's string binding rejects.
            cursor = readableDatabase.rawQuery(sql, withLeadingArg(String.valueOf(gatewayMac), deviceType));
            while (cursor.moveToNext()) {
                DeviceItem deviceItem = new DeviceItem();
                deviceItem.setId(cursor.getLong(cursor.getColumnIndex("id")));
                deviceItem.setName(cursor.getString(cursor.getColumnIndex("name")));
                if (TextUtils.isEmpty(cursor.getString(cursor.getColumnIndex("deviceName")))) {
                    deviceItem.setDeviceName("null");
                } else {
                    deviceItem.setDeviceName(cursor.getString(cursor.getColumnIndex("deviceName")));
                }
                deviceItem.setDeviceIcon(cursor.getString(cursor.getColumnIndex("deviceIcon")));
                deviceItem.setIsOnline(cursor.getInt(cursor.getColumnIndex("isOnline")));
                deviceItem.setDeviceType(cursor.getString(cursor.getColumnIndex("deviceType")));
                deviceItem.setModelId(cursor.getString(cursor.getColumnIndex("modelId")));
                deviceItem.setProdCode(cursor.getString(cursor.getColumnIndex("prodCode")));
                deviceItem.setMac(cursor.getString(cursor.getColumnIndex("mac")));
                deviceItem.setIp(cursor.getString(cursor.getColumnIndex("ip")));
                deviceItem.setDeviceSn(cursor.getString(cursor.getColumnIndex("deviceSn")));
                deviceItem.setGateWayMac(cursor.getString(cursor.getColumnIndex("gatewayMac")));
                // zCLVersion and stackVersion are constant empty strings in this query; endPoints
                // is not selected and stays unset on the item.
                deviceItem.setzCLVersion(cursor.getString(cursor.getColumnIndex("zCLVersion")));
                deviceItem.setStackVersion(cursor.getString(cursor.getColumnIndex("stackVersion")));
                // Counts devices under the same gateway as this row, excluding rows whose
                // deviceMac equals their gatewayMac, as described for getCameraDeviceItem.
                deviceItem.setSubDeviceCount(cursor.getInt(cursor.getColumnIndex("subDeviceCount")));
                deviceItem.setState(cursor.getInt(cursor.getColumnIndex("state")));
                deviceItem.setMap(new HashMap<String, Object>());
                if (TextUtils.isEmpty(cursor.getString(cursor.getColumnIndex("roomName")))) {
                    deviceItem.setRoomName("null");
                } else {
                    deviceItem.setRoomName(cursor.getString(cursor.getColumnIndex("roomName")));
                }
                deviceItem.setRoomId(cursor.getLong(cursor.getColumnIndex("roomId")));
                list.add(deviceItem);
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
     * @discription:查询有节点数的设备集合 (排除指定mac的设备)
     */
    public List<DeviceItem> getMainDeviceItemsByChildMac(String[] deviceType, String gatewayMac) {
        // The argument named gatewayMac is compared with deviceMac: the result is every device of
        // the listed types in the current family and user except the one with that mac.
        Cursor cursor = null;
        List<DeviceItem> list = new ArrayList<>();
        try {
            SQLiteDatabase readableDatabase = helper.getReadableDatabase();
            String sql = " select  familyDevice.id as id , familyDevice.endptLabel as name , " +
                    "familyDevice.endptCount as endPoints , familyDevice.deviceName as deviceName , " +
                    "familyDevice.prodIconSml as deviceIcon , familyDevice.isOnline as isOnline ," +
                    " familyDevice.deviceType as deviceType, familyDevice.modelId as modelId , familyDevice.prodCode as prodCode , " +
                    "familyDevice.deviceSn as deviceSn , familyDevice.gatewayMac as gatewayMac , " +
                    "'-1' as ip , familyDevice.deviceMac as mac , " +
                    "'' as zCLVersion , '' as stackVersion , familyDevice.roomName as roomName, " +
                    " familyDevice.roomId as roomId, " +
                    " (select state from subDeviceInfoState where familyDevice.deviceMac = mac) " +
                    "as state , (select count(*) from familyDevice as A where " +
                    "familyDevice.gatewayMac = A.gatewayMac and A.deviceMac != A.gatewayMac and A.username = familyDevice.username and A.familyId = familyDevice.familyId) as " +
                    "subDeviceCount " +
                    "from familyDevice where familyDevice.deviceMac != ? and familyDevice.familyId = '" + MyApplication.getInstance().getFamilyId() + "'  and familyDevice.username='" + MyApplication.getInstance().getU_id() + "' and familyDevice.deviceType in (";
            for (int i = 0; i < deviceType.length; i++) {

                sql += "?" + ", ";
                if (i == deviceType.length - 1) {
                    sql = sql.substring(0, sql.length() - 2) + " )";
                }
            }

            // The excluded mac binds to the first placeholder, ahead of the type values.
            cursor = readableDatabase.rawQuery(sql, withLeadingArg(String.valueOf(gatewayMac), deviceType));
            while (cursor.moveToNext()) {
                DeviceItem deviceItem = new DeviceItem();
                deviceItem.setId(cursor.getLong(cursor.getColumnIndex("id")));
                deviceItem.setName(cursor.getString(cursor.getColumnIndex("name")));
                if (TextUtils.isEmpty(cursor.getString(cursor.getColumnIndex("deviceName")))) {
                    deviceItem.setDeviceName("null");
                } else {
                    deviceItem.setDeviceName(cursor.getString(cursor.getColumnIndex("deviceName")));
                }
                // endPoints is selected in this query and is therefore set here, while
                // getMainFrameDeviceItemsByMac leaves it unset.
                deviceItem.setEndPoints(cursor.getInt(cursor.getColumnIndex("endPoints")));
                deviceItem.setDeviceIcon(cursor.getString(cursor.getColumnIndex("deviceIcon")));
                deviceItem.setIsOnline(cursor.getInt(cursor.getColumnIndex("isOnline")));
                deviceItem.setDeviceType(cursor.getString(cursor.getColumnIndex("deviceType")));
                deviceItem.setModelId(cursor.getString(cursor.getColumnIndex("modelId")));
                deviceItem.setProdCode(cursor.getString(cursor.getColumnIndex("prodCode")));
                deviceItem.setMac(cursor.getString(cursor.getColumnIndex("mac")));
                deviceItem.setIp(cursor.getString(cursor.getColumnIndex("ip")));
                deviceItem.setDeviceSn(cursor.getString(cursor.getColumnIndex("deviceSn")));
                deviceItem.setGateWayMac(cursor.getString(cursor.getColumnIndex("gatewayMac")));
                deviceItem.setzCLVersion(cursor.getString(cursor.getColumnIndex("zCLVersion")));
                deviceItem.setStackVersion(cursor.getString(cursor.getColumnIndex("stackVersion")));
                deviceItem.setSubDeviceCount(cursor.getInt(cursor.getColumnIndex("subDeviceCount")));
                deviceItem.setState(cursor.getInt(cursor.getColumnIndex("state")));
                deviceItem.setMap(new HashMap<String, Object>());
                if (TextUtils.isEmpty(cursor.getString(cursor.getColumnIndex("roomName")))) {
                    deviceItem.setRoomName("null");
                } else {
                    deviceItem.setRoomName(cursor.getString(cursor.getColumnIndex("roomName")));
                }
                deviceItem.setRoomId(cursor.getLong(cursor.getColumnIndex("roomId")));
                list.add(deviceItem);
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
     * @discription:查询有节点数的设备集合 (该网关下所有设备)
     */
    public List<DeviceItem> getMainFrameDeviceItems(String[] deviceType, String gatewayMac) {
        // Selects the same columns with the same filters as getMainFrameDeviceItemsByMac and maps
        // them the same way, so both return items with equal content for equal arguments.
        Cursor cursor = null;
        List<DeviceItem> list = new ArrayList<>();
        try {
            SQLiteDatabase readableDatabase = helper.getReadableDatabase();
            String sql = " select  familyDevice.id as id , familyDevice.endptLabel as name , " +
                    "familyDevice.deviceName as deviceName , familyDevice.prodIconSml as deviceIcon , " +
                    "familyDevice.isOnline as isOnline , familyDevice.deviceType as deviceType, " +
                    "familyDevice.modelId as modelId , familyDevice.prodCode as prodCode , " +
                    "familyDevice.deviceSn as deviceSn , familyDevice.gatewayMac as gatewayMac , " +
                    "'-1' as ip , familyDevice.deviceMac as mac , " +
                    "'' as zCLVersion , '' as stackVersion , familyDevice.roomName as roomName, " +
                    " familyDevice.roomId as roomId, " +
                    " (select state from subDeviceInfoState where familyDevice.deviceMac = mac) " +
                    "as state , (select count(*) from familyDevice as A where " +
                    "familyDevice.gatewayMac = A.gatewayMac and A.deviceMac != A.gatewayMac and A.username = familyDevice.username and A.familyId = familyDevice.familyId) as " +
                    "subDeviceCount " +
                    "from familyDevice where familyDevice.gatewayMac = ? and familyDevice.familyId = '" + MyApplication.getInstance().getFamilyId() + "'  and familyDevice.username='" + MyApplication.getInstance().getU_id() + "' and familyDevice.deviceType in (";
            for (int i = 0; i < deviceType.length; i++) {

                sql += "?" + ", ";
                if (i == deviceType.length - 1) {
                    sql = sql.substring(0, sql.length() - 2) + " )";
                }
            }

            // Bind order: gatewayMac first, then the type values; the family and user are already
            // in the SQL text.
            cursor = readableDatabase.rawQuery(sql, withLeadingArg(String.valueOf(gatewayMac), deviceType));
            while (cursor.moveToNext()) {
                DeviceItem deviceItem = new DeviceItem();
                deviceItem.setId(cursor.getLong(cursor.getColumnIndex("id")));
                deviceItem.setName(cursor.getString(cursor.getColumnIndex("name")));
                if (TextUtils.isEmpty(cursor.getString(cursor.getColumnIndex("deviceName")))) {
                    deviceItem.setDeviceName("null");
                } else {
                    deviceItem.setDeviceName(cursor.getString(cursor.getColumnIndex("deviceName")));
                }
                deviceItem.setDeviceIcon(cursor.getString(cursor.getColumnIndex("deviceIcon")));
                deviceItem.setIsOnline(cursor.getInt(cursor.getColumnIndex("isOnline")));
                deviceItem.setDeviceType(cursor.getString(cursor.getColumnIndex("deviceType")));
                deviceItem.setModelId(cursor.getString(cursor.getColumnIndex("modelId")));
                deviceItem.setProdCode(cursor.getString(cursor.getColumnIndex("prodCode")));
                deviceItem.setMac(cursor.getString(cursor.getColumnIndex("mac")));
                deviceItem.setIp(cursor.getString(cursor.getColumnIndex("ip")));
                deviceItem.setDeviceSn(cursor.getString(cursor.getColumnIndex("deviceSn")));
                deviceItem.setGateWayMac(cursor.getString(cursor.getColumnIndex("gatewayMac")));
                deviceItem.setzCLVersion(cursor.getString(cursor.getColumnIndex("zCLVersion")));
                deviceItem.setStackVersion(cursor.getString(cursor.getColumnIndex("stackVersion")));
                deviceItem.setSubDeviceCount(cursor.getInt(cursor.getColumnIndex("subDeviceCount")));
                deviceItem.setState(cursor.getInt(cursor.getColumnIndex("state")));
                if (TextUtils.isEmpty(cursor.getString(cursor.getColumnIndex("roomName")))) {
                    deviceItem.setRoomName("null");
                } else {
                    deviceItem.setRoomName(cursor.getString(cursor.getColumnIndex("roomName")));
                }
                deviceItem.setRoomId(cursor.getLong(cursor.getColumnIndex("roomId")));
                deviceItem.setMap(new HashMap<String, Object>());
                list.add(deviceItem);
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
     * @discription:查询房间的所有子设备
     */
    public List<DeviceItem> getMainFrameDeviceItemsByRoomId(String[] deviceType, Long roomId, int onLineStatus) {
        // Returns devices of the listed types in one room of the current family and user,
        // optionally reduced to online ones by onLineStatus.
        Cursor cursor = null;
        List<DeviceItem> list = new ArrayList<>();
        try {
            SQLiteDatabase readableDatabase = helper.getReadableDatabase();
            // roomId is written into the SQL text as a quoted value, e.g. '5', and only the type
            // placeholders are bound.
            String sql = " select  familyDevice.id as id , familyDevice.endptLabel as name , " +
                    "familyDevice.deviceName as deviceName , familyDevice.prodIconSml as deviceIcon , " +
                    "familyDevice.isOnline as isOnline , familyDevice.deviceType as deviceType, " +
                    "familyDevice.modelId as modelId , familyDevice.prodCode as prodCode , " +
                    "familyDevice.deviceSn as deviceSn , familyDevice.gatewayMac as gatewayMac , " +
                    "'-1' as ip ," +
                    "familyDevice.deviceMac as mac ," +
                    "familyDevice.endptCount as endPoints ," +
                    "familyDevice.roomId as roomId ," +
                    "(select state from subDeviceInfoState where familyDevice.deviceMac = mac) " +
                    "as state , familyDevice.roomName as roomName " +
                    "from familyDevice where familyDevice.familyId = '" + MyApplication.getInstance().getFamilyId() + "'" +
                    " and familyDevice.roomId ='" + roomId
                    + "'  and familyDevice.username='" + MyApplication.getInstance().getU_id() + "' " +
                    "and familyDevice.deviceType in (";
            for (int i = 0; i < deviceType.length; i++) {

                sql += "?" + ", ";
                if (i == deviceType.length - 1) {
                    sql = sql.substring(0, sql.length() - 2) + " )";
                }
            }

            // No leading argument here, because no placeholder comes before the type list.
            cursor = readableDatabase.rawQuery(sql, deviceType);
            while (cursor.moveToNext()) {
                DeviceItem deviceItem = new DeviceItem();
                deviceItem.setId(cursor.getLong(cursor.getColumnIndex("id")));
                deviceItem.setName(cursor.getString(cursor.getColumnIndex("name")));
                if (TextUtils.isEmpty(cursor.getString(cursor.getColumnIndex("deviceName")))) {
                    deviceItem.setDeviceName("null");
                } else {
                    deviceItem.setDeviceName(cursor.getString(cursor.getColumnIndex("deviceName")));
                }
                deviceItem.setDeviceIcon(cursor.getString(cursor.getColumnIndex("deviceIcon")));
                deviceItem.setIsOnline(cursor.getInt(cursor.getColumnIndex("isOnline")));
                deviceItem.setDeviceType(cursor.getString(cursor.getColumnIndex("deviceType")));
                deviceItem.setModelId(cursor.getString(cursor.getColumnIndex("modelId")));
                deviceItem.setProdCode(cursor.getString(cursor.getColumnIndex("prodCode")));

                deviceItem.setMac(cursor.getString(cursor.getColumnIndex("mac")));
                deviceItem.setIp(cursor.getString(cursor.getColumnIndex("ip")));
                deviceItem.setDeviceSn(cursor.getString(cursor.getColumnIndex("deviceSn")));
                deviceItem.setGateWayMac(cursor.getString(cursor.getColumnIndex("gatewayMac")));
                deviceItem.setEndPoints(cursor.getInt(cursor.getColumnIndex("endPoints")));
                deviceItem.setState(cursor.getInt(cursor.getColumnIndex("state")));
                if (TextUtils.isEmpty(cursor.getString(cursor.getColumnIndex("roomName")))) {
                    deviceItem.setRoomName("null");
                } else {
                    deviceItem.setRoomName(cursor.getString(cursor.getColumnIndex("roomName")));
                }
                deviceItem.setRoomId(cursor.getLong(cursor.getColumnIndex("roomId")));
                deviceItem.setMap(new HashMap<String, Object>());


                // The online filter runs in Java after each row is mapped: onLineStatus 1 keeps
                // only items with isOnline 1, and any other value keeps them all. For rows with
                // isOnline 1, 0 and 1, onLineStatus 1 gives two items and 0 gives three.
                if (onLineStatus == 1) {
                    if (deviceItem.getIsOnline() == 1) {
                        list.add(deviceItem);
                    }

                } else {
                    if (onLineStatus != 1) {
                        list.add(deviceItem);
                    }
                }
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
     * @discription:查询主界面某房间有节点数指定网关的在线设备集合 (主界面）
     */
    public List<DeviceItem> getMainFrameDeviceItemsByRoomIdAndMac(String[] deviceType, Long roomId, String gateWayMac) {
        // Returns devices of the listed types that are under one gateway and in one room, for the
        // current family and user; only items with isOnline 1 are kept, checked in Java after each
        // row is mapped.
        Cursor cursor = null;
        List<DeviceItem> list = new ArrayList<>();
        try {
            SQLiteDatabase readableDatabase = helper.getReadableDatabase();
            String sql = " select  familyDevice.id as id , familyDevice.endptLabel as name , familyDevice.deviceName as deviceName , familyDevice.prodIconSml as deviceIcon , familyDevice.isOnline as isOnline , familyDevice.deviceType as deviceType, familyDevice.modelId as modelId , familyDevice.prodCode as prodCode , " +
                    "familyDevice.deviceSn as deviceSn , " +
                    "familyDevice.gatewayMac as gatewayMac , " +
                    "familyDevice.deviceMac as mac , " +
                    "'-1' as ip , '' as zCLVersion , '' as stackVersion , " +
                    "familyDevice.roomName as roomName, " +
                    " familyDevice.roomId as roomId, " +
                    " (select state from subDeviceInfoState where familyDevice.deviceMac = mac) " +
                    "as state , (select count(*) from familyDevice as A where " +
                    "familyDevice.gatewayMac = A.gatewayMac and A.deviceMac != A.gatewayMac and A.username = familyDevice.username and A.familyId = familyDevice.familyId) as subDeviceCount " +
                    "from familyDevice where familyDevice.gatewayMac = ? and familyDevice.familyId = '" + MyApplication.getInstance().getFamilyId() + "' and familyDevice.roomId ='" + roomId + "'  and familyDevice.username='" + MyApplication.getInstance().getU_id() + "' and familyDevice.deviceType in ( ";
            for (int i = 0; i < deviceType.length; i++) {

                sql += "?" + ", ";
                if (i == deviceType.length - 1) {
                    sql = sql.substring(0, sql.length() - 2) + " )";
                }
            }

            // Bind order: gateWayMac first, then the type values; roomId, family and user are
            // already in the SQL text.
            cursor = readableDatabase.rawQuery(sql, withLeadingArg(String.valueOf(gateWayMac), deviceType));
            while (cursor.moveToNext()) {
                DeviceItem deviceItem = new DeviceItem();
                deviceItem.setId(cursor.getLong(cursor.getColumnIndex("id")));
                deviceItem.setName(cursor.getString(cursor.getColumnIndex("name")));
                if (TextUtils.isEmpty(cursor.getString(cursor.getColumnIndex("deviceName")))) {
                    deviceItem.setDeviceName("null");
                } else {
                    deviceItem.setDeviceName(cursor.getString(cursor.getColumnIndex("deviceName")));
                }
                deviceItem.setDeviceIcon(cursor.getString(cursor.getColumnIndex("deviceIcon")));
                deviceItem.setIsOnline(cursor.getInt(cursor.getColumnIndex("isOnline")));
                deviceItem.setDeviceType(cursor.getString(cursor.getColumnIndex("deviceType")));
                deviceItem.setModelId(cursor.getString(cursor.getColumnIndex("modelId")));
                deviceItem.setProdCode(cursor.getString(cursor.getColumnIndex("prodCode")));
                deviceItem.setMac(cursor.getString(cursor.getColumnIndex("mac")));
                deviceItem.setIp(cursor.getString(cursor.getColumnIndex("ip")));
                deviceItem.setDeviceSn(cursor.getString(cursor.getColumnIndex("deviceSn")));
                deviceItem.setGateWayMac(cursor.getString(cursor.getColumnIndex("gatewayMac")));
                deviceItem.setzCLVersion(cursor.getString(cursor.getColumnIndex("zCLVersion")));
                deviceItem.setStackVersion(cursor.getString(cursor.getColumnIndex("stackVersion")));
                deviceItem.setSubDeviceCount(cursor.getInt(cursor.getColumnIndex("subDeviceCount")));
                deviceItem.setState(cursor.getInt(cursor.getColumnIndex("state")));
                deviceItem.setMap(new HashMap<String, Object>());

                if (TextUtils.isEmpty(cursor.getString(cursor.getColumnIndex("roomName")))) {
                    deviceItem.setRoomName("null");
                } else {
                    deviceItem.setRoomName(cursor.getString(cursor.getColumnIndex("roomName")));
                }
                deviceItem.setRoomId(cursor.getLong(cursor.getColumnIndex("roomId")));


                // Offline rows are still fully mapped before being dropped here.
                if (deviceItem.getIsOnline() == 1) {
                    list.add(deviceItem);
                }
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
     * @discription:查询某房间中除指定设备外有节点数的在线设备集合 (主界面）
     */
    public List<DeviceItem> getMainDeviceItemsByRoomIdAndMac(String[] deviceType, Long roomId, String mac) {
        // Returns the online devices of the listed types in one room of the current family and
        // user, leaving out the device whose mac is given.
        Cursor cursor = null;
        List<DeviceItem> list = new ArrayList<>();
        try {
            SQLiteDatabase readableDatabase = helper.getReadableDatabase();
            String sql = " select  familyDevice.id as id , familyDevice.endptLabel as name , " +
                    "familyDevice.deviceName as deviceName , familyDevice.endptCount as endPoints , " +
                    "familyDevice.prodIconSml as deviceIcon , familyDevice.isOnline as isOnline , " +
                    "familyDevice.deviceType as deviceType, familyDevice.modelId as modelId , " +
                    "familyDevice.prodCode as prodCode , " +
                    "familyDevice.deviceSn as deviceSn , " +
                    "familyDevice.gatewayMac as gatewayMac , " +
                    "familyDevice.deviceMac as mac , " +
                    "'-1' as ip , '' as zCLVersion , '' as stackVersion , " +
                    "familyDevice.roomName as roomName, " +
                    " familyDevice.roomId as roomId, " +
                    " (select state from subDeviceInfoState where familyDevice.deviceMac = mac) " +
                    "as state , (select count(*) from familyDevice as A where " +
                    "familyDevice.gatewayMac = A.gatewayMac and A.deviceMac != A.gatewayMac and A.username = familyDevice.username and A.familyId = familyDevice.familyId) as subDeviceCount " +
                    "from familyDevice where familyDevice.deviceMac != ? and familyDevice.familyId = '" + MyApplication.getInstance().getFamilyId() + "' and familyDevice.roomId ='" + roomId + "'  and familyDevice.username='" + MyApplication.getInstance().getU_id() + "' and familyDevice.deviceType in ( ";
            for (int i = 0; i < deviceType.length; i++) {

                sql += "?" + ", ";
                if (i == deviceType.length - 1) {
                    sql = sql.substring(0, sql.length() - 2) + " )";
                }
            }

            // The excluded mac binds to the leading placeholder, ahead of the type values.
            cursor = readableDatabase.rawQuery(sql, withLeadingArg(String.valueOf(mac), deviceType));
            while (cursor.moveToNext()) {
                DeviceItem deviceItem = new DeviceItem();
                deviceItem.setId(cursor.getLong(cursor.getColumnIndex("id")));
                deviceItem.setName(cursor.getString(cursor.getColumnIndex("name")));
                if (TextUtils.isEmpty(cursor.getString(cursor.getColumnIndex("deviceName")))) {
                    deviceItem.setDeviceName("null");
                } else {
                    deviceItem.setDeviceName(cursor.getString(cursor.getColumnIndex("deviceName")));
                }
                deviceItem.setDeviceIcon(cursor.getString(cursor.getColumnIndex("deviceIcon")));
                deviceItem.setIsOnline(cursor.getInt(cursor.getColumnIndex("isOnline")));
                // endPoints is selected in this query, so it is set here.
                deviceItem.setEndPoints(cursor.getInt(cursor.getColumnIndex("endPoints")));
                deviceItem.setDeviceType(cursor.getString(cursor.getColumnIndex("deviceType")));
                deviceItem.setModelId(cursor.getString(cursor.getColumnIndex("modelId")));
                deviceItem.setProdCode(cursor.getString(cursor.getColumnIndex("prodCode")));
                deviceItem.setMac(cursor.getString(cursor.getColumnIndex("mac")));
                deviceItem.setIp(cursor.getString(cursor.getColumnIndex("ip")));
                deviceItem.setDeviceSn(cursor.getString(cursor.getColumnIndex("deviceSn")));
                deviceItem.setGateWayMac(cursor.getString(cursor.getColumnIndex("gatewayMac")));
                deviceItem.setzCLVersion(cursor.getString(cursor.getColumnIndex("zCLVersion")));
                deviceItem.setStackVersion(cursor.getString(cursor.getColumnIndex("stackVersion")));
                deviceItem.setSubDeviceCount(cursor.getInt(cursor.getColumnIndex("subDeviceCount")));
                deviceItem.setState(cursor.getInt(cursor.getColumnIndex("state")));
                deviceItem.setMap(new HashMap<String, Object>());

                if (TextUtils.isEmpty(cursor.getString(cursor.getColumnIndex("roomName")))) {
                    deviceItem.setRoomName("null");
                } else {
                    deviceItem.setRoomName(cursor.getString(cursor.getColumnIndex("roomName")));
                }
                deviceItem.setRoomId(cursor.getLong(cursor.getColumnIndex("roomId")));


                // Only the value 1 counts as online; any other isOnline value, including text that
                // reads as 0, drops the item.
                if (deviceItem.getIsOnline() == 1) {
                    list.add(deviceItem);
                }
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
     * @discription:查询主界面某房间有节点数的设备集合 (主界面）
     */
    public List<DeviceItem> getMainFrameDeviceItemsByRoomId(String[] deviceType, Long roomId, String gateWayMac) {
        // Same filters and columns as getMainFrameDeviceItemsByRoomIdAndMac but without the online
        // check, so offline devices under that gateway and in that room are kept.
        Cursor cursor = null;
        List<DeviceItem> list = new ArrayList<>();
        try {
            SQLiteDatabase readableDatabase = helper.getReadableDatabase();
            String sql = " select  familyDevice.id as id , familyDevice.endptLabel as name , " +
                    "familyDevice.deviceName as deviceName , familyDevice.prodIconSml as deviceIcon , " +
                    "familyDevice.isOnline as isOnline , familyDevice.deviceType as deviceType, " +
                    "familyDevice.modelId as modelId , familyDevice.prodCode as prodCode , " +
                    "familyDevice.deviceSn as deviceSn , familyDevice.gatewayMac as gatewayMac , " +
                    "familyDevice.deviceMac as mac , " +
                    "'-1' as ip , '' as zCLVersion , '' as stackVersion , " +
                    "familyDevice.roomName as roomName, " +
                    " familyDevice.roomId as roomId, " +
                    " (select state from subDeviceInfoState where familyDevice.deviceMac = mac) " +
                    "as state , (select count(*) from familyDevice as A where " +
                    "familyDevice.gatewayMac = A.gatewayMac and A.deviceMac != A.gatewayMac and A.username = familyDevice.username and A.familyId = familyDevice.familyId) as " +
                    "subDeviceCount " +
                    "from familyDevice where familyDevice.gatewayMac = ? and familyDevice.familyId = '" + MyApplication.getInstance().getFamilyId() + "' and familyDevice.roomId ='" + roomId + "'  and familyDevice.username='" + MyApplication.getInstance().getU_id() + "' and familyDevice.deviceType in ( ";
            for (int i = 0; i < deviceType.length; i++) {

                sql += "?" + ", ";
                if (i == deviceType.length - 1) {
                    sql = sql.substring(0, sql.length() - 2) + " )";
                }
            }

            // Bind order: gateWayMac first, then the type values.
            cursor = readableDatabase.rawQuery(sql, withLeadingArg(String.valueOf(gateWayMac), deviceType));
            while (cursor.moveToNext()) {
                DeviceItem deviceItem = new DeviceItem();
                deviceItem.setId(cursor.getLong(cursor.getColumnIndex("id")));
                deviceItem.setName(cursor.getString(cursor.getColumnIndex("name")));
                if (TextUtils.isEmpty(cursor.getString(cursor.getColumnIndex("deviceName")))) {
                    deviceItem.setDeviceName("null");
                } else {
                    deviceItem.setDeviceName(cursor.getString(cursor.getColumnIndex("deviceName")));
                }
                deviceItem.setDeviceIcon(cursor.getString(cursor.getColumnIndex("deviceIcon")));
                deviceItem.setIsOnline(cursor.getInt(cursor.getColumnIndex("isOnline")));
                deviceItem.setDeviceType(cursor.getString(cursor.getColumnIndex("deviceType")));
                deviceItem.setModelId(cursor.getString(cursor.getColumnIndex("modelId")));
                deviceItem.setProdCode(cursor.getString(cursor.getColumnIndex("prodCode")));
                deviceItem.setMac(cursor.getString(cursor.getColumnIndex("mac")));
                deviceItem.setIp(cursor.getString(cursor.getColumnIndex("ip")));
                deviceItem.setDeviceSn(cursor.getString(cursor.getColumnIndex("deviceSn")));
                deviceItem.setGateWayMac(cursor.getString(cursor.getColumnIndex("gatewayMac")));
                deviceItem.setzCLVersion(cursor.getString(cursor.getColumnIndex("zCLVersion")));
                deviceItem.setStackVersion(cursor.getString(cursor.getColumnIndex("stackVersion")));
                deviceItem.setSubDeviceCount(cursor.getInt(cursor.getColumnIndex("subDeviceCount")));
                deviceItem.setState(cursor.getInt(cursor.getColumnIndex("state")));

                if (TextUtils.isEmpty(cursor.getString(cursor.getColumnIndex("roomName")))) {
                    deviceItem.setRoomName("null");
                } else {
                    deviceItem.setRoomName(cursor.getString(cursor.getColumnIndex("roomName")));
                }
                deviceItem.setRoomId(cursor.getLong(cursor.getColumnIndex("roomId")));
                deviceItem.setMap(new HashMap<String, Object>());
                list.add(deviceItem);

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
     * @discription:查询主界面某房间有节点数的设备集合 (主界面）
     */
    public List<DeviceItem> getMainFrameDeviceItemsByRoomId(Long roomId,  Long familyId) {
        // Returns all devices of one room, taking the family from the argument and the user from
        // MyApplication, ordered like getMainFrameDeviceItems(). The subDeviceCount subquery
        // filters by the family held in MyApplication rather than by the familyId argument.
        Cursor cursor = null;
        List<DeviceItem> list = new ArrayList<>();
        try {
            SQLiteDatabase readableDatabase = helper.getReadableDatabase();
            // stackVersion is the integer 0 in this query and reaches setStackVersion as the text
            // "0" through getString.
            String sql = " select  familyDevice.id as id , familyDevice.endptLabel as name , " +
                    "familyDevice.deviceName as deviceName , " +
                    "familyDevice.prodIconSml as deviceIcon , " +
                    "familyDevice.isOnline as isOnline , " +
                    "familyDevice.deviceType as deviceType , " +
                    "familyDevice.modelId as modelId , " +
                    "familyDevice.prodCode as prodCode , " +
                    "familyDevice.deviceSn as deviceSn , " +
                    "familyDevice.gatewayMac as gatewayMac , " +
                    "'' as ip , familyDevice.deviceMac as mac , " +
                    "familyDevice.endptCount as endPoints , " +
                    "'' as swVersion , '' as zCLVersion , " +
                    "0 as stackVersion , " +
                    "familyDevice.toppingFlag as topFlag , " +
                    "familyDevice.roomId as roomId," +
                    " familyDevice.roomName as roomName, " +
                    " (select state from subDeviceInfoState where familyDevice.deviceMac = mac) " +
                    "as state , " +

                    "(select fanMode from subDeviceInfoState where familyDevice.deviceMac = mac) " +
                    "as fanMode , " +
                    "(select workMode from subDeviceInfoState where familyDevice.deviceMac = mac) " +
                    "as workMode , " +

                    "(select count(*) from familyDevice as A where A.gatewayMac != '' and familyDevice.gatewayMac = " +
                    "A.gatewayMac and A.deviceMac != A.gatewayMac and A.username = '" + MyApplication.getInstance().getU_id() + "' and A.familyId = '" + MyApplication.getInstance().getFamilyId() + "') " +
                    "as subDeviceCount " +
                    " from familyDevice where familyDevice.familyId = '" + familyId + "' " +
                    "and familyDevice.roomId ='" + roomId + "'  and familyDevice.username='" + MyApplication.getInstance().getU_id() + "' " +
                    "order by familyDevice.toppingFlag, familyDevice.toppingTime desc, familyDevice.createTime desc";

            // Every value is already in the SQL text, so no bind arguments are passed.
            cursor = readableDatabase.rawQuery(sql, null);
            while (cursor.moveToNext()) {
                DeviceItem deviceItem = new DeviceItem();
                deviceItem.setId(cursor.getLong(cursor.getColumnIndex("id")));
                deviceItem.setName(cursor.getString(cursor.getColumnIndex("name")));
                deviceItem.setDeviceType(cursor.getString(cursor.getColumnIndex("deviceType")));
                deviceItem.setModelId(cursor.getString(cursor.getColumnIndex("modelId")));
                deviceItem.setProdCode(cursor.getString(cursor.getColumnIndex("prodCode")));
                if (TextUtils.isEmpty(cursor.getString(cursor.getColumnIndex("deviceName")))) {
                    // Same product fallback for an empty deviceName as getMainFrameDeviceItems().
                    Product product = productsDao.selProduce(deviceItem.getProdCode());
                    if (product != null) {
                        deviceItem.setDeviceName(product.getProdName());
                    }
                } else {
                    deviceItem.setDeviceName(cursor.getString(cursor.getColumnIndex("deviceName")));
                }
                deviceItem.setDeviceIcon(cursor.getString(cursor.getColumnIndex("deviceIcon")));
                deviceItem.setIsOnline(cursor.getInt(cursor.getColumnIndex("isOnline")));
                deviceItem.setMac(cursor.getString(cursor.getColumnIndex("mac")));
                deviceItem.setEndPoints(cursor.getInt(cursor.getColumnIndex("endPoints")));
                deviceItem.setIp(cursor.getString(cursor.getColumnIndex("ip")));
                deviceItem.setDeviceSn(cursor.getString(cursor.getColumnIndex("deviceSn")));
                deviceItem.setGateWayMac(cursor.getString(cursor.getColumnIndex("gatewayMac")));
                deviceItem.setSwVersion(cursor.getString(cursor.getColumnIndex("swVersion")));
                deviceItem.setzCLVersion(cursor.getString(cursor.getColumnIndex("zCLVersion")));
                deviceItem.setStackVersion(cursor.getString(cursor.getColumnIndex("stackVersion")));
                deviceItem.setSubDeviceCount(cursor.getInt(cursor.getColumnIndex("subDeviceCount")));
                deviceItem.setState(cursor.getInt(cursor.getColumnIndex("state")));
                deviceItem.setFanMode(cursor.getString(cursor.getColumnIndex("fanMode")));
                deviceItem.setWorkMode(cursor.getString(cursor.getColumnIndex("workMode")));
                if (TextUtils.isEmpty(cursor.getString(cursor.getColumnIndex("roomName")))) {
                    deviceItem.setRoomName("null");
                } else {
                    deviceItem.setRoomName(cursor.getString(cursor.getColumnIndex("roomName")));
                }
                deviceItem.setRoomId(cursor.getLong(cursor.getColumnIndex("roomId")));
                deviceItem.setMap(new HashMap<String, Object>());
                // The list keeps the SQL order by toppingFlag, toppingTime and createTime.
                list.add(deviceItem);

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
     * @discription:查询不属于某个房间的设备
     */
    public List<DeviceItem> getMainFrameDeviceItemsOutByRoomId(Long roomId,  Long familyId) {
        // Returns the devices of the given family and the current user that are not assigned to
        // roomId, including those with no room at all.
        Cursor cursor = null;
        List<DeviceItem> list = new ArrayList<>();
        try {
            SQLiteDatabase readableDatabase = helper.getReadableDatabase();
            // The extra IS NULL test is needed because in SQL a comparison like NULL <> 5 is not
            // true, so rows without a room would otherwise be dropped. A device whose room was
            // cleared by upDateSubDeviceRoomId holds roomId 0 and is returned for any roomId other
            // than 0.
            String sql = " select  familyDevice.id as id , " +
                    "familyDevice.endptLabel as name , " +
                    "familyDevice.deviceName as deviceName , " +
                    "familyDevice.prodIconSml as deviceIcon , " +
                    "familyDevice.isOnline as isOnline , " +
                    "familyDevice.deviceType as deviceType , " +
                    "familyDevice.modelId as modelId , " +
                    "familyDevice.deviceSn as deviceSn , " +
                    "familyDevice.gatewayMac as gatewayMac , " +
                    "'-1' as ip , familyDevice.deviceMac as mac , " +
                    "0 as endPoints , " +
                    "'' as swVersion , '' as zCLVersion , " +
                    "'' as stackVersion , " +
                    "familyDevice.toppingFlag as topFlag ," +
                    " familyDevice.roomId as roomId ," +
                    " familyDevice.roomName as roomName, " +

                    "(select count(*) from familyDevice as A where familyDevice.gatewayMac = " +
                    "A.gatewayMac and A.deviceMac != A.gatewayMac and A.username = familyDevice.username and A.familyId = familyDevice.familyId) as subDeviceCount " +
                    " from familyDevice where  familyDevice.familyId = '" + familyId + "' " +
                    "and familyDevice.username = '"+MyApplication.getInstance().getU_id()+"'" +
                    " and (familyDevice.roomId <> '" + roomId+"'"+
                    " or familyDevice.roomId is NULL)";

            // Every value is already in the SQL text, so no bind arguments are passed.
            cursor = readableDatabase.rawQuery(sql, null);
            while (cursor.moveToNext()) {
                DeviceItem deviceItem = new DeviceItem();
                deviceItem.setId(cursor.getLong(cursor.getColumnIndex("id")));
                deviceItem.setName(cursor.getString(cursor.getColumnIndex("name")));
                // An empty deviceName becomes the text "null" here, with no product fallback.
                if (TextUtils.isEmpty(cursor.getString(cursor.getColumnIndex("deviceName")))) {
                    deviceItem.setDeviceName("null");
                } else {
                    deviceItem.setDeviceName(cursor.getString(cursor.getColumnIndex("deviceName")));
                }
                deviceItem.setDeviceIcon(cursor.getString(cursor.getColumnIndex("deviceIcon")));
                deviceItem.setIsOnline(cursor.getInt(cursor.getColumnIndex("isOnline")));
                deviceItem.setDeviceType(cursor.getString(cursor.getColumnIndex("deviceType")));
                deviceItem.setModelId(cursor.getString(cursor.getColumnIndex("modelId")));
                deviceItem.setMac(cursor.getString(cursor.getColumnIndex("mac")));
                deviceItem.setIp(cursor.getString(cursor.getColumnIndex("ip")));
                deviceItem.setDeviceSn(cursor.getString(cursor.getColumnIndex("deviceSn")));
                deviceItem.setGateWayMac(cursor.getString(cursor.getColumnIndex("gatewayMac")));
                deviceItem.setSwVersion(cursor.getString(cursor.getColumnIndex("swVersion")));
                deviceItem.setzCLVersion(cursor.getString(cursor.getColumnIndex("zCLVersion")));
                deviceItem.setStackVersion(cursor.getString(cursor.getColumnIndex("stackVersion")));
                deviceItem.setSubDeviceCount(cursor.getInt(cursor.getColumnIndex("subDeviceCount")));
                // roomName is passed through as stored, so it can be null or empty here, unlike
                // the other lists that substitute "null"; these items also get no map, no
                // prodCode, no state and no endPoints.
                deviceItem.setRoomName(cursor.getString(cursor.getColumnIndex("roomName")));
                deviceItem.setRoomId(cursor.getLong(cursor.getColumnIndex("roomId")));
                list.add(deviceItem);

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
     * @return 1:失败  0 成功
     * @discription:删除家庭下的设备，stamp不为空时只删除时间戳早于stamp的设备
     */
    public int delSubDeviceInfoByFamilyIds(long familyId, long username, String stamp) {
        // Starts at success and only an exception changes it, so deleting zero rows still returns
        // 0.
        int result = 0;
        try {
            SQLiteDatabase writableDatabase = helper.getWritableDatabase();

            // An empty or null stamp removes every subDeviceInfo row of the family and user;
            // otherwise only rows whose stamp compares below the given value are removed, and rows
            // with a NULL stamp are kept because NULL < x is not true.
            if (TextUtils.isEmpty(stamp)) {

                String sql = "delete from subDeviceInfo where  familyId=? and username = ?";
                writableDatabase.execSQL(sql, new Object[]{familyId, username});
            } else {
                String sql = "delete from subDeviceInfo where stamp < ? and familyId=? and username = ?";
                // stamp is bound as text, so the comparison follows SQLite's rules for the stamp
                // column's type affinity.
                writableDatabase.execSQL(sql, new Object[]{stamp, familyId, username});
            }
        } catch (Exception e) {
            e.printStackTrace();
            result = 1;
        }
        return result;
    }

    /**
     * @return 1:失败  0 成功
     * @discription: 删除子设备
     */
    public int delSubDeviceInfoByMac(String mac) {
        // Deletes from familyDevice for the current family and user; returns 0 whenever execSQL
        // does not throw, including when no row had that mac.
        int result = 0;
        try {
            SQLiteDatabase writableDatabase = helper.getWritableDatabase();
            String sql = "delete from familyDevice where familyId = ? and deviceMac = ? and username = ?";
            writableDatabase.execSQL(sql, new Object[]{MyApplication.getInstance().getFamilyId(), mac, MyApplication.getInstance().getU_id()});
        } catch (Exception e) {
            e.printStackTrace();
            result = 1;
        }
        return result;
    }

    /**
     * @return 1:失败  0 成功
     * @discription:删除某些设备
     */
    public int delSubDeviceByIds(List<Long> selectList, long familyId, long username) {
        // Deletes the subDeviceInfo rows whose id is in selectList, limited to the family and user
        // given.
        int result = 0;
        try {
            SQLiteDatabase writableDatabase = helper.getWritableDatabase();
            StringBuilder builder = new StringBuilder();
            // Joins the ids with commas, e.g. [3, 7, 9] gives "3,7,9", which goes straight into
            // the IN list; Long values print as plain digits.
            for (int i = 0; i < selectList.size(); i++) {
                if (i == 0) {
                    builder.append(selectList.get(i));
                } else {
                    builder.append("," + String.valueOf(selectList.get(i)));
                }

            }
            String mString = builder.toString();
            // An empty selectList gives an empty string, so no statement runs and 0 is returned.
            if (mString != null && !"".equals(mString)) {
                String sql = "delete from subDeviceInfo where id in (" + mString + ") and familyId=? and username = ?";
                writableDatabase.execSQL(sql, new Object[]{familyId, username});
            }
        } catch (Exception e) {
            e.printStackTrace();
            result = 1;
        }
        return result;
    }

    /**
     * Lists the devices attached to gateway mac in the given family and user, leaving out the row
     * whose deviceMac is that same mac, so the gateway is not among its own sub-devices. Returns
     * an empty list when none match or the query fails.
     */
    public List<SubDeviceInfo> selSubDeviceInfos(Long familyId, Long username, String mac) {
        Cursor cursor = null;
        List<SubDeviceInfo> list = new ArrayList<>();
        try {
            SQLiteDatabase readableDatabase = helper.getReadableDatabase();
            String sql = "select * from familyDevice where  familyId = ? and username = ? and gatewayMac =? and deviceMac <> ?";
            // mac is bound twice, once for the gatewayMac test and once for the deviceMac
            // exclusion.
            cursor = readableDatabase.rawQuery(sql, new String[]{"" + familyId, "" + username, mac,mac});
            while (cursor.moveToNext()) {
                SubDeviceInfo info = new SubDeviceInfo();
                info.setId(cursor.getLong(cursor.getColumnIndex("id")));
                info.setMac(cursor.getString(cursor.getColumnIndex("deviceMac")));
                info.setGatewayMac(cursor.getString(cursor.getColumnIndex("gatewayMac")));
                info.setDeviceType(cursor.getString(cursor.getColumnIndex("deviceType")));
                info.setModelId(cursor.getString(cursor.getColumnIndex("modelId")));
                info.setDeviceName(cursor.getString(cursor.getColumnIndex("deviceName")));
                // name comes from endptLabel and deviceName from its own column, with no product
                // fallback here.
                info.setName(cursor.getString(cursor.getColumnIndex("endptLabel")));
                // All three icon sizes are filled from the one stored icon column.
                info.setDeviceIconSml(cursor.getString(cursor.getColumnIndex("prodIconSml")));
                info.setDeviceIconMid(cursor.getString(cursor.getColumnIndex("prodIconSml")));
                info.setDeviceIconBig(cursor.getString(cursor.getColumnIndex("prodIconSml")));
                info.setEndPoints(cursor.getInt(cursor.getColumnIndex("endptCount")));
                info.setIsOnline(cursor.getInt(cursor.getColumnIndex("isOnline")));
                // state is familyDevice.state, the column written by upDateSubDeviceState, not the
                // subDeviceInfoState value used by the DeviceItem lists.
                info.setState(cursor.getInt(cursor.getColumnIndex("state")));
                info.setRoomId(cursor.getLong(cursor.getColumnIndex("roomId")));
                info.setFamilyId(cursor.getLong(cursor.getColumnIndex("familyId")));
                info.setUsername(cursor.getLong(cursor.getColumnIndex("username")));

                list.add(info);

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
     * Builds bind arguments for queries whose first placeholder comes before a variable IN list:
     * for first "G" and rest {"a", "b"} it returns {"G", "a", "b"}. The result is a new array of
     * rest.length + 1 elements, and rest itself is not modified.
     */
    private static String[] withLeadingArg(String first, String[] rest) {
        String[] args = new String[rest.length + 1];
        args[0] = first;
        System.arraycopy(rest, 0, args, 1, rest.length);
        return args;
    }


}
