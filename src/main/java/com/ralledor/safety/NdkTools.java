package com.ralledor.safety;

import com.ralledor.plugin.default_plugin.utils.FileUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The native library behind these calls is not part of this project: hFunc is the SHA-256 digest, and
 * decrypt, which hides the app's own strings, decodes nothing here.
 */
public class NdkTools {

    public static String hFunc(String text) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            return FileUtils.bytesToHex(digest.digest(text.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String decrypt(String text) {
        throw new UnsupportedOperationException("the native decoder is not available");
    }
}
