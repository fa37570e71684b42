// Stand-in for the app's API server: moments, stories, comments, profiles and the social graph (follows, visitors, blocks, CP); answered from its own section of the Store.
package stubs.api;

final class MomentApi {

    private MomentApi() {
    }

    static void register() {
    }
}
