/*
 * Pairs a Name with an ImageUrl string, both readable only and assigned nowhere in this class.
 */
package tw.pelrolio.android.bean.Report;

import java.io.Serializable;

public class FeeStandardBean implements Serializable {

    private String Name;
    private String ImageUrl;

    public String getName() {
        return Name;
    }

    public String getImageUrl() {
        return ImageUrl;
    }
}
