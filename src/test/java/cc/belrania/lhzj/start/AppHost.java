package cc.belrania.lhzj.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.app.Service;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Plays the part of the device around the app under Robolectric, and no more: it starts the
 * activities the app asks for, delivers results, finishes and resumes them as the system would, lets
 * time pass, and acts on the screen, dialog or pop-up on top as a user's finger and keyboard would.
 */
public class AppHost {

    private static class Entry {
        final ActivityController<? extends Activity> controller;
        final int requestCode;

        Entry(ActivityController<? extends Activity> controller, int requestCode) {
            this.controller = controller;
            this.requestCode = requestCode;
        }
    }

    private final List<Entry> stack = new ArrayList<>();
    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    private final List<Object> seenConnections = new ArrayList<>();
    private int startId;
    private final File shots;
    private int toastsShown = ShadowToast.shownToastCount();

    public AppHost(File shots) {
        this.shots = shots;
        shots.mkdirs();
    }

    /** Starts the launcher activity as the system does when the user opens the app. */
    @SuppressWarnings("unchecked")
    public void launch(Class<? extends Activity> launcher) throws Exception {
        // The app's services, as the system would hand them to bindService: their binders.
        Application app = RuntimeEnvironment.getApplication();
        // a new process: FileProvider keeps its roots in a static cache, which must not hold an earlier run's folders
        java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        onWifi(app, WIFI_SSID);
        // the phone's default notification sound (RingtoneManager), a sound of one second, and its ringer turned up
        org.robolectric.shadows.ShadowMediaPlayer.addMediaInfo(org.robolectric.shadows.util.DataSource.toDataSource(app,
                android.provider.Settings.System.DEFAULT_NOTIFICATION_URI), new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(1000, 0));
        ((android.media.AudioManager) app.getSystemService(Context.AUDIO_SERVICE)).setStreamVolume(android.media.AudioManager.STREAM_RING, 5, 0);
        // the phone's shared storage is there (pictures the app saves)
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        // a barcode scanner app is installed (QRcodeActivity hands it the scan)
        android.content.pm.ResolveInfo scanner = new android.content.pm.ResolveInfo();
        scanner.activityInfo = new android.content.pm.ActivityInfo();
        scanner.activityInfo.packageName = "com.google.zxing.client.android";
        scanner.activityInfo.name = "com.google.zxing.client.android.CaptureActivity";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(SCAN), scanner);
        ServiceInfo[] declared = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_SERVICES).services;
        for (ServiceInfo info : declared == null ? new ServiceInfo[0] : declared) {
            Class<? extends Service> cls = (Class<? extends Service>) Class.forName(info.name);
            ServiceController<? extends Service> controller = Robolectric.buildService(cls);
            services.put(info.name, controller);
            shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, cls),
                    controller.get().onBind(new Intent(app, cls)));
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), launcher);
        intent.setAction(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        open(launcher, intent, -1);
    }

    /** The Wi-Fi network the phone is on (a device put on Wi-Fi joins it). */
    public static final String WIFI_SSID = "LHZJ-Home";

    private static void onWifi(Application app, String ssid) {
        shadowOf((android.net.ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                org.robolectric.shadows.ShadowNetworkInfo.newInstance(android.net.NetworkInfo.DetailedState.CONNECTED,
                        android.net.ConnectivityManager.TYPE_WIFI, 0, true, android.net.NetworkInfo.State.CONNECTED));
        android.net.wifi.WifiInfo info = org.robolectric.shadows.ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        shadowOf((android.net.wifi.WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
    }

    private void open(Class<? extends Activity> cls, Intent intent, int requestCode) {
        // as on a phone, the screen gets its own copy of what the intent carries (it crosses to the activity manager as a parcel)
        intent = parcelled(intent);
        Entry running = singleTask(cls);
        if (running != null) {
            // launchMode singleTask: the screen already in the task gets the intent and comes back, those above it close
            for (int i = stack.indexOf(running) + 1; i < stack.size(); i++) {
                stack.get(i).controller.get().finish();
            }
            running.controller.newIntent(intent);
            return;
        }
        if (!stack.isEmpty()) {
            top().controller.windowFocusChanged(false).pause();
        }
        showTopInTask(new ComponentName(RuntimeEnvironment.getApplication(), cls));
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup()
                .windowFocusChanged(true);
        if (!stack.isEmpty()) {
            top().controller.stop();
        }
        stack.add(new Entry(controller, requestCode));
    }

    private static Intent parcelled(Intent intent) {
        android.os.Parcel parcel = android.os.Parcel.obtain();
        try {
            intent.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            Intent copy = Intent.CREATOR.createFromParcel(parcel);
            copy.setExtrasClassLoader(AppHost.class.getClassLoader());
            return copy;
        } finally {
            parcel.recycle();
        }
    }

    /** The running screen of that class when the manifest makes it singleTask, else null. */
    private Entry singleTask(Class<? extends Activity> cls) {
        try {
            Application app = RuntimeEnvironment.getApplication();
            if (app.getPackageManager().getActivityInfo(new ComponentName(app, cls), 0).launchMode
                    != android.content.pm.ActivityInfo.LAUNCH_SINGLE_TASK) {
                return null;
            }
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
        for (Entry e : stack) {
            if (e.controller.get().getClass() == cls && !e.controller.get().isFinishing()) {
                return e;
            }
        }
        return null;
    }

    /** The app's task as the activity manager reports it: the screen on top. */
    private static void showTopInTask(ComponentName top) {
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = top;
        ActivityManager am = (ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(am).setTasks(Collections.singletonList(task));
    }

    private Entry top() {
        return stack.get(stack.size() - 1);
    }

    public Activity activity() {
        return stack.isEmpty() ? null : top().controller.get();
    }

    /** Lets ms of real time pass, running the main thread and the activity changes it asks for. */
    @SuppressWarnings("unchecked")
    public void settle(long ms) {
        long end = System.currentTimeMillis() + ms;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Application app = RuntimeEnvironment.getApplication();
            Intent next;
            while ((next = nextStarted(app)) != null) {
                if (next.getComponent() == null) {
                    answerPick(next);
                    continue;
                }
                try {
                    Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
                    if ((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
                        for (Entry e : stack) {
                            e.controller.get().finish();
                        }
                    }
                    open(cls, next, lastRequestCode);
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
            }
            reapFinished();
            runServices(app);
            runDownloads(app);
            showNotifications(app);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        } while (System.currentTimeMillis() < end);
        if (ShadowToast.shownToastCount() > toastsShown) {
            toastsShown = ShadowToast.shownToastCount();
            System.out.println("  toast: " + toast());
        }
    }

    private final List<android.app.Notification> notifications = new ArrayList<>();

    /** Prints each notification the app posts, numbered (title and text), as the phone's notification shade shows it. */
    private void showNotifications(Application app) {
        for (android.app.Notification posted : shadowOf((android.app.NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications()) {
            if (!notifications.contains(posted)) {
                notifications.add(posted);
                System.out.println("  notification " + notifications.size() + ": " + posted.extras.getCharSequence(android.app.Notification.EXTRA_TITLE)
                        + " - " + posted.extras.getCharSequence(android.app.Notification.EXTRA_TEXT));
            }
        }
    }

    /** Taps notification n (from 1, as printed): what it carries is opened. */
    public void tapNotification(int n) throws android.app.PendingIntent.CanceledException {
        if (n < 1 || n > notifications.size()) {
            throw new IllegalArgumentException("no notification " + n);
        }
        notifications.get(n - 1).contentIntent.send();
    }

    private final java.util.Set<Long> downloads = new java.util.HashSet<>();

    /** The phone's download manager: fetches each download the app asks for into its file and announces it finished. */
    private void runDownloads(Application app) {
        android.app.DownloadManager manager = (android.app.DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        try (android.database.Cursor all = manager.query(new android.app.DownloadManager.Query())) {
            while (all.moveToNext()) {
                long id = all.getLong(all.getColumnIndex(android.app.DownloadManager.COLUMN_ID));
                if (!downloads.add(id)) {
                    continue;
                }
                org.robolectric.shadows.ShadowDownloadManager.ShadowRequest request = shadowOf(shadowOf(manager).getRequest(id));
                File file = new File(request.getDestination().getPath());
                file.getParentFile().mkdirs();
                try (java.io.InputStream in = new java.net.URL(request.getUri().toString()).openStream()) {
                    long size = java.nio.file.Files.copy(in, file.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
                    request.setTotalSize(size);
                    request.setBytesSoFar(size);
                    request.setStatus(android.app.DownloadManager.STATUS_SUCCESSFUL);
                    System.out.println("  download finished: " + request.getUri());
                } catch (java.io.IOException e) {
                    request.setStatus(android.app.DownloadManager.STATUS_FAILED);
                    System.out.println("  download failed: " + request.getUri() + ": " + e);
                }
                app.getContentResolver().notifyChange(android.net.Uri.parse("content://downloads/my_downloads"), null);
                app.sendBroadcast(new Intent(android.app.DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                        .putExtra(android.app.DownloadManager.EXTRA_DOWNLOAD_ID, id));
            }
        }
    }

    private int lastRequestCode = -1;

    /** The text of the latest toast shown (its own, or that of the view it shows), or null. */
    public String toast() {
        android.widget.Toast toast = ShadowToast.getLatestToast();
        if (toast == null || toast.getView() == null) {
            return ShadowToast.getTextOfLatestToast();
        }
        List<String> texts = new ArrayList<>();
        collectTexts(toast.getView(), texts);
        return String.join(" ", texts);
    }

    /** Creates a service when the app first starts or binds it, and delivers each start. */
    private void runServices(Application app) {
        Intent started;
        while ((started = shadowOf(app).getNextStartedService()) != null) {
            ServiceController<? extends Service> controller = created(started.getComponent().getClassName());
            if (controller != null) {
                controller.withIntent(started).startCommand(0, ++startId);
            }
        }
        for (Object connection : shadowOf(app).getBoundServiceConnections()) {
            if (!seenConnections.contains(connection)) {
                seenConnections.add(connection);
                for (String name : services.keySet()) {
                    created(name);
                }
            }
        }
    }

    private final List<String> createdServices = new ArrayList<>();

    private ServiceController<? extends Service> created(String name) {
        ServiceController<? extends Service> controller = services.get(name);
        if (controller != null && !createdServices.contains(name)) {
            createdServices.add(name);
            controller.create();
        }
        return controller;
    }

    private Intent nextStarted(Application app) {
        lastRequestCode = -1;
        if (!stack.isEmpty()) {
            ShadowActivity.IntentForResult forResult = shadowOf(activity()).getNextStartedActivityForResult();
            if (forResult != null) {
                shadowOf(app).getNextStartedActivity(); // Robolectric logs each start in both lists
                lastRequestCode = forResult.requestCode;
                return forResult.intent;
            }
        }
        return shadowOf(app).getNextStartedActivity();
    }

    private void reapFinished() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            Entry e = stack.get(i);
            if (!e.controller.get().isFinishing()) {
                continue;
            }
            boolean wasTop = i == stack.size() - 1;
            if (wasTop) {
                e.controller.pause();
            }
            stack.remove(i);
            if (wasTop && !stack.isEmpty()) {
                Activity below = activity();
                if (e.requestCode >= 0) {
                    ShadowActivity shadow = shadowOf(e.controller.get());
                    shadowOf(below).receiveResult(e.controller.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
                }
                showTopInTask(below.getComponentName());
                top().controller.restart().resume().windowFocusChanged(true);
            }
            e.controller.stop().destroy();
        }
    }

    /** The home button: the screen on top goes to the background, the app's process stays. */
    public void background() {
        top().controller.windowFocusChanged(false).pause().stop();
        showTopInTask(new ComponentName("com.android.launcher", "Launcher"));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The app opened again from the launcher or the recent apps: its top screen comes back. */
    public void foreground() {
        showTopInTask(activity().getComponentName());
        top().controller.restart().resume().windowFocusChanged(true);
    }

    /** A custom message for this phone comes from the push server: the push service (JPush) hands it to the app. */
    public void push(String title, String text) {
        cn.jpush.android.api.CustomMessage message = new cn.jpush.android.api.CustomMessage();
        message.messageId = String.valueOf(System.currentTimeMillis());
        message.title = title;
        message.message = text;
        cn.jpush.android.service.JPushMessageReceiver.deliver(RuntimeEnvironment.getApplication(), message);
    }

    /** The phone loses its network: no active network, and the system's broadcast of the change. */
    public void loseNetwork() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf((android.net.ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent(android.net.ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /** The home key: the app goes to the background, its screen on top paused and stopped. */
    public void home() {
        top().controller.windowFocusChanged(false).pause().stop();
    }

    /** Back to the app from the launcher: its screen on top starts and resumes again. */
    public void returnToApp() {
        top().controller.restart().resume().windowFocusChanged(true);
    }

    /** Ends the app: every screen and service is destroyed, as when its process is stopped. */
    public void close() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            Entry e = stack.get(i);
            if (i == stack.size() - 1) {
                e.controller.pause();
            }
            e.controller.stop().destroy();
        }
        stack.clear();
        for (String name : createdServices) {
            services.get(name).destroy();
        }
        createdServices.clear();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The root view of what is on top: a showing dialog, else a showing pop-up, else the top screen. */
    public View window() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog.getOwnerActivity() != null
                && dialog.getOwnerActivity() != activity()) {
            dialog = null;
        }
        if (dialog != null && dialog.isShowing()) {
            return dialog.getWindow().getDecorView();
        }
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (popup != null && popup.isShowing()) {
            return popup.getContentView();
        }
        Activity activity = activity();
        return activity == null ? null : activity.getWindow().getDecorView();
    }

    /** The view of that id name on what is on top; "outer/inner" names a view inside another. */
    public View find(String idName) {
        int slash = idName.lastIndexOf('/');
        View root = slash < 0 ? window() : find(idName.substring(0, slash));
        idName = idName.substring(slash + 1);
        String pkg = idName.startsWith("android:") ? "android" : RuntimeEnvironment.getApplication().getPackageName();
        int id = RuntimeEnvironment.getApplication().getResources()
                .getIdentifier(idName.replace("android:", ""), "id", pkg);
        View view = id == 0 || root == null ? null : root.findViewById(id);
        if (view == null) {
            throw new IllegalArgumentException("no view '" + idName + "' on " + describeTop());
        }
        View shown = shown(root, id, true);
        shown = shown != null ? shown : shown(root, id, false);
        return shown == null ? view : shown;
    }

    /** The first view with that id that the user can see (hidden tabs and pages beside the current one keep theirs). */
    private static View shown(View view, int id, boolean onScreen) {
        if (view.getId() == id && view.isShown() && (!onScreen || view.getGlobalVisibleRect(new android.graphics.Rect()))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = shown(((ViewGroup) view).getChildAt(i), id, onScreen);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public void tap(String idName) {
        View view = find(idName);
        if (view instanceof CompoundButton && !view.hasOnClickListeners()) {
            ((CompoundButton) view).toggle();
        } else {
            view.performClick();
        }
    }

    /** Taps item position of a list (RecyclerView or AdapterView). */
    public void tap(String idName, int position) {
        tap(idName, position, null);
    }

    /** Taps the view childIdName inside item position of a RecyclerView (the item itself when null). */
    public void tap(String idName, int position, String childIdName) {
        View view = find(idName);
        if (view instanceof RecyclerView) {
            item((RecyclerView) view, idName, position, childIdName).performClick();
        } else if (view instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) view;
            list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()), position,
                    list.getItemIdAtPosition(position));
        } else if (view instanceof ViewGroup && position < ((ViewGroup) view).getChildCount()) {
            // a layout of tappable items (a flow of tags)
            ((ViewGroup) view).getChildAt(position).performClick();
        } else {
            throw new IllegalArgumentException("'" + idName + "' is not a list");
        }
    }

    /** The view childIdName in item position of the RecyclerView idName (the item itself when null). */
    public View item(String idName, int position, String childIdName) {
        View view = find(idName);
        if (!(view instanceof RecyclerView)) {
            throw new IllegalArgumentException("'" + idName + "' is not a list");
        }
        return item((RecyclerView) view, idName, position, childIdName);
    }

    /** The view childIdName in item position of a RecyclerView (the item itself when null), laid out. */
    private static View item(RecyclerView list, String idName, int position, String childIdName) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            throw new IllegalArgumentException("no item " + position + " in '" + idName + "'");
        }
        View child = childIdName == null ? holder.itemView : holder.itemView.findViewById(RuntimeEnvironment.getApplication()
                .getResources().getIdentifier(childIdName, "id", RuntimeEnvironment.getApplication().getPackageName()));
        if (child == null) {
            throw new IllegalArgumentException("no view '" + childIdName + "' in item " + position + " of '" + idName + "'");
        }
        return child;
    }

    /** Holds a finger on the view childIdName in item position of a RecyclerView (position -1: on the view idName) until it counts as a long press. */
    public void longPress(String idName, int position, String childIdName) {
        View child = position < 0 ? find(idName) : item(idName, position, childIdName);
        int[] at = new int[2];
        child.getLocationOnScreen(at);
        long now = android.os.SystemClock.uptimeMillis();
        android.view.MotionEvent down = android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN,
                at[0] + child.getWidth() / 2f, at[1] + child.getHeight() / 2f, 0);
        child.dispatchTouchEvent(down);
        child.performLongClick();
        down.setAction(android.view.MotionEvent.ACTION_CANCEL);
        child.dispatchTouchEvent(down);
        down.recycle();
    }

    /** Swipes a ViewPager (or a pager of tabs) to a page. */
    public void swipe(String idName, int page) {
        ((androidx.viewpager.widget.ViewPager) find(idName)).setCurrentItem(page, false);
    }

    /** Pulls a SwipeRefreshLayout down until it refreshes, as a finger does. */
    public void pull(String idName) throws ReflectiveOperationException {
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout layout = (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) find(idName);
        java.lang.reflect.Field listener = layout.getClass().getDeclaredField("mListener");
        listener.setAccessible(true);
        layout.setRefreshing(true);
        ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    private android.net.Uri picture;

    /** The picture the user picks when the app next asks the gallery for one (ACTION_PICK, also in a chooser). */
    public void pickPicture(File file) {
        picture = android.net.Uri.fromFile(file);
    }

    private File photo;

    /** The photo the camera takes when the app next asks it for one (ACTION_IMAGE_CAPTURE into EXTRA_OUTPUT). */
    public void takePhoto(File file) {
        photo = file;
        // as on a phone, the public folders (Pictures) lie in the external storage that FileProvider's external-path names
        org.robolectric.shadows.ShadowEnvironment.setExternalStoragePublicDirectory(android.os.Environment.getExternalStorageDirectory().toPath());
    }

    private static final String SCAN = "com.google.zxing.client.android.SCAN";
    private String scanned;

    /** The text the scanner app reads when the app next asks it for a scan. */
    public void scan(String text) {
        scanned = text;
    }

    private void answerPick(Intent request) {
        Intent inner = Intent.ACTION_CHOOSER.equals(request.getAction()) ? request.getParcelableExtra(Intent.EXTRA_INTENT) : request;
        if (photo != null && lastRequestCode >= 0 && android.provider.MediaStore.ACTION_IMAGE_CAPTURE.equals(request.getAction())) {
            // the camera writes to the file behind the app's FileProvider address (found as the provider finds it)
            android.net.Uri out = request.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
            try {
                java.lang.reflect.Method strategy = androidx.core.content.FileProvider.class.getDeclaredMethod("getPathStrategy",
                        android.content.Context.class, String.class);
                strategy.setAccessible(true);
                Object paths = strategy.invoke(null, activity(), out.getAuthority());
                java.lang.reflect.Method fileFor = paths.getClass().getDeclaredMethod("getFileForUri", android.net.Uri.class);
                fileFor.setAccessible(true);
                java.nio.file.Files.copy(photo.toPath(), ((File) fileFor.invoke(paths, out)).toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
            } catch (ReflectiveOperationException | java.io.IOException e) {
                throw new IllegalStateException(e);
            }
            shadowOf(activity()).receiveResult(request, Activity.RESULT_OK, null);
            photo = null;
        } else if (picture != null && lastRequestCode >= 0 && inner != null && Intent.ACTION_PICK.equals(inner.getAction())) {
            shadowOf(activity()).receiveResult(request, Activity.RESULT_OK, new Intent().setData(picture));
            picture = null;
        } else if (scanned != null && lastRequestCode >= 0 && SCAN.equals(request.getAction())) {
            shadowOf(activity()).receiveResult(request, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", scanned));
            scanned = null;
        } else if (lastRequestCode >= 0 && android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES.equals(request.getAction())) {
            // the phone's settings screen: the user lets the app install packages
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(true);
            shadowOf(activity()).receiveResult(request, Activity.RESULT_OK, null);
        } else if (lastRequestCode >= 0 && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(request.getAction())) {
            // the phone's permission dialog, on top until answered (answerPermissions)
            permissionRequest = request;
            permissionAsker = activity();
        } else {
            opened = request;
            System.out.println("  the phone opens: " + request.getAction() + " " + (request.getData() == null ? "" : request.getData()));
        }
    }

    private Intent opened;
    private Intent permissionRequest;
    private Activity permissionAsker;

    /** The user answers the phone's permission dialog: what it asks granted (for the rest of the run) or refused; the app gets the answer. */
    public void answerPermissions(boolean allow) {
        if (permissionRequest == null) {
            throw new IllegalStateException("no permission is asked");
        }
        String[] names = permissionRequest.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        int[] results = new int[names.length];
        java.util.Arrays.fill(results, allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (allow) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(names);
        }
        Intent request = permissionRequest;
        permissionRequest = null;
        shadowOf(permissionAsker).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names).putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
    }

    /** The last request the app made of the phone's other apps that no stand-in answers (an installer, a browser), or null. */
    public Intent opened() {
        return opened;
    }

    /** A finger put down on the view at the first point (x, y from its top left), moved through the others and lifted. */
    public void drag(String idName, float... xy) {
        View view = find(idName);
        long t = android.os.SystemClock.uptimeMillis();
        for (int i = 0; i < xy.length; i += 2) {
            int action = i == 0 ? android.view.MotionEvent.ACTION_DOWN : android.view.MotionEvent.ACTION_MOVE;
            android.view.MotionEvent event = android.view.MotionEvent.obtain(t, t + i * 10L, action, xy[i], xy[i + 1], 0);
            view.dispatchTouchEvent(event);
            event.recycle();
        }
        android.view.MotionEvent up = android.view.MotionEvent.obtain(t, t + xy.length * 10L, android.view.MotionEvent.ACTION_UP,
                xy[xy.length - 2], xy[xy.length - 1], 0);
        view.dispatchTouchEvent(up);
        up.recycle();
    }

    public void type(String idName, String text) {
        View view = find(idName);
        if (!(view instanceof EditText)) {
            throw new IllegalArgumentException("'" + idName + "' is not a text field");
        }
        ((EditText) view).setText(text);
    }

    public void back() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View top = window();
        if (dialog != null && dialog.isShowing() && top == dialog.getWindow().getDecorView()) {
            dialog.onBackPressed();
        } else if (popup != null && popup.isShowing() && top == popup.getContentView()) {
            popup.dismiss();
        } else if (activity() != null) {
            // the back key, as the phone sends it: the screen's onKeyDown, then onKeyUp (by default onBackPressed)
            long now = android.os.SystemClock.uptimeMillis();
            activity().dispatchKeyEvent(new android.view.KeyEvent(now, now, android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK, 0));
            if (!activity().isFinishing()) {
                activity().dispatchKeyEvent(new android.view.KeyEvent(now, now, android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK, 0));
            }
        }
    }

    public String describeTop() {
        Activity activity = activity();
        View root = window();
        StringBuilder sb = new StringBuilder(activity == null ? "(no screen)" : activity.getClass().getName());
        if (root != null && activity != null && root != activity.getWindow().getDecorView()) {
            sb.append(" + ").append(root.getClass().getSimpleName().contains("Decor") ? "dialog" : "pop-up");
        }
        if (permissionRequest != null) {
            sb.append(" + permissions\n  the phone asks to allow (allow / deny): ")
                    .append(String.join(", ", permissionRequest.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)));
        }
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        sb.append("\n  texts: ").append(texts);
        return sb.toString();
    }

    private static void collectTexts(View view, List<String> out) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            CharSequence text = tv.getText();
            if (text != null && text.length() > 0) {
                out.add(text.toString());
            } else if (tv.getHint() != null && tv.getHint().length() > 0) {
                out.add("(" + tv.getHint() + ")");
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), out);
            }
        }
    }

    /** Draws what is on top into shots/name.png. */
    public File shot(String name) throws Exception {
        View root = window();
        int w = Math.max(1, root.getWidth()), h = Math.max(1, root.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        root.draw(canvas);
        File file = new File(shots, name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
