// Stand-in for the app's API server: money and host features: recharge, wallet, prop store, backpack, sign-in rewards, host certification and centre, families, fans clubs; answered from its own section of the Store.
package stubs.api;

final class WalletApi {

    private WalletApi() {
    }

    static void register() {
    }
}
