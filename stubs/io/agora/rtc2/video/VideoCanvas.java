// Stands in for the Agora RTC SDK (io.agora.rtc:full-sdk 4.x): the registry doesn't serve it and it needs its
// native libraries and Agora's servers. A plain stand-in without audio or video: joining a channel succeeds and
// a remote user joins it; leaving ends it.
package io.agora.rtc2.video;

import android.view.View;

public class VideoCanvas {
    public static final int RENDER_MODE_HIDDEN = 1;

    public View view;
    public int renderMode;
    public int uid;

    public VideoCanvas(View view, int renderMode, int uid) {
        this.view = view;
        this.renderMode = renderMode;
        this.uid = uid;
    }
}
