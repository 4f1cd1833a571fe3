// Stand-in API server, refuel requests: the payment code, applying, the request lists.
package stubserver;

public class RefuelRoutes {
    public static void register(ApiServer s) {
    }
}
