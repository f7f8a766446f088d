/*
 * Shows a camera's saved favorite positions in a three-column grid and lets the user either move
 * the player to one or switch to an edit mode to select and delete several. The point list arrives
 * in an event bus message and is handed to the adapter, while the edit icon and the hide,
 * select-all and delete controls in the hosting activity's layout switch modes and act on the
 * adapter's per-index selection map. The edit icon's tag ("show" or "hidden") decides what an item
 * tap does. The choose control's tag ("0" or "1") records whether its next press selects all or
 * clears all. Deletions go to the player control one point at a time.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.camera.fragment.cameraPosition;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import cc.belrania.lhzj.R;
import cc.belrania.lhzj.adapter.CameraPositionAdapter;
import cc.belrania.lhzj.base.BaseFragment;
import cc.belrania.lhzj.di.scope.BindEventBus;
import cc.belrania.lhzj.eventbus.EventMessage;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.mn.bean.restfull.FavoritePointBean;
import com.mn.player.MNPlayControl;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 相机位置
 */
@BindEventBus
public class CameraPositionFragment extends BaseFragment {

    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.layout)
    RelativeLayout layout;
    private CameraPositionAdapter adapter;
    private MNPlayControl mnPlayControl;
    /**
     * Favorite points currently shown, indexed in step with the adapter's selection map; the whole
     * list is replaced when a code 1087 event arrives.
     */
    private List<FavoritePointBean> list = new ArrayList<>();
    private LinearLayout linearLayout;
    private BottomNavigationView bottomnavigation;
    private TextView hidden;
    private TextView delete;
    private TextView choose;
    /**
     * Scratch list rebuilt from the selected entries on every delete press.
     */
    private List<FavoritePointBean> delteList = new ArrayList<>();
    @BindView(R.id.edit)
    ImageView edit;

    public static CameraPositionFragment newInstance() {
        // The arguments bundle is empty; the fragment takes no parameters and gets its data from
        // the event bus.
        Bundle args = new Bundle();
        CameraPositionFragment fragment = new CameraPositionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_camera_position;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initView(View view) {
        // These views are looked up in the hosting activity, not in this fragment's layout, so the
        // activity layout must already contain them when initView runs.
        mnPlayControl = getActivity().findViewById(R.id.mn_play_control);
        linearLayout = getActivity().findViewById(R.id.linearLayout);
        bottomnavigation = getActivity().findViewById(R.id.bottomnavigation);
        hidden = getActivity().findViewById(R.id.hidden);
        hidden.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hide leaves edit mode: item taps move the camera again, the bottom navigation
                // and this fragment's header return, and setData with false clears every
                // selection.
                edit.setTag("show");
                linearLayout.setVisibility(View.GONE);
                bottomnavigation.setVisibility(View.VISIBLE);
                layout.setVisibility(View.VISIBLE);
                adapter.setIsShow(false);
                choose.setTag("0");
                adapter.setData(list, false);
                Drawable drawable = getActivity().getDrawable(R.drawable.check);
                choose.setText(R.string.device_add_tip316);
                // setCompoundDrawables draws with the drawable's own bounds, so they are set to
                // its minimum size first or the icon would not appear.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                choose.setCompoundDrawables(null, drawable, null, null);
            }
        });
        delete = getActivity().findViewById(R.id.delete);
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Entry i of the list counts as selected when the adapter's map holds true for i.
                delteList.clear();
                Map<Integer, Boolean> maps = adapter.getMap();
                for (int i = 0; i < list.size(); i++) {
                    if (maps.get(i)) {
                        delteList.add(list.get(i));
                    }
                }
                // Each selected point is deleted by its own player call using its id and position
                // id, and this handler leaves the shown list unchanged; with nothing selected, a
                // short toast is shown instead.
                if (delteList.size() != 0) {
                    for (int i = 0; i < delteList.size(); i++) {
                        FavoritePointBean favoritePointBean = delteList.get(i);
                        mnPlayControl.delFavoritePoint(favoritePointBean.getId(), favoritePointBean.getPostion_id());
                    }
                } else {
                    ToastUtils.showShort(R.string.device_add_tip513);
                }
            }
        });


        choose = getActivity().findViewById(R.id.choose);
        choose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Drawable drawable;
                // Tag "0" means the next press selects all, so setData with true marks every entry
                // and the label switches to the clear-all text; tag "1" does the reverse.
                if (choose.getTag().equals("0")) {
                    choose.setTag("1");
                    adapter.setData(list, true);
                    drawable = getActivity().getDrawable(R.drawable.uncheck);
                    choose.setText(R.string.device_add_tip317);
                } else {
                    choose.setTag("0");
                    adapter.setData(list, false);
                    drawable = getActivity().getDrawable(R.drawable.check);
                    choose.setText(R.string.device_add_tip316);
                }
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                choose.setCompoundDrawables(null, drawable, null, null);
            }
        });
        // The adapter starts on the same list object as the field.
        adapter = new CameraPositionAdapter(R.layout.item_camera_position, list);
        // Three columns, scrolling vertically.
        recycler.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        recycler.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Any edit tag other than "show" means edit mode, where a tap changes the
                // selection instead of moving the camera.
                if (!edit.getTag().equals("show")) {
                    CameraPositionFragment.this.adapter.setMap(position);
                    Map<Integer, Boolean> maps = CameraPositionFragment.this.adapter.getMap();
                    // After the tap the choose control is synced: if every index from 0 to size-1
                    // maps to true it takes the clear-all state (tag "1"), otherwise the
                    // select-all state (tag "0"). For example, with 3 points and only indexes 0
                    // and 2 selected, index 1 is false, so the tag becomes "0".
                    boolean b = true;
                    for (int i = 0; i < list.size(); i++) {
                        if (!maps.get(i)) {
                            b = false;
                            break;
                        }
                    }
                    Drawable drawable;
                    if (b) {
                        choose.setTag("1");
                        drawable = getActivity().getDrawable(R.drawable.uncheck);
                        choose.setText(R.string.device_add_tip317);
                    } else {
                        choose.setTag("0");
                        drawable = getActivity().getDrawable(R.drawable.check);
                        choose.setText(R.string.device_add_tip316);
                    }
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    choose.setCompoundDrawables(null, drawable, null, null);
                } else {
                    FavoritePointBean bean = list.get(position);
                    // In normal mode the player is asked to move the camera to the tapped point's
                    // position id.
                    mnPlayControl.gotoFavoritePoint(bean.getPostion_id());
                }
            }
        });

    }

    @OnClick({R.id.edit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.edit:
                // Entering edit mode shows the activity's edit bar, hides the bottom navigation
                // and this fragment's header, and turns on the adapter's show flag.
                edit.setTag("hidden");
                linearLayout.setVisibility(View.VISIBLE);
                bottomnavigation.setVisibility(View.GONE);
                layout.setVisibility(View.GONE);
                adapter.setIsShow(true);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(EventMessage message) {
        // Only code 1087 carries the point list; other codes are ignored. The new list replaces
        // the field, setData with false resets every selection, and setNewData gives the list to
        // the adapter for display.
        if (message.getCode() == 1087) {
            list.clear();
            list = (List<FavoritePointBean>) message.getData();
            adapter.setData(list, false);
            adapter.setNewData(list);
        }
    }
}
