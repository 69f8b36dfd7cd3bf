package tw.pelrolio.android.common.data;

import tw.pelrolio.android.common.UserRepository;

/**
 * Hands out the one user repository. Callers ask for it under several names; all give the same
 * instance.
 */
public class UserManagerProvider {

    public static UserRepository provideUserRepository() {
        return UserRepositoryImpl.getInstance();
    }

    public static UserRepository getInstance() {
        return provideUserRepository();
    }

    public static UserRepository provideUserManager() {
        return provideUserRepository();
    }

    public static UserRepository provide() {
        return provideUserRepository();
    }

    public static UserRepository getUserRepository() {
        return provideUserRepository();
    }
}
