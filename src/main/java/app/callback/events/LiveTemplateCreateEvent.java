package app.callback.events;

import eventargs.LiveTemplateCreateEventArgs;

/** The RxBus form of the template-created event: the same event as LiveTemplateCreateEventArgs. */
public class LiveTemplateCreateEvent extends LiveTemplateCreateEventArgs {
}
