/*
 * Stand-in for the sound-wave player of the camera vendor. It plays no audio: play turns the
 * payload into its tone frequencies and hands them, as the air would, to the camera stand-in in
 * MNSDK.MNCloud, which maps them back to symbols. onPlayStart/onPlayEnd run on the calling thread.
 */
package voice.encoder;

import MNSDK.MNCloud;

public class VoicePlayer {
    private int[] freqs = new int[DataEncoder.SYMBOLS.length()];
    private volatile VoicePlayerListener listener;
    private volatile boolean stopped;

    public VoicePlayer() {
        for (int i = 0; i < freqs.length; i++) {
            freqs[i] = 4000 + i * 150;
        }
    }

    public void setPlayerType(int type) {
        // one player type only
    }

    /** One frequency for each of the 23 symbols. */
    public void setFreqs(int[] freqs) {
        if (freqs != null && freqs.length >= DataEncoder.SYMBOLS.length()) this.freqs = freqs.clone();
    }

    public void setListener(VoicePlayerListener listener) {
        this.listener = listener;
    }

    /** Plays code playCount times; muteInterval (ms) is the pause the real player keeps after it. */
    public void play(String code, int playCount, int muteInterval) {
        stopped = false;
        VoicePlayerListener l = listener;
        if (l != null) l.onPlayStart(this);
        int[] tones = new int[code.length()];
        for (int i = 0; i < tones.length; i++) {
            int symbol = DataEncoder.SYMBOLS.indexOf(code.charAt(i));
            tones[i] = symbol < 0 ? 0 : freqs[symbol];
        }
        for (int n = 0; n < Math.max(1, playCount) && !stopped; n++) {
            MNCloud.hear(DataEncoder.decode(heard(tones)));
        }
        l = listener;
        if (l != null) l.onPlayEnd(this);
    }

    public void stop() {
        stopped = true;
    }

    /** The listening side: each tone back to its symbol. */
    private String heard(int[] tones) {
        StringBuilder b = new StringBuilder();
        for (int tone : tones) {
            for (int s = 0; s < freqs.length; s++) {
                if (freqs[s] == tone) {
                    b.append(DataEncoder.SYMBOLS.charAt(s));
                    break;
                }
            }
        }
        return b.toString();
    }
}
