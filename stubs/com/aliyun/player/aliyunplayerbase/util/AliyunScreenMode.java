// Stand-in for the Aliyun player SDK's AliyunScreenMode, which no registry serves.
package com.aliyun.player.aliyunplayerbase.util;

public enum AliyunScreenMode {
    Small, Full
}
