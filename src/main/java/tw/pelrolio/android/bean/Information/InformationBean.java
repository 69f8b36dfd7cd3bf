package tw.pelrolio.android.bean.Information;

/**
 * 信息公告: one row of the document list of a type.
 */
public class InformationBean {
    private String Id;
    private String Title;

    public String getId() {
        return Id;
    }

    public String getTitle() {
        return Title;
    }
}
