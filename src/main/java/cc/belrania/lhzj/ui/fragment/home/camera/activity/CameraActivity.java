/*
 * Shows a black-themed screen with a white title, a white back arrow and a timestamp. The base
 * activity inflates the layout named by getLayoutId and then calls initView to style the views.
 * The only interaction is the back button, which closes the screen.
 */
package cc.belrania.lhzj.ui.fragment.home.camera.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.belrania.lhzj.R;
import cc.belrania.lhzj.base.BaseActivity;
import cc.belrania.lhzj.utils.StatusBarUtils;

import com.blankj.utilcode.util.TimeUtils;

import java.util.Date;

public class CameraActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.currentTime)
    TextView currentTime;
    @BindView(R.id.topView)
    ViewGroup topView;
    @BindView(R.id.right)
    ImageView right;

    @Override
    protected void initView(Bundle savedInstanceState) {
        StatusBarUtils.setColor(this, getResources().getColor(android.R.color.black));
        // INVISIBLE rather than GONE keeps the right icon's space in the layout, so the title bar
        // does not shift.
        right.setVisibility(View.INVISIBLE);
        title.setText(R.string.home_tip87);
        title.setTextColor(Color.WHITE);
        back.setImageResource(R.drawable.titleback_white);
        // The time is read once here and never refreshed, so it shows when the screen opened, in
        // TimeUtils' default pattern.
        Date date = new Date();
        currentTime.setText(TimeUtils.date2String(date));
        topView.setBackgroundColor(Color.BLACK);
    }

    @Override
    protected void initInjector() {

    }

    @OnClick({R.id.back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_camera;
    }
}
