package cc.belrania.lhzj.utils;

import android.util.SparseArray;

/**
 * The text shown for an error code of the cloud API (DataResponse.getErrorCode); a code without
 * its own text is shown with its number. The stand-in cloud answers with these codes.
 */
public class MessageUtil {

    private static final SparseArray<String> MESSAGES = new SparseArray<>();

    static {
        // screens hand every answer but 1303 to CommonDateUtil.dealErrorCode, success included
        MESSAGES.put(0, "操作成功");
        MESSAGES.put(1301, "参数错误");
        MESSAGES.put(1302, "账号已在其他设备登录，请重新登录");
        MESSAGES.put(1303, "登录已过期，请重试");
        MESSAGES.put(1304, "登录信息无效，请重新登录");
        MESSAGES.put(1305, "登录已过期，请重新登录");
        MESSAGES.put(1101, "账号不存在");
        MESSAGES.put(1102, "账号已注册");
        MESSAGES.put(1103, "密码错误");
        MESSAGES.put(1104, "验证码错误或已过期");
        MESSAGES.put(1105, "名称已存在");
        MESSAGES.put(1106, "没有权限进行该操作");
        MESSAGES.put(1107, "数据不存在");
        MESSAGES.put(1108, "该用户尚未注册");
        MESSAGES.put(1701, "设备已被其他账号绑定");
        MESSAGES.put(1702, "设备不在线");
        MESSAGES.put(1712, "不支持该操作");
    }

    public static String geterrormessage(int code) {
        String message = MESSAGES.get(code);
        return message != null ? message : "操作失败（错误码：" + code + "）";
    }
}
