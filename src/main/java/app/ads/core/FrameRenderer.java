package app.ads.core;

import android.graphics.Canvas;

/**
 * 帧渲染者接口类
 * Frame Rendering Interface Class
 */
public interface FrameRenderer {
    /**
     * 当需要渲染帧的时候回调接口
     * @param canvas      画布
     * @param currentTime 当前时间
     */
    void onRender(Canvas canvas, long currentTime);
}
