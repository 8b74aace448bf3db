package com.tcs.common.crypto;

import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class SaakshiHelper {
   /**********************************************************/
   /* Hash the password with the named algorithm, SHA-1 when */
   /* none is named, and return the digest as Base64 text.   */
   /**********************************************************/
    public static String getHashedPassword(String password, String hashAlg) throws IOException
    {
       String alg = (hashAlg == null) ? "SHA-1" : hashAlg;
       try {
           MessageDigest md = MessageDigest.getInstance(alg);
           return Base64.encode(md.digest(password.getBytes()));
       }
       catch (NoSuchAlgorithmException e) {
           throw new IOException("Unknown hash algorithm " + alg, e);
       }
    }
}
