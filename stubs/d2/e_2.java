// Stand-in for the Play Billing library's billing result (the library is absent here).
package d2;

public class e_2 {
    /** Response code. */
    public int a;
    /** Debug message. */
    public String b;

    public e_2() {}

    public e_2(int responseCode, String debugMessage) {
        a = responseCode;
        b = debugMessage;
    }
}
