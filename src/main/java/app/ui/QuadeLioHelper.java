/*
 * Static entry point that passes a user id straight to the game API's UI service showQuadeLio
 * call.
 */
package app.ui;

import app.gameapi.GameApi;

public final class QuadeLioHelper {
    public static final QuadeLioHelper INSTANCE = new QuadeLioHelper();

    private QuadeLioHelper() {}

    public static final void showQuadeLio2(long uid) {
        GameApi.instance.getUiApi().showQuadeLio(uid);
    }
}
