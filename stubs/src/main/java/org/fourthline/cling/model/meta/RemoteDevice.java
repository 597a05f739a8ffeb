/* Stand-in for Cling's RemoteDevice: a device found on the network (none ever is here). */
package org.fourthline.cling.model.meta;

public class RemoteDevice extends Device {
    public RemoteDevice(String displayString) {
        super(displayString);
    }
}
