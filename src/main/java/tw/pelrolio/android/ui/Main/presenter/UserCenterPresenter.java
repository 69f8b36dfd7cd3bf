/*
 * Declares the user-center operations; in HomePresenterImpl's sibling UserCenterPresenterImpl,
 * initUserCenter caches the stored user that updateHeadImg later edits and saves.
 */
package tw.pelrolio.android.ui.Main.presenter;

import android.content.Intent;

/**
 * 用户中心的Presenter接口
 */
public interface UserCenterPresenter {
    // 初始化相关
    void initUserCenter();
    
    // 图片选择相关
    void onActivityResult(int requestCode, int resultCode, Intent data);
    
    // 用户信息相关
    void showHeadImg(String avatar);
    void showUserName(String userName);
    void updateHeadImg(String fileUrl);
    
    // 其他操作
    void logout();
    void showLogoutDialog();
    void onResume();
}
