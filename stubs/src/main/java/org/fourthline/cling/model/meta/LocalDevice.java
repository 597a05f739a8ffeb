/* Stand-in for Cling's LocalDevice: a device this app would publish (none is). */
package org.fourthline.cling.model.meta;

public class LocalDevice extends Device {
    public LocalDevice(String displayString) {
        super(displayString);
    }
}
