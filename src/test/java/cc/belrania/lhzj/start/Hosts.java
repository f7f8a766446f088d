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
        System.setProperty("lhzj.mqtt.host", "127.0.0.1");
        System.setProperty("lhzj.search.broadcast", "127.0.0.1");
        System.setProperty("lhzj.aes.key", "YOUR_AES_KEY_16B");
    }

    /** A new cloud stand-in with no data, on the fixed port. */
    public static standin.CloudServer startCloud() {
        pointAtThisMachine();
        stopCloud();
        cloud = standin.CloudServer.start(CLOUD_PORT);
        return cloud;
    }

    public static void stopCloud() {
        if (cloud != null) {
            cloud.stop();
            cloud = null;
        }
    }
}
