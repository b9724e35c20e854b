/*
 * Declares a file-private tag constant with the fragment's tag text.
 */
package com.duowan.cydemex.home

private const val TAG_HomeFragment = "NewHomeFragment"
