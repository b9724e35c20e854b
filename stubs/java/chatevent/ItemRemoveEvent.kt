// Stand-in for the live platform's chat list event (chatevent): a row asks the host's chat list to drop the line at
// this adapter position.
package chatevent

class ItemRemoveEvent(val position: Int)
