// Stand-in API server, risk control, statements, invoices.
package stubserver;

public class FinanceRoutes {
    public static void register(ApiServer s) {
    }
}
