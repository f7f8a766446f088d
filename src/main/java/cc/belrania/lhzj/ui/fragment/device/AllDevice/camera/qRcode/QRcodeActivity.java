package cc.belrania.lhzj.ui.fragment.device.AllDevice.camera.qRcode;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.belrania.lhzj.MyApplication;
import cc.belrania.lhzj.R;
import cc.belrania.lhzj.base.BaseActivity;
import cc.belrania.lhzj.bean.DataResponse;
import cc.belrania.lhzj.bean.Product;
import cc.belrania.lhzj.ui.fragment.device.deviceAddSucc.DeviceAddSuccActivity;
import cc.belrania.lhzj.utils.CodeLine;
import cc.belrania.lhzj.utils.CommonUtil;
import cc.belrania.lhzj.utils.MessageUtil;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.HashMap;

/**
 * 扫码添加: the camera's serial number, read from the QR code on the camera or typed from its
 * label, binds the camera to the current family, and the add-success screen follows as after a
 * sound-wave set-up. Scanning is handed to a barcode scanner app through its public intent; the
 * scan button shows only when such an app is installed, typing works always.
 */
public class QRcodeActivity extends BaseActivity<QRcodePresenter> implements QRcodeContract.View {
    private static final int REQUEST_SCAN = 1;
    private static final String ACTION_SCAN = "com.google.zxing.client.android.SCAN";
    private static final String EXTRA_SCAN_RESULT = "SCAN_RESULT";

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right)
    ImageView right;
    @BindView(R.id.snEdit)
    EditText snEdit;
    @BindView(R.id.scan)
    TextView scan;

    /**
     * Read from the "product" extra, as ConfigCameraActivity hands it on; its type and models go
     * with the bind request and it is handed on to the add-success screen.
     */
    private Product product;
    /**
     * The serial number of the request in flight.
     */
    private String sn;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qrcode;
    }

    @Override
    protected void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        title.setText(R.string.cam_qr_title);
        right.setVisibility(View.INVISIBLE);
        product = getIntent().getExtras().getParcelable("product");
        scan.setVisibility(scanIntent().resolveActivity(getPackageManager()) != null ? View.VISIBLE : View.GONE);
    }

    private Intent scanIntent() {
        Intent intent = new Intent(ACTION_SCAN);
        intent.putExtra("SCAN_MODE", "QR_CODE_MODE");
        return intent;
    }

    @OnClick({R.id.back, R.id.scan, R.id.jump})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.scan:
                startActivityForResult(scanIntent(), REQUEST_SCAN);
                break;
            case R.id.jump:
                KeyboardUtils.hideSoftInput(snEdit);
                bind(snEdit.getText().toString());
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A scan shows its code in the field and binds at once; a cancelled scan changes nothing.
        if (requestCode == REQUEST_SCAN && resultCode == Activity.RESULT_OK && data != null) {
            String code = data.getStringExtra(EXTRA_SCAN_RESULT);
            if (!TextUtils.isEmpty(code)) {
                snEdit.setText(code.trim());
                bind(code);
            }
        }
    }

    private void bind(String code) {
        sn = code.trim();
        if (TextUtils.isEmpty(sn)) {
            ToastUtils.showShort(R.string.cam_qr_empty);
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("familyId", MyApplication.getInstance().getFamilyId());
        params.put("sn", sn);
        params.put("lon", 0);
        params.put("lat", 0);
        params.put("deviceType", product.getProdType());
        params.put("modelId", product.getProdModels());
        mPresenter.bindCamera(params);
    }

    @Override
    public void bindCameraCallBack(DataResponse dataResponse) {
        int code = dataResponse.getErrorCode();
        if (code == 0) {
            Bundle bundle = new Bundle();
            bundle.putString("deviceSn", sn);
            bundle.putParcelable("product", product);
            bundle.putInt("action", 3);
            ActivityUtils.startActivity(bundle, DeviceAddSuccActivity.class);
            finish();
        } else if (code == 1303) {
            mPresenter.refreshToken();
        } else if (code == 1302 || code == 1304) {
            CommonUtil.exitApp(code, CodeLine.getCaller());
        } else ToastUtils.showShort(MessageUtil.geterrormessage(code));
    }
}
