package com.lorlanex.android.studycenter.model.product

/** A live lesson of a product's catalogue. */
interface IProductLive
