package com.qq.e.comm.managers.setting;

/**
 * Stand-in for the GDT (Tencent ads) SDK's global settings. Not the real SDK: it keeps the channel.
 */
public class GlobalSetting {

    private static int channel;

    public static void setChannel(int channel) {
        GlobalSetting.channel = channel;
    }
}
