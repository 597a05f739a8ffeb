package com.zaltenex.newclass.cspro.viewmodel

/** A notice row of the CSPro plan list. */
class NoticeItem(val notice: String?)
