/*
 * Reads and writes rows of the SQLite memberInfo table, copying each row to or from a MemberInfo
 * bean column by column. Every statement is scoped by the username column, which holds the id of
 * the signed-in user; that id comes either from MyApplication or from a caller argument, so rows
 * stored for different users on one device stay apart. Every writer except insMemberInfos reports
 * 0 for success and 1 for failure. Readers open a cursor, copy each row into a new MemberInfo and
 * close the cursor in a finally block. selMemberInfoTimestamp gives the newest stamp of a family,
 * and the three-argument delMemberInfoByFamilyIds can drop a family's rows whose stamp is below a
 * given value.
 */
package cc.belrania.lhzj.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import cc.belrania.lhzj.MyApplication;
import cc.belrania.lhzj.bean.MemberInfo;
import cc.belrania.lhzj.db.DBHelper;

import com.blankj.utilcode.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps no state apart from the helper. Each method asks it for a database handle on every call
 * and keeps no cursor or result between calls, so the methods can be called in any order.
 */
public class MemberInfoDao {

    /**
     * Source of every database handle used in this class, so every read and write here goes
     * through it.
     */
    private DBHelper helper;

    public MemberInfoDao(Context mContext) {
        // The context is used only to obtain the helper from DBHelper.getInstance.
        helper = DBHelper.getInstance(mContext);
    }

    /**
     * Inserts one member under the signed-in user's id. Returns 0 when the row was added and 1
     * otherwise. The flag starts at 1 and is only changed inside the try, so an exception thrown
     * during the insert also yields 1.
     */
    public int insMemberInfo(MemberInfo memberInfo) {
        SQLiteDatabase db = helper.getReadableDatabase();
        ContentValues values = new ContentValues();
        values.put("id", memberInfo.getId());
        values.put("userId", memberInfo.getUserId());
        values.put("userRole", memberInfo.getUserRole());
        values.put("nickName", memberInfo.getNickName());
        values.put("portrait", memberInfo.getPortrait());
        values.put("creator", memberInfo.getCreator());
        values.put("createTime", memberInfo.getCreateTime());
        values.put("familyId", memberInfo.getFamilyId());
        values.put("account", memberInfo.getAccount());
        values.put("stamp", memberInfo.getStamp());
        // username is taken from MyApplication, not from the bean, so the row belongs to whoever
        // is signed in at the moment of the call.
        values.put("username",MyApplication.getInstance().getU_id());
        int flag = 1;
        try {
            long temp = db.insert("memberInfo", null, values);
            // SQLiteDatabase.insert reports failure by returning -1 rather than by throwing, so a
            // negative row id is the failure case. A returned row id of 5, for example, gives flag
            // 0.
            if ((int) temp < 0) {
                flag = 1;
                LogUtils.e("添加失败");
            } else {
                flag = 0;
                LogUtils.i("添加成功");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }

    /**
     * Inserts a list of members inside one transaction, so all accepted rows are committed
     * together at endTransaction. Returns nothing. A row that insert rejects returns -1 without
     * throwing, so it is skipped and the loop goes on with the next member.
     */
    public void insMemberInfos(List<MemberInfo> memberInfos) {
        SQLiteDatabase db = helper.getWritableDatabase();
        db.beginTransaction();
        // One ContentValues object is reused for every member. Each pass puts all eleven keys
        // again, so no value from the previous member survives into the next insert.
        ContentValues values = new ContentValues();
        for (MemberInfo memberInfo : memberInfos) {
            values.put("id", memberInfo.getId());
            values.put("userId", memberInfo.getUserId());
            values.put("userRole", memberInfo.getUserRole());
            values.put("nickName", memberInfo.getNickName());
            values.put("portrait", memberInfo.getPortrait());
            values.put("creator", memberInfo.getCreator());
            values.put("createTime", memberInfo.getCreateTime());
            values.put("familyId", memberInfo.getFamilyId());
            values.put("account", memberInfo.getAccount());
            values.put("stamp", memberInfo.getStamp());
            // Each row is tagged with the signed-in user's id at the time of the call, the same as
            // in insMemberInfo.
            values.put("username",MyApplication.getInstance().getU_id());
            db.insert("memberInfo", null, values);
        }
        // Marking the transaction successful before endTransaction is what commits the inserts.
        // Without this call, endTransaction would roll every insert back.
        db.setTransactionSuccessful();
        db.endTransaction();
    }

    /**
     * Upserts each member under the given username inside one transaction. When a row matching id,
     * username and familyId exists it is updated; otherwise a new row is inserted. Returns 0 when
     * at least one member was processed and no exception occurred, so an empty list leaves the
     * flag at 1 even though nothing failed.
     */
    public int updateMemberInfos(List<MemberInfo> memberInfos,long username){
        SQLiteDatabase db = null;
        Cursor cursor = null;
        int flag = 1;
        try {
            db = helper.getWritableDatabase();
            db.beginTransaction();
            for (MemberInfo memberInfo:memberInfos){
                // Closes the cursor from the previous member before querying again, so at most one
                // cursor is open at a time. The finally block closes the last one.
                if (cursor != null) {
                    cursor.close();
                }
                // All three keys are bound as strings. For id 12, username 34 and familyId 5, the
                // arguments are "12", "34" and "5".
                cursor = db.rawQuery("select * from memberInfo where id = ? and username = ? and familyId = ?",new String[]{memberInfo.getId()+"",username+"",memberInfo.getFamilyId()+""});
                // moveToFirst returns false when the lookup found no row, which selects the insert
                // path. A found row selects the update path below.
                if (!cursor.moveToFirst()){
                    ContentValues values = new ContentValues();
                    values.put("id", memberInfo.getId());
                    values.put("userId", memberInfo.getUserId());
                    values.put("userRole", memberInfo.getUserRole());
                    values.put("nickName", memberInfo.getNickName());
                    values.put("portrait", memberInfo.getPortrait());
                    values.put("creator", memberInfo.getCreator());
                    values.put("createTime", memberInfo.getCreateTime());
                    values.put("account", memberInfo.getAccount());
                    values.put("familyId", memberInfo.getFamilyId());
                    values.put("stamp", memberInfo.getStamp());
                    // The caller's username is stored here, not the id held by MyApplication, so a
                    // batch can be written for a user given explicitly.
                    values.put("username",username);
                    db.insert("memberInfo", null, values);
                    flag =0;
                }else {
                    ContentValues values = new ContentValues();
                    values.put("id", memberInfo.getId());
                    values.put("userId", memberInfo.getUserId());
                    values.put("userRole", memberInfo.getUserRole());
                    values.put("nickName", memberInfo.getNickName());
                    values.put("portrait", memberInfo.getPortrait());
                    values.put("creator", memberInfo.getCreator());
                    values.put("createTime", memberInfo.getCreateTime());
                    values.put("account", memberInfo.getAccount());
                    values.put("familyId", memberInfo.getFamilyId());
                    values.put("stamp", memberInfo.getStamp());
                    values.put("username",username);
                    // The update condition matches id and username only, while the lookup above
                    // also matched familyId.
                    db.update("memberInfo", values,"id = ? and username =?",new String[]{memberInfo.getId()+"",username+""});
                    flag =0;
                }
            }
            db.setTransactionSuccessful();
        }catch (Exception e){
            e.printStackTrace();
            flag = 1;
        }finally {
            if (cursor != null) {
                cursor.close();
            }
            // The transaction is marked successful only after every member was processed, so an
            // exception rolls back the whole batch and the result is 1.
            if (db != null) {
                db.endTransaction();
            }
        }
        return flag;
    }

    /**
     * Runs the same upsert as updateMemberInfos step for step. It returns the same 0 or 1 result,
     * including 1 for an empty list, and rolls back every row on an exception.
     */
    public int updateMemberInfo(List<MemberInfo> memberInfos, long username) {
        SQLiteDatabase db = null;
        Cursor cursor = null;
        int flag = 1;
        try {
            db = helper.getWritableDatabase();
            db.beginTransaction();
            for (MemberInfo memberInfo : memberInfos) {
                if (cursor != null) {
                    cursor.close();
                }
                // Same lookup key as in updateMemberInfos: an existing row is found only when its
                // familyId also matches.
                cursor = db.rawQuery("select * from memberInfo where id = ? and username = ? and familyId = ?", new String[]{memberInfo.getId() + "", username + "", memberInfo.getFamilyId() + ""});
                if (!cursor.moveToFirst()) {
                    ContentValues values = new ContentValues();
                    values.put("id", memberInfo.getId());
                    values.put("userId", memberInfo.getUserId());
                    values.put("userRole", memberInfo.getUserRole());
                    values.put("nickName", memberInfo.getNickName());
                    values.put("portrait", memberInfo.getPortrait());
                    values.put("creator", memberInfo.getCreator());
                    values.put("createTime", memberInfo.getCreateTime());
                    values.put("account", memberInfo.getAccount());
                    values.put("familyId", memberInfo.getFamilyId());
                    values.put("stamp", memberInfo.getStamp());
                    values.put("username", username);
                    db.insert("memberInfo", null, values);
                    flag = 0;
                } else {
                    ContentValues values = new ContentValues();
                    values.put("id", memberInfo.getId());
                    values.put("userId", memberInfo.getUserId());
                    values.put("userRole", memberInfo.getUserRole());
                    values.put("nickName", memberInfo.getNickName());
                    values.put("portrait", memberInfo.getPortrait());
                    values.put("creator", memberInfo.getCreator());
                    values.put("createTime", memberInfo.getCreateTime());
                    values.put("account", memberInfo.getAccount());
                    values.put("familyId", memberInfo.getFamilyId());
                    values.put("stamp", memberInfo.getStamp());
                    values.put("username", username);
                    // As in updateMemberInfos, the update is keyed on id and username alone.
                    db.update("memberInfo", values, "id = ? and username =?", new String[]{memberInfo.getId() + "", username + ""});
                    flag = 0;
                }
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
            flag = 1;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            // As above, an exception rolls back every row written in this call.
            if (db != null) {
                db.endTransaction();
            }
        }
        return flag;
    }

    // 按家庭id查家庭成员
    public List<MemberInfo> selMemberInfos(String fid, long userid) {
        // Collects every row of family fid stored for user userid, in the order SQLite returns
        // them. No match or an exception yields an empty list, never null.
        List<MemberInfo> memberInfos = new ArrayList<>();
        Cursor cursor = null;
        try {
            SQLiteDatabase db = helper.getReadableDatabase();
            String sql = "select * from memberInfo where familyId = ? and username = ?";
            // fid is bound exactly as given, and userid as its decimal string; 42 becomes "42".
            cursor = db.rawQuery(sql, new String[]{fid, userid + ""});
            // A fresh cursor is positioned before its first row, so moveToNext reads each row
            // exactly once. The loop ends at once on an empty result.
            while (cursor.moveToNext()) {
                MemberInfo memberInfo = new MemberInfo();
                // Columns are located by name with getColumnIndex, so the mapping does not depend
                // on the column order returned by select *.
                memberInfo.setId(cursor.getLong(cursor.getColumnIndex("id")));
                memberInfo.setUserId(cursor.getLong(cursor.getColumnIndex("userId")));
                memberInfo.setUserRole(cursor.getInt(cursor.getColumnIndex("userRole")));
                memberInfo.setNickName(cursor.getString(cursor.getColumnIndex("nickName")));
                memberInfo.setPortrait(cursor.getString(cursor.getColumnIndex("portrait")));
                memberInfo.setCreator(cursor.getLong(cursor.getColumnIndex("creator")));
                memberInfo.setCreateTime(cursor.getString(cursor.getColumnIndex("createTime")));
                memberInfo.setAccount(cursor.getString(cursor.getColumnIndex("account")));
                memberInfo.setFamilyId(cursor.getLong(cursor.getColumnIndex("familyId")));
                memberInfo.setStamp(cursor.getString(cursor.getColumnIndex("stamp")));
                memberInfo.setUsername(cursor.getLong(cursor.getColumnIndex("username")));
                memberInfos.add(memberInfo);

            }
        } catch (Exception e) {
            // The exception is printed, and the rows copied before it are still returned.
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return memberInfos;
    }

    // 按家庭id查家庭成员
    public List<MemberInfo> selUserRoleMemberInfos(String fid, long userid) {
        // Filters only on familyId and username, exactly as selMemberInfos does. No userRole
        // condition is applied, so members of every role in the family are returned.
        List<MemberInfo> memberInfos = new ArrayList<>();
        Cursor cursor = null;
        try {
            SQLiteDatabase db = helper.getReadableDatabase();
            String sql = "select * from memberInfo where familyId = ? and username = ?";
            cursor = db.rawQuery(sql, new String[]{fid, userid + ""});
            while (cursor.moveToNext()) {
                MemberInfo memberInfo = new MemberInfo();
                memberInfo.setId(cursor.getLong(cursor.getColumnIndex("id")));
                memberInfo.setUserId(cursor.getLong(cursor.getColumnIndex("userId")));
                memberInfo.setUserRole(cursor.getInt(cursor.getColumnIndex("userRole")));
                memberInfo.setNickName(cursor.getString(cursor.getColumnIndex("nickName")));
                memberInfo.setPortrait(cursor.getString(cursor.getColumnIndex("portrait")));
                memberInfo.setCreator(cursor.getLong(cursor.getColumnIndex("creator")));
                memberInfo.setCreateTime(cursor.getString(cursor.getColumnIndex("createTime")));
                memberInfo.setAccount(cursor.getString(cursor.getColumnIndex("account")));
                memberInfo.setFamilyId(cursor.getLong(cursor.getColumnIndex("familyId")));
                memberInfo.setStamp(cursor.getString(cursor.getColumnIndex("stamp")));
                memberInfo.setUsername(cursor.getLong(cursor.getColumnIndex("username")));
                memberInfos.add(memberInfo);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return memberInfos;
    }

    /**
     * 按用户身份、创建人查询成员
     *
     * @param role    用户身份
     * @param creator 创建者
     * @param userid  当前用户id
     */
    public List<MemberInfo> selUserRoleMemberInfosSec(int role, long creator, long userid) {
        // Returns the user's rows that have the given userRole and were made by the given creator.
        // Returns an empty list when none match or on an exception.
        List<MemberInfo> memberInfos = new ArrayList<>();
        Cursor cursor = null;
        try {
            SQLiteDatabase db = helper.getReadableDatabase();
            String sql = "select * from memberInfo where userRole = ? and creator = ? and username = ?";
            // All three numbers are bound as strings; for example, role 2, creator 100 and userid
            // 7 become "2", "100" and "7".
            cursor = db.rawQuery(sql, new String[]{role + "", creator + "", userid + ""});
            while (cursor.moveToNext()) {
                MemberInfo memberInfo = new MemberInfo();
                memberInfo.setId(cursor.getLong(cursor.getColumnIndex("id")));
                memberInfo.setUserId(cursor.getLong(cursor.getColumnIndex("userId")));
                memberInfo.setUserRole(cursor.getInt(cursor.getColumnIndex("userRole")));
                memberInfo.setNickName(cursor.getString(cursor.getColumnIndex("nickName")));
                memberInfo.setPortrait(cursor.getString(cursor.getColumnIndex("portrait")));
                memberInfo.setCreator(cursor.getLong(cursor.getColumnIndex("creator")));
                memberInfo.setCreateTime(cursor.getString(cursor.getColumnIndex("createTime")));
                memberInfo.setAccount(cursor.getString(cursor.getColumnIndex("account")));
                memberInfo.setFamilyId(cursor.getLong(cursor.getColumnIndex("familyId")));
                memberInfo.setStamp(cursor.getString(cursor.getColumnIndex("stamp")));
                memberInfo.setUsername(cursor.getLong(cursor.getColumnIndex("username")));
                memberInfos.add(memberInfo);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return memberInfos;
    }

    // 按成员id查询家庭成员
    public List<MemberInfo> selMembers(List<Long> mids, long username) {
        // Loads the user's rows whose id appears in mids. Ids missing from the table are simply
        // absent from the result. Because IN tests membership, a repeated id in mids does not
        // repeat a row.
        List<MemberInfo> memberInfos = new ArrayList<>();
        Cursor cursor = null;
        try {
            SQLiteDatabase db = helper.getReadableDatabase();
            StringBuilder sb = new StringBuilder();
            // Joins the ids with commas and no spaces, appending the first id bare so the text
            // never starts with a comma. For example, mids [3, 7, 9] gives "3,7,9".
            for (int i = 0; i < mids.size(); i++) {
                if (i == 0) {
                    sb.append(mids.get(i));
                } else {
                    sb.append("," + String.valueOf(mids.get(i)));
                }
            }
            // The id list is written into the SQL text, because a single ? placeholder cannot hold
            // a list. username is still bound as an argument.
            cursor = db.rawQuery("select * from memberInfo where id in (" + sb.toString() + ")  and username = ?", new String[]{username + ""});
            while (cursor.moveToNext()) {
                MemberInfo memberInfo = new MemberInfo();
                memberInfo.setId(cursor.getLong(cursor.getColumnIndex("id")));
                memberInfo.setUserId(cursor.getLong(cursor.getColumnIndex("userId")));
                memberInfo.setUserRole(cursor.getInt(cursor.getColumnIndex("userRole")));
                memberInfo.setNickName(cursor.getString(cursor.getColumnIndex("nickName")));
                memberInfo.setPortrait(cursor.getString(cursor.getColumnIndex("portrait")));
                memberInfo.setCreator(cursor.getLong(cursor.getColumnIndex("creator")));
                memberInfo.setCreateTime(cursor.getString(cursor.getColumnIndex("createTime")));
                memberInfo.setAccount(cursor.getString(cursor.getColumnIndex("account")));
                memberInfo.setFamilyId(cursor.getLong(cursor.getColumnIndex("familyId")));
                memberInfo.setStamp(cursor.getString(cursor.getColumnIndex("stamp")));
                memberInfo.setUsername(cursor.getLong(cursor.getColumnIndex("username")));
                memberInfos.add(memberInfo);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return memberInfos;
    }

    // 按用户id查询当前家庭中的成员
    public MemberInfo queryMemberByUserId(String userId) {
        // Finds the row for userId in the family currently selected in MyApplication, among the
        // signed-in user's rows. Returns null when there is no such row or an exception occurs.
        MemberInfo memberInfo = null;
        Cursor cursor = null;
        try {
            SQLiteDatabase db = helper.getReadableDatabase();
            // familyId and username are read from MyApplication at call time, so the same userId
            // can give a different result after the current family or user changes.
            cursor = db.rawQuery("select * from memberInfo where  familyId = ? and userId = ? and username = ?",
                    new String[]{"" + MyApplication.getInstance().getFamilyId(), userId, "" + MyApplication.getInstance().getU_id()});
            // When several rows match, each one replaces memberInfo in turn, and the last row read
            // is returned.
            while (cursor.moveToNext()) {
                memberInfo = new MemberInfo();
                memberInfo.setId(cursor.getLong(cursor.getColumnIndex("id")));
                memberInfo.setUserId(cursor.getLong(cursor.getColumnIndex("userId")));
                memberInfo.setUserRole(cursor.getInt(cursor.getColumnIndex("userRole")));
                memberInfo.setNickName(cursor.getString(cursor.getColumnIndex("nickName")));
                memberInfo.setPortrait(cursor.getString(cursor.getColumnIndex("portrait")));
                memberInfo.setCreator(cursor.getLong(cursor.getColumnIndex("creator")));
                memberInfo.setCreateTime(cursor.getString(cursor.getColumnIndex("createTime")));
                memberInfo.setAccount(cursor.getString(cursor.getColumnIndex("account")));
                memberInfo.setFamilyId(cursor.getLong(cursor.getColumnIndex("familyId")));
                memberInfo.setStamp(cursor.getString(cursor.getColumnIndex("stamp")));
                memberInfo.setUsername(cursor.getLong(cursor.getColumnIndex("username")));

            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return memberInfo;
    }

    /**
     * 按家庭id和创建者查询userRole为2的成员
     *
     * @param fid     家庭id
     * @param creator 创建者
     */
    public MemberInfo queryMemberInfo(String fid, long creator) {
        // Looks up a member with userRole 2 in family fid whose creator is the given id, among the
        // signed-in user's rows. Returns null when none is found.
        MemberInfo memberInfo = null;
        Cursor cursor = null;
        try {
            SQLiteDatabase db = helper.getReadableDatabase();
            // The role value 2 is written into the SQL rather than bound. Only fid, creator and
            // the signed-in id are arguments.
            cursor = db.rawQuery("select * from memberInfo where  familyId = ? and creator = ? and username = ? and userRole = 2",
                    new String[]{fid, creator + "", MyApplication.getInstance().getU_id() + ""});
            // With several matches, only the last row read is kept.
            while (cursor.moveToNext()) {
                memberInfo = new MemberInfo();
                memberInfo.setId(cursor.getLong(cursor.getColumnIndex("id")));
                memberInfo.setUserId(cursor.getLong(cursor.getColumnIndex("userId")));
                memberInfo.setUserRole(cursor.getInt(cursor.getColumnIndex("userRole")));
                memberInfo.setNickName(cursor.getString(cursor.getColumnIndex("nickName")));
                memberInfo.setPortrait(cursor.getString(cursor.getColumnIndex("portrait")));
                memberInfo.setCreator(cursor.getLong(cursor.getColumnIndex("creator")));
                memberInfo.setCreateTime(cursor.getString(cursor.getColumnIndex("createTime")));
                memberInfo.setAccount(cursor.getString(cursor.getColumnIndex("account")));
                memberInfo.setFamilyId(cursor.getLong(cursor.getColumnIndex("familyId")));
                memberInfo.setStamp(cursor.getString(cursor.getColumnIndex("stamp")));
                memberInfo.setUsername(cursor.getLong(cursor.getColumnIndex("username")));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return memberInfo;
    }

    /**
     * 查询当前用户在指定家庭中的成员信息
     *
     * @param fid 家庭id
     */
    public MemberInfo queryMemberInfoByUserId(long fid) {
        // Returns the signed-in user's own membership row in family fid, or null when there is
        // none.
        MemberInfo memberInfo = null;
        Cursor cursor = null;
        try {
            SQLiteDatabase db = helper.getReadableDatabase();
            // The signed-in id fills both userId and username. Only the row that describes that
            // user inside their own stored data is therefore matched.
            cursor = db.rawQuery("select * from memberInfo where  userId = ? and familyId = ? and username = ?",
                    new String[]{MyApplication.getInstance().getU_id() + "", fid + "", MyApplication.getInstance().getU_id() + ""});
            while (cursor.moveToNext()) {
                memberInfo = new MemberInfo();
                memberInfo.setId(cursor.getLong(cursor.getColumnIndex("id")));
                memberInfo.setUserId(cursor.getLong(cursor.getColumnIndex("userId")));
                memberInfo.setUserRole(cursor.getInt(cursor.getColumnIndex("userRole")));
                memberInfo.setNickName(cursor.getString(cursor.getColumnIndex("nickName")));
                memberInfo.setPortrait(cursor.getString(cursor.getColumnIndex("portrait")));
                memberInfo.setCreator(cursor.getLong(cursor.getColumnIndex("creator")));
                memberInfo.setCreateTime(cursor.getString(cursor.getColumnIndex("createTime")));
                memberInfo.setAccount(cursor.getString(cursor.getColumnIndex("account")));
                memberInfo.setFamilyId(cursor.getLong(cursor.getColumnIndex("familyId")));
                memberInfo.setStamp(cursor.getString(cursor.getColumnIndex("stamp")));
                memberInfo.setUsername(cursor.getLong(cursor.getColumnIndex("username")));
            }
        } catch (Exception e) {
            e.printStackTrace();

        } finally {

            if (cursor != null) {
                cursor.close();
            }
        }
        return memberInfo;
    }

    // 查询当前用户自己的成员信息
    public MemberInfo queryMemberInfo() {
        // Returns the signed-in user's own row with no family condition. If the user has rows in
        // several families, the last one read is returned; null means no row was found.
        MemberInfo memberInfo = null;
        Cursor cursor = null;
        try {
            SQLiteDatabase db = helper.getReadableDatabase();
            cursor = db.rawQuery("select * from memberInfo where  userId = ?  and username = ?",
                    new String[]{"" + MyApplication.getInstance().getU_id(), "" + MyApplication.getInstance().getU_id()});
            while (cursor.moveToNext()) {
                memberInfo = new MemberInfo();
                memberInfo.setId(cursor.getLong(cursor.getColumnIndex("id")));
                memberInfo.setUserId(cursor.getLong(cursor.getColumnIndex("userId")));
                memberInfo.setUserRole(cursor.getInt(cursor.getColumnIndex("userRole")));
                memberInfo.setNickName(cursor.getString(cursor.getColumnIndex("nickName")));
                memberInfo.setPortrait(cursor.getString(cursor.getColumnIndex("portrait")));
                memberInfo.setCreator(cursor.getLong(cursor.getColumnIndex("creator")));
                memberInfo.setCreateTime(cursor.getString(cursor.getColumnIndex("createTime")));
                memberInfo.setAccount(cursor.getString(cursor.getColumnIndex("account")));
                memberInfo.setFamilyId(cursor.getLong(cursor.getColumnIndex("familyId")));
                memberInfo.setStamp(cursor.getString(cursor.getColumnIndex("stamp")));
                memberInfo.setUsername(cursor.getLong(cursor.getColumnIndex("username")));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return memberInfo;
    }


    /**
     * Changes only the userRole of member id in familyId among the signed-in user's rows. Returns
     * 0 when the update touched at least one row, and 1 when no row matched or an exception
     * occurred.
     */
    public int upDateMemberInfo(Long familyId, Long id, int userRole) {
        // The database is opened outside the try, so an exception while opening it reaches the
        // caller instead of producing 1.
        SQLiteDatabase db = helper.getWritableDatabase();
        int flag = 1;
        try {
            ContentValues values = new ContentValues();
            values.put("userRole", userRole);
            int ret = db.update("memberInfo", values, "familyId = ? and id = ? and username = ?", new String[]{familyId + "", id + "", MyApplication.getInstance().getU_id() + ""});
            if (ret > 0) {
                flag = 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }
    /**
     * Sets nickName on every row of the signed-in user whose account equals the given account. The
     * same account listed in several families is renamed in all of them. Returns 0 if any row
     * changed and 1 otherwise.
     */
    public int updateMemberNickName(String nickName,String account){
        SQLiteDatabase db = helper.getWritableDatabase();
        int flag = 1;
        try {
            ContentValues values  = new ContentValues();
            values.put("nickName", nickName);
            int ret = db.update("memberInfo", values,"account = ?  and username = ?", new String[]{account,MyApplication.getInstance().getU_id()+""});
            if(ret>0){
                flag = 0;
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }
    /**
     * Sets portrait on every row of the signed-in user with this userId, across all families.
     * Returns 0 if any row changed and 1 when none matched or an exception occurred.
     */
    public int updateMemberProtrait(String portrait,long userId){
        SQLiteDatabase db = helper.getWritableDatabase();
        int flag = 1;
        try {
            ContentValues values  = new ContentValues();
            values.put("portrait", portrait);
            int ret = db.update("memberInfo", values,"userId = ? and username = ?",
                    new String[]{userId+"",MyApplication.getInstance().getU_id()+""});
            if(ret>0){
                flag = 0;
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }

    /**
     * Deletes the family's rows stored for uid. With a null or empty stamp, every such row is
     * removed; otherwise only rows whose stamp is below the given one are removed. Returns 0
     * unless an exception occurs, so deleting zero rows still returns 0.
     */
    public int delMemberInfoByFamilyIds(long familyId, long uid, String stamp) {
        int flag = 0;
        try {
            SQLiteDatabase db = helper.getWritableDatabase();
            if (TextUtils.isEmpty(stamp)) {
                // execSQL binds the Object[] values, in order, to the ? placeholders.
                db.execSQL("delete from memberInfo where  familyId=? and username = ?", new Object[]{familyId, uid});
            } else {
                // Rows written with the given stamp are kept; for example, with stamp "200", a row
                // stamped "150" is deleted and one stamped "200" stays.
                db.execSQL("delete from memberInfo where stamp < ? and familyId=? and username = ?", new Object[]{stamp, familyId, uid});
            }
        } catch (Exception e) {
            e.printStackTrace();
            flag = 1;
        }
        return flag;
    }

    /**
     * Deletes one member id from familyId among the signed-in user's rows. Returns 0 unless
     * execSQL throws, even when no row matched.
     */
    public int delMemberInfo(Long familyId, Long id) {
        int flag = 0;
        try {
            SQLiteDatabase db = helper.getWritableDatabase();
            db.execSQL("delete from memberInfo where familyId=? and id = ? and username = ?", new Object[]{familyId, id, MyApplication.getInstance().getU_id()});
        } catch (Exception e) {
            e.printStackTrace();
            flag = 1;
        }
        return flag;
    }

    /**
     * Deletes every row of familyId for the signed-in user. This matches the stamp-less case of
     * the three-argument delMemberInfoByFamilyIds, but takes the user id from MyApplication.
     */
    public int delMemberInfoByFamilyId(Long familyId) {
        int flag = 0;
        try {
            SQLiteDatabase db = helper.getWritableDatabase();
            db.execSQL("delete from memberInfo where familyId=? and username = ?", new Object[]{familyId, MyApplication.getInstance().getU_id()});
        } catch (Exception e) {
            e.printStackTrace();
            flag = 1;
        }
        return flag;
    }

    /**
     * Deletes the rows of username whose familyId appears in mIds. An empty list builds an empty
     * string, which skips the delete and returns 0.
     */
    public int delMemberInfoByFamilyIds(List<Long> mIds, long username) {
        int flag = 0;
        try {
            SQLiteDatabase db = helper.getWritableDatabase();

            StringBuilder sb = new StringBuilder();
            // Builds the list as selMembers does: [4, 8] becomes "4,8", giving the clause familyId
            // in (4,8).
            for (int i = 0; i < mIds.size(); i++) {

                if (i == 0) {
                    sb.append(mIds.get(i));
                } else {
                    sb.append("," + String.valueOf(mIds.get(i)));
                }
            }
            String familyIds = sb.toString();
            // StringBuilder.toString never returns null, so the empty-string test is the one that
            // applies. It stops the delete from running with an empty list.
            if (familyIds != null && !"".equals(familyIds))
                db.execSQL("delete from memberInfo where familyId in (" + familyIds + ")and username = ?", new Object[]{username});
        } catch (Exception e) {
            e.printStackTrace();
            flag = 1;
        }
        return flag;
    }

    /**
     * Works like the list delete above but matches the member id instead of familyId. An empty
     * list deletes nothing and returns 0.
     */
    public int delMemberInfoByIds(List<Long> mIds, long username) {
        int flag = 0;
        try {
            SQLiteDatabase db = helper.getWritableDatabase();
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < mIds.size(); i++) {
                if (i == 0) {
                    sb.append(mIds.get(i));
                } else {
                    sb.append("," + String.valueOf(mIds.get(i)));
                }
            }
            String ids = sb.toString();
            // The delete runs only when at least one id was appended.
            if (ids != null && !"".equals(ids))
                db.execSQL("delete from memberInfo where id in (" + ids + ")  and username = ?", new Object[]{username});
        } catch (Exception e) {
            e.printStackTrace();
            flag = 1;
        }
        return flag;
    }

    /**
     * Returns the largest stamp among the rows of family fId stored for uid. Returns "0" when the
     * family has no rows or the query fails.
     */
    public String selMemberInfoTimestamp(long uid, long fId) {
        // The database is opened outside the try, so a failure there is thrown to the caller
        // rather than producing "0".
        SQLiteDatabase db = helper.getReadableDatabase();
        Cursor cursor = null;
        String str = "0";
        try {
            // An aggregate without GROUP BY always yields exactly one row. When no rows match, MAX
            // is NULL and getString returns null, which the check below turns into "0".
            cursor = db.rawQuery("select MAX(stamp) as stamp from memberInfo where username = ? and familyId=?", new String[]{uid + "",fId+""});
            while (cursor.moveToNext()) {
                str = cursor.getString(cursor.getColumnIndex("stamp"));
            }
        } catch (Exception e) {
            e.printStackTrace();

        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // Covers both a NULL maximum and an empty stamp string, so callers always receive a
        // non-empty value.
        if (TextUtils.isEmpty(str)) {
            return "0";
        } else {
            return str;
        }
    }

}
