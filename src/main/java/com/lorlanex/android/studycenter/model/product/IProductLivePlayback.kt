package com.lorlanex.android.studycenter.model.product

/** The playback of a live lesson in a product's catalogue. */
interface IProductLivePlayback
