package cc.belrania.lhzj.utils.camera;

import com.mn.bean.setting.TFStateBean;
import com.mn.bean.setting.TFStateConfigBean;

import java.util.List;

/**
 * The state of a camera's TF card as one word: the card's Status ("Normal", "NeedFormat",
 * "Reinsert", "AutoFormat", "UnSupported"), "NULL" for no card, or "Failed" when the camera did
 * not answer the request.
 */
public class TFCardUtils {

    public static String getTFCardState(TFStateBean bean) {
        if (bean == null || !bean.isResult()) return "Failed";
        TFStateBean.ParamsBean params = bean.getParams();
        return params == null ? "NULL" : status(params.getStatus());
    }

    /** The first card's state; a camera with two cards is judged by the first. */
    public static String getTFCardState(TFStateConfigBean bean) {
        if (bean == null || !bean.isResult()) return "Failed";
        List<TFStateConfigBean.ParamsBean> params = bean.getParams();
        if (params == null || params.isEmpty()) return "NULL";
        return status(params.get(0).getStatus());
    }

    private static String status(String status) {
        return status == null || status.isEmpty() ? "NULL" : status;
    }
}
