// Stand-in for the outside library's list of field records, written from this project's callers.
package opus.domain.helps;

import java.util.ArrayList;
import java.util.List;

public class Records {
    private final List<Record> registro = new ArrayList<>();

    public List<Record> getRegistro() {
        return registro;
    }
}
