/*
 * Crypto protocol shared by the native library and the stand-in server, which reads the key
 * from the GALVOLIN_AES_KEY line below.
 *
 * sign    = lowercase hex MD5 of the UTF-8 bytes of (data + appKey)
 * payload = AES-128/ECB/PKCS5Padding with GALVOLIN_AES_KEY over the UTF-8 bytes of
 *           {"sign":sign,"data":data}, Base64'd by the Java side into form field "a"
 */
#ifndef GALVOLIN_PROTOCOL_H
#define GALVOLIN_PROTOCOL_H

#define GALVOLIN_AES_KEY "Gv7sK2pQ9xLm4TzA"

#endif
