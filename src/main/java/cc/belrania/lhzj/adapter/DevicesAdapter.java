/*
 * Feeds a view pager with one fragment page per room, titled by the room name. FragmentFactory
 * builds each page from its room plus the scene, linkage, gateway, device and deployment values
 * given at construction, which are the same for every page. setData swaps in a new room list and
 * refreshes the pager.
 */
package cc.belrania.lhzj.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import cc.belrania.lhzj.bean.DeviceItem;
import cc.belrania.lhzj.bean.MultiSceneDetail;
import cc.belrania.lhzj.bean.RoomInfo;
import cc.belrania.lhzj.bean.SceneDetail;
import cc.belrania.lhzj.utils.FragmentFactory;
import cc.belrania.lhzj.utils.FragmentStatePagerAdapterCompat;

import java.util.ArrayList;
import java.util.List;

public class DevicesAdapter extends FragmentStatePagerAdapterCompat {
    /**
     * Source of all pages; the count, titles and fragments are read straight from it by index.
     */
    private List<RoomInfo> list = new ArrayList<>();
    private int type = -1;
    private SceneDetail sceneDetail;
    private long[] deployDetailIds = null;
    private ArrayList<MultiSceneDetail> sceneDetails;
    private String gateWayMac;
    private DeviceItem deviceItem;
    private FragmentFactory fragmentFactory = new FragmentFactory();

    public DevicesAdapter(FragmentManager fm, List<RoomInfo> list, int type, SceneDetail sceneDetail, ArrayList<MultiSceneDetail> sceneDetails, String gateWayMac, DeviceItem deviceItem, long[] deployDetailIds) {
        super(fm);
        this.list = list;
        this.type = type;
        this.sceneDetail = sceneDetail;
        this.sceneDetails = sceneDetails;
        this.gateWayMac = gateWayMac;
        this.deviceItem = deviceItem;
        this.deployDetailIds = deployDetailIds;
    }

    public void setData(List<RoomInfo> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        // Called when the pager needs a fragment for a page; only the room differs between pages,
        // and every other argument is the constructor's value.
        return fragmentFactory.creatProjectFragment(list.get(position), type, sceneDetail, sceneDetails, gateWayMac, deviceItem, deployDetailIds);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return list.get(position).getName();
    }

    // Forces all pages to be recreated on notifyDataSetChanged
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }


}
