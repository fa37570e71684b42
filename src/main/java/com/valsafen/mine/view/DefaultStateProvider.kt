/*
 * Builds a new CpHalfInfoAdapter on every call, so no instance is shared.
 */
package com.valsafen.mine.view

import app.mine.adapter.CpHalfInfoAdapter

object DefaultStateProvider : Function0<CpHalfInfoAdapter?> {
    override fun invoke(): CpHalfInfoAdapter {
        return CpHalfInfoAdapter()
    }
}
