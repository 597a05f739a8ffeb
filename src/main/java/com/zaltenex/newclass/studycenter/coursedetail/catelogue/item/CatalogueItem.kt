package com.zaltenex.newclass.studycenter.coursedetail.catelogue.item

/** One row of a course catalogue, wrapping the [item] it shows. */
abstract class CatalogueItem<T>(val item: T)
