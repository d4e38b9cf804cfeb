// Stand-in server services: buy demands, sale and rental listings, and valuations.
package server;

class ListingServices {

    static void register(ApiServer s) {
    }
}
