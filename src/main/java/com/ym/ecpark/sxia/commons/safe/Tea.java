/*
 * Encrypts a string in three steps: pad its UTF-8 bytes to whole 8-byte blocks, encrypt each block
 * in place with the fixed key, then encode the result as Base64. Decryption reverses the three
 * steps and strips the padding. Each block is read and written as two big-endian ints.
 */
package com.ym.ecpark.sxia.commons.safe;

import android.util.Base64;

import java.io.UnsupportedEncodingException;

/**
 * TEA (64-bit blocks, 128-bit key, 32 rounds) over UTF-8 text padded PKCS#5-style, Base64 outside.
 */
public class Tea {
    private static final int[] KEY = {0x73786961, 0x5f746561, 0x5f6b6579, 0x5f763031};
    private static final int DELTA = 0x9E3779B9;
    private static final int ROUNDS = 32;

    public static String encryptByBase64Tea(String src) throws UnsupportedEncodingException {
        if (src == null) {
            return null;
        }
        byte[] data = src.getBytes("UTF-8");
        // Always adds 1 to 8 bytes, each holding the count: 5 bytes of data get 3 bytes of 3, and
        // 8 bytes get a full block of 8s.
        int pad = 8 - data.length % 8;
        byte[] padded = new byte[data.length + pad];
        System.arraycopy(data, 0, padded, 0, data.length);
        for (int i = data.length; i < padded.length; i++) {
            padded[i] = (byte) pad;
        }
        for (int i = 0; i < padded.length; i += 8) {
            encryptBlock(padded, i);
        }
        return Base64.encodeToString(padded, Base64.NO_WRAP);
    }

    /**
     * null when src is not a text this class encrypted.
     */
    public static String decryptByBase64Tea(String src) {
        if (src == null) {
            return null;
        }
        try {
            byte[] data = Base64.decode(src, Base64.NO_WRAP);
            // Input that is not whole 8-byte blocks cannot have come from encryptByBase64Tea.
            if (data.length == 0 || data.length % 8 != 0) {
                return null;
            }
            for (int i = 0; i < data.length; i += 8) {
                decryptBlock(data, i);
            }
            // The last decrypted byte is the pad length; a value outside 1 to 8 means the text did
            // not decrypt to padded data.
            int pad = data[data.length - 1];
            if (pad < 1 || pad > 8) {
                return null;
            }
            return new String(data, 0, data.length - pad, "UTF-8");
        } catch (IllegalArgumentException | UnsupportedEncodingException e) {
            return null;
        }
    }

    private static void encryptBlock(byte[] data, int offset) {
        int v0 = readInt(data, offset);
        int v1 = readInt(data, offset + 4);
        int sum = 0;
        for (int i = 0; i < ROUNDS; i++) {
            // sum grows by DELTA each round, wrapping in 32-bit arithmetic. Decryption starts from
            // DELTA * ROUNDS, the value sum reaches after round 32.
            sum += DELTA;
            v0 += ((v1 << 4) + KEY[0]) ^ (v1 + sum) ^ ((v1 >>> 5) + KEY[1]);
            v1 += ((v0 << 4) + KEY[2]) ^ (v0 + sum) ^ ((v0 >>> 5) + KEY[3]);
        }
        writeInt(data, offset, v0);
        writeInt(data, offset + 4, v1);
    }

    private static void decryptBlock(byte[] data, int offset) {
        int v0 = readInt(data, offset);
        int v1 = readInt(data, offset + 4);
        int sum = DELTA * ROUNDS;
        for (int i = 0; i < ROUNDS; i++) {
            // Undoes an encryption round in reverse order, v1 first and then v0, using sum before
            // it is lowered.
            v1 -= ((v0 << 4) + KEY[2]) ^ (v0 + sum) ^ ((v0 >>> 5) + KEY[3]);
            v0 -= ((v1 << 4) + KEY[0]) ^ (v1 + sum) ^ ((v1 >>> 5) + KEY[1]);
            sum -= DELTA;
        }
        writeInt(data, offset, v0);
        writeInt(data, offset + 4, v1);
    }

    private static int readInt(byte[] data, int offset) {
        // Masking with 0xff stops negative bytes from being sign-extended.
        return (data[offset] & 0xff) << 24 | (data[offset + 1] & 0xff) << 16
                | (data[offset + 2] & 0xff) << 8 | (data[offset + 3] & 0xff);
    }

    private static void writeInt(byte[] data, int offset, int value) {
        data[offset] = (byte) (value >>> 24);
        data[offset + 1] = (byte) (value >>> 16);
        data[offset + 2] = (byte) (value >>> 8);
        data[offset + 3] = (byte) value;
    }
}
