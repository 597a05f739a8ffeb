/*
 * Initializes MMKV storage for the app and registers a handler for logging and file errors. MMKV
 * requires this to run before any of its instances are used.
 */
package com.lorlanex.android.tiku.utils

import android.content.Context
import com.tencent.mmkv.MMKV
import com.tencent.mmkv.MMKVHandler
import com.tencent.mmkv.MMKVLogLevel
import com.tencent.mmkv.MMKVRecoverStrategic

object MMKVInitializer {

    fun initMMKV(context: Context) {
        MMKV.initialize(context)
        MMKV.registerHandler(object : MMKVHandler {
            // Returning true routes MMKV's log output to mmkvLog instead of its default logging.
            override fun wantLogRedirecting() = true

            // Redirected log output is discarded
            override fun mmkvLog(
                level: MMKVLogLevel,
                file: String,
                line: Int,
                function: String,
                message: String
            ) {
            }

            // On a CRC check failure MMKV is told to recover what data it can rather than discard
            // the file.
            override fun onMMKVCRCCheckFail(mmapID: String?): MMKVRecoverStrategic {
                return MMKVRecoverStrategic.OnErrorRecover
            }

            // A file length error is handled the same way, by recovering rather than discarding.
            override fun onMMKVFileLengthError(mmapID: String?): MMKVRecoverStrategic {
                return MMKVRecoverStrategic.OnErrorRecover
            }
        })
    }
}
