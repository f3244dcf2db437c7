/*
 * Singleton SoundPool load callback that saves each loaded sample id into the countdown provider's
 * shared soundId.
 */
package app.provider;

import android.media.SoundPool;

import com.rq.clock.repo.provider.CountDownTaskProvider;
import kotlin.jvm.internal.Intrinsics;

public final class SoundLoadListener implements SoundPool.OnLoadCompleteListener {
    public static final SoundLoadListener INSTANCE = new SoundLoadListener();

    @Override
    public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        Intrinsics.checkNotNull(soundPool, "soundPool");
        // The id is stored whatever the status, so a failed load also overwrites soundId.
        CountDownTaskProvider.soundId = sampleId;
    }
}
