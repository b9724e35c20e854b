package events;

/**
 * The bus event of a parsed prop list; its handler takes it as PropListParseCompleteEventArgs.
 */
public class PropListParseCompleteEvent extends PropListParseCompleteEventArgs {
}
