/*
 * Runs an MQTT 5 connection as an Android service that receives push messages and hands each one
 * to DealPushInfoUtil.dealInfo along with three database helpers. onCreate starts a background
 * looper thread and posts one message. That message's handler builds, connects and subscribes the
 * client from stored settings, which keeps the blocking join calls off the main thread. Connection
 * callbacks keep mNeedConnect in step with the link. The public subscribe and unsubscribe methods,
 * reached through CustomBinder, act only while the client exists and that flag is false. onDestroy
 * unsubscribes the family topic, disconnects, clears the client reference and stops the looper
 * thread.
 */
package cc.belrania.lhzj.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Binder;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;

import cc.belrania.lhzj.MyApplication;
import cc.belrania.lhzj.dao.DeviceInfoDao;
import cc.belrania.lhzj.dao.SubDeviceInfoDao;
import cc.belrania.lhzj.dao.SubDeviceInfoStateDao;

import com.blankj.utilcode.util.SPUtils;
import com.hivemq.client.mqtt.datatypes.MqttQos;
import com.hivemq.client.mqtt.lifecycle.MqttClientConnectedContext;
import com.hivemq.client.mqtt.lifecycle.MqttClientConnectedListener;
import com.hivemq.client.mqtt.lifecycle.MqttClientDisconnectedContext;
import com.hivemq.client.mqtt.lifecycle.MqttClientDisconnectedListener;
import com.hivemq.client.mqtt.mqtt5.Mqtt5AsyncClient;
import com.hivemq.client.mqtt.mqtt5.Mqtt5Client;
import com.hivemq.client.mqtt.mqtt5.message.publish.Mqtt5Publish;
import com.hivemq.client.mqtt.mqtt5.message.subscribe.Mqtt5RetainHandling;

import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

public class MQTTService5 extends Service {

    public final static String TAG = MQTTService5.class.getSimpleName();///log标题生成
    private static String myTopic = "/topic/bobo";//订阅主题
    private String host = "tcp://" + System.getProperty("lhzj.mqtt.host", "192.168.0.201") + ":1883";//连接服务器
    private String userName = "admin";//连接服务器用户名
    private String passWord = "YOUR_MQTT_PASSWORD";//连接服务器密码
    /**
     * Read once when the service object is built; it serves as the MQTT client identifier and is
     * also embedded in the will payload.
     */
    private String clientId = SPUtils.getInstance().getString("deviceId");//客户端id
    //=====以下为动态修改连接参数配置====
    private String uri, port;
    // 异步客户端
    private volatile Mqtt5AsyncClient mqtt5Client;
    // 子设备数据库操作类
    private SubDeviceInfoDao subDeviceInfoDao;
    // 主设备数据库操作类
    private DeviceInfoDao deviceInfoDao;
    // 子设备状态数据库操作类
    private SubDeviceInfoStateDao subDeviceInfoStateDao;

    /**
     * Bound to the looper of the thread below, so every message it handles, and therefore
     * initClient, runs on that background thread rather than on the main thread.
     */
    private Handler myHandler;
    private HandlerThread thread;
    //是否需要重新连接
    private volatile boolean mNeedConnect = true;
    //自动重连初始延时3秒
    private static final int RECONNECT_TIME_INTERVAL = 3;
    //是否连接mqtt
    boolean doConnect = true;

    @Override
    public void onCreate() {
        super.onCreate();
        Log.e(getClass().getName(), "onCreate");
        // 子设备数据库操作类
        subDeviceInfoDao = new SubDeviceInfoDao(MyApplication.getAppContext());
        // 主设备数据库操作类
        deviceInfoDao = new DeviceInfoDao(MyApplication.getAppContext());
        // 子设备状态数据库操作类
        subDeviceInfoStateDao = new SubDeviceInfoStateDao(MyApplication.getAppContext());

        // The thread must be started before getLooper is called, because the looper is created on
        // the new thread; it is quit in onDestroy.
        thread = new HandlerThread("MQTTService");
        thread.start();//创建一个HandlerThread并启动它
        //使用HandlerThread的looper对象创建Handler，如果使用默认的构造方法，很有可能阻塞UI线程
        myHandler = new Handler(thread.getLooper()) {
            //2.在该方法中执行子线程的耗时操作
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                try {
                    initClient();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        };
        //3.使用Handler发送消息
        Message msg = Message.obtain();
        // handleMessage ignores what and obj and always calls initClient, so any message sent to
        // this handler starts a full client setup.
        msg.what = 2; //消息的标识
        msg.obj = "B"; // 消息的存放
        myHandler.sendMessage(msg); // 发送消息，在子线程中初始化客户端
    }

    private void initClient() {
        // Host and port come from stored preferences, not from the host field above. If the port
        // is not a valid integer, Integer.valueOf throws, the handler's catch logs it and
        // mqtt5Client stays null, so every public method then does nothing.
        uri = SPUtils.getInstance().getString("mqttHost");
        port = SPUtils.getInstance().getString("mqttPort");
        //设备客户端遗嘱消息
        String willMsg = "{\"terminal_uid\":\"" + clientId + "\"}";
        //遗言qos
        int willQos = 1;
        // The client reconnects on its own, with a delay starting at 3 seconds and capped at 10;
        // the listeners below can override each attempt. Connect uses the stored credentials, a
        // 3-second keep-alive, at most 10 unacknowledged messages each way, and a retained QoS 1
        // will on /topic/fid/ carrying this client's terminal_uid. Connect and subscribe both end
        // in join, blocking this looper thread; a failed connect throws out of join, so the family
        // subscription is never sent.
        Mqtt5AsyncClient asyncClient = Mqtt5Client.builder()
                .identifier(clientId)
                .serverHost(uri)// 设置服务器的IP和端口
                .serverPort(Integer.valueOf(port))
                .automaticReconnect()
                .initialDelay(RECONNECT_TIME_INTERVAL, TimeUnit.SECONDS)
                .maxDelay(10, TimeUnit.SECONDS)
                .applyAutomaticReconnect()
                /***连接成功回调**/
                .addConnectedListener(new MqttClientConnectedListener() {
                    @Override
                    public void onConnected(MqttClientConnectedContext context) {
                        Log.i(TAG, "连接成功 ");
                        // Marks the link as usable; the public topic methods and the unsubscribe
                        // in onDestroy check this flag.
                        mNeedConnect = false;
                    }
                })//断开连接回调
                .addDisconnectedListener(new MqttClientDisconnectedListener() {
                    @Override
                    public void onDisconnected(MqttClientDisconnectedContext context) {
                        Log.i(TAG, "连接失败 ");
                        // A null client means onDestroy has run, so reconnection is cancelled.
                        // With a network, the delay grows with the attempt count: the third
                        // attempt waits 3 × 2 = 6 seconds. With no network, neither branch runs
                        // and the reconnector keeps the delay from the automatic reconnect
                        // settings.
                        if (mqtt5Client == null) {
                            //服务已销毁，不再重连
                            context.getReconnector().reconnect(false);
                        } else if (isConnectIsNormal()) {
                            //网络可用时按重连次数递增延时重连
                            context.getReconnector()
                                    .reconnect(true)
                                    .delay(context.getReconnector().getAttempts() * 2, TimeUnit.SECONDS);
                        }
                        // Set on every disconnect, including failed connect attempts, so methods
                        // called in the gap treat the client as unusable until onConnected clears
                        // the flag again.
                        mNeedConnect = true;
                    }
                })
                //异步
                .buildAsync();
        // 连接类实例化
        mqtt5Client = asyncClient.toAsync();
        // 配置异步连接
        mqtt5Client.connectWith()
                .keepAlive(3)
                .simpleAuth()//连接账号与密码
                .username(SPUtils.getInstance().getString("mqttUsername"))
                .password(SPUtils.getInstance().getString("mqttPassword").getBytes())
                .applySimpleAuth()
                .willPublish()
                .topic("/topic/fid/")
                .qos(MqttQos.fromCode(willQos))
                .payload(willMsg.getBytes())
                .retain(true)
                .applyWillPublish()
                .restrictions().receiveMaximum(10).sendMaximum(10).applyRestrictions()
                .send().join();
        // 订阅topic
        mqtt5Client.subscribeWith()
                .topicFilter("/topic/fid/" + MyApplication.getInstance().getFamilyId())
                .noLocal(true)
                .retainHandling(Mqtt5RetainHandling.DO_NOT_SEND)
                .retainAsPublished(true)
                .callback(new Consumer<Mqtt5Publish>() {
                    // Called by the client library for each publish on the family topic, on one of
                    // the library's threads rather than the looper thread.
                    @Override
                    public void accept(Mqtt5Publish mqtt5Publish) {
                        try {
                            // The payload is decoded as UTF-8; any exception here or in dealInfo
                            // is only logged, so one bad message does not stop later deliveries.
                            String msg = new String(mqtt5Publish.getPayloadAsBytes(), "UTF-8");
                            // 解析消息
                            Log.i(TAG, "received message: " + msg);
                            DealPushInfoUtil.dealInfo(msg, subDeviceInfoDao, deviceInfoDao, subDeviceInfoStateDao);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                })
                .send()
                .whenComplete((subAckMessage, throwable) -> {
                    // The result is only logged here. The following join still throws if the
                    // subscribe failed, which ends initClient with an exception.
                    if (throwable != null) {
                        Log.i(TAG, "Error: " + throwable.getMessage());
                    } else {
                        Log.i(TAG, "订阅成功 familyId: " + MyApplication.getInstance().getFamilyId());
                    }
                }).join();
    }

    // 释放资源
    @Override
    public void onDestroy() {
        try {
            // Unsubscribes only while connected and while a family id is set. The id is read again
            // here, so it must still match the one used for the subscription.
            if (!mNeedConnect && MyApplication.getInstance().getFamilyId() != 0) {
                /***
                 取消订阅
                 */
                mqtt5Client.unsubscribeWith()
                        .topicFilter("/topic/fid/" + MyApplication.getInstance().getFamilyId())
                        .send()
                        .whenComplete((unsubAck, throwable) -> {
                            if (throwable != null) {
                                Log.i(TAG, "Error: " + throwable.getMessage());
                            } else {
                                Log.i(TAG, "取消订阅成功 familyId: " + MyApplication.getInstance().getFamilyId());
                            }
                        }).join();
            }
            /***
             断开连接
             * */
            if (mqtt5Client != null) {
                // disconnect is asynchronous and is not joined. A disconnected callback that runs
                // after the reference is cleared below finds null and cancels reconnection.
                mqtt5Client.disconnect();
            }
            mqtt5Client = null;
        } catch (final Exception e) {
            e.printStackTrace();
        }
        // Quitting the looper ends the background thread and drops any queued initClient message
        // that has not yet started.
        thread.quit();
        //回收资源，销毁服务
        stopSelf();
        super.onDestroy();
    }

    /**
     * 根据type订阅主题
     * @param type 主题类型
     * @param topic 主题内容
     */
    public void topicByType(int type, String topic) {
        // Both checks are needed: the client is null before initClient finishes and after
        // onDestroy, and mNeedConnect is true while disconnected. In either case the call does
        // nothing and logs nothing.
        if (mqtt5Client != null && !mNeedConnect) {
            String topic0 = "/topic/";
            String topic1 = "/topic/uid/";
            // Type 0 selects /topic/ and every other value selects /topic/uid/. So type 0 with
            // topic "abc" subscribes to /topic/abc, and type 1 with "abc" subscribes to
            // /topic/uid/abc.
            String t = type == 0 ? topic0 : topic1;
            // 订阅topic
            try {
                // Uses the same options as the family subscription: noLocal suppresses echoes of
                // this client's own publishes, and DO_NOT_SEND skips retained messages at
                // subscribe time. join blocks the calling thread until the broker acknowledges; a
                // failure is caught and logged below.
                mqtt5Client.subscribeWith()
                        .topicFilter(t + topic)
                        .noLocal(true)
                        .retainHandling(Mqtt5RetainHandling.DO_NOT_SEND)
                        .retainAsPublished(true)
                        .callback(new Consumer<Mqtt5Publish>() {
                            @Override
                            public void accept(Mqtt5Publish mqtt5Publish) {
                                try {
                                    String msg = new String(mqtt5Publish.getPayloadAsBytes(), "UTF-8");
                                    if (type == 0){
                                        Log.i(TAG, "received message <lockMac>: " + msg);
                                    }else{
                                        Log.i(TAG, "received message <subDevice>: " + msg);
                                    }
                                    DealPushInfoUtil.dealInfo(msg, subDeviceInfoDao, deviceInfoDao, subDeviceInfoStateDao);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        })
                        .send()
                        .whenComplete((subAckMessage, throwable) -> {
                            if (throwable != null) {
                                Log.i(TAG, "Error: " + throwable.getMessage());
                            } else {
                                if (type == 0){
                                    Log.i(TAG, "订阅成功 lockMac: " + topic);
                                }else{
                                    Log.i(TAG, "订阅成功 subDevice: " + topic);
                                }
                            }
                        }).join();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 根据type取消订阅主题
     * @param type 主题类型
     * @param topic 主题内容
     */
    public void unTopicByType(int type, String topic) {
        // The type mapping matches topicByType, so a topic must be passed with the same type it
        // was subscribed with to be removed.
        if (mqtt5Client != null && !mNeedConnect) {
            String topic0 = "/topic/";
            String topic1 = "/topic/uid/";
            String t = type == 0 ? topic0 : topic1;
            /***
             取消订阅
             */
            try {
                mqtt5Client.unsubscribeWith()
                        .topicFilter(t + topic)
                        .send()
                        .whenComplete((unsubAck, throwable) -> {
                            if (throwable != null) {
                                Log.i(TAG, "Error: " + throwable.getMessage());
                            } else {
                                if (type == 0){
                                    Log.i(TAG, "取消订阅成功 lockMac: " + topic);
                                }else{
                                    Log.i(TAG, "取消订阅成功 subDevice: " + topic);
                                }
                            }
                        }).join();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 取消原家庭主题的订阅并订阅新家庭主题
     * @param defaultId 原familyId
     * @param currentId 新familyId，为0时不订阅
     */
    public void reTopic(Long defaultId, Long currentId) {
        // The old family topic is unsubscribed and joined first, so the new topic is requested
        // only after the old acknowledgement. If that unsubscribe fails, join throws and the new
        // topic is not subscribed.
        if (mqtt5Client != null && !mNeedConnect) {
            /***
             取消订阅
             */
            try {
                mqtt5Client.unsubscribeWith()
                        .topicFilter("/topic/fid/" + defaultId)
                        .send()
                        .whenComplete((unsubAck, throwable) -> {
                            if (throwable != null) {
                                Log.i(TAG, "Error: " + throwable.getMessage());
                            } else {
                                Log.i(TAG, "取消订阅成功 familyId: " + defaultId);
                            }
                        }).join();
                // currentId is unboxed here. With defaultId 5 and currentId 0, only /topic/fid/5
                // is removed; with currentId 7, /topic/fid/7 is also subscribed.
                if (currentId != 0) {
                    mqtt5Client.subscribeWith()
                            .topicFilter("/topic/fid/" + currentId)
                            .noLocal(true)
                            .retainHandling(Mqtt5RetainHandling.DO_NOT_SEND)
                            .retainAsPublished(true)
                            .callback(new Consumer<Mqtt5Publish>() {
                                @Override
                                public void accept(Mqtt5Publish mqtt5Publish) {
                                    try {
                                        String msg = new String(mqtt5Publish.getPayloadAsBytes(), "UTF-8");
                                        // 解析消息
                                        Log.i(TAG, "received message: " + msg);
                                        DealPushInfoUtil.dealInfo(msg, subDeviceInfoDao, deviceInfoDao, subDeviceInfoStateDao);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            })
                            .send()
                            .whenComplete((subAckMessage, throwable) -> {
                                if (throwable != null) {
                                    Log.i(TAG, "Error: " + throwable.getMessage());
                                } else {
                                    Log.i(TAG, "订阅成功 familyId: " + currentId);
                                }
                            }).join();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 判断网络是否连接
     */
    private boolean isConnectIsNormal() {
        // getActiveNetworkInfo returns null when there is no active network, which the check below
        // treats as no connection.
        ConnectivityManager connectivityManager = (ConnectivityManager) this.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        // Only the disconnected listener calls this, to decide whether to schedule its own growing
        // reconnect delay.
        if (info != null && info.isAvailable()) {
            String name = info.getTypeName();
            Log.i(TAG, "MQTT当前网络名称：" + name);
            return true;
        } else {
            Log.i(TAG, "MQTT 没有可用网络");
            return false;
        }
    }

    /**
     * 返回用于获取服务实例的Binder
     */
    @Override
    public IBinder onBind(Intent intent) {
        Log.e(getClass().getName(), "onBind");
        // A new binder is created for each bind. It only hands back this service instance, so
        // callers can invoke topicByType, unTopicByType and reTopic directly.
        return new CustomBinder();
    }

    /**
     * Returning the service object itself only works for clients running in the same process as
     * the service.
     */
    public class CustomBinder extends Binder {
        public MQTTService5 getService() {
            return MQTTService5.this;
        }
    }
}
