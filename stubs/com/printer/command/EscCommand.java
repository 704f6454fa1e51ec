// Stand-in for the printer command SDK's EscCommand: builds the ESC/POS bytes of a receipt, text in GB18030 as Chinese receipt printers read it.
package com.printer.command;

import java.nio.charset.Charset;
import java.util.Vector;

public class EscCommand {
    private static final Charset CHARSET = Charset.forName("GB18030");
    private static final int ESC = 0x1b, GS = 0x1d;

    public enum JUSTIFICATION {
        LEFT(0), CENTER(1);
        final byte value;
        JUSTIFICATION(int value) { this.value = (byte) value; }
    }

    public enum FONT {
        FONTA(0);
        final byte value;
        FONT(int value) { this.value = (byte) value; }
    }

    public enum ENABLE {
        OFF, ON
    }

    public enum HRI_POSITION {
        NO_PRINT(0);
        final byte value;
        HRI_POSITION(int value) { this.value = (byte) value; }
    }

    private final Vector<Byte> command = new Vector<>();

    private void add(int... values) {
        for (int v : values) command.add((byte) v);
    }

    private void addBytes(byte[] bytes) {
        for (byte b : bytes) command.add(b);
    }

    public Vector<Byte> getCommand() {
        return command;
    }

    public void addUserCommand(byte[] bytes) {
        addBytes(bytes);
    }

    public void addInitializePrinter() {
        add(ESC, '@');
    }

    public void addText(String text) {
        if (text != null) addBytes(text.getBytes(CHARSET));
    }

    public void addPrintAndLineFeed() {
        add('\n');
    }

    public void addPrintAndFeedLines(byte n) {
        add(ESC, 'd', n);
    }

    public void addSelectJustification(JUSTIFICATION justification) {
        add(ESC, 'a', justification.value);
    }

    /** ESC ! n: font in bit 0, emphasized bit 3, double height bit 4, double width bit 5, underline bit 7. */
    public void addSelectPrintModes(FONT font, ENABLE emphasized, ENABLE doubleHeight, ENABLE doubleWidth, ENABLE underline) {
        int n = font.value;
        if (emphasized == ENABLE.ON) n |= 0x08;
        if (doubleHeight == ENABLE.ON) n |= 0x10;
        if (doubleWidth == ENABLE.ON) n |= 0x20;
        if (underline == ENABLE.ON) n |= 0x80;
        add(ESC, '!', n);
    }

    public void addSetHorAndVerMotionUnits(byte x, byte y) {
        add(GS, 'P', x, y);
    }

    public void addSetAbsolutePrintPosition(short n) {
        add(ESC, '$', n & 0xff, (n >> 8) & 0xff);
    }

    public void addSelectPrintingPositionForHRICharacters(HRI_POSITION position) {
        add(GS, 'H', position.value);
    }

    public void addSetBarcodeHeight(byte height) {
        add(GS, 'h', height);
    }

    public void addSetBarcodeWidth(byte width) {
        add(GS, 'w', width);
    }

    /** CODE128 data that starts in code set B, "{" escaped as "{{". */
    public String genCodeB(String content) {
        return "{B" + content.replace("{", "{{");
    }

    /** GS k 73 n d1..dn: CODE128, data as genCodeB makes it. */
    public void addCODE128(String data) {
        byte[] bytes = data.getBytes(CHARSET);
        add(GS, 'k', 73, bytes.length);
        addBytes(bytes);
    }

    /** GS ( k: QR code function (cn 49) fn with parameters. */
    private void addQRCodeFunction(int fn, byte... params) {
        int len = params.length + 2;
        add(GS, '(', 'k', len & 0xff, (len >> 8) & 0xff, 49, fn);
        addBytes(params);
    }

    public void addSelectErrorCorrectionLevelForQRCode(byte level) {
        addQRCodeFunction(69, level);
    }

    public void addSelectSizeOfModuleForQRCode(byte size) {
        addQRCodeFunction(67, size);
    }

    public void addStoreQRCodeData(String content) {
        byte[] data = content.getBytes(CHARSET);
        byte[] params = new byte[data.length + 1];
        params[0] = 48;
        System.arraycopy(data, 0, params, 1, data.length);
        addQRCodeFunction(80, params);
    }

    public void addPrintQRCode() {
        addQRCodeFunction(81, (byte) 48);
    }

    /** ESC p m t1 t2: a pulse on the drawer pin for t1 and t2 times 2 ms. */
    public void addGeneratePlus(LabelCommand.FOOT foot, byte t1, byte t2) {
        add(ESC, 'p', foot.value, t1, t2);
    }
}
