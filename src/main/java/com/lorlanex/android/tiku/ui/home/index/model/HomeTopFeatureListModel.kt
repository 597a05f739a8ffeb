/*
 * Holds top feature entries and a type, defaulting to null and 0.
 */
package com.lorlanex.android.tiku.ui.home.index.model

data class HomeTopFeatureListModel (val list : List<HomeFeatureModel>? = null, val type : Int = 0)
