package com.duowan.cydemex.model.basemodel.services;

import com.yy.android.yyloveplaysdk.modelbase.services.LoggerService;

/**
 * Final and empty; all behavior is inherited from LoggerService.
 */
public final class LoggerServiceBase extends LoggerService {
}
