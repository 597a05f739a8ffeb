package com.zaltenex.newclass.studycenter.homework.adapter

import com.velrono.data.server.entity.Homework
import com.lorlanex.android.platform.model.ListItemModel

/**
 * One row of the after-class homework list: a single question. Every row has the same layout.
 */
class HomeworkModel : ListItemModel {
    var homework: Homework? = null

    override fun type(): Int = 0
}
