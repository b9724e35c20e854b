package com.cydemex.mobile.tools.multiplayer.sylevel.eventarg;

/**
 * Posted on the plugin bus when the web page asks for the commission withdraw page.
 */
public class IYYLoveWithdraw {
}
