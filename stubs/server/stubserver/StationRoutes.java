// Stand-in API server, petrol stations: lists, detail, favourites.
package stubserver;

public class StationRoutes {
    public static void register(ApiServer s) {
    }
}
