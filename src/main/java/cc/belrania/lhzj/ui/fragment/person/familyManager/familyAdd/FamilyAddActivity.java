/*
 * The done button checks the name and sends it, with the checked room names, through the
 * presenter. On success addFamilyCallBack writes the returned family for the current user, starts
 * the family sync on a network thread and closes the screen. familyName and rooms live in fields
 * so that refreshTokenCallBack can resend exactly the same request once a new token is saved.
 * Other error codes go either to CommonUtil.exitApp or to a toast.
 */
package cc.belrania.lhzj.ui.fragment.person.familyManager.familyAdd;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.belrania.lhzj.MyApplication;
import cc.belrania.lhzj.R;
import cc.belrania.lhzj.adapter.FamilyAddAdapter;
import cc.belrania.lhzj.base.BaseActivity;
import cc.belrania.lhzj.bean.DataResponse;
import cc.belrania.lhzj.bean.FamilyInfo;
import cc.belrania.lhzj.common.CommonDateUtil;
import cc.belrania.lhzj.core.GatewayDeviceSynManage;
import cc.belrania.lhzj.dao.FamilyInfoDao;
import cc.belrania.lhzj.dao.MemberInfoDao;
import cc.belrania.lhzj.dao.RoomInfoDao;
import cc.belrania.lhzj.utils.AppExecutors;
import cc.belrania.lhzj.utils.CodeLine;
import cc.belrania.lhzj.utils.CommonUtil;
import cc.belrania.lhzj.utils.CustomCoinNameFilter;
import cc.belrania.lhzj.utils.MessageUtil;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.Map;

import javax.inject.Inject;

/**
 * 创建家庭: a name and the rooms picked from the default room names. The new family is stored
 * locally at once; its rooms and members come with the family sync that follows.
 */
public class FamilyAddActivity extends BaseActivity<FamilyAddPresenter> implements FamilyAddContract.View {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right)
    ImageView right;
    @BindView(R.id.rightText)
    TextView rightText;
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    /**
     * Non-private so that the generated injector in this package can assign it directly.
     */
    @Inject
    public FamilyInfoDao familyInfoDao;
    @Inject
    public RoomInfoDao roomInfoDao;
    @Inject
    public MemberInfoDao memberInfoDao;

    private FamilyAddAdapter adapter;
    /**
     * Kept for the retry after a token refresh.
     */
    private String familyName;
    private ArrayList<String> rooms;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_family_add;
    }

    @Override
    protected void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        title.setText(R.string.fam_family_add);
        right.setVisibility(View.GONE);
        rightText.setVisibility(View.VISIBLE);
        rightText.setText(R.string.register_done);
        // The filter runs on each edit of the name; the text is trimmed only when it is submitted.
        name.setFilters(new InputFilter[]{new CustomCoinNameFilter(52)});
        // Family type 2 offers all ten default room names.
        adapter = new FamilyAddAdapter(R.layout.item_family_add, CommonDateUtil.getRoomName(this, 2));
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Flips the tapped row's checked state, which the adapter holds, and redraws only
                // that row.
                adapter.setItemChecked(position, !adapter.isItemChecked(position));
                adapter.notifyItemChanged(position);
            }
        });
    }

    @OnClick({R.id.back, R.id.rightText})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.rightText:
                // Leading and trailing spaces are removed, so a name made only of spaces counts as
                // empty.
                familyName = name.getText().toString().trim();
                if (TextUtils.isEmpty(familyName)) {
                    ToastUtils.showShort(R.string.family_nameerror);
                    return;
                }
                rooms = adapter.getSelectedItem();
                mPresenter.addFamily(familyName, rooms);
                break;
            default:
                break;
        }
    }

    @Override
    public void addFamilyCallBack(DataResponse<FamilyInfo> dataResponse) {
        int code = dataResponse.getErrorCode();
        if (code == 0) {
            // A success with no data skips the local write but still syncs and closes.
            if (dataResponse.getData() != null) {
                // Writes the returned family with the current user's id taken from the application
                // instance.
                familyInfoDao.updateFamilyInfo(dataResponse.getData(), MyApplication.getInstance().getU_id());
            }
            // The family sync brings the rooms and members and tells the home page (1063).
            AppExecutors.getInstance().networkIO().execute(new Runnable() {
                @Override
                public void run() {
                    // Runs on the network executor, so the finish() below does not wait for the
                    // sync.
                    GatewayDeviceSynManage.getInstance().beginDeviceSync("FMLST", 0L, null, null);
                }
            });
            finish();
        } else if (code == 1303) {
            mPresenter.refreshToken();
        } else if (code == 1302 || code == 1304) {
            CommonUtil.exitApp(code, CodeLine.getCaller());
        } else {
            // Any other code shows its message from MessageUtil.
            ToastUtils.showShort(MessageUtil.geterrormessage(code));
        }
    }

    @Override
    public void refreshTokenCallBack(DataResponse dataResponse) {
        // A failed refresh does nothing further, and the screen stays open with the entered
        // values.
        if (dataResponse.getErrorCode() == 0) {
            // Unchecked cast: the raw response's data is taken as a string map that holds the new
            // accessToken.
            Map<String, String> map = (Map<String, String>) dataResponse.getData();
            // Saved under the same accessToken key that the other presenters read from
            // preferences.
            SPUtils.getInstance().put("accessToken", map.get("accessToken"));
            mPresenter.addFamily(familyName, rooms);
        }
    }
}
