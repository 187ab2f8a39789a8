/*
 * Stand-in of the mall server (test code): a tiny PNG encoder for the placeholder images and the
 * captcha (digits drawn as seven-segment blocks).
 */
package mallserver;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

final class Png {
    private Png() {
    }

    /** A solid colour image. */
    static byte[] solid(int width, int height, int rgb) {
        int[] px = new int[width * height];
        java.util.Arrays.fill(px, rgb);
        return encode(width, height, px);
    }

    // segments a,b,c,d,e,f,g per digit
    private static final int[] SEGMENTS = {
            0b1111110, 0b0110000, 0b1101101, 0b1111001, 0b0110011,
            0b1011011, 0b1011111, 0b1110000, 0b1111111, 0b1111011};

    /** The digits of text as dark seven-segment figures on a light background. */
    static byte[] digits(String text) {
        int cw = 20, ch = 32, pad = 6, t = 3;
        int width = pad * 2 + text.length() * (cw + pad), height = ch + pad * 2;
        int[] px = new int[width * height];
        java.util.Arrays.fill(px, 0xEEEEDD);
        for (int i = 0; i < text.length(); i++) {
            int d = text.charAt(i) - '0';
            if (d < 0 || d > 9) {
                continue;
            }
            int x0 = pad + i * (cw + pad), y0 = pad, half = ch / 2;
            int s = SEGMENTS[d];
            int ink = 0x203080;
            if ((s & 0b1000000) != 0) rect(px, width, x0, y0, cw, t, ink);                  // a
            if ((s & 0b0100000) != 0) rect(px, width, x0 + cw - t, y0, t, half, ink);        // b
            if ((s & 0b0010000) != 0) rect(px, width, x0 + cw - t, y0 + half, t, half, ink); // c
            if ((s & 0b0001000) != 0) rect(px, width, x0, y0 + ch - t, cw, t, ink);          // d
            if ((s & 0b0000100) != 0) rect(px, width, x0, y0 + half, t, half, ink);          // e
            if ((s & 0b0000010) != 0) rect(px, width, x0, y0, t, half, ink);                 // f
            if ((s & 0b0000001) != 0) rect(px, width, x0, y0 + half - t / 2, cw, t, ink);    // g
        }
        return encode(width, height, px);
    }

    private static void rect(int[] px, int width, int x, int y, int w, int h, int rgb) {
        for (int j = y; j < y + h; j++) {
            for (int i = x; i < x + w; i++) {
                px[j * width + i] = rgb;
            }
        }
    }

    private static byte[] encode(int width, int height, int[] px) {
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
                for (int y = 0; y < height; y++) {
                    z.write(0);
                    for (int x = 0; x < width; x++) {
                        int c = px[y * width + x];
                        z.write((c >> 16) & 0xff);
                        z.write((c >> 8) & 0xff);
                        z.write(c & 0xff);
                    }
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
            int32(ihdr, width);
            int32(ihdr, height);
            ihdr.write(new byte[]{8, 2, 0, 0, 0});
            chunk(out, "IHDR", ihdr.toByteArray());
            chunk(out, "IDAT", raw.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        int32(out, data.length);
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.write(t);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        int32(out, (int) crc.getValue());
    }

    private static void int32(ByteArrayOutputStream out, int v) {
        out.write(v >>> 24);
        out.write(v >>> 16);
        out.write(v >>> 8);
        out.write(v);
    }
}
