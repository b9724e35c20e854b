// Stand-in for the host's user-card module (cardcallback): what a card tells its opener.
package cardcallback

interface CardCallback
