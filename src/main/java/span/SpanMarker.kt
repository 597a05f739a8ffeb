package span

/** A span object set on the text itself to mark the range it covers. */
interface SpanMarker
