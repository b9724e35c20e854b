/*
 * Implements queryRedDiamond and queryYYMoney by only logging each call, once to the injected log
 * and once to Logger. Neither method makes a query or returns a balance.
 */
package com.cydemex.mobile.gift.nonbiz.money;

import balance.BalanceQuery;

import com.baidu.yy.mobile.pandora.base.LogInjectManager;
import com.yy.mobile.util.log.Logger;

public final class BalanceCoreImpl implements BalanceQuery {
  
  @Override
  public void queryRedDiamond() {
    LogInjectManager.info("Inject_BalanceCoreImpl", new Object[]{"queryRedDiamond"});
    Logger.info("BalanceCoreImpl", "queryRedDiamond");
  }
  
  @Override
  public void queryYYMoney() {
    LogInjectManager.info("Inject_BalanceCoreImpl", new Object[]{"queryYYMoney"});
    Logger.info("BalanceCoreImpl", "queryYYMoney");
  }
}
