/*
 * Shows a plain shop page. It sets the title text from a string resource and hides the right and
 * back icons, which share a layout with other screens.
 */
package cc.belrania.lhzj.ui.fragment.home;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cc.belrania.lhzj.R;
import cc.belrania.lhzj.base.BaseFragment;

public class ShoppingFragment extends BaseFragment {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right)
    ImageView right;
    @BindView(R.id.back)
    ImageView back;


    /**
     * Left empty because this fragment has nothing to inject.
     */
    @Override
    protected void initInjector() {

    }


    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
    }

    @Override
    protected void initView(View view) {
        title.setText(R.string.shop_tip2);
        // INVISIBLE keeps the icons' space in the layout, so the title stays in the same position.
        right.setVisibility(View.INVISIBLE);
        back.setVisibility(View.INVISIBLE);

    }

    /**
     * Attaches an empty argument Bundle, so getArguments() returns non-null.
     */
    public static ShoppingFragment newInstance(){
        Bundle args = new Bundle();
        ShoppingFragment fragment = new ShoppingFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shop;
    }
}
