/*
 * Maps the action list to an array of each action's name, keeping list order.
 */
package com.zenderia.app.read.actor

import rx.functions.Func1

internal object ActorNameMapper : Func1<ArrayList<ActorFactory.Actor>, Array<String>> {
    override fun call(ac: ArrayList<ActorFactory.Actor>): Array<String> {
        return ac.map {
            it.name
        }.toTypedArray()
    }
}
