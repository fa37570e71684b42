// Stand-in for the app's API server: live room as a host: starting and ending a live, co-hosts, seats, PK, room settings, backgrounds, music, previews; answered from the rooms in the Store.
package stubs.api;

final class HostApi {

    private HostApi() {
    }

    static void register() {
    }
}
