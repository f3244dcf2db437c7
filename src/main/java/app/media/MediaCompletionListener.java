package app.media;

import android.media.MediaPlayer;

import com.rq.clock.util.MediaPlayerUtil;

public final class MediaCompletionListener implements MediaPlayer.OnCompletionListener {

    /**
     * Stateless, so the one shared INSTANCE serves every player.
     */
    public static final MediaCompletionListener INSTANCE = new MediaCompletionListener();

    @Override
    public final void onCompletion(MediaPlayer mp) {
        MediaPlayerUtil playerUtil = MediaPlayerUtil.INSTANCE;
    }
}
