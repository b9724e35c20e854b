package app.callback.events;

import eventargs.LiveTemplateDestroyEventArgs;

/** The RxBus form of the template-destroyed event: the same event as LiveTemplateDestroyEventArgs. */
public class LiveTemplateDestroyEvent extends LiveTemplateDestroyEventArgs {
}
