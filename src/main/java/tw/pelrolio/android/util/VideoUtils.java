package tw.pelrolio.android.util;

/**
 * 视频处理 before upload. A video compressor is a whole engine and is not rebuilt here: a video
 * is uploaded as recorded, so the path comes back unchanged (the caller then checks that the file
 * exists).
 */
public class VideoUtils {

    public static String processVideo(String path) {
        return path;
    }
}
