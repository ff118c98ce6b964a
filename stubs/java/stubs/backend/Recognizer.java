/*
 * Turns image bytes into the text of a QR code through ZXing, with UTF-8 and try-harder hints,
 * splits that text into trimmed key=value pairs, and writes such codes as 300 by 300 PNG images
 * that the recognition calls can be fed with.
 */
package stubs.backend;

/*
 * Stand-in for the recognition service (plate, driving licence front and back, EID text OCR),
 * which can't be had and is not rebuilt. It answers from the uploaded image itself: it reads the
 * QR code in it with ZXing and refuses ("识别失败") an image with none.
 *
 * What the QR code's text carries:
 *   plate (CarNumResponse):          the plate as plain text, e.g. 粤B12345, or plateNum=粤B12345
 *   licence front (LicenseFontResponse): key=value pairs, one a line or split by ';', of
 *                                     vin, owner, vehicleModel, engine, registerDate (yyyy-MM-dd)
 *   licence back (LicenseBackResponse):  key=value pairs of plateNum, legalCapacity, baseQuality
 *   text (OcrTextResponse):          the whole text
 * A licence image whose pairs name none of its fields is refused too.
 */

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.EncodeHintType;
import com.google.zxing.client.j2se.BufferedImageLuminanceSource;
import com.google.zxing.client.j2se.MatrixToImageWriter;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.imageio.ImageIO;

public final class Recognizer {

    private Recognizer() {
    }

    /** The text of the QR code in the image, or null when there is no readable one. */
    static String read(byte[] image) {
        try {
            BufferedImage picture = ImageIO.read(new ByteArrayInputStream(image));
            if (picture == null) {
                return null;
            }
            Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
            hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
            hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
            BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(new BufferedImageLuminanceSource(picture)));
            return new QRCodeReader().decode(bitmap, hints).getText();
        } catch (Exception e) {
            return null;
        }
    }

    /** The key=value pairs of a QR text; empty when it holds none. */
    static Map<String, String> fields(String text) {
        Map<String, String> fields = new LinkedHashMap<>();
        for (String pair : text.split("[;\\n]")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                fields.put(pair.substring(0, eq).trim(), pair.substring(eq + 1).trim());
            }
        }
        return fields;
    }

    /** Writes a PNG holding a QR code of the text: the image a test or a try hands to the recognition calls. */
    public static void writeQrImage(String text, File png) throws Exception {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        MatrixToImageWriter.writeToPath(new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300, hints), "png", png.toPath());
    }
}
