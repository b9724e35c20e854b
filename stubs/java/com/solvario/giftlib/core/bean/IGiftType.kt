// Stand-in for the outside gift library (com.solvario.giftlib): what a gift's payload type is.
package com.solvario.giftlib.core.bean

interface IGiftType
