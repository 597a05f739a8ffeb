/* Stand-in for Cling's ControlPoint: sends the searches for devices. No network is searched here, so no
   device is ever found. */
package org.fourthline.cling.controlpoint;

import org.fourthline.cling.registry.Registry;

public class ControlPoint {
    private final Registry registry;

    public ControlPoint(Registry registry) {
        this.registry = registry;
    }

    public void search() {
        search(3);
    }

    public void search(int mxSeconds) {
    }
}
