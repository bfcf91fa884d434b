/*
 * Native side of com.galvolin.utils.EncryptUtil: the request sign (MD5) and the payload
 * encryption (AES), per the protocol in protocol.h.
 */
#include <jni.h>
#include <stdlib.h>
#include <openssl/evp.h>

#include "protocol.h"

/* lowercase hex MD5 of the string's bytes */
JNIEXPORT jstring JNICALL Java_com_galvolin_utils_EncryptUtil_nativeEncrypt(JNIEnv *env, jclass clazz, jstring str)
{
	static const char hex[] = "0123456789abcdef";
	unsigned char digest[EVP_MAX_MD_SIZE];
	unsigned int len = 0;
	char out[2 * EVP_MAX_MD_SIZE + 1];
	unsigned int i;
	/* modified UTF-8, the same bytes as UTF-8 for the URL-encoded ASCII this signs */
	const char *src = (*env)->GetStringUTFChars(env, str, NULL);
	jsize srcLen = (*env)->GetStringUTFLength(env, str);

	EVP_Digest(src, (size_t) srcLen, digest, &len, EVP_md5(), NULL);
	(*env)->ReleaseStringUTFChars(env, str, src);
	for (i = 0; i < len; i++) {
		out[2 * i] = hex[digest[i] >> 4];
		out[2 * i + 1] = hex[digest[i] & 0x0f];
	}
	out[2 * len] = '\0';
	return (*env)->NewStringUTF(env, out);
}

/* AES-128-ECB with PKCS5 padding of the string's bytes under GALVOLIN_AES_KEY */
JNIEXPORT jbyteArray JNICALL Java_com_galvolin_utils_EncryptUtil_nativeAES(JNIEnv *env, jclass clazz, jstring strSrc)
{
	const char *src = (*env)->GetStringUTFChars(env, strSrc, NULL);
	int srcLen = (*env)->GetStringUTFLength(env, strSrc);
	unsigned char *out = malloc((size_t) srcLen + EVP_MAX_BLOCK_LENGTH);
	int len = 0;
	int finalLen = 0;
	jbyteArray result;
	EVP_CIPHER_CTX *ctx = EVP_CIPHER_CTX_new();

	EVP_EncryptInit_ex(ctx, EVP_aes_128_ecb(), NULL, (const unsigned char *) GALVOLIN_AES_KEY, NULL);
	EVP_EncryptUpdate(ctx, out, &len, (const unsigned char *) src, srcLen);
	EVP_EncryptFinal_ex(ctx, out + len, &finalLen);
	EVP_CIPHER_CTX_free(ctx);
	(*env)->ReleaseStringUTFChars(env, strSrc, src);

	result = (*env)->NewByteArray(env, len + finalLen);
	(*env)->SetByteArrayRegion(env, result, 0, len + finalLen, (const jbyte *) out);
	free(out);
	return result;
}
