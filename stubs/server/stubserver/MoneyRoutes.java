// Stand-in API server, account applications, H5 recharge, transfers, transaction flow.
package stubserver;

public class MoneyRoutes {
    public static void register(ApiServer s) {
    }
}
