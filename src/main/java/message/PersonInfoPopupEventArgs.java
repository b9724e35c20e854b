package message;

/**
 * Posted for each contributor rank list answer, so that the person info popup shows the new ranks.
 */
public class PersonInfoPopupEventArgs {
}
