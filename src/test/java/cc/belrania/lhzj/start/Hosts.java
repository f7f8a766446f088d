package cc.belrania.lhzj.start;

/**
 * Points every host the app names at this machine (the settings the README lists) and runs the cloud
 * stand-in there. The broker is Debian's mosquitto, started outside (build/mosquitto.sh).
 */
public final class Hosts {
    public static final int CLOUD_PORT = Integer.getInteger("lhzj.cloud.port", 18800);
    private static standin.CloudServer cloud;

    private Hosts() {
    }

    public static void pointAtThisMachine() {
        String cloudBase = "http://127.0.0.1:" + CLOUD_PORT;
        System.setProperty("lhzj.cloud.port", String.valueOf(CLOUD_PORT));
        System.setProperty("lhzj.api", cloudBase + "/");
        System.setProperty("lhzj.weather", cloudBase + "/");
        System.setProperty("lhzj.camera", cloudBase);
        System.setProperty("lhzj.camera.p2p", "127.0.0.1");
        System.setProperty("lhzj.shop", cloudBase + "/shop");
        System.setProperty("lhzj.images", cloudBase + "/");
        System.setProperty("lhzj.stat", cloudBase + "/");
        System.setProperty("lhzj.mqtt.host", "127.0.0.1");
        // another loopback address may be given, for a LAN gateway stand-in beside another one's
        System.setProperty("lhzj.search.broadcast", System.getProperty("lhzj.search.broadcast", "127.0.0.1"));
        System.setProperty("lhzj.aes.key", "YOUR_AES_KEY_16B");
        System.setProperty("lhzj.place", System.getProperty("lhzj.place", "北京市,朝阳区"));
    }

    /** A new cloud stand-in with no data, on the fixed port (and a camera cloud with none). */
    public static standin.CloudServer startCloud() {
        pointAtThisMachine();
        stopCloud();
        MNSDK.MNCloud.reset();
        cloud = standin.CloudServer.start(CLOUD_PORT);
        return cloud;
    }

    /** The cloud stand-in running, or null. */
    public static standin.CloudServer cloud() {
        return cloud;
    }

    public static void stopCloud() {
        if (cloud != null) {
            cloud.stop();
            cloud = null;
        }
    }
}
