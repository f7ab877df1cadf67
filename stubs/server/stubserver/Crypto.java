// Stand-in for the app's backend server: the request encryption it shares with DataUtil.aesencrypt.
package stubserver;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * The app's request encryption, for the backend server stand-in: AES/ECB/PKCS5Padding with the 16
 * UTF-8 bytes of "pelrorio.youtu16" as key, ciphertext in standard Base64 (what DataUtil.aesencrypt
 * does).
 */
public final class Crypto {
    private static final byte[] KEY = "pelrorio.youtu16".getBytes(StandardCharsets.UTF_8);

    private Crypto() {
    }

    /** Throws IllegalArgumentException when the text is not Base64 or not encrypted with the key. */
    public static String decrypt(String base64) {
        try {
            // '+' turns into ' ' when a query string was not encoded by the client: undo that.
            byte[] data = Base64.getDecoder().decode(base64.trim().replace(' ', '+'));
            Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
            c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY, "AES"));
            return new String(c.doFinal(data), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IllegalArgumentException("paramData cannot be decrypted", e);
        }
    }
}
