// Stand-in for the Play Store's in-app billing service (a billing service, not rebuilt), the binder
// that the real Play Billing library binds to (action com.android.vending.billing.InAppBillingService.BIND,
// interface IInAppBillingService). It answers unpaid: it lists any product the app asks about, but
// takes no payment (a buy request answers BILLING_UNAVAILABLE); purchases come only from
// PlayStore.pay(), a test's own call, and the app can query and consume them.
package stubs.play;

import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;

public final class BillingService extends Binder {

    public static final String ACTION = "com.android.vending.billing.InAppBillingService.BIND";
    public static final String PACKAGE = "com.android.vending";
    private static final String DESCRIPTOR = "com.android.vending.billing.IInAppBillingService";
    private static final int OK = 0;
    private static final int BILLING_UNAVAILABLE = 3;
    private static final int ITEM_NOT_OWNED = 8;

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        if (code == INTERFACE_TRANSACTION) {
            reply.writeString(DESCRIPTOR);
            return true;
        }
        data.enforceInterface(DESCRIPTOR);
        data.readInt();
        String packageName = data.readString();
        Bundle out = new Bundle();
        switch (code) {
            case 1: // isBillingSupported
            case 10: // isBillingSupportedExtraParams
                return answer(reply, OK);
            case 5: // consumePurchase
                return answer(reply, PlayStore.consume(data.readString()) ? OK : ITEM_NOT_OWNED);
            case 12: // consumePurchaseExtraParams
                out.putInt("RESPONSE_CODE", PlayStore.consume(data.readString()) ? OK : ITEM_NOT_OWNED);
                break;
            case 2: // getSkuDetails
            case 901: { // getSkuDetailsExtraParams
                String type = data.readString();
                Bundle request = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : new Bundle();
                ArrayList<String> details = new ArrayList<>();
                List<String> ids = request.getStringArrayList("ITEM_ID_LIST");
                for (String id : ids == null ? new ArrayList<String>() : ids) {
                    // Every product listed here has an empty price, 0 micros and the currency USD.
                    // Play gives the price set for that product instead.
                    details.add("{\"productId\":\"" + id + "\",\"type\":\"" + type + "\",\"title\":\"" + id + "\",\"name\":\"" + id
                        + "\",\"description\":\"\",\"price\":\"\",\"price_amount_micros\":0,\"price_currency_code\":\"USD\","
                        + "\"skuDetailsToken\":\"" + id + "\",\"oneTimePurchaseOfferDetails\":{\"priceAmountMicros\":0,"
                        + "\"priceCurrencyCode\":\"USD\",\"formattedPrice\":\"\"}}");
                }
                out.putInt("RESPONSE_CODE", OK);
                out.putStringArrayList("DETAILS_LIST", details);
                break;
            }
            case 4: // getPurchases
            case 11: { // getPurchasesExtraParams
                ArrayList<String> ids = new ArrayList<>();
                ArrayList<String> purchases = new ArrayList<>();
                ArrayList<String> signatures = new ArrayList<>();
                if ("inapp".equals(data.readString())) {
                    for (PlayStore.Purchase p : PlayStore.owned()) {
                        ids.add(p.productId);
                        purchases.add(p.json(packageName));
                        // Each signature is an empty string, where Play signs the purchase data
                        // with the app's key. Code that checks signatures against that key finds
                        // none that match.
                        signatures.add("");
                    }
                }
                out.putInt("RESPONSE_CODE", OK);
                out.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", ids);
                out.putStringArrayList("INAPP_PURCHASE_DATA_LIST", purchases);
                out.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", signatures);
                break;
            }
            default: // buy intents and the rest: no payment goes through here
                if (code > 1000) return true;
                out.putInt("RESPONSE_CODE", BILLING_UNAVAILABLE);
                out.putString("DEBUG_MESSAGE", "This device's Play account takes no payments.");
        }
        reply.writeNoException();
        reply.writeInt(1);
        out.writeToParcel(reply, 0);
        return true;
    }

    private static boolean answer(Parcel reply, int result) {
        reply.writeNoException();
        reply.writeInt(result);
        return true;
    }
}
