/*
 * Pairs the presenter and the view of the camera volume screen. The presenter takes a device uid
 * for each get or set request, and the view gets one callback per request with the parsed reply.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.camera.cameraDetailSet.cameraVolume;

import cc.belrania.lhzj.base.BaseContract;
import cc.belrania.lhzj.bean.camera.AudioOutputBean;
import cc.belrania.lhzj.bean.camera.AudioOutputSetBean;
import cc.belrania.lhzj.bean.camera.BaseResult;
import cc.belrania.lhzj.bean.camera.DevSoundBean;

public class CameraVolumeContract {


    /**
     * The activity passes the device MAC as uid. setDevSound sends both flags, so callers must
     * pass the current value of the switch they are not changing.
     */
    interface Presenter extends BaseContract.Basepresenter<CameraVolumeContract.View> {
        void getAudioOutputVolume(String uid);
        void getDevSound(String uid);
        void setDevSound(String uid, boolean SilentMode, boolean VoiceEnable);
        void setAudioOutputVolume(String uid, AudioOutputSetBean audioOutputSetBean);
    }

    interface View extends BaseContract.Baseview {
        /**
         * Callbacks run on the main thread and receive null when the device returned an empty
         * reply or the request failed.
         */
        void onAudioOutputBack(AudioOutputBean audioOutputBean);
        void onDevSoundBack(DevSoundBean devSoundBean);
        void onSetDevSoundBack(BaseResult baseResult);
        void onSetonAudioOutputBack(BaseResult baseResult);
    }
}
