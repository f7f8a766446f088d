/*
 * Lets the user pick cameras to show on the home page. initView loads rows from CameraDao into a
 * list that is shared with CameraListAdapter, and taps on rows are passed to the adapter. The save
 * button reads the adapter's per-position selection map and marks each chosen camera in the
 * database by serial number. It then posts an EventBus message and closes. The back button closes
 * without saving.
 */
package cc.belrania.lhzj.ui.fragment.home.cameraAdd;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.belrania.lhzj.MyApplication;
import cc.belrania.lhzj.R;
import cc.belrania.lhzj.adapter.CameraListAdapter;
import cc.belrania.lhzj.base.BaseActivity;
import cc.belrania.lhzj.bean.CameraBean;
import cc.belrania.lhzj.dao.CameraDao;
import cc.belrania.lhzj.eventbus.EventMessage;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class CameraListActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.rightText)
    TextView rightText;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.right)
    ImageView right;

    /**
     * This empty list is replaced in initView by the DAO result, and that same object is handed to
     * the adapter, so the indexes in the adapter's map line up with this list.
     */
    private List<CameraBean> list = new ArrayList<>();
    private CameraListAdapter adapter;
    public CameraDao cameraDao;

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        right.setVisibility(View.GONE);
        rightText.setVisibility(View.VISIBLE);
        rightText.setText(R.string.persondetail_save);
        title.setText(R.string.device_add_tip707);

        cameraDao = new CameraDao(MyApplication.getAppContext());
        list = cameraDao.selCamera(0);
        adapter = new CameraListAdapter(R.layout.item_camera_list, list);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The listener's own adapter parameter shadows the field, so the outer instance is
                // named explicitly to reach setPosition.
                CameraListActivity.this.adapter.setPosition(position);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_camera_list;
    }

    @OnClick({R.id.back, R.id.rightText})
    public void onClick(View v) {
        switch (v.getId()) {
            //返回
            case R.id.back:
                finish();
                break;
            //设置为首页显示的摄像头
            case R.id.rightText:
                Map<Integer, Boolean> map = adapter.getMap();
                // When no position is selected, nothing is written or posted, but the screen still
                // closes.
                if (map.containsValue(true)) {
                    for (int i = 0; i < list.size(); i++) {
                        // map.get(i) is unboxed to boolean, so the map needs an entry for every
                        // list index; a missing entry throws NullPointerException.
                        if (map.get(i)) {
                            // Selected cameras get top flag 1, matched by device serial number;
                            // unselected ones are left as stored.
                            cameraDao.updateCameraTopFlagBySN(1, list.get(i).getDeviceSn());
                        }
                    }
                    // The event is posted once, after all updates, so receivers see the database
                    // already changed.
                    EventBus.getDefault().post(new EventMessage(1065));
                }
                finish();
                break;
        }
    }
}
