package com.lorlanex.android.tiku.ui.home.index.model

/**
 * The page model HomeIndexDataSource hands to the shared home presenter to fill.
 */
class HomeStateHolderImpl : HomePairsModel()
