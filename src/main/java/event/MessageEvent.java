/*
 * An empty subclass of the platform BaseEvent that every event class here extends. It adds no
 * state and no behaviour of its own.
 */
package event;

import com.lorlanex.android.platform.BaseEvent;

public class MessageEvent extends BaseEvent {


}
