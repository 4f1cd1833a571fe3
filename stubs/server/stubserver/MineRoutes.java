// Stand-in API server, the driver's profile, service number, about-us page, violations, logout, IM token.
package stubserver;

public class MineRoutes {
    public static void register(ApiServer s) {
    }
}
