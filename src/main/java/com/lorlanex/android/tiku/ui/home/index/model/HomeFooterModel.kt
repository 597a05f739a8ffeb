package com.lorlanex.android.tiku.ui.home.index.model

/**
 * The item of the home page's footer (exam-channel) section; it carries no data.
 */
class HomeFooterModel
