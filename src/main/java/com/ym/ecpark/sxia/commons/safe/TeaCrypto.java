/*
 * Implements IStringCrypto by delegating both directions to Tea's Base64 helpers; encode returns
 * null when the encoding step throws UnsupportedEncodingException.
 */
package com.ym.ecpark.sxia.commons.safe;

import java.io.UnsupportedEncodingException;

public class TeaCrypto implements IStringCrypto {
    @Override
    public String encode(String src) {
        try {
            return Tea.encryptByBase64Tea(src);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public String decode(String src) {
        return Tea.decryptByBase64Tea(src);
    }
}
