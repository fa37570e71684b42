// Stand-in for the app's API server: live room as a viewer: entering a room, its users, chat, gifts, red packets, wishes, gift wall, mystery man, leaving; answered from the rooms in the Store.
package stubs.api;

final class RoomApi {

    private RoomApi() {
    }

    static void register() {
    }
}
