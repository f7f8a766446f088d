/*
 * Runs the camera sound and volume requests on threadPool and hands the parsed replies to the
 * view. Each public method queues one task that sends a JSON command through MNJni for the given
 * uid and parses a non-empty reply with Gson. On success, the task posts the result through
 * mainHandler to the matching view callback. An empty or null reply reaches the view as null. The
 * view is called only if mView and mainHandler are non-null when the task gets that far.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.camera.cameraDetailSet.cameraVolume;

import MNSDK.MNJni;

import android.text.TextUtils;

import cc.belrania.lhzj.base.BasePresenter;
import cc.belrania.lhzj.bean.camera.AudioOutputBean;
import cc.belrania.lhzj.bean.camera.AudioOutputSetBean;
import cc.belrania.lhzj.bean.camera.BaseResult;
import cc.belrania.lhzj.bean.camera.DevSoundBean;

import com.google.gson.Gson;

import javax.inject.Inject;

public class CameraVolumePresenter extends BasePresenter<CameraVolumeContract.View> implements CameraVolumeContract.Presenter{
    @Inject
    public CameraVolumePresenter(){

    }

    @Override
    public void getAudioOutputVolume(String uid) {
        threadPool.execute(() -> {
            AudioOutputBean ret =null;
            try {
                String info = MNJni.RequestAudioOutputVolume(uid, "{\"method\":\"getConfig\"}", 15);
                if (!TextUtils.isEmpty(info)) {
                    ret = new Gson().fromJson(info, AudioOutputBean.class);
                }
                if(mView!=null&&mainHandler !=null){
                    // ret is reassigned above, so it is copied into finalRet, an effectively final
                    // local that the posted lambda can capture.
                    AudioOutputBean finalRet = ret;
                    mainHandler.post(()->{
                        mView.onAudioOutputBack(finalRet);
                    });
                }
            }catch ( Exception e){
                // Any exception, including a JSON parse error, is printed, and the view is
                // called with null.
                e.printStackTrace();
                if(mView!=null&&mainHandler !=null){
                    mainHandler.post(()->{
                        mView.onAudioOutputBack(null);
                    });
                }
            }
        });
    }

    @Override
    public void getDevSound(String uid) {
        threadPool.execute(() -> {
            DevSoundBean ret =null;
            try {
                String info = MNJni.RequestSound(uid, "{\"method\":\"getConfig\"}", 15);
                if (!TextUtils.isEmpty(info)) {
                    // The reply is trimmed here and in setDevSound, so whitespace around the
                    // device's JSON never reaches Gson; the volume replies are parsed untrimmed.
                    ret = new Gson().fromJson(info.trim(), DevSoundBean.class);
                }
                if(mView!=null&&mainHandler !=null){
                    DevSoundBean finalRet = ret;
                    mainHandler.post(()->{
                        mView.onDevSoundBack(finalRet);
                    });
                }
            }catch ( Exception e){
                e.printStackTrace();
            }
        });
    }

    @Override
    public void setDevSound(String uid, boolean SilentMode, boolean VoiceEnable) {
        threadPool.execute(() -> {
            BaseResult ret =null;
            try {
                // The booleans are concatenated as literals, so SilentMode true and VoiceEnable
                // false give
                // {"method":"setConfig","params":{"SilentMode":true,"VoiceEnable":false}}.
                String cmd = "{\"method\":\"setConfig\",\"params\":{\"SilentMode\":"+SilentMode+",\"VoiceEnable\":"+VoiceEnable+"}}";
                String info = MNJni.RequestSound(uid, cmd, 15);
                if (!TextUtils.isEmpty(info)) {
                    ret = new Gson().fromJson(info.trim(), BaseResult.class);
                }
                if(mView!=null&&mainHandler !=null){
                    BaseResult finalRet = ret;
                    mainHandler.post(()->{
                        mView.onSetDevSoundBack(finalRet);
                    });
                }
            }catch ( Exception e){
                e.printStackTrace();
                // Any exception, parse errors included, reaches the view as null, and the activity
                // treats null as a failed set.
                if(mView!=null&&mainHandler !=null){
                    mainHandler.post(()->{
                        mView.onSetDevSoundBack(null);
                    });
                }
            }
        });
    }

    @Override
    public void setAudioOutputVolume(String uid, AudioOutputSetBean audioOutputSetBean) {
        threadPool.execute(() -> {
            BaseResult ret =null;
            try {
                String json = new Gson().toJson(audioOutputSetBean);
                // The bean's Gson JSON becomes the params object, so the channel and volume set by
                // the activity travel inside a setConfig command.
                String cmd = "{\"method\":\"setConfig\",\"params\":"+json+"}";
                String info = MNJni.RequestAudioOutputVolume(uid, cmd, 15);
                if (!TextUtils.isEmpty(info)) {
                    ret = new Gson().fromJson(info, BaseResult.class);
                }
                if(mView!=null&&mainHandler !=null){
                    BaseResult finalRet = ret;
                    mainHandler.post(()->{
                        mView.onSetonAudioOutputBack(finalRet);
                    });
                }
            }catch ( Exception e){
                e.printStackTrace();
                if(mView!=null&&mainHandler !=null){
                    mainHandler.post(()->{
                        mView.onSetonAudioOutputBack(null);
                    });
                }
            }
        });
    }
}
