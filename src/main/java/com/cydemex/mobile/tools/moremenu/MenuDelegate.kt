package com.cydemex.mobile.tools.moremenu

/**
 * The more-menu that hosts a [MoreMenuItem]; handed to the item with each click.
 */
interface MenuDelegate
