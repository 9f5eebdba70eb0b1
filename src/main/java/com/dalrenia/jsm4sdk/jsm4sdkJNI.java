/*
 * Declares the native entry points behind SM4JSDK; the static block loads the jsm4sdk library when
 * this class is first initialized, so a missing library fails there. Instance calls take the
 * object's address as jarg1 and the wrapper as jarg1_; the padding calls take only data.
 */
package com.dalrenia.jsm4sdk;

public class jsm4sdkJNI {
  static { System.loadLibrary("jsm4sdk"); }
  public final static native long new_SM4JSDK();
  public final static native void delete_SM4JSDK(long jarg1);
  public final static native boolean SM4JSDK_createContext__SWIG_0(long jarg1, SM4JSDK jarg1_, byte[] jarg2, byte[] jarg3);
  public final static native boolean SM4JSDK_createContext__SWIG_1(long jarg1, SM4JSDK jarg1_, byte[] jarg2);
  public final static native byte[] SM4JSDK_encryptBinary(long jarg1, SM4JSDK jarg1_, byte[] jarg2);
  public final static native byte[] SM4JSDK_decryptBinary(long jarg1, SM4JSDK jarg1_, byte[] jarg2);
  public final static native boolean SM4JSDK_encryptFile(long jarg1, SM4JSDK jarg1_, String jarg2, String jarg3);
  public final static native boolean SM4JSDK_decryptFile(long jarg1, SM4JSDK jarg1_, String jarg2, String jarg3);
  public final static native byte[] SM4JSDK_addDataPadding(byte[] jarg1);
  public final static native byte[] SM4JSDK_removeDataPadding(byte[] jarg1);
}
