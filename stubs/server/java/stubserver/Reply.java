/* Part of the API server stand-in (see StubServer): the envelope's data, dataComplement and errorMsg. */
package stubserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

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

    /** A JSON object of key, value pairs in order. */
    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    static List<Object> list(Object... items) {
        return new ArrayList<>(Arrays.asList(items));
    }
}
