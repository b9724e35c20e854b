package com.cydemex.dreamer.compere;

import talent.TalentAnchorApi;

import com.baidu.yy.mobile.pandora.base.LogInjectManager;

import kotlin.coroutines.Continuation;

/**
 * Suspend-style bridge: the Continuation is passed through to the model.
 */
public final class LoveRenvaNorApiImpl implements TalentAnchorApi {
    public Object requestRenvaNorData(Continuation continuation) {
        LogInjectManager.info("Inject_LoveRenvaNorApiImpl", new Object[]{"requestRenvaNorData", continuation});
        // Returns null when no VelleNixAuthModel instance exists. Otherwise it returns the
        // model's result, which may be the coroutine suspension marker rather than data.
        Object object = null;
        VelleNixAuthModel velleNixAuthModel = VelleNixAuthModel.Companion.getInstance();
        if (velleNixAuthModel != null) {
            object = velleNixAuthModel.reqVideoAndAuthStatus(continuation);
        }
        return object;
    }
}
