/*
 * Encrypts the second argument with the first as key, then prints the ciphertext as hex and the
 * decrypted text with its padding removed.
 */
import com.dalrenia.jsm4sdk.SM4JSDK;

public class Example {
  public static void main(String[] args) {
    SM4JSDK sdk = new SM4JSDK();
    if (!sdk.createContext(args[0].getBytes())) {
      System.out.println("Key rejected: an SM4 key is 16 bytes");
      return;
    }
    byte[] cipher = sdk.encryptBinary(SM4JSDK.addDataPadding(args[1].getBytes()));
    System.out.println(java.util.HexFormat.of().formatHex(cipher));
    System.out.println(new String(SM4JSDK.removeDataPadding(sdk.decryptBinary(cipher))));
  }
}
