/*
 * Starts playback once a MediaPlayer is prepared, in the same way for every type: muted, looping
 * and crop-scaled to fill the surface. CLOCK, COUNTDOWN and TIMER are shared instances for types
 * 0, 1 and 2.
 */
package app.clock.handler;

import android.media.MediaPlayer;

public final class PreparedListener implements MediaPlayer.OnPreparedListener {
    public static final PreparedListener CLOCK = new PreparedListener(0);
    public static final PreparedListener COUNTDOWN = new PreparedListener(1);
    public static final PreparedListener TIMER = new PreparedListener(2);
    public final int type;

    public PreparedListener(int type) {
        this.type = type;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        switch (this.type) {
            case 0:
                // Volume 0.0 on both channels makes playback silent, so only the picture is seen.
                mediaPlayer.setVolume(0.0f, 0.0f);
                mediaPlayer.start();
                // Looping set after start still applies; at its end the video restarts from the
                // beginning instead of completing.
                mediaPlayer.setLooping(true);
                // The video fills the surface and its edges may be cut off.
                mediaPlayer.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
                return;
            case 1:
                mediaPlayer.setVolume(0.0f, 0.0f);
                mediaPlayer.start();
                mediaPlayer.setLooping(true);
                mediaPlayer.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
                return;
            default:
                mediaPlayer.setVolume(0.0f, 0.0f);
                mediaPlayer.start();
                mediaPlayer.setLooping(true);
                mediaPlayer.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
                return;
        }
    }
}
