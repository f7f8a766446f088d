/*
 * Reads and writes the timing table through the shared DBHelper database, and every query is
 * scoped to a family id and to a user id stored in the username column. Writers either upsert a
 * batch inside one transaction or delete rows by family, by a timestamp cutoff or by a list of
 * ids. Readers rebuild Timing beans from cursor rows, or return a count or the newest timestamp.
 * getTimingByMac, getTimingByMacAndEndpoint and delTiming take the family and user from
 * MyApplication instead of from arguments, so those values must be set there before these methods
 * are called. Read methods catch exceptions and return whatever they had gathered so far.
 */
package cc.belrania.lhzj.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import cc.belrania.lhzj.MyApplication;
import cc.belrania.lhzj.bean.Timing;
import cc.belrania.lhzj.db.DBHelper;

import java.util.ArrayList;
import java.util.List;

public class TimingDao {

    /**
     * Shared instance from DBHelper.getInstance, so every method of this class works on the same
     * database object.
     */
    private DBHelper helper;

    public TimingDao(Context context) {
        helper = DBHelper.getInstance(context);
    }


    /**
     * Upserts each timing in one transaction. A row matching id, username and familyId is updated,
     * otherwise a new row is inserted. Returns 0 when every timing is written, 1 for an empty list
     * or when any timing throws (the batch is rolled back).
     */
    public int updateSceneInfos(List<Timing> timings,long u_id,Long familyId) {
        int flag = 1;
        Cursor cursor = null;
        SQLiteDatabase db = null;
        try {
            db = helper.getWritableDatabase();
            db.beginTransaction();
            for (Timing timing : timings) {
                // Closes the previous timing's lookup cursor before opening the next one, so only
                // one cursor is open at a time; the last one is closed in finally.
                if (cursor != null) {
                    cursor.close();
                }
                // All three keys must match, so a timing id already stored under another family or
                // user does not count as existing, and a new row is inserted for this pair. Longs
                // are bound as text, so for example id 12 is passed as "12".
                cursor = db.rawQuery("select * from timing where id  = ?  and username = ? and familyId = ?", new String[]{timing.getId()+"",u_id+"",familyId+"" });
                if (cursor.moveToFirst()) {
                    ContentValues values = new ContentValues();
                    values.put("id", timing.getId());
                    values.put("sdevMac", timing.getSdevMac());
                    values.put("endPoint", timing.getEndPoint());
                    values.put("actionInfo", timing.getActionInfo());
                    values.put("date", timing.getDate());
                    values.put("time", timing.getTime());
                    values.put("week", timing.getWeek());
                    values.put("enable", timing.getEnable());
                    values.put("timestamp", timing.getTimestamp());
                    // familyId and username come from the arguments, not from the Timing, so both
                    // branches file the row under the caller's family and user.
                    values.put("familyId", familyId);
                    values.put("username", u_id);
                    db.update("timing", values, "id = ? and username = ? and familyId = ?", new String[]{timing.getId()+"",u_id+"",familyId+""});
                } else {
                    ContentValues values = new ContentValues();
                    values.put("id", timing.getId());
                    values.put("sdevMac", timing.getSdevMac());
                    values.put("endPoint", timing.getEndPoint());
                    values.put("actionInfo", timing.getActionInfo());
                    values.put("date", timing.getDate());
                    values.put("time", timing.getTime());
                    values.put("week", timing.getWeek());
                    values.put("enable", timing.getEnable());
                    values.put("timestamp", timing.getTimestamp());
                    values.put("familyId", familyId);
                    values.put("username", u_id);
                    db.insert("timing", null, values);
                }
                // Set after each written row; an exception later in the loop resets it to 1 in
                // catch.
                flag = 0;
            }
            // Reached only when no row threw. endTransaction in finally then commits the batch,
            // while an exit through catch leaves the transaction unmarked, and every row written
            // so far is rolled back.
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
            flag = 1;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                db.endTransaction();
            }
        }
        return flag;
    }


    /**
     * Deletes rows for one family and user. With a null or empty timestamp, every such row goes;
     * otherwise only rows stamped below the given value go, e.g. "1700" removes a row stamped
     * "1699" and keeps one stamped "1700". Returns 0 even when nothing matched, and 1 after an
     * exception.
     */
    public int delTimingByFamilyIds(long familyId, long u_id ,String timestamp) {
        int flag = 0;
        SQLiteDatabase db = null;
        try {
            db = helper.getWritableDatabase();
            if (TextUtils.isEmpty(timestamp)) {
                db.execSQL("delete from timing where  familyId=? and username = ?", new Object[]{familyId,u_id});
            }else {
                db.execSQL("delete from timing where timestamp < ? and familyId=? and username = ?", new Object[]{timestamp,familyId,u_id});

            }
        } catch (Exception e) {
            e.printStackTrace();
            flag = 1;
        }
        return flag;
    }

    public int delTimingByIds(List<Long> equipmentIds, long u_id, long familyId) {
        int flag = 0;
        SQLiteDatabase db = null;
        try {
            db = helper.getWritableDatabase();
            StringBuilder sb = new StringBuilder();
            // Joins the ids into a comma list for the IN clause, e.g. [3, 7, 9] gives "3,7,9".
            for (int i = 0; i < equipmentIds.size(); i++) {
                if (i == 0) {
                    sb.append(equipmentIds.get(i));
                } else {
                    sb.append("," + String.valueOf(equipmentIds.get(i)));
                }
            }
            String hereInPara = sb.toString();
            // An empty id list leaves the string empty, so no statement runs and 0 is still
            // returned.
            if (hereInPara != null && !"".equals(hereInPara)) {
                db.execSQL("delete from timing where id in (" + hereInPara +")" + " and familyId=? and username = ?", new Object[]{familyId,u_id});
            }
        } catch (Exception e) {
            e.printStackTrace();
            flag = 1;
        }
        return flag;
    }

    /**
     * Returns the largest timestamp stored for this user and family, as a string. MAX yields one
     * row even when nothing matches, holding null then; that null, an empty value, or a failed
     * query all end up as "0", so the result is never empty.
     */
    public String selSceneInfoTimestamp(long u_id,long familyId){
        Cursor cursor = null;
        SQLiteDatabase db = helper.getReadableDatabase();
        String timestamp = "0";
        try {
            cursor = db.rawQuery("select MAX(timestamp) as stamp from timing where username = ? and familyId=?", new String[]{u_id+"",familyId+""});
            // Reads the single aggregate row; if more rows came back, the last value read would
            // win.
            while (cursor.moveToNext()){
                timestamp = cursor.getString(cursor.getColumnIndex("stamp"));
            }
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            if (cursor != null){
                cursor.close();
            }
        }
        if (TextUtils.isEmpty(timestamp)){
            timestamp = "0";
        }
        return timestamp;
    }

    /**
     * Lists the user's timings for one device mac in a family, keeping only rows with isOnline =
     * 1. Each bean field is copied from the column of the same name. An exception is caught, and
     * the timings read before it are returned, possibly none.
     */
    public ArrayList<Timing> selTimings(String sdevMac, Long familyId, Long u_id) {
        ArrayList<Timing> timings = new ArrayList<>();
        Cursor cursor = null;
        try {
            SQLiteDatabase helperReadableDatabase = helper.getReadableDatabase();
            cursor = helperReadableDatabase.rawQuery("select * from timing where sdevMac = ? and familyId = ? and username = ? and isOnline = 1", new String[]{sdevMac,familyId+"",u_id+""});
            while (cursor.moveToNext()) {
                Timing timing = new Timing();
                timing.setId(cursor.getLong(cursor.getColumnIndex("id")));
                timing.setSdevMac(cursor.getString(cursor.getColumnIndex("sdevMac")));
                timing.setEndPoint(cursor.getString(cursor.getColumnIndex("endPoint")));
                timing.setDeviceType(cursor.getString(cursor.getColumnIndex("deviceType")));
                timing.setActionInfo(cursor.getString(cursor.getColumnIndex("actionInfo")));
                timing.setDate(cursor.getString(cursor.getColumnIndex("date")));
                timing.setTime(cursor.getString(cursor.getColumnIndex("time")));
                timing.setWeek(cursor.getString(cursor.getColumnIndex("week")));
                timing.setEnable(cursor.getString(cursor.getColumnIndex("enable")));
                timing.setTimestamp(cursor.getString(cursor.getColumnIndex("timestamp")));
                timing.setFamilyId(cursor.getLong(cursor.getColumnIndex("familyId")));
                timing.setUsername(cursor.getLong(cursor.getColumnIndex("username")));
                timings.add(timing);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return timings;
    }




    /**
     * Lists every timing of one mac for the current family and user from MyApplication, without
     * the isOnline filter that selTimings applies. Columns are aliased to bare names so that
     * getColumnIndex finds them below.
     */
    public ArrayList<Timing> getTimingByMac(String sdevMac){
        ArrayList<Timing> timings = new ArrayList<>();
        Cursor cursor = null;
        try {
            SQLiteDatabase helperReadableDatabase = helper.getReadableDatabase();
            String familyId = MyApplication.getInstance().getFamilyId() + "";
            String u_id = MyApplication.getInstance().getU_id() + "";

            // deviceType is not read from timing; it is looked up for each row in familyDevice for
            // the same family and user, matched through deviceMac, and it is null when no device
            // row matches.
            String sql= " select  timing.id as id , timing.sdevMac as sdevMac , timing.endPoint as endPoint , timing.actionInfo as actionInfo , timing.date as date , timing.time as time , timing.week as week , timing.enable as enable , timing.timestamp as timestamp , timing.familyId as familyId , timing.username as username , "
                    +"(select deviceType from familyDevice where familyId = ? and sdevMac = familyDevice.deviceMac and username = ?) as deviceType "
                    +" from timing where timing.familyId = ? and timing.sdevMac = ?  and timing.username = ? ";

            // Arguments follow the placeholder order: first the subquery's family and user, then
            // the outer family, mac and user.
            cursor =  helperReadableDatabase.rawQuery(sql, new String[]{familyId, u_id, familyId, sdevMac + "", u_id});

            while(cursor.moveToNext()){
                Timing timing = new Timing();
                timing.setId(cursor.getLong(cursor.getColumnIndex("id")));
                timing.setSdevMac(cursor.getString(cursor.getColumnIndex("sdevMac")));
                timing.setEndPoint(cursor.getString(cursor.getColumnIndex("endPoint")));
                timing.setDeviceType(cursor.getString(cursor.getColumnIndex("deviceType")));
                timing.setActionInfo(cursor.getString(cursor.getColumnIndex("actionInfo")));
                timing.setDate(cursor.getString(cursor.getColumnIndex("date")));
                timing.setTime(cursor.getString(cursor.getColumnIndex("time")));
                timing.setWeek(cursor.getString(cursor.getColumnIndex("week")));
                timing.setEnable(cursor.getString(cursor.getColumnIndex("enable")));
                timing.setTimestamp(cursor.getString(cursor.getColumnIndex("timestamp")));
                timing.setFamilyId(cursor.getLong(cursor.getColumnIndex("familyId")));
                timing.setUsername(cursor.getLong(cursor.getColumnIndex("username")));
                timings.add(timing);
            }
        }catch(Exception e){
            e.printStackTrace();

        }finally{
            if(cursor != null )
                cursor.close();
        }
        return timings;
    }

    /**
     * Counts the current user's timings on one mac and endpoint in the current family. count()
     * always returns exactly one row, so moveToFirst succeeds; any exception leaves the result at
     * 0.
     */
    public int getTimingByMacAndEndpoint(String sdevMac,String endPoint){
        Cursor cursor = null;
        int count = 0;
        try {
            SQLiteDatabase helperReadableDatabase = helper.getReadableDatabase();

            String sql= " select  count(id) " +
                    " from timing where timing.familyId = ? and timing.sdevMac = ? and timing.endPoint = ? "
                    + " and timing.username = ? ";
            cursor =  helperReadableDatabase.rawQuery(sql, new String[]{MyApplication.getInstance().getFamilyId() + "", sdevMac + "", endPoint + "", MyApplication.getInstance().getU_id() + ""});

            cursor.moveToFirst();
            count = cursor.getInt(0);
        }catch(Exception e){
            e.printStackTrace();

        }finally{
            if(cursor != null )
                cursor.close();
        }
        return count;
    }

    /**
     * Deletes one timing by id within the family, for the user id held by MyApplication. execSQL
     * reports no row count, so 0 is returned whether or not a row matched, and 1 only after an
     * exception.
     */
    public int delTiming(Long familyId , Long id){
        int flag = 0;
        SQLiteDatabase db = null;
        try {
            db = helper.getWritableDatabase();
            db.execSQL("delete from timing where familyId=? and id = ? and username = ?",new Object[] { familyId ,id , MyApplication.getInstance().getU_id() });
        }catch(Exception e){
            e.printStackTrace();
            flag = 1;
        }
        return flag;
    }



}
