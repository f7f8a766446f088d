package cc.belrania.lhzj.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBHelper extends SQLiteOpenHelper {
    private Context context;
    private static DBHelper mInstance = null;


    private DBHelper(Context context) {
        super(context, DataBase.getDbName(), null, DataBase.getDbVersion());
        this.context = context;

    }

    public static synchronized DBHelper getInstance(Context context) {
        if (null == mInstance) {
            mInstance = new DBHelper(context);
        }
        return mInstance;
    }

    //数据库第一次被创建时调用

    @Override
    public void onCreate(SQLiteDatabase db) {
        String sql = "create table if not exists userinfo " +
                "( userId long primary key" +    //id
                " , nickName text" +
                " ,  realName text" +
                " ,  portrait text" +
                " ,  accessToken text" +
                ", refreshToken text" +
                ", isgesturepd text" +
                ", gesturepassword text" +
                ");";
        db.execSQL(sql);


        String familyInfo = "create table if not exists familyInfo " +
                "(" +
                "id long" +    //id
                ", name text" +
                ", creator long" +    //创建者
                ",createTime text" + //创建时间
                ", stamp text" + //时间戳

                ", icon text" + //家庭图标
                ", firmId text" + //合作商id
                ", appKey text" +
                ", appSecret text" +
                ", password text" +
                ", mnUsername text" +

                ", username long" +
                ");";
        db.execSQL(familyInfo);


        String familyDevice = "create table if not exists familyDevice " +

                "(" +
                "id long" +    //id
                ", prodCode text" +//Product number
                ", deviceMac text" +
                ", deviceSn text" +
                ", gatewayMac text" +//The gateway where the device is located
                ", deviceType text" +
                ", modelId text" +
                ", deviceName text" +
                ", endptLabel text" +
                ", roomId long" +   //Room ID
                ", roomName text" +   //房间名
                ", areaId long" +   //Area ID
                ", isOnline integer" +   //Is it online?
                ", stamp text" +   //timeStamp
                ", dataFlag integer" +  //Data status (0:未注册1:已注册)
                ", toppingFlag integer" + //是否置顶（0：否 1：是）
                ", toppingTime text" + //置顶时间戳（初次置顶时的时间戳）
                ", createTime text" + // Device creation time
                ", updateTime text" +
                ", creator text" +
                ", endptCount integer" +    //Number of endpoints
                ", prtcType text" +
                ", prodIconSml text" +
                ", prodIconMid text" +
                ", prodIconBig text" +

                ", callType integer" +
                ", state integer" +//1:online  0:offline
                ", topFlag integer" +
                ", familyId long" +
                ", username long" +
                " );";
        db.execSQL(familyDevice);


        String camera = "create table if not exists camera " +

                "(" +
                "id long" +//主键
                ", sn text" +
                ", name text" +//名字
                ", userId long" +//所属用户id
                ", familyId long" +//所属家庭id
                ", roomId long" +//房间ID
                ", roomName text" +//房间名
                ", deviceType text" +
                ", modelId text" +
                ", isOnline integer" +//是否在线
                ", topFlag integer" +//是否置顶

                ", callType integer" +//connection platform
                ", stamp text" +//时间戳
                ", dataFlag integer" +//数据状态0：未注册 1：已注册
                ", username long" +//用户名
                ");";
        db.execSQL(camera);


        String lock = "create table if not exists lock " +

                "(" +
                "id long" +//主键
                ", name text" +//名称
                ", deviceType text" +
                ", modelId text" +
                ", wakeSource integer" +//唤醒源 0指纹 1密码 2钥匙 3NFC 4Card 5蓝牙 7push_and_pull
                ", isOnline integer" +//是否在线 0不在线 1在线
                ", equipmentId text" +//deviceSn
                ", mac text" +//智能终端mac地址
                ", roomId long" +//房间ID
                ", roomName text" +//房间名
                ", protocolVersion text" +//协议版本号
                ", firmwareVersion text" +//固件版本号

                ", createTime text" +//设备创建时间
                ", wifiSignal integer" +//wifi信号 0-3 总共4格
                ", battery integer" +//电量
                ", stamp text" +//时间戳
                ", dataFlag integer" +//数据状态0：未注册 1：已注册
                ", familyId long" +//所属家庭id
                ", username long" +//用户名
                ");";
        db.execSQL(lock);


        String lockUser = "create table if not exists lockUser " +

                "(" +
                "id long" +//主键
                ", wifiLockId long" +//智能终端lockId
                ", lockUserType integer" +//门锁用户类型 1钥匙 2密码 3 自动识别的卡 4指纹 5wifi手机 6 V10蓝牙 7 管理员密码 100动态密码
                ", lockUserId integer" +//门锁用户在锁端的ID
                ", passwordType integer" +//密码类型（类型为密码时存在）0 密码传输，钥匙分配 1密码管理 2 添加密码
                ", lockUserNickname text" +//昵称

                ", mac text" +//智能终端mac地址
                ", userId text" +
                ", password text" +//密码
                ", startTime text" +//计时密码开始时间
                ", endTime text" +//计时密码结束时间
                ", effectiveTime text" +//授时密码生效时间 yyyy-MM-dd hh:mm:ss
                ", usedTime integer" +//授时密码使用次数
                ", state integer" +//非时间有效期内密码状态（0无效，1有效）
                ", stamp text" +//时间戳
                ", dataFlag integer" +//数据状态0：未注册 1：已注册
                ", familyId long" +//所属家庭id
                ", username long" +//用户名
                ");";
        db.execSQL(lockUser);


        String irDevice = "create table if not exists irDevice " +

                "(" +
                "id long" +//主键
                ", type int" +//设备类型（1空调，2电视机，3风扇，4投影仪，5电视机顶盒，6DVD,7-浴霸）
                ", sn text" +//设备sn码
                ", mac text" +//外键mac地址
                ", roomId long" +//房间ID
                ", roomName text" +//房间名
                ", deviceType text" +
                ", modelId text" +
                ", mode integer" +//运行模式(0-制冷，1-制热，2-送风，3-抽湿)
                ", irStudy integer" +//红外学习   0  学习中  1  学习完成   2  学习成功
                ", stdType integer" +//标准型号 0 自定义, 1 方案一, 2 方案二, 3 新方案

                ", ssid text" +//wifiSSID
                ", rssi integer" +//wifirssi
                ", temper integer" +//当前模式当前温度
                ", lxPpYk text" +//连续匹配开关
                ", irLibPp text" +//wifi红外码库匹配结果  0和00表示未匹配成功
                ", irLibXh text" +//wifi红外码库匹配信号强度 0-1000
                ", childLock int" +//儿童上锁 0解锁  1上锁
                ", relayOn int" +//继电器上电状态     0关闭  1打开
                ", relayDelayShutdown int" +//   0不开启  否则为开启,时间单位s秒
                ", fw text" +//固件版本

                ", version int" +//当前模式版本
                ", kClose int" +//开到记忆模式
                ", isOnline int" +
                ", creator long" +
                ", name text" +
                ", password text" +

                ", createTime text" +
                ", updateTime long" +
                ", stamp text" +
                ", dataFlag integer" +//  数据状态 0：未注册 1：已注册
                ", familyId long" +
                ", username long" +
                ");";
        db.execSQL(irDevice);



        String roomInfo = "create table if not exists roomInfo " +

                "(" +
                "id long" +    //房间Id
                ", name text" +
                ", creator long" +    //创建人
                ", familyId long" +    //所属家庭ID
                ", stamp text" +
                ", orderNumber int" +

                ", username long" +
                ");";
        db.execSQL(roomInfo);

        String memberInfo = "create table if not exists memberInfo " +

                "(" +
                "id long" +
                ", userId long" +
                ", userRole integer" +//成员角色 (1成员，2管理员，3创建人)
                ", creator long" +//创建者自身ID
                ", createTime text" +

                ", nickName text" +
                ", account text" +//用户云端账号
                ", portrait text" +
                ", familyId long" +//所属家庭ID

                ", stamp text" +
                ", username long" +
                ");";
        db.execSQL(memberInfo);

        String product = "create table if not exists product " +

                "(" +
                "id integer" + //ID
                ", prodName text" + //产品名称
                ", prodType text" + //产品类型 网关类net、子设备类dev
                ", prodModels text" + //产品型号
                ", prodCode text" + //产品编号
                ", prodIconSml text" + //缩略图

                ", prodIconMid text" + //中等图
                ", prodIconBig text" + //大图
                ", description text" + //产品描述
                ", guideText text" + //产品配网指南页提示信息
                ", categoryName text" + //产品所属的播放器类型 网关dev、音箱专区sound、灯具专区light、智慧开关socket、生活电器life、家居日用home、安防布撤防safg、视频调阅look
                " );";
        db.execSQL(product);

        String products = "create table if not exists products " +

                "(" +
                "id integer" + //ID
                ", prodName text" + //产品名称
                ", prodType text" + //产品类型 网关类net、子设备类dev
                ", prodCode text" + //产品编号
                ", prodIconSml text" + //缩略图

                ", prodIconMid text" + //中等图
                ", prodIconBig text" + //大图
                ", prodModels text" + //产品型号
                ", description text" + //产品描述
                ", prodCategoryName text" + //产品所属的播放器类型 网关dev、音箱专区sound、灯具专区light、智慧开关socket、生活电器life、家居日用home、安防布撤防safg、视频调阅look
                " );";
        db.execSQL(products);


        String deviceInfo = "create table if not exists deviceInfo " +
                "(" +
                "id long" + //主键
                ", mac text" +
                ", userId long" + //所属用户id
                ", bindState integer" +
                ", name text" + //设备名称
                ", prodIcon text" + //设备图标地址

                ", deviceIcon text" + //设备外壳图标地址
                ", deviceType text" + //设备类型
                ", state text" + //设备状态
                ", ip text" +
                ", isOnline integer" + //设备在线状态 0：不在线 1：在线

                ", modelId text" +
                ", roomId long" + //房间ID
                ", roomName text" + //房间名
                ", swVersion text" + //固件版本
                ", hwVersion text" + //硬件版本

                ", familyId long" + //所属家庭id
                ", stamp text" + //时间戳
                ", username long" +
                " );";
        db.execSQL(deviceInfo);

        String subDeviceInfo = "create table if not exists subDeviceInfo " +

                "(" +
                "id long" +//主键
                ", mac text" +
                ", gatewayMac text" +
                ", deviceType text" +
                ", modelId text" +

                ", deviceName text" +//设备型号
                ", name text" +//编辑后的name值
                ", deviceIconSml text" +//小图标
                ", deviceIconMid text" +//中图标
                ", deviceIconBig text" +//大图标
                ", endPoints integer" + //子设备所拥有的端点数，如开关有1个端点，四路开关有4个端点
                ", isOnline integer" + // 设备在线状态  0不在线  1在线
                ", reporting integer" +//设备是否正在上报数据  0未上报 1上报

                ", state integer" + // 设备接入状态  0未接入  1已接入
                ", roomId long" +//房间ID
                ", roomName text" +//房间名
                ", remark text" + // 设备名称
                ", createTime text" +
                ", updateTime text" +

                ", stamp text" +
                ", dataFlag integer" +
                ", manufacturer text" + // 设备内部属性：生产厂家
                ", stackVersion integer" + //设备内部属性：协议栈版本
                ", zCLVersion integer" +//设备内部属性：协议版本
                ", topFlag integer" +//是否置顶（0：否 1：是）

                ", familyId long" +//所属家庭id
                ", username long" +//用户名
                " );";
        db.execSQL(subDeviceInfo);

        String subDeviceInfoState = "create table if not exists subDeviceInfoState " +

                "(" +
                "mac text" +
                ", endpointId text" +
                ", state integer" + //端点状态 0关 1开 2 暂停 3 停止 4开中 5关中
                ", level text" + //端点亮度 0-256
                ", consumption text" +//消耗的电量, 单位kwh
                ", current text" +//电流
                ", activePower text" +//有用功率
                ", voltage text" +//电压
                ", metering integer" +//0未添加 1默认添加 2完成添加 3已上传
                ", workMode integer" +//工作模式 0手动, 1自动, 3睡眠, 4远离
                ", fanMode integer" +//风速 0低 1中 2高
                ", temperature integer" +//拟感温度
                ", humidity long" +//拟感湿度
                ", targetTemperature text" + //目标温度
                ", batteryLevel text" + //电量
                ", batteryStatus text" + //电池状态

                ", batPercentage text" + //低电量提醒（推送时的时间戳） low
                ", username long" + //用户名
                " );";
        db.execSQL(subDeviceInfoState);


        String multiScene = "create table if not exists multiScene " +

                "(" +
                "id long" +//多键场景ID
                ", name text" +//多键场景名
                ", icon text" +//多键场景图标
                ", associatedDn text" +//关联的子设备dn
                ", creator long" +//创建人ID
                ", stamp text" +//时间戳
                ", flag integer" +//场景状态 1有效 0无效
                ", familyId long" +//家庭ID

                ", username long" +//用户ID
                " );";
        db.execSQL(multiScene);

        String timing = "create table if not exists timing " +

                "(" +
                "id long" +
                ", timestamp text" +
                ", sdevMac text" +
                ", endPoint text" +//端点：(如0-开关1，1-开关2，2-开关3)
                ", actionInfo text" +//点变化  用于定时操作 (0-关闭，1-打开，2-停止，3-暂停，4-打开中，5-关闭中）
                ", date text" +//执行日期
                ", time text" +//执行时间
                ", week text" +//执行周次
                ", enable text" +//定时器使能状态 0-关闭，1-打开（根据状态决定是否显示在定时列表中）
                ", familyId long" +//家庭id
                ", username long" +//用户名
                " );";
        db.execSQL(timing);

        String multiLinkage = "create table if not exists multiLinkage " + //联动设备
                "(" +
                "id long" +
                ", name text" +
                ", icon text" +
                ", onOff integer" +
                ", logicType text" +
                ", creator text" +
                ", stamp text" +
                ", flag integer" +
                ", familyId long" +
                ", username long" +
                " );";
        db.execSQL(multiLinkage);
        //部署数据库
        String deploy = "create table if not exists deploy " +
                "(" +
                "id long" +
                ", name text" +
                ", pcFlag text" +
                ", familyId long" +
                ", username long" +
                " );";
        db.execSQL(deploy);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
//当数据库版本有改变时
    }
}
