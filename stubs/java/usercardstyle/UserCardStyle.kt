// Stand-in name (usercardstyle) of the host's user-card layout, usercard.UserCardLayoutMode.
package usercardstyle

typealias UserCardStyle = usercard.UserCardLayoutMode
