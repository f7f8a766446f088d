// Stand-in for the unserved NiceVideoPlayer (com.xiao) library: the members this app calls.
package com.xiao.nicevideoplayer;

/** Keeps the one player that is playing, so that starting another or leaving a screen stops it. */
public final class NiceVideoPlayerManager {

    private static NiceVideoPlayerManager instance;
    private NiceVideoPlayer current;

    private NiceVideoPlayerManager() {
    }

    public static synchronized NiceVideoPlayerManager instance() {
        if (instance == null) {
            instance = new NiceVideoPlayerManager();
        }
        return instance;
    }

    void setCurrentNiceVideoPlayer(NiceVideoPlayer player) {
        if (current != player) {
            releaseNiceVideoPlayer();
            current = player;
        }
    }

    public void releaseNiceVideoPlayer() {
        if (current != null) {
            NiceVideoPlayer player = current;
            current = null;
            player.release();
        }
    }

    /** Back leaves full screen first: true when it did so and the screen should stay. */
    public boolean onBackPressd() {
        return current != null && current.exitFullScreen();
    }
}
