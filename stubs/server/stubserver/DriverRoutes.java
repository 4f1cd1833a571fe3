// Stand-in API server, driver login: accounts by plate, quick login, photo upload, photo login.
package stubserver;

public class DriverRoutes {
    public static void register(ApiServer s) {
        // Multipart part "file", no token: stores the picture and answers its URL; "10" over 500 KB.
        s.routes.put("upload/uploadFile", r -> {
            byte[] file = r.files.get("file");
            if (file == null || file.length == 0) {
                return ApiServer.res("1", "请选择文件");
            }
            if (file.length > 500 * 1024) {
                return ApiServer.res("10", "图片大于500KB");
            }
            return ApiServer.res("0", "上传成功", "fileUrl", s.store(file, ".jpg"));
        });
    }
}
