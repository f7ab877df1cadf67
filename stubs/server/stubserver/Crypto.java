package stubserver;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Date;
import java.util.Map;
import java.util.TreeMap;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import com.google.gson.Gson;

/**
 * The app's request encryption, for the backend server stand-in: AES/ECB/PKCS5Padding with the 16
 * UTF-8 bytes of "pelrorio.youtu16" as key, ciphertext in standard Base64 (what DataUtil.aesencrypt
 * does). main builds a query string for trying the server by hand:
 * {@code java stubserver.Crypto idNumber=13800000001 password=123456} prints
 * {@code timePoint=...&paramData=...} (URL-encoded).
 */
public final class Crypto {
    private static final byte[] KEY = "pelrorio.youtu16".getBytes(StandardCharsets.UTF_8);

    private Crypto() {
    }

    public static String encrypt(String plain) {
        try {
            Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
            c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY, "AES"));
            return Base64.getEncoder().encodeToString(c.doFinal(plain.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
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

    public static void main(String[] args) throws Exception {
        String time = String.valueOf(new Date().getTime());
        Map<String, String> map = new TreeMap<>();
        map.put("time_point", time);
        for (String a : args) {
            int eq = a.indexOf('=');
            map.put(a.substring(0, eq), a.substring(eq + 1));
        }
        System.out.println("timePoint=" + time + "&paramData="
                + java.net.URLEncoder.encode(encrypt(new Gson().toJson(map)), "UTF-8"));
    }
}
