/*
 * Carries the possibly null act list from CydeMexActModel to CydeMexActHandler.
 */
package com.duowan.yylove.engagement.cydemexAct.actView

import com.duowan.cydemex.publess.configBean.CydeMexAct

class CydeMexAct_OnActConfigRecv_EventArgs(var actList: List<CydeMexAct>?)
