/* Stand-in for MMKV's MMKVRecoverStrategic: what to do with a damaged file. */
package com.tencent.mmkv;

public enum MMKVRecoverStrategic {
    OnErrorDiscard,
    OnErrorRecover
}
