/*
 * Shows a scene panel device as a grid with one cell per endpoint, and opens the scene setup
 * screen for the button the user taps. initView builds the grid and its click handler. onResume
 * reloads the device name from the local database and asks the presenter for the scenes linked to
 * the device. multiSceneAssociatedCallBack stores the reply and calls initRecycleView, which marks
 * the linked buttons. For models LF0009 and LF0010 the grid order differs from the endpoint
 * numbering, so the click handler maps grid positions to endpoints and initRecycleView maps them
 * back, and the two tables must stay inverse to each other.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.scenePanel;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.belrania.lhzj.MyApplication;
import cc.belrania.lhzj.R;
import cc.belrania.lhzj.adapter.ScenePanelAdapter;
import cc.belrania.lhzj.base.BaseActivity;
import cc.belrania.lhzj.bean.DataResponse;
import cc.belrania.lhzj.bean.DeviceItem;
import cc.belrania.lhzj.bean.MultiScene;
import cc.belrania.lhzj.bean.SubDeviceInfo;
import cc.belrania.lhzj.dao.MultiSceneDao;
import cc.belrania.lhzj.dao.SubDeviceInfoDao;
import cc.belrania.lhzj.di.scope.BindEventBus;
import cc.belrania.lhzj.eventbus.EventMessage;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.scenePanel.scenePanelSet.ScenePanelSetActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.threeSwitch.threeSwitchSet.ThreeSwitchSetActivity;
import cc.belrania.lhzj.utils.CodeLine;
import cc.belrania.lhzj.utils.CommonUtil;
import cc.belrania.lhzj.utils.MessageUtil;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindEventBus
public class ScenePanelActivity extends BaseActivity<ScenePanelPresenter> implements ScenePanelContract.View{
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right)
    ImageView right;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    private ScenePanelAdapter panelAdapter;
    /**
     * Read from the intent in initView; onResume overwrites its name and room fields from the
     * local record, and it is passed on to both settings screens.
     */
    private DeviceItem deviceItem;
    /**联动信息,服务期返回的数据*/
    private ArrayList<MultiScene> sceneInfos=new ArrayList<>();
    /**筛选出家庭Id以及当前用户的联动数据*/
    private ArrayList<MultiScene> sceneInfosTrue=new ArrayList<>();
    /**
     * Both DAOs are created in initView, so onResume depends on initView having run first.
     */
    public MultiSceneDao multiSceneDao;
    public SubDeviceInfoDao subDeviceInfoDao;
    /**
     * One entry per endpoint, and its size sets how many cells the adapter shows.
     */
    private List<String> list=new ArrayList<>();
    /**
     * Keyed by the 1-based grid position as a String, with the scene bound to that button as the
     * value; it is cleared and rebuilt on every initRecycleView.
     */
    private Map<Object,MultiScene> map=new HashMap<>();
    /**
     * After a click this holds the translated 1-based endpoint number, not the adapter index.
     */
    private int posi=-1;//当前点击按键对应的位置
    @Override
    protected int getLayoutId() {
        return R.layout.activity_scene_panel;
    }

    @Override
    protected void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The launching screen must put a "deviceItem" parcelable in the extras; there is no
        // fallback.
        deviceItem=getIntent().getExtras().getParcelable("deviceItem");

        // The literal text "null" marks an unnamed device, which gets the default title string
        // instead.
        if (deviceItem.getDeviceName().equals("null")){
            title.setText(R.string.device_add_tip121);
        }else {
            title.setText(deviceItem.getDeviceName());
        }

        right.setImageResource(R.drawable.set_more);
        // Six endpoints, for example, give the labels "0" to "5".
        for (int i = 0; i <deviceItem.getEndPoints(); i++) {
            list.add(""+i);
        }
        multiSceneDao=new MultiSceneDao(MyApplication.getAppContext());
        subDeviceInfoDao=new SubDeviceInfoDao(MyApplication.getAppContext());
        panelAdapter=new ScenePanelAdapter(R.layout.item_scene_panel,deviceItem.getModelId());
        // Four endpoints are laid out as a 2x2 grid; any other count uses three columns, so six
        // endpoints give two rows of three.
        if (deviceItem.getEndPoints()==4){
            recycler.setLayoutManager(new GridLayoutManager(this, 2,RecyclerView.VERTICAL, false));
        }else {
            recycler.setLayoutManager(new GridLayoutManager(this, 3,RecyclerView.VERTICAL, false));
        }

        recycler.setAdapter(panelAdapter);
        panelAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter index is 0-based while endpoints are 1-based, so the third cell
                // (position 2) starts as 3.
                posi=position+1;
                Bundle bundle=new Bundle();
                // LF0009 swaps endpoints 2 and 3, so the third cell gives posi 3, which becomes 2.
                if (deviceItem.getModelId().equals("LF0009")){
                    if (posi==2){
                        posi=3;
                    }else if (posi ==3){
                        posi=2;
                    }
                    bundle.putInt("position",posi);
                }else if (deviceItem.getModelId().equals("LF0010")) {
                    if(posi==2){
                        posi=3;
                    }else if(posi==3){
                        posi=5;
                    }else if(posi==4){
                        posi=2;
                    }else if(posi==5){
                        posi=4;
                    }
                    bundle.putInt("position",posi);
                }else {
                    bundle.putInt("position",posi);
                }

                // map is keyed by the displayed button position
                if (map.containsKey(""+(position+1))){
                    // The map check uses the grid key, but the scene search below matches
                    // "mac_endpoint" using the translated posi; sceneId is only added when a match
                    // is found.
                    bundle.putInt("flag",1);
                    for (MultiScene sceneInfo : sceneInfos){
                        if ((!TextUtils.isEmpty(sceneInfo.getAssociatedDn())) && sceneInfo.getAssociatedDn().equals(deviceItem.getMac()+"_"+posi)){
                            bundle.putLong("sceneId", sceneInfo.getId());
                            break;
                        }
                    }
                }else {
                    bundle.putInt("flag",0);
                }
                // The settings screen receives the locally filtered scenes, not the server list.
                bundle.putParcelableArrayList("sceneInfos",sceneInfosTrue);
                bundle.putParcelable("deviceItem",deviceItem);
                ActivityUtils.startActivity(bundle, ScenePanelSetActivity.class);
            }

        });
        // sceneInfos is still empty here, so initRecycleView gives the adapter an empty map until
        // the server reply arrives.
        panelAdapter.setNewData(list);
        initRecycleView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The record is re-read on every resume, so the title, name and room always follow what is
        // stored locally.
        SubDeviceInfo subDeviceInfo=subDeviceInfoDao.selSubDeviceInfo(deviceItem.getMac());
        if (subDeviceInfo!=null){
            deviceItem.setDeviceName(subDeviceInfo.getDeviceName());
            deviceItem.setRoomName(subDeviceInfo.getRoomName());
            deviceItem.setRoomId(subDeviceInfo.getRoomId());
            title.setText("null".equals(subDeviceInfo.getDeviceName()) ? getString(R.string.device_add_tip121) : subDeviceInfo.getDeviceName());
        }
        // This request runs on every resume, and its reply is handled in
        // multiSceneAssociatedCallBack.
        mPresenter.multiSceneAssociated(deviceItem.getId());
    }

    @OnClick({R.id.back,R.id.right})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.back:
                finish();
                break;
            case R.id.right:

                Bundle bundle=new Bundle();
                bundle.putParcelable("deviceItem",deviceItem);
                // The top-right icon opens ThreeSwitchSetActivity for this device.
                ActivityUtils.startActivity(bundle, ThreeSwitchSetActivity.class);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(EventMessage message) {
        switch (message.getCode()) {
        }
    }

    /**
     * Rebuilds map from sceneInfos. It keeps only scenes whose associatedDn, split on "_", begins
     * with this device's mac, and translates the endpoint part into a grid position. For example,
     * "mac_2" on an LF0010 becomes key "4". A later scene with the same key overwrites an earlier
     * one.
     */
    private void initRecycleView(){
        map.clear();
        for (MultiScene sceneInfo : sceneInfos){
            if (TextUtils.isEmpty(sceneInfo.getAssociatedDn()))continue;
            String[] split = sceneInfo.getAssociatedDn().split("_");
            if (split[0].equals(deviceItem.getMac())){
                // This is the inverse of the LF0009 swap in the click handler.
                if(deviceItem.getModelId().equals("LF0009")){
                    switch (split[1]){
                        case "2":
                            map.put("3",sceneInfo);
                            break;
                        case "3":
                            map.put("2",sceneInfo);
                            break;
                        default:
                            map.put(split[1],sceneInfo);
                            break;
                    }
                }else if(deviceItem.getModelId().equals("LF0010")){
                    // This is the inverse of the LF0010 click table: endpoints 2, 3, 4 and 5 map
                    // to grid cells 4, 2, 5 and 3.
                    switch (split[1]){
                        case "2":
                            map.put("4",sceneInfo);
                            break;
                        case "3":
                            map.put("2",sceneInfo);
                            break;
                        case "4":
                            map.put("5",sceneInfo);
                            break;
                        case "5":
                            map.put("3",sceneInfo);
                            break;
                        default:
                            map.put(split[1],sceneInfo);
                            break;
                    }
                }else {
                    // Other models use the endpoint number directly as the grid key.
                    map.put(split[1],sceneInfo);
                }
            }
        }
        panelAdapter.setData(map);
    }
    @Override
    public void multiSceneAssociatedCallBack(DataResponse<ArrayList<MultiScene>> response) {
        int errorCode=response.getErrorCode();
        switch (errorCode){
            case 0:
                ArrayList<MultiScene> data=response.getData();
                // An empty list clears the previous scenes and marks.
                if (data!=null){
                    sceneInfos=data;
                    sceneInfosTrue.clear();
                    // The list is replaced with local scenes filtered by family id, user id and 0,
                    // so the clear above does not affect the result.
                    sceneInfosTrue = multiSceneDao.selMultiScenes(MyApplication.getInstance().getFamilyId(),MyApplication.getInstance().getU_id(), 0);
                    initRecycleView();
                }
                break;
            case 1302:
            case 1304:
                CommonUtil.exitApp(errorCode,CodeLine.getCaller());
                break;
            case 1303:
                mPresenter.refreshToken();
                break;
            default:
                ToastUtils.showShort(MessageUtil.geterrormessage(errorCode));
                break;
        }
    }

    @Override
    public void controlDeviceCallBack(DataResponse response) {

    }

}
