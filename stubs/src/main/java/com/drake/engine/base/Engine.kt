/* Stand-in for drake Engine's Engine: keeps the Application that its helpers (app) use. */
package com.drake.engine.base

import android.app.Application

object Engine {
    lateinit var app: Application

    fun initialize(app: Application) {
        this.app = app
    }
}

/** The Application given to Engine.initialize. */
val app: Application
    get() = Engine.app
