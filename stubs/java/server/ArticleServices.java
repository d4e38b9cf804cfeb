// Stand-in server services: messages, offers, help and news (Issue.NewsTypeList, NewsList, ArticleList, ArticleDetail).
package server;

class ArticleServices {

    static void register(ApiServer s) {
    }
}
