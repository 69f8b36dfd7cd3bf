package tw.pelrolio.android.ui.Main.presenter;

import java.util.List;

import tw.pelrolio.android.bean.User.UserInfo;

/**
 * 登录页面的Presenter接口
 */
public interface LoginPresenter {
    // 初始化视图
    void initView();
    
    // 检查登录信息
    void checkLogin(String userName, String password, int loginId, boolean isle);
    
    // 执行登录操作
    void doLogin(String userName, String password, int loginId, boolean isle);
    
    // 处理登录结果
    void onLoginResult(List<UserInfo> info, String token);
}
