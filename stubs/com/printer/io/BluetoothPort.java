// Stand-in for the printer SDK's Bluetooth port: no printer is reached; it opens for a valid MAC address and records the bytes sent to it.
package com.printer.io;

import android.bluetooth.BluetoothAdapter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Vector;

public class BluetoothPort {
    private final String macAddress;
    private final ByteArrayOutputStream sent = new ByteArrayOutputStream();
    private boolean open;

    public BluetoothPort(String macAddress) {
        this.macAddress = macAddress;
    }

    public synchronized boolean openPort() {
        open = macAddress != null && BluetoothAdapter.checkBluetoothAddress(macAddress);
        return open;
    }

    public synchronized boolean isOpen() {
        return open;
    }

    public synchronized void closePort() {
        open = false;
    }

    public synchronized void writeDataImmediately(Vector<Byte> data) throws IOException {
        if (!open) {
            throw new IOException("port closed");
        }
        for (Byte b : data) {
            sent.write(b);
        }
    }

    /** What the printer would have received. */
    public synchronized byte[] getSentData() {
        return sent.toByteArray();
    }
}
