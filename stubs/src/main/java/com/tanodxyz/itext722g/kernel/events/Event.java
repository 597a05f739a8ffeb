/* Stand-in for the iText port's Event: something that happened, by type. */
package com.tanodxyz.itext722g.kernel.events;

public class Event {
    protected final String type;

    public Event(String type) {
        this.type = type;
    }
}
