package com.lorlanex.android.socialcircle.data.entity

import java.text.SimpleDateFormat

/** The scheduled-post date format, for the callers that ask for it. */
fun getSimpleDateFormat(): SimpleDateFormat = simpleDateFormat
