// Stand-in for the outside font SDK's font kinds (com.yy.peiwan): the weights the app asks FontUtil for.
package com.yy.peiwan.item;

public enum FontType {
    Regular,
    Bold
}
