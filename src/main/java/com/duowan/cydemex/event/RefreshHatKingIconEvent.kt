/*
 * Carries no data; an instance signals only through its type.
 */
package com.duowan.cydemex.event

class RefreshHatKingIconEvent
