/*
 * Sends the two network requests behind the image screen and hands each outcome to the view.
 * upload posts the cropped file as a multipart form with the app code and the stored access token.
 * The view then passes the returned file URI to headSet, which sends it as the user's portrait in
 * a request body built from a map. Both chains share the same schedulers and are tied to the view
 * through bindToLife, and errors reach showFaild with the exception's message.
 */
package cc.belrania.lhzj.ui.fragment.person.persondetails.headset;

import cc.belrania.lhzj.base.BasePresenter;
import cc.belrania.lhzj.bean.DataResponse;
import cc.belrania.lhzj.bean.User;
import cc.belrania.lhzj.net.ApiServer;
import cc.belrania.lhzj.net.RetrofitManager;
import cc.belrania.lhzj.utils.CommonUtil;
import cc.belrania.lhzj.utils.RxSchedulers;

import com.blankj.utilcode.util.SPUtils;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class HeadSetPresenter extends BasePresenter<HeadSetContract.View> implements HeadSetContract.Presenter {

    @Inject
    public HeadSetPresenter() {
    }

    @Override
    public void headSet(String fileUri) {
        // CommonUtil.getBody turns these fields into the request body. The token is read from
        // SPUtils on every call, so a token stored after a refresh is picked up.
        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("appCode", "YOUR_APP_CODE");
        paramMap.put("accessToken",SPUtils.getInstance().getString("accessToken"));
        paramMap.put("file",fileUri);

        RetrofitManager.create(ApiServer.class).userInfo(CommonUtil.getBody(paramMap))
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<DataResponse<User>>() {
                    @Override
                    public void accept(DataResponse result) throws Exception {
                        mView.headSetCallBack(result);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showFaild(throwable.getMessage());
                    }
                });
    }

    @Override
    public void upload(File file) {
        // The form carries three parts: appCode, accessToken and the file itself.
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        builder.addFormDataPart("appCode","YOUR_APP_CODE");

        builder.addFormDataPart("accessToken",SPUtils.getInstance().getString("accessToken"));

        // The file's bytes are wrapped with a multipart/form-data media type, then sent under the
        // part name "file" along with the file's own name.
        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);

        //获取文件名称
        builder.addFormDataPart("file", file.getName(), body);
        // Only the list of parts goes to the API method; the built body itself is not used.
        List<MultipartBody.Part> parts = builder.build().parts();

        // The upload goes through RetrofitManager.createFtp, not the create that headSet uses.
        RetrofitManager.createFtp(ApiServer.class).upload(parts)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<DataResponse<User>>() {
                    @Override
                    public void accept(DataResponse<User> result) throws Exception {
                        mView.uploadCallBack(result);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showFaild(throwable.getMessage());
                    }
                });
    }
}
