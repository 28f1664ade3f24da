// Stands in for the Agora RTC SDK (io.agora.rtc:full-sdk 4.x): the registry doesn't serve it and it needs its
// native libraries and Agora's servers. A plain stand-in without audio or video: joining a channel succeeds and
// a remote user joins it; leaving ends it.
package io.agora.rtc2;

public abstract class IRtcEngineEventHandler {

    public static class LocalVideoStats {
        public int sentBitrate;
        public int sentFrameRate;
        public int encodedFrameWidth;
        public int encodedFrameHeight;
    }

    public static class RemoteVideoStats {
        public int width;
        public int height;
        public int receivedBitrate;
        public int rendererOutputFrameRate;
    }

    /**
     * These are empty here; the SDK's audio stats and AudioVolumeInfo carry fields such as uid and
     * volume.
     */
    public static class LocalAudioStats {
    }

    public static class RemoteAudioStats {
    }

    public static class AudioVolumeInfo {
    }

    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    public void onUserJoined(int uid, int elapsed) {
    }

    public void onUserOffline(int uid, int reason) {
    }

    public void onError(int err) {
    }

    public void onAudioMetadataReceived(int uid, byte[] data) {
    }

    public void onAudioVolumeIndication(AudioVolumeInfo[] speakers, int totalVolume) {
    }
}
