package com.zaltenex.newclass.download.adapter;

/** One row of a download list. */
public class DownloadItem {
}
