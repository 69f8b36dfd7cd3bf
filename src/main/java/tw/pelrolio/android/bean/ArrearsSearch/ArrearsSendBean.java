package tw.pelrolio.android.bean.ArrearsSearch;

/**
 * 催缴发送记录: one reminder letter sent to a customer.
 */
public class ArrearsSendBean {

    private String SendDate;
    private String LetterContent;
    private String Result;

    public String getSendDate() {
        return SendDate;
    }

    public String getLetterContent() {
        return LetterContent;
    }

    public String getResult() {
        return Result;
    }
}
