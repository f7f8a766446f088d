/*
 * Deserialises server answers into one wide generic type: the account and messaging fields of a
 * login, plus fields that only particular answers fill, with T choosing what host is parsed as.
 * Only the account part is Parcelable: writeToParcel and the Parcel constructor move userId
 * through oldest in the same order. userFamily and every field declared after oldest are left out,
 * so a copy rebuilt from a Parcel has them at null or zero. Setters do no checking, and fileUri
 * has no setter, so only reflective deserialisation can fill it.
 */
package cc.belrania.lhzj.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.JsonArray;

import java.util.ArrayList;
import java.util.Map;

/**
 * The account as the server sends it, and the holder of other answers (DataResponse<User>,
 * DataResponse<User<Lock>>): userFamily is the raw JSON array of the user's families.
 */
public class User<T> implements Parcelable {

    private long userId;
    private String nickName;
    private String realName;
    private String portrait;
    private String accessToken;
    private String refreshToken;
    private String isgesturepd;
    private String gesturepassword;
    private String account;
    /**
     * The broker host and port both arrive as strings, so a caller that needs a numeric port must
     * parse mqttPort itself.
     */
    private String mqttHost;
    private String mqttPort;
    private String mqttUsername;
    private String mqttPassword;
    /**
     * Kept as a Gson JsonArray so its entries keep whatever shape the server sends; they are not
     * mapped to a class here.
     */
    private JsonArray userFamily;
    private String oldest;
    /**
     * Each timing arrives as a map of string keys to string values, and no fixed set of keys is
     * checked here.
     */
    private ArrayList<Map<String, String>> timings;
    /** other answers: the id and name of what was created or found */
    private long id;
    private String name;
    private int onOff;
    /**
     * Declared as Object, so the mapper picks a generic form for whatever JSON arrives, and
     * callers must inspect or cast it; info below works the same way.
     */
    private Object details;
    private int sceneId;
    private Ac_libs ac_libs;
    /**
     * Its class comes from T, so for DataResponse<User<Lock>> the host object is parsed as a Lock.
     */
    private T host;
    private Mode mode;
    private Object info;
    /** The stored file's path, in the answer to upload. */
    private String fileUri;

    public User() {
    }

    /**
     * Reads the fourteen account fields in exactly writeToParcel's order; reordering either side
     * alone would put each later value in the wrong field.
     */
    protected User(Parcel in) {
        userId = in.readLong();
        nickName = in.readString();
        realName = in.readString();
        portrait = in.readString();
        accessToken = in.readString();
        refreshToken = in.readString();
        isgesturepd = in.readString();
        gesturepassword = in.readString();
        account = in.readString();
        mqttHost = in.readString();
        mqttPort = in.readString();
        mqttUsername = in.readString();
        mqttPassword = in.readString();
        oldest = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(userId);
        dest.writeString(nickName);
        dest.writeString(realName);
        dest.writeString(portrait);
        dest.writeString(accessToken);
        dest.writeString(refreshToken);
        dest.writeString(isgesturepd);
        dest.writeString(gesturepassword);
        dest.writeString(account);
        dest.writeString(mqttHost);
        dest.writeString(mqttPort);
        dest.writeString(mqttUsername);
        dest.writeString(mqttPassword);
        dest.writeString(oldest);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Typed on the raw User because a Parcel keeps no generic argument; host is not parceled, so
     * it comes back null whatever T was.
     */
    public static final Creator<User> CREATOR = new Creator<User>() {
        @Override
        public User createFromParcel(Parcel in) {
            return new User(in);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getPortrait() {
        return portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public String getIsgesturepd() {
        return isgesturepd;
    }

    public void setIsgesturepd(String isgesturepd) {
        this.isgesturepd = isgesturepd;
    }

    public String getGesturepassword() {
        return gesturepassword;
    }

    public void setGesturepassword(String gesturepassword) {
        this.gesturepassword = gesturepassword;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getMqttHost() {
        return mqttHost;
    }

    public void setMqttHost(String mqttHost) {
        this.mqttHost = mqttHost;
    }

    public String getMqttPort() {
        return mqttPort;
    }

    public void setMqttPort(String mqttPort) {
        this.mqttPort = mqttPort;
    }

    public String getMqttUsername() {
        return mqttUsername;
    }

    public void setMqttUsername(String mqttUsername) {
        this.mqttUsername = mqttUsername;
    }

    public String getMqttPassword() {
        return mqttPassword;
    }

    public void setMqttPassword(String mqttPassword) {
        this.mqttPassword = mqttPassword;
    }

    public JsonArray getUserFamily() {
        return userFamily;
    }

    public void setUserFamily(JsonArray userFamily) {
        this.userFamily = userFamily;
    }

    public String getOldest() {
        return oldest;
    }

    public void setOldest(String oldest) {
        this.oldest = oldest;
    }

    public ArrayList<Map<String, String>> getTimings() {
        return timings;
    }

    public void setTimings(ArrayList<Map<String, String>> timings) {
        this.timings = timings;
    }

    public String getFileUri() {
        return fileUri;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getOnOff() {
        return onOff;
    }

    public void setOnOff(int onOff) {
        this.onOff = onOff;
    }

    public Object getDetails() {
        return details;
    }

    public void setDetails(Object details) {
        this.details = details;
    }

    public int getSceneId() {
        return sceneId;
    }

    public void setSceneId(int sceneId) {
        this.sceneId = sceneId;
    }

    public Ac_libs getAc_libs() {
        return ac_libs;
    }

    public void setAc_libs(Ac_libs ac_libs) {
        this.ac_libs = ac_libs;
    }

    public T getHost() {
        return host;
    }

    public void setHost(T host) {
        this.host = host;
    }

    public Mode getMode() {
        return mode;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public Object getInfo() {
        return info;
    }

    public void setInfo(Object info) {
        this.info = info;
    }
}
