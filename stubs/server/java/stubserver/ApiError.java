/* Part of the API server stand-in (see StubServer): an answer with a non-zero errorCode. */
package stubserver;

public final class ApiError extends Exception {
    final String code;
    final Reply reply;

    public ApiError(String code, String msg) {
        this(code, msg, new Reply(null));
    }

    public ApiError(String code, String msg, Reply reply) {
        super(msg);
        this.code = code;
        this.reply = reply;
    }

    /** errorCode "100": the app shows its login prompt. */
    public static ApiError notLogin() {
        return new ApiError("100", "用户未登录");
    }
}
