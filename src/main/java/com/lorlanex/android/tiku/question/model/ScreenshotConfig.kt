package com.lorlanex.android.tiku.question.model

/**
 * 截图配置模型
 */
data class ScreenshotConfig(
    val name: String,                     // 配置名称
    val itemTypes: List<Int>,            // 包含的项目类型
    val mergeToSingleImage: Boolean = false,  // 是否合并为单张图片
    val maxItems: Int = Int.MAX_VALUE    // 最大截图数量
)
