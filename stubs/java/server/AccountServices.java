// Stand-in server services: the account (User.* log-in, registration, profile, verification codes, passwords, feedback).
package server;

class AccountServices {

    static void register(ApiServer s) {
    }
}
