// Stand-in for the outside gift library's panel (giftcomponent): the plain parts a room adds to
// the panel config: the camera entry and the interaction row. The library's views for them are
// not rebuilt; they take part in the panel's life like the room's own parts.
package giftcomponent

import com.solvario.giftlib.uiwrapper.GiftWrapperBase

class CameraService : GiftWrapperBase()

class QuadeLioInteractApi : GiftWrapperBase()
