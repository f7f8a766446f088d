/*
 * Shows read-only details of the lock passed in the launching intent under the key "lock":
 * firmware and protocol versions, equipment id, battery level and creation time. initView reads
 * the Parcelable and fills the bound text views once, and the back button closes the screen.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.lock.set.lockInfo;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.belrania.lhzj.R;
import cc.belrania.lhzj.base.BaseActivity;
import cc.belrania.lhzj.bean.Lock;

public class LockInfoActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right)
    ImageView right;
    @BindView(R.id.firmware)
    TextView firmware;
    @BindView(R.id.protocol)
    TextView protocol;
    @BindView(R.id.deviceId)
    TextView deviceId;
    @BindView(R.id.register)
    TextView register;
    @BindView(R.id.electric)
    TextView electric;

    private Lock lock;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lock_info;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        // The caller has to supply extras holding a Lock under "lock", because initLayout
        // dereferences lock with no null check.
        lock = bundle.getParcelable("lock");
        initLayout();
    }

    private void initLayout() {
        title.setText(R.string.device_add_tip562);
        right.setVisibility(View.INVISIBLE);
        // A null or empty value leaves the layout's default text in place instead of overwriting
        // it. The same rule holds for the protocol, equipment id and creation time below.
        if (!TextUtils.isEmpty(lock.getFirmwareVersion())) {
            firmware.setText(lock.getFirmwareVersion());
        }
        if (!TextUtils.isEmpty(lock.getProtocolVersion())) {
            protocol.setText(lock.getProtocolVersion());
        }
        if (!TextUtils.isEmpty(lock.getEquipmentId())) {
            deviceId.setText(lock.getEquipmentId());
        }
        // A battery of 0 is treated as unknown and keeps the default text. Any other value gets a
        // percent sign, so 85 is shown as "85%".
        if (lock.getBattery() != 0) {
            electric.setText(lock.getBattery() + "%");
        }
        if (!TextUtils.isEmpty(lock.getCreateTime())) {
            register.setText(lock.getCreateTime());
        }
    }

    @OnClick({R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }
}
