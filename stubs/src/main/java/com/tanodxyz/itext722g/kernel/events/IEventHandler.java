/* Stand-in for the iText port's IEventHandler: handles document events such as the end of each page. */
package com.tanodxyz.itext722g.kernel.events;

public interface IEventHandler {
    void handleEvent(Event event);
}
