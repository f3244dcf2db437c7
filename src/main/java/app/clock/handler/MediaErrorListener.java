/*
 * Handles MediaPlayer playback errors for downloaded media. Types 0 to 3 delete the video file at
 * the stored path, show a re-download toast and return false. The default type, which the
 * one-argument constructor selects with 4, deletes the audio file and toasts only when a current
 * audio name is set, then returns true.
 */
package app.clock.handler;

import android.media.MediaPlayer;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.rq.clock.util.MediaPlayerUtil;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class MediaErrorListener implements MediaPlayer.OnErrorListener {
    public final int type;
    /**
     * Holds a local file path passed to FileUtils.delete, for audio as well as video.
     */
    public final String videoUrl;

    public MediaErrorListener(String videoUrl, int type) {
        this.type = type;
        this.videoUrl = videoUrl;
    }

    /** An audio file's error handler (the default branch). */
    public MediaErrorListener(String musicPath) {
        this(musicPath, 4);
    }

    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        switch (this.type) {
            case 0:
                String clockVideo = this.videoUrl;
                Intrinsics.checkNotNullParameter(clockVideo, "$videoUrl");
                FileUtils.delete(clockVideo);
                ToastUtils.showShort("视频播放错误,请重新下载播放", new Object[0]);
                // Returning false tells MediaPlayer the error was not handled, so it goes on to
                // call the player's OnCompletionListener, if one is set.
                return false;
            case 1:
                String countdownVideo = this.videoUrl;
                Intrinsics.checkNotNullParameter(countdownVideo, "$videoUrl");
                FileUtils.delete(countdownVideo);
                ToastUtils.showShort("视频播放错误,请重新下载播放", new Object[0]);
                return false;
            case 2:
                String timerVideo = this.videoUrl;
                Intrinsics.checkNotNullParameter(timerVideo, "$videoUrl");
                FileUtils.delete(timerVideo);
                ToastUtils.showShort("视频播放错误,请重新下载播放", new Object[0]);
                return false;
            case 3:
                String sceneVideo = this.videoUrl;
                Intrinsics.checkNotNullParameter(sceneVideo, "$videoUrl");
                FileUtils.delete(sceneVideo);
                ToastUtils.showShort("视频播放错误,请重新下载播放", new Object[0]);
                return false;
            default:
                String musicPath = this.videoUrl;
                MediaPlayerUtil mediaPlayerUtil = MediaPlayerUtil.INSTANCE;
                Intrinsics.checkNotNullParameter(musicPath, "$musicPath");
                // Nothing is deleted when the current audio name is empty or equals the fixed name
                // compared here.
                if (!Intrinsics.areEqual(MediaPlayerUtil.currentAudioName, "无") && MediaPlayerUtil.currentAudioName.length() > 0) {
                    FileUtils.delete(musicPath);
                    ToastUtils.showShort("音频播放错误,请重新下载播放", new Object[0]);
                }
                Objects.toString(mediaPlayer);
                // Returning true marks the error as handled, so no completion callback follows.
                return true;
        }
    }
}
