// Stand-in for the live host's event (tips): show the first-time tips to a new compere.
package tips;

public class ShowCompereTipsEvent {
}
