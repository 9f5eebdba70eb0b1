// The natives of jsm4sdkJNI, on SM4 from libcrypto.
#include <jni.h>
#include <openssl/evp.h>
#include <fstream>

#define JNI(type, name) extern "C" JNIEXPORT type JNICALL Java_com_dalrenia_jsm4sdk_jsm4sdkJNI_##name
#define SELF JNIEnv *env, jclass, jlong self, jobject
typedef std::string Bytes;
typedef unsigned char *U;

struct SM4JSDK {
  const EVP_CIPHER *cipher = 0;
  Bytes key, iv;
  bool context(Bytes k, Bytes v, const EVP_CIPHER *c) {
    key = k, iv = v;
    return (cipher = k.size() == 16 && v.size() == 16 ? c : 0) != 0;
  }

  // data becomes the result; false with no context, a part block unpadded or bad padding.
  bool crypt(Bytes &data, int encrypt, int padding) {
    auto ctx = EVP_CIPHER_CTX_new();
    Bytes out(data.size() + 16, 0);
    int n = 0, m = 0;
    bool ok = cipher && EVP_CipherInit_ex(ctx, cipher, 0, (U)key.data(), (U)iv.data(), encrypt)
        && EVP_CIPHER_CTX_set_padding(ctx, padding)
        && EVP_CipherUpdate(ctx, (U)&out[0], &n, (U)data.data(), data.size())
        && EVP_CipherFinal_ex(ctx, (U)&out[n], &m);
    EVP_CIPHER_CTX_free(ctx);
    data = out.substr(0, n + m);
    return ok;
  }
};

static Bytes get(JNIEnv *env, jbyteArray array) {
  Bytes b(env->GetArrayLength(array), 0);
  env->GetByteArrayRegion(array, 0, b.size(), (jbyte *)&b[0]);
  return b;
}

static jbyteArray put(JNIEnv *env, const Bytes &b) {
  auto array = env->NewByteArray(b.size());
  env->SetByteArrayRegion(array, 0, b.size(), (jbyte *)b.data());
  return array;
}

static jbyteArray binary(JNIEnv *env, jlong self, jbyteArray input, int encrypt) {
  Bytes data = get(env, input);
  return ((SM4JSDK *)self)->crypt(data, encrypt, 0) ? put(env, data) : 0;
}

static jboolean file(JNIEnv *env, jlong self, jstring input, jstring output, int encrypt) {
  const char *in = env->GetStringUTFChars(input, 0), *out = env->GetStringUTFChars(output, 0);
  std::ifstream f(in, std::ios::binary);
  Bytes data(std::istreambuf_iterator<char>(f), {});
  bool ok = f && ((SM4JSDK *)self)->crypt(data, encrypt, 1)
      && std::ofstream(out, std::ios::binary) << data;
  env->ReleaseStringUTFChars(input, in);
  env->ReleaseStringUTFChars(output, out);
  return ok;
}

JNI(jlong, new_1SM4JSDK)(JNIEnv *, jclass) { return (jlong) new SM4JSDK(); }
JNI(void, delete_1SM4JSDK)(JNIEnv *, jclass, jlong self) { delete (SM4JSDK *)self; }

JNI(jboolean, SM4JSDK_1createContext_1_1SWIG_10)(SELF, jbyteArray key, jbyteArray iv) {
  return ((SM4JSDK *)self)->context(get(env, key), get(env, iv), EVP_sm4_cbc());
}
JNI(jboolean, SM4JSDK_1createContext_1_1SWIG_11)(SELF, jbyteArray key) {
  return ((SM4JSDK *)self)->context(get(env, key), Bytes(16, 0), EVP_sm4_ecb());
}
JNI(jbyteArray, SM4JSDK_1encryptBinary)(SELF, jbyteArray input) { return binary(env, self, input, 1); }
JNI(jbyteArray, SM4JSDK_1decryptBinary)(SELF, jbyteArray input) { return binary(env, self, input, 0); }
JNI(jboolean, SM4JSDK_1encryptFile)(SELF, jstring input, jstring output) { return file(env, self, input, output, 1); }
JNI(jboolean, SM4JSDK_1decryptFile)(SELF, jstring input, jstring output) { return file(env, self, input, output, 0); }

JNI(jbyteArray, SM4JSDK_1addDataPadding)(JNIEnv *env, jclass, jbyteArray input) {
  Bytes b = get(env, input);
  int n = 16 - b.size() % 16;
  return put(env, b + Bytes(n, n));
}
JNI(jbyteArray, SM4JSDK_1removeDataPadding)(JNIEnv *env, jclass, jbyteArray input) {
  Bytes b = get(env, input);
  unsigned n = b.empty() ? 0 : (unsigned char)b.back();
  return n && n <= 16 && n <= b.size() ? put(env, b.substr(0, b.size() - n)) : 0;
}
