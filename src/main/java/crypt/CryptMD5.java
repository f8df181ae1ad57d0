/*
 * Hashes a file's whole contents with MD5 and returns the digest as lowercase hex, the form
 * FileSynchronize compares with each listed md5.
 */
package crypt;

import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.util.HexFormat;

public final class CryptMD5 {

    /** ---------------------------------------------------------------------------------------------------------------------------------------------
     ** Get the MD5 of a file as lowercase hex.
     */
    public static final String getMD5Checksum(final String path) throws Exception {
        // The whole file is read into memory before hashing, and a missing file throws instead of
        // returning a value.
        return HexFormat.of().formatHex(MessageDigest.getInstance("MD5").digest(Files.readAllBytes(Path.of(path))));
    }
}
