/*
 * Wraps a single TipsEvent in a private field and exposes no members.
 */
package app.allador.event

class TipsEventHolder(private val args: TipsEvent)
