/* Stand-in for the sound-wave player's listener (see voice.encoder.VoicePlayer). */
package voice.encoder;

public interface VoicePlayerListener {
    void onPlayStart(VoicePlayer player);

    void onPlayEnd(VoicePlayer player);
}
