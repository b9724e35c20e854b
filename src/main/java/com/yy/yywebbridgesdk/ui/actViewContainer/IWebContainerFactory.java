package com.yy.yywebbridgesdk.ui.actViewContainer;

/** Makes the container for an act of the given view type. */
public interface IWebContainerFactory {
    IActViewContainer createActViewContainer(int type);
}
