package app.camera;

import androidx.annotation.NonNull;

/**
 * 文件回调接口
 */
public interface FileCallback {
    /**
     * Both path callbacks receive a non-null path; errors go to onError instead.
     */
    void onFileSaved(@NonNull String filePath);

    void onFileDeleted(@NonNull String filePath);

    /**
     * 当操作发生错误时调用
     * @param errorCode 错误代码
     * @param message 错误信息
     * @param cause 异常原因
     */
    void onError(int errorCode, String message, Throwable cause);
}
