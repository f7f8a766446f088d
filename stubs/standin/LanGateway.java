/*
 * Stand-in for a Zigbee gateway on the LAN (a device, not rebuilt): the part of it that
 * core.search.DeviceSearcher talks to. It listens for UDP on port 40005 at the address of the setting
 * lhzj.search.broadcast (where the app's search goes; the start and the tests set a loopback address)
 * and answers {"LhAction": "FindDevice" | "AddDevice" | "UnbindDevice", "ActionObject": "Gateway"
 * [, "Address": its MAC]} with {"Address", "Info": {"DeviceType", "ModelId", "Signature":
 * {"DeviceSecret", "DeviceKey"}}}. AddDevice / UnbindDevice name it by MAC; it keeps whether it was
 * told to bind. Once the app has bound it through the cloud (api/bindGateway), the cloud stand-in
 * plays the rest of its part (Devices: pairing sub-devices, commands, reports). One process at a
 * time can hold the port: start() waits for it.
 */
package standin;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.net.BindException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

public final class LanGateway {

    /** The port DeviceSearcher sends to. */
    public static final int PORT = 40005;

    public final String mac;
    private final String deviceType;
    private final String modelId;
    private final String secret = UUID.randomUUID().toString().replace("-", "");
    private final String key = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
    private final DatagramSocket socket;
    private volatile boolean bound;

    private LanGateway(String mac, String deviceType, String modelId, DatagramSocket socket) {
        this.mac = mac;
        this.deviceType = deviceType;
        this.modelId = modelId;
        this.socket = socket;
        Thread thread = new Thread(this::serve, "lan-gateway-" + mac);
        thread.setDaemon(true);
        thread.start();
    }

    /** A gateway of the catalogue's type 0001 with this MAC, listening once the port is free (waits up to waitMillis). */
    public static LanGateway start(String mac, long waitMillis) {
        Rec product = Devices.product("0001", null);
        long end = System.currentTimeMillis() + waitMillis;
        while (true) {
            try {
                DatagramSocket socket = new DatagramSocket(null);
                try {
                    socket.bind(new InetSocketAddress(InetAddress.getByName(CloudServer.setting("lhzj.search.broadcast", "127.0.0.1")), PORT));
                } catch (IOException e) {
                    socket.close();
                    throw e;
                }
                System.out.println("gateway stand-in " + mac + " on udp " + socket.getLocalSocketAddress());
                return new LanGateway(mac, product.s("prodType"), product.s("prodModels"), socket);
            } catch (BindException e) {
                if (System.currentTimeMillis() > end) throw new IllegalStateException("gateway stand-in: udp port " + PORT + " is held", e);
                try {
                    Thread.sleep(200);
                } catch (InterruptedException stop) {
                    throw new IllegalStateException(stop);
                }
            } catch (IOException e) {
                throw new IllegalStateException("gateway stand-in: " + e.getMessage(), e);
            }
        }
    }

    public void stop() {
        socket.close();
    }

    /** Whether the app last told it to bind (AddDevice) rather than to unbind. */
    public boolean bound() {
        return bound;
    }

    private void serve() {
        byte[] buffer = new byte[1024];
        while (!socket.isClosed()) {
            DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
            try {
                socket.receive(packet);
                // DeviceSearcher sends a 1024-byte buffer: the JSON, then zeros
                String text = new String(packet.getData(), 0, packet.getLength(), StandardCharsets.UTF_8).trim().replace("\0", "");
                JsonObject ask = JsonParser.parseString(text).getAsJsonObject();
                if (!"Gateway".equals(ask.has("ActionObject") ? ask.get("ActionObject").getAsString() : "")) continue;
                String action = ask.has("LhAction") ? ask.get("LhAction").getAsString() : "";
                boolean toMe = ask.has("Address") && mac.equalsIgnoreCase(ask.get("Address").getAsString());
                if (action.equals("AddDevice") && toMe) bound = true;
                else if (action.equals("UnbindDevice") && toMe) bound = false;
                else if (!action.equals("FindDevice")) continue;
                byte[] answer = CloudServer.GSON.toJson(new Rec("Address", mac, "Info", new Rec("DeviceType", deviceType,
                        "ModelId", modelId, "Signature", new Rec("DeviceSecret", secret, "DeviceKey", key)))).getBytes(StandardCharsets.UTF_8);
                socket.send(new DatagramPacket(answer, answer.length, packet.getSocketAddress()));
            } catch (RuntimeException e) {
                // not a search of this protocol: no answer
            } catch (IOException e) {
                if (!socket.isClosed()) e.printStackTrace();
            }
        }
    }
}
