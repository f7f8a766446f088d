/*
 * Backs a screen where the user names a saved camera position while its snapshot is shown.
 * initView reads a DevicesBean from the intent extras. A network executor thread then walks that
 * device's position-photo folder, named after its serial number, and collects image paths.
 * searchImgPaths posts back to the UI thread to show the first image found. Save checks the typed
 * name, posts it over EventBus and closes the screen, while back only closes it. onDestroy passes
 * the folder File stored by the background task to FileUtils.deleteFile.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.camera.fragment.cameraLive.collectPosition;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.belrania.lhzj.R;
import cc.belrania.lhzj.base.BaseActivity;
import cc.belrania.lhzj.eventbus.EventMessage;
import cc.belrania.lhzj.ui.custom.ClearEditText;
import cc.belrania.lhzj.utils.AppExecutors;
import cc.belrania.lhzj.utils.Constant;
import cc.belrania.lhzj.utils.CustomCoinNameFilter;
import cc.belrania.lhzj.utils.FileUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.mn.bean.restfull.DevicesBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CollectPositionActivity extends BaseActivity {


    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right)
    ImageView right;
    @BindView(R.id.rightText)
    TextView rightText;
    @BindView(R.id.nicheng)
    ClearEditText nicheng;
    @BindView(R.id.img)
    ImageView img;

    /**
     * Set on the background thread to the device's photo folder and read in onDestroy.
     */
    private File photoFile = null;
    /**
     * Shared by the background walk and the UI runnable; only the first entry is ever displayed.
     */
    private List<String> imagePaths = new ArrayList<>();
    /**
     * Matched by case-sensitive substring anywhere in the path, so a file named a.PNG does not
     * match.
     */
    private static String[] imageFormatSet = new String[]{"jpg", "png", "gif"};
    private DevicesBean devicesBean = null;

    @Override
    protected void initInjector() {

    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_collect_position;
    }

    @Override
    protected void initView(Bundle bundle) {
        // Without extras devicesBean stays null, and the background task below calls getSn on it.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            devicesBean = (DevicesBean) extras.getSerializable("devicesBean");
        }
        title.setText(R.string.device_add_tip511);
        right.setVisibility(View.GONE);
        rightText.setVisibility(View.VISIBLE);
        rightText.setText(R.string.persondetail_save);
        nicheng.setFilters(new InputFilter[]{new CustomCoinNameFilter(40)});
        // The folder walk runs off the main thread; its result reaches the view through
        // runOnUiThread.
        AppExecutors.getInstance().networkIO().execute(new Runnable() {
            @Override
            public void run() {
                // The folder path is Constant.PHOTOPOSITIONPATH, then the serial number, then a
                // trailing slash.
                photoFile = new File(Constant.PHOTOPOSITIONPATH+devicesBean.getSn()+"/");
                searchImgPaths(Constant.PHOTOPOSITIONPATH+devicesBean.getSn()+"/");//图片所在文件夹
            }
        });

    }

    /** 遍历图片所在文件夹，取图片到List中 **/
    private void searchImgPaths(String originalPath) {
        File file = new File(originalPath);
        // listFiles returns null for a missing or unreadable folder, so the loop throws
        // NullPointerException, which is caught here and leaves imagePaths unchanged.
        try{
            File[] files = file.listFiles();
            for (File currentFile : files) {
                if (currentFile.isDirectory()) {
                    // Recursion goes depth-first, so path order follows the unspecified order of
                    // listFiles at each level.
                    searchImgPaths(currentFile.getAbsolutePath());
                } else {
                    String path = currentFile.getPath();
                    if (isImageFile(path)) {
                        imagePaths.add(path);
                    }
                }

            }
        }catch (Exception e){
            e.printStackTrace();
        }
        // Every recursive call posts this runnable, and each one loads whatever path is first in
        // the shared list at that moment.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // With no images found, the image view keeps its layout default.
                if(imagePaths.size()!=0){
                    Glide.with(CollectPositionActivity.this).load(imagePaths.get(0)).into(img);
                }
            }
        });
    }

    /**
     * 判断当前路径是否是图片文件
     */
    private static boolean isImageFile(String path) {
        // For example, /x/pos.png returns true on the "png" entry.
        for (String type : imageFormatSet) {
            if (path.contains(type)) {
                return true;
            }
        }
        return false;
    }


    @OnClick({R.id.back, R.id.rightText})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.rightText:
                // The name is trimmed, so input of only spaces counts as empty, shows the toast
                // and keeps the screen open.
                String nicheng1 = nicheng.getText().toString().trim();
                if (TextUtils.isEmpty(nicheng1)) {
                    ToastUtils.showShort(R.string.device_add_tip55);
                    return;
                }
                // Only the event code 1089 and the name go to subscribers; no image path or device
                // is attached.
                EventMessage eventMessage = new EventMessage(1089,nicheng1);
                EventBus.getDefault().post(eventMessage);
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Runs before super.onDestroy.
        FileUtils.deleteFile(photoFile);
        super.onDestroy();
    }
}
