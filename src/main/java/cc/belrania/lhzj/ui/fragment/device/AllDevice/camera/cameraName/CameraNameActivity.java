/*
 * Screen for renaming a device: it prefills a name field and sends the new name through the
 * presenter. initView reads the deviceItem and lock extras. It fills the field from the device
 * name or, when that is blank or the text "null", from the product name found by product code.
 * Save sends device type "wa0101" to the camera rename and any other type to the lock rename. The
 * presenter replies through onReqSetNameCallBack or changeLockNameCallBack. On success these
 * update local storage, post two EventBus messages carrying the new name and close the screen; the
 * name field carries the trimmed text from the click to the callback.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.camera.cameraName;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.belrania.lhzj.R;
import cc.belrania.lhzj.base.BaseActivity;
import cc.belrania.lhzj.bean.DataResponse;
import cc.belrania.lhzj.bean.DeviceItem;
import cc.belrania.lhzj.bean.Lock;
import cc.belrania.lhzj.bean.Product;
import cc.belrania.lhzj.dao.CameraDao;
import cc.belrania.lhzj.dao.LockDao;
import cc.belrania.lhzj.dao.ProductsDao;
import cc.belrania.lhzj.eventbus.EventMessage;
import cc.belrania.lhzj.ui.custom.ClearEditText;
import cc.belrania.lhzj.utils.CodeLine;
import cc.belrania.lhzj.utils.CommonUtil;
import cc.belrania.lhzj.utils.CustomCoinNameFilter;
import cc.belrania.lhzj.utils.MessageUtil;

import com.blankj.utilcode.util.ToastUtils;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class CameraNameActivity extends BaseActivity<CameraNamePresenter> implements CameraNameConstract.View {

    @Inject
    public ProductsDao productsDao;
    @Inject
    public CameraDao cameraDao;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right)
    ImageView right;
    @BindView(R.id.nicheng)
    ClearEditText nicheng;
    private DeviceItem deviceItem;
    /**
     * Trimmed text from the last save click. Both callbacks read it for the DAO update and the
     * events, so it must be set before a request goes out.
     */
    private String name;
    /**
     * Lock extra, read only on the non-camera path for its sysId.
     */
    private Lock lock;
    @Inject
    public LockDao lockDao;
    @Override
    protected void initInjector() {
        // Fills the @Inject fields through the activity component: the presenter and the three
        // DAOs.
        mActivityComponent.inject(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Bundle extras = getIntent().getExtras();
        // Both extras are read without a check, so deviceItem must be in the intent; on the lock
        // path lock must be too.
        deviceItem = extras.getParcelable("deviceItem");
        lock = extras.getParcelable("lock");
        // An empty name and the literal text "null" both count as no name. For example, a stored
        // name "null" leads to the product lookup instead of showing "null".
        if (TextUtils.isEmpty(deviceItem.getDeviceName()) || deviceItem.getDeviceName().equals("null")) {
            Product product = productsDao.selProduce(deviceItem.getProdCode());
            // When no product matches the code, the field stays empty.
            if (product != null) {
                nicheng.setText(product.getProdName());
                // Puts the cursor after the prefilled text.
                nicheng.setSelection(product.getProdName().length());
            }
        } else {
            nicheng.setText(deviceItem.getDeviceName());
            nicheng.setSelection(deviceItem.getDeviceName().length());
        }
        title.setText(R.string.device_add_tip432);
        right.setVisibility(View.INVISIBLE);
        // setFilters replaces any filters already on the field with a single CustomCoinNameFilter
        // built with 40.
        nicheng.setFilters(new InputFilter[]{new CustomCoinNameFilter(40)});
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_camera_name;
    }


    @OnClick({R.id.back, R.id.save})
    public void onCllick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.save:
                // Spaces alone trim to an empty string, which is rejected next with a toast and no
                // request.
                name = nicheng.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.showShort(R.string.device_add_tip55);
                    return;
                }
                // Camera devices are renamed by MAC. Every other type is renamed as a lock, by its
                // sysId turned into text.
                if (deviceItem.getDeviceType().equals("wa0101")) {
                    mPresenter.setNewDevName(deviceItem.getMac(), name);
                } else {
                    mPresenter.changeLockName(lock.getSysId()+"",name);
                }
                break;
        }
    }


    @Override
    public void onReqSetNameCallBack(String string) {
        // An empty or null reply does nothing and leaves the screen open.
        if (!TextUtils.isEmpty(string)) {
            // Only the exact reply "OK" counts as success. The camera row keyed by MAC takes the
            // new name, events 1116 and 1117 carry it, and the screen closes; any other text shows
            // a toast.
            if (string.equals("OK")) {
                cameraDao.updateCameraName(name,deviceItem.getMac());
                EventBus.getDefault().post(new EventMessage(1116, name));
                EventBus.getDefault().post(new EventMessage(1117, name));
                finish();
            } else {
                ToastUtils.showShort(R.string.device_add_tip411);
            }
        }
    }

    @Override
    public void changeLockNameCallBack(DataResponse response) {
        int code = response.getErrorCode();
        // On 0 the events go out before the lock row, keyed by sysId, is renamed. Code 1303 calls
        // the presenter's refreshToken, 1302 and 1304 pass the code and caller to
        // CommonUtil.exitApp, and other codes show the MessageUtil text.
        if (response.getErrorCode() == 0) {
            EventBus.getDefault().post(new EventMessage(1093, name));
            EventBus.getDefault().post(new EventMessage(1094, name));
            lockDao.upDateLockName(lock.getSysId(),name);
            finish();
        } else if (code == 1303) {
            mPresenter.refreshToken();
        } else if (code == 1302 || code == 1304) {
            CommonUtil.exitApp(code, CodeLine.getCaller());
        } else {
            ToastUtils.showShort(MessageUtil.geterrormessage(response.getErrorCode()));
        }
    }
}
