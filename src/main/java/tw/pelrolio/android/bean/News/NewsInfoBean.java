package tw.pelrolio.android.bean.News;

import java.io.Serializable;

/**
 * 新闻: one news item of the news list, kept by the news repository by its id.
 */
public class NewsInfoBean implements Serializable {
    private int Id;
    private String Title;
    private String Content;

    public int getId() {
        return Id;
    }

    public String getTitle() {
        return Title;
    }

    public String getContent() {
        return Content;
    }
}
