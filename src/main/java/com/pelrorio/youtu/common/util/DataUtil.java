package com.pelrorio.youtu.common.util;

import android.content.Context;
import android.util.Base64;

import com.yolanda.nohttp.rest.Request;

import java.nio.charset.Charset;
import java.util.Date;
import java.util.Map;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class DataUtil {
    private static final byte[] PARAM_KEY = "pelrorio.youtu16".getBytes(Charset.forName("UTF-8"));
    private static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");
    private static final Pattern ID_CARD = Pattern.compile("^(\\d{15}|\\d{17}[\\dXx])$");

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    /** An 11-digit number that starts with 1. */
    public static boolean isMobileNOSimple(String s) {
        return s != null && MOBILE.matcher(s).matches();
    }

    /** A 15-digit, or 18-character (last may be X), ID number. */
    public static boolean isIDCard(String s) {
        return s != null && ID_CARD.matcher(s).matches();
    }

    public static int dip2px(Context context, double dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5);
    }

    /** The request parameters' encryption: AES (ECB, PKCS5) of the UTF-8 JSON, in Base64. */
    public static String aesencrypt(String json) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(PARAM_KEY, "AES"));
            return Base64.encodeToString(cipher.doFinal(json.getBytes(Charset.forName("UTF-8"))), Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Adds time_point to the params and puts them on the request as timePoint and paramData. */
    public static void requestDateContrl(Map<String, String> params, Request<String> request) {
        String timePoint = String.valueOf(new Date().getTime());
        params.put("time_point", timePoint);
        request.add("timePoint", timePoint);
        request.add("paramData", aesencrypt(JsonControl.mapToJson(params)));
    }
}
