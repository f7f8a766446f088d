// Stand-in for the unserved NiceVideoPlayer (com.xiao) library: the members this app calls.
package com.xiao.nicevideoplayer;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Locale;

/**
 * The layer over a NiceVideoPlayer, built in code: a cover image, a title on top, the video's
 * length and a full-screen switch at the bottom, and a play mark in the middle. Tapping plays or
 * pauses; the cover hides once playing starts and returns when the player is released.
 */
public class TxVideoPlayerController extends FrameLayout {

    private final ImageView cover;
    private final TextView title;
    private final TextView length;
    private final TextView play;
    private NiceVideoPlayer player;

    public TxVideoPlayerController(Context context) {
        super(context);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        cover = new ImageView(context);
        cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(cover, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        title = new TextView(context);
        title.setTextColor(Color.WHITE);
        title.setPadding(pad, pad, pad, pad);
        addView(title, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));

        play = new TextView(context);
        play.setText("\u25B6");
        play.setTextSize(40);
        play.setTextColor(Color.WHITE);
        addView(play, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        length = new TextView(context);
        length.setTextColor(Color.WHITE);
        length.setPadding(pad, pad, pad, pad);
        addView(length, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.START));

        TextView fullScreen = new TextView(context);
        fullScreen.setText("\u26F6");
        fullScreen.setTextSize(20);
        fullScreen.setTextColor(Color.WHITE);
        fullScreen.setPadding(pad, pad, pad, pad);
        fullScreen.setOnClickListener(v -> {
            if (player == null) {
                return;
            }
            if (player.isFullScreen()) {
                player.exitFullScreen();
            } else {
                player.enterFullScreen();
            }
        });
        addView(fullScreen, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));

        setOnClickListener(v -> {
            if (player == null) {
                return;
            }
            if (player.isPlaying()) {
                player.pause();
            } else {
                player.start();
            }
        });
    }

    /** The cover image view, for the caller to load a picture into. */
    public ImageView imageView() {
        return cover;
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    /** The video's length in milliseconds, shown as m:ss. */
    public void setLenght(long millis) {
        long seconds = millis / 1000;
        length.setText(String.format(Locale.getDefault(), "%d:%02d", seconds / 60, seconds % 60));
    }

    void setPlayer(NiceVideoPlayer player) {
        this.player = player;
    }

    void onPlayStateChanged(boolean playing) {
        play.setVisibility(playing ? View.GONE : View.VISIBLE);
        if (playing) {
            cover.setVisibility(View.GONE);
        }
    }

    void reset() {
        cover.setVisibility(View.VISIBLE);
        play.setVisibility(View.VISIBLE);
    }
}
