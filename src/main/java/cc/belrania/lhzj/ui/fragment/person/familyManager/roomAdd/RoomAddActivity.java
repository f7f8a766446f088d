/*
 * Creates one room in a family after checking its name locally. initView fixes the target family,
 * taken from the passed FamilyInfo or else the current family, and reads the family's existing
 * rooms. The save click checks the trimmed name, calls addRoom and keeps the name for a retry.
 * addRoomCallBack stores the returned room locally and closes the screen, and after a 1303 answer
 * refreshTokenCallBack sends the same request again.
 */
package cc.belrania.lhzj.ui.fragment.person.familyManager.roomAdd;

import android.os.Bundle;
import android.text.InputFilter;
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
import cc.belrania.lhzj.bean.FamilyInfo;
import cc.belrania.lhzj.bean.RoomInfo;
import cc.belrania.lhzj.dao.RoomInfoDao;
import cc.belrania.lhzj.eventbus.EventMessage;
import cc.belrania.lhzj.utils.CodeLine;
import cc.belrania.lhzj.utils.CommonUtil;
import cc.belrania.lhzj.utils.CustomCoinNameFilter;
import cc.belrania.lhzj.utils.MessageUtil;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * 添加房间. type 2 comes from the room manager with the family; 3 (device added) and 5 (sub-devices
 * added) add to the current family and announce the room with 1009 and 1210.
 */
public class RoomAddActivity extends BaseActivity<RoomAddPresenter> implements RoomAddContract.View {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right)
    ImageView right;
    @BindView(R.id.rightText)
    TextView rightText;
    @BindView(R.id.name)
    EditText name;
    @Inject
    public RoomInfoDao roomInfoDao;

    private int type;
    /**
     * Fixed once in initView and used by every request and by the stored room, so a retry goes to
     * the same family even if the current family changes in between.
     */
    private long familyId;
    /**
     * The rooms the family has; absent when it has none.
     */
    private ArrayList<RoomInfo> roomInfoList;
    /**
     * The trimmed name from the last save, which refreshTokenCallBack sends again unchanged.
     */
    private String roomName;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_room_add;
    }

    @Override
    protected void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        type = bundle.getInt("type");
        FamilyInfo familyInfo = bundle.getParcelable("familyInfo");
        // The fallback id is read once, when the screen opens.
        familyId = familyInfo != null ? familyInfo.getId() : MyApplication.getInstance().getFamilyId();
        roomInfoList = bundle.getParcelableArrayList("roomInfoList");
        title.setText(R.string.family_room_add);
        right.setVisibility(View.GONE);
        rightText.setVisibility(View.VISIBLE);
        rightText.setText(R.string.persondetail_save);
        name.setFilters(new InputFilter[]{new CustomCoinNameFilter(52)});
    }

    @OnClick({R.id.back, R.id.rightText})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.rightText:
                roomName = name.getText().toString().trim();
                // An empty or all-space name is refused, because trimming leaves nothing.
                if (TextUtils.isEmpty(roomName)) {
                    ToastUtils.showShort(R.string.family_room_nameerror);
                    return;
                }
                if (roomInfoList != null) {
                    // A duplicate is an exact, case-sensitive match with the trimmed input: with a
                    // room named Kitchen, " Kitchen " is refused and "kitchen" is sent. Without a
                    // list nothing is checked here.
                    for (RoomInfo roomInfo : roomInfoList) {
                        if (roomName.equals(roomInfo.getName())) {
                            ToastUtils.showShort(R.string.fam_room_exists);
                            return;
                        }
                    }
                }
                mPresenter.addRoom(familyId, roomName);
                break;
            default:
                break;
        }
    }

    @Override
    public void addRoomCallBack(DataResponse<RoomInfo> dataResponse) {
        int code = dataResponse.getErrorCode();
        if (code == 0) {
            RoomInfo roomInfo = dataResponse.getData();
            if (roomInfo != null) {
                // The room gets this screen's family id before the local write, so the stored row
                // belongs to the family named in the request.
                roomInfo.setFamilyId(familyId);
                roomInfoDao.updateRoomInfo(roomInfo, MyApplication.getInstance().getU_id());
                // Type 2 posts no event.
                if (type == 3) {
                    EventBus.getDefault().post(new EventMessage<>(1009, roomInfo));
                } else if (type == 5) {
                    EventBus.getDefault().post(new EventMessage<>(1210, roomInfo));
                }
            }
            // The screen closes on success even when the answer has no room; in that case nothing
            // is stored or announced.
            finish();
        } else if (code == 1303) {
            mPresenter.refreshToken();
        } else if (code == 1302 || code == 1304) {
            CommonUtil.exitApp(code, CodeLine.getCaller());
        } else {
            ToastUtils.showShort(MessageUtil.geterrormessage(code));
        }
    }

    @Override
    public void refreshTokenCallBack(DataResponse dataResponse) {
        // When the refresh fails nothing is retried and the screen stays open.
        if (dataResponse.getErrorCode() == 0) {
            Map<String, String> map = (Map<String, String>) dataResponse.getData();
            SPUtils.getInstance().put("accessToken", map.get("accessToken"));
            mPresenter.addRoom(familyId, roomName);
        }
    }
}
