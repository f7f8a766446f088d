package cc.belrania.lhzj.utils;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import cc.belrania.lhzj.bean.DeviceItem;
import cc.belrania.lhzj.bean.MultiSceneDetail;
import cc.belrania.lhzj.bean.RoomInfo;
import cc.belrania.lhzj.bean.SceneDetail;
import cc.belrania.lhzj.ui.fragment.device.DevicesPageFragment;
import cc.belrania.lhzj.ui.fragment.home.homeDetail.deployment.DeploymentFragment;
import cc.belrania.lhzj.ui.fragment.home.homeDetail.recommend.RecommendFragment;
import cc.belrania.lhzj.ui.fragment.home.homeDetail.smart.SmartFragment;

import java.util.ArrayList;

/**
 * Builds the pages of the home tabs (recommend, smart, deploy) and of the device tab, one
 * DevicesPageFragment per room. Each call makes a new fragment.
 */
public class FragmentFactory {

    public static Fragment creatRecommendFragment() {
        return RecommendFragment.newInstance();
    }

    public static Fragment createSmartFragment() {
        return SmartFragment.newInstance();
    }

    public static Fragment createDeployFragment() {
        return DeploymentFragment.newInstance();
    }

    /**
     * A room's device page, with the arguments under the keys DevicesPageFragment.initView reads.
     */
    public Fragment creatProjectFragment(RoomInfo roomInfo, int type, SceneDetail sceneDetail, ArrayList<MultiSceneDetail> sceneDetails,
                                         String gateWayMac, DeviceItem deviceItem, long[] deployDetailIds) {
        DevicesPageFragment fragment = DevicesPageFragment.newInstance();
        Bundle bundle = fragment.getArguments();
        bundle.putParcelable("roomInfo", roomInfo);
        bundle.putInt("type", type);
        bundle.putParcelable("sceneDetail", sceneDetail);
        bundle.putParcelableArrayList("sceneDetails", sceneDetails);
        bundle.putString("gateWayMac", gateWayMac);
        bundle.putParcelable("deviceItem", deviceItem);
        bundle.putLongArray("deployDetailIds", deployDetailIds);
        return fragment;
    }
}
