/*
 * Lets the user pick a country area code from a hot list or a full list ordered by
 * PinyinQComparator, then posts the pick on EventBus and closes. initView reads the caller's type
 * and starts the fetch; areaCodeCallBack fills the lists and only then calls initLayout, which
 * wires the adapters, the letter SideBar and the search box. Searching filters a copy of
 * mContactList by Chinese abbreviation and rebuilds the SideBar letters from the visible entries.
 */
package cc.belrania.lhzj.ui.activity.areacode;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.belrania.lhzj.R;
import cc.belrania.lhzj.adapter.AreaCodeListAdapter;
import cc.belrania.lhzj.base.BaseActivity;
import cc.belrania.lhzj.bean.AreaCode;
import cc.belrania.lhzj.bean.DataResponse;
import cc.belrania.lhzj.eventbus.EventMessage;
import cc.belrania.lhzj.ui.custom.SideBar;
import cc.belrania.lhzj.utils.CharacterParser;
import cc.belrania.lhzj.utils.MessageUtil;
import cc.belrania.lhzj.utils.PinyinQComparator;

import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ChooseAreaCodeActivity extends BaseActivity<AreaCodePresenter> implements AreaContract.View {


    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.hotList)
    ListView hotList;
    @BindView(R.id.lv_list)
    ListView lv_list;
    @BindView(R.id.sideBar)
    SideBar sideBar;
    @BindView(R.id.areaname)
    EditText areaname;
    private ListAdapter adapter;
    @BindView(R.id.right)
    ImageView right;

    private List<AreaCode> mContactList = new ArrayList<>();//总区号List
    private List<AreaCode> searchList = new ArrayList<>();//查询以后的list
    private List<AreaCode> relist = new ArrayList<>();//热门区号List
    private List<AreaCode> alist = new ArrayList<>();//全部区号List
    private AreaCodeListAdapter mAdapter;
    /**
     * Distinct first letters of the entries currently shown, copied into the static SideBar.b
     * after each rebuild.
     */
    public List<String> zimus = new ArrayList<>();//快速索引 所有取到首字母
    private CharacterParser characterParser;
    /**
     * Caller's mode from the intent extras; 1 makes both lists post event 1001, any other value
     * posts 1006 from the hot list and 1007 from the full list.
     */
    private int type;
    /**
     * Rows for the hot list's SimpleAdapter, one map per hot entry, keyed chAbbr and areaCode to
     * match the from array in initLayout.
     */
    private List<Map<String, String>> list = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_area;
    }


    @Override
    protected void initInjector() {
        mActivityComponent.inject(this);
    }


    @Override
    protected void initView(Bundle savedInstanceState) {

        Bundle bundle = this.getIntent().getExtras();
        type = bundle.getInt("type");

        title.setText(R.string.login_area);

        characterParser = CharacterParser.getInstance();

        right.setVisibility(View.INVISIBLE);

        // The lists stay empty and unwired until areaCodeCallBack runs initLayout after a
        // successful response.
        mPresenter.getAreaCode();

    }

    private void initLayout() {
        adapter = new SimpleAdapter(this, list, R.layout.item_areacode_sec,
                new String[]{"chAbbr", "areaCode"}, new int[]{R.id.sim_chAbbr, R.id.sim_areaCode});
        hotList.setAdapter(adapter);
        hotList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Hot list rows were built from relist in the same order, so the row position
                // indexes relist directly.
                AreaCode areaCode = relist.get(position);
                if (type == 1) {
                    EventBus.getDefault().post(new EventMessage(1001, areaCode));
                } else {
                    EventBus.getDefault().post(new EventMessage(1006, areaCode));
                }
                finish();
            }
        });

        mAdapter = new AreaCodeListAdapter(this, mContactList);
        lv_list.setAdapter(mAdapter);


        lv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Read from the adapter, not mContactList, because while searching the adapter
                // shows searchList and positions differ.
                AreaCode areaCode = (AreaCode) mAdapter.getItem(i);
                if (type == 1) {
                    EventBus.getDefault().post(new EventMessage(1001, areaCode));
                } else {
                    EventBus.getDefault().post(new EventMessage(1007, areaCode));
                }
                finish();
            }
        });
        setSideBar(mContactList);

        // SideBar.b is a static list read by the SideBar, so it is cleared and refilled from
        // zimus, then invalidate redraws the letters.
        SideBar.b.clear();
        SideBar.b.addAll(zimus);
        sideBar.invalidate();

        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

            @Override
            public void onTouchingLetterChanged(String s) {
                char word = s.charAt(0);
                // getPositionForSection gives -1 when no shown entry has the touched letter; the
                // list then stays where it is.
                int position = mAdapter.getPositionForSection(word);
                if (position != -1) { // 如果右侧字母索引表有列表中存在的字母
                    lv_list.setSelection(position);
                }
            }
        });


        areaname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Trimmed, so a field holding only spaces counts as empty and restores the full
                // list and the hot list.
                String trim = areaname.getText().toString().trim();

                if (TextUtils.isEmpty(trim)) {
                    mAdapter.setData(mContactList);
                    hotList.setVisibility(View.VISIBLE);
                    setSideBar(mContactList);
                } else {
                    searchList.clear();
                    // The filter works on a copy, leaving mContactList intact for the empty-query
                    // restore.
                    searchList.addAll(mContactList);
                    Iterator<AreaCode> areaCodeIterator = searchList.iterator();
                    while (areaCodeIterator.hasNext()) {
                        AreaCode next = areaCodeIterator.next();
                        String chAbbr = next.getmChAbbr();
                        // A plain substring test on the Chinese abbreviation; typing 国 keeps 中国
                        // and 美国 and removes entries without that character.
                        if (!TextUtils.isEmpty(trim) && !chAbbr.contains(trim)) {
                            areaCodeIterator.remove();
                        }
                    }
                    mAdapter.setData(searchList);
                    hotList.setVisibility(View.GONE);
                    setSideBar(searchList);
                }
                SideBar.b.clear();
                SideBar.b.addAll(zimus);
                sideBar.invalidate();

            }
        });
    }

    /**
     * Keeps each letter once, in list order; entries lettered A, A, B, C give A, B, C.
     */
    private void setSideBar(List<AreaCode> mlist) {
        zimus.clear();
        for (int i = 0; i < mlist.size(); i++) {
            AreaCode contact = mlist.get(i);
            if (!zimus.contains(contact.getQuanpin()))
                zimus.add(contact.getQuanpin());
        }
    }


    @Override
    public void areaCodeCallBack(DataResponse dataResponse) {
        int errorCode = dataResponse.getErrorCode();
        if (errorCode == 0) {

            // Hot entries come from getHotCountries and the full list from getAllCountries, both
            // cast from the raw response.
            relist = (List) dataResponse.getHotCountries();
            for (int i = 0; i < relist.size(); i++) {
                Map<String, String> map = new HashMap<>();
                map.put("chAbbr", relist.get(i).getmChAbbr());
                map.put("areaCode", relist.get(i).getmAreaCode());
                list.add(map);
            }

            alist = (List) dataResponse.getAllCountries();

            try {
                for (int i = 0; i < alist.size(); i++) {
                    AreaCode contact = alist.get(i);
                    String chAbbr = contact.getmChAbbr();
                    // The index letter is the upper-cased first character of the pinyin from
                    // CharacterParser; an exception ends the loop, leaving later entries without a
                    // letter, but sorting and display still go ahead.
                    String selling = characterParser.getSelling(chAbbr);
                    String upperCase = selling.substring(0, 1).toUpperCase();
                    contact.setQuanpin(upperCase);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            Collections.sort(alist, new PinyinQComparator());

            // mContactList is the master copy that the full list shows, search filters and the
            // empty query restores.
            mContactList.addAll(alist);

            initLayout();
        } else {
            // Non-zero codes show a toast text from MessageUtil and leave the screen without
            // lists.
            ToastUtils.showShort(MessageUtil.geterrormessage(errorCode));
        }
    }

    @OnClick(R.id.back)
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

}
