package com.zaltenex.newclass.cspro.activity.entrance

import com.velrono.data.server.wechatsale.entity.ISaleBean

/** The optional entries of the CSPro home: the class teacher (sale bean), training and memory cards. */
class EntranceModel(
    @JvmField val iSaleBean: ISaleBean?,
    @JvmField val hasAddTeacher: Boolean,
    @JvmField val hasTrainBrushEntrance: Boolean,
    @JvmField val hasMemoryCardEntrance: Boolean
)
