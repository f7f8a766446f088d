/*
 * Part of the cloud server stand-in (see CloudServer): its MQTT 5 connection to the broker (Debian's
 * mosquitto, not a stand-in), with the user and password it hands out to the app, on which it
 * publishes what the devices report, as the real cloud relays its gateways' reports. A broker that
 * is down only costs the pushes (logged).
 */
package standin;

import com.hivemq.client.mqtt.datatypes.MqttQos;
import com.hivemq.client.mqtt.mqtt5.Mqtt5AsyncClient;
import com.hivemq.client.mqtt.mqtt5.Mqtt5Client;

import java.nio.charset.StandardCharsets;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

final class Broker {

    final String host;
    final int port;
    final String user;
    final String password;
    private Mqtt5AsyncClient client;
    /** After a failed connection, pushes are dropped at once until then (ms). */
    private long retryAfter;

    Broker(String host, int port, String user, String password) {
        this.host = host;
        this.port = port;
        this.user = user;
        this.password = password;
    }

    /** Publishes a JSON payload (QoS 1) on a topic such as /topic/fid/{familyId}. */
    synchronized void publish(String topic, Object payload) {
        String json = payload instanceof String ? (String) payload : CloudServer.GSON.toJson(payload);
        try {
            if (client == null || !client.getState().isConnected()) {
                if (System.currentTimeMillis() < retryAfter) throw new IllegalStateException("not connected");
                retryAfter = System.currentTimeMillis() + 10_000;
                connect();
            }
            client.publishWith().topic(topic).qos(MqttQos.AT_LEAST_ONCE)
                    .payload(json.getBytes(StandardCharsets.UTF_8)).send()
                    .whenComplete((result, error) -> {
                        if (error != null) System.out.println("cloud stand-in: push to " + topic + " failed: " + error);
                    });
        } catch (RuntimeException e) {
            System.out.println("cloud stand-in: no broker at " + host + ":" + port + " (" + e.getMessage() + "), push to "
                    + topic + " dropped: " + json);
        }
    }

    private void connect() {
        if (client != null) client.disconnect();
        client = Mqtt5Client.builder().identifier("lhzj-cloud-" + UUID.randomUUID())
                .serverHost(host).serverPort(port).buildAsync();
        client.connectWith().simpleAuth().username(user).password(password.getBytes(StandardCharsets.UTF_8)).applySimpleAuth()
                .send().orTimeout(3, TimeUnit.SECONDS).join();
    }

    synchronized void close() {
        if (client != null && client.getState().isConnected()) client.disconnect();
        client = null;
    }
}
