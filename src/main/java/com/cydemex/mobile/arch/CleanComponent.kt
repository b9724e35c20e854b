/*
 * A Fragment subclass that adds no behaviour of its own.
 */
package com.cydemex.mobile.arch

import androidx.fragment.app.Fragment

open class CleanComponent : Fragment() {


}
