// Stand-in server services: filtered browsing and the map search.
package server;

class BrowseServices {

    static void register(ApiServer s) {
    }
}
