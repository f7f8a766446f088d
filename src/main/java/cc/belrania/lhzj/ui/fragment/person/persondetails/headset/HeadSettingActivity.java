/*
 * Lets the user crop the image given as the launching Intent's data URI, saves the crop to
 * external storage and uploads it through HeadSetPresenter. The Intent's "type" extra decides what
 * happens to the returned file URI. Type 0 sends it on to headSet to become the portrait, while
 * types 2 to 5 post it on EventBus and close the screen. Both callbacks share the same error-code
 * handling. A refreshed token re-runs upload with the saved file, so file is set before the first
 * upload.
 */
package cc.belrania.lhzj.ui.fragment.person.persondetails.headset;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cc.belrania.lhzj.R;
import cc.belrania.lhzj.base.BaseActivity;
import cc.belrania.lhzj.bean.DataResponse;
import cc.belrania.lhzj.bean.User;
import cc.belrania.lhzj.dao.UserDao;
import cc.belrania.lhzj.eventbus.EventMessage;
import cc.belrania.lhzj.ui.custom.headclip.ClipViewLayout;
import cc.belrania.lhzj.utils.CodeLine;
import cc.belrania.lhzj.utils.CommonUtil;
import cc.belrania.lhzj.utils.MessageUtil;
import cc.belrania.lhzj.utils.PromptPopUtil;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.autosize.internal.CancelAdapt;

import org.greenrobot.eventbus.EventBus;

public class HeadSettingActivity extends BaseActivity<HeadSetPresenter> implements HeadSetContract.View, CancelAdapt {



    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right)
    ImageView right;
    @BindView(R.id.cvl_rect)
    ClipViewLayout cvlRect;

    /**
     * Source image URI from the Intent, also sent as the payload of the events posted after a
     * portrait change.
     */
    private Uri uri;
    /**
     * Saved crop, kept as a field so refreshTokenCallBack can retry upload with the same file.
     */
    private File file;
    private String filePath;
    /**
     * Stays 0 when the Intent has no extras, which routes the upload result to headSet.
     */
    private int type;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_headsetting;
    }

    @Inject
    public UserDao userDao;

    @Override
    protected void initView(Bundle savedInstanceState) {
        title.setText(R.string.persondetail_chooseImg);
        right.setVisibility(View.INVISIBLE);

        uri = getIntent().getData();
        // type decides what the uploaded image is used for
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            type = extras.getInt("type");
        }

        // The clip view loads the same Intent URI that is stored in uri.
        cvlRect.setImageSrc(getIntent().getData());
    }

    @Override
    public void refreshTokenCallBack(DataResponse dataResponse) {
        // Only a zero code acts here: the data is read as a string map, and its accessToken is
        // stored before upload is retried.
        if (dataResponse.getErrorCode()==0){
            Map<String,String> map = (Map<String, String>) dataResponse.getData();
            String accessToken = map.get("accessToken");
            SPUtils.getInstance().put("accessToken",accessToken);
            mPresenter.upload(file);
        }
    }

    @OnClick({R.id.back, R.id.tv_cancel, R.id.tv_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_ok:
                // A null crop or a failed save ends the click early, with no upload and no loading
                // popup.
                Bitmap bitmap = cvlRect.clip();
                if (bitmap ==null){
                    return;
                }
                filePath = saveTu(bitmap);
                if (filePath == null){
                    return;
                }
                file = new File(filePath);
                mPresenter.upload(file);
                // This loading popup is dismissed at the top of uploadCallBack.
                PromptPopUtil.getInstance().showLoad(this);
                break;
        }
    }

    /**
     * Writes the bitmap to the fixed name lohe_head_image.jpg, so each save overwrites the last
     * one. Below Android Q it uses an "image" folder at the root of external storage; from Q on it
     * uses the app's first external files directory. It returns null when storage is not mounted
     * or the file can't be opened, and otherwise returns the path it wrote.
     */
    private String saveTu(Bitmap bitmap) {

        String SAVE_PIC_PATH=null;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                SAVE_PIC_PATH = Environment.getExternalStorageDirectory().getPath() + "/image/";
            }else {

                File[] externalFileDirs = ContextCompat.getExternalFilesDirs(this, null);
                File externalPrivateFile = externalFileDirs[0];
                SAVE_PIC_PATH = externalPrivateFile.getAbsolutePath() + "/";
            }

        }else {
            return null;
        }

        File filefile = new File(SAVE_PIC_PATH);
        if(!filefile.exists()){
            // If the folder can't be made, opening the stream below fails and the method returns
            // null.
            filefile.mkdirs();//创建文件夹
        }
        String SAVE_REAL_PATH = SAVE_PIC_PATH+"lohe_head_image"+".jpg";
        File file = new File(SAVE_REAL_PATH);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 50, fos);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return SAVE_PIC_PATH+"lohe_head_image"+".jpg";
    }

    @Override
    protected void initInjector() {
        mActivityComponent.inject(this);
    }

    /**
     * On success, this updates the stored portrait through userDao, posts two events that carry
     * the source URI, and closes the screen. Code 1303 asks the presenter for a token refresh,
     * 1302 and 1304 go to CommonUtil.exitApp, and any other code shows that code's message as a
     * toast.
     */
    @Override
    public void headSetCallBack(DataResponse userDataResponse) {
        int errorCode = userDataResponse.getErrorCode();
        if (errorCode==0){
            User user = (User) userDataResponse.getData();
            String portrait = user.getPortrait();
            userDao.upDateUserInfo("",portrait,user.getUserId(),2);

            EventBus.getDefault().post(new EventMessage<Uri>(1004,uri));
            EventBus.getDefault().post(new EventMessage<Uri>(1008,uri));
            finish();
        }else if (errorCode==1303){
            mPresenter.refreshToken();
        }else if (errorCode==1302||errorCode==1304){
            CommonUtil.exitApp(errorCode,CodeLine.getCaller());
        }else {
            ToastUtils.showShort(MessageUtil.geterrormessage(userDataResponse.getErrorCode()));
        }
    }

    @Override
    public void uploadCallBack(DataResponse userDataResponse) {
        int errorCode = userDataResponse.getErrorCode();
        // The popup is dismissed before the code is checked, so it closes on every server reply.
        PromptPopUtil.getInstance().dismissPop();
        if (errorCode==0){
            // Any exception from the cast or the type handling is printed and swallowed, which
            // leaves the screen open.
            try {
                User user = (User) userDataResponse.getData();
                if (user!=null){
                    String fileUri = user.getFileUri();
                    //判断type
                    if (type ==0){
                        // Type 0 chains a second request, and the screen closes only when headSet
                        // succeeds.
                        mPresenter.headSet(fileUri);
                    }else if (type==1){

                    }else if (type==2){
                        // Types 2 to 5 each post the file URI under their own event code and then
                        // close, without touching userDao.
                        EventBus.getDefault().post(new EventMessage<String>(1037,fileUri));
                        finish();
                    }else if (type==3){
                        EventBus.getDefault().post(new EventMessage<String>(1052,fileUri));
                        finish();
                    }else if (type==4){
                        EventBus.getDefault().post(new EventMessage<String>(1078,fileUri));
                        finish();
                    }else if (type==5){
                        EventBus.getDefault().post(new EventMessage<String>(1079,fileUri));
                        finish();
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }else if (errorCode==1303){
        mPresenter.refreshToken();
        }else if (errorCode==1302||errorCode==1304){
        CommonUtil.exitApp(errorCode,CodeLine.getCaller());
        }else {
            ToastUtils.showShort(MessageUtil.geterrormessage(userDataResponse.getErrorCode()));
        }
    }
}
