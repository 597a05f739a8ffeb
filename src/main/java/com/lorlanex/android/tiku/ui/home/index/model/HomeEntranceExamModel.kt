package com.lorlanex.android.tiku.ui.home.index.model

/**
 * Home entrance-exam flag: true when the server lists an entrance assessment the user can take
 * (HomePagePresenter), which the adapter shows as a new-message mark.
 */
class HomeEntranceExamModel(val hasNewMessage: Boolean = false)
