package com.lorlanex.android.tiku.activity

import android.view.View
import com.lorlanex.android.tiku.widgets.GuidePedometer

/** The guide's next button: shows the guide's next page. */
class NextButtonClickListener(private val pedometer: GuidePedometer) : View.OnClickListener {
    override fun onClick(v: View?) {
        pedometer.onNext()
    }
}
