// Stand-in API server, driver login: accounts by plate, quick login, photo upload, photo login.
package stubserver;

public class DriverRoutes {
    public static void register(ApiServer s) {
    }
}
