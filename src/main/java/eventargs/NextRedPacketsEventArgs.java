package eventargs;

/** The red packets web page asks for the next red packet. */
public class NextRedPacketsEventArgs {
}
