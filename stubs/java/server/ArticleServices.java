// Stand-in server services: messages, offers, help and news (Issue.NewsTypeList, NewsList, NewsDetail, ArticleList, ArticleDetail).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

class ArticleServices {

    static void register(ApiServer s) {
        s.on("Issue.NewsTypeList", c -> ApiServer.list(c.db, "news_types"));
        s.on("Issue.NewsList", c -> page(ApiServer.where(ApiServer.list(c.db, "messages"), "tid", c.need("tid", "缺少消息分类")), c.get("page")));
        s.on("Issue.NewsDetail", c -> detail(ApiServer.list(c.db, "messages"), c.need("nid", "缺少消息")));
        // Articles by type: 1 help centre, 2 offers, 3 news.
        s.on("Issue.ArticleList", c -> page(ApiServer.where(ApiServer.list(c.db, "articles"), "type", c.need("type", "缺少文章类型")), c.get("page")));
        s.on("Issue.ArticleDetail", c -> detail(ApiServer.list(c.db, "articles"), c.need("aid", "缺少文章")));
    }

    /** Ten rows a page; a page past the end is msgcode 1. */
    static JsonArray page(JsonArray rows, String page) throws ApiServer.Fail {
        JsonArray out = ApiServer.page(rows, page, 10);
        if (out.size() == 0) throw new ApiServer.Fail(1, "没有更多数据");
        return out;
    }

    static JsonObject detail(JsonArray rows, String id) throws ApiServer.Fail {
        return ApiServer.found(ApiServer.find(rows, "id", id), "内容不存在");
    }
}
