/*
 * Opens a screen that hosts a TrkfSessionFragment, with an optional CardInfo passed under the
 * "tinetCard" extra.
 */
package com.lorlanex.android.tiku.kf

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.android.tiku.fireman.R
import com.lorlanex.android.tiku.common.base.AppBaseActivity
import com.mobile.auth.R.id as Ids
import com.tinet.oslib.model.bean.CardInfo

class TrkfActivity : AppBaseActivity() {

    companion object {

        @JvmStatic
        fun launch(context: Context, tinetCard: CardInfo? = null) {
            val intent = Intent(context, TrkfActivity::class.java)
            if (tinetCard != null) {
                intent.putExtra("tinetCard", tinetCard)
            }
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_trkf)

        val supportFragmentManager = supportFragmentManager
        val sessionFragment = TrkfSessionFragment()
        // The fragment gets the whole extras bundle as its arguments, so a supplied card arrives
        // under the same "tinetCard" key.
        sessionFragment.arguments = intent.extras
        val transaction = supportFragmentManager.beginTransaction()
        // The container id must exist in the layout set just above, so setContentView has to come
        // before this transaction.
        transaction.replace(Ids.container, sessionFragment)
        transaction.commit()
    }

}
