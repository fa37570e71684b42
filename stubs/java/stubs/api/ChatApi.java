// Stand-in for the app's API server: one-to-one calls and messages: callable hosts, call lifecycle and cost, notices (official, system, family, agency, events); answered from its own section of the Store.
package stubs.api;

final class ChatApi {

    private ChatApi() {
    }

    static void register() {
    }
}
