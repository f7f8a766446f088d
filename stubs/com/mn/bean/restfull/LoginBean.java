/* Stand-in for the camera vendor cloud's login answer: the session token and the user id. */
package com.mn.bean.restfull;

public class LoginBean {
    private String access_token;
    private String user_id;

    public LoginBean(String access_token, String user_id) {
        this.access_token = access_token;
        this.user_id = user_id;
    }

    public String getAccess_token() {
        return access_token;
    }

    public String getUser_id() {
        return user_id;
    }
}
