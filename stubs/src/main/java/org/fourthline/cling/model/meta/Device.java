/* Stand-in for Cling's Device: a UPnP device; here only what the casting screens show of one. */
package org.fourthline.cling.model.meta;

public abstract class Device {
    private final String displayString;

    protected Device(String displayString) {
        this.displayString = displayString;
    }

    public String getDisplayString() {
        return displayString;
    }
}
