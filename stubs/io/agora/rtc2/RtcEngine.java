// Stands in for the Agora RTC SDK (io.agora.rtc:full-sdk 4.x): the registry doesn't serve it and it needs its
// native libraries and Agora's servers. A plain stand-in without audio or video: joining a channel succeeds and
// a remote user joins it; leaving ends it.
package io.agora.rtc2;

import android.os.SystemClock;

import io.agora.rtc2.video.VideoCanvas;
import io.agora.rtc2.video.VideoEncoderConfiguration;

import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RtcEngine {
    private static RtcEngine engine;

    private final IRtcEngineEventHandler handler;
    /** Callbacks come on the engine's own thread, as the SDK's do. */
    private final ExecutorService callbacks = Executors.newSingleThreadExecutor();
    private final Random random = new Random();
    private volatile String channel;
    private volatile int remoteUid;
    private boolean speakerphone;

    private RtcEngine(IRtcEngineEventHandler handler) {
        this.handler = handler;
    }

    /** One engine at a time: a second create gives the same one until destroy. */
    public static synchronized RtcEngine create(RtcEngineConfig config) throws Exception {
        if (engine == null) {
            engine = new RtcEngine(config.mEventHandler);
        }
        return engine;
    }

    public static synchronized void destroy() {
        if (engine != null) {
            engine.channel = null;
            engine.callbacks.shutdown();
            engine = null;
        }
    }

    /**
     * Returns 0 and changes nothing, as do the other setup and preview calls below; the SDK
     * applies these settings and drives the camera.
     */
    public int setParameters(String parameters) {
        return 0;
    }

    public int enableVideo() {
        return 0;
    }

    public int setVideoEncoderConfiguration(VideoEncoderConfiguration config) {
        return 0;
    }

    public int enableAudioVolumeIndication(int interval, int smooth, boolean reportVad) {
        return 0;
    }

    public int setupLocalVideo(VideoCanvas local) {
        return 0;
    }

    public int startPreview() {
        return 0;
    }

    public int stopPreview() {
        return 0;
    }

    public int switchCamera() {
        return 0;
    }

    /** Uid 0 lets the engine pick one. The join and then a remote user's join are reported to the handler. */
    public int joinChannel(String token, String channelId, int uid, ChannelMediaOptions options) {
        if (channel != null) {
            return -17; // ERR_JOIN_CHANNEL_REJECTED: already in a channel
        }
        channel = channelId;
        long start = SystemClock.elapsedRealtime();
        int localUid = uid != 0 ? uid : 1 + random.nextInt(Integer.MAX_VALUE - 1);
        int remoteUid = localUid == Integer.MAX_VALUE ? 1 : localUid + 1;
        this.remoteUid = remoteUid;
        callbacks.execute(() -> {
            if (!channelId.equals(channel)) return;
            handler.onJoinChannelSuccess(channelId, localUid, (int) (SystemClock.elapsedRealtime() - start));
            if (!channelId.equals(channel)) return;
            handler.onUserJoined(remoteUid, (int) (SystemClock.elapsedRealtime() - start));
        });
        return 0;
    }

    /** The other side leaves the channel (a test's call, as the companion's side would): reported as offline, reason 0 (quit). */
    public static synchronized void remoteUserLeaves() {
        RtcEngine e = engine;
        if (e == null || e.channel == null) return;
        String channelId = e.channel;
        e.callbacks.execute(() -> {
            if (channelId.equals(e.channel)) e.handler.onUserOffline(e.remoteUid, 0);
        });
    }

    /**
     * This only clears the channel, so queued callbacks are dropped; the SDK also reports
     * onLeaveChannel, which this handler lacks.
     */
    public int leaveChannel() {
        channel = null;
        return 0;
    }

    /** The microphone's track is not published while muted; the stand-in sends no audio either way. */
    public int muteLocalAudioStream(boolean muted) {
        return 0;
    }

    /**
     * This only stores the flag; the SDK switches the audio route between speaker and earpiece.
     */
    public int setEnableSpeakerphone(boolean enabled) {
        speakerphone = enabled;
        return 0;
    }

    public boolean isSpeakerphoneEnabled() {
        return speakerphone;
    }
}
