/*
 * Declares an empty final class with no fields, constructors or methods of its own.
 */
package com.lorlanex.android.tiku.net.download;

public final class DownloadConfig {
}
