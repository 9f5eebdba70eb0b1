/*
 * Wraps a native object by its address in swigCPtr: the constructor allocates it, each instance
 * method passes that address plus this to jsm4sdkJNI, and delete frees it. createContext takes a
 * key and optionally an iv; the padding helpers are static and need no instance.
 */
package com.dalrenia.jsm4sdk;

public class SM4JSDK {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected SM4JSDK(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Returns 0 for a null wrapper, so native code sees a null address.
   */
  protected static long getCPtr(SM4JSDK obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Clearing swigCMemOwn before freeing, under synchronization, makes repeated or finalizer calls
   * free nothing twice; a non-owning wrapper only drops its address.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        jsm4sdkJNI.delete_SM4JSDK(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public SM4JSDK() {
    this(jsm4sdkJNI.new_SM4JSDK(), true);
  }

  public boolean createContext(byte[] key, byte[] iv) {
    return jsm4sdkJNI.SM4JSDK_createContext__SWIG_0(swigCPtr, this, key, iv);
  }

  public boolean createContext(byte[] key) {
    return jsm4sdkJNI.SM4JSDK_createContext__SWIG_1(swigCPtr, this, key);
  }

  public byte[] encryptBinary(byte[] input) {
    return jsm4sdkJNI.SM4JSDK_encryptBinary(swigCPtr, this, input);
  }

  public byte[] decryptBinary(byte[] input) {
    return jsm4sdkJNI.SM4JSDK_decryptBinary(swigCPtr, this, input);
  }

  public boolean encryptFile(String inputFile, String outputFile) {
    return jsm4sdkJNI.SM4JSDK_encryptFile(swigCPtr, this, inputFile, outputFile);
  }

  public boolean decryptFile(String inputFile, String outputFile) {
    return jsm4sdkJNI.SM4JSDK_decryptFile(swigCPtr, this, inputFile, outputFile);
  }

  public static byte[] addDataPadding(byte[] inputData) {
    return jsm4sdkJNI.SM4JSDK_addDataPadding(inputData);
  }

  public static byte[] removeDataPadding(byte[] inputData) {
    return jsm4sdkJNI.SM4JSDK_removeDataPadding(inputData);
  }

}
