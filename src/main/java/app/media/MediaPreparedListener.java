/*
 * Once a MediaPlayer is prepared, starts playback with looping on if it was built with looping
 * true, and otherwise does nothing. It acts on the player held by MediaPlayerUtil.INSTANCE, not on
 * the mp argument.
 */
package app.media;

import android.media.MediaPlayer;

import com.rq.clock.util.MediaPlayerUtil;

public final class MediaPreparedListener implements MediaPlayer.OnPreparedListener {

    public final boolean looping;
    public MediaPreparedListener(boolean looping) { this.looping = looping; }

    @Override
    public final void onPrepared(MediaPlayer mp) {
        if (looping) {
            MediaPlayerUtil util = MediaPlayerUtil.INSTANCE;
            util.getPlayer().start();
            util.getPlayer().setLooping(true);
        }
    }
}
