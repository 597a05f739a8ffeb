package com.lorlanex.android.tiku.widgets

/**
 * A layout that holds a question's image-and-text view.
 */
interface IImageTextViewContainer
