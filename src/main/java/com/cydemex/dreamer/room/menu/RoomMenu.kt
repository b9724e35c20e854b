/*
 * Declares an open, subclassable ActionFactory subtype that adds no members of its own.
 */
package com.cydemex.dreamer.room.menu

import actionfactory.ActionFactory

open class RoomMenu : ActionFactory() {

    companion object {

    }
}
