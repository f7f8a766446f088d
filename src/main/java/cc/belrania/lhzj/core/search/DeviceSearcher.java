/*
 * Finds gateways on the local network over UDP, and sends bind or unbind commands to one of them.
 * search hands a SearchRunnable to a shared thread pool. The runnable reports onSearchStart, sends
 * JSON requests to port 40005 and reads JSON replies, and reports each new device through
 * onSearchedNewOne. It always ends with onSearchFinish, and all three callbacks are posted to the
 * main thread. Type 1 binds and type 2 unbinds a given device, with one send to its IP; any other
 * type broadcasts a discovery request for up to twelve rounds. clear stops running searches by
 * shutting the pool down.
 */
package cc.belrania.lhzj.core.search;

import android.os.Handler;
import android.os.Looper;

import cc.belrania.lhzj.bean.DeviceInfo;

import com.blankj.utilcode.util.LogUtils;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 搜索设备
 */
public class DeviceSearcher {
    private static ExecutorService executorService;
    private static Handler uiHandler = new Handler(Looper.getMainLooper());

    public static ExecutorService getExecutorService() {
        if (executorService == null) {
            // A fixed pool with a core size of Integer.MAX_VALUE starts a new thread for each
            // search submitted while others are running, so concurrent searches run in parallel;
            // the pool is created lazily, and created again after clear.
            executorService = Executors.newFixedThreadPool(Integer.MAX_VALUE);
        }
        return executorService;
    }

    public static void search(OnSearchListener searchListener, int type, DeviceInfo deviceInfo) {
        //开启线程池
        getExecutorService().execute(new SearchRunnable(searchListener, type, deviceInfo));
    }

    /**
     * shutdownNow interrupts running searches, which leave their loop at the next pause and still
     * post onSearchFinish; setting the field to null makes the next search build a fresh pool.
     */
    public static void clear() {
        try {
            if (!executorService.isShutdown()) {
                executorService.shutdownNow();
            }
            executorService = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static class SearchRunnable implements Runnable {

        OnSearchListener searchListener;

        int type = 0;

        DeviceInfo deviceInfo;

        public SearchRunnable(OnSearchListener searchListener, int type, DeviceInfo deviceInfo) {
            this.searchListener = searchListener;
            this.type = type;
            this.deviceInfo = deviceInfo;
        }

        @Override
        public void run() {
            DatagramSocket datagramSocket = null;
            try {
                if (searchListener != null)
                    uiHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            searchListener.onSearchStart();
                        }
                    });
                datagramSocket = new DatagramSocket();
                // The one-second receive timeout stops a round from blocking when no device
                // answers; each round catches the timeout itself instead of ending the search.
                datagramSocket.setSoTimeout(1000);
                byte[] sendData = new byte[1024];
                byte[] receiveData = new byte[1024];
                //接收到的数据
                DatagramPacket receivePacket = new DatagramPacket(receiveData, receiveData.length);
                //发送的数据
                DatagramPacket sendPacket = null;
                //搜索用广播，绑定/解绑直接发往设备
                if (type != 1 && type != 2) {
                    //广播模式
                    sendPacket = new DatagramPacket(sendData, sendData.length, InetAddress.getByName(System.getProperty("lhzj.search.broadcast", "255.255.255.255")), 40005);
                } else {
                    sendPacket = new DatagramPacket(sendData, sendData.length, InetAddress.getByName(deviceInfo.getIp()), 40005);
                }
                // Keyed by the IP of the replying host, so a device that answers in several rounds
                // is reported only once.
                Map<String, DeviceInfo> hashMap = new HashMap<>();
                //重复12次
                for (int i = 0; i < 12; i++) {
                    try {
                        if (type == 1) {
                            sendPacket.setData(getBindData(deviceInfo.getMac(), 0));
                        } else if (type == 2) {
                            sendPacket.setData(getBindData(deviceInfo.getMac(), 1));
                        } else {
                            sendPacket.setData(getFindData());
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    LogUtils.e("DeviceSearcher--" + i);
                    datagramSocket.send(sendPacket);
                    try {
                        // Each round reads at most one reply, and each round is followed by a 5 s
                        // pause, so a full discovery takes about 12 × (5 s plus up to 1 s of
                        // waiting), roughly 60 to 72 seconds.
                        datagramSocket.receive(receivePacket);
                        byte[] bytes = receivePacket.getData();
                        int length = receivePacket.getLength();
                        String redData = new String(bytes, 0, length, "UTF-8");
                        DeviceInfo deviceInfo = analyJson(redData, receivePacket);
                        System.out.println(length + "---" + redData);
                        if (deviceInfo != null && hashMap.get(deviceInfo.getIp()) == null) {
                            hashMap.put(deviceInfo.getIp(), deviceInfo);
                            if (searchListener != null) {
                                uiHandler.post(new Runnable() {

                                    @Override
                                    public void run() {
                                        searchListener.onSearchedNewOne(deviceInfo);
                                    }
                                });
                            }
                        }
                    } catch (SocketTimeoutException e) {
                        e.printStackTrace();
                    }
                    try {
                        Thread.sleep(5000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        // Restoring the interrupt flag and breaking out lets clear() end a search
                        // during its pause, instead of the search running through all its rounds.
                        Thread.currentThread().interrupt();
                        break;
                    }
                    //绑定或解绑只发送一次
                    if (type == 1 || type == 2) break;
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // The finally block runs after a normal end, after an IOException from send or
                // receive, or after an interrupt, so in each case the socket is closed and
                // onSearchFinish is posted.
                if (datagramSocket != null) {
                    datagramSocket.close();
                }
                if (searchListener != null) {
                    uiHandler.post(new Runnable() {

                        @Override
                        public void run() {
                            searchListener.onSearchFinish();
                        }
                    });
                }
            }
        }

        /**
         * Requires Address, plus DeviceType, ModelId and a Signature holding DeviceSecret and
         * DeviceKey under Info; bad JSON or any missing key returns null, and the reply is
         * skipped. The IP is taken from the packet's sender, not from the JSON.
         */
        private DeviceInfo analyJson(String mResult, DatagramPacket packet) {
            DeviceInfo deviceInfo = new DeviceInfo();
            try {
                JSONObject object = new JSONObject(mResult);
                deviceInfo.setMac(object.getString("Address"));
                JSONObject inforObject = object.getJSONObject("Info");
                deviceInfo.setDeviceType(inforObject.getString("DeviceType"));
                deviceInfo.setModelId(inforObject.getString("ModelId"));
                JSONObject innerObject = inforObject.getJSONObject("Signature");
                deviceInfo.setDeviceSecret(innerObject.getString("DeviceSecret"));
                deviceInfo.setDeviceKey(innerObject.getString("DeviceKey"));
                deviceInfo.setIp(packet.getAddress().getHostAddress());
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
            return deviceInfo;
        }

        public byte[] getFindData() throws JSONException {
            byte[] bytes = new byte[1024];
            try {
                JSONObject object = new JSONObject();
                object.put("LhAction", "FindDevice");
                object.put("ActionObject", "Gateway");
                // On any exception this returns a zero-filled 1024-byte buffer instead of the
                // JSON, so the send still goes ahead.
                return object.toString().getBytes();
            } catch (Exception e) {
                e.printStackTrace();
                return bytes;
            }
        }

        public byte[] getBindData(String mac, int action) throws JSONException {
            byte[] bytes = new byte[1024];
            try {
                JSONObject object = new JSONObject();
                // 0 绑定，其他值解绑
                if (action == 0) {
                    object.put("LhAction", "AddDevice");
                } else {
                    object.put("LhAction", "UnbindDevice");
                }
                object.put("ActionObject", "Gateway");
                object.put("Address", mac);
                return object.toString().getBytes();
            } catch (Exception e) {
                e.printStackTrace();
                return bytes;
            }
        }

    }


    /**
     * For each run, the main thread receives onSearchStart, then zero or more onSearchedNewOne
     * calls, then one onSearchFinish.
     */
    public interface OnSearchListener {
        void onSearchStart();

        void onSearchedNewOne(DeviceInfo deviceInfo);

        void onSearchFinish();
    }
}
