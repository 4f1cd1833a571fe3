// Stand-in API server, financial service, temporary credit, recommendations.
package stubserver;

public class ServiceRoutes {
    public static void register(ApiServer s) {
    }
}
