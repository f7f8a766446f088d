/*
 * Shows four fixed recommended scenes in a list and opens scene settings when one is tapped. On
 * setup the fragment builds the four entries, asks the presenter for scene images and attaches the
 * list to the adapter. When the image response succeeds with at least four images, each entry gets
 * the icon at the same index and the adapter is refreshed. An expired-token code triggers a token
 * refresh, and a successful refresh stores the new token and repeats the image request. Other
 * session error codes close the app through CommonUtil.
 */
package cc.belrania.lhzj.ui.fragment.home.homeDetail.recommend;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cc.belrania.lhzj.R;
import cc.belrania.lhzj.adapter.RecommendAdapter;
import cc.belrania.lhzj.base.BaseFragment;
import cc.belrania.lhzj.bean.DataResponse;
import cc.belrania.lhzj.bean.MultiScene;
import cc.belrania.lhzj.bean.SceneImage;
import cc.belrania.lhzj.ui.fragment.home.sceneSet.SceneSettingActivity;
import cc.belrania.lhzj.utils.CodeLine;
import cc.belrania.lhzj.utils.CommonUtil;
import cc.belrania.lhzj.utils.MessageUtil;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RecommendFragment  extends BaseFragment<RecommendPresenter> implements RecommendConstract.View {

    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    private RecommendAdapter adapter;
    /**
     * The adapter is given this same list, so its order decides both the style sent on tap and
     * which image index becomes each icon.
     */
    private List<MultiScene> sceneInfos = new ArrayList<>();

    public static RecommendFragment newInstance() {
        Bundle args = new Bundle();
        RecommendFragment fragment = new RecommendFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recommend;
    }

    @Override
    protected void initInjector() {
        mFragmentComponent.inject(this);
    }

    @Override
    protected void initView(View view) {
         // The entries are built before the request and before the adapter exists, so the adapter
         // starts with four named entries.
         initdata();
         mPresenter.sceneImages();
        adapter = new RecommendAdapter(R.layout.item_recommend,sceneInfos);
         recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                Bundle bundle = new Bundle();
                // Position maps to style as 0→4, 1→5 and 2→6, and any other position gets 7;
                // tapping the fourth item (position 3) sends style 7.
                if (position == 0){
                    bundle.putInt("style",4);
                }else if (position == 1){
                    bundle.putInt("style",5);
                }else if (position == 2){
                    bundle.putInt("style",6);
                }else{
                    bundle.putInt("style",7);
                }
                bundle.putParcelable("sceneInfo",sceneInfos.get(position));
                ActivityUtils.startActivity(bundle, SceneSettingActivity.class);
            }
        });

    }

    /**
     * Clearing first keeps the list at exactly four entries if initView runs again, in the fixed
     * order the tap mapping relies on.
     */
    private void initdata() {
        sceneInfos.clear();
        MultiScene sceneInfo=new MultiScene();
        sceneInfo.setName(getString(R.string.home_tip110));
        sceneInfos.add(sceneInfo);
        MultiScene sceneInfo1=new MultiScene();
        sceneInfo1.setName(getString(R.string.home_tip111));
        sceneInfos.add(sceneInfo1);
        MultiScene sceneInfo2=new MultiScene();
        sceneInfo2.setName(getString(R.string.home_tip114));
        sceneInfos.add(sceneInfo2);
        MultiScene sceneInfo3=new MultiScene();
        sceneInfo3.setName(getString(R.string.home_tip116));
        sceneInfos.add(sceneInfo3);
    }

    @Override
    public void sceneImagesCallBack(DataResponse dataResponse) {
        switch (dataResponse.getErrorCode()){
            case 0:{
                List<SceneImage> sceneImages = (List<SceneImage>) dataResponse.getData();
                // Each image at index i goes to entry i; with five images the fifth is ignored.
                // With fewer than four images no icons are set, but the adapter is still
                // refreshed.
                if (sceneImages.size() >= 4){
                    for (int i = 0; i<sceneInfos.size();i++){
                        sceneInfos.get(i).setIcon(sceneImages.get(i).getImagePath());
                    }
                }
                adapter.setNewData(sceneInfos);
            }
            break;
            case 1302:
            case 1304:
                CommonUtil.exitApp(dataResponse.getErrorCode(), CodeLine.getCaller());
                break;
            // The refresh callback below repeats sceneImages() once the new token is saved.
            case 1303:
                mPresenter.refreshToken();
                break;
            // Any other nonzero code is shown as a short toast with the message looked up for that
            // code.
            default:
                ToastUtils.showShort(MessageUtil.geterrormessage(dataResponse.getErrorCode()));
                break;
        }
    }



    /**
     * On success the new token is saved under "accessToken", the key RecommendPresenter reads, so
     * the repeated request uses it. Code 1305 closes the app, and any other code is ignored.
     */
    @Override
    public void refreshTokenCallBack(DataResponse dataResponse) {
        switch (dataResponse.getErrorCode()) {
            case 0: {
                Map result = (Map) dataResponse.getData();
                String accessToken = (String) result.get("accessToken");
                SPUtils.getInstance().put("accessToken", accessToken);
                mPresenter.sceneImages();
            }
            break;
            case 1305:
                CommonUtil.exitApp(dataResponse.getErrorCode(), CodeLine.getCaller());
                break;
        }
    }



}
