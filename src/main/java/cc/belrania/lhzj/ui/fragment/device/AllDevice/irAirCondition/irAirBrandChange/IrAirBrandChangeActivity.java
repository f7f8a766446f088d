/*
 * Shows the air conditioner brand list for one infrared device so the user can pick a different
 * brand, with a letter side bar and a search box. initView reads the device from the intent,
 * builds the lists and asks the presenter for the brand library. irLibsCallBack replaces the brand
 * list and rebuilds the lists around it. Typing swaps the full list for a filtered one, and
 * picking a brand that has codes opens LearnCodeActivity with the device, the codes and the brand
 * name. The side bar draws its letters from the static SideBar.b, which is recopied from zimus
 * after every change.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.irAirCondition.irAirBrandChange;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.belrania.lhzj.R;
import cc.belrania.lhzj.adapter.IrCodeListAdapter;
import cc.belrania.lhzj.base.BaseActivity;
import cc.belrania.lhzj.bean.Ac_libs;
import cc.belrania.lhzj.bean.DataResponse;
import cc.belrania.lhzj.bean.DeviceItem;
import cc.belrania.lhzj.bean.IrCode;
import cc.belrania.lhzj.bean.IrDevice;
import cc.belrania.lhzj.bean.User;
import cc.belrania.lhzj.ui.custom.SideBar;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.irAirCondition.learnCode.LearnCodeActivity;
import cc.belrania.lhzj.utils.CharacterParser;
import cc.belrania.lhzj.utils.CodeLine;
import cc.belrania.lhzj.utils.CommonUtil;
import cc.belrania.lhzj.utils.MessageUtil;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Describe: 红外空调 品牌列表界面(修改品牌)
 */

public class IrAirBrandChangeActivity extends BaseActivity<IrAirBrandChangePresenter> implements IrAirBrandChangeContract.View {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right)
    ImageView right;
    @BindView(R.id.alist)
    ListView alist;
    @BindView(R.id.sList)
    ListView sList;
    @BindView(R.id.sideBar)
    SideBar sideBar;
    @BindView(R.id.ppname)
    EditText ppname;
    private IrCodeListAdapter irCodeListAdapter;
    private SimpleAdapter simpleAdapter;
    private CharacterParser characterParser;

    //所有品牌排名字母
    public List<String> zimus = new ArrayList<>();
    //所有品牌
    private List<IrCode> list = new ArrayList<>();
    //搜索结果品牌
    private List<IrCode> searchList = new ArrayList<>();
    //搜索结果品牌名称
    private List<Map<String, String>> mapList = new ArrayList<>();

    /**
     * Both parcelables come from the launching intent and are forwarded unchanged to
     * LearnCodeActivity.
     */
    private DeviceItem deviceItem;
    private IrDevice irDevice;

    @Override
    protected void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_air_brand_change;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        //接收 设备信息
        Bundle bundle = getIntent().getExtras();
        deviceItem = bundle.getParcelable("deviceItem");
        irDevice = bundle.getParcelable("irDevice");

        // initLayout must run before the brand request, because irLibsCallBack passes
        // characterParser on to CommonUtil.analyIrCode.
        initLayout();

        initListView();

        // The list starts empty and fills only when irLibsCallBack receives the library.
        mPresenter.irLibs(irDevice.getId());
    }

    /**
     * 布局设置和汉字转拼音初始化
     */
    private void initLayout() {
        title.setText(R.string.device_add_tip648);
        right.setVisibility(View.INVISIBLE);// 右上角图标隐藏
        characterParser = CharacterParser.getInstance();// 汉字转拼音类
    }

    /**
     * 设置ListView
     */
    private void initListView() {

        // The adapter is built over the current list object, which is why irLibsCallBack runs this
        // method again after replacing list.
        irCodeListAdapter = new IrCodeListAdapter(IrAirBrandChangeActivity.this, list);
        alist.setAdapter(irCodeListAdapter);
        alist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                IrCode ircode = list.get(i);
                ArrayList<String> codes = ircode.getXh_list();
                // A brand with no codes cannot be learned, so the user only sees a toast.
                if (null != codes && codes.size() != 0) {
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("deviceItem", deviceItem);
                    bundle.putParcelable("irDevice", irDevice);
                    bundle.putStringArrayList("codes", codes);
                    bundle.putString("ppName", ircode.getPpName());
                    ActivityUtils.startActivity(bundle, LearnCodeActivity.class);
                } else {
                    ToastUtils.showShort(R.string.device_add_tip713);
                }
            }
        });

        //搜索结果列表
        simpleAdapter = new SimpleAdapter(IrAirBrandChangeActivity.this, mapList, R.layout.item_ircode_sec,
                new String[]{"name"}, new int[]{R.id.name});
        sList.setAdapter(simpleAdapter);
        sList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Positions in the search list match searchList indexes, because mapList is
                // rebuilt from searchList in the same order. Here a brand without codes is ignored
                // and no toast is shown.
                IrCode ircode = searchList.get(i);
                ArrayList<String> codes = ircode.getXh_list();
                if (null != codes && codes.size() != 0) {
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("deviceItem", deviceItem);
                    bundle.putParcelable("irDevice", irDevice);
                    bundle.putStringArrayList("codes", codes);
                    bundle.putString("ppName", ircode.getPpName());
                    ActivityUtils.startActivity(bundle, LearnCodeActivity.class);
                }
            }
        });

        //导航侧边滚动条
        setSideBar(list);
        // SideBar.b is a static list, so its contents are replaced with zimus each time and the
        // bar is redrawn.
        SideBar.b.clear();
        SideBar.b.addAll(zimus);
        sideBar.invalidate();
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                //该字母首次出现的位置
                int position = irCodeListAdapter.getPositionForSection(s.charAt(0));
                // getPositionForSection returns -1 when no brand starts with the touched letter,
                // and the list then stays where it is.
                if (position != -1)
                    alist.setSelection(position);
            }
        });
        /**
         * 输入框内容变化时按品牌名称过滤列表
         */
        ppname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String ppNames = ppname.getText().toString().trim();
                // Clearing the box restores the full list in alist and recomputes the side bar
                // letters from it.
                if (TextUtils.isEmpty(ppNames)) {//当输入框为空时，恢复初始状态
                    irCodeListAdapter.setData(list);
                    alist.setVisibility(View.VISIBLE);
                    sList.setVisibility(View.GONE);
                    setSideBar(list);
                } else {//输入框有变化
                    searchList.clear();
                    mapList.clear();
                    searchList.addAll(list);
                    // The filter is a case-sensitive substring match on the brand name. With names
                    // abc and xbz, typing b keeps both, while typing ab keeps only abc.
                    for (Iterator<IrCode> itr = searchList.iterator(); itr.hasNext(); ) {
                        IrCode item = itr.next();
                        String name = item.getName();// 获取品牌名称
                        if (!TextUtils.isEmpty(ppNames) && !name.contains(ppNames)) {
                            itr.remove();//从列表中移除不匹配的品牌
                        }
                    }
                    //更新搜索结果
                    for (int i = 0; i < searchList.size(); i++) {
                        Map<String, String> map = new HashMap<>();
                        map.put("name", searchList.get(i).getName());
                        mapList.add(map);
                    }
                    // The SimpleAdapter holds mapList itself, so the rebuilt rows appear once it
                    // is notified.
                    simpleAdapter.notifyDataSetChanged();
                    sList.setVisibility(View.VISIBLE);
                    alist.setVisibility(View.GONE);
                    setSideBar(searchList);
                }
                // This runs on both branches, so the drawn letters always follow the zimus that
                // was just computed.
                SideBar.b.clear();
                SideBar.b.addAll(zimus);
                sideBar.invalidate();
            }
        });
    }

    /**
     * 收集品牌拼音首字母（去重）用于侧边栏
     *
     * @param codeList
     */
    private void setSideBar(List<IrCode> codeList) {
        // Example: pinyin keys B, A, B give zimus B, A. Duplicates are dropped, and no sorting
        // happens here.
        zimus.clear();
        for (int i = 0; i < codeList.size(); i++) {
            IrCode irCode = codeList.get(i);
            String ch = irCode.getQuanpin();
            if (!zimus.contains(ch)) {
                zimus.add(ch);
            }
        }
    }

    @OnClick({R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    public void irLibsCallBack(DataResponse<User> userDataResponse) {
        int code = userDataResponse.getErrorCode();
        if (userDataResponse.getErrorCode() == 0) {
            User user = userDataResponse.getData();
            if (null != user) {
                try {
                    Ac_libs ac_libs = user.getAc_libs();
                    if (null != ac_libs) {
                        // analyIrCode turns the library into IrCode entries, and its result
                        // replaces list. initListView then rebuilds both adapters and the side bar
                        // for it. Any exception here is only printed, so the previous list stays
                        // on screen.
                        list = CommonUtil.analyIrCode(list, ac_libs, characterParser);
                        initListView();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        } else if (code == 1303) {
            //accessToken过期，利用refresh_token刷新accessToken
            mPresenter.refreshToken();
        } else if (code == 1302 ||
                code == 1304) {
            // Codes 1302 and 1304 are not shown to the user; they go to CommonUtil.exitApp
            // together with the caller location.
            CommonUtil.exitApp(code, CodeLine.getCaller());
        } else {
            //获取错误信息
            ToastUtils.showShort(MessageUtil.geterrormessage(userDataResponse.getErrorCode()));
        }
    }
}
