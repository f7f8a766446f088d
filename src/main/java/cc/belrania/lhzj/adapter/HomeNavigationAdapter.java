/*
 * Binds family rows: the family name, a circle-cropped icon, and the account of the member found
 * in the local member table by family id and creator. One row's name is drawn in color6 and the
 * rest in black. The highlighted row is either the position picked through setPosition or, while
 * nothing is picked, the family whose id equals the application's current family id.
 */
package cc.belrania.lhzj.adapter;

import android.graphics.Color;
import android.widget.ImageView;

import cc.belrania.lhzj.MyApplication;
import cc.belrania.lhzj.R;
import cc.belrania.lhzj.bean.FamilyInfo;
import cc.belrania.lhzj.bean.MemberInfo;
import cc.belrania.lhzj.dao.MemberInfoDao;
import cc.belrania.lhzj.utils.Constant;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 家庭列表 适配器
 */
public class HomeNavigationAdapter extends BaseQuickAdapter<FamilyInfo, BaseViewHolder> {

    private int position;
    /**
     * -1 means no row has been picked, so the highlight follows the current family id.
     */
    private int value=-1;
    /**
     * The circle crop comes from this transform; the constructor then adds the placeholder and
     * error image to the same options.
     */
    private RequestOptions requestOptions= RequestOptions.bitmapTransform(new CircleCrop());
    private MemberInfoDao memberInfoDao;
    private String name;

    public HomeNavigationAdapter(int layoutResId){
        super(layoutResId);
        requestOptions.placeholder(R.drawable.family_default);
        requestOptions.error(R.drawable.family_default);
        memberInfoDao = new MemberInfoDao(MyApplication.getAppContext());
    }

    /**
     * Takes a layout position. All rows are redrawn, so the row highlighted before turns black.
     * For example, setPosition(2) highlights row 2, and the current family loses its highlight
     * unless it sits at row 2.
     */
    public void setPosition(int value){
        this.value=value;
        notifyDataSetChanged();

    }

    @Override
    protected void convert(BaseViewHolder helper, FamilyInfo item) {
        // The holder's layout position is stored in the field and compared with the picked value.
        position = helper.getLayoutPosition();

        if(position == value){
            helper.setTextColor(R.id.familyName, MyApplication.getInstance().getResources().getColor(R.color.color6));

        }else if(item.getId()==MyApplication.getInstance().getFamilyId() && value==-1){
            helper.setTextColor(R.id.familyName, MyApplication.getInstance().getResources().getColor(R.color.color6));
        }else{
            helper.setTextColor(R.id.familyName, Color.BLACK);
        }

        helper.setText(R.id.familyName,item.getName());
        Glide.with(mContext).load(Constant.IMAGE_HOST+item.getIcon())
                .apply(requestOptions)
                .into((ImageView) helper.getView(R.id.img));

        // The member is looked up by the family id as text plus the creator. If none is found, the
        // tip is cleared.
        MemberInfo memberInfo = memberInfoDao.queryMemberInfo(item.getId() + "", item.getCreator());
        if(memberInfo !=null){
            helper.setText(R.id.tip,memberInfo.getAccount());
        }else{
            helper.setText(R.id.tip,"");
        }
    }
}
