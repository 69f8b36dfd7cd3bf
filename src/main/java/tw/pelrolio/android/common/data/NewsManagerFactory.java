package tw.pelrolio.android.common.data;

import tw.pelrolio.android.common.NewsRepository;

/**
 * Hands out the news repository.
 */
public class NewsManagerFactory {

    public static NewsRepository getInstance() {
        return NewsRepositoryImpl.getInstance();
    }
}
