/* Stand-in for the camera vendor kit's intent keys of its shop page (see services.ShopWebActivity). */
package com.mnopenkit.key;

public class Parameter {
    public static final String STR_H5_HOST = "str_h5_host";
    public static final String STR_APP_KEY = "str_app_key";
    public static final String STR_APP_SECRET = "str_app_secret";
    public static final String STR_APP_ACCESS_TOKEN = "str_app_access_token";
    public static final String STR_USER_ID = "str_user_id";
    public static final String INT_SERVICE_TYPE = "int_service_type";
}
