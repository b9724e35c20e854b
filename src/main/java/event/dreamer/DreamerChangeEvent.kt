package event.dreamer

/** The sub channel change event under the name the audio transfer imports it by. */
typealias DreamerChangeEvent = dreamer.DreamerChangeEvent
