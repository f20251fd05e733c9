// Stand-in for the outside library's string tools, written from this project's callers.
package utiles;

public class StrUtils {
    /** s repeated n times, "" when n <= 0. */
    public static String dupeString(String s, int n) {
        return n <= 0 ? "" : s.repeat(n);
    }
}
