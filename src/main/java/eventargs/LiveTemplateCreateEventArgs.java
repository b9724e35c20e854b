package eventargs;

/** Posted on the plugin bus when the live room's template is created. */
public class LiveTemplateCreateEventArgs {
}
