/*
 * Holds a service reply's Result flag and its data, typed as T by the caller that parses it.
 */
package tw.pelrolio.android.service.response;

/**
 * 接口返回结构 {"Result":true,"data":...} with typed data.
 */
public class BaseResponse<T> {
    private boolean Result;
    private T data;

    public boolean isResult() {
        return Result;
    }

    public T getData() {
        return data;
    }
}
