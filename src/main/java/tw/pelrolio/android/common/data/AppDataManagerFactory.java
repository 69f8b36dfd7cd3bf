package tw.pelrolio.android.common.data;

import tw.pelrolio.android.common.MeterReaderRoomRepository;

/**
 * Hands out the repository of the app's downloaded meter-reading data.
 */
public class AppDataManagerFactory {

    public static MeterReaderRoomRepository getInstance() {
        return MeterReaderRoomRepositoryImpl.getInstance();
    }

    public static MeterReaderRoomRepository getMeterReaderRoomRepository() {
        return getInstance();
    }
}
