// Stand-in for the live host's bottom item style (a host type that no registry serves): how the publish entry draws.
package com.yy.mobile.plugin.fennero.ui.components.channelbottom.buttons.mic.tracker

class BottomItemStyle
