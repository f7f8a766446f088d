package cc.belrania.lhzj.utils;

import android.os.Environment;

/**
 * The camera cloud's account of the current family, its addresses, and the folders of camera
 * pictures and recordings.
 * <p>
 * The camera cloud's host is one setting, the Java system property lhzj.camera (default
 * {@value #DEFAULT_CAMERA_HOST}), read once when this class loads.
 */
public class Constant {

    public static final String DEFAULT_CAMERA_HOST = "https://restcn.bullyun.com";
    /** The camera cloud, without a trailing slash. */
    public static final String CAMERA_HOST = System.getProperty("lhzj.camera", DEFAULT_CAMERA_HOST);

    /** The camera cloud's P2P domain handed to MNJni.Login: the Java system property lhzj.camera.p2p. */
    public static final String CAMERA_P2P_HOST = System.getProperty("lhzj.camera.p2p", "cn.bullyun.com");
    /** The camera vendor's shop page: the Java system property lhzj.shop. */
    public static final String SHOP_HOST = System.getProperty("lhzj.shop", "https://mall.bullyun.com");
    /** The pages of a device's readings and their history (ElectricActivity): the Java system property lhzj.stat. */
    public static final String STAT_HOST = System.getProperty("lhzj.stat", "https://cloud.devicehub.example/");

    /**
     * The AES key of device directives and lock passwords, shared with the cloud: the Java system
     * property lhzj.aes.key (16, 24 or 32 bytes; the placeholder that ships is not).
     */
    public static final String AES_KEY = System.getProperty("lhzj.aes.key", "YOUR_AES_KEY");

    /** The store of device, scene and member pictures: the Java system property lhzj.images. */
    public static final String IMAGE_HOST = System.getProperty("lhzj.images", "http://cloud.example:8000/");

    /** GET ?sn=&channel_no= : a camera's push settings (DevpushConfigBean). */
    public static final String DEV_PUSH_CONFIG_GET = CAMERA_HOST + "/api/v3/push_config";
    /** POST JSON {sn, channel_no, pushenable, sleepenable, sleep_time_range, push_list, level}. */
    public static final String DEV_PUSH_CONFIG_SET = CAMERA_HOST + "/api/v3/push_config/set";
    /** POST JSON {deviceSns, startTime, endTime, types, personName, pageStart, pageSize}: alarms. */
    public static final String N_DEVICE_ALARMSLIST_URL = CAMERA_HOST + "/api/v3/alarms/list";
    /** POST JSON {}: the account's cameras in their order (DevListSortBean). */
    public static final String GET_DEV_sort_list = CAMERA_HOST + "/api/v1/sort/devices";

    /** Camera cloud account of the current family, set from FamilyInfo at login. */
    public static String app_key;
    public static String app_secret;
    public static String mnUsername;
    public static String password;

    private static final String ROOT = Environment.getExternalStorageDirectory().getPath() + "/lhzj/";
    /** Snapshots, one folder per camera. */
    public static final String PHOTOPATH = ROOT + "photo/";
    /** Pictures of saved pan/tilt positions, one folder per camera. */
    public static final String PHOTOPOSITIONPATH = ROOT + "position/";
    /** The last live picture of a camera, shown in its list entry. */
    public static final String PHOTOPREVIEWPATH = ROOT + "preview/";
    /** Recorded videos, one folder per camera. */
    public static final String MEDIAPATH = Environment.getExternalStorageDirectory().getPath() + "/lohe/records/";
}
