/*
 * Part of the server stand-in (see StubServer): the splash ping, the client list, login and
 * sign-up with its lookup lists.
 */
package stubserver;

class LoginRoutes {

    static void register(StubServer server) {
        // MainActivity's ping: any body longer than one character means "reachable"
        server.route("GET", "/my/api/path", request -> "{\"status\":\"ok\"}");
    }
}
