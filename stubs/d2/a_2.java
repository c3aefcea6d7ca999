// Stand-in for the Play Billing library's acknowledge params (the library is absent here).
package d2;

public class a_2 {
    /** Purchase token. */
    public String a;
}
