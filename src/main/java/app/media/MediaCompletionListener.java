/*
 * Provides a shared MediaPlayer completion listener that does nothing when playback ends.
 */
package app.media;

import android.media.MediaPlayer;

public final class MediaCompletionListener implements MediaPlayer.OnCompletionListener {

    public static final MediaCompletionListener INSTANCE = new MediaCompletionListener();

    @Override
    public final void onCompletion(MediaPlayer mp) {
    }
}
