package com.lorlanex.android.studycenter.model.product

/** A recorded lesson of a product's catalogue. */
interface IProductRecord
