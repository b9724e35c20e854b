// Stand-in for the outside gift library's panel (giftcomponent): the event that hides the combo
// button (posted when the panel's tab changes); the panel config also lists it as the part that
// listens for it.
package giftcomponent;

public class HideGiftComboEvent {
}
