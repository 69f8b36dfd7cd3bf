package tw.pelrolio.android.ui.Main.presenter;

/**
 * 启动页的Presenter接口
 */
public interface SplashPresenter {
    // 权限检查
    void checkPermission();
    
    // 登录状态检查
    void checkLoginState();
}
