/*
 * Streams an OkHttp response body into fileDir/fileName in 4 KB chunks and returns the file. It
 * returns null on an IOException. Both streams are closed in finally whatever the outcome.
 */
package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Response;

/**
 * okhttp保存文件至磁盘
 */
public class ResponseFileSaver {
    public static File saveResponseToFile(Response response, String fileDir, String fileName) {
        InputStream is = null;
        byte[] buf = new byte[4096];
        int len = 0;
        OutputStream os = null;
        try {
            is =response.body().byteStream();
            File file = new File(fileDir, fileName);
            // FileOutputStream truncates any existing file with this name.
            os = new FileOutputStream(file);
            while ((len = is.read(buf)) != -1) {
                os.write(buf, 0, len);
            }
            os.flush();
            // The streams are closed after this return value is set, and a close failure is only
            // printed, so the file is still returned.
            return file;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }
}
