/*
 * An empty class with no fields or methods; only its type distinguishes instances.
 */
package com.duowan.cydemex.gift.event

class HideComboView_Event {
}
