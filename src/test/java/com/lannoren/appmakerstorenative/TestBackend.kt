package com.lannoren.appmakerstorenative

import backend.BackEnd

/** Starts a fresh stand-in back end (state from app.json) on a free port and points the app's api at it. */
object TestBackend {

    private var current: BackEnd? = null

    @JvmStatic
    fun start(): BackEnd {
        // The previous back end is stopped so its port and state do not carry over. Port 0 asks
        // for a free one.
        current?.stop()
        return BackEnd.start(0).also {
            current = it
            System.setProperty("server.url", it.url())
        }
    }
}
