/* Part of the API server stand-in (see StubServer): the envelope's data and dataComplement. */
package stubserver;

public final class Reply {
    final Object data;
    final Object dataComplement;

    public Reply(Object data) {
        this(data, null);
    }

    public Reply(Object data, Object dataComplement) {
        this.data = data;
        this.dataComplement = dataComplement;
    }
}
