/*
 * Placeholder media for ClockApiServer, the stand-in for the app's server, generated in memory: a solid-colour PNG
 * (colour from the file name, so covers tell apart), one second of silent MP3, a one-frame 16x16 black H.264 MP4 and
 * an empty zip for the APK.
 */
package clockapi;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import javax.imageio.ImageIO;

final class Placeholders {
    private Placeholders() {}

    static String contentType(String path) {
        if (path.endsWith(".png")) return "image/png";
        if (path.endsWith(".mp3")) return "audio/mpeg";
        if (path.endsWith(".mp4")) return "video/mp4";
        if (path.endsWith(".apk")) return "application/vnd.android.package-archive";
        return "application/octet-stream";
    }

    static byte[] bytes(String path) {
        if (path.endsWith(".png")) return png(path);
        if (path.endsWith(".mp3")) return mp3();
        if (path.endsWith(".mp4")) return mp4();
        return new byte[] {0x50, 0x4B, 0x05, 0x06, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
    }

    private static byte[] png(String name) {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((name.hashCode() & 0xFFFF) / 65536f, 0.5f, 0.8f);
        for (int y = 0; y < 64; y++) for (int x = 0; x < 64; x++) image.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    /** 39 MPEG-1 Layer III frames (128 kbit/s, 44.1 kHz, mono) with empty side info and no main data: silence. */
    private static byte[] mp3() {
        byte[] frame = new byte[417];
        frame[0] = (byte) 0xFF; frame[1] = (byte) 0xFB; frame[2] = (byte) 0x90; frame[3] = (byte) 0xC4;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < 39; i++) out.writeBytes(frame);
        return out.toByteArray();
    }

    /** Exp-Golomb and fixed-width bit writer for the H.264 parameter sets and slice. */
    private static final class Bits {
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        int cur, n;

        Bits u(int bits, int value) {
            for (int i = bits - 1; i >= 0; i--) {
                cur = (cur << 1) | ((value >> i) & 1);
                if (++n == 8) { out.write(cur); cur = 0; n = 0; }
            }
            return this;
        }

        Bits ue(int value) {
            int v = value + 1, len = 32 - Integer.numberOfLeadingZeros(v);
            return u(len - 1, 0).u(len, v);
        }

        Bits align() {
            while (n != 0) u(1, 0);
            return this;
        }

        /** rbsp_trailing_bits, then the NAL header and emulation prevention. */
        byte[] nal(int header) {
            u(1, 1).align();
            ByteArrayOutputStream nal = new ByteArrayOutputStream();
            nal.write(header);
            int zeros = 0;
            for (byte b : out.toByteArray()) {
                if (zeros == 2 && (b & 0xFF) <= 3) { nal.write(3); zeros = 0; }
                nal.write(b);
                zeros = b == 0 ? zeros + 1 : 0;
            }
            return nal.toByteArray();
        }
    }

    private static byte[] mp4() {
        // Baseline profile, level 1.0, one 16x16 macroblock, frame_num 4 bits, POC type 2.
        byte[] sps = new Bits().u(8, 66).u(8, 0xC0).u(8, 10).ue(0).ue(0).ue(2).ue(1).u(1, 0)
                .ue(0).ue(0).u(1, 1).u(1, 1).u(1, 0).u(1, 0).nal(0x67);
        byte[] pps = new Bits().ue(0).ue(0).u(1, 0).u(1, 0).ue(0).ue(0).ue(0).u(1, 0).u(2, 0)
                .ue(0).ue(0).ue(0).u(1, 1).u(1, 0).u(1, 0).nal(0x68);
        // IDR I slice, deblocking off, one I_PCM macroblock (mb_type 25): black, Y 16 and Cb/Cr 128.
        Bits slice = new Bits().ue(0).ue(7).ue(0).u(4, 0).ue(0).u(1, 0).u(1, 0).ue(0).ue(1).ue(25).align();
        for (int i = 0; i < 256; i++) slice.u(8, 16);
        for (int i = 0; i < 128; i++) slice.u(8, 128);
        byte[] idr = slice.nal(0x65);

        byte[] ftyp = box("ftyp", ascii("isom"), i32(512), ascii("isomiso2avc1mp41"));
        byte[] mdat = box("mdat", i32(idr.length), idr);
        byte[] matrix = cat(i32(0x10000), i32(0), i32(0), i32(0), i32(0x10000), i32(0), i32(0), i32(0), i32(0x40000000));
        byte[] mvhd = full("mvhd", 0, i32(0), i32(0), i32(1000), i32(1000), i32(0x10000), i16(0x100), new byte[10],
                matrix, new byte[24], i32(2));
        byte[] tkhd = full("tkhd", 3, i32(0), i32(0), i32(1), i32(0), i32(1000), new byte[8], i16(0), i16(0), i16(0),
                i16(0), matrix, i32(16 << 16), i32(16 << 16));
        byte[] mdhd = full("mdhd", 0, i32(0), i32(0), i32(1000), i32(1000), i16(0x55C4), i16(0));
        byte[] hdlr = full("hdlr", 0, i32(0), ascii("vide"), new byte[12], ascii("VideoHandler\0"));
        byte[] vmhd = full("vmhd", 1, i16(0), new byte[6]);
        byte[] dinf = box("dinf", full("dref", 0, i32(1), full("url ", 1)));
        byte[] avcC = box("avcC", new byte[] {1, 66, (byte) 0xC0, 10, (byte) 0xFF, (byte) 0xE1}, i16(sps.length), sps,
                new byte[] {1}, i16(pps.length), pps);
        byte[] avc1 = box("avc1", new byte[6], i16(1), i16(0), i16(0), new byte[12], i16(16), i16(16),
                i32(0x480000), i32(0x480000), i32(0), i16(1), new byte[32], i16(0x18), i16(0xFFFF), avcC);
        int chunkOffset = ftyp.length + 8;
        byte[] stbl = box("stbl", full("stsd", 0, i32(1), avc1), full("stts", 0, i32(1), i32(1), i32(1000)),
                full("stsc", 0, i32(1), i32(1), i32(1), i32(1)), full("stsz", 0, i32(0), i32(1), i32(idr.length + 4)),
                full("stco", 0, i32(1), i32(chunkOffset)));
        byte[] trak = box("trak", tkhd, box("mdia", mdhd, hdlr, box("minf", vmhd, dinf, stbl)));
        return cat(ftyp, mdat, box("moov", mvhd, trak));
    }

    private static byte[] box(String type, byte[]... parts) {
        byte[] body = cat(parts);
        return cat(i32(body.length + 8), ascii(type), body);
    }

    private static byte[] full(String type, int flags, byte[]... parts) {
        return box(type, cat(i32(flags)), cat(parts));
    }

    private static byte[] cat(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] p : parts) out.writeBytes(p);
        return out.toByteArray();
    }

    private static byte[] i32(int v) {
        return new byte[] {(byte) (v >>> 24), (byte) (v >>> 16), (byte) (v >>> 8), (byte) v};
    }

    private static byte[] i16(int v) {
        return new byte[] {(byte) (v >>> 8), (byte) v};
    }

    private static byte[] ascii(String s) {
        return s.getBytes(java.nio.charset.StandardCharsets.ISO_8859_1);
    }
}
