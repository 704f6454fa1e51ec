// Stand-in for the printer command SDK's LabelCommand: only the drawer pin enum that EscCommand.addGeneratePlus takes.
package com.printer.command;

public class LabelCommand {
    public enum FOOT {
        F5((byte) 1);

        final byte value;

        FOOT(byte value) { this.value = value; }
    }
}
