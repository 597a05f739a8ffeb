package com.zaltenex.newclass.cspro.task.v2

/** One step of a list guide: the row it points at and the tip shown for it. */
class GuideItem(val position: Int, val tip: String?)
