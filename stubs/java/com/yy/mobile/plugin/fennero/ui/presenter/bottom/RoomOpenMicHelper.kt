// Stand-in for the live host's open-mic helper (a host type that no registry serves): the publish entry asks it to
// open the user's mic; the media device is not rebuilt.
package com.yy.mobile.plugin.fennero.ui.presenter.bottom

class RoomOpenMicHelper
