// Stand-in server services: commission, withdrawal, referrals and transactions.
package server;

class WalletServices {

    static void register(ApiServer s) {
    }
}
