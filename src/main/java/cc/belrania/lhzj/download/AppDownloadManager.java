/*
 * Tracks one download at a time through mReqId, the id that tells its events apart from other
 * downloads. downloadApk() enqueues the request and records mReqId and fileName. resume()
 * registers a content observer, which re-queries progress on each change to the downloads table,
 * and a completion receiver. On completion the receiver checks the id, stops following, confirms
 * success through queryDownloadedApk() and then installs the file named fileName. No callback
 * arrives until resume() has been called; pause() or completion ends following, and the registered
 * flag keeps registration and unregistration from running twice.
 */
package cc.belrania.lhzj.download;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.FileProvider;

import java.io.File;
import java.lang.ref.WeakReference;

/**
 * Downloads the app update with the system DownloadManager into the app's external Download
 * folder, under the last part of its URL, reports the progress, and starts the installer when the
 * download is complete. Where Android 8+ does not let the app install packages yet, the
 * AndroidOInstallPermissionListener gets the completion intent instead, to ask for the permission
 * and install afterwards.
 */
public class AppDownloadManager {

    /**
     * installApk passes this authority to FileProvider.getUriForFile on Android 7+, so it has to
     * name a FileProvider that the app declares.
     */
    public static final String AUTHORITY = "cc.belrania.lhzj.fileProvider";

    /**
     * Both callbacks run on the main thread, because the observer uses a main-looper Handler and
     * the receiver is registered without one.
     */
    public interface OnUpdateListener {
        /** Bytes downloaded so far and the whole size (-1 while unknown). */
        void update(int downloadSize, int max);

        void updateSucc();
    }

    /**
     * Receives the completion intent, the request id and the manager, so the listener can start
     * the install itself once permission is granted.
     */
    public interface AndroidOInstallPermissionListener {
        void permissionFail(Intent intent, long mReqId, DownloadManager mDownloadManager);
    }

    /**
     * Held weakly so this object does not keep the Activity alive. Once the Activity is gone,
     * downloadApk, resume and pause do nothing.
     */
    private final WeakReference<Activity> weakActivity;
    private final DownloadManager mDownloadManager;
    private final DownloadChangeObserver mDownLoadChangeObserver;
    private final DownloadReceiver mDownloadReceiver;
    private OnUpdateListener mUpdateListener;
    private AndroidOInstallPermissionListener mPermissionListener;
    private long mReqId = -1;
    private String fileName;
    /**
     * Guards against registering twice and against unregistering a receiver that is not
     * registered, which Android rejects with IllegalArgumentException.
     */
    private boolean registered;

    public AppDownloadManager(Activity activity) {
        weakActivity = new WeakReference<>(activity);
        mDownloadManager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        mDownLoadChangeObserver = new DownloadChangeObserver(new Handler(Looper.getMainLooper()));
        mDownloadReceiver = new DownloadReceiver();
    }

    public void setUpdateListener(OnUpdateListener updateListener, AndroidOInstallPermissionListener permissionListener) {
        mUpdateListener = updateListener;
        mPermissionListener = permissionListener;
    }

    /**
     * Starts the download of apkUrl; title and desc are shown in the download notification. An
     * older file of the same name is deleted first.
     */
    public void downloadApk(String apkUrl, String title, String desc) {
        Activity activity = weakActivity.get();
        if (activity == null) return;
        // Takes the text after the last '/'. For example, "a/b/app.apk" becomes "app.apk"; a URL
        // without '/' is used whole.
        fileName = apkUrl.substring(apkUrl.lastIndexOf('/') + 1);
        File apk = new File(activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), fileName);
        // installApk later rebuilds the path from fileName alone, so the file at this path must be
        // this download.
        if (apk.exists()) {
            apk.delete();
        }
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(apkUrl));
        request.setTitle(title);
        request.setDescription(desc);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalFilesDir(activity, Environment.DIRECTORY_DOWNLOADS, fileName);
        request.setMimeType("application/vnd.android.package-archive");
        // The returned id is used for progress queries and for matching completion broadcasts. A
        // second call replaces it, and the earlier download's events are then ignored.
        mReqId = mDownloadManager.enqueue(request);
    }

    /**
     * Starts following the download: its progress and its completion. Following ends once it is
     * complete.
     */
    public void resume() {
        Activity activity = weakActivity.get();
        if (activity == null || registered) return;
        // With notifyForDescendants set to true, changes to individual download rows under this
        // URI also reach onChange.
        activity.getContentResolver().registerContentObserver(Uri.parse("content://downloads/my_downloads"),
                true, mDownLoadChangeObserver);
        activity.registerReceiver(mDownloadReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        registered = true;
    }

    /**
     * Stops following the download until resume() is called again.
     */
    public void pause() {
        Activity activity = weakActivity.get();
        if (activity != null) stopFollowing(activity);
    }

    private void stopFollowing(Context context) {
        if (!registered) return;
        context.getContentResolver().unregisterContentObserver(mDownLoadChangeObserver);
        context.unregisterReceiver(mDownloadReceiver);
        registered = false;
    }

    /**
     * The downloaded file of download id, or null while it is not complete.
     */
    public static File queryDownloadedApk(Context context, long downloadId) {
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        // Looks up only this one download id. Android may return a null cursor, which counts as
        // not complete.
        Cursor cursor = manager.query(new DownloadManager.Query().setFilterById(downloadId));
        if (cursor == null) return null;
        try {
            // Only STATUS_SUCCESSFUL counts; a failed, paused or running download falls through to
            // null.
            if (cursor.moveToFirst()
                    && cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_SUCCESSFUL) {
                String uri = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                if (uri != null) {
                    return new File(Uri.parse(uri).getPath());
                }
            }
        } finally {
            cursor.close();
        }
        return null;
    }

    private void updateProgress() {
        Cursor cursor = mDownloadManager.query(new DownloadManager.Query().setFilterById(mReqId));
        if (cursor == null) return;
        try {
            // With no listener set, the row is read but nothing is reported.
            if (cursor.moveToFirst() && mUpdateListener != null) {
                int done = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                int total = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                mUpdateListener.update(done, total);
            }
        } finally {
            cursor.close();
        }
    }

    private void installApk(Context context, Intent intent) {
        // On Android 8+ without install permission, the listener gets the intent instead and the
        // installer is not started here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                && !context.getPackageManager().canRequestPackageInstalls()) {
            if (mPermissionListener != null) {
                mPermissionListener.permissionFail(intent, mReqId, mDownloadManager);
            }
            return;
        }
        Uri uri;
        Intent install = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK is needed because the context may be the receiver's and not an Activity.
        install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, AUTHORITY,
                    new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), fileName));
            install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = mDownloadManager.getUriForDownloadedFile(mReqId);
        }
        install.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(install);
    }

    private class DownloadChangeObserver extends ContentObserver {
        DownloadChangeObserver(Handler handler) {
            super(handler);
        }

        @Override
        public void onChange(boolean selfChange) {
            // Each change notification leads to one query of the tracked download.
            updateProgress();
        }
    }

    private class DownloadReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            // Completion broadcasts for other downloads are ignored.
            if (id != mReqId) return;
            Activity activity = weakActivity.get();
            // Following stops even when the download failed. If the Activity is gone, the
            // receiver's context is used instead.
            stopFollowing(activity != null ? activity : context);
            // A download that did not succeed gets no success callback and no install.
            if (queryDownloadedApk(context, id) == null) return;
            if (mUpdateListener != null) {
                mUpdateListener.updateSucc();
            }
            installApk(context, intent);
        }
    }
}
