/*
 * Static helpers that turn the app's device codes, model strings, bitmasks and numeric readings
 * into Android string and drawable resource IDs or display text, plus a few date, file, dialog and
 * overlay-permission utilities. Most lookups use a string switch on a device code, sometimes
 * refined by model, and return 0 or an empty string when nothing matches. String resources are
 * resolved through MyApplication or a passed Context. The overlay flow runs from checkPermission
 * to a vendor-specific request method, which shows the full-screen popup from showPop only once
 * the permission is already on.
 */
package cc.belrania.lhzj.common;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.style.AbsoluteSizeSpan;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import cc.belrania.lhzj.MyApplication;
import cc.belrania.lhzj.R;
import cc.belrania.lhzj.dao.CameraDao;
import cc.belrania.lhzj.dao.DeviceInfoDao;
import cc.belrania.lhzj.dao.FamilyDeviceDao;
import cc.belrania.lhzj.dao.FamilyInfoDao;
import cc.belrania.lhzj.dao.IrDeviceDao;
import cc.belrania.lhzj.dao.LockDao;
import cc.belrania.lhzj.dao.LockUserDao;
import cc.belrania.lhzj.dao.MemberInfoDao;
import cc.belrania.lhzj.dao.MultiSceneDao;
import cc.belrania.lhzj.dao.RoomInfoDao;
import cc.belrania.lhzj.dao.SubDeviceInfoDao;
import cc.belrania.lhzj.dao.TimingDao;
import cc.belrania.lhzj.utils.CodeLine;
import cc.belrania.lhzj.utils.CommonUtil;
import cc.belrania.lhzj.utils.MIDevierUtil;
import cc.belrania.lhzj.utils.MeiZuDevierUtil;
import cc.belrania.lhzj.utils.MessageUtil;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * The class has no fields and no instance state, so every helper is static and each call stands
 * alone. Two pairs share a scheme and should be edited together: getDeviceIconTop and
 * getDeviceIcon map the same device codes to button and plain icons, and getWeekText and
 * getWeekList decode the same seven-bit mask.
 */
public class CommonDateUtil {


    /**
     * Returns the date one calendar day later, or the same null when given null. For example, 31
     * Dec at 10:00 becomes 1 Jan of the next year at 10:00.
     */
    public static Date addDateOneDay(Date date){
        if(date == null){
            return  date;
        }else{
            // Calendar.add on DATE moves by one calendar day in the default time zone and keeps
            // the time of day, rolling over month and year. This is not the same as adding a fixed
            // 24 hours across a clock change.
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            calendar.add(Calendar.DATE,1);
            Date todate1 = calendar.getTime();
            return todate1;
        }
    }

    /**
     * Builds the trigger description for a scene or timing device. Code 1302 gets a composed
     * sentence; 1204 gets one of two strings depending on value; 1205, 1206/1207, wa0101 and
     * wb0101 each get a fixed string. Any other code returns "". A null deviceCodeSelect makes the
     * string switch throw NullPointerException.
     */
    public static String getTiggerDeviceText(int deviceType,int deviceSubType,String deviceCodeSelect,String value){
        String str = "";
        switch (deviceCodeSelect) {
            case "1302":
                // If anything in this block throws, the stack trace is printed and str keeps
                // whatever was appended so far, so a partial text can be returned rather than an
                // exception. Example: deviceType 11, deviceSubType 2, value "26" gives home_tip31
                // + " " + device_add_tip250 + " 26" + device_add_tip315.
                try {
                    if (deviceType == 11) {
                        str = MyApplication.getAppContext().getString(R.string.home_tip31);
                    } else {
                        str = MyApplication.getAppContext().getString(R.string.home_tip32);
                    }
                    // Only subtype 2 inserts a space before its suffix; subtypes 1 and 4 are
                    // appended directly. Every subtype other than 1, 2 or 4, including 0 and
                    // negatives, falls to device_add_tip684.
                    if(deviceSubType==2){
                        str = str + " "+MyApplication.getAppContext().getString(R.string.device_add_tip250);
                    }else if(deviceSubType==1){
                        str = str + MyApplication.getAppContext().getString(R.string.device_add_tip252);
                    }else if(deviceSubType==4){
                        str = str + MyApplication.getAppContext().getString(R.string.device_add_tip683);
                    }else{
                        str = str + MyApplication.getAppContext().getString(R.string.device_add_tip684);
                    }

                    // deviceType 11 appends the value followed by the device_add_tip315 string,
                    // and every other type appends the value followed by a percent sign. In both
                    // cases a space separates the value from the preceding text.
                    if(deviceType == 11){
                        str = str + " "+value+MyApplication.getAppContext().getString(R.string.device_add_tip315);
                    }else{
                        str = str + " "+value+"%";
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "1204":
                // Only the exact string "0" selects device_add_tip135; any other value, including
                // "", selects device_add_tip134. This branch is outside the try block, so a null
                // value throws here.
                if (value.equals("0")) {
                    str = MyApplication.getAppContext().getString(R.string.device_add_tip135);
                } else {
                    str = MyApplication.getAppContext().getString(R.string.device_add_tip134);
                }
                break;
            case "1205":
                str = MyApplication.getAppContext().getString(R.string.device_add_tip248);
                break;
            case "1206":
            case "1207":
                str = MyApplication.getAppContext().getString(R.string.device_add_tip249);
                break;
            case "wa0101":
                str = MyApplication.getAppContext().getString(R.string.device_add_tip388);
                break;
            case "wb0101":
                str = MyApplication.getAppContext().getString(R.string.device_add_tip185);
                break;
        }

        return str;
    }

    /**
     * Decodes a decimal seven-bit mask into display text. 0 and 127 (no bits, all bits) return
     * fixed strings before any decoding. The exact bit sets 1..5 (mask 31) and 6..7 (mask 96) also
     * return fixed strings. Otherwise the strings for each set bit are concatenated in bit order
     * with no separator.
     */
    public static String getWeekText(String weekStr){
        String str = "";
        List<Integer> list = new ArrayList<Integer>();
        // A non-numeric or empty weekStr makes Integer.valueOf throw NumberFormatException, which
        // this method does not catch.
        int week = Integer.valueOf(weekStr);
        if(week == 0){
            return MyApplication.getInstance().getString(R.string.device_add_tip214);
        }else if(week == 127){
            return MyApplication.getInstance().getString(R.string.device_add_tip215);
        }

        // Each test clears the lower bits first, so week % 2^(k+1) is nonzero exactly when bit k
        // is set. Trace for 5: 5%2=1 appends tip218 and week becomes 4; 4%4=0 skips; 4%8=4 appends
        // tip220 and week becomes 0. The list ends as [1,3]. Bits above the seventh are never
        // inspected, so 128 yields an empty string.
        if(week%2 != 0){
            str += MyApplication.getInstance().getString(R.string.device_add_tip218);
            week = week - 1;
            list.add(1);
        }

        if(week%4 != 0){
            str += MyApplication.getInstance().getString(R.string.device_add_tip219);
            week = week - 2;
            list.add(2);
        }

        if(week%8 != 0){
            str += MyApplication.getInstance().getString(R.string.device_add_tip220);
            week = week - 4;
            list.add(3);
        }

        if(week%16 != 0){
            str += MyApplication.getInstance().getString(R.string.device_add_tip221);
            week = week - 8;
            list.add(4);
        }

        if(week%32 != 0){
            str += MyApplication.getInstance().getString(R.string.device_add_tip222);
            week = week - 16;
            list.add(5);
        }

        if(week%64 != 0){
            str += MyApplication.getInstance().getString(R.string.device_add_tip223);
            week = week - 32;
            list.add(6);
        }

        if(week%128 != 0){
            str += MyApplication.getInstance().getString(R.string.device_add_tip224);
            list.add(7);
        }

        // The list is built in ascending order, so comparing with the ordered lists is enough.
        // Example: mask 31 gives [1,2,3,4,5] and returns device_add_tip216, and mask 96 gives
        // [6,7] and returns device_add_tip217.
        if(list.equals(Arrays.asList(1,2,3,4,5))){
            return MyApplication.getInstance().getString(R.string.device_add_tip216);
        }else if(list.equals(Arrays.asList(6,7))){
            return MyApplication.getInstance().getString(R.string.device_add_tip217);
        }

        if(str.length() > 0) {
            str = str.substring(0, str.length());
        }
        return str;
    }

    /**
     * Uses the same bit-by-bit decoding as getWeekText but returns zero-based bit positions
     * instead of text, with no special cases for 0 or 127. Example: 65 gives [0,6], 0 gives an
     * empty list, and 127 gives [0..6]. Bits from 128 upward are ignored.
     */
    public static List<Integer> getWeekList(int week){
        List<Integer> weeklist = new ArrayList<Integer>();
        if(week%2 != 0) {
            week = week - 1;
            weeklist.add(0);
        }

        if(week%4 != 0) {
            week = week - 2;
            weeklist.add(1);
        }

        if(week%8 != 0) {
            week = week - 4;
            weeklist.add(2);
        }

        if(week%16 != 0) {
            week = week - 8;
            weeklist.add(3);
        }

        if(week%32 != 0) {
            week = week - 16;
            weeklist.add(4);
        }

        if(week%64 != 0) {
            week = week - 32;
            weeklist.add(5);
        }

        if(week%128 != 0) {
            weeklist.add(6);
        }

        return weeklist;
    }

    /**
     * Classifies a device code: wa0101, wb0101 and wc0101 give 2, "CF" gives 4, and every other
     * code gives 1. A null code throws NullPointerException from the string switch.
     */
    public static int getTypeByDevice(String code){
        int type = 1;
        switch (code){
            case "wa0101":
            case "wb0101":
            case "wc0101":type = 2;break;
            case "CF":type = 4;break;
        }

        return type;
    }

    /**
     * Only the six single-bit values 1, 2, 4, 8, 16 and 32 select a string resource. Combined bits
     * such as 3, and any other value, leave id at 0, which is then handed to getString unchanged.
     */
    public static String getLockNewsByType(int type){
        int id = 0;
        switch (type){
            case 1:
                id = R.string.device_add_tip622;
                break;
            case 2:
                id = R.string.device_add_tip623;
                break;
            case 4:
                id = R.string.device_add_tip624;
                break;
            case 8:
                id = R.string.device_add_tip625;
                break;
            case 16:
                id = R.string.device_add_tip626;
                break;
            case 32:
                id = R.string.device_add_tip627;
                break;
        }
        return MyApplication.getAppContext().getString(id);
    }

    /**
     * Returns the button-style drawable for a device code, or 0 when the code is not listed. model
     * is read only for codes 1304 and 1206, so a null model is accepted for every other code but
     * throws for those two.
     */
    public static int getDeviceIconTop(String deviceCodeSelect,String model){
        int id = 0;
        switch (deviceCodeSelect) {
            case "1001":
                id = R.drawable.wall_socket_btn;
                break;
            case "1002":
                id = R.drawable.wall_socket_u_btn;
                break;
            case "1302":
                id = R.drawable.humiture_btn;
                break;
            case "1304":
                if (model.equals("TY0011")) {
                    id = R.drawable.curtain_btn;
                    break;
                }
                // other curtain models share the curtain switch icon
            case "1318":
                id = R.drawable.curtain_switch_btn;
                break;
            case "1305":
                id = R.drawable.new_wind_btn;
                break;
            case "1306":
                id = R.drawable.under_floor_btn;
                break;
            case "1307":
                id = R.drawable.air_conditioner_btn;
                break;
            case "1313":
                id = R.drawable.scenepanel_btn;
                break;
            case "1101":
                id = R.drawable.one_switch_btn;
                break;
            case "1102":
            case "1113":
                id = R.drawable.two_switch_btn;
                break;
            case "1103":
                id = R.drawable.three_switch_btn;
                break;
            case "1204":
                id = R.drawable.door_btn;
                break;
            case "1205":
                id = R.drawable.human_body_btn;
                break;
            case "1206":
                // For 1206, models RH3011 and RH3010 get the smoke icon and every other model gets
                // the fuel-gas icon. getDeviceIcon, getDeviceName, getAddDeviceTip and
                // getAlarmContext use the same model test.
                id = (model.equals("RH3011")||model.equals("RH3010")) ? R.drawable.smoke_btn : R.drawable.fuelgas_btn;
                break;
            case "1207":
                id = R.drawable.watersensor_btn;
                break;
        }

        return id;
    }

    /**
     * 0 描述
     * 1 额外描述
     * @param deviceCodeSelect
     * @param model
     * @return
     */
    public static int[] getAddDeviceTip(String deviceCodeSelect,String model){
        // Element 0 receives the main tip and element 1 the extra tip. When no branch matches,
        // both stay 0, because a new int array starts zeroed.
        int[] tipId = new int[2];
        int position = -1;
        // The first switch reduces the code to a position so that several codes can share one
        // branch below. Any code not listed keeps position -1, which no case handles. 1104 appears
        // only here and shares the tips of 1102, 1103 and 1113.
        switch (deviceCodeSelect) {
            case "1001": position = 0;break;
            case "1002": position = 1;break;
            case "1101":position = 2;break;
            case "1102":position = 3;break;
            case "1103":position = 4;break;
            case "1104":position = 5;break;
            case "1113":position = 6;break;
            case "1204":position = 7;break;
            case "1205":position = 8;break;
            case "1206":position = 9;break;
            case "1207":position = 10;break;
            case "1302":position = 11;break;
            case "1304":position = 12;break;
            case "1318":position = 13;break;
        }
        // Example: "1206" with model "RH3010" goes to position 9 and gets device_add_tip150 and
        // device_add_tip153, the same pair as "1207". "1206" with any other model gets
        // device_add_tip154 and device_add_tip155. For position 11, only model RH3050 changes the
        // extra tip.
        switch (position){
            case 0:
            case 1:
                tipId[0] = R.string.device_add_tip51;
                tipId[1] = R.string.device_add_tip149;
                break;
            case 3:
            case 4:
            case 5:
            case 6:
                tipId[0] = R.string.device_add_tip51;
                tipId[1] = R.string.device_add_tip148;
                break;
            case 7:
                tipId[0] = R.string.device_add_tip150;
                tipId[1] = R.string.device_add_tip151;
                break;
            case 8:
                tipId[0] = R.string.device_add_tip150;
                tipId[1] = R.string.device_add_tip152;
                break;
            case 9:
                if(model.equals("RH3011")||model.equals("RH3010")){
                    tipId[0] = R.string.device_add_tip150;
                    tipId[1] = R.string.device_add_tip153;
                }else{
                    tipId[0] = R.string.device_add_tip154;
                    tipId[1] = R.string.device_add_tip155;
                }
                break;
            case 10:
                tipId[0] = R.string.device_add_tip150;
                tipId[1] = R.string.device_add_tip153;
                break;
            case 2:
                tipId[0] = R.string.device_add_tip51;
                tipId[1] = R.string.device_add_tip52;
                break;
            case 12:
                switch (model) {
                    case "TY0011":
                        tipId[0] = R.string.device_add_tip157;
                        tipId[1] = R.string.device_add_tip158;
                        break;
                    default:
                        tipId[0] = R.string.device_add_tip157;
                        tipId[1] = R.string.device_add_tip148;
                        break;
                }
                break;
            case 13:
                tipId[0] = R.string.device_add_tip157;
                tipId[1] = R.string.device_add_tip148;
                break;
            case 11:
                tipId[0] = R.string.device_add_tip691;
                if(model.equals("RH3050")) {
                    tipId[1] = R.string.device_add_tip693;
                } else {
                    tipId[1] = R.string.device_add_tip692;
                }
                break;
        }
        return tipId;
    }


    /**
     * Error codes 1302 and 1304 end the app through CommonUtil.exitApp, passing notifyId along.
     * Every other code is shown as a short toast whose text comes from
     * MessageUtil.geterrormessage.
     */
    public static void dealErrorCode(int code,String notifyId){
        if(code == 1302 || code == 1304) {
            CommonUtil.exitApp(code,notifyId);
        }else {
            ToastUtils.showShort(MessageUtil.geterrormessage(code));
        }
    }

    /**
     * Parses the date string to milliseconds with TimeUtils.string2Millis and returns the
     * localized weekday name for it. The parse uses TimeUtils' default pattern, so the input must
     * match that format.
     */
    public static String getWeek(String date,Context context) {
        String week = "";
        //1.拿到了年月日 -> Date类型 --> calendar来设置时间 -》calendar的get方法来获取对应的周
        Calendar calendar= Calendar.getInstance();
        Date date2=new Date(TimeUtils.string2Millis(date));
        calendar.setTime(date2);
        int year=calendar.get(Calendar.YEAR);
        int month=calendar.get(Calendar.MONTH);
        int day=calendar.get(Calendar.DAY_OF_MONTH);
        // Calendar.DAY_OF_WEEK runs from SUNDAY=1 to SATURDAY=7. That is why value 1 maps to the
        // last string, device_add_tip195, and 2 through 7 map to device_add_tip189 through
        // device_add_tip194.
        int w = calendar.get(Calendar.DAY_OF_WEEK);
        switch (w) {
            case 2:
                week = context.getString(R.string.device_add_tip189);
                break;
            case 3:
                week = context.getString(R.string.device_add_tip190);
                break;
            case 4:
                week = context.getString(R.string.device_add_tip191);
                break;
            case 5:
                week = context.getString(R.string.device_add_tip192);
                break;
            case 6:
                week = context.getString(R.string.device_add_tip193);
                break;
            case 7:
                week = context.getString(R.string.device_add_tip194);
                break;
            case 1:
                week = context.getString(R.string.device_add_tip195);
                break;
        }
        return week;
    }

    /**
     * Returns a fresh list of default room names in a fixed order. Callers that pick by index
     * depend on this order.
     */
    public static ArrayList<String> getRoomName(Context context,int familyType){
        ArrayList<String> rList = new ArrayList<>();
        String room1 = context.getString(R.string.family_keting);
        String room2 = context.getString(R.string.family_zhuwo);
        String room3 = context.getString(R.string.family_ciwo);
        String room4 = context.getString(R.string.family_canting);
        String room5 = context.getString(R.string.family_chufang);
        String room6 = context.getString(R.string.family_shufang);
        rList.add(room1);
        rList.add(room2);
        rList.add(room3);
        rList.add(room4);
        rList.add(room5);
        rList.add(room6);
        // familyType 2 appends four more names after the six base names, giving ten in total.
        // Every other familyType value, including 0 and negatives, gives only the six.
        if(familyType == 2){
            String room7 = context.getString(R.string.family_xuanguan);
            String room8 = context.getString(R.string.family_yangtai);
            String room9 = context.getString(R.string.family_ertong);
            String room10 = context.getString(R.string.family_yimao);
            rList.add(room7);
            rList.add(room8);
            rList.add(room9);
            rList.add(room10);
        }

        return rList;
    }

    /**
     * Looks up the stored timestamp for one synchronized table key, scoped by main_id and
     * familyNum, by creating a new DAO for each call. An unknown tab returns "0". A null tab
     * throws NullPointerException from the string switch.
     */
    public static String getNewTimestamp(Context context, String tab, long main_id, long familyNum) {
        String newTimestamp = "0";
        // GT001 and ZBDEV both read the host-device timestamp, and TIMELIST and TIMELISTBYMAC both
        // read the timing timestamp. These keys therefore report identical values.
        switch (tab) {
            case "FMLST":
                newTimestamp = new FamilyInfoDao(context).selFamilyInfoTimestamp(main_id,familyNum);
                break;
            case "GT001":
                newTimestamp = new DeviceInfoDao(context).selHostDeviceTimestamp(main_id,familyNum);
                break;
            case "RMLST":
                newTimestamp = new RoomInfoDao(context).selRoomInfoTimestamp(main_id,familyNum);
                break;
            case "MMLST":
                newTimestamp = new MemberInfoDao(context).selMemberInfoTimestamp(main_id,familyNum);
                break;
            case "ZBDEV":
                newTimestamp = new DeviceInfoDao(context).selHostDeviceTimestamp(main_id,familyNum);
                break;
            case "ZBSDEV":
                newTimestamp = new SubDeviceInfoDao(context).selSubDeviceTimestamp(main_id,familyNum);
                break;
            case "IRLST":
                newTimestamp = new IrDeviceDao(context).selIrDeviceTimestamp(main_id,familyNum);
                break;
            case "LCLST":
                newTimestamp = new LockDao(context).selLockTimestamp(main_id,familyNum);
                break;
            case "LULST":
                newTimestamp = new LockUserDao(context).selLockUserTimestamp(main_id,familyNum);
                break;
            case "TIMELIST":
            case "TIMELISTBYMAC":
                newTimestamp = new TimingDao(context).selSceneInfoTimestamp(main_id,familyNum);
                break;
            case "MSNLST":
                newTimestamp = new MultiSceneDao(context).selMultiSceneTimestamp(main_id,familyNum);
                break;
            case "CMLST":
                newTimestamp = new CameraDao(context).selCameraTimestamp(main_id,familyNum);
                break;
            case "FMDEVLST":
                newTimestamp = new FamilyDeviceDao(context).selFamilyDeviceTimestamp(main_id,familyNum);
                break;
        }
        return newTimestamp;
    }

    /**
     * Maps a numeric weather code string to its drawable. A code not listed, such as 505 or 506,
     * returns 0, so callers must handle a missing icon.
     */
    public static int getWeatherByCode(String code){
        int weatherId = 0;
        switch (code){
            case "100":weatherId = R.drawable.weather_one;break;
            case "101":weatherId = R.drawable.weather_two;break;
            case "102":weatherId = R.drawable.weather_three;break;
            case "103":weatherId = R.drawable.weather_four;break;
            case "104":weatherId = R.drawable.weather_five;break;
            case "200":weatherId = R.drawable.weather_six;break;
            case "201":weatherId = R.drawable.weather_seven;break;
            case "202":weatherId = R.drawable.weather_eight;break;
            case "203":weatherId = R.drawable.weather_nine;break;
            case "204":weatherId = R.drawable.weather_ten;break;
            case "205":weatherId = R.drawable.weather_eleven;break;
            case "206":weatherId = R.drawable.weather_twelve;break;
            case "207":weatherId = R.drawable.weather_thirteen;break;
            // Codes 208 to 213 all share one drawable. Further down, 308, 312 and 318 share
            // another.
            case "208":
            case "209":
            case "210":
            case "211":
            case "212":
            case "213":weatherId = R.drawable.weather_fourteen;break;
            case "300":weatherId = R.drawable.weather_fifteen;break;
            case "301":weatherId = R.drawable.weather_sixteen;break;
            case "302":weatherId = R.drawable.weather_seventeen;break;
            case "303":weatherId = R.drawable.weather_eighteen;break;
            case "304":weatherId = R.drawable.weather_nineteen;break;
            case "305":weatherId = R.drawable.weather_twenty;break;
            case "306":weatherId = R.drawable.weather_twenty_one;break;
            case "307":weatherId = R.drawable.weather_twenty_two;break;
            case "308":
            case "312":
            case "318":weatherId = R.drawable.weather_twenty_three;break;
            case "309":weatherId = R.drawable.weather_twenty_four;break;
            case "310":weatherId = R.drawable.weather_twenty_five;break;
            case "311":weatherId = R.drawable.weather_twenty_six;break;
            case "313":weatherId = R.drawable.weather_twenty_eleven;break;
            case "314":weatherId = R.drawable.weather_twenty_eight;break;
            case "315":weatherId = R.drawable.weather_twenty_nine;break;
            case "316":weatherId = R.drawable.weather_thirty;break;
            case "317":weatherId = R.drawable.weather_thirty_one;break;
            case "399":weatherId = R.drawable.weather_thirty_two;break;
            case "400":weatherId = R.drawable.weather_thirty_three;break;
            case "401":weatherId = R.drawable.weather_thirty_four;break;
            case "402":weatherId = R.drawable.weather_thirty_five;break;
            case "403":weatherId = R.drawable.weather_thirty_six;break;
            case "404":weatherId = R.drawable.weather_thirty_eleven;break;
            case "405":weatherId = R.drawable.weather_thirty_eight;break;
            case "406":weatherId = R.drawable.weather_thirty_nine;break;
            case "407":weatherId = R.drawable.weather_forty;break;
            case "408":weatherId = R.drawable.weather_forty_one;break;
            case "409":weatherId = R.drawable.weather_forty_two;break;
            case "410":weatherId = R.drawable.weather_forty_three;break;
            case "499":weatherId = R.drawable.weather_forty_four;break;
            case "500":weatherId = R.drawable.weather_forty_five;break;
            case "501":weatherId = R.drawable.weather_forty_six;break;
            case "502":weatherId = R.drawable.weather_forty_eleven;break;
            case "503":weatherId = R.drawable.weather_forty_eight;break;
            case "504":weatherId = R.drawable.weather_forty_nine;break;
            case "507":weatherId = R.drawable.weather_fifty;break;
            case "508":weatherId = R.drawable.weather_fifty_one;break;
            case "509":weatherId = R.drawable.weather_fifty_two;break;
            case "510":weatherId = R.drawable.weather_fifty_three;break;
            case "511":weatherId = R.drawable.weather_fifty_four;break;
            case "512":weatherId = R.drawable.weather_fifty_five;break;
            case "513":weatherId = R.drawable.weather_fifty_six;break;
            case "514":weatherId = R.drawable.weather_fifty_eleven;break;
            case "515":weatherId = R.drawable.weather_fifty_eight;break;
            case "900":weatherId = R.drawable.weather_fifty_nine;break;
            case "901":weatherId = R.drawable.weather_sixty;break;
            case "999":weatherId = R.drawable.weather_sixty_one;break;
        }
        return weatherId;
    }

    /**
     * Returns the plain drawable for a device code, parallel to getDeviceIconTop but without the
     * button variants. 1302 and 1304 pick a variant by model, 1113 reuses the 1102 two-switch
     * icon, and unknown codes return 0.
     */
    public static int getDeviceIcon(String deviceCodeSelect,String model){
        int id = 0;
        switch (deviceCodeSelect) {
            case "1001":
                id = R.drawable.wall_socket;
                break;
            case "1002":
                id = R.drawable.wall_socket_u;
                break;
            case "1302":
                // For 1302, only model RH3050 gets its own sensor drawable; every other model,
                // including an empty string, gets the generic one.
                switch (model) {
                    case "RH3050": id = R.drawable.humiture_3050_sensor;break;
                    default:
                        id = R.drawable.humiture_sensor;
                        break;
                }
                break;
            case "1304":
                if (model.equals("TY0011")) {
                    id = R.drawable.curtain;
                    break;
                }
                // other curtain models share the curtain switch icon
            case "1318":
                id = R.drawable.curtain_switch;
                break;
            case "1305":
                id = R.drawable.new_wind;
                break;
            case "1306":
                id = R.drawable.underfloor_heat;
                break;
            case "1307":
                id = R.drawable.air_condition;
                break;
            case "1313":
                id = R.drawable.scene_panel;
                break;
            case "1113":
                id = R.drawable.two_switch;
                break;
            case "1101":
                id = R.drawable.one_switch;
                break;
            case "1102":
                id = R.drawable.two_switch;
                break;
            case "1103":
                id = R.drawable.three_switch;
                break;
            case "1204":
                id = R.drawable.door_window;
                break;
            case "1205":
                id = R.drawable.human_body;
                break;
            case "1206":
                id = (model.equals("RH3011")||model.equals("RH3010")) ? R.drawable.smoke : R.drawable.fuelgas;
                break;
            case "1207":
                id = R.drawable.water_sensor;
                break;
        }
        return id;
    }

    /**
     * Returns the string resource for a device's default name. Unlike the icon lookups, it also
     * covers 0001 and the wa0101, wb0101 and wc0101 codes. Codes not listed return 0.
     */
    public static int getDeviceName(String deviceCodeSelect,String model){
        int id = 0;
        switch (deviceCodeSelect) {
            case "1001":id = R.string.device_add_tip72;break;
            case "1302":
                    id = R.string.device_add_tip108;
                break;
            case "1304": {
                    switch (model) {
                        case "TY0011":id = R.string.device_add_tip68;break;
                        default: id = R.string.device_add_tip122;break;
                    }
                    break;
            }
            case "1318":
                id = R.string.device_add_tip263;
                break;
            case "1002":
                id = R.string.device_add_tip71;
                break;
            case "1305":
                id = R.string.device_add_tip109;
                break;
            case "1306":
                id = R.string.device_add_tip145;
                break;
            case "1307":
                id = R.string.device_add_tip91;
                break;
            case "1313":
                id = R.string.device_add_tip141;
                break;
            case "1113":id = R.string.device_add_tip257;
                break;
            case "1101":
                id = R.string.home_tip102;
                break;
            case "1102":
                id = R.string.home_tip103;
                break;
            case "1103":
                id = R.string.home_tip47;
                break;
            case "1204":
                id = R.string.device_add_tip92;
                break;
            case "1205":
                id = R.string.device_add_tip95;
                break;
            case "1206":
                id = (model.equals("RH3011")||model.equals("RH3010")) ? R.string.device_add_tip100 : R.string.device_add_tip104;
                break;
            case "1207":
                id = R.string.device_add_tip105;
                break;
            case "0001":
                id = R.string.device_add_tip57;
                break;
            case "wa0101":id = R.string.device_add_tip509;
                break;
            case "wb0101":id = R.string.device_add_tip548;
                break;
            case "wc0101":id = R.string.device_add_tip682;
                break;
        }
        return id;
    }

    /**
     * Picks the alarm or event text for a device code and event type string, returning 0 when the
     * pair is not listed. deviceCode, and for some codes type or model, must be non-null, since
     * their equals calls and the string switch are unguarded.
     */
    public static int getAlarmContext(String deviceCode,String model,String type){
        int id = 0;
        switch (deviceCode) {
            case "0001":
                if(type.equals("0308")) {
                    id = R.string.device_add_tip285;
                } else if(type.equals("03A0")) {
                    id = R.string.device_add_tip304;
                }
                break;
            case "1001":
                // For the socket and switch codes 1001 to 1103, type 0308 gives a specific
                // message. Every other type returns the same name resource that getDeviceName
                // returns for that code.
                id = type.equals("0308") ? R.string.device_add_tip286 : R.string.device_add_tip72;
                break;
            case "1002":
                id = type.equals("0308") ? R.string.device_add_tip287 : R.string.device_add_tip71;
                break;
            case "1101":
                id = type.equals("0308") ? R.string.device_add_tip288 : R.string.home_tip102;
                break;
            case "1102":
                id = type.equals("0308") ? R.string.device_add_tip289 : R.string.home_tip103;
                break;
            case "1103":
                id = type.equals("0308") ? R.string.device_add_tip290 : R.string.home_tip47;
                break;
            case "1204":
                if(type.equals("03A3")) {
                    id = R.string.device_add_tip185;
                } else if(type.equals("03A5")) {
                    id = R.string.device_add_tip303;
                } else if(type.equals("0308")) {
                    id = R.string.device_add_tip284;
                } else if(type.equals("0309")) {
                    id = R.string.device_add_tip147;
                }
                break;
            case "1205":
                if(type.equals("03A3")) {
                    id = R.string.device_add_tip186;
                } else if(type.equals("0308")) {
                    id = R.string.device_add_tip291;
                } else if(type.equals("0309")) {
                    id = R.string.device_add_tip305;
                }
                break;
            case "1206":
                if(model.equals("RH3011")||model.equals("RH3010")) {
                    if(type.equals("03A3")) {
                        id = R.string.device_add_tip310;
                    } else if(type.equals("0308")) {
                        id = R.string.device_add_tip293;
                    } else if(type.equals("0309")) {
                        id = R.string.device_add_tip306;
                    }
                }else {
                    if(type.equals("03A3")) {
                        id = R.string.device_add_tip292;
                    } else if(type.equals("0308")) {
                        id = R.string.device_add_tip294;
                    } else if(type.equals("0309")) {
                        id = R.string.device_add_tip307;
                    }
                }
                break;
            case "1207":
                if(type.equals("03A3")) {
                    id = R.string.device_add_tip106;
                } else if(type.equals("0308")) {
                    id = R.string.device_add_tip295;
                } else if(type.equals("0309")) {
                    id = R.string.device_add_tip308;
                }
                break;
            case "1302":
                // For 1302, type 03A3 matches but sets nothing, so it returns 0, the same result
                // as an unknown type.
                if(type.equals("03A3")) {

                } else if(type.equals("0308")) {
                    id = R.string.device_add_tip296;
                } else if(type.equals("0309")) {
                    id = R.string.device_add_tip309;
                }
                break;
            case "1304":
                    // For 1304, only type 0308 produces a message. Model TY0011 gets
                    // device_add_tip297, any other model gets device_add_tip298, and other types
                    // give 0.
                    if (model.equals("TY0011")) {
                        if (type.equals("0308")) {
                            id = R.string.device_add_tip297;
                        }
                    } else if (type.equals("0308")) {
                        id = R.string.device_add_tip298;
                    }
                break;
            case "1305":
                if(type.equals("0308")) {
                    id = R.string.device_add_tip299;
                }
                break;
            case "1306":
                if(type.equals("0308")) {
                    id = R.string.device_add_tip300;
                }
                break;
            case "1307":
                if(type.equals("0308")) {
                    id = R.string.device_add_tip301;
                }
                break;
            case "1313":
                if(type.equals("0308")) {
                    id = R.string.device_add_tip302;
                }
                break;
            case "wa0101":
                // wa0101 matches three lowercase type strings exactly, and wb0101 matches the
                // single digits "0" to "7". Any other type leaves the result at 0.
                if(type.equals("ydzcbj")) {
                    id = R.string.device_add_tip732;
                } else if(type.equals("rxbj")) {
                    id = R.string.device_add_tip733;
                } else if(type.equals("zdbj")) {
                    id = R.string.device_add_tip734;
                }
                break;
            case "wb0101":
                if(type.equals("0")) {
                    id = R.string.device_add_tip724;
                } else if(type.equals("1")) {
                    id = R.string.device_add_tip725;
                } else if(type.equals("2")) {
                    id = R.string.device_add_tip726;
                } else if(type.equals("3")) {
                    id = R.string.device_add_tip727;
                } else if(type.equals("4")) {
                    id = R.string.device_add_tip728;
                } else if(type.equals("5")) {
                    id = R.string.device_add_tip729;
                } else if(type.equals("6")) {
                    id = R.string.device_add_tip730;
                } else if(type.equals("7")) {
                    id = R.string.device_add_tip731;
                }
                break;
        }
        return id;
    }




    /**
     * 创建一个文件
     */
    public static File createFileIfNeed(String filename) throws IOException {
        // Builds the target under an lhpic folder in the public Pictures directory. The same
        // filename always resolves to the same File.
        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath()+"/lhpic";
        File file = new File(path);
        if (!file.exists()){
            file.mkdirs();  //Creates the directory named by this abstract pathname, including any necessary parent directories.
        }
        // The file is created only when absent, so an existing file is returned as it is, with its
        // contents kept. An IOException from createNewFile propagates to the caller.
        File targetFile = new File(path, filename);
        if (!targetFile.exists()){
            targetFile.createNewFile();
        }
        return targetFile;
    }

    /**
     * 当前的android设备是否有sd卡，如果有，返回true。否则返回false.
     *
     * @return
     */
    public static boolean hasSdcard() {
        // Only MEDIA_MOUNTED counts as available. States such as MEDIA_MOUNTED_READ_ONLY or
        // MEDIA_REMOVED return false.
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            return true;
        }
        return false;
    }

    /**
     * Sets the hint with a size span over its full length, so only the hint is resized and the
     * typed text keeps the EditText's own size.
     */
    public static void setHintTextSize(EditText editText,String hintText,int textSize){
        SpannableString spString = new SpannableString(hintText);
        // The second argument true makes AbsoluteSizeSpan read textSize as dp instead of pixels.
        // For example, 14 means 14dp on every screen density.
        AbsoluteSizeSpan ssSize = new AbsoluteSizeSpan(textSize,true);
        spString.setSpan(ssSize, 0, spString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        editText.setHint(new SpannedString(spString));
    }

    /**
     * Checks overlay permission and requests it through a path chosen by manufacturer and API
     * level. The first matching branch wins. Xiaomi at API 19 or above always goes to the Xiaomi
     * flow, and vivo is handled before the generic API 23 path, so vivo devices never reach it.
     */
    public static void checkPermission(Activity activity,String tip,boolean jump) {
        // This package-manager result is used only by the Meizu branch; the generic branch asks
        // Settings.canDrawOverlays instead.
        boolean permission = MyApplication.getAppContext().getPackageManager().checkPermission("android.permission.SYSTEM_ALERT_WINDOW",
                MyApplication.getAppContext().getPackageName()) == PackageManager.PERMISSION_GRANTED;
        if ("Xiaomi".equals(Build.MANUFACTURER)  && Build.VERSION.SDK_INT>=19) {
            requestMIPermission(activity);
        }else if ("Meizu".equals(Build.MANUFACTURER) && Build.VERSION.SDK_INT >= 19 && !permission) {
            requestMeizuPermission(activity);
        }else if ("vivo".equals(Build.MANUFACTURER) && Build.VERSION.SDK_INT>=19) {
            // vivo devices are left alone
        }else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            // When overlay drawing is not allowed, jump decides between opening the system overlay
            // settings for this package and showing tip as a toast. Devices below API 23 that
            // match no vendor branch do nothing.
            if (Build.VERSION.SDK_INT >= 23) {
                boolean isDraw = isOverDraw(activity);
                if (!isDraw){
                    if (jump){
                        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + MyApplication.getAppContext().getPackageName()));
                        // Request code 101 lets the activity's onActivityResult tell this return
                        // apart from the code 10 used by showPermission.
                        activity.startActivityForResult(intent, 101);
                    }else {
                        ToastUtils.showShort(tip);
                    }
                }
            }
        }
    }

    /**
     * Returns Settings.canDrawOverlays for the activity. That API exists from API 23, and
     * checkPermission calls this only on that level or above.
     */
    public static boolean isOverDraw(Activity activity) {
        boolean isDraw = true;
        boolean canDrawOverlays = Settings.canDrawOverlays(activity);
        if (!canDrawOverlays) {
            isDraw = false;
        }
        return isDraw;
    }

    /**
     * When the Xiaomi float-window operation is already allowed, the full-screen popup is shown
     * immediately; otherwise the Xiaomi settings screen is opened and nothing else happens in this
     * call.
     */
    public static void requestMIPermission(Activity activity){
        boolean isPermissionOn = MIDevierUtil.isFloatWindowOpAllowed(activity);
        if (isPermissionOn) {
            showPop(activity);
        } else {
            MIDevierUtil.openSetting(activity);
        }
    }

    /**
     * Follows the same split as the Xiaomi path, using MeiZuDevierUtil for both the check and the
     * settings request.
     */
    public static void requestMeizuPermission(Activity activity){
        boolean isPermissionOn = MeiZuDevierUtil.checkFloatWindowPermission(activity);
        if (isPermissionOn) {
            showPop(activity);
        } else {
            MeiZuDevierUtil.applyPermission(activity);
        }
    }

    /**
     * Adds a full-screen overlay view with the popup_loginout layout straight to the
     * WindowManager, so it is not tied to an activity's lifetime. It stays on screen until its OK
     * button is pressed and requires overlay permission already granted.
     */
    public static void showPop(Context context) {
        final WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.format=PixelFormat.RGBA_8888;
        params.flags= WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
        // TYPE_APPLICATION_OVERLAY is used from API 26, where it is the overlay type for apps;
        // older levels use TYPE_SYSTEM_ALERT.
        params.type= Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        final View mView = (View) LayoutInflater.from(context).inflate(R.layout.popup_loginout, null);
        wm.addView(mView, params);
        // The WindowManager and view are final so the listener can reach them. Pressing OK first
        // calls CommonUtil.exitApp with code 0 and the caller marker from CodeLine, then removes
        // the overlay view.
        mView.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                CommonUtil.exitApp(0,CodeLine.getCaller());
                wm.removeView(mView);
            }
        });
    }

    /**
     * Shows a non-cancelable alert built on MyApplication's top activity, with a fixed title and
     * tip as the message. The OK listener is empty, so pressing OK only dismisses the dialog.
     */
    public static void showEditPop(String tip,String title,Context context){
        AlertDialog.Builder builder = new AlertDialog.Builder(MyApplication.getTopActivity());
        builder.setTitle(R.string.home_tip72);
        builder.setMessage(tip);
        builder.setCancelable(false);
        builder.setPositiveButton(R.string.persondetail_sure, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
        // The display size comes from context, which is cast to Activity, so a non-Activity
        // context throws ClassCastException here, after the dialog is already shown.
        Display display = ((Activity)context).getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        // The window attributes are changed after show() so the new width applies to the displayed
        // dialog. The width is 90% of the display width, for example 1080 px becomes 972 px, and
        // the window is centered.
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
        p.width = (int) (size.x * 0.9);
        p.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(p);
    }

    /**
     * Shows a non-cancelable dialog whose only button opens the system overlay-permission screen
     * for this package. The dialog cannot be dismissed without leaving for that screen.
     */
    public static void showPermission(Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("打开权限通知");
        builder.setMessage("项目需要用到悬浮窗权限");
        builder.setCancelable(false);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + MyApplication.getAppContext().getPackageName()));
                // Request code 10 identifies this return in onActivityResult, separately from the
                // 101 used by checkPermission.
                activity.startActivityForResult(intent, 10);
            }
        });
        AlertDialog dialog = builder.create();
        // When overlay drawing is already allowed, the dialog window is set to the application
        // overlay type before show(); this type exists only from API 26.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && Settings.canDrawOverlays(activity)) {
            dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
        }
        dialog.show();
    }

    /**
     * Maps a PM2.5 reading to one of six level strings using half-open bands: below 50, 50–99,
     * 100–149, 150–199, 200–299, and 300 or more. Every int falls into one band, negatives into
     * the first, so the result is never 0. For example, 120 gives device_add_tip129.
     */
    public static int dealPm25(int pm25) {
        int r = 0;
        if(pm25<50) {
            r = R.string.device_add_tip127;
        }else if(pm25>=50 && pm25<100) {
            r = R.string.device_add_tip128;
        }else if(pm25>=100 && pm25<150) {
            r = R.string.device_add_tip129;
        }else if(pm25>=150 && pm25<200) {
            r = R.string.device_add_tip130;
        }else if(pm25>=200 && pm25<300) {
            r = R.string.device_add_tip131;
        }else if(pm25>=300) {
            r = R.string.device_add_tip132;
        }
        return r;
    }

    /**
     * Maps the eight single-bit values 1 through 128 to lock alarm strings. A value with several
     * bits set, such as 3, or any other value returns 0.
     */
    public static int getLockAlarmByType(int type){
        int resultId = 0;
        switch (type) {
            case 1:
                resultId = R.string.device_add_tip614;
                break;
            case 2:
                resultId = R.string.device_add_tip615;
                break;
            case 4:
                resultId = R.string.device_add_tip616;
                break;
            case 8:
                resultId = R.string.device_add_tip617;
                break;
            case 16:
                resultId = R.string.device_add_tip618;
                break;
            case 32:
                resultId = R.string.device_add_tip619;
                break;
            case 64:
                resultId = R.string.device_add_tip620;
                break;
            case 128:
                resultId = R.string.device_add_tip621;
                break;
        }
        return resultId;
    }

    /**
     * Picks one of five battery images in 20-point bands. Values below 20, including negatives,
     * give the first image, and 80 or more gives the fifth. For example, 55 falls in 40–59 and
     * gives electric_img_three.
     */
    public static int getLockElectricImg(int ele){
        int resultId = 0;
        if(ele < 20) {
            resultId = R.drawable.electric_img_one;
        }else if(ele >= 20 && ele < 40) {
            resultId = R.drawable.electric_img_two;
        }else if(ele >= 40 && ele < 60) {
            resultId = R.drawable.electric_img_three;
        }else if(ele >= 60 && ele < 80) {
            resultId = R.drawable.electric_img_four;
        }else {
            resultId = R.drawable.electric_img_five;
        }
        return resultId;
    }


}
