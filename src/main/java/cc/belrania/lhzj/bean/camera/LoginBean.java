package cc.belrania.lhzj.bean.camera;

/**
 * The camera cloud's login answer (ApiServer.cameraLogin): code 2000 = ok, with the account's
 * access token and user id for the camera SDK.
 */
public class LoginBean extends BaseBean {
    private String access_token;
    private String user_id;

    public String getAccess_token() {
        return access_token;
    }

    public String getUser_id() {
        return user_id;
    }
}
