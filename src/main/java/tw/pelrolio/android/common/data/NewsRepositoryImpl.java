/*
 * Keeps the news list as JSON under one key, through JsonListStore. Each method loads the whole
 * list, changes it in memory and writes it back. Entries match only by id, and getNewsByType
 * returns null for every type. The single instance is created lazily under the class lock.
 */
package tw.pelrolio.android.common.data;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import tw.pelrolio.android.bean.News.NewsInfoBean;
import tw.pelrolio.android.common.NewsRepository;

/**
 * 新闻数据仓库实现: the last news list, kept on the device.
 */
public class NewsRepositoryImpl implements NewsRepository {

    /**
     * The SharedPreferences key holding the whole news list.
     */
    private static final String KEY = "news";
    private static final Type LIST_TYPE = new TypeToken<List<NewsInfoBean>>() {
    }.getType();

    private static NewsRepositoryImpl instance;

    public static synchronized NewsRepositoryImpl getInstance() {
        if (instance == null) {
            instance = new NewsRepositoryImpl();
        }
        return instance;
    }

    private NewsRepositoryImpl() {
    }

    @Override
    public List<NewsInfoBean> getAllNews() {
        // Never null: JsonListStore.load returns an empty list when nothing is stored.
        return JsonListStore.load(KEY, LIST_TYPE);
    }

    /**
     * The stored news carry no type, so none is found for any type.
     */
    @Override
    public List<NewsInfoBean> getNewsByType(int type) {
        return null;
    }

    /** Adds the news, replacing a stored one with the same id. */
    @Override
    public boolean saveNews(NewsInfoBean newsInfoBean) {
        List<NewsInfoBean> list = getAllNews();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getId() == newsInfoBean.getId()) {
                // Only the first entry with this id is removed before the new entry is added.
                list.remove(i);
                break;
            }
        }
        // A replaced news item moves to the end of the list instead of keeping its old position.
        list.add(newsInfoBean);
        // Returns the result of a synchronous commit. False means the write failed.
        return JsonListStore.save(KEY, list);
    }

    /** Replaces the stored news with this list. */
    @Override
    public boolean saveNewsList(List<NewsInfoBean> newsInfoBeanList) {
        // Overwrites the stored list without merging; news missing from the argument is dropped.
        return JsonListStore.save(KEY, newsInfoBeanList);
    }

    @Override
    public NewsInfoBean getNewsById(int newsId) {
        for (NewsInfoBean news : getAllNews()) {
            if (news.getId() == newsId) {
                return news;
            }
        }
        return null;
    }

    @Override
    public boolean deleteNews(int newsId) {
        List<NewsInfoBean> list = getAllNews();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getId() == newsId) {
                list.remove(i);
                // Writes back only when an entry was removed. The first match is the only one
                // removed.
                return JsonListStore.save(KEY, list);
            }
        }
        // No news had this id, so nothing is written.
        return false;
    }
}
