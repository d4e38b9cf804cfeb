// Stand-in server services: new buildings (Building.BuildingList, BuildingInfo, bookings).
package server;

class BuildingServices {

    static void register(ApiServer s) {
    }
}
