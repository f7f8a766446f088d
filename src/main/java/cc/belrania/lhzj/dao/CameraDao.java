/*
 * Stores and reads camera devices in SQLite through the shared DBHelper, mostly in the
 * familyDevice table, with the timestamp query and the family-wide delete working on the camera
 * table. Every query and update is scoped by username, and most also by familyId. When no value is
 * passed in, both are taken from the MyApplication singleton, so results follow whichever user and
 * family it currently holds. Readers turn cursor rows into CameraBean objects through getCamera.
 * Update and delete methods report 0 for success and 1 for failure, and they catch exceptions
 * instead of throwing them.
 */
package cc.belrania.lhzj.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import cc.belrania.lhzj.MyApplication;
import cc.belrania.lhzj.bean.CameraBean;
import cc.belrania.lhzj.db.DBHelper;

import java.util.ArrayList;
import java.util.List;

public class CameraDao {
    /**
     * The DBHelper singleton, so every DAO instance shares one database.
     */
    private DBHelper helper;

    public CameraDao(Context context) {
        helper = DBHelper.getInstance(context);
    }

    /**
     * Writes one row from the bean's fields. deviceName, topFlag and callType are not set here, so
     * they keep the table's defaults until the matching update method runs. A failed insert is
     * only printed, and the caller gets no signal.
     */
    public void insertCamera(CameraBean cameraBean) {
        try {
            SQLiteDatabase db = helper.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("id", cameraBean.getSysId());
            values.put("deviceSn", cameraBean.getDeviceSn());
            values.put("familyId", cameraBean.getFamilyId());
            values.put("roomId", cameraBean.getRoomId());
            values.put("roomName", cameraBean.getRoomName());
            values.put("deviceType", cameraBean.getDeviceType());
            values.put("modelId", cameraBean.getModelId());
            values.put("isOnline", cameraBean.getIsOnline());
            values.put("stamp", cameraBean.getStamp());
            values.put("dataFlag", cameraBean.getDataFlag());
            values.put("username", cameraBean.getUsername());
            db.insert("familyDevice", null, values);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null when no row matches the serial number for the current family and user. If
     * several rows match, each one overwrites the previous, so the last row the cursor returns
     * wins.
     */
    public CameraBean selCamera(String deviceSn) {
        SQLiteDatabase db = helper.getReadableDatabase();
        CameraBean camera = null;
        try {
            Cursor rawQuery = db.rawQuery("select * from familyDevice where deviceSn = ? and familyId = ? and username = ?", new String[]{deviceSn, MyApplication.getInstance().getFamilyId() + "", MyApplication.getInstance().getU_id() + ""});
            while (rawQuery.moveToNext()) {
                camera = new CameraBean();
                getCamera(camera, rawQuery);
            }
            rawQuery.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return camera;
    }

    /**
     * Lists the current user's cameras in the current family that have the given topFlag and the
     * fixed device type string. For example, topFlag 1 is bound as "1". On error the list holds
     * whatever was read before the failure, possibly nothing.
     */
    public List<CameraBean> selCamera(int topFlag) {
        SQLiteDatabase db = helper.getReadableDatabase();
        List<CameraBean> cameraBeans = new ArrayList<>();
        try {
            Cursor rawQuery = db.rawQuery("select * from familyDevice where topFlag = ? and familyId = ? and username = ? and deviceType = ?", new String[]{topFlag + "", MyApplication.getInstance().getFamilyId() + "", MyApplication.getInstance().getU_id() + "", "wa0101"});
            while (rawQuery.moveToNext()) {
                CameraBean camera = new CameraBean();
                cameraBeans.add(getCamera(camera, rawQuery));
            }
            rawQuery.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cameraBeans;
    }

    /**
     * Copies one cursor row into the given bean by column name and returns that same bean. The
     * cursor must come from a query that selects every column read here, as the select * queries
     * above do.
     */
    private CameraBean getCamera(CameraBean camera, Cursor rawQuery) {
        camera.setSysId(rawQuery.getInt(rawQuery.getColumnIndex("id")));
        camera.setDeviceSn(rawQuery.getString(rawQuery.getColumnIndex("deviceSn")));
        camera.setName(rawQuery.getString(rawQuery.getColumnIndex("deviceName")));
        camera.setFamilyId(rawQuery.getLong(rawQuery.getColumnIndex("familyId")));
        camera.setUsername(rawQuery.getLong(rawQuery.getColumnIndex("username")));
        camera.setRoomId(rawQuery.getLong(rawQuery.getColumnIndex("roomId")));
        camera.setRoomName(rawQuery.getString(rawQuery.getColumnIndex("roomName")));
        camera.setDeviceType(rawQuery.getString(rawQuery.getColumnIndex("deviceType")));
        camera.setModelId(rawQuery.getString(rawQuery.getColumnIndex("modelId")));
        camera.setIsOnline(rawQuery.getInt(rawQuery.getColumnIndex("isOnline")));
        camera.setTopFlag(rawQuery.getInt(rawQuery.getColumnIndex("topFlag")));
        camera.setCallType(rawQuery.getInt(rawQuery.getColumnIndex("callType")));
        camera.setStamp(rawQuery.getString(rawQuery.getColumnIndex("stamp")));
        camera.setDataFlag(rawQuery.getInt(rawQuery.getColumnIndex("dataFlag")));
        return camera;
    }

    // Returns 0 when a row was updated, 1 otherwise.
    public int upDateCameraBeanRoomId(String roomName, String deviceSn, String roomId) {
        // The result starts at failure and turns to 0 only if update reports at least one changed
        // row. An unknown serial number therefore yields 1, the same as an exception.
        SQLiteDatabase db = helper.getWritableDatabase();
        int result = 1;
        try {
            ContentValues values = new ContentValues();
            values.put("roomId", roomId);
            values.put("roomName", roomName);
            // Only the serial number and the current user are matched, so the row is updated in
            // every family the user has.
            if (db.update("familyDevice", values, "deviceSn = ? and username = ?", new String[]{deviceSn, "" + MyApplication.getInstance().getU_id()}) > 0)
                result = 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Sets the flag that selCamera(int) filters on. It returns 0 only when at least one row
     * changed.
     */
    public int updateCameraTopFlagBySN(int flag, String deviceSn) {
        SQLiteDatabase db = helper.getWritableDatabase();
        int result = 1;
        try {
            ContentValues values = new ContentValues();
            values.put("topFlag", flag);
            if (db.update("familyDevice", values, "deviceSn = ? and username = ?", new String[]{deviceSn, MyApplication.getInstance().getU_id() + ""}) > 0)
                result = 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    // Newest stamp for the user and family, or "0" if there is none.
    public String selCameraTimestamp(long username, long familyId) {
        // MAX over no rows still gives one row holding NULL. getString then returns null, and the
        // isEmpty check below turns that into "0".
        String time = "0";
        SQLiteDatabase db = helper.getReadableDatabase();
        Cursor rawQuery = null;
        try {
            rawQuery = db.rawQuery("select MAX(stamp) as stamp from camera where username = ? and familyId=?", new String[]{username + "", familyId + ""});
            while (rawQuery.moveToNext()) {
                time = rawQuery.getString(rawQuery.getColumnIndex("stamp"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (rawQuery != null) {
                rawQuery.close();
            }
        }
        if (TextUtils.isEmpty(time)) {
            return "0";
        } else {
            return time;
        }
    }

    // Without a stamp all rows of the family are deleted, otherwise only the older ones.
    public int delCameraByFamilyIds(long familyId, long username, String stamp) {
        // The result reflects only whether an exception was thrown, so deleting zero rows still
        // returns 0.
        int result = 0;
        try {
            SQLiteDatabase db = helper.getWritableDatabase();
            if (TextUtils.isEmpty(stamp))
                db.execSQL("delete from camera where  familyId=? and username = ?", new Object[]{familyId, username});
            else
                db.execSQL("delete from camera where stamp < ? and familyId=? and username = ?", new Object[]{stamp, familyId, username});
        } catch (Exception e) {
            e.printStackTrace();
            result = 1;
        }
        return result;
    }

    /**
     * It returns 0 when at least one of the user's rows with that serial number was renamed,
     * otherwise 1.
     */
    public int updateCameraName(String deviceName, String deviceSn) {
        SQLiteDatabase db = helper.getWritableDatabase();
        int result = 1;
        try {
            ContentValues values = new ContentValues();
            values.put("deviceName", deviceName);
            if (db.update("familyDevice", values, "deviceSn = ?  and username = ?", new String[]{deviceSn, MyApplication.getInstance().getU_id() + ""}) > 0)
                result = 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * isOnline is always written. An empty or null deviceName leaves the stored name unchanged.
     */
    public int updateCameraInfo(int isOnline, String deviceName, String deviceSn) {
        SQLiteDatabase db = helper.getWritableDatabase();
        int result = 1;
        try {
            ContentValues values = new ContentValues();
            values.put("isOnline", isOnline);
            if(!TextUtils.isEmpty(deviceName))
                values.put("deviceName", deviceName);
            if (db.update("familyDevice", values, "deviceSn = ?  and username = ?", new String[]{deviceSn, MyApplication.getInstance().getU_id() + ""}) > 0)
                result = 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * It follows the same 0/1 convention as the other updates and matches only on serial number
     * and the current user.
     */
    public int updateCameraCallType(int callType, String deviceSn) {
        SQLiteDatabase db = helper.getWritableDatabase();
        int result = 1;
        try {
            ContentValues values = new ContentValues();
            values.put("callType", callType);
            if (db.update("familyDevice", values, "deviceSn = ? and username = ?", new String[]{deviceSn, MyApplication.getInstance().getU_id() + ""}) > 0)
                result = 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Unlike the update methods, familyId and username are passed in here instead of read from
     * MyApplication. It returns 0 unless an exception was thrown, even when no row matched.
     */
    public int delCameraBySn(long familyId, long username, String deviceSn) {
        int result = 0;
        try {
            SQLiteDatabase db = helper.getWritableDatabase();
            db.execSQL("delete from familyDevice where deviceSn = ? and familyId=? and username = ?", new Object[]{deviceSn, familyId, username});
        } catch (Exception e) {
            e.printStackTrace();
            result = 1;
        }
        return result;
    }
}
