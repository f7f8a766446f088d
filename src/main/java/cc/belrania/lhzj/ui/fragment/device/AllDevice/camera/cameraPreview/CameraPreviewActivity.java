/*
 * Shows one camera's home screen: its name, room, online state and newest preview snapshot. It
 * also shows a filterable list of alarm messages, fetched page by page through the presenter, and
 * a grid of the photos and recordings saved locally for the device. initView reads the DeviceItem
 * and DevicesBean extras, sets the search window, builds the tabs, lists and popups, and starts
 * the first alarm query. onResume rescans the device's media folders on a disk thread and posts
 * each found path back to the UI thread. The push popup reads and writes the motion-detect switch
 * and push config through presenter callbacks that cache what must be resent. EventBus messages
 * update the shown name and room, and the collapsible header (relative) is hidden or restored by
 * the time label, the back key and downward swipes at the top of the list.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.camera.cameraPreview;

import MNSDK.MNOpenSDK;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cc.belrania.lhzj.R;
import cc.belrania.lhzj.adapter.CloudAlarmAdapter;
import cc.belrania.lhzj.adapter.VideoAndPhotoAdapter;
import cc.belrania.lhzj.base.BaseActivity;
import cc.belrania.lhzj.bean.DeviceItem;
import cc.belrania.lhzj.bean.Product;
import cc.belrania.lhzj.bean.RoomInfo;
import cc.belrania.lhzj.bean.camera.AlarmListAllBean;
import cc.belrania.lhzj.bean.camera.AlarmTypeBean;
import cc.belrania.lhzj.bean.camera.BaseResult;
import cc.belrania.lhzj.bean.camera.DevpushConfigBean;
import cc.belrania.lhzj.bean.camera.MotionDetectBean;
import cc.belrania.lhzj.dao.ProductsDao;
import cc.belrania.lhzj.di.scope.BindEventBus;
import cc.belrania.lhzj.eventbus.EventMessage;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.camera.cameraPlay.CameraPlayActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.camera.cameraPlayback.CameraPlaybackActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.camera.cameraPreview.cameraPreviewPlay.CameraPreviewPlayActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.camera.cameraSet.CameraSetActivity;
import cc.belrania.lhzj.utils.AppExecutors;
import cc.belrania.lhzj.utils.Constant;
import cc.belrania.lhzj.utils.MTimerTask;
import cc.belrania.lhzj.utils.camera.LocalVariable;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jelly.mango.ImageSelectListener;
import com.jelly.mango.Mango;
import com.jelly.mango.MultiplexImage;
import com.mn.bean.restfull.AlarmsBean;
import com.mn.bean.restfull.DevicesBean;
import com.mnopenkit.key.Parameter;
import com.mnopenkit.services.ShopWebActivity;
import com.necer.calendar.BaseCalendar;
import com.necer.calendar.MonthCalendar;
import com.necer.enumeration.SelectedModel;
import com.necer.listener.OnCalendarChangedListener;

import java.io.File;
import java.io.FileFilter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.LocalDate;

/**
 * 摄像头功能也
 */
@BindEventBus
public class CameraPreviewActivity extends BaseActivity<CameraPreviewPresenter>
        implements SwipeRefreshLayout.OnRefreshListener, CameraPreviewContract.View, MTimerTask.OnTimerListener {
    /**
     * ButterKnife view bindings. image shows the newest preview snapshot and opens live play when
     * tapped; relative is the collapsible header that several handlers hide and restore.
     */
    @BindView(R.id.image)
    ImageView image;//视频
    @BindView(R.id.roomName)
    TextView roomName;//房间名
    @BindView(R.id.title)
    TextView title;//设备名
    @BindView(R.id.right)
    ImageView right;//设置
    @BindView(R.id.news)
    TextView news;//消息
    @BindView(R.id.onLine)
    TextView onLine;
    @BindView(R.id.macTxt)
    TextView macTxt;
    @BindView(R.id.push)
    ImageView push;//推送
    @BindView(R.id.tabHost)
    TabHost tabHost;
    @BindView(R.id.refreshLay)
    SwipeRefreshLayout refreshLay;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.offText)
    TextView offText;//设备不在线提示
    @BindView(R.id.offText2)
    TextView offText2;
    @BindView(R.id.newsRecycler)
    RecyclerView newsRecycler;
    @BindView(R.id.voiceRecycle)
    RecyclerView voiceRecycle;
    /**
     * Filled through mActivityComponent.inject in initInjector. initLayout uses it to look up the
     * product name when the device has no name of its own.
     */
    @Inject
    public ProductsDao productsDao;
    @BindView(R.id.container)
    ConstraintLayout container;
    @BindView(R.id.play)
    ImageView play;//播放按钮
    @BindView(R.id.photo)
    TextView photo;
    @BindView(R.id.videos)
    TextView videos;
    @BindView(R.id.relative)
    RelativeLayout relative;
    public ExecutorService threadPool = Executors.newCachedThreadPool();

    private View view1;
    private View view2;
    private View dataView;
    private View newsView;
    private MonthCalendar monthCalendar;
    private PopupWindow dataPop;
    private PopupWindow newsPop;
    /**
     * Mirrors whether the message-type popup is open. It drives the arrow drawable on the news
     * label, and the popup's dismiss listener resets it.
     */
    private boolean isShowNews;
    /**
     * Start and end of the alarm search window in epoch milliseconds, from Date.getTime.
     * searchNews, the calendar listener and the all-dates option set both before a query.
     */
    private long startSearchTime;//开始搜索时间
    private long endSearchTime;//结束搜索时间
    private LinearLayout pushLayout;
    private LinearLayout unpushLayout;
    private View pushView;
    private PopupWindow pushPop;
    private CloudAlarmAdapter alarmAdapter;
    /**
     * The alarm adapter is built on this very list and gets it back in setNewData, so each new
     * page is appended here and the calendar and filter handlers clear it before a fresh query.
     */
    private List<AlarmsBean> alarmsBeans = new ArrayList<>();
    private VideoAndPhotoAdapter videoAndPhotoAdapter;
    private List<String> mediaPaths = new ArrayList<>();
    /**
     * imagePaths and images grow together, one entry each per photo, so a grid position indexes
     * both when the Mango viewer opens.
     */
    private List<String> imagePaths = new ArrayList<>();
    /**
     * Filled on a disk thread by the preview scan. Only its first entry is ever displayed.
     */
    private List<String> previewImagePaths = new ArrayList<>();
    private List<MultiplexImage> images = new ArrayList<>();
    /**
     * Turns true when a page comes back empty. The load-more callback then ends paging instead of
     * asking for the next page. Every date or filter change resets it and mCurrentPage to 0.
     */
    private boolean noMoreLoad = false;
    private int mCurrentPage = 0;
    /**
     * True while the grid shows photos (imagePaths), false while it shows recordings (mediaPaths).
     */
    private boolean isShowVideo;
    /**
     * Holds one entry, this device's mac, added once in searchNews. It is the device filter for
     * every alarm query.
     */
    private ArrayList<String> deviceSns = new ArrayList<>();//设备sn
    /**
     * Records which of the two options in the push popup is highlighted. changeView flips it, and
     * the push button handler resets it to match motionDetectSwitch each time the popup opens.
     */
    private boolean isPush;//判断是否为不推送当前变焦
    private ArrayList<AlarmTypeBean> types = new ArrayList<>();//消息类型
    private ImageView unpushImg;
    private ImageView pushImg;
    /**
     * motionDetectSwitch and motionSensitivity come from onGetMotionDetectBack. The sensitivity is
     * sent back unchanged whenever the switch is toggled, so only the on/off part changes.
     */
    private boolean motionDetectSwitch = false;
    private int motionSensitivity = 0;
    /**
     * 0 queries the full set of alarm types and 1 only type 8. See queryNewsByType.
     */
    private int newsType = 0;//消息类型
    private File mediaFile = null;
    /**
     * Decides whether getPushListBean puts the type 8 entry into the push config sent to the
     * device.
     */
    private boolean alarmType8Open = false;
    private DeviceItem deviceItem;//设备对象
    private DevicesBean deviceBean = null;
    /**
     * mLevel, mSleepenable and mSleepTimeRange cache the last push config read in
     * setGetDevCfgV3Suc. setDevPushV3Config resends them unchanged while only the push list
     * changes. Before a config arrives they hold 1, 0 and an empty list.
     */
    private int mLevel = 1;
    private int mSleepenable = 0;
    private ArrayList<DevpushConfigBean.PushconfigBean.SleepTimeRangeBean> mSleepTimeRange = new ArrayList<>();
    /**
     * Created in initLayout with this activity as its listener, so OnTimerFinished runs here. It
     * is stopped in onDestroy.
     */
    private MTimerTask mTimerTask;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // deviceItem must be present in the extras. deviceBean may be absent, and initLayout then
        // shows the device as offline.
        Bundle bundle = getIntent().getExtras();
        deviceItem = bundle.getParcelable("deviceItem");
        deviceBean = (DevicesBean) bundle.getSerializable("deviceBean");
        // searchNews must run before initLayout, because initLayout ends with queryNewsByType,
        // which reads deviceSns and the search window that searchNews fills.
        searchNews();
        initLayout();
        initPop();
        // Makes sure the per-device photo, position and preview folders exist, each keyed by the
        // mac, so later scans find them. mkdirs also creates any missing parent folders.
        File file = new File(Constant.PHOTOPATH + deviceItem.getMac() + "/");
        if (!file.exists()) {
            file.mkdirs();
        }
        File file1 = new File(Constant.PHOTOPOSITIONPATH + deviceItem.getMac() + "/");
        if (!file1.exists()) {
            file1.mkdirs();
        }
        File file2 = new File(Constant.PHOTOPREVIEWPATH + deviceItem.getMac() + "/");
        if (!file2.exists()) {
            file2.mkdirs();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The lists are cleared on the UI thread before the rescans, so returning to the screen
        // rebuilds them rather than appending the same files twice.
        mediaPaths.clear();
        imagePaths.clear();
        images.clear();
        // Two separate disk tasks run the scans. Each posts its results back, so the path lists
        // are only changed on the UI thread.
        AppExecutors.getInstance().diskIO().execute(new Runnable() {
            @Override
            public void run() {
                mediaFile = new File(Constant.MEDIAPATH + deviceItem.getMac() + "/");
                searchMediaPaths(mediaFile);
            }
        });
        AppExecutors.getInstance().diskIO().execute(new Runnable() {
            @Override
            public void run() {
                //拍照路径
                searchImgPaths(Constant.PHOTOPATH + deviceItem.getMac() + "/", 0);
                // Cleared on this disk thread just before the preview scan refills it, so a
                // returning screen does not keep old snapshot paths.
                previewImagePaths.clear();
                //预览截图路径
                searchImgPaths(Constant.PHOTOPREVIEWPATH + deviceItem.getMac() + "/", 1);
            }
        });
    }

    /**
     * 搜索录屏
     *
     * @param fileOrDir
     */
    private void searchMediaPaths(File fileOrDir) {
        // listFiles is used only for its filter's side effects. Each matching video file queues an
        // add to mediaPaths, and each dotless name that is a folder is searched recursively. The
        // returned array is ignored.
        fileOrDir.listFiles(new FileFilter() {
            @Override
            public boolean accept(File file) {
                String str = file.getName();
                // The extension is taken from the first dot. "rec.MP4" gives ".MP4" and matches
                // because the comparison ignores case, while "a.b.mp4" gives ".b.mp4" and does not
                // match.
                int i = str.indexOf('.');
                if (i != -1) {
                    String s = str.substring(i);
                    if (s.equalsIgnoreCase(".mp4")
                            || s.equalsIgnoreCase(".3gp")
                            || s.equalsIgnoreCase(".wmv")
                            || s.equalsIgnoreCase(".ts")
                            || s.equalsIgnoreCase(".rmvb") || s.equalsIgnoreCase(".mov")
                            || s.equalsIgnoreCase(".m4v") || s.equalsIgnoreCase(".avi")
                            || s.equalsIgnoreCase(".m3u8") || s.equalsIgnoreCase(".3gpp")
                            || s.equalsIgnoreCase(".3gpp2") || s.equalsIgnoreCase(".mkv")
                            || s.equalsIgnoreCase(".flv") || s.equalsIgnoreCase(".divx")
                            || s.equalsIgnoreCase(".f4v") || s.equalsIgnoreCase(".rm")
                            || s.equalsIgnoreCase(".asf") || s.equalsIgnoreCase(".ram")
                            || s.equalsIgnoreCase(".mpg") || s.equalsIgnoreCase(".v8")
                            || s.equalsIgnoreCase(".swf") || s.equalsIgnoreCase(".m2v")
                            || s.equalsIgnoreCase(".asx") || s.equalsIgnoreCase(".ra")
                            || s.equalsIgnoreCase(".ndivx") || s.equalsIgnoreCase(".xvid")) {
                        final String mediaPath = file.getAbsolutePath();
                        // Adds go through voiceRecycle.post so mediaPaths is only touched on the
                        // UI thread while the adapter may be reading it.
                        voiceRecycle.post(new Runnable() {
                            @Override
                            public void run() {
                                mediaPaths.add(mediaPath);
                            }
                        });
                        return true;
                    }
                } else if (file.isDirectory()) {
                    searchMediaPaths(file);
                }
                return false;
            }
        });
        // Posted after all per-file adds queued by this scan, so the handler runs it once they are
        // applied. It then shows whichever list matches the current photo or video choice.
        voiceRecycle.post(new Runnable() {
            @Override
            public void run() {
                if (isShowVideo) {
                    videoAndPhotoAdapter.setNewData(imagePaths);
                } else {
                    videoAndPhotoAdapter.setNewData(mediaPaths);
                }
            }
        });
    }

    /**
     * 搜索录图片
     *
     * @param path
     */
    private void searchImgPaths(String path, int type) {
        // listFiles returns null when the path is missing or is not a folder. The loop then
        // throws, and the catch prints the stack trace and leaves the lists as they were.
        File root = new File(path);
        File[] files = root.listFiles();
        try {
            for (File file : files) {
                if (file.isDirectory()) {
                    searchImgPaths(file.getAbsolutePath(), type);
                } else {
                    // Type 0 files are photos and reach imagePaths and images through the UI
                    // thread. Type 1 files are preview snapshots, collected straight into
                    // previewImagePaths on the calling disk thread.
                    if (isImageFile(file.getPath())) {
                        if (type == 0) {
                            final String imgPath = file.getPath();
                            voiceRecycle.post(new Runnable() {
                                @Override
                                public void run() {
                                    imagePaths.add(imgPath);
                                    images.add(new MultiplexImage(imgPath, 1));
                                }
                            });
                        } else {
                            previewImagePaths.add(file.getPath());
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // After a preview scan that found at least one file, the first collected path is loaded
        // into the header image with Glide on the UI thread. listFiles gives no set order, so the
        // file system decides which snapshot that is.
        if (type == 1) {
            if (previewImagePaths.size() != 0) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The screen may have closed while the folder was read (a removed camera).
                        if (isDestroyed()) return;
                        Glide.with(CameraPreviewActivity.this)
                                .load(previewImagePaths.get(0))
                                .into(image);
                    }
                });
            }
        }
    }

    /**
     * The three lowercase strings that isImageFile looks for.
     */
    private static String[] imageFormatSet = new String[]{"jpg", "png", "gif"};

    /**
     * 获取图片文件的类型
     */
    private static boolean isImageFile(String file) {
        // Returns true when the path contains any of the strings anywhere, case-sensitively.
        // "/a/b.png" matches, but "/a/b.PNG" and "/a/b.jpeg" do not.
        for (String s : imageFormatSet) {
            if (file.contains(s)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 搜索用户最近31天消息
     */
    private void searchNews() {
        // Adds this device's mac as the only serial in the query filter. It then sets the default
        // window from LocalVariable.getDateBefore with 31 to getDateBeforeNight with 0, both
        // turned into epoch milliseconds.
        deviceSns.add(deviceItem.getMac());
        startSearchTime = LocalVariable.getDateBefore(new Date(), 31).getTime();
        endSearchTime = LocalVariable.getDateBeforeNight(new Date(), 0).getTime();
    }

    /**
     * 加载弹窗
     */
    private void initPop() {
        // Builds three popups: the push on/off choice, the date picker and the message-type
        // filter. Their listeners read the activity's fields at click time, so they always see the
        // current state.
        pushView = LayoutInflater.from(this).inflate(R.layout.popup_push_model, null);
        pushPop = null;
        pushPop = new PopupWindow(pushView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ImageView close = pushView.findViewById(R.id.close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pushPop != null && pushPop.isShowing()) {
                    pushPop.dismiss();
                }
            }
        });
        unpushLayout = pushView.findViewById(R.id.unpushLayout);
        // Turning push off acts only while motion detection is on, and otherwise the tap does
        // nothing. It flips the highlight, clears alarmType8Open so getPushListBean returns an
        // empty list, and sends both the motion-detect change and the push config with the cached
        // level and sleep settings. motionDetectSwitch itself changes only in
        // onSetMotionDetectBack.
        unpushLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (motionDetectSwitch) {
                    changeView();
                    alarmType8Open = false;
                    mPresenter.setMotionDetectConfig(deviceItem.getMac(), motionSensitivity, false);
                    mPresenter.setDevPushV3Config(deviceItem.getMac(), 0, getPushListBean(), mLevel, mSleepenable, mSleepTimeRange);
                }
            }
        });
        unpushImg = pushView.findViewById(R.id.unpushImg);
        pushImg = pushView.findViewById(R.id.pushImg);
        pushLayout = pushView.findViewById(R.id.pushLayout);
        // Turning push on acts only while motion detection is off. It sets alarmType8Open, so the
        // push config sent next carries one entry of type 8 with sub type 0, together with the
        // cached level and sleep settings.
        pushLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!motionDetectSwitch) {
                    changeView();
                    alarmType8Open = true;
                    mPresenter.setMotionDetectConfig(deviceItem.getMac(), motionSensitivity, true);
                    mPresenter.setDevPushV3Config(deviceItem.getMac(), 0, getPushListBean(), mLevel, mSleepenable, mSleepTimeRange);
                }
            }
        });
        dataView = LayoutInflater.from(this).inflate(R.layout.popup_choose_data, null);
        // Any touch on the date popup's root view closes it. Returning false lets the same touch
        // still reach the child views, such as the calendar and the buttons.
        dataView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (dataPop != null && dataPop.isShowing()) {
                    dataPop.dismiss();
                }
                return false;
            }
        });
        dataPop = new PopupWindow(dataView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dataPop.setAnimationStyle(R.style.PopupWindowAnimStyle);
        dataPop.setFocusable(true);
        dataPop.setTouchable(true);
        dataPop.setOutsideTouchable(false);
        final TextView dataTime = dataView.findViewById(R.id.dataTime);
        // dataTime starts at today's date, formatted as a four-digit year, two-digit month and
        // two-digit day joined by dashes.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        dataTime.setText(format.format(new Date()));
        monthCalendar = dataView.findViewById(R.id.monthCalendar);
        monthCalendar.setSelectedMode(SelectedModel.SINGLE_UNSELECTED);
        /*
         * 判断是否点击空白位置
         * **/
        monthCalendar.setOnCalendarChangedListener(new OnCalendarChangedListener() {
            @Override
            public void onCalendarChange(BaseCalendar baseCalendar, int year, int month, LocalDate localDate) {
                // When localDate is null, localDate + "" gives "null", so a cleared selection
                // changes nothing. A picked date resets paging and puts the date on both labels.
                // The window is narrowed to that day through LocalVariable, old results are
                // cleared, and the query reruns before the popup closes.
                if (!(localDate + "").equals("null")) {
                    mCurrentPage = 0;
                    noMoreLoad = false;
                    dataTime.setText(localDate + "");
                    time.setText(localDate + "");
                    startSearchTime = LocalVariable.String2DateBefore(" " + localDate).getTime();
                    endSearchTime = LocalVariable.String2DateNight(" " + localDate).getTime();
                    alarmsBeans.clear();
                    queryNewsByType();
                    if (dataPop != null && dataPop.isShowing()) {
                        dataPop.dismiss();
                    }
                }
            }
        });
        TextView allNew = dataView.findViewById(R.id.allNew);
        allNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Restores the default window that searchNews set and labels the time field with
                // the all-dates text, then reruns the query from page 0.
                mCurrentPage = 0;
                noMoreLoad = false;
                time.setText(R.string.device_add_tip414);
                startSearchTime = LocalVariable.getDateBefore(new Date(), 31).getTime();
                endSearchTime = LocalVariable.getDateBeforeNight(new Date(), 0).getTime();
                alarmsBeans.clear();
                queryNewsByType();
                if (dataPop != null && dataPop.isShowing()) {
                    dataPop.dismiss();
                }
            }
        });
        // The last and next buttons only page the month calendar. No query runs until a date is
        // picked.
        ImageView last = dataView.findViewById(R.id.last);
        last.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                monthCalendar.toLastPager();
            }
        });
        ImageView next = dataView.findViewById(R.id.next);
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                monthCalendar.toNextPager();
            }
        });
        newsView = LayoutInflater.from(this).inflate(R.layout.popup_choose_news, null);
        newsView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView allNews = newsView.findViewById(R.id.allNews);
        ImageView allNewsImg = newsView.findViewById(R.id.allNewsImg);
        TextView moveNews = newsView.findViewById(R.id.moveNews);
        ImageView moveImg = newsView.findViewById(R.id.moveImg);
        allNews.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acts only while this option's check mark is hidden, so choosing the active
                // filter again does not rerun it. Choosing it sets newsType 0, restarts paging,
                // swaps the red text and check marks, updates the news label and closes the popup.
                if (allNewsImg.getVisibility() == View.GONE) {
                    newsType = 0;
                    mCurrentPage = 0;
                    noMoreLoad = false;
                    alarmsBeans.clear();
                    queryNewsByType();
                    allNews.setTextColor(Color.RED);
                    allNewsImg.setVisibility(View.VISIBLE);
                    moveNews.setTextColor(Color.BLACK);
                    moveImg.setVisibility(View.GONE);
                    news.setText(R.string.device_add_tip413);
                    if (newsPop != null && newsPop.isShowing()) {
                        newsPop.dismiss();
                        isShowNews = false;
                    }
                }
            }
        });
        moveNews.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same steps as the all-messages option, but newsType becomes 1, so only type 8
                // alarms are queried.
                if (moveImg.getVisibility() == View.GONE) {
                    newsType = 1;
                    mCurrentPage = 0;
                    noMoreLoad = false;
                    alarmsBeans.clear();
                    queryNewsByType();
                    allNews.setTextColor(Color.BLACK);
                    allNewsImg.setVisibility(View.GONE);
                    moveNews.setTextColor(Color.RED);
                    moveImg.setVisibility(View.VISIBLE);
                    news.setText(R.string.device_add_tip388);
                    if (newsPop != null && newsPop.isShowing()) {
                        newsPop.dismiss();
                        isShowNews = false;
                    }
                }
            }
        });
        int[] location = new int[2];
        news.getLocationOnScreen(location);
        newsPop = null;
        // Outside touches dismiss this popup, which fires the onDismiss listener below. The date
        // popup instead closes through the touch listener on its root view.
        newsPop = new PopupWindow(newsView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        newsPop.setAnimationStyle(R.style.PopupWindowAnimStyle);
        newsPop.setFocusable(true);
        newsPop.setTouchable(true);
        newsPop.setOutsideTouchable(true);
        newsPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Keeps isShowNews and the arrow in step when the popup is closed by an outside
                // touch or a filter choice rather than by the news button.
                isShowNews = false;
                Drawable drawable = getDrawable(R.drawable.hidden_view);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                news.setCompoundDrawables(null, null, drawable, null);
            }
        });
    }

    /**
     * 修改弹窗
     */
    private void changeView() {
        // Flips isPush and paints the chosen option with the chosen shape and checked icon, and
        // the other option unchosen. The push button handler paints the same two states directly
        // from motionDetectSwitch.
        if (isPush) {
            isPush = false;
            unpushLayout.setBackground(ContextCompat.getDrawable(CameraPreviewActivity.this, R.drawable.push_choose_out_shape));
            pushLayout.setBackground(ContextCompat.getDrawable(CameraPreviewActivity.this, R.drawable.push_unchoose_out_shape));
            unpushImg.setImageResource(R.drawable.unpush_check);
            pushImg.setImageResource(R.drawable.push_uncheck);
        } else {
            isPush = true;
            unpushLayout.setBackground(ContextCompat.getDrawable(CameraPreviewActivity.this, R.drawable.push_unchoose_out_shape));
            pushLayout.setBackground(ContextCompat.getDrawable(CameraPreviewActivity.this, R.drawable.push_choose_out_shape));
            unpushImg.setImageResource(R.drawable.unpush_uncheck);
            pushImg.setImageResource(R.drawable.push_check);
        }
    }

    /**
     * 加载tabHost样式
     */
    private void initLayout() {
        //实例化定时器
        mTimerTask = new MTimerTask(this);
        // With a DevicesBean, the SDK link is opened with a flag telling whether authority is
        // nonzero. An online value of 0 shows the offline texts and hides play. Any other value
        // shows online, hides the offline texts and asks the presenter for the motion-detect and
        // push configs, whose callbacks fill the fields the push popup uses. Without a DevicesBean
        // the device is always shown as offline.
        if (deviceBean != null) {
            MNOpenSDK.linkToDevice(deviceItem.getMac(), deviceBean.getAuthority() != 0);
            // An empty dev_name falls back to the product name that ProductsDao finds by product
            // code. If no product is found, the title keeps its layout text.
            if (TextUtils.isEmpty(deviceBean.getDev_name())) {
                Product product = productsDao.selProduce(deviceItem.getProdCode());
                if (product != null) {
                    title.setText(product.getProdName());
                }
            } else {
                title.setText(deviceBean.getDev_name());
            }
            macTxt.setText(deviceBean.getSn());
            macTxt.setSelected(true);
            if (deviceBean.getOnline() == 0) {
                onLine.setText(R.string.device_add_tip124);
                play.setVisibility(View.GONE);
                offText.setVisibility(View.VISIBLE);
                // offText2 appears only when the DeviceItem carries an offline time, shown after
                // the tip string.
                if (!TextUtils.isEmpty(deviceItem.getOffLineTime())) {
                    offText2.setText(getString(R.string.device_add_tip516) + deviceItem.getOffLineTime());
                    offText2.setVisibility(View.VISIBLE);
                } else {
                    offText2.setVisibility(View.GONE);
                }
            } else {
                onLine.setText(R.string.device_add_tip56);
                play.setVisibility(View.VISIBLE);
                offText.setVisibility(View.GONE);
                offText2.setVisibility(View.GONE);
                onLine.setTextColor(ContextCompat.getColor(this,R.color.color28));
                mPresenter.getMotionDetectConfig(deviceItem.getMac());
                mPresenter.getV3DevPushConfig(deviceItem.getMac(), 0);
            }
        } else {
            Product product = productsDao.selProduce(deviceItem.getProdCode());
            if (product != null) {
                title.setText(product.getProdName());
            }
            onLine.setText(R.string.device_add_tip124);
            play.setVisibility(View.GONE);
            offText.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(deviceItem.getOffLineTime())) {
                offText2.setText(getString(R.string.device_add_tip516) + deviceItem.getOffLineTime());
                offText2.setVisibility(View.VISIBLE);
            } else {
                offText2.setVisibility(View.GONE);
            }
        }
        // A room name that is null, empty or the literal string "null" shows the default room
        // text.
        if (TextUtils.isEmpty(deviceItem.getRoomName()) || deviceItem.getRoomName().equals("null")) {
            roomName.setText(R.string.device_add_tip58);
        } else {
            roomName.setText(deviceItem.getRoomName());
        }
        right.setImageResource(R.drawable.homepage_set);
        // TabHost.setup must be called before addTab on a TabHost taken from a layout, or adding
        // tabs fails.
        tabHost.setup();
        view1 = LayoutInflater.from(this).inflate(R.layout.tabhost_tag, null);
        TextView tv1 = view1.findViewById(R.id.tab_lable);
        tv1.setText(R.string.device_add_tip412);
        view2 = LayoutInflater.from(this).inflate(R.layout.tabhost_tag, null);
        TextView tv2 = view2.findViewById(R.id.tab_lable);
        tv2.setText(R.string.device_add_tip401);
        // The "news" tab shows the tab1 content (the alarm list) and "photo" shows tab2 (the media
        // grid).
        TabHost.TabSpec tab1 = tabHost.newTabSpec("news").setIndicator(view1).setContent(R.id.tab1);
        tabHost.addTab(tab1);
        TabHost.TabSpec tab2 = tabHost.newTabSpec("photo").setIndicator(view2).setContent(R.id.tab2);
        tabHost.addTab(tab2);
        tabHost.setCurrentTab(0);
        // Called once for the initial tab and again on each tab change, to repaint backgrounds and
        // label colors.
        updateTab();
        tabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
            @Override
            public void onTabChanged(String s) {
                tabHost.setCurrentTabByTag(s);
                updateTab();
            }
        });
        refreshLay.setColorSchemeResources(R.color.color1, R.color.color1);
        refreshLay.setOnRefreshListener(this);
        // Pull-to-refresh is disabled, so a swipe never starts it. onGetAlarmsSuc still clears the
        // spinner if it is running.
        refreshLay.setEnabled(false);
        alarmAdapter = new CloudAlarmAdapter(R.layout.item_cloud_alarm, alarmsBeans, deviceItem);
        newsRecycler.setLayoutManager(new LinearLayoutManager(this));
        newsRecycler.setAdapter(alarmAdapter);
        alarmAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Guards against a stale position. An alarm with a video URL opens
                // CameraPlaybackActivity with the whole AlarmsBean. An alarm without a video URL
                // opens nothing.
                if (alarmsBeans.size() == 0 || position >= alarmsBeans.size())
                    return;
                AlarmsBean alarmsBean = alarmsBeans.get(position);
                if (alarmsBean.getVideoUrl() == null || "".equals(alarmsBean.getVideoUrl())) {
                    if (alarmsBean.getImageUrl() != null && !"".equals(alarmsBean.getImageUrl())) {
                    }
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("cloudVideo", alarmsBean);
                    ActivityUtils.startActivity(bundle, CameraPlaybackActivity.class);
                }
            }
        });
        // Watches presses and releases on the list without consuming them, because it always
        // returns false. A mostly vertical release more than 5 pixels below the press shows the
        // header again when the first item, or no item, is fully visible. For example, a press at
        // y 100 and a release at y 140 gives offsetY 40. Horizontal and upward moves are only
        // logged.
        newsRecycler.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            private float startX, startY;
            private float offsetX, offsetY;

            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, MotionEvent e) {
                switch (e.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        startX = e.getX();
                        startY = e.getY();
                        break;
                    case MotionEvent.ACTION_UP:
                        offsetX = e.getX() - startX;
                        offsetY = e.getY() - startY;
                        if (Math.abs(offsetX) > Math.abs(offsetY)) {
                            if (offsetX < -5) {
                                //向左滑动
                                Log.i("OnScrollListener", "左");
                            } else if (offsetX > 5) {
                                //向右滑动
                                Log.i("OnScrollListener", "右");
                            }
                        } else {
                            if (offsetY < -5) {
                                //向上滑动
                                Log.i("OnScrollListener", "上");
                            } else if (offsetY > 5) {
                                //向下滑动
                                Log.i("OnScrollListener", "下");
                                LinearLayoutManager manager = (LinearLayoutManager) newsRecycler.getLayoutManager();
                                int firstItem = manager.findFirstCompletelyVisibleItemPosition();
                                if (relative.getVisibility() == View.GONE && (firstItem == 0 || firstItem == -1)) {
                                    relative.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                        break;
                }
                return false;
            }

            @Override
            public void onTouchEvent(@NonNull RecyclerView rv, MotionEvent e) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });
        newsRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Scrolling with dy above 0 while item 0 is fully visible and the header is hidden
                // brings the header back.
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int firstItem = manager.findFirstCompletelyVisibleItemPosition();
                if (firstItem == 0 && dy > 0 && relative.getVisibility() == View.GONE) {
                    relative.setVisibility(View.VISIBLE);
                }
                if (manager.findLastCompletelyVisibleItemPosition() == manager.getItemCount() - 1) {
                    super.onScrolled(recyclerView, dx, dy);
                }
            }
        });
        // BaseQuickAdapter calls this when the list end is reached. After 1500 ms the next page is
        // requested, unless an empty page already set noMoreLoad, in which case loading ends.
        // loadMoreComplete is called right after the request is sent, not when the data arrives.
        alarmAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                newsRecycler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!noMoreLoad) {
                            mCurrentPage++;
                            queryNewsByType();
                            alarmAdapter.loadMoreComplete();
                        } else {
                            alarmAdapter.loadMoreEnd();
                        }
                    }
                }, 1500);
            }
        }, newsRecycler);
        // The grid starts on mediaPaths in three columns. A click in photo mode opens the Mango
        // viewer at the same index in images. Otherwise it passes the recording's path to
        // CameraPreviewPlayActivity.
        videoAndPhotoAdapter = new VideoAndPhotoAdapter(R.layout.item_video_photo, mediaPaths);
        voiceRecycle.setLayoutManager(new GridLayoutManager(this, 3));
        voiceRecycle.setAdapter(videoAndPhotoAdapter);
        videoAndPhotoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (isShowVideo) {
                    //显示的是图片
                    Mango.setImages(images);
                    Mango.setPosition(position);
                    Mango.setIsShowLoading(false);
                    Mango.setImageSelectListener(new ImageSelectListener() {
                        @Override
                        public void select(int i) {
                            Log.d("Mango", "select: " + i);
                        }
                    });
                    try {
                        Mango.open(CameraPreviewActivity.this);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("path", mediaPaths.get(position));
                    ActivityUtils.startActivity(bundle, CameraPreviewPlayActivity.class);
                }
            }
        });
        // First query, using the window from searchNews and page 0.
        queryNewsByType();
    }

    /**
     * 查询消息
     */
    private void queryNewsByType() {
        // types is rebuilt on every call, and the type 8 entry is shared by both cases. newsType 0
        // sends six entries: type 3 with sub 3, type 3 with sub 4, type 8, type 10, type 11 and
        // type 12 with sub 1. newsType 1 sends only type 8, and any other value sends an empty
        // list. The request asks for page mCurrentPage of 20 within the current window.
        types.clear();
        AlarmTypeBean alarmTypeBean2 = new AlarmTypeBean();
        alarmTypeBean2.setAlarmType(8);
        switch (newsType) {
            case 0:
                AlarmTypeBean alarmTypeBean = new AlarmTypeBean();
                alarmTypeBean.setAlarmType(3);
                alarmTypeBean.setSubAlarmType("3");
                types.add(alarmTypeBean);
                AlarmTypeBean alarmTypeBean3 = new AlarmTypeBean();
                alarmTypeBean3.setAlarmType(3);
                alarmTypeBean3.setSubAlarmType("4");
                types.add(alarmTypeBean3);
                types.add(alarmTypeBean2);
                AlarmTypeBean alarmTypeBean5 = new AlarmTypeBean();
                alarmTypeBean5.setAlarmType(10);
                types.add(alarmTypeBean5);
                AlarmTypeBean alarmTypeBean6 = new AlarmTypeBean();
                alarmTypeBean6.setAlarmType(11);
                types.add(alarmTypeBean6);
                AlarmTypeBean alarmTypeBean7 = new AlarmTypeBean();
                alarmTypeBean7.setAlarmType(12);
                alarmTypeBean7.setSubAlarmType("1");
                types.add(alarmTypeBean7);
                break;
            case 1:
                types.add(alarmTypeBean2);
                break;
        }
        mPresenter.getNewAlarmData(deviceSns, startSearchTime, endSearchTime, types, null, mCurrentPage, 20);
    }

    /**
     * 用来更新Tab切换方式
     */
    private void updateTab() {
        // The current tab gets the checked background and black text. Unselected tabs get a
        // background chosen by index, one for tab 0 and one for the rest, with white text.
        for (int i = 0; i < tabHost.getTabWidget().getChildCount(); i++) {
            View view = tabHost.getTabWidget().getChildAt(i);
            TextView tv = tabHost.getTabWidget().getChildAt(i).findViewById(R.id.tab_lable);
            if (tabHost.getCurrentTab() == i) {
                view.setBackgroundResource(R.drawable.camera_tab_one_check);
                tv.setTextColor(ContextCompat.getColor(CameraPreviewActivity.this, android.R.color.black));
            } else {
                if (i == 0) {
                    view.setBackgroundResource(R.drawable.camera_tab_one_uncheck);
                } else {
                    view.setBackgroundResource(R.drawable.camera_tab_two_uncheck);
                }
                tv.setTextColor(ContextCompat.getColor(CameraPreviewActivity.this, R.color.white));
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_camera_preview;
    }

    @Override
    protected void initInjector() {
        // Fills the @Inject fields, such as productsDao, which initLayout needs before it runs.
        mActivityComponent.inject(this);
    }

    @OnClick({R.id.image, R.id.time, R.id.right, R.id.push, R.id.news, R.id.photo, R.id.videos, R.id.back, R.id.h5})
    public void onClick(View view) {
        Drawable drawable;
        switch (view.getId()) {
            case R.id.back:
                // While the header is hidden, back restores it instead of leaving the screen.
                // onKeyDown keeps the same rule for the hardware key.
                if (relative.getVisibility() == View.GONE) {
                    relative.setVisibility(View.VISIBLE);
                    break;
                }
                finish();
                break;
            case R.id.h5:
                //商城
                if (deviceBean != null) {
                    Intent intent = new Intent(this, ShopWebActivity.class);
                    intent.putExtra(Parameter.STR_H5_HOST, Constant.SHOP_HOST);
                    intent.putExtra(Parameter.STR_APP_KEY, SPUtils.getInstance().getString("APP_KEY"));
                    intent.putExtra(Parameter.STR_APP_SECRET, SPUtils.getInstance().getString("APP_SECRET"));
                    intent.putExtra(Parameter.STR_APP_ACCESS_TOKEN, SPUtils.getInstance().getString("cameraAccessToken"));
                    intent.putExtra(Parameter.STR_USER_ID, deviceBean.getId());
                    intent.putExtra(Parameter.INT_SERVICE_TYPE, 1);
                    startActivity(intent);
                }
                break;
            case R.id.videos:
                //切换成录屏
                if (isShowVideo) {
                    isShowVideo = false;
                    videoAndPhotoAdapter.setNewData(mediaPaths);
                    videos.setTextColor(Color.BLACK);
                    videos.setBackground(getDrawable(R.color.white));
                    photo.setTextColor(ContextCompat.getColor(CameraPreviewActivity.this, R.color.white));
                    photo.setBackground(getDrawable(R.color.color56));
                }
                break;
            case R.id.photo:
                //切换成图片
                if (!isShowVideo) {
                    isShowVideo = true;
                    videoAndPhotoAdapter.setNewData(imagePaths);
                    photo.setTextColor(Color.BLACK);
                    photo.setBackground(getDrawable(R.color.white));
                    videos.setTextColor(ContextCompat.getColor(CameraPreviewActivity.this, R.color.white));
                    videos.setBackground(getDrawable(R.color.color56));
                }
                break;
            case R.id.push:
                // Opening the push popup repaints both options from motionDetectSwitch and sets
                // isPush to match, so a later changeView flips from the device's reported state.
                if (pushPop != null && !pushPop.isShowing()) {
                    pushPop.showAtLocation(view, Gravity.CENTER, 0, 0);
                    if (motionDetectSwitch) {
                        isPush = true;
                        unpushLayout.setBackground(ContextCompat.getDrawable(CameraPreviewActivity.this, R.drawable.push_unchoose_out_shape));
                        pushLayout.setBackground(ContextCompat.getDrawable(CameraPreviewActivity.this, R.drawable.push_choose_out_shape));
                        unpushImg.setImageResource(R.drawable.unpush_uncheck);
                        pushImg.setImageResource(R.drawable.push_check);
                    } else {
                        isPush = false;
                        unpushLayout.setBackground(ContextCompat.getDrawable(CameraPreviewActivity.this, R.drawable.push_choose_out_shape));
                        pushLayout.setBackground(ContextCompat.getDrawable(CameraPreviewActivity.this, R.drawable.push_unchoose_out_shape));
                        unpushImg.setImageResource(R.drawable.unpush_check);
                        pushImg.setImageResource(R.drawable.push_uncheck);
                    }
                }
                break;
            case R.id.news:
                // Toggles the message-type popup along with the arrow drawable on the news label.
                // The drawable gets its bounds before use because setCompoundDrawables draws
                // nothing without them.
                if (isShowNews) {
                    drawable = getDrawable(R.drawable.hidden_view);
                    isShowNews = false;
                    if (newsPop != null && newsPop.isShowing()) {
                        newsPop.dismiss();
                    }
                } else {
                    isShowNews = true;
                    drawable = getDrawable(R.drawable.show_view);
                    if (newsPop != null && !newsPop.isShowing()) {
                        newsPop.showAsDropDown(news, Gravity.CENTER, 0, 0);
                        newsPop.update();
                    }
                }
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                news.setCompoundDrawables(null, null, drawable, null);
                break;
            case R.id.time:
                // With the header visible, the first tap hides it and starts mTimerTask, whose
                // OnTimerFinished then toggles the date popup. With the header already hidden, the
                // tap toggles the popup directly.
                if (relative.getVisibility() == View.VISIBLE) {
                    relative.setVisibility(View.GONE);
                    mTimerTask.postDelayed(300, -1);
                } else {
                    if (dataPop != null && !dataPop.isShowing()) {
                        dataPop.showAsDropDown(time, Gravity.CENTER, 0, 0);
                        dataPop.update();
                    } else {
                        dataPop.dismiss();
                    }
                }
                break;
            case R.id.right:
                // Opens the settings screen with the same two extras this screen received.
                Bundle bundle = new Bundle();
                bundle.putSerializable("deviceBean", deviceBean);
                bundle.putParcelable("deviceItem", deviceItem);
                ActivityUtils.startActivity(bundle, CameraSetActivity.class);
                break;
            case R.id.image:
                // Live play needs the DevicesBean. Without it only a toast is shown.
                if (deviceBean != null) {
                    Bundle bundle1 = new Bundle();
                    bundle1.putSerializable("deviceBean", deviceBean);
                    bundle1.putParcelable("deviceItem", deviceItem);
                    ActivityUtils.startActivity(bundle1, CameraPlayActivity.class);
                } else {
                    ToastUtils.showShort(R.string.device_add_tip515);
                }
                break;
        }
    }

    /**
     * 获取到消息成功回调
     *
     * @param alarmListAllBean
     */
    @Override
    public void onGetAlarmsSuc(AlarmListAllBean alarmListAllBean) {
        // Stops the spinner, then appends a non-empty page to alarmsBeans. A null or empty reply
        // marks the end. For example, page 0 returning 20 alarms and page 1 returning none sets
        // noMoreLoad, so the next load-more calls loadMoreEnd.
        if (refreshLay.isRefreshing()) {
            refreshLay.setRefreshing(false);
        }
        if (alarmListAllBean != null && alarmListAllBean.getAlarms() != null && alarmListAllBean.getAlarms().size() != 0) {
            alarmsBeans.addAll(alarmListAllBean.getAlarms());
        } else {
            noMoreLoad = true;
        }
        alarmAdapter.setNewData(alarmsBeans);
    }

    /**
     * 获取到当前状态回调
     *
     * @param motionDetectBean
     */
    @Override
    public void onGetMotionDetectBack(MotionDetectBean motionDetectBean) {
        // Only a successful result with params updates the sensitivity, the switch and the push
        // icon. Otherwise the previous values stay.
        if (motionDetectBean != null && motionDetectBean.isResult() && motionDetectBean.getParams() != null) {
            motionSensitivity = motionDetectBean.getParams().getSensitivity();
            motionDetectSwitch = motionDetectBean.getParams().isMotionDetect();
            if (motionDetectSwitch) {
                push.setImageResource(R.drawable.push_img);
            } else {
                push.setImageResource(R.drawable.unpush_img);
            }
        }
    }

    /**
     * 修改动感侦测开关成功回调
     *
     * @param baseResult
     */
    @Override
    public void onSetMotionDetectBack(BaseResult baseResult) {
        // On success the popup closes and the local switch is flipped rather than read from the
        // response. This matches the popup handlers, which only send the opposite of the current
        // value.
        if (baseResult != null && baseResult.isResult()) {
            if (pushPop != null && pushPop.isShowing()) {
                pushPop.dismiss();
            }
            if (motionDetectSwitch) {
                motionDetectSwitch = false;
                push.setImageResource(R.drawable.unpush_img);
            } else {
                motionDetectSwitch = true;
                push.setImageResource(R.drawable.push_img);
            }
        }
    }

    /**
     * 获取到报警状态成功回调
     *
     * @param devpushConfigBean
     */
    @Override
    public void onGetV3DevPushConfigBack(DevpushConfigBean devpushConfigBean) {
        setGetDevCfgV3Suc(devpushConfigBean);
    }

    public void setGetDevCfgV3Suc(DevpushConfigBean devcfg) {
        // Decides alarmType8Open from the reply. pushenable 0 gives false, and pushenable 1 with a
        // null or empty push list gives true. Otherwise it is true only if some push list entry
        // has alarm type 8. For example, pushenable 1 with types 3 and 8 gives true.
        alarmType8Open = false;
        if (devcfg.getPushconfig().getPushenable() == 0) {
            alarmType8Open = false;
        } else if (devcfg.getPushconfig().getPushenable() == 1
                && (devcfg.getPushconfig().getPush_list() == null || devcfg.getPushconfig().getPush_list().size() == 0)) {
            alarmType8Open = true;
        } else {
            for (DevpushConfigBean.PushconfigBean.PushListBean pbb : devcfg.getPushconfig().getPush_list()) {
                if (pbb.getAlarmType() == 8) {
                    alarmType8Open = true;
                }
            }
        }
        // Caches the level and sleep settings so the push popup can resend them unchanged.
        mLevel = devcfg.getPushconfig().getLevel();
        mSleepenable = devcfg.getPushconfig().getSleepenable();
        mSleepTimeRange.clear();
        mSleepTimeRange.addAll(devcfg.getPushconfig().getSleep_time_range());
    }

    public List<DevpushConfigBean.PushconfigBean.PushListBean> getPushListBean() {
        // With alarmType8Open true this returns a single entry, type 8 with sub types [0]. With it
        // false it returns an empty list.
        List<DevpushConfigBean.PushconfigBean.PushListBean> pushList = new ArrayList<>();
        if (alarmType8Open) {
            List<Integer> subAlarmType = new ArrayList<>();
            DevpushConfigBean.PushconfigBean.PushListBean pushListBean8 = new DevpushConfigBean.PushconfigBean.PushListBean();
            pushListBean8.setAlarmType(8);
            subAlarmType.add(0);
            pushListBean8.setSubAlarmType(subAlarmType);
            pushList.add(pushListBean8);
        }
        return pushList;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (pushPop != null) {
            pushPop = null;
        }
        //清空定时器
        mTimerTask.stopPostDelay();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // For the back key, a hidden header is restored and the key is consumed. Otherwise the
        // activity finishes and the event still goes to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (relative.getVisibility() == View.GONE) {
                relative.setVisibility(View.VISIBLE);
                return true;
            }
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(EventMessage message) {
        // Code 1117 carries a String name and 1092 a RoomInfo, going by the casts. Both update
        // deviceItem as well as the labels, so screens opened from here afterwards receive the new
        // values. Other codes are ignored.
        switch (message.getCode()) {
            case 1117:
                String name = (String) message.getData();
                deviceItem.setDeviceName(name);
                title.setText(name);
                break;
            case 1092:
                RoomInfo roomInfo = (RoomInfo) message.getData();
                deviceItem.setRoomId(roomInfo.getId());
                deviceItem.setRoomName(roomInfo.getName());
                roomName.setText(roomInfo.getName());
                break;
        }
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void OnTimerFinished() {
        // Runs when the timer started from the time label finishes. It shows the date popup below
        // the time label, or dismisses it if already shown.
        if (dataPop != null && !dataPop.isShowing()) {
            dataPop.showAsDropDown(time, Gravity.CENTER, 0, 0);
            dataPop.update();
        } else {
            dataPop.dismiss();
        }
    }

    @Override
    public void OnTimerRun(long RunMilliTime) {

    }
}
