/*
 * Plays a single camera video whose location arrives as the "path" intent extra. initView sets the
 * title and hides the right icon. It then loads that same path through Glide as the controller's
 * cover image and hands it to a NiceVideoPlayer using the IJK player type. Playback is tied to the
 * activity: onStop releases the player through NiceVideoPlayerManager, and back presses go to the
 * manager first.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.camera.cameraPreview.cameraPreviewPlay;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.belrania.lhzj.R;
import cc.belrania.lhzj.base.BaseActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;
import com.xiao.nicevideoplayer.TxVideoPlayerController;

public class CameraPreviewPlayActivity extends BaseActivity {


    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right)
    ImageView right;
    @BindView(R.id.nice_video_player)
    NiceVideoPlayer mNiceVideoPlayer;

    private String path;
    private RequestOptions requestOptions;
    private TxVideoPlayerController controller;

    @Override
    protected void initView(Bundle savedInstanceState) {
        Bundle extras = getIntent().getExtras();
        path = extras.getString("path");
        title.setText(R.string.device_add_tip507);
        right.setVisibility(View.INVISIBLE);
        requestOptions = new RequestOptions();
        // Placeholder and error both use default_icon, so a failed or pending thumbnail load still
        // shows an image.
        requestOptions.placeholder(R.drawable.default_icon).error(R.drawable.default_icon);
        mNiceVideoPlayer.setPlayerType(NiceVideoPlayer.TYPE_IJK);
        controller = new TxVideoPlayerController(this);

        Glide.with(this).load(path).apply(requestOptions).into(controller.imageView());
        controller.setTitle("");
        controller.setLenght(27000);
        mNiceVideoPlayer.setController(controller);
        mNiceVideoPlayer.setUp(path,null);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_camera_preview_play;
    }

    @Override
    protected void initInjector() {

    }


    @OnClick(R.id.back)
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back:
                finish();
                break;
        }
    }


    @Override
    protected void onStop() {
        super.onStop();
        // Releases the shared player whenever the activity stops, so playback does not continue
        // while the screen is not visible.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }

    @Override
    public void onBackPressed() {
        // When the manager reports that it consumed the back press, the activity stays open.
        if (NiceVideoPlayerManager.instance().onBackPressd()) return;
        super.onBackPressed();
    }


}
