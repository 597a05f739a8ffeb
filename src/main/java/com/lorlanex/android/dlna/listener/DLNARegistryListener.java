/*
 * Turns registry events into a fresh list of DeviceInfo. On each remote add or remove it rebuilds
 * the list from every remote device the registry holds and passes it to onDeviceChanged. Every
 * other registry event does nothing by default, so subclasses override only what they need.
 */
package com.lorlanex.android.dlna.listener;

import com.lorlanex.android.dlna.bean.DeviceInfo;

import org.fourthline.cling.model.meta.LocalDevice;
import org.fourthline.cling.model.meta.RemoteDevice;
import org.fourthline.cling.registry.Registry;
import org.fourthline.cling.registry.RegistryListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Hears the UPnP registry: each time a remote device is added or removed it is told the whole list
 * of devices (onDeviceChanged, which hands it on to updateDeviceList unless overridden).
 */
public abstract class DLNARegistryListener implements RegistryListener {

    public void onDeviceChanged(List<DeviceInfo> deviceInfoList) {
        updateDeviceList(deviceInfoList);
    }

    public void updateDeviceList(List<DeviceInfo> deviceInfoList) {
    }

    private void notifyDevices(Registry registry) {
        // A new list on each call. Every entry starts with isConnected false, because the flag set
        // by a player lives only on earlier objects.
        List<DeviceInfo> list = new ArrayList<>();
        for (RemoteDevice device : registry.getRemoteDevices()) {
            DeviceInfo info = new DeviceInfo();
            // The entry's name is the device's display string from the registry.
            info.name = device.getDisplayString();
            list.add(info);
        }
        onDeviceChanged(list);
    }

    @Override
    public void remoteDeviceDiscoveryStarted(Registry registry, RemoteDevice device) {
    }

    @Override
    public void remoteDeviceDiscoveryFailed(Registry registry, RemoteDevice device, Exception ex) {
    }

    @Override
    public void remoteDeviceAdded(Registry registry, RemoteDevice device) {
        // Adding and removing both resend the whole list. For example, after two renderers appear,
        // the second call carries both.
        notifyDevices(registry);
    }

    /**
     * Updates do not resend the list, so a changed name shows only after a later add or remove.
     */
    @Override
    public void remoteDeviceUpdated(Registry registry, RemoteDevice device) {
    }

    @Override
    public void remoteDeviceRemoved(Registry registry, RemoteDevice device) {
        notifyDevices(registry);
    }

    @Override
    public void localDeviceAdded(Registry registry, LocalDevice device) {
    }

    @Override
    public void localDeviceRemoved(Registry registry, LocalDevice device) {
    }

    @Override
    public void beforeShutdown(Registry registry) {
    }

    @Override
    public void afterShutdown() {
    }
}
