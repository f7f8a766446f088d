package cc.belrania.lhzj.bean.camera;

/**
 * A camera's image settings (MNJni.RequestVideoInOptions getConfig).
 */
public class VideoOptionsBean extends BaseResult {
    private VideoInOptBean params;

    public VideoInOptBean getParams() {
        return params;
    }
}
