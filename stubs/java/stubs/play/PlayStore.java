// Stand-in for Google Play's side of in-app billing (a billing service, not rebuilt): the purchases
// the Play account of this device holds. It takes no payments: a purchase exists only when a test
// calls pay(), as if the buyer had paid Play. The billing service stand-in (BillingService) reads it
// for the app, and the API stand-in verifies reported orders against it as a server asks Play.
package stubs.play;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class PlayStore {

    /** One paid in-app product, owned until the app consumes it. */
    public static final class Purchase {
        public final String orderId;
        public final String productId;
        public final String token;
        public final long time;
        boolean consumed;

        Purchase(String orderId, String productId, String token, long time) {
            this.orderId = orderId;
            this.productId = productId;
            this.token = token;
            this.time = time;
        }

        /** The purchase as Play's billing service hands it to the app (INAPP_PURCHASE_DATA_LIST). */
        String json(String packageName) {
            // The purchase is always reported with acknowledged false, because no acknowledgment
            // is ever recorded here. Play reports true once the app acknowledges it.
            return "{\"orderId\":\"" + orderId + "\",\"packageName\":\"" + packageName + "\",\"productId\":\"" + productId
                + "\",\"purchaseTime\":" + time + ",\"purchaseState\":0,\"purchaseToken\":\"" + token
                + "\",\"quantity\":1,\"acknowledged\":false}";
        }
    }

    private static final Map<String, Purchase> purchases = new LinkedHashMap<>();

    private PlayStore() {
    }

    /** Forgets every purchase (a fresh device and Play account). */
    public static synchronized void reset() {
        purchases.clear();
    }

    /** A test's own call: the buyer has paid Play for one of the product. */
    public static synchronized Purchase pay(String productId) {
        String id = UUID.randomUUID().toString().replace("-", "");
        Purchase p = new Purchase("GPA." + id.substring(0, 16), productId, id, System.currentTimeMillis());
        purchases.put(p.token, p);
        return p;
    }

    /** Paid purchases the app has not consumed yet. */
    static synchronized List<Purchase> owned() {
        List<Purchase> list = new ArrayList<>();
        for (Purchase p : purchases.values()) if (!p.consumed) list.add(p);
        return list;
    }

    /** Consumes an owned purchase; false when the token is unknown or already consumed. */
    static synchronized boolean consume(String token) {
        Purchase p = purchases.get(token);
        if (p == null || p.consumed) return false;
        p.consumed = true;
        return true;
    }

    /** What a server learns from Play about a purchase token: the paid purchase of that order, or null. */
    public static synchronized Purchase verify(String token, String productId, String orderId) {
        Purchase p = purchases.get(token);
        return p != null && p.productId.equals(productId) && p.orderId.equals(orderId) ? p : null;
    }
}
