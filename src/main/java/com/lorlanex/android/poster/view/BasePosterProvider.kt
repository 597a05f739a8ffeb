package com.lorlanex.android.poster.view

import android.content.Context
import android.view.View
import android.view.ViewGroup
import poster.PosterBuilder

/** Makes the views of one share poster from its builder's data: the poster body and its bottom. */
abstract class BasePosterProvider<T>(val posterBuilder: PosterBuilder<T>) {

    abstract fun getView(context: Context, container: ViewGroup): View

    abstract fun getBottomView(context: Context, container: ViewGroup): View
}
