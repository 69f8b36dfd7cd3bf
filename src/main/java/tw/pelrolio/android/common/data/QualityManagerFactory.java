package tw.pelrolio.android.common.data;

import tw.pelrolio.android.common.QualityRepository;

/**
 * Hands out the quality check repository.
 */
public class QualityManagerFactory {

    public static QualityRepository getInstance() {
        return QualityRepositoryImpl.getInstance();
    }
}
