package com.cydemex.dreamer.host

import com.cydemex.dreamer.chat.FenreNiaChatComponent

/**
 * Adds no members and behaves exactly like FenreNiaChatComponent, under its own class.
 */
class FenreNiaChatComponent1 : FenreNiaChatComponent()
