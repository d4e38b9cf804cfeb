// Stand-in server services: second-hand houses, rentals, communities, search, favourites and history.
package server;

class HouseServices {

    static void register(ApiServer s) {
    }
}
