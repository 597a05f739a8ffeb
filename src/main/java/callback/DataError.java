package callback;

/**
 * Why a data load failed. The server's message and error code, when there are any, are set on
 * the constant before the callback runs, and cleared after it.
 */
public enum DataError {
    DATA_EMPTY("数据为空"),
    DATA_FAIL("数据加载失败"),
    DATA_NO_NET("网络不可用"),
    DATA_UNKNOWN("未知错误");

    private final String desc;
    private String msg;
    private int errorCode;

    DataError(String desc) {
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }
}
