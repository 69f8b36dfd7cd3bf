package tw.pelrolio.android.common;

import java.util.List;

import tw.pelrolio.android.bean.Other.Person;
import tw.pelrolio.android.bean.User.LoginUser;
import tw.pelrolio.android.bean.User.UserInfo;

/**
 * 用户数据仓库
 */
public interface UserRepository {
    
    /**
     * 保存人员数据
     *
     * @param persons 待保存人员列表
     */
    void savePersons(List<Person> persons);
    
    /**
     * 保存登录帐号记录
     *
     * @param loginUser 登录帐号记录
     */
    void saveLoginUser(LoginUser loginUser);
    
    /**
     * 保存用户信息
     *
     * @param userInfo 当前用户信息
     */
    void saveUserInfo(UserInfo userInfo);
    
    /**
     * 获取登录帐号记录
     *
     * @return 登录帐号记录
     */
    LoginUser getLoginUser();
    
    /**
     * 清除所有用户数据
     */
    void clearUserData();
    
    /**
     * 获取用户信息
     *
     * @return 用户信息
     */
    UserInfo getUserInfo();
    
    /**
     * @return 是否有本地用户人员数据
     */
    boolean isUserSaved();
    
    /**
     * 判断用户是否已登录
     */
    boolean isLoggedIn();

    /**
     * 清除人员缓存 (the persons of the previous community), keeping the user
     */
    void clearUserCache();
}
