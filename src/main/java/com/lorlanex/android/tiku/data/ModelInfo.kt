package com.lorlanex.android.tiku.data

import android.content.Context
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView

/** A registered algorithm model the app uses: its name, its registration number and its provider. */
data class ModelInfo(
    val name: String,
    val recordNumber: String,
    val company: String
)

/** Appends one row with the model's name, registration number and provider, one cell each. */
fun TableLayout.addModelRow(context: Context, model: ModelInfo) {
    val row = TableRow(context)
    listOf(model.name, model.recordNumber, model.company).forEach { text ->
        row.addView(TextView(context).apply { this.text = text })
    }
    addView(row)
}
