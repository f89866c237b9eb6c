/*
 * Encrypts one file into another with AES in ECB mode with PKCS5 padding, using the static key and
 * streaming the source in 1024-byte chunks through a single Cipher. The two static predicates test
 * a buffer position for the byte patterns described in their comments, and encryptFile scans each
 * chunk with them before encrypting it.
 */
package app.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.spec.SecretKeySpec;

public class FileCipher {

    static {
        Charset charset = StandardCharsets.UTF_8;
    }

    /**
     * AES accepts only 16, 24 or 32-byte keys; these 16 bytes give AES-128, and the same array is
     * needed to decrypt the output.
     */
    public static byte[] key = {
			(byte) 0x00,
			(byte) 0x00,
			(byte) 0x00,
			(byte) 0x00,
			(byte) 0x00,
			(byte) 0x00,
			(byte) 0x00,
			(byte) 0x00,
			(byte) 0x00,
			(byte) 0x00,
			(byte) 0x00,
			(byte) 0x00,
			(byte) 0x00,
			(byte) 0x00,
			(byte) 0x00,
			(byte) 0x00};

    /**
     * Destination comes first and source second; a missing source is created empty, giving a lone
     * 16-byte padding block. Exceptions are printed and swallowed.
     */
    public static void encryptFile(String encryptedFilePath, String aacFilePath) {

        File file = new File(aacFilePath);
        if (!file.exists()) {
            try {
                file.createNewFile(); // 创建文件
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        FileOutputStream fos = null;
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(aacFilePath);
            fos = new FileOutputStream(encryptedFilePath);

            KeyGenerator keygen = KeyGenerator.getInstance("AES");
            keygen.init(128);
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));

            byte[] buffer = new byte[1024];
            // Sized for a full 1024-byte chunk plus one padding block (1040 bytes), which also
            // covers update output when up to 15 bytes are carried over from a short read.
            byte[] out = new byte[cipher.getOutputSize(buffer.length)];
            int len;
            while ((len = fis.read(buffer)) != -1) {
                // 查找起始码位置
                int pos;
                for (pos = 0; pos < len && !isStartCodeAt(buffer, pos); pos++) {}
                int from = pos != len ? pos : -1;
                if (from > 0) {
                    isStartCodeAt(buffer, from);
                }
                // update returns how many bytes it placed in out; any trailing partial 16-byte
                // block stays inside the cipher until doFinal.
                fos.write(out, 0, cipher.update(buffer, 0, len, out));
            }
            // Emits the held bytes plus padding: a 1030-byte source gives 1024 bytes from the
            // updates and 16 here, 1040 in total.
            fos.write(cipher.doFinal());
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
                if (fis != null) {
                    fis.close();
                }
                if (fos != null) {
                    fos.flush();
                    fos.close();
                }
            } catch (Exception e) {
            }
        }
    }

    // 判断 i 处是否是 00 00 00 01 或 00 00 01，且后面是 65/61/41
    public static boolean isStartCodeAt(byte[] buf, int i) {
        return (
                (i + 4 < buf.length && buf[i] == 0x00 && buf[i + 1] == 0x00 && buf[i + 2] == 0x00 && buf[i + 3] == 0x01 )
                        &&
                        (isSliceNalHeader(buf[i + 4]))
                )
                ||
                (
                        (i + 3 < buf.length && buf[i] == 0x00 && buf[i+1] == 0  && buf[i+2] == 0x01)
                                &&
                                (isSliceNalHeader(buf[i + 3]))
                )
                ;
    }

    // 判断是否是 0x65/0x61/0x41
    public static boolean isSliceNalHeader(byte header) {
        return header == 0x65 || header == 0x61 || header == 0x41;
    }
}
