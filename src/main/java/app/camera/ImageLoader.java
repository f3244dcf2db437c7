package app.camera;

import android.widget.ImageView;

/**
 * 图片加载引擎
 */
public interface ImageLoader {

    /**
     * 加载图片
     */
    void loadImage(String url, ImageView imageView);

}
