/*
 * Mutable Id and Name pair; the two-argument constructor fills both, while the empty one leaves
 * them null until the setters are called.
 */
package tw.pelrolio.android.bean.QualityInspector;

import java.io.Serializable;

public class QuestionTypeBean implements Serializable {

    private String Id;
    private String Name;

    public QuestionTypeBean() {
    }

    public QuestionTypeBean(String Id, String Name) {
        this.Id = Id;
        this.Name = Name;
    }

    public String getId() {
        return Id;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }
}
