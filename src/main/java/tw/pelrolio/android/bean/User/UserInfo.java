/*
 * Holds the logged-in user's profile as text: identity and login, contact, the corp, community and
 * organisation the user belongs to, and two tokens. Most fields can only be read once loaded. Only
 * id, HeadImg, CommID, OrganCode, OrganCorpCode, PrentOrganCode and ApiToken have setters that
 * change them in place.
 */
package tw.pelrolio.android.bean.User;

import java.io.Serializable;

/**
 * 当前登录用户信息: one entry of the login reply of the user service (field names follow its
 * JSON keys), kept by the user repository with the API token.
 */
public class UserInfo implements Serializable {
    private long id;//本地记录ID
    private String UserCode;
    private String UserName;
    private String LoginCode;
    private String PassWord;
    private String MobileTel;
    private String Sex;
    private String HeadImg;
    private String CorpID;
    private String CorpName;
    /**
     * setCommID changes only the id; CommName has no setter, so it keeps the value it was loaded
     * with.
     */
    private String CommID;
    private String CommName;
    /**
     * OrganCode and PrentOrganCode can be replaced, but OrganName cannot, so updating a code
     * leaves the loaded name unchanged.
     */
    private String OrganCode;
    private String OrganName;
    private String OrganCorpCode;
    private String PrentOrganCode;
    /**
     * Token and ApiToken are separate: setApiToken replaces the API token without touching Token,
     * which has no setter.
     */
    private String Token;
    private String ApiToken;

    public void setId(long id) {
        this.id = id;
    }

    public String getUserCode() {
        return UserCode;
    }

    public String getUserName() {
        return UserName;
    }

    public String getLoginCode() {
        return LoginCode;
    }

    public String getPassWord() {
        return PassWord;
    }

    public String getMobileTel() {
        return MobileTel;
    }

    public String getSex() {
        return Sex;
    }

    public String getHeadImg() {
        return HeadImg;
    }

    public void setHeadImg(String headImg) {
        HeadImg = headImg;
    }

    public String getCorpID() {
        return CorpID;
    }

    public String getCorpName() {
        return CorpName;
    }

    public String getCommID() {
        return CommID;
    }

    public void setCommID(String commID) {
        CommID = commID;
    }

    public String getCommName() {
        return CommName;
    }

    public String getOrganCode() {
        return OrganCode;
    }

    public void setOrganCode(String organCode) {
        OrganCode = organCode;
    }

    public String getOrganName() {
        return OrganName;
    }

    public void setOrganCorpCode(String organCorpCode) {
        OrganCorpCode = organCorpCode;
    }

    public String getPrentOrganCode() {
        return PrentOrganCode;
    }

    public void setPrentOrganCode(String prentOrganCode) {
        PrentOrganCode = prentOrganCode;
    }

    public String getToken() {
        return Token;
    }

    public String getApiToken() {
        return ApiToken;
    }

    public void setApiToken(String apiToken) {
        ApiToken = apiToken;
    }
}
