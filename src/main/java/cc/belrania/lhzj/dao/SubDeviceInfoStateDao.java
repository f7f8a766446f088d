/*
 * Caches sub-device readings per logged-in user in the SQLite table subDeviceInfoState, where each
 * row is keyed by mac, endpointId and the user id from MyApplication. updateSubDeviceInfoState
 * writes a SubDeviceInfo by updating the row with that key if one exists, or inserting one if not.
 * The two read methods turn rows back into SubDeviceInfoState objects: one for a single endpoint,
 * one for every endpoint of a mac. Each method gets its database from the shared DBHelper, prints
 * and drops any exception, and closes its cursor in finally.
 */
package cc.belrania.lhzj.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import cc.belrania.lhzj.MyApplication;
import cc.belrania.lhzj.bean.SubDeviceInfo;
import cc.belrania.lhzj.bean.SubDeviceInfoState;
import cc.belrania.lhzj.db.DBHelper;

import java.util.ArrayList;
import java.util.List;

public class SubDeviceInfoStateDao {
    /**
     * Obtained once from DBHelper.getInstance; all three methods open their database through it
     * rather than holding a database object.
     */
    private  DBHelper dbHelper;

    public SubDeviceInfoStateDao(Context context) {
        dbHelper = DBHelper.getInstance(context);
    }

    //更新子设备状态
    public void updateSubDeviceInfoState(SubDeviceInfo subDeviceInfo){
        // Declared outside the try so the finally block can close it even when rawQuery or a later
        // step throws.
        Cursor cursor = null;
        try {
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            // Existence check on the full key; the endpoint id and user id are turned into strings
            // with +"" because rawQuery binds only String arguments.
            String sql = " select * from subDeviceInfoState where mac = ? and endpointId = ? and username" +
                    " = ?";
            cursor = db.rawQuery(sql,new String[] {subDeviceInfo.getMac(),subDeviceInfo.getEndPointId()+"",
                    MyApplication.getInstance().getU_id()+""});
            // moveToFirst is true when at least one row has this key, which selects the update
            // path; otherwise a new row is inserted.
            if (cursor.moveToFirst()) {
                 //存在
                ContentValues values = new ContentValues();
                values.put("mac",subDeviceInfo.getMac());
                values.put("endpointId",subDeviceInfo.getEndPointId());
                values.put("state",subDeviceInfo.getState());
                values.put("level",subDeviceInfo.getLevel());
                values.put("consumption",subDeviceInfo.getConsumption());
                values.put("current",subDeviceInfo.getCurrent());
                values.put("activePower",subDeviceInfo.getActivePower());
                values.put("voltage",subDeviceInfo.getVoltage());
                values.put("metering",subDeviceInfo.getMetering());
                // On update, workMode, fanMode, temperature and targetTemperature are written only
                // when non-empty, so a report without them keeps the stored values; every other
                // column is overwritten even with null or empty values. Example: an update with
                // state 1 and an empty workMode changes state but leaves the saved workMode as it
                // was.
                if (!TextUtils.isEmpty(subDeviceInfo.getWorkMode())) {
                    values.put("workMode",subDeviceInfo.getWorkMode());
                }
                if (!TextUtils.isEmpty(subDeviceInfo.getFanMode())) {
                    values.put("fanMode",subDeviceInfo.getFanMode());
                }
                if (!TextUtils.isEmpty(subDeviceInfo.getTemperature())) {
                    values.put("temperature",subDeviceInfo.getTemperature());
                }
                values.put("humidity",subDeviceInfo.getHumidity());
                if (!TextUtils.isEmpty(subDeviceInfo.getTargetTemperature())) {
                    values.put("targetTemperature",subDeviceInfo.getTargetTemperature());
                }
                values.put("batteryLevel",subDeviceInfo.getBatteryLevel());
                values.put("batteryStatus",subDeviceInfo.getBatteryStatus());
                values.put("batPercentage",subDeviceInfo.getBatPercentage());
                // Included even on update so the column always matches the user id used in the
                // where clause.
                values.put("username",MyApplication.getInstance().getU_id());
                // Same three-part key as the lookup, so only this user's row for this mac and
                // endpoint changes; if several rows share the key, all of them are updated.
                db.update("subDeviceInfoState",values,"mac = ? and endpointId = ? and username" +
                                " = ?",new String[] {
                        subDeviceInfo.getMac(),
                        subDeviceInfo.getEndPointId()+"",
                        MyApplication.getInstance().getU_id()+""});
            } else {
                // The insert path writes every column unconditionally, including empty or null
                // mode and temperature fields, since there is no earlier value to keep.
                ContentValues values = new ContentValues();
                values.put("mac",subDeviceInfo.getMac());
                values.put("endpointId",subDeviceInfo.getEndPointId());
                values.put("state",subDeviceInfo.getState());
                values.put("level",subDeviceInfo.getLevel());
                values.put("consumption",subDeviceInfo.getConsumption());
                values.put("current",subDeviceInfo.getCurrent());
                values.put("activePower",subDeviceInfo.getActivePower());
                values.put("voltage",subDeviceInfo.getVoltage());
                values.put("metering",subDeviceInfo.getMetering());
                values.put("workMode",subDeviceInfo.getWorkMode());
                values.put("fanMode",subDeviceInfo.getFanMode());
                values.put("temperature",subDeviceInfo.getTemperature());
                values.put("humidity",subDeviceInfo.getHumidity());
                values.put("targetTemperature",subDeviceInfo.getTargetTemperature());
                values.put("batteryLevel",subDeviceInfo.getBatteryLevel());
                values.put("batteryStatus",subDeviceInfo.getBatteryStatus());
                values.put("batPercentage",subDeviceInfo.getBatPercentage());
                values.put("username",MyApplication.getInstance().getU_id());
                db.insert("subDeviceInfoState",null,values);
            }
        } catch (Exception e) {
            // The exception is printed and dropped, so the method returns normally whether or not
            // the row was written.
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    //查询子设备状态
    public SubDeviceInfoState getSubDeviceInfoState(String mac,int endpointId) {
        Cursor cursor = null;
        // Stays null when no row matches or the query throws, so callers must handle a null
        // result.
        SubDeviceInfoState info = null;
        try {
            // A writable handle is opened even though this method only reads.
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            String sql = "select * from subDeviceInfoState where mac = ? and endpointId = ? and username" +
                    " = ?";
            cursor = db.rawQuery(sql,new String[] {mac,endpointId+"",
                    MyApplication.getInstance().getU_id()+""});
            // Each matching row replaces info, so if the key appears more than once the last row
            // the cursor returns is the one handed back.
            while (cursor.moveToNext()) {
                 info = new SubDeviceInfoState();
                 info.setMac(cursor.getString(cursor.getColumnIndex("mac")));
                 info.setEndpointId(cursor.getInt(cursor.getColumnIndex("endpointId")));
                 // endpointId and state are read as integers; every other column is read with
                 // getString, so numeric values stored there come back as text.
                 info.setState(cursor.getInt(cursor.getColumnIndex("state")));
                 info.setLevel(cursor.getString(cursor.getColumnIndex("level")));
                 info.setConsumption(cursor.getString(cursor.getColumnIndex("consumption")));
                 info.setCurrent(cursor.getString(cursor.getColumnIndex("current")));
                 info.setActivePower(cursor.getString(cursor.getColumnIndex("activePower")));
                 info.setVoltage(cursor.getString(cursor.getColumnIndex("voltage")));
                 info.setMetering(cursor.getString(cursor.getColumnIndex("metering")));
                 info.setWorkMode(cursor.getString(cursor.getColumnIndex("workMode")));
                 info.setFanMode(cursor.getString(cursor.getColumnIndex("fanMode")));
                 info.setTemperature(cursor.getString(cursor.getColumnIndex("temperature")));
                 info.setHumidity(cursor.getString(cursor.getColumnIndex("humidity")));
                 info.setTargetTemperature(cursor.getString(cursor.getColumnIndex("targetTemperature")));
                 info.setBatteryLevel(cursor.getString(cursor.getColumnIndex("batteryLevel")));
                 info.setBatteryStatus(cursor.getString(cursor.getColumnIndex("batteryStatus")));
                 info.setBatPercentage(cursor.getString(cursor.getColumnIndex("batPercentage")));
            }
        } catch (Exception e) {
            // The failure is printed and dropped; a failure before any row is read leaves info
            // null, the same result as no match.
            e.printStackTrace();
        } finally {
            if(cursor != null){
                cursor.close();
            }
        }
        return info;
    }

    //查询所有子设备状态
    public List<SubDeviceInfoState> getSubDeviceInfoStates(String mac) {
        List<SubDeviceInfoState> subDeviceInfos = new ArrayList<>(); //无匹配记录时返回空列表而不是null
        Cursor cursor = null;
        try {
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            // Filters only on mac and user, so the list holds one entry for each stored endpoint
            // of that device; there is no ORDER BY, so the order is whatever SQLite returns.
            String sql = "select * from subDeviceInfoState where mac = ? and username" +
                    " = ?";
            cursor = db.rawQuery(sql, new String[]{mac,
                    MyApplication.getInstance().getU_id() + ""});
            // A fresh object per row, added only after all its fields are set, so a row that
            // throws during mapping is not added.
            while (cursor.moveToNext()) {
                SubDeviceInfoState info = new SubDeviceInfoState();
                info.setMac(cursor.getString(cursor.getColumnIndex("mac")));
                info.setEndpointId(cursor.getInt(cursor.getColumnIndex("endpointId")));
                info.setState(cursor.getInt(cursor.getColumnIndex("state")));
                info.setLevel(cursor.getString(cursor.getColumnIndex("level")));
                info.setConsumption(cursor.getString(cursor.getColumnIndex("consumption")));
                info.setCurrent(cursor.getString(cursor.getColumnIndex("current")));
                info.setActivePower(cursor.getString(cursor.getColumnIndex("activePower")));
                info.setVoltage(cursor.getString(cursor.getColumnIndex("voltage")));
                info.setMetering(cursor.getString(cursor.getColumnIndex("metering")));
                info.setWorkMode(cursor.getString(cursor.getColumnIndex("workMode")));
                info.setFanMode(cursor.getString(cursor.getColumnIndex("fanMode")));
                info.setTemperature(cursor.getString(cursor.getColumnIndex("temperature")));
                info.setHumidity(cursor.getString(cursor.getColumnIndex("humidity")));
                info.setTargetTemperature(cursor.getString(cursor.getColumnIndex("targetTemperature")));
                info.setBatteryLevel(cursor.getString(cursor.getColumnIndex("batteryLevel")));
                info.setBatteryStatus(cursor.getString(cursor.getColumnIndex("batteryStatus")));
                info.setBatPercentage(cursor.getString(cursor.getColumnIndex("batPercentage")));
                subDeviceInfos.add(info);
            }
        } catch (Exception e) {
            // Rows mapped before an exception stay in the list, so a failure midway returns a
            // partial list rather than an empty one.
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return subDeviceInfos;
    }
}
