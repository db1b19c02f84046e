/*
 * Turns request text into AES-128/CBC ciphertext and back with one fixed key and IV, with Base64
 * on the outside. encrypt and decrypt share run, which builds a new Cipher on each call.
 */
package app.location;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The protocol's encoding of the request parameters (the m_i value): AES-128/CBC over the UTF-8
 * text, written as URL-safe Base64 without padding, so it travels in a query unescaped.
 */
public class Codec {
	private static final byte[] KEY = "adsdk-request-k1".getBytes(StandardCharsets.UTF_8);
	private static final byte[] IV = "adsdk-request-iv".getBytes(StandardCharsets.UTF_8);

	public static String encrypt(String text) {
		// Example: a 5-byte text pads to one 16-byte block, giving 22 Base64 characters. A 16-byte
		// text gains a whole padding block, giving 32 bytes and 43 characters.
		return Base64.getUrlEncoder().withoutPadding().encodeToString(run(Cipher.ENCRYPT_MODE, text.getBytes(StandardCharsets.UTF_8)));
	}

	public static String decrypt(String text) {
		// The URL decoder takes input with or without padding. A character outside the URL-safe
		// alphabet throws IllegalArgumentException.
		return new String(run(Cipher.DECRYPT_MODE, Base64.getUrlDecoder().decode(text)), StandardCharsets.UTF_8);
	}

	private static byte[] run(int mode, byte[] input) {
		try {
			// A new Cipher is made per call because a Cipher holds state between init and doFinal.
			Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
			cipher.init(mode, new SecretKeySpec(KEY, "AES"), new IvParameterSpec(IV));
			return cipher.doFinal(input);
		} catch (Exception e) {
			// Every failure becomes an unchecked IllegalArgumentException, including bad padding
			// from ciphertext that encrypt did not make.
			throw new IllegalArgumentException(e);
		}
	}
}
