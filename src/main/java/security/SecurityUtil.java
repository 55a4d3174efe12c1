/*
 * Verifies a purchase in three steps. verifyPurchase refuses empty inputs, generatePublicKey turns
 * the base64 X.509 key into an RSA PublicKey, and verify checks the base64 signature over the
 * purchase string's bytes. A signature that won't decode or doesn't match yields false, and an
 * unreadable key surfaces as IOException. A missing RSA or SHA1withRSA implementation is rethrown
 * as RuntimeException. Nothing is cached, so the key is decoded again on every call.
 */
package security;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

/**
 * Checks that a purchase's JSON was signed by Google Play with the app's licence key (an RSA public
 * key, base64 X.509, SHA1withRSA signatures).
 */
public final class SecurityUtil {
    private static final String TAG = "SecurityUtil";
    private static final String KEY_FACTORY_ALGORITHM = "RSA";
    private static final String SIGNATURE_ALGORITHM = "SHA1withRSA";

    /**
     * The app's base64 licence key from the Play Console. The files do not hold it, so it is empty
     * and every check refuses until the real key is put here.
     */
    private static final String BASE64_PUBLIC_KEY = "";

    private SecurityUtil() {
    }

    /**
     * True only if signature is a valid signature of signedData under the licence key. An empty
     * key, purchase or signature refuses; a key that can't be read throws IOException.
     */
    public static boolean verifyPurchase(String signedData, String signature) throws IOException {
        if (TextUtils.isEmpty(signedData) || TextUtils.isEmpty(BASE64_PUBLIC_KEY) || TextUtils.isEmpty(signature)) {
            Log.w(TAG, "Purchase verification failed: missing data.");
            return false;
        }
        PublicKey key = generatePublicKey(BASE64_PUBLIC_KEY);
        return verify(key, signedData, signature);
    }

    private static PublicKey generatePublicKey(String encodedPublicKey) throws IOException {
        try {
            // Bad base64 makes Base64.decode throw IllegalArgumentException, which the second
            // catch turns into IOException, the same as for a key that is not valid X.509.
            byte[] decodedKey = Base64.decode(encodedPublicKey, Base64.DEFAULT);
            KeyFactory keyFactory = KeyFactory.getInstance(KEY_FACTORY_ALGORITHM);
            return keyFactory.generatePublic(new X509EncodedKeySpec(decodedKey));
        } catch (NoSuchAlgorithmException e) {
            // Rethrown unchecked, so it passes outside verifyPurchase's throws IOException clause.
            throw new RuntimeException(e);
        } catch (InvalidKeySpecException | IllegalArgumentException e) {
            throw new IOException("Invalid key specification: " + e);
        }
    }

    private static boolean verify(PublicKey publicKey, String signedData, String signature) {
        byte[] signatureBytes;
        try {
            // A signature that is not valid base64 is logged and refused here rather than thrown.
            signatureBytes = Base64.decode(signature, Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            Log.w(TAG, "Base64 decoding failed.");
            return false;
        }
        try {
            Signature signatureAlgorithm = Signature.getInstance(SIGNATURE_ALGORITHM);
            signatureAlgorithm.initVerify(publicKey);
            // getBytes() uses the default charset, UTF-8 on Android, so the purchase JSON must
            // arrive here with exactly the characters that were signed.
            signatureAlgorithm.update(signedData.getBytes());
            // A decodable but mismatched signature returns false here. Bytes the provider cannot
            // parse as a signature raise SignatureException instead, which also ends in false.
            if (!signatureAlgorithm.verify(signatureBytes)) {
                Log.w(TAG, "Signature verification failed.");
                return false;
            }
            return true;
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        } catch (InvalidKeyException | SignatureException e) {
            Log.w(TAG, "Signature verification failed: " + e);
        }
        return false;
    }
}
