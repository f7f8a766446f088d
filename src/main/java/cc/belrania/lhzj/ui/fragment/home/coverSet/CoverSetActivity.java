/*
 * Lets the user pick a cover image from a two-column staggered grid and returns the choice over
 * EventBus. The "flag" extra sets the mode. Modes 0 and 2 ask the presenter for scene or linkage
 * images, and sceneImagesCallBack or linkageImagesCallBack then fill the grid. Mode 1 loads local
 * scenes from MultiSceneDao and edits a linkage action. A tap stores the index in posi and calls
 * chooseImg, which posts the result and closes the screen. The adapter is built in initView before
 * any callback can write to it.
 */
package cc.belrania.lhzj.ui.fragment.home.coverSet;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import cc.belrania.lhzj.MyApplication;
import cc.belrania.lhzj.R;
import cc.belrania.lhzj.adapter.CoverSetAdapter;
import cc.belrania.lhzj.base.BaseActivity;
import cc.belrania.lhzj.bean.DataResponse;
import cc.belrania.lhzj.bean.MultiLinkage;
import cc.belrania.lhzj.bean.MultiLinkageAction;
import cc.belrania.lhzj.bean.MultiScene;
import cc.belrania.lhzj.bean.SceneImage;
import cc.belrania.lhzj.dao.MultiSceneDao;
import cc.belrania.lhzj.eventbus.EventMessage;
import cc.belrania.lhzj.ui.fragment.home.autoSet.AutoSetActivity;
import cc.belrania.lhzj.utils.CodeLine;
import cc.belrania.lhzj.utils.CommonUtil;
import cc.belrania.lhzj.utils.MessageUtil;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class CoverSetActivity extends BaseActivity<CoverSetPresenter> implements CoverSetContract.View {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right)
    ImageView right;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    private CoverSetAdapter adapter;
    /**
     * Backing data for the adapter. The callbacks append fetched images to it, and in mode 1 it
     * holds the local scenes.
     */
    private ArrayList<MultiScene> list = new ArrayList<>();
    /**
     * Tapped index, -1 until the user taps an item.
     */
    private int posi = -1;  //图片的位置
    /**
     * Mode read from the intent. It stays -1 when there are no extras, so nothing is loaded and
     * the grid stays empty.
     */
    private int flag = -1;
    private MultiLinkageAction linkageAction = null;
    @Inject
    public MultiSceneDao multiSceneDao;
    private ArrayList<MultiLinkageAction> linkageActions = new ArrayList<>();
    /**
     * Indexes into list of scenes that other actions in linkageActions already use. In mode 1,
     * taps on these indexes are ignored.
     */
    private List<Integer> integers = new ArrayList<>();
    private MultiLinkage linkage = null;
    /**
     * Index of the image matching the linkage icon. Only linkageImagesCallBack sets it, and -1
     * means nothing is preselected.
     */
    private int position = -1;
    private JSONObject jsonObject = new JSONObject();

    @Override
    protected void initView(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            flag = bundle.getInt("flag");
            if (flag == 1) {
                linkageAction = bundle.getParcelable("linkageAction");
                linkageActions = bundle.getParcelableArrayList("linkageActions");
            } else if (flag == 2) {
                linkage = bundle.getParcelable("linkage");
            }
        }
        // Remote modes only start the request here. The grid fills later in a callback, after the
        // adapter below has been set.
        if (flag == 0 || flag == 2) {
            if (flag == 0)
                mPresenter.sceneImages();
            else
                mPresenter.linkageImages();
            title.setText(cc.belrania.lhzj.R.string.home_tip25);
        } else if (flag == 1) {
            // Mode 1 reads scenes at once, so list is full before the adapter is built and no
            // callback is involved.
            list = multiSceneDao.selMultiScenes(MyApplication.getInstance().getFamilyId(), MyApplication.getInstance().getU_id(), 0);
            title.setText(R.string.device_add_tip244);
        }

        right.setVisibility(View.INVISIBLE);
        // The adapter is built on the same list instance that the callbacks later append to.
        adapter = new CoverSetAdapter(cc.belrania.lhzj.R.layout.item_cover_set, list, "CoverSetActivity");
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // In mode 1 a tap on a taken scene does nothing. In every other mode any tap
                // selects.
                if (flag == 1) {
                    if (!(integers.contains(position))) {
                        posi = position;
                        chooseImg();
                    }
                } else {
                    posi = position;
                    chooseImg();
                }
            }
        });

        adapter.setStyle(flag);
        if (flag == 1) {

            //遍历
            try {
                // Marks scene i as taken when another action already points at its id. The action
                // being edited is excluded, so its own scene stays selectable. Example: scene ids
                // 5, 7, 9, actions "7" and "9", editing the "9" action gives integers [1].
                for (int i = 0; i < list.size(); i++) {
                    for (int j = 0; j < linkageActions.size(); j++) {
                        MultiLinkageAction action = linkageActions.get(j);
                        if (String.valueOf(list.get(i).getId()).equals(action.getAction()) && (linkageAction == null || !action.getAction().equals(linkageAction.getAction()))) {
                            integers.add(i);
                            break;
                        }
                    }


                }
            } catch (Exception e) {
                e.printStackTrace();
            }


            // position is still -1 here, because only the linkage callback assigns it.
            adapter.setPositions(list, integers, flag);
            adapter.setPosition(position);
        }


    }

    private void chooseImg() {
        // The posi check guards only the posting branches. finish() below runs in every case, so
        // the screen closes even without a valid choice.
        if (posi != -1)
            if (flag == 0) {
                // Modes 0 and 2 send only the chosen icon path, under codes 1037 and 1052
                // respectively.
                EventBus.getDefault().post(new EventMessage<>(1037, list.get(posi).getIcon()));
            } else if (flag == 2) {
                EventBus.getDefault().post(new EventMessage<>(1052, list.get(posi).getIcon()));
            } else if (flag == 1) {
                try {
                    if (linkageAction == null) {  //如果没有动作则创建动作
                        linkageAction = new MultiLinkageAction();
                        linkageAction.setType(1);
                        linkageAction.setAction(list.get(posi).getId() + "");
                        linkageAction.setRemark(list.get(posi).getName());
                    } else {
                        // An existing action is rewritten with the tapped scene's id and name
                        // unless its action text equals the string form of jsonObject. In that
                        // case it is sent unchanged.
                        if (!(jsonObject.toString().equals(linkageAction.getAction()))) {
                            linkageAction.setRemark(list.get(posi).getName());
                            linkageAction.setAction(list.get(posi).getId() + "");
                            if (linkageAction.getModifyType() == -1) { //如果值是-1则修改为2则表明需要修改了
                                linkageAction.setModifyType(2);
                            }
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }


                // Sends the new or edited action under code 1054 even if the try block stopped
                // partway, then opens AutoSetActivity.
                EventBus.getDefault().post(new EventMessage<>(1054, linkageAction));
                ActivityUtils.startActivity(AutoSetActivity.class);
            }
        this.finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cover_set;
    }

    @Override
    protected void initInjector() {
        mActivityComponent.inject(this);
    }

    @OnClick({R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                this.finish();
                break;
        }
    }

    @Override
    public void sceneImagesCallBack(DataResponse response) {
        // Code 1303 asks the presenter to refresh the token without repeating the image request.
        // Codes 1302 and 1304 go to CommonUtil.exitApp with the caller's location. Any other
        // nonzero code shows a toast.
        switch (response.getErrorCode()) {
            case 0:
                List<SceneImage> images = (List<SceneImage>) response.getData();
                for (SceneImage sceneImage : images) {
                    // Each image becomes a MultiScene carrying only its icon path. Because results
                    // are appended to list, a second successful response adds the images again.
                    MultiScene multiScene = new MultiScene();
                    multiScene.setIcon(sceneImage.getImagePath());
                    list.add(multiScene);
                }
                adapter.setNewData(list);
                break;
            case 1303:
                mPresenter.refreshToken();
                break;
            case 1302:
            case 1304:
                CommonUtil.exitApp(response.getErrorCode(), CodeLine.getCaller());
                break;
            default:
                ToastUtils.showShort(MessageUtil.geterrormessage(response.getErrorCode()));
                break;
        }

    }

    @Override
    public void linkageImagesCallBack(DataResponse response) {

        // Error codes are handled the same way as in sceneImagesCallBack.
        switch (response.getErrorCode()) {
            case 0:
                List<SceneImage> images = (List<SceneImage>) response.getData();
                for (SceneImage sceneImage : images) {
                    MultiScene multiScene = new MultiScene();
                    multiScene.setIcon(sceneImage.getImagePath());
                    list.add(multiScene);
                }
                adapter.setNewData(list);
                // Index i counts within images, so it matches the adapter index only while list
                // was empty before this load, as it is on the first load in mode 2.
                if (flag == 2 && linkage != null) {
                    for (int i = 0; i < images.size(); i++) {
                        if (images.get(i).getImagePath().equals(linkage.getIcon())) {
                            position = i;
                            break;
                        }
                    }
                }
                // Runs even when no icon matched, passing -1 or any earlier value.
                adapter.setPosition(position);
                break;
            case 1303:
                mPresenter.refreshToken();
                break;
            case 1302:
            case 1304:
                CommonUtil.exitApp(response.getErrorCode(), CodeLine.getCaller());
                break;
            default:
                ToastUtils.showShort(MessageUtil.geterrormessage(response.getErrorCode()));
                break;
        }

    }
}
