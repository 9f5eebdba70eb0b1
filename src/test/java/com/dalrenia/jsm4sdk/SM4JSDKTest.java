/*
 * Checks the SDK against a known SM4 block result, its rejection of wrong key, block and padding
 * sizes, PKCS#7 padding rules, and a file round trip.
 */
package com.dalrenia.jsm4sdk;

import static org.junit.Assert.*;

import java.nio.file.*;
import java.util.HexFormat;
import org.junit.Test;

public class SM4JSDKTest {
  static final byte[] KEY = HexFormat.of().parseHex("0123456789abcdeffedcba9876543210");
  SM4JSDK sdk = new SM4JSDK();

  @Test public void binaryMatchesTheStandardAndRefusesBadInput() {
    assertTrue(sdk.createContext(KEY));
    byte[] cipher = sdk.encryptBinary(KEY);
    assertEquals("681edf34d206965e86b3e94f536e4246", HexFormat.of().formatHex(cipher));
    assertTrue(sdk.createContext(KEY, KEY));
    // Sixteen zeros come out because the decrypted block, which is the key, is XORed with the same
    // 16-byte second argument.
    assertArrayEquals(new byte[16], sdk.decryptBinary(cipher));
    assertNull(sdk.encryptBinary(new byte[17]));
    assertFalse(sdk.createContext(new byte[5]));
    // A rejected key leaves no usable context.
    assertNull(sdk.encryptBinary(KEY));
    assertFalse(sdk.createContext(KEY, new byte[8]));
    sdk.delete();
  }

  @Test public void paddingIsPkcs7() {
    assertEquals(1, SM4JSDK.addDataPadding(new byte[15])[15]);
    assertArrayEquals(KEY, SM4JSDK.removeDataPadding(SM4JSDK.addDataPadding(KEY)));
    // Each case is rejected: a zero pad value, a pad of 2 with only one byte, and a pad of 17 that
    // is longer than a block.
    for (byte[] bad : new byte[][] {{0}, {2}, "\u0011".repeat(17).getBytes()})
      assertNull(SM4JSDK.removeDataPadding(bad));
  }

  @Test public void fileComesBack() throws Exception {
    Files.write(Path.of("target/plain"), KEY);
    assertTrue(sdk.createContext(KEY, KEY));
    assertTrue(sdk.encryptFile("target/plain", "target/cipher"));
    assertTrue(sdk.decryptFile("target/cipher", "target/back"));
    assertArrayEquals(KEY, Files.readAllBytes(Path.of("target/back")));
    assertFalse(sdk.decryptFile("target/plain", "target/back"));
  }
}
