/*
 * Gson-mapped estimate-score entry whose fields are all nullable strings, including the sch_id,
 * the second category code and name, the start time and the year.
 */
package com.lorlanex.android.tiku.estimatescore.data.entity

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class LatestAdEstimateScore(
	@SerializedName("id")
	var id: String?,
	@SerializedName("name")
	var name: String?,
	@SerializedName("sch_id")
	var schId: String?,
	/**
	 * 二级品类
	 */
	@SerializedName("second_category")
	var secondCategory: String?,
	@SerializedName("second_category_name")
	var secondCategoryName: String?,
	/**
	 * 开始时间
	 */
	@SerializedName("start_time")
	var startTime: String?,
	/**
	 * 年份
	 */
	@SerializedName("year")
	var year: String?
    ) {}
