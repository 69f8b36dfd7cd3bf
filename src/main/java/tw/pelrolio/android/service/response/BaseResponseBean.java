package tw.pelrolio.android.service.response;

/**
 * 接口返回结构 {"Result":true,"data":...} of the TWInterface service. data is read back with
 * toString() and parsed again by the callers, so the service sends it as JSON text.
 */
public class BaseResponseBean {
    private boolean Result;
    private Object data;

    public boolean isResult() {
        return Result;
    }

    public Object getData() {
        return data;
    }
}
