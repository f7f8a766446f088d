/*
 * Reads and writes device records in the app's SQLite database through the shared DBHelper, using
 * two tables: deviceInfo, whose rows carry a mac, id and stamp, and familyDevice, whose rows are
 * matched by gatewayMac, deviceMac and deviceType. Nearly every query is scoped by a username
 * column holding a user id, and often by familyId; the user id comes either from the arguments or
 * from MyApplication's getU_id(). Exceptions are caught and printed rather than thrown, and most
 * write methods report 0 for success and 1 for failure. selHostDeviceTimestamp reads the newest
 * stamp stored in deviceInfo, and delDeviceInfoByFamilyIds can then remove the rows whose stamp is
 * older than a given one.
 */
package cc.belrania.lhzj.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import cc.belrania.lhzj.MyApplication;
import cc.belrania.lhzj.bean.DeviceInfo;
import cc.belrania.lhzj.db.DBHelper;

import com.blankj.utilcode.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class DeviceInfoDao {
    /**
     * Shared helper from DBHelper.getInstance; each method asks it for a database on every call,
     * and no method here closes that database.
     */
    private DBHelper helper = null;

    public DeviceInfoDao(Context context){
        helper = DBHelper.getInstance(context);
    }

    /**
     * Returns 0 when the insert yields a row id of 0 or more and 1 otherwise;
     * SQLiteDatabase.insert signals failure with -1, which leaves ret at 1.
     */
    public int insDeviceInfo(DeviceInfo info){
        int ret = 1;
        LogUtils.e("DeviceInfo_1_"+info.getId());
        SQLiteDatabase db = helper.getReadableDatabase();
        ContentValues values = new ContentValues();
        values.put("id",info.getId());
        values.put("mac",info.getMac());
        values.put("userId",info.getUserId());
        values.put("bindState",info.getBindState());
        values.put("stamp",info.getStamp());
        values.put("name",info.getName());
        values.put("prodIcon",info.getProdIcon());
        values.put("deviceIcon",info.getDeviceIcon());
        values.put("deviceType",info.getDeviceType());
        values.put("state",info.getState());
        values.put("ip",info.getIp());
        values.put("modelId",info.getModelId());
        values.put("isOnline",info.getIsOnline());
        values.put("swVersion",info.getSwVersion());
        values.put("hwVersion",info.getHwVersion());
        values.put("familyId",info.getFamilyId());
        values.put("roomId",info.getRoomId());
        // The username column takes the logged-in user id from MyApplication, not the userId
        // carried by the DeviceInfo.
        values.put("username",MyApplication.getInstance().getU_id());
        try {
            long shortId = db.insert("deviceInfo",null,values);
            if((int)shortId<0){
                LogUtils.e("添加失败");
            }else{
                ret = 0;
                LogUtils.i("添加成功");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Inserts every item inside one transaction. One ContentValues object is reused, but each pass
     * overwrites the same eighteen keys, so no value from the previous device carries over. insert
     * catches SQL errors itself and returns -1, so a rejected row is skipped while the others are
     * still committed. An empty list commits an empty transaction.
     */
    public void insDeviceInfos(List<DeviceInfo> list) {
        SQLiteDatabase db = helper.getWritableDatabase();
        db.beginTransaction();
        ContentValues values = new ContentValues();
        for (DeviceInfo info : list){
            values.put("id",info.getId());
            values.put("mac",info.getMac());
            values.put("userId",info.getUserId());
            values.put("bindState",info.getBindState());
            values.put("stamp",info.getStamp());
            values.put("name",info.getName());
            values.put("prodIcon",info.getProdIcon());
            values.put("deviceIcon",info.getDeviceIcon());
            values.put("deviceType",info.getDeviceType());
            values.put("state",info.getState());
            values.put("ip",info.getIp());
            values.put("modelId",info.getModelId());
            values.put("isOnline",info.getIsOnline());
            values.put("swVersion",info.getSwVersion());
            values.put("hwVersion",info.getHwVersion());
            values.put("familyId",info.getFamilyId());
            values.put("roomId",info.getRoomId());
            values.put("username",MyApplication.getInstance().getU_id());
            db.insert("deviceInfo",null,values);
        }
        db.setTransactionSuccessful();
        db.endTransaction();
    }

    /**
     * Upserts each device keyed by mac, username and familyId: a lookup decides between update and
     * insert. familyId and username are written from the arguments rather than from the item, and
     * roomName is stored here although insDeviceInfo leaves it out. Returns 0 once any item is
     * processed, and 1 for an empty list or any exception.
     */
    public int updateDeviceInfos(List<DeviceInfo> list,long userid,Long familyId) {
        // stays 1 when nothing was written
        int ret = 1;
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            db = helper.getWritableDatabase();
            db.beginTransaction();
            for (DeviceInfo info : list){
                // Closes the previous item's cursor before the variable is reused, so at most one
                // cursor is open at a time; the last one is closed in the finally block.
                if(null != cursor){
                    cursor.close();
                }
                cursor = db.rawQuery("select * from deviceInfo where mac = ? and username = ? and familyId = ?", new String[]{info.getMac(),userid+"",familyId+""});
                if(cursor.moveToFirst()){
                    ContentValues values = new ContentValues();
                    values.put("id",info.getId());
                    values.put("mac",info.getMac());
                    values.put("userId",info.getUserId());
                    values.put("bindState",info.getBindState());
                    values.put("stamp",info.getStamp());
                    values.put("name",info.getName());
                    values.put("prodIcon",info.getProdIcon());
                    values.put("deviceIcon",info.getDeviceIcon());
                    values.put("deviceType",info.getDeviceType());
                    values.put("state",info.getState());
                    values.put("ip",info.getIp());
                    values.put("modelId",info.getModelId());
                    values.put("isOnline",info.getIsOnline());
                    values.put("swVersion",info.getSwVersion());
                    values.put("hwVersion",info.getHwVersion());
                    values.put("familyId",familyId);
                    values.put("roomId",info.getRoomId());
                    values.put("roomName",info.getRoomName());
                    values.put("username",userid);
                    // The where clause repeats the lookup's keys, so every row matching mac, user
                    // and family gets the new values, not only the first row found.
                    db.update("deviceInfo",values,"mac = ? and username = ? and familyId = ?",new String[]{info.getMac(),userid+"",familyId+""});
                    ret = 0;
                }else{
                    ContentValues values = new ContentValues();
                    values.put("id",info.getId());
                    values.put("mac",info.getMac());
                    values.put("userId",info.getUserId());
                    values.put("bindState",info.getBindState());
                    values.put("stamp",info.getStamp());
                    values.put("name",info.getName());
                    values.put("prodIcon",info.getProdIcon());
                    values.put("deviceIcon",info.getDeviceIcon());
                    values.put("deviceType",info.getDeviceType());
                    values.put("state",info.getState());
                    values.put("ip",info.getIp());
                    values.put("modelId",info.getModelId());
                    values.put("isOnline",info.getIsOnline());
                    values.put("swVersion",info.getSwVersion());
                    values.put("hwVersion",info.getHwVersion());
                    values.put("familyId",familyId);
                    values.put("roomId",info.getRoomId());
                    values.put("roomName",info.getRoomName());
                    values.put("username",userid);

                    db.insert("deviceInfo",null,values);
                    ret = 0;
                }
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
            // Resets ret even if earlier items succeeded, because without setTransactionSuccessful
            // those writes are rolled back.
            ret = 1;
        } finally {
            if(null != cursor){
                cursor.close();
            }
            // The transaction is marked successful only after every item was written, so rows
            // written before an exception are rolled back rather than committed.
            if(null != db){
                db.endTransaction();
            }
        }
        return ret;
    }

    /**
     * Despite the name, this changes only the isOnline column of familyDevice rows whose
     * deviceType matches and whose gatewayMac equals the device's mac. The select only checks that
     * such a row exists. Returns 0 when nothing matched as well; only an exception gives 1.
     */
    public int updateDeviceInfo(DeviceInfo info,long userid,Long familyId){
        int ret = 0;
        Cursor cursor = null;
        try {
            SQLiteDatabase db = helper.getWritableDatabase();
            cursor = db.rawQuery("select * from familyDevice where deviceType = ? and gatewayMac = ? and username = ? and familyId = ?", new String[]{info.getDeviceType(),info.getMac(),userid+"",familyId+""});
            if(cursor.moveToFirst()){
                ContentValues values = new ContentValues();
                values.put("isOnline",info.getIsOnline());
                db.update("familyDevice",values,"deviceType = ? and gatewayMac = ? and username = ? and familyId = ?",new String[]{info.getDeviceType(),info.getMac(),userid+"",familyId+""});
            }
        } catch (Exception e) {
            e.printStackTrace();
            ret = 1;
        } finally {
            if(null != cursor){
                cursor.close();
            }
        }
        return ret;
    }
    /**
     * Lists online rows of type "0001" from familyDevice for the family and the user id given as
     * id. Columns are renamed on the way: gatewayMac to mac, deviceName to name and prodIconSml to
     * deviceIcon. The list is never null and is empty when nothing matches.
     */
    public ArrayList<DeviceInfo> selDeviceInfos(Long familyId, Long id){
        ArrayList<DeviceInfo> list = new ArrayList<>();
        SQLiteDatabase db=null;
        Cursor cursor=null;
        try {
            db=helper.getReadableDatabase();

            cursor=db.rawQuery("select * from familyDevice where familyId = ? and username = ? and isOnline = 1 and deviceType = ?",new String[]{familyId+"",id+"","0001"});

            // An exception inside this loop, such as reading a missing column, is caught below, so
            // the caller gets the rows read up to that point.
            while(cursor.moveToNext()){
                DeviceInfo info = new DeviceInfo();
                info.setId(cursor.getLong(cursor.getColumnIndex("id")));
                info.setMac(cursor.getString(cursor.getColumnIndex("gatewayMac")));
                info.setName(cursor.getString(cursor.getColumnIndex("deviceName")));
                info.setDeviceIcon(cursor.getString(cursor.getColumnIndex("prodIconSml")));
                info.setDeviceType(cursor.getString(cursor.getColumnIndex("deviceType")));
                info.setState(cursor.getString(cursor.getColumnIndex("state")));
                info.setModelId(cursor.getString(cursor.getColumnIndex("modelId")));
                info.setProdCode(cursor.getString(cursor.getColumnIndex("prodCode")));
                info.setIsOnline(cursor.getInt(cursor.getColumnIndex("isOnline")));
                info.setFamilyId(cursor.getLong(cursor.getColumnIndex("familyId")));
                info.setRoomId(cursor.getLong(cursor.getColumnIndex("roomId")));
                info.setRoomName(cursor.getString(cursor.getColumnIndex("roomName")));
                info.setUsername(cursor.getLong(cursor.getColumnIndex("username")));
                list.add(info);
            }
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            if(null != cursor){
                cursor.close();
            }
        }
        return list;
    }
    /**
     * Returns null when no familyDevice row of type "0001" matches. Only the id is filled in, and
     * when several rows match, the loop keeps the last one read.
     */
    public DeviceInfo selDeviceInfo(String mac,Long familyId,Long userId){
        DeviceInfo info = null;
        SQLiteDatabase db=null;
        Cursor cursor=null;
        try {

            db=helper.getReadableDatabase();


            cursor=db.rawQuery("select * from familyDevice where gatewayMac = ? and deviceType = ? and familyId = ? and username = ?",new String[]{mac,"0001",familyId+"",userId+""});

            while(cursor.moveToNext()){
                info = new DeviceInfo();
                info.setId(cursor.getLong(cursor.getColumnIndex("id")));
            }
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            if(null != cursor){
                cursor.close();
            }
        }
        return info;
    }
    /**
     * Renames the rows whose deviceMac and gatewayMac both equal mac for the current user. Returns
     * 0 when at least one row changed and 1 when none did or the update threw. getWritableDatabase
     * sits outside the try, so a failure to open the database reaches the caller.
     */
    public int upDateDeviceInfo(String mac,String name){
        int flag=1;
        SQLiteDatabase db=helper.getWritableDatabase();
        try {
            ContentValues values = new ContentValues();
            values.put("deviceName",name);
            int linenum=db.update("familyDevice",values,"deviceMac = ? and gatewayMac = ? and username = ?",new String[]{mac,mac,MyApplication.getInstance().getU_id()+""});
            if(linenum>0){
                flag=0;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return flag;
    }
    /**
     * Same matching and return codes as upDateDeviceInfo, but writes the isOnline flag.
     */
    public int upDateDeviceStatus(String mac,int isOnline){
        int flag=1;
        SQLiteDatabase db=helper.getWritableDatabase();
        try {
            ContentValues values = new ContentValues();
            values.put("isOnline",isOnline);
            int linenum=db.update("familyDevice",values,"deviceMac = ? and gatewayMac = ? and username = ?",new String[]{mac,mac,MyApplication.getInstance().getU_id()+""});
            if(linenum>0){
                flag=0;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return flag;
    }
    /**
     * Same matching and return codes as upDateDeviceInfo, but writes roomId, passed here as a
     * string.
     */
    public int upDateDeviceRoomId(String mac,String roomid){
        int flag=1;
        SQLiteDatabase db=helper.getWritableDatabase();
        try {
            ContentValues values = new ContentValues();
            values.put("roomId",roomid);
            int linenum=db.update("familyDevice",values,"deviceMac = ? and gatewayMac = ? and username = ?",new String[]{mac,mac,MyApplication.getInstance().getU_id()+""});
            if(linenum>0){
                flag=0;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return flag;
    }
    /**
     * MAX is an aggregate, so the query returns one row even for an empty table. Its value is then
     * NULL, getString gives null, and the last line turns that into "0". With stamps "100" and
     * "250" stored, the result is "250". An exception also yields "0".
     */
    public String selHostDeviceTimestamp(long userId,long familyId){
        String stamp = "0";
        SQLiteDatabase db=helper.getReadableDatabase();
        Cursor cursor=null;
        try {
            cursor=db.rawQuery("select MAX(stamp) as stamp from deviceInfo where username = ? and familyId=?",new String[]{userId + "",familyId+""});
            while(cursor.moveToNext()){
                stamp = cursor.getString(cursor.getColumnIndex("stamp"));
            }
        }catch (Exception e){
            e.printStackTrace();
        }finally{
            if(null != cursor){
                cursor.close();
            }
        }
        return TextUtils.isEmpty(stamp)?"0":stamp;
    }

    /**
     * Counts the current user's familyDevice rows in the given room and family. count(1) always
     * returns one row, so 0 means an empty room; an exception also returns 0.
     */
    public int selHostDeviceByRoomId(long roomId,long familyId){
        int ret = 0;
        SQLiteDatabase db=helper.getReadableDatabase();
        Cursor cursor=null;
        try {
            cursor=db.rawQuery("select count(1) as value from familyDevice where username = ? and roomId = ? and familyId = ?",new String[]{MyApplication.getInstance().getU_id()+"" ,roomId + "",familyId+""});
            if(cursor.moveToNext()) {
                ret = cursor.getInt(cursor.getColumnIndex("value"));
            }
        }catch (Exception e){
            e.printStackTrace();
        }finally{
            if(null != cursor){
                cursor.close();
            }
        }
        return ret;
    }
    /**
     * 根据Id删除设备
     *
     * @param list
     */
    public int delHostDeviceByIds(List<Long> list,long userId,long familyId) {
        int ret = 0;
        try {
            SQLiteDatabase sdb = helper.getWritableDatabase();
            // The ids are joined into a comma list and inserted into the SQL text directly: [3, 7,
            // 12] becomes "id in (3,7,12)". An empty list leaves the builder empty, so no delete
            // runs and 0 is returned.
            StringBuilder idsString =  new StringBuilder();
            for (int i = 0;i<list.size();i++){
                if(i== 0){
                    idsString.append(list.get(i));
                }else{
                    idsString.append(","+String.valueOf(list.get(i)));
                }
            }
            if (idsString!=null && !"".equals(idsString.toString()))
                sdb.execSQL("delete from deviceInfo where id in ("+idsString.toString()+") and familyId=? and username = ?",new Object[]{familyId,userId});
        } catch (Exception e) {
            e.printStackTrace();
            ret = 1;
        }
        return ret;
    }

    /**
     * Deletes deviceInfo rows by mac for one family and user, binding every mac as a parameter
     * instead of inserting it into the SQL text.
     */
    public int delHostDeviceByMacs(List<String> list,long userId,long familyId) {
        int ret = 0;
        try {
            SQLiteDatabase sdb = helper.getWritableDatabase();
            StringBuilder idsString =  new StringBuilder();
            List<Object> args = new ArrayList<>();
            for (int i = 0;i<list.size();i++){
                if(i== 0){
                    idsString.append("?");
                }else{
                    idsString.append(",?");
                }
                // Args must follow the placeholder order: all macs first, then familyId, then
                // userId. For two macs the clause is "mac in (?,?)" and the args are [mac1, mac2,
                // familyId, userId].
                args.add(list.get(i));
            }
            args.add(familyId);
            args.add(userId);
            // An empty list adds no placeholders, so no delete runs and 0 is returned, even though
            // args still holds familyId and userId.
            if (idsString!=null && !"".equals(idsString.toString()))
                sdb.execSQL("delete from deviceInfo where mac in ("+idsString.toString()+") and familyId=? and username = ?",args.toArray());
        } catch (Exception e) {
            e.printStackTrace();
            ret = 1;
        }
        return ret;
    }
    /**
     * Deletes deviceInfo rows for the family and user. An empty or null timestamp removes all of
     * them; otherwise only rows whose stamp compares lower than timestamp are removed, and a row
     * whose stamp equals it is kept. Returns 1 only on an exception.
     */
    public int delDeviceInfoByFamilyIds(long familyId,long userId,String timestamp){
        int ret = 0;
        try {
            SQLiteDatabase db = helper.getWritableDatabase();
            if(TextUtils.isEmpty(timestamp)){
                db.execSQL("delete from deviceInfo where  familyId=? and username = ?",new Object[]{familyId,userId});
            }else{
                db.execSQL("delete from deviceInfo where stamp < ? and familyId=? and username = ?",new Object[]{timestamp,familyId,userId});
            }
        } catch (Exception e) {
            e.printStackTrace();
            ret = 1;
        }
        return ret;
    }
    public int delDeviceInfoByMac(String mac){
        int ret = 0;
        try {
            SQLiteDatabase db = helper.getWritableDatabase();
            // familyId and user id come from MyApplication, not from the arguments. deviceMac is
            // not constrained, so every familyDevice row whose gatewayMac equals mac is deleted,
            // not only the row for the gateway itself.
            db.execSQL("delete from familyDevice where familyId=? and gatewayMac = ? and username = ? ",new Object[]{MyApplication.getInstance().getFamilyId(),mac,MyApplication.getInstance().getU_id()});
        } catch (Exception e) {
            e.printStackTrace();
            ret = 1;
        }
        return ret;
    }
}
