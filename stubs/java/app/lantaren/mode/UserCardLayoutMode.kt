// Stand-in name (app.lantaren.mode) of the host's user-card layout, usercard.UserCardLayoutMode.
package app.lantaren.mode

typealias UserCardLayoutMode = usercard.UserCardLayoutMode
