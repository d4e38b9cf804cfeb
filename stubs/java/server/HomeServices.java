// Stand-in server services: the home page, the cities and the location check.
package server;

class HomeServices {

    static void register(ApiServer s) {
    }
}
