package com.zaltenex.newclass.ui.material;

/** How many files a batch download holds and their size in bytes together. */
class DownloadSummary {
    int count;
    long totalSize;
}
