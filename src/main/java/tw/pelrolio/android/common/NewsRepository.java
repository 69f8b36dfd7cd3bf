package tw.pelrolio.android.common;

import android.support.annotation.Nullable;

import java.util.List;

import tw.pelrolio.android.bean.News.NewsInfoBean;

/**
 * 新闻数据仓库
 */
public interface NewsRepository {
    
    /**
     * 获取所有新闻
     */
    List<NewsInfoBean> getAllNews();
    
    /**
     * 根据类型  获取新闻
     *
     * @param type 新闻类型
     */
    @Nullable
    List<NewsInfoBean> getNewsByType(int type);
    
    /**
     * 保存一条新闻
     *
     * @param newsInfoBean 待保存新闻
     * @return 是否保存成功
     */
    boolean saveNews(NewsInfoBean newsInfoBean);
    
    /**
     * 保存新闻列表
     *
     * @param newsInfoBeanList 待保存新闻列表
     */
    boolean saveNewsList(List<NewsInfoBean> newsInfoBeanList);
    
    /**
     * 通过新闻ID获取新闻
     *
     * @param newsId 新闻ID
     * @return 新闻对象
     */
    NewsInfoBean getNewsById(int newsId);
    
    /**
     * 删除对应新闻
     *
     * @param newsId 新闻ID
     * @return 是否删除成功
     */
    boolean deleteNews(int newsId);
    
}
