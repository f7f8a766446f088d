/*
 * Lets the user pick one scene from a two-column grid and attach it to one button of a scene panel
 * device, or remove the scene attached to that button. The intent extras supply the scene list,
 * the device, the button index, a mode flag and a scene id, and the flag decides whether the
 * delete controls appear. Save and delete each build a fastjson object whose associatedDn joins
 * the device mac and the button index, and pass it to the presenter's multiSceneM. The reply comes
 * back in multiSceneMCallBack, which closes the screen on success. The add button opens
 * SceneSettingActivity for the same device and button instead.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.scenePanel.scenePanelSet;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import cc.belrania.lhzj.R;
import cc.belrania.lhzj.adapter.ScenePanelSetAdapter;
import cc.belrania.lhzj.base.BaseActivity;
import cc.belrania.lhzj.bean.DataResponse;
import cc.belrania.lhzj.bean.DeviceItem;
import cc.belrania.lhzj.bean.MultiScene;
import cc.belrania.lhzj.di.scope.BindEventBus;
import cc.belrania.lhzj.eventbus.EventMessage;
import cc.belrania.lhzj.ui.fragment.home.sceneSet.SceneSettingActivity;
import cc.belrania.lhzj.utils.CodeLine;
import cc.belrania.lhzj.utils.CommonUtil;
import cc.belrania.lhzj.utils.MessageUtil;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindEventBus
public class ScenePanelSetActivity extends BaseActivity<ScenePanelSetPresenter> implements ScenePanelSetContract.View {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right)
    ImageView right;
    @BindView(R.id.rightText)
    TextView rightText;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.hiddenView)
    View hiddenView;
    @BindView(R.id.delScene)
    TextView delScene;
    /**
     * Shares the sceneInfos list, so the index from an item click is also the index into
     * sceneInfos.
     */
    private ScenePanelSetAdapter setAdapter;
    /**
     * 场景集合
     */
    private ArrayList<MultiScene> sceneInfos = new ArrayList<>();
    /**
     * The scene the user last tapped in the grid; it stays null until the first tap, and save
     * refuses to run while it is null.
     */
    private MultiScene sceneInfo;
    /**
     * Button index from the extras; it forms the suffix of associatedDn and the buttonCode extra,
     * and it is not the grid index.
     */
    private int position;
    private DeviceItem deviceItem;
    /**
     * 来源
     * 0是添加情景编辑
     * 1是情景的编辑
     */
    private int flag;
    /**
     * Scene id sent by the delete request, which can only be triggered when flag is not 0.
     */
    private long sceneId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scene_panel_set;
    }

    @Override
    protected void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The launching intent must carry extras, because the bundle is used without a null check;
        // a missing int or long key reads as 0.
        Bundle bundle = getIntent().getExtras();
        sceneInfos = bundle.getParcelableArrayList("sceneInfos");
        deviceItem = bundle.getParcelable("deviceItem");
        position = bundle.getInt("position");
        flag = bundle.getInt("flag");
        sceneId = bundle.getLong("sceneId");

        // Flag 0 hides the delete button and its companion view; any other value, for example 1,
        // shows both.
        if (flag == 0) {
            hiddenView.setVisibility(View.GONE);
            delScene.setVisibility(View.GONE);
        } else {
            hiddenView.setVisibility(View.VISIBLE);
            delScene.setVisibility(View.VISIBLE);
        }

        title.setText(R.string.device_add_tip142);
        right.setVisibility(View.GONE);
        rightText.setVisibility(View.VISIBLE);
        rightText.setText(R.string.persondetail_save);


        // The adapter is built over the same list the click listener indexes, so the two stay in
        // step.
        setAdapter = new ScenePanelSetAdapter(R.layout.item_cover_set, sceneInfos);
        StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recycler.setLayoutManager(gridLayoutManager);
        recycler.setAdapter(setAdapter);

        // Inside the lambda, position is the tapped grid index and hides the button-index field;
        // the field itself is left unchanged.
        setAdapter.setOnItemClickListener((adapter, view, position) -> {
            sceneInfo = sceneInfos.get(position);
            setAdapter.setPosition(position);
        });
    }


    @OnClick({R.id.addScene, R.id.back, R.id.delScene, R.id.rightText})
    public void onClick(View view) {
        switch (view.getId()) {
            /**
             * 情景设置
             */
            case R.id.addScene:
                Bundle bundle = new Bundle();
                // buttonCode goes out as a string, so a button index of 2 becomes "2".
                bundle.putInt("style", 3);
                bundle.putString("buttonCode", "" + position);
                bundle.putParcelable("deviceItem", deviceItem);
                ActivityUtils.startActivity(bundle, SceneSettingActivity.class);
                break;
            case R.id.back:
                finish();
                break;
            /**
             * 删除情景
             */
            case R.id.delScene:
                // Delete payload: id is the sceneId extra, modifyType is 2 and deleteFlag is 1;
                // the presenter forwards deleteFlag only because this key is present.
                JSONObject jsonObject = new JSONObject();

                jsonObject.put("id", sceneId);
                jsonObject.put("modifyType", 2);
                jsonObject.put("deleteFlag", 1);
                // For a mac of "A1B2" and button index 3, associatedDn is "A1B2_3".
                String associatedDn = deviceItem.getMac() + "_" + position;
                jsonObject.put("associatedDn", associatedDn);

                mPresenter.multiSceneM(jsonObject);
                break;
            case R.id.rightText:
                // Stops before any request is built, showing a toast instead.
                if (sceneInfo == null) {
                    ToastUtils.showShort(R.string.device_add_tip143);
                    return;
                }

                // Same shape as the delete payload without deleteFlag, and it carries the tapped
                // scene's id in place of sceneId.
                JSONObject param = new JSONObject();

                param.put("id", sceneInfo.getId());
                param.put("modifyType", 2);
                String associatedDes = deviceItem.getMac() + "_" + position;
                param.put("associatedDn", associatedDes);

                mPresenter.multiSceneM(param);
                break;
        }
    }

    @Override
    public void multiSceneMCallBack(DataResponse response) {
        // Code 0 closes the screen. Code 1303 asks the presenter to refresh the token and keeps
        // the screen open without sending the request again. Codes 1302 and 1304 go to
        // CommonUtil.exitApp with the caller location. Any other code shows its message in a
        // toast.
        int errorCode = response.getErrorCode();
        if (errorCode == 0) {
            finish();
        } else {
            if (errorCode == 1303) {
                mPresenter.refreshToken();
            } else if (errorCode == 1302 || errorCode == 1304) {
                CommonUtil.exitApp(errorCode, CodeLine.getCaller());
            } else {
                ToastUtils.showShort(MessageUtil.geterrormessage(response.getErrorCode()));
            }
        }
    }

    /**
     * 绑定面板
     *
     * @param response
     */
    @Override
    public void sceneAssociateCallBack(DataResponse response) {
        // Uses the same error-code branches as multiSceneMCallBack.
        int errorCode = response.getErrorCode();
        if (response.getErrorCode() == 0) {
            finish();
        } else {
            if (errorCode == 1303) {
                mPresenter.refreshToken();
            } else if (errorCode == 1302 || errorCode == 1304) {
                CommonUtil.exitApp(errorCode, CodeLine.getCaller());
            } else {
                ToastUtils.showShort(MessageUtil.geterrormessage(response.getErrorCode()));
            }
        }
    }

    @Override
    public void controlDeviceCallBack(DataResponse dataResponse) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(EventMessage message) {
        message.getCode();
    }
}
