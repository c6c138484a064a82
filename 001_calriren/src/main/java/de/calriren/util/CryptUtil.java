/*
 * Encrypts text with Blowfish, keyed by the bytes of a key string. Each cipher byte is written in
 * decimal with "-" replaced by "f", then left-padded with "def", "bc" or "a" to exactly four
 * characters. stringToBytes reverses this by cutting the string into four-character chunks and
 * stripping the padding. The public encrypt and decrypt wrappers turn any failure into null. SHA1
 * returns a lowercase hex digest, or an empty string on failure.
 */
package de.calriren.util;

import java.security.GeneralSecurityException;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.codec.binary.Hex;

public class CryptUtil {

	final static private String LOG_TAG = "CryptUtil"; 
	final static private boolean PRINT_LOG = false;

	private static final String ALGORITM = "Blowfish";
	
	/**
	 * Every byte takes exactly this many characters, which lets stringToBytes slice the string
	 * without separators.
	 */
	private static final int LENGTH_PRO_BYTE = 4;
	
	private static final String CHAR_MINUS 	= "f";
	private static final String CHAR_0		= "a";
	private static final String CHAR_00		= "bc";
	private static final String CHAR_000	= "def";

	
	/**
	 * Key and text go through String.getBytes() with the platform default charset, so decryption
	 * needs the same key string and a matching default charset.
	 */
	public static String encryptText(String plainText, String key){
		try{
			byte[] encrypted = encrypt(key, plainText);
			return bytesToString(encrypted);
		}catch(Exception ex){
			return null;
		}
		
	}

	public static String decryptText(String cryptedString, String key){
		String decrypted = null;
		try{
			byte[] cryptedText = stringToBytes(cryptedString);
			decrypted = decrypt(key, cryptedText);
			return decrypted;
		}catch(Exception ex){
			return null;
		}
	}
	
	/**
	 * Cipher.getInstance with only the algorithm name uses the provider's default mode and
	 * padding; decrypt makes the same call, so both directions agree.
	 */
	private static byte[] encrypt(final String key, final String clear) throws GeneralSecurityException {
	    final SecretKey secret_key = new SecretKeySpec(key.getBytes(), ALGORITM);
	    final Cipher cipher = Cipher.getInstance(ALGORITM);
	    cipher.init(Cipher.ENCRYPT_MODE, secret_key);

	    return cipher.doFinal(clear.getBytes());    
	}
	
	private static String decrypt(final String key, final byte[] encrypted) throws GeneralSecurityException {
	    final SecretKey secret_key = new SecretKeySpec(key.getBytes(), ALGORITM);
	    final Cipher cipher = Cipher.getInstance(ALGORITM);
	    cipher.init(Cipher.DECRYPT_MODE, secret_key);

	    byte[] decrypted = cipher.doFinal(encrypted);
	    
	    return new String(decrypted);    
	}
	
	private static byte[] stringToBytes (String bytesString){
		if(bytesString == null){
			return null;
		}
		// Integer division drops any trailing characters that do not fill a whole four-character
		// group.
		int bytesCount = bytesString.length() / LENGTH_PRO_BYTE;
		
		byte[] bytes = new byte[bytesCount];
		
		for(int i = 0; i < bytesCount; i++){
			int startIndex = i * LENGTH_PRO_BYTE;
			String byteString = bytesString.substring(startIndex, startIndex + LENGTH_PRO_BYTE);
			// Padding is stripped longest first, and only then is "f" turned into "-". Example:
			// "bcf5" loses "bc", leaving "f5", which becomes "-5" and parses to byte -5.
			byteString = byteString.replace(CHAR_000, "");
			byteString = byteString.replace(CHAR_00, "");
			byteString = byteString.replace(CHAR_0, "");
			byteString = byteString.replace(CHAR_MINUS, "-");
			bytes[i] = Byte.parseByte(byteString);
		}
		return bytes;
	}

	private static String bytesToString (byte[] data){
		if(data == null){
			return null;
		}
		String str = "";
		for(int i = 0; i < data.length; i++){
			String dataString = "" + data[i];
			dataString = dataString.replace("-", CHAR_MINUS);
			
			// A byte's decimal form has 1 to 4 characters ("-128" is the longest), so every case
			// reaches four: 7 gives "def7", 42 gives "bc42", -12 gives "af12" and -128 gives
			// "f128".
			switch (dataString.length()){
				case 1 : str += CHAR_000 + dataString; break;
				case 2 : str += CHAR_00 + dataString; break;
				case 3 : str += CHAR_0 + dataString; break;
				case 4 : str += dataString; break;
			}
		}
		return str;
	}

	public static String SHA1(String text){
		try{
			MessageDigest md = MessageDigest.getInstance("SHA-1");
		    md.update(text.getBytes("UTF-8"));
		    return new String(Hex.encodeHex(md.digest()));
		}catch (Exception ex){
			return "";
		}
	    
	}

	
}
