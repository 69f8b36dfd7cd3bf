package tw.pelrolio.android.bean.Information;

/**
 * 公告类型: one entry of the "childs" list of the document directory tree.
 */
public class InformationType {
    private String id;
    private String title;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
