package com.lorlanex.android.tiku.ui.home.index.model

import com.lorlanex.android.tiku.ui.home.index.response.UserClockInRes

// 首页-学习打卡
class HomeClockInModel {

    //今日打卡情况
    var clockInData = UserClockInRes.DataBean()

    //日历数据
    val dateCounts: MutableMap<String, Int> = LinkedHashMap()

    // 提示语
    var tipText = "不积跬步，无以至千里。"

}
