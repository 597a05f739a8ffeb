package com.lorlanex.android.socialcircle.data.entity

import java.text.SimpleDateFormat
import java.util.Locale

/** The date and minute a post is scheduled for, as the editors show it. */
val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA)
