// Stand-in for the app's API server: settings, account security, support, reports, sharing, push and background uploads; answered from its own section of the Store.
package stubs.api;

final class SettingsApi {

    private SettingsApi() {
    }

    static void register() {
    }
}
