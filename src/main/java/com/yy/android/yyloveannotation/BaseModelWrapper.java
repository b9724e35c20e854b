package com.yy.android.yyloveannotation;

/**
 * A model made by a ModelsMarket, with the level that orders its creation (lowest first).
 */
public interface BaseModelWrapper {

    int initLevel();

    Object instance();
}
