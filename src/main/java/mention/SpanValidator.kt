package mention

/** A span whose covered text is checked against what it stands for. */
interface SpanValidator
