// Stands in for the Agora RTC SDK (io.agora.rtc:full-sdk 4.x): the registry doesn't serve it and it needs its
// native libraries and Agora's servers. A plain stand-in without audio or video: joining a channel succeeds and
// a remote user joins it; leaving ends it.
package io.agora.rtc2;

public class Constants {
    public static final int CLIENT_ROLE_BROADCASTER = 1;
    public static final int CHANNEL_PROFILE_LIVE_BROADCASTING = 1;
}
