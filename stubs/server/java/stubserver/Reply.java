/* Part of the API server stand-in (see StubServer): the envelope's data, dataComplement and errorMsg. */
package stubserver;

public final class Reply {
    final Object data;
    final Object dataComplement;
    final String msg;

    public Reply(Object data) {
        this(data, null);
    }

    public Reply(Object data, Object dataComplement) {
        this(data, dataComplement, "");
    }

    /** A right answer with a message for the user. */
    public Reply(Object data, Object dataComplement, String msg) {
        this.data = data;
        this.dataComplement = dataComplement;
        this.msg = msg;
    }
}
