/*
 * Declares the app's HTTP endpoints as a Retrofit interface. RetrofitManager binds it to one base
 * URL, so each method's path resolves against whichever host that factory was given. Most methods
 * POST a caller-built RequestBody to a fixed relative path and return an RxJava 2 Observable. That
 * Observable sends nothing until subscribed, then emits the converted answer once, or fails with
 * an HttpException on a non-2xx status. The declared return type is the only schema: Gson fills
 * the generic payload of DataResponse, DataResponseSec or User from the type arguments written
 * here, and where none is written the payload stays untyped.
 */
package cc.belrania.lhzj.net;

import cc.belrania.lhzj.bean.AlarmMessage;
import cc.belrania.lhzj.bean.Android;
import cc.belrania.lhzj.bean.AreaCode;
import cc.belrania.lhzj.bean.CameraBean;
import cc.belrania.lhzj.bean.DataResponse;
import cc.belrania.lhzj.bean.DataResponseSec;
import cc.belrania.lhzj.bean.Deploy;
import cc.belrania.lhzj.bean.DeployDetail;
import cc.belrania.lhzj.bean.Device;
import cc.belrania.lhzj.bean.DeviceInfo;
import cc.belrania.lhzj.bean.DeviceState;
import cc.belrania.lhzj.bean.FamilyInfo;
import cc.belrania.lhzj.bean.Fixware;
import cc.belrania.lhzj.bean.GroupScene;
import cc.belrania.lhzj.bean.IrDevice;
import cc.belrania.lhzj.bean.Lock;
import cc.belrania.lhzj.bean.LockBean;
import cc.belrania.lhzj.bean.MemberInfo;
import cc.belrania.lhzj.bean.MultiLinkageAction;
import cc.belrania.lhzj.bean.MultiLinkageCondition;
import cc.belrania.lhzj.bean.MultiScene;
import cc.belrania.lhzj.bean.MultiSceneDetail;
import cc.belrania.lhzj.bean.MultipointCtrlGroup;
import cc.belrania.lhzj.bean.Product;
import cc.belrania.lhzj.bean.ProductType;
import cc.belrania.lhzj.bean.RoomInfo;
import cc.belrania.lhzj.bean.SceneImage;
import cc.belrania.lhzj.bean.SynBean;
import cc.belrania.lhzj.bean.User;
import cc.belrania.lhzj.bean.camera.LoginBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * The cloud HTTP API as the app calls it (RetrofitManager.create). Every call but four posts the
 * JSON of the caller's map (CommonUtil.getBody) to "api/" + the method's name and gets a
 * DataResponse (or DataResponseSec) back. cameraLogin goes to the camera cloud, getWeather and
 * getWeatherT to the weather service (createT), upload to the upload host (createFtp) and
 * parseXml/parseAXml read an update descriptor (createXml).
 */
public interface ApiServer {

    /**
     * Takes no arguments and sends no body, unlike the POST calls below. The path has no leading
     * slash, so Retrofit appends it to the base URL's own path. Retrofit refuses a base that does
     * not end in '/' when the Retrofit is built, and a leading slash here would drop the base's
     * path.
     */
    @GET("api/getAreaCode")
    Observable<DataResponse<List<AreaCode>>> getAreaCode();

    /** Weather now and forecast of a location (HeWeather v6). */
    @GET("s6/weather")
    Observable<DataResponse> getWeather(@Query("location") String location, @Query("lang") String lang, @Query("key") String key);

    /** Air quality now of a city (HeWeather v6); its answer holds air_now_city. */
    @GET("s6/air/now")
    Observable<DataResponse> getWeatherT(@Query("location") String location, @Query("lang") String lang, @Query("key") String key);

    /** Form parts appCode, accessToken and file. */
    @Multipart
    @POST("api/upload")
    Observable<DataResponse<User>> upload(@Part List<MultipartBody.Part> parts);

    /** A firmware update descriptor, relative to the createXml base. */
    @GET
    Observable<Fixware> parseXml(@Url String url);

    /** The app update descriptor, relative to the createXml base. */
    @GET
    Observable<Android> parseAXml(@Url String url);

    /**
     * Gson builds the payload from the declared type, here an ArrayList of MultiLinkageAction;
     * conditions below does the same for MultiLinkageCondition.
     */
    @POST("api/actions")
    Observable<DataResponse<ArrayList<MultiLinkageAction>>> actions(@Body RequestBody body);

    /** Creates a family named name with the rooms named in rooms; answers the new family. */
    @POST("api/addFamily")
    Observable<DataResponse<FamilyInfo>> addFamily(@Body RequestBody body);

    /**
     * The answer is a list of MemberInfo, not a single MemberInfo.
     */
    @POST("api/addMember")
    Observable<DataResponse<List<MemberInfo>>> addMember(@Body RequestBody body);

    /** Adds a room named name to family familyId; answers the new room. */
    @POST("api/addRoom")
    Observable<DataResponse<RoomInfo>> addRoom(@Body RequestBody body);

    /**
     * This is a raw DataResponse, so Gson has no class for its payload. Any payload arrives as
     * LinkedTreeMap and List objects, and only the envelope's own fields are typed. The same holds
     * for every raw DataResponse in this interface.
     */
    @POST("api/addSubDeviceToRoom")
    Observable<DataResponse> addSubDeviceToRoom(@Body RequestBody body);

    /**
     * This is a separate server route from addSubDeviceToRoom, with the same untyped answer.
     */
    @POST("api/addZigbeeDeviceToRoom")
    Observable<DataResponse> addZigbeeDeviceToRoom(@Body RequestBody body);

    /**
     * A page of alarm records, newest first: start (records to skip), limit, and mac for one
     * sensor's records; without mac, those of all the user's families.
     */
    @POST("api/alarmMessage")
    Observable<DataResponse<List<AlarmMessage>>> alarmMessage(@Body RequestBody body);

    @POST("api/bindCamera")
    Observable<DataResponse> bindCamera(@Body RequestBody body);

    /**
     * Answers the bound gateway as a DeviceInfo.
     */
    @POST("api/bindGateway")
    Observable<DataResponse<DeviceInfo>> bindGateway(@Body RequestBody body);

    @POST("api/binding")
    Observable<DataResponse<User>> binding(@Body RequestBody body);

    /**
     * User takes a type argument here, so Gson reads the parts of User declared with its type
     * parameter as Lock objects. A raw User, as in most calls here, leaves them as untyped maps;
     * relation further down answers this same shape.
     */
    @POST("api/bindingInfo")
    Observable<DataResponse<User<Lock>>> bindingInfo(@Body RequestBody body);

    @POST("api/cameraBindingInfo")
    Observable<DataResponse<User>> cameraBindingInfo(@Body RequestBody body);

    @POST("api/cameraConfig")
    Observable<DataResponse<CameraBean>> cameraConfig(@Body RequestBody body);

    /**
     * The answer is parsed straight into LoginBean, not wrapped in DataResponse, so envelope
     * checks written for DataResponse do not apply to it.
     */
    @POST("api/cameraLogin")
    Observable<LoginBean> cameraLogin(@Body RequestBody body);

    @POST("api/cameraRoom")
    Observable<DataResponse> cameraRoom(@Body RequestBody body);

    @POST("api/cameraUser")
    Observable<DataResponse<FamilyInfo>> cameraUser(@Body RequestBody body);

    @POST("api/cardUser")
    Observable<DataResponse> cardUser(@Body RequestBody body);

    @POST("api/changePassword")
    Observable<DataResponse> changePassword(@Body RequestBody body);

    /** Renames room roomId to name. */
    @POST("api/changeRoomName")
    Observable<DataResponse> changeRoomName(@Body RequestBody body);

    @POST("api/changeSubDeviceName")
    Observable<DataResponse> changeSubDeviceName(@Body RequestBody body);

    @POST("api/changeZigbeeDeviceName")
    Observable<DataResponse> changeZigbeeDeviceName(@Body RequestBody body);

    @POST("api/checkSceneName")
    Observable<DataResponse> checkSceneName(@Body RequestBody body);

    @POST("api/checkSubDeviceBindingState")
    Observable<DataResponse<List<Device>>> checkSubDeviceBindingState(@Body RequestBody body);

    @POST("api/commonPasswordUser")
    Observable<DataResponse> commonPasswordUser(@Body RequestBody body);

    /**
     * Pairs with actions above: the same request style, with an ArrayList of MultiLinkageCondition
     * as payload.
     */
    @POST("api/conditions")
    Observable<DataResponse<ArrayList<MultiLinkageCondition>>> conditions(@Body RequestBody body);

    @POST("api/create")
    Observable<DataResponse> create(@Body RequestBody body);

    /**
     * Answers a raw User, so any part of User declared with its type parameter comes back untyped.
     */
    @POST("api/createScene")
    Observable<DataResponse<User>> createScene(@Body RequestBody body);

    @POST("api/delete")
    Observable<DataResponse> delete(@Body RequestBody body);

    @POST("api/deleteMember")
    Observable<DataResponse> deleteMember(@Body RequestBody body);

    @POST("api/deleteRoom")
    Observable<DataResponse> deleteRoom(@Body RequestBody body);

    /** Deletes timing timingId. */
    @POST("api/deleteTiming")
    Observable<DataResponse> deleteTiming(@Body RequestBody body);

    @POST("api/deviceAction")
    Observable<DataResponse> deviceAction(@Body RequestBody body);

    /**
     * Answers a DataResponseSec, a different envelope class from DataResponse, so code written
     * against DataResponse cannot take this Observable. pcGroupDetails, pcGroupDetailsByFamilyId
     * and pcGroupGroups use the same envelope.
     */
    @POST("api/deviceBindingState")
    Observable<DataResponseSec<MultipointCtrlGroup>> deviceBindingState(@Body RequestBody body);

    @POST("api/deviceInfoDetail")
    Observable<DataResponse<DeviceInfo>> deviceInfoDetail(@Body RequestBody body);

    @POST("api/deviceStates")
    Observable<DataResponse<List<DeviceState>>> deviceStates(@Body RequestBody body);

    @POST("api/disassociation")
    Observable<DataResponse> disassociation(@Body RequestBody body);

    @POST("api/fgPwd")
    Observable<DataResponse<User>> fgPwd(@Body RequestBody body);

    @POST("api/fingerUser")
    Observable<DataResponse> fingerUser(@Body RequestBody body);

    /** Sets who is notified when duress user id (a lock user) opens the lock: uIds; without uIds the duress user is removed. */
    @POST("api/forceUser")
    Observable<DataResponse> forceUser(@Body RequestBody body);

    @POST("api/getCaptcha")
    Observable<DataResponse<User>> getCaptcha(@Body RequestBody body);

    @POST("api/getDeviceInfo")
    Observable<DataResponse<ArrayList<ProductType>>> getDeviceInfo(@Body RequestBody body);

    @POST("api/getFamilys")
    Observable<DataResponse<List<FamilyInfo>>> getFamilys(@Body RequestBody body);

    @POST("api/getMemberList")
    Observable<DataResponse<List<MemberInfo>>> getMemberList(@Body RequestBody body);

    @POST("api/getProducts")
    Observable<DataResponse<ArrayList<Product>>> getProducts(@Body RequestBody body);

    @POST("api/getRoomList")
    Observable<DataResponse<List<RoomInfo>>> getRoomList(@Body RequestBody body);

    @POST("api/getSceneDetail")
    Observable<DataResponse> getSceneDetail(@Body RequestBody body);

    @POST("api/getSIdAndGId")
    Observable<DataResponse<GroupScene>> getSIdAndGId(@Body RequestBody body);

    /**
     * getUserInfo and userInfo further down are two server routes that both answer a raw User.
     */
    @POST("api/getUserInfo")
    Observable<DataResponse<User>> getUserInfo(@Body RequestBody body);

    @POST("api/images")
    Observable<DataResponse<List<SceneImage>>> images(@Body RequestBody body);

    @POST("api/irDetail")
    Observable<DataResponse<IrDevice>> irDetail(@Body RequestBody body);

    @POST("api/irFunctions")
    Observable<DataResponse<User>> irFunctions(@Body RequestBody body);

    @POST("api/irLib")
    Observable<DataResponse> irLib(@Body RequestBody body);

    @POST("api/irLibs")
    Observable<DataResponse<User>> irLibs(@Body RequestBody body);

    @POST("api/irName")
    Observable<DataResponse> irName(@Body RequestBody body);

    @POST("api/irRoom")
    Observable<DataResponse> irRoom(@Body RequestBody body);

    @POST("api/irSet")
    Observable<DataResponse> irSet(@Body RequestBody body);

    @POST("api/irTestMode")
    Observable<DataResponse> irTestMode(@Body RequestBody body);

    @POST("api/irUnbinding")
    Observable<DataResponse> irUnbinding(@Body RequestBody body);

    /**
     * irUpgradeCheck and irUpgradeStart both answer a raw User, as irFunctions and irLibs do.
     */
    @POST("api/irUpgradeCheck")
    Observable<DataResponse<User>> irUpgradeCheck(@Body RequestBody body);

    @POST("api/irUpgradeStart")
    Observable<DataResponse<User>> irUpgradeStart(@Body RequestBody body);

    @POST("api/language")
    Observable<DataResponse> language(@Body RequestBody body);

    @POST("api/linkage")
    Observable<DataResponse<User>> linkage(@Body RequestBody body);

    /**
     * This path differs from linkageImages below only in letter case. Retrofit sends paths exactly
     * as written, and URL paths are case-sensitive, so these are two routes with the same answer
     * type.
     */
    @POST("api/linkAgeImages")
    Observable<DataResponse<List<SceneImage>>> linkAgeImages(@Body RequestBody body);

    @POST("api/linkageImages")
    Observable<DataResponse<List<SceneImage>>> linkageImages(@Body RequestBody body);

    @POST("api/linkAgeNameRepeat")
    Observable<DataResponse> linkAgeNameRepeat(@Body RequestBody body);

    @POST("api/lockDetail")
    Observable<DataResponse<Lock>> lockDetail(@Body RequestBody body);

    @POST("api/lockName")
    Observable<DataResponse> lockName(@Body RequestBody body);

    @POST("api/lockRoom")
    Observable<DataResponse> lockRoom(@Body RequestBody body);

    /**
     * login and pwdLogin both answer a DataResponse of raw User.
     */
    @POST("api/login")
    Observable<DataResponse<User>> login(@Body RequestBody body);

    @POST("api/modify")
    Observable<DataResponse> modify(@Body RequestBody body);

    @POST("api/mqtt")
    Observable<DataResponse<User>> mqtt(@Body RequestBody body);

    /**
     * multiLinkage, multiLinkageD and multilinkageM are three routes; the last has a lower-case
     * 'l' and is sent exactly as spelled.
     */
    @POST("api/multiLinkage")
    Observable<DataResponse> multiLinkage(@Body RequestBody body);

    @POST("api/multiLinkageD")
    Observable<DataResponse> multiLinkageD(@Body RequestBody body);

    @POST("api/multilinkageM")
    Observable<DataResponse> multilinkageM(@Body RequestBody body);

    @POST("api/multipointCtrlGroupContainThisDevice")
    Observable<DataResponse<User>> multipointCtrlGroupContainThisDevice(@Body RequestBody body);

    @POST("api/multiScene")
    Observable<DataResponse<User>> multiScene(@Body RequestBody body);

    /**
     * multiSceneAssociated and multiSceneDetails answer ArrayLists of different beans, MultiScene
     * and MultiSceneDetail.
     */
    @POST("api/multiSceneAssociated")
    Observable<DataResponse<ArrayList<MultiScene>>> multiSceneAssociated(@Body RequestBody body);

    @POST("api/multiSceneD")
    Observable<DataResponse> multiSceneD(@Body RequestBody body);

    @POST("api/multiSceneDetails")
    Observable<DataResponse<ArrayList<MultiSceneDetail>>> multiSceneDetails(@Body RequestBody body);

    @POST("api/multiSceneExec")
    Observable<DataResponse> multiSceneExec(@Body RequestBody body);

    @POST("api/multiSceneM")
    Observable<DataResponse> multiSceneM(@Body RequestBody body);

    @POST("api/nameRepeat")
    Observable<DataResponse> nameRepeat(@Body RequestBody body);

    @POST("api/nickname")
    Observable<DataResponse> nickname(@Body RequestBody body);

    @POST("api/offlinePasswordUser")
    Observable<DataResponse> offlinePasswordUser(@Body RequestBody body);

    /**
     * oneLockAlarm and oneLockOnOffState share the LockBean payload type.
     */
    @POST("api/oneLockAlarm")
    Observable<DataResponse<LockBean>> oneLockAlarm(@Body RequestBody body);

    @POST("api/oneLockOnOffState")
    Observable<DataResponse<LockBean>> oneLockOnOffState(@Body RequestBody body);

    /** Changes the password (AES) of lock user lockUserPrimaryKey of lock id. */
    @POST("api/password")
    Observable<DataResponse> password(@Body RequestBody body);

    @POST("api/pcGroupCreate")
    Observable<DataResponse> pcGroupCreate(@Body RequestBody body);

    @POST("api/pcGroupDelete")
    Observable<DataResponse> pcGroupDelete(@Body RequestBody body);

    /**
     * pcGroupDetails and pcGroupDetailsByFamilyId both answer DeployDetail in a DataResponseSec;
     * pcGroupGroups answers Deploy in the same envelope.
     */
    @POST("api/pcGroupDetails")
    Observable<DataResponseSec<DeployDetail>> pcGroupDetails(@Body RequestBody body);

    @POST("api/pcGroupDetailsByFamilyId")
    Observable<DataResponseSec<DeployDetail>> pcGroupDetailsByFamilyId(@Body RequestBody body);

    @POST("api/pcGroupGroups")
    Observable<DataResponseSec<Deploy>> pcGroupGroups(@Body RequestBody body);

    @POST("api/pcGroupModify")
    Observable<DataResponse> pcGroupModify(@Body RequestBody body);

    @POST("api/problemFeedback")
    Observable<DataResponse> problemFeedback(@Body RequestBody body);

    /** Password login: account, password (MD5), endType, regId, language; answers the user as login does. */
    @POST("api/pwdLogin")
    Observable<DataResponse<User>> pwdLogin(@Body RequestBody body);

    @POST("api/quit")
    Observable<DataResponse> quit(@Body RequestBody body);

    @POST("api/refreshToken")
    Observable<DataResponse> refreshToken(@Body RequestBody body);

    @POST("api/registeredId")
    Observable<DataResponse> registeredId(@Body RequestBody body);

    @POST("api/relation")
    Observable<DataResponse<User<Lock>>> relation(@Body RequestBody body);

    @POST("api/remoteUnlock")
    Observable<DataResponse> remoteUnlock(@Body RequestBody body);

    /**
     * retrieve and retrieveData are two routes that both answer a SynBean.
     */
    @POST("api/retrieve")
    Observable<DataResponse<SynBean>> retrieve(@Body RequestBody body);

    @POST("api/retrieveData")
    Observable<DataResponse<SynBean>> retrieveData(@Body RequestBody body);

    @POST("api/rFamily")
    Observable<DataResponse> rFamily(@Body RequestBody body);

    @POST("api/rLinkage")
    Observable<DataResponse> rLinkage(@Body RequestBody body);

    @POST("api/rSceneAndGroup")
    Observable<DataResponse> rSceneAndGroup(@Body RequestBody body);

    @POST("api/rUserById")
    Observable<DataResponse> rUserById(@Body RequestBody body);

    @POST("api/sceneAssociate")
    Observable<DataResponse> sceneAssociate(@Body RequestBody body);

    @POST("api/sceneImages")
    Observable<DataResponse<List<SceneImage>>> sceneImages(@Body RequestBody body);

    /**
     * The payload is a HashMap of String to Object. Gson turns JSON objects in it into maps,
     * arrays into lists, and every number into a Double. A value sent as 5 therefore reads back as
     * 5.0 and needs converting before it is used as an int.
     */
    @POST("api/setAdmin")
    Observable<DataResponse<HashMap<String, Object>>> setAdmin(@Body RequestBody body);

    @POST("api/setPwd")
    Observable<DataResponse<User>> setPwd(@Body RequestBody body);

    @POST("api/subDevice")
    Observable<DataResponse> subDevice(@Body RequestBody body);

    @POST("api/subDeviceLeave")
    Observable<DataResponse> subDeviceLeave(@Body RequestBody body);

    @POST("api/timePasswordUser")
    Observable<DataResponse> timePasswordUser(@Body RequestBody body);

    @POST("api/timing")
    Observable<DataResponse> timing(@Body RequestBody body);

    /**
     * timings answers a raw User, while timing, uTiming and deleteTiming answer only the envelope.
     */
    @POST("api/timings")
    Observable<DataResponse<User>> timings(@Body RequestBody body);

    @POST("api/toppingAdd")
    Observable<DataResponse> toppingAdd(@Body RequestBody body);

    @POST("api/toppingDel")
    Observable<DataResponse> toppingDel(@Body RequestBody body);

    @POST("api/uFamily")
    Observable<DataResponse> uFamily(@Body RequestBody body);

    @POST("api/unBindCamera")
    Observable<DataResponse> unBindCamera(@Body RequestBody body);

    @POST("api/updateSceneNameAndIcon")
    Observable<DataResponse> updateSceneNameAndIcon(@Body RequestBody body);

    @POST("api/userInfo")
    Observable<DataResponse<User>> userInfo(@Body RequestBody body);

    @POST("api/uTiming")
    Observable<DataResponse> uTiming(@Body RequestBody body);

    @POST("api/verification")
    Observable<DataResponse> verification(@Body RequestBody body);

    @POST("api/verifyPassword")
    Observable<DataResponse> verifyPassword(@Body RequestBody body);

    @POST("api/versionCheck")
    Observable<DataResponse> versionCheck(@Body RequestBody body);

    @POST("api/voice")
    Observable<DataResponse> voice(@Body RequestBody body);

    /**
     * As with every call here, nothing is sent until the returned Observable is subscribed, and
     * each further subscription sends the request again.
     */
    @POST("api/zigbeeSubDeviceRooms")
    Observable<DataResponse> zigbeeSubDeviceRooms(@Body RequestBody body);
}
