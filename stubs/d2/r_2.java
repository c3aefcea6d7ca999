// Stand-in for the Play Billing library's product of a details query (the library is absent here).
package d2;

public class r_2 {
    /** Product id. */
    public final String a;

    public r_2(String productId) {
        a = productId;
    }
}
