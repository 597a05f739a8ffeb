package player

/** The play state of a post's audio as its list item shows it: the state the audio manager reports after a tap. */
typealias AudioPlayState = playstate.TaskState
