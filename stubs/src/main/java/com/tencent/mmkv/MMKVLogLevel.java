/* Stand-in for MMKV's MMKVLogLevel: the level of a log line handed to MMKVHandler.mmkvLog. */
package com.tencent.mmkv;

public enum MMKVLogLevel {
    LevelDebug,
    LevelInfo,
    LevelWarning,
    LevelError,
    LevelNone
}
