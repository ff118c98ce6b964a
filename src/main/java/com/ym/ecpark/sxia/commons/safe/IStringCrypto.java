package com.ym.ecpark.sxia.commons.safe;

/**
 * Two-way string transform. An implementation pairs encode with its matching decode.
 */
public interface IStringCrypto {
    /**
     * 编码
     *
     * @param src
     * @return
     */
    String encode(String src);

    /**
     * 解码
     *
     * @param src
     * @return
     */
    String decode(String src);
}
