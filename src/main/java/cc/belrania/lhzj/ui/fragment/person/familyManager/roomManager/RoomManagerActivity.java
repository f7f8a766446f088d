/*
 * Shows the rooms of one family in a drag-sortable list and lets users whose role is 2 or 3 open,
 * add, delete and reorder them. initView reads the family and role from the intent extras and
 * wires up the adapter, and onResume reloads the rooms from the local RoomInfoDao each time the
 * screen comes back. A delete goes through the presenter to the server; on success the local row
 * is removed and the list reloaded. A 1303 reply triggers a token refresh, and
 * refreshTokenCallBack retries the same delete using the room id kept in posi.
 */
package cc.belrania.lhzj.ui.fragment.person.familyManager.roomManager;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.belrania.lhzj.MyApplication;
import cc.belrania.lhzj.R;
import cc.belrania.lhzj.adapter.FamilyRoomAdapter;
import cc.belrania.lhzj.base.BaseActivity;
import cc.belrania.lhzj.bean.DataResponse;
import cc.belrania.lhzj.bean.FamilyInfo;
import cc.belrania.lhzj.bean.RoomInfo;
import cc.belrania.lhzj.dao.RoomInfoDao;
import cc.belrania.lhzj.eventbus.EventMessage;
import cc.belrania.lhzj.ui.fragment.person.familyManager.roomAdd.RoomAddActivity;
import cc.belrania.lhzj.ui.fragment.person.familyManager.roomSet.RoomSetActivity;
import cc.belrania.lhzj.utils.CodeLine;
import cc.belrania.lhzj.utils.CommonUtil;
import cc.belrania.lhzj.utils.MessageUtil;
import cc.belrania.lhzj.utils.PromptPopUtil;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class RoomManagerActivity extends BaseActivity<RoomManagerPresenter> implements RoomManagerContract.View {


    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right)
    ImageView right;
    @BindView(R.id.rightText)
    TextView rightText;
    @BindView(R.id.addView)
    TextView addView;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.addFamily)
    LinearLayout addFamily;
    @Inject
    public RoomInfoDao roomInfoDao;
    private FamilyInfo familyInfo;
    private FamilyRoomAdapter familyRoomAdapter;
    private int userRole;
    /**
     * Set just before each delete request, so the success callback and the token-refresh retry
     * both act on the same room.
     */
    private long posi;//要删除的房间id


    /**
     * Starts empty and is replaced, not filled, by refresh, which hands the same new object to the
     * adapter; the order loop in onClick numbers whatever order this list holds.
     */
    private List<RoomInfo> list = new ArrayList<>();//家庭下面的房间列表
    /**
     * True while the list is not being edited, meaning the right-hand button currently offers to
     * start editing; onClick flips it on each press.
     */
    private boolean isEdit = true;//是否可以编辑


    @Override
    protected int getLayoutId() {
        return R.layout.activity_family_manager;
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        // The extras must be present: familyInfo is needed later by refresh, the add screen and
        // the local delete.
        familyInfo = bundle.getParcelable("familyInfo");
        userRole = bundle.getInt("userRole");
        title.setText(R.string.family_roomManager);
        right.setVisibility(View.GONE);
        rightText.setVisibility(View.VISIBLE);
        // Only roles 2 and 3 get the add row and the edit button; other roles have both hidden
        // with INVISIBLE, so the layout keeps their space.
        if (userRole == 3 || userRole == 2) {
            addView.setText(R.string.family_room_add);
            addFamily.setVisibility(View.VISIBLE);
            rightText.setText(R.string.family_room_edit);
        } else {
            addFamily.setVisibility(View.INVISIBLE);
            rightText.setVisibility(View.INVISIBLE);
        }

        familyRoomAdapter = new FamilyRoomAdapter(R.layout.item_family_room_manager, list);
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(familyRoomAdapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        // Drag is handled by an ItemTouchHelper driven by the adapter's callback; enableDragItem
        // then makes the rightPointSec view inside each row the drag handle.
        itemTouchHelper.attachToRecyclerView(recycler);
        // 开启拖拽
        familyRoomAdapter.enableDragItem(itemTouchHelper, R.id.rightPointSec, true);
        // The drag listener only logs positions; the new order is saved later, when edit mode is
        // closed.
        familyRoomAdapter.setOnItemDragListener(new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int i) {
                LogUtils.i("onItemDragStart__" + i);
            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder viewHolder, int i, RecyclerView.ViewHolder viewHolder2, int i2) {
                LogUtils.i("onItemDragMoving__from__" + i + "__to__" + i2);
            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int i) {
                LogUtils.i("onItemDragEnd" + i);
            }
        });
        recycler.setAdapter(familyRoomAdapter);
        recycler.setLayoutManager(new LinearLayoutManager(this));

        familyRoomAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a row opens RoomSetActivity with that room under "roomInfo", but only
                // for roles 2 and 3; other roles get no response.
                if (userRole == 3 || userRole == 2) {
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("roomInfo", list.get(position));
                    ActivityUtils.startActivity(bundle, RoomSetActivity.class);
                }


            }
        });

        familyRoomAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.delImg:
                        // Puts the room's name into the confirmation text shown before deletion.
                        String str2 = String.format(getResources().getString(R.string.family_roomtip7), list.get(position).getName());
                        PromptPopUtil.getInstance().showDelRoom(RoomManagerActivity.this, str2, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The id is read when the confirm button is pressed and stored in
                                // posi so the server reply and any retry can find it.
                                posi = list.get(position).getId();
                                mPresenter.delRoom(posi);
                            }
                        });
                        break;
                }
            }
        });
    }

    @Override
    protected void initInjector() {
        mActivityComponent.inject(this);
    }

    /**
     * One handler serves the back button, the edit/done toggle and the add row.
     */
    @OnClick({R.id.back, R.id.rightText, R.id.addView})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.rightText:
                // Entering edit mode changes the label to done, puts the adapter into edit state
                // and hides the add row; leaving it restores both, then saves the order.
                if (isEdit) {
                    isEdit = false;
                    rightText.setText(R.string.register_done);
                    familyRoomAdapter.setEdit(true);
                    addFamily.setVisibility(View.INVISIBLE);
                } else {
                    isEdit = true;
                    rightText.setText(R.string.family_room_edit);
                    familyRoomAdapter.setEdit(false);
                    addFamily.setVisibility(View.VISIBLE);
                    // Order numbers start at 1 and follow the list's current position, e.g. rooms
                    // dragged into the order C, A, B get 1, 2 and 3, and are written for the
                    // current user.
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setOrderNumber(i + 1);
                    }
                    roomInfoDao.updateRoomInfos(list, MyApplication.getInstance().getU_id());
                }

                break;
            case R.id.addView:
                // Opens RoomAddActivity with type 2 and this family; the current rooms are
                // attached only when there is at least one, so an empty family sends no
                // "roomInfoList" extra.
                Intent intent = new Intent(RoomManagerActivity.this, RoomAddActivity.class);
                intent.putExtra("type", 2);
                intent.putExtra("familyInfo", familyInfo);
                ArrayList<RoomInfo> roomInfoList = (ArrayList<RoomInfo>) familyRoomAdapter.getData();
                if (roomInfoList.size() != 0)
                    intent.putParcelableArrayListExtra("roomInfoList", roomInfoList);
                startActivity(intent);
        }
    }

    /**
     * 刷新数据
     */
    private void refresh() {
        // Reloads the family's rooms from the local dao for the current user id and gives the same
        // list object to the adapter.
        list = roomInfoDao.selRoomInfos(familyInfo.getId(), MyApplication.getInstance().getU_id());
        ArrayList<RoomInfo> roomInfoList = (ArrayList<RoomInfo>) list;
        familyRoomAdapter.setNewData(roomInfoList);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume makes rooms added or changed in RoomAddActivity or
        // RoomSetActivity show up on return.
        refresh();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posts an EventMessage with code 1066 on the default EventBus when the screen closes, so
        // any subscriber to that code is notified.
        EventBus.getDefault().post(new EventMessage<String>(1066));

    }

    @Override
    public void delRoomCallBack(DataResponse dataResponse) {
        int errorCode = dataResponse.getErrorCode();
        // Success: delete the local row by family id and posi, close the confirmation popup, then
        // reload the list from the dao.
        if (dataResponse.getErrorCode() == 0) {
            roomInfoDao.delRoomInfo(familyInfo.getId(), posi);
            PromptPopUtil.getInstance().dismissPop();
            refresh();
        } else {
            // Code 1303 asks for a new token and the delete is retried in refreshTokenCallBack;
            // 1302 or 1304 exits the app with the caller recorded; any other code shows its mapped
            // message.
            if (errorCode == 1303)
                mPresenter.refreshToken();
            else if (errorCode == 1302 || errorCode == 1304)
                CommonUtil.exitApp(errorCode, CodeLine.getCaller());
            else {
                ToastUtils.showShort(MessageUtil.geterrormessage(dataResponse.getErrorCode()));
            }
        }
    }

    @Override
    public void refreshTokenCallBack(DataResponse dataResponse) {
        // On success the new accessToken is stored where the presenter reads it, then the pending
        // delete is resent with posi; a failed refresh does nothing further.
        if (dataResponse.getErrorCode() == 0) {
            Map<String, String> map = (Map<String, String>) dataResponse.getData();
            String accessToken = map.get("accessToken");
            SPUtils.getInstance().put("accessToken", accessToken);
            mPresenter.delRoom(posi);
        }
    }
}
