package com.lorlanex.android.filepicker.pickpicture

/** The agent chat's name for [PictureResultHandler]: picked pictures made readable as plain files. */
typealias PictureResultHelper = PictureResultHandler
