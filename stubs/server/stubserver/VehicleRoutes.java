// Stand-in API server, vehicles, their records, accounts, emergency contacts.
package stubserver;

public class VehicleRoutes {
    public static void register(ApiServer s) {
    }
}
