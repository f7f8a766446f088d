/*
 * Keeps a local SQLite table of family devices, where each row is scoped by device id, family id
 * and username. updateFamilyDevices inserts or updates a batch of devices inside one transaction.
 * selFamilyDeviceTimestamp reads the largest stored stamp for a family and user. The two delete
 * methods remove rows either by an id list or by stamp. Every method opens its database through
 * one shared DBHelper and catches exceptions, printing them instead of rethrowing.
 */
package cc.belrania.lhzj.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import cc.belrania.lhzj.bean.FamilyDevice;
import cc.belrania.lhzj.db.DBHelper;

import java.util.List;

public class FamilyDeviceDao {
	
	/**
	 * Obtained once in the constructor from DBHelper.getInstance; every method below gets its
	 * database from it.
	 */
	private DBHelper dbHelper;

	public FamilyDeviceDao(Context context) {
		dbHelper = DBHelper.getInstance(context);
	}
	
	/**
	 * A row counts as existing only when id, familyId and username all match, so the same device
	 * id under another family or user gets its own row. Any exception skips
	 * setTransactionSuccessful, so endTransaction rolls back the whole batch and the error is only
	 * printed. An empty list commits an empty transaction.
	 */
	public void updateFamilyDevices(List<FamilyDevice> devices, long familyId, long username){
		Cursor cursor = null;
		SQLiteDatabase db = null;
		try {
			db = dbHelper.getWritableDatabase();
			db.beginTransaction();
			for(FamilyDevice familyDevice : devices) {
				// Closes the previous iteration's cursor before the variable is reassigned; the
				// last cursor is closed in finally.
				if(cursor != null)
					cursor.close();
				cursor = db.rawQuery("select * from familyDevice where id = ? and familyId = ? and username = ?",
						new String[]{familyDevice.getSysId()+"", familyId+"", username+""});
				// A match means the device is already stored, so it is updated in place; otherwise
				// a new row is inserted.
				if(cursor.moveToFirst()) {
					ContentValues values = new ContentValues();
					values.put("id", familyDevice.getSysId());
					values.put("prodCode", familyDevice.getProdCode());
					values.put("deviceMac", familyDevice.getDeviceMac());
					values.put("deviceSn", familyDevice.getDeviceSn());
					values.put("gatewayMac", familyDevice.getGatewayMac());
					values.put("deviceType", familyDevice.getDeviceType());
					values.put("modelId", familyDevice.getModelId());
					values.put("deviceName", familyDevice.getDeviceName());
					values.put("endptLabel", familyDevice.getEndptLabel());
					values.put("roomId", familyDevice.getRoomId());
					values.put("roomName", familyDevice.getRoomName());
					values.put("areaId", familyDevice.getAreaId());
					values.put("isOnline", familyDevice.getIsOnline());
					values.put("stamp", familyDevice.getStamp());
					values.put("dataFlag", familyDevice.getDataFlag());
					values.put("toppingFlag", familyDevice.getToppingFlag());
					values.put("toppingTime", familyDevice.getToppingTime());
					values.put("createTime", familyDevice.getCreateTime());
					values.put("updateTime", familyDevice.getUpdateTime());
                    values.put("creator", familyDevice.getCreator());
                    values.put("endptCount", familyDevice.getEndptCount());
                    values.put("prtcType", familyDevice.getPrtcType());
                    values.put("prodIconSml", familyDevice.getProdIconSml());
                    values.put("prodIconMid", familyDevice.getProdIconMid());
                    values.put("prodIconBig", familyDevice.getProdIconBig());
					// familyId and username come from the arguments, not the bean, so the row
					// stays tied to the caller's scope.
					values.put("familyId", familyId);
					values.put("username", username);
					db.update("familyDevice", values, "id = ? and familyId = ? and username = ?", new String[]{familyDevice.getSysId()+"", familyId+"", username+""});
				}else {
					ContentValues values = new ContentValues();
					values.put("id", familyDevice.getSysId());
					values.put("prodCode", familyDevice.getProdCode());
					values.put("deviceMac", familyDevice.getDeviceMac());
					values.put("deviceSn", familyDevice.getDeviceSn());
					values.put("gatewayMac", familyDevice.getGatewayMac());
					values.put("deviceType", familyDevice.getDeviceType());
					values.put("modelId", familyDevice.getModelId());
					values.put("deviceName", familyDevice.getDeviceName());
					values.put("endptLabel", familyDevice.getEndptLabel());
					values.put("roomId", familyDevice.getRoomId());
					values.put("roomName", familyDevice.getRoomName());
					values.put("areaId", familyDevice.getAreaId());
					values.put("isOnline", familyDevice.getIsOnline());
					values.put("stamp", familyDevice.getStamp());
					values.put("dataFlag", familyDevice.getDataFlag());
					values.put("toppingFlag", familyDevice.getToppingFlag());
					values.put("toppingTime", familyDevice.getToppingTime());
					values.put("createTime", familyDevice.getCreateTime());
					values.put("updateTime", familyDevice.getUpdateTime());
                    values.put("creator", familyDevice.getCreator());
                    values.put("endptCount", familyDevice.getEndptCount());
                    values.put("prtcType", familyDevice.getPrtcType());
                    values.put("prodIconSml", familyDevice.getProdIconSml());
                    values.put("prodIconMid", familyDevice.getProdIconMid());
                    values.put("prodIconBig", familyDevice.getProdIconBig());
                    // Only the insert branch sets callType and topFlag; an update leaves those two
                    // columns as they were stored.
                    values.put("callType", familyDevice.getCallType());
                    values.put("topFlag", familyDevice.getTopFlag());
					values.put("familyId", familyId);
					values.put("username", username);
					db.insert("familyDevice", null, values);
				}
			}
			db.setTransactionSuccessful();
		}catch (Exception e) {
			e.printStackTrace();
		}finally{
			if(cursor != null)
				cursor.close();
			// If getWritableDatabase threw, db is still null and no transaction was begun, so
			// endTransaction is not called.
			if(db != null){
				db.endTransaction();
			}
		}
	}
	
	/**根据id集合删除设备*/
	public int delFamilyDeviceByIds(List<Long> ids, long username, long familyId) {
		// Returns 0 on success and 1 when an exception was caught.
		int flag = 0;
		SQLiteDatabase db = null;
		try {
			db = dbHelper.getWritableDatabase();
			StringBuilder sb = new StringBuilder();  
			// Builds a comma-separated id list; for example, ids [3, 7, 9] give "3,7,9" and the
			// clause "id in (3,7,9)".
			for(int i = 0;i< ids.size();i++){
				if(i == 0){
					sb.append(ids.get(i));
				}else{
					sb.append("," + String.valueOf( ids.get(i)));
				}
			}
			String idStr  = sb.toString();
			// An empty id list gives an empty string, so no delete runs and 0 is returned.
			if(idStr != null && !"".equals(idStr)){
				// The ids are written into the SQL text, while familyId and username are passed as
				// bound arguments.
				db.execSQL("delete from familyDevice where id in (" +
						idStr + ") and familyId=? and username = ?", new Object[]{familyId, username});
			}
		}catch (Exception e) {
			e.printStackTrace();
			flag = 1;
		}
		return flag;
	}
	
	public String selFamilyDeviceTimestamp(long username, long familyId) {
		// Stays "0" if the query fails before a row is read.
		String stamp = "0";
		SQLiteDatabase db = null;
		Cursor cursor = null;
		try {
			db = dbHelper.getWritableDatabase();
			// MAX returns a single row, which holds null when no rows match; getString then yields
			// null.
			cursor = db.rawQuery("select MAX(stamp)  from familyDevice where username = ? and familyId = ?", new String[]{username+"", familyId+""});
			while (cursor.moveToNext()) {
				stamp = cursor.getString(0);
			}
		}catch (Exception e) {
			e.printStackTrace();
		}finally{
			if(cursor != null)
				cursor.close();
		}
		// Turns a null or empty result into "0", so callers always get a non-empty string.
		stamp = TextUtils.isEmpty(stamp) ? "0" : stamp;
		return stamp;
	}
	
	/**根据familyIds删除比当前时间戳小的设备数据*/
	public int delFamilyDeviceByFamilyIds(long familyId, long username, String stamp) {
		int flag = 0;
		SQLiteDatabase db = null;
		try {
			db = dbHelper.getWritableDatabase();
			// A null or empty stamp deletes every row of this family and user. Otherwise, only
			// rows whose stamp compares below the given value are removed.
			if(TextUtils.isEmpty(stamp)){
				db.execSQL("delete from familyDevice where  familyId=? and username = ?", new Object[]{familyId, username});
			}else{
				db.execSQL("delete from familyDevice where stamp < ? and familyId=? and username = ?", new Object[]{stamp, familyId, username});
			}
		}catch (Exception e) {
			e.printStackTrace();
			// Signals failure to the caller; whatever the statement did before throwing is not
			// undone here.
			flag = 1;
		}
		return flag;
	}
}
