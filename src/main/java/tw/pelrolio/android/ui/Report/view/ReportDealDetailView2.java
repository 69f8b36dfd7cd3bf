/*
 * Declares the report-detail screen contract on top of BaseView. updateDetail passes in a full
 * ReportDealDetailBean, and the many narrow setters push single values into widgets. Several
 * controls share one pattern: a Text setter, an Enabled setter and an int State setter, whose int
 * parameter is named gravity.
 */
package tw.pelrolio.android.ui.Report.view;

import android.graphics.Bitmap;

import java.util.List;

import tw.pelrolio.android.bean.Report.ReportDealDetailBean;
import tw.pelrolio.android.ui.Base.view.BaseView;

public interface ReportDealDetailView2 extends BaseView {

    /**
     * A ready Bitmap for the signature, while setImagePath takes a file path instead.
     */
    void setSignBitmap(Bitmap bitmap);

    void setImagePath(String path);

    /**
     * Replaces the shown photos with a list of path strings.
     */
    void setImageList(List<String> photoStringList);

    /**
     * showDialog and hideDialog should be used in pairs around each long step.
     */
    void showDialog();

    /**
     * isDealAdded tells the view whether handling data already exists for this report, so it can
     * choose between showing it and leaving it blank.
     */
    void updateDetail(ReportDealDetailBean dealDetailBean, boolean isDealAdded);

    void setFeeText(String text);

    void setVisibleState(int visibility);

    void setDealDateText(String text);

    void setDeviceText(String text);

    void setRoomText(String text);

    void setPersonText(String text);

    void setMobileText(String text);

    /**
     * Sets the text and an int colour on the same widget in one call.
     */
    void setTextAndColor(String text, int color);

    void setBgColor(int color);

    /**
     * Text and enabled state are changed together, so they cannot drift apart.
     */
    void setTextEnabled(String text, boolean enabled);

    void setStateText(String orderDealDetailStatus);

    void toDetailWithBean(String id, ReportDealDetailBean dealDetailBean);

    /**
     * showPair and showPairB each take a title and a message.
     */
    void showPair(String title, String message);

    void toActivityThree(String first, String second, String third);

    void showPairB(String title, String message);

    void toDetailB(String id, ReportDealDetailBean dealDetailBean);

    /**
     * setSwitch and setCheckedC take a checked boolean.
     */
    void setSwitch(boolean checked);

    void toActivityFlags(String first, String second, boolean firstFlag, boolean secondFlag);

    /**
     * Takes the local paths to upload as an array.
     */
    void uploadImages(String[] imageList);

    void hideDialog();

    void setHeadText(String headText);

    void toDetailC(String id, ReportDealDetailBean dealDetailBean);

    void toActivityC(String first, String second);

    void setCheckedC(boolean checked);

    void setDrawable(int textColor);

    void clearForm();

    void setTabText(String text);

    void resetView();

    void setTabEnabled(boolean enabled);

    /**
     * The int parameter is named widthPix.
     */
    void setTabIndex(int widthPix);

    /**
     * Each group of setters from here down follows one shape: a Text setter with a String, an
     * Enabled setter with a boolean, and an int setter named gravity.
     */
    void setProgressText(String buttonText);
    void setProgressEnabled(boolean enabled);
    void setProgress(int gravity);
    void clearImages();

    void setHeightText(String buttonText);
    void setHeightEnabled(boolean enabled);
    void setHeightState(int gravity);

    void setWidthText(String buttonText);
    void setWidthEnabled(boolean enabled);
    void setWidthState(int gravity);

    void setMarginText(String buttonText);
    void setMarginEnabled(boolean enabled);
    void setMarginState(int gravity);

    void setPaddingText(String buttonText);
    void setPaddingEnabled(boolean enabled);
    void setPaddingState(int gravity);

    void setGravityText(String buttonText);
    void setGravityEnabled(boolean enabled);
    void setGravityState(int gravity);

    void setLimitText(String buttonText);
    void setLimitEnabled(boolean enabled);
    void setLimitState(int gravity);

    void setOrderText(String buttonText);
    void setOrderEnabled(boolean enabled);
    void setOrderState(int gravity);

    void setCountText(String buttonText);
    void setCountEnabled(boolean enabled);
    void setCountState(int gravity);

    void setSpanText(String buttonText);
    void setSpanEnabled(boolean enabled);
    void setSpanState(int gravity);


    /**
     * The M suffix keeps setHintTextM and setCodeTextM apart from other methods with similar
     * names.
     */
    void setHintTextM(String buttonText);
    void setHintVisible(int hint);
    void setErrorText(String error);
    void setErrorVisible(int gravity);

    /**
     * The groups from here down pair a Text setter with an int State setter and have no Enabled
     * setter.
     */
    void setIconText(String buttonText);
    void setIconState(int gravity);

    void setBadgeText(String buttonText);
    void setBadgeState(int gravity);

    void setSignText(String buttonText);
    void setSignState(int gravity);

    void setTagText(String buttonText);
    void setTagState(int gravity);

    /**
     * The trailing single setters each push one String into its own field.
     */
    void setCodeTextM(String buttonText);

    void setRankText(String buttonText);

    void setWeightText(String buttonText);

    /**
     * The parameter is named phone.
     */
    void setRoomNumText(String phone);

    /**
     * The parameter is named floor.
     */
    void setOwnerText(String floor);

    void setDescText(String buttonText);
}
