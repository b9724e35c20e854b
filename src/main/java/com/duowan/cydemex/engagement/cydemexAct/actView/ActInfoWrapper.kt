/*
 * Pairs an ActInfo with the ActTypeEnum type it is classified under.
 */
package com.duowan.cydemex.engagement.cydemexAct.actView

import com.duowan.cydemex.publess.constant.ActTypeEnum
import com.yy.yywebbridgesdk.ui.actfuntioncontroller.ActInfo

class ActInfoWrapper(val act: ActInfo, val type: ActTypeEnum)
